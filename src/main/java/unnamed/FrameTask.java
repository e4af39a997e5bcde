package unnamed;

import android.graphics.Rect;
import android.hardware.Camera;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Detects codes in one preview frame on a detector thread, limited to the scan rectangle (in upright
 * frame coordinates), and posts the outcome to the main thread (TaskRunnable2 kind 9). The thread is
 * free again (closed cleared) when it ends.
 */
public final class FrameTask implements Runnable {
    public final DetectorThread thread;
    public final ByteBuffer frame;
    public final int rotation;
    public final Camera.Size size;
    public final Rect rect;

    public FrameTask(DetectorThread thread, ByteBuffer frame, int rotation, Camera.Size size, Rect rect) {
        this.thread = thread;
        this.frame = frame;
        this.rotation = rotation;
        this.size = size;
        this.rect = rect;
    }

    @Override
    public void run() {
        try {
            // ready set again means detection stopped after this frame was queued
            if (thread.ready) return;
            List results = Collections.EMPTY_LIST;
            Rect area = null;
            if (rect != null) {
                area = new Rect(rect);
                boolean turned = rotation % 180 != 0;
                if (!area.intersect(0, 0, turned ? size.height : size.width, turned ? size.width : size.height)) {
                    area = null;
                }
            }
            if (rect == null || area != null) {
                List found = thread.detector.decodeFrame(frame.array(), rotation, size.width, size.height, area);
                if (found != null) results = found;
            }
            ScanEvent event = results.isEmpty()
                    ? new EmptyScanEvent()
                    : new ScanResultEvent(results, new ServiceFactory(frame, 0, frame.limit(), rotation));
            thread.mainHandler.post(new TaskRunnable2(9, thread, event));
        } catch (Exception e) {
            Logger2.printError(e);
        } finally {
            thread.closed = false;
        }
    }
}
