/*
 * Builds a pool of barcode detector threads sized from preferences and records frame statistics
 * when stopped. The constructor reads SCANNER_THREADS, then fills both arrays slot by slot with an
 * ML Kit or ZXing detector, wraps each in a BarcodeDraft sharing one dao, and hands it to a
 * DetectorThread that points back to this object. Without ML Kit an extra ZXing-backed thread is
 * also created. stop clears running, sets ready on every thread, and stores the skipped-frame
 * ratio in HistoryManager. isInside is a standalone geometry check on decoded results.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MultiDetector {

    public final BarcodeDetector[] detectorImpls;
    public final DetectorThread[] detectors;
    public final ZxingBarcodeDetector alwaysUpImpl;
    public final DetectorThread alwaysUpDetector;
    public final Qr2MainActivity activity;
    public final PreferencesHolder config;
    /**
     * Set true at construction and cleared by stop.
     */
    public boolean running;
    public boolean paused;
    public boolean stopping;
    public final HashSet pendingFrames;
    public final HashSet seenFrames;
    public BarcodeDraft activeDetector;
    public final ResultBuffer buffer;
    public long startTimeMs;
    /**
     * With totalFrames, this counter feeds the ratio that stop reports; stop reports nothing while
     * totalFrames is zero.
     */
    public int skippedFrames;
    public int totalFrames;
    public boolean started;
    public final ResultSink resultSink;

    public MultiDetector(PreferenceOwner preferenceOwner, Qr2MainActivity activity, DetectorOptions options, PreferencesHolder config) {
        boolean useMlKit = options.useMlKit;
        Context context = options.context;
        this.buffer = new ResultBuffer(0);
        this.pendingFrames = new HashSet();
        this.seenFrames = new HashSet();
        ResultSink sink = new ResultSink();
        sink.entries = new HashMap();
        this.resultSink = sink;
        this.started = false;
        this.stopping = false;
        this.running = true;
        this.activity = activity;
        this.config = config;
        SharedPreferences preferences = preferenceOwner.preferences;
        // With no stored value the pool has 2 threads; zero or a negative value throws before any
        // array is allocated.
        int threadCount = preferences.getInt("SCANNER_THREADS", 2);

        if (threadCount <= 0) {
            throw new IllegalArgumentException("number of scanner threads <= 0");
        } else {
            Logger2.warn("creating %s queued detector threads", threadCount);
            this.detectors = new DetectorThread[threadCount];
            this.detectorImpls = new BarcodeDetector[threadCount];
            BarcodeDao dao = AppHolder.barcodeDao();

            for (int index = 0; index < threadCount; ++index) {
                BarcodeDetector detector;
                // The mlkit_missing event is logged once per slot, so two events with the default
                // count; the third ZXing argument alternates, true for slots 0, 2, 4 and false for
                // 1, 3.
                if (!useMlKit) {
                    ((FirebaseAnalytics) options.analyticsHolder.analytics).logEvent("mlkit_missing", null);
                    detector = new ZxingBarcodeDetector(context, false, index % 2 == 0, false);
                } else {
                    detector = new MlKitBarcodeDetector(context);
                }

                this.detectorImpls[index] = detector;
                // Each slot gets its own draft around its own detector, while all slots share the
                // dao and this coordinator.
                this.detectors[index] = new DetectorThread(index, new BarcodeDraft(this.detectorImpls[index], dao), this);
            }

            ZxingBarcodeDetector alwaysUp;
            // The extra thread exists only in the ZXing case and is built with every flag true; it
            // reuses index 0, the same as the first pooled thread.
            if (useMlKit) {
                alwaysUp = null;
            } else {
                alwaysUp = new ZxingBarcodeDetector(context, true, true, true);
            }

            this.alwaysUpImpl = alwaysUp;
            if (this.alwaysUpImpl != null) {
                log("creating always up detector thread");
                this.alwaysUpDetector = new DetectorThread(0, new BarcodeDraft(this.alwaysUpImpl, dao), this);
            } else {
                this.alwaysUpDetector = null;
            }

        }
    }

    // True when all result points, or all four corners of the bounds if there are none, lie inside the area.
    public static boolean isInside(DatabaseHelper area, EncodedResult result) {
        List points = result.resultPoints;

        if (points != null && !points.isEmpty()) {
            Iterator iterator = result.resultPoints.iterator();

            // The loop returns false at the first point the area rejects and returns true once the
            // iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (area.contains((Point) iterator.next()));

            return false;
        }

        // A null or empty point list falls back to the rectangle, whose right and bottom values
        // are used directly as corner coordinates.
        Rect bounds = result.bounds;
        Point topLeft = new Point(bounds.left, bounds.top);
        Point topRight = new Point(bounds.right, bounds.top);
        Point bottomRight = new Point(bounds.right, bounds.bottom);
        Point bottomLeft = new Point(bounds.left, bounds.bottom);
        boolean inside = false;
        if (area.contains(topLeft)) {
            if (area.contains(topRight)) {
                if (area.contains(bottomRight)) {
                    if (area.contains(bottomLeft)) {
                        inside = true;
                    }
                }
            }
        }

        return inside;
    }

    public static void log(String message) {
        Logger2.verbose(message);
    }

    public final void stop() {
        this.running = false;
        DetectorThread[] all = this.detectors;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            // Flags every pooled thread and the extra one; the arrays are never emptied.
            all[index].ready = true;
        }

        if (this.alwaysUpDetector != null) {
            this.alwaysUpDetector.ready = true;
        }

        // The guard avoids dividing by zero; for example, 30 skipped of 120 frames gives a ratio
        // of 0.25, and over 4000 ms that is 120 × 1000 / 4000 = 30 frames/s.
        if (this.totalFrames > 0) {
            float ratio = (float) this.skippedFrames / this.totalFrames;
            HistoryManager.instance().detectionRatio = ratio;
            long elapsed = SystemClock.elapsedRealtime() - this.startTimeMs;
            String message = "detection stop, total skipped frame: " + this.skippedFrames + ", total frame: " + this.totalFrames + ", ratio: " + ratio + ", frames/s = " + this.totalFrames * 1000.0F / elapsed;
            log(message);
        }

    }
}
