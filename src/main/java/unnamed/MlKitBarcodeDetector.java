/*
 * Runs barcode detection on bitmaps or NV21 camera frames. The constructor gets the detector
 * dependencies from the component host, then builds the detector from the factory for its model
 * key, a shared executor and a scanner logger. Both decode paths wrap the input in an ImageFrame,
 * pass the frame's metadata to zzmu.zza, give the frame to the detector, and block in
 * collectBarcodes until the list is ready. Only decodeFrame adds to the timing totals. reset
 * clears the cache directory, logs the average and zeroes the totals, so each report covers the
 * frames since the previous reset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.mlkit.vision.barcode.internal.zzh;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Wraps the barcode detector and keeps a running sum of detection time and a frame count, so
 * reset can log an average.
 */
public final class MlKitBarcodeDetector implements BarcodeDetector {
    public final zzh detector;
    public final Context appContext;
    /**
     * Milliseconds from elapsedRealtime, summed only by decodeFrame. Time spent in decode is never
     * counted.
     */
    public long totalDetectionTime = 0;
    /**
     * Starts at 0, as reset sets it. The average is guarded against a zero count.
     */
    public int frameCount = 0;

    public MlKitBarcodeDetector(Context context) {
        // The application context lives as long as the process, so this object holds no activity.
        // reset later uses it to reach the cache directory.
        this.appContext = context.getApplicationContext();
        DetectorDependencies dependencies =
                (DetectorDependencies) ComponentHost.getInstance().get(DetectorDependencies.class);
        // Throws NullPointerException when the component host has no DetectorDependencies
        // registered, before any detector is built.
        Objects.requireNonNull(dependencies);
        ModelKey modelKey = zzh.m;
        ComponentFactory componentFactory = (ComponentFactory) dependencies.factories.get(modelKey);
        Executor executor = (Executor) dependencies.executors.supplier.get();
        // The logger name is picked by FeatureFlags.isBundled() from one of the two strings.
        zzwp scannerLogger = zzxa.zzb(FeatureFlags.isBundled() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning");
        detector = new zzh(componentFactory, executor, scannerLogger);
    }

    @Override
    public final void reset() {
        Context context = appContext;
        try {
            // A failure to clear the cache is only logged. The statistics below are still reported
            // and reset.
            FileUtils.clearDirectory(context.getCacheDir());
        } catch (Exception e) {
            Logger2.printError(e);
        }
        int i = frameCount;
        // Integer division truncates. For example, 100 ms over 3 frames reports 33.
        long detectionTimeAvg = i > 0 ? totalDetectionTime / i : 0;
        totalDetectionTime = 0;
        frameCount = 0;
        Logger2.debug("ML detector report - average detection time: %s", detectionTimeAvg);
    }

    @Override
    public final List decode(Bitmap bitmap) {
        // The bitmap path passes -1 and 1 where decodeFrame passes NV21 and 2, and it passes 0 for
        // rotation.
        long start = SystemClock.elapsedRealtime();
        ImageFrame frame = new ImageFrame(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        zzmu.zza(zzms.zzb("vision-common"), -1, 1, start, height, width, allocationByteCount, 0);
        return collectBarcodes(detector.process(frame));
    }

    @Override
    public final List decodeFrame(byte[] data, int rotation, int width, int height, Rect rect) {
        List list;
        long frameStart = SystemClock.elapsedRealtime();
        // Two readings taken back to back. frameStart later becomes the elapsed duration, and
        // inQueueTime only goes to zza.
        long inQueueTime = SystemClock.elapsedRealtime();
        Objects.requireNonNull(data);
        ByteBuffer wrap = ByteBuffer.wrap(data);
        ImageFrame frame = new ImageFrame(wrap, width, height, rotation);
        int length = data.length;
        zzmu.zza(zzms.zzb("vision-common"), ImageFormat.NV21, 2, inQueueTime, height, width, length, rotation);
        list = collectBarcodes(detector.process(frame));
        // Reused to hold the duration. It covers the detector processing and the blocking wait in
        // collectBarcodes.
        frameStart = SystemClock.elapsedRealtime() - frameStart;
        this.totalDetectionTime += frameStart;
        this.frameCount++;
        return list;
    }

    /**
     * Wraps the detection task in a chain of adapters, gives an empty list as the fallback value,
     * and subscribes a blocking observer whose holder returns the final list. A RuntimeException
     * anywhere in the chain is logged and turned into an empty list, so callers get an empty
     * result instead of an exception.
     */
    public static List collectBarcodes(DetectionTask task) {
        DispatchAdapter adapter = new DispatchAdapter(task, 16);
        ResultOperator operator = new ResultOperator(adapter, 1);
        try {
            ResultMapper mapper = new ResultMapper(operator, new TaskDispatcher(8), 0);
            List fallback = Collections.EMPTY_LIST;
            ObjectChecks.requireNonNull(fallback, "value is null");
            ResultSource source = new SourceWrapper(mapper, null, fallback);
            TaskDispatcher errorHandler = new TaskDispatcher(15);
            ResultHolder holder = new ResultHolder(1);
            try {
                // A NullPointerException is rethrown as it is. Any other non-fatal throwable is
                // wrapped in a NullPointerException that keeps the cause. Both are
                // RuntimeExceptions, so the outer catch logs them and returns an empty list.
                source.subscribeActual(new BlockingResultObserver(holder, errorHandler, 1, false));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                AsyncSource.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
            // Blocks the calling thread until the observer delivers a list or the fallback.
            return (List) holder.awaitResult();
        } catch (RuntimeException e) {
            Logger2.printError(e);
            return Collections.emptyList();
        }
    }
}
