/*
 * Named background thread that pairs a BarcodeDraft with a MultiDetector and offers handlers for
 * posting work onto itself and back onto the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class DetectorThread extends HandlerThread {
    public final Handler workHandler;
    public final Handler mainHandler;
    public final BarcodeDraft detector;
    public final MultiDetector frameProcessor;
    public boolean ready = false;
    public boolean closed = false;

    public DetectorThread(int index, BarcodeDraft detector, MultiDetector frameProcessor) {
        super(StringFormatter.concat("DetectorHandlerThread-", String.valueOf(index)));
        this.detector = detector;
        this.frameProcessor = frameProcessor;
        // start() must come before getLooper(), which waits until the thread's looper exists, so
        // the work handler can bind to it.
        start();
        workHandler = new Handler(getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
