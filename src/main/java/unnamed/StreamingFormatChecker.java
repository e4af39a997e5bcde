/*
 * Watches frames passed to a detector and warns through a shared logger when format -1 frames
 * arrive too quickly. Frames of any other format never touch the timing state.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {
    public static final TagLogger LOGGER = new TagLogger("StreamingFormatChecker", "");
    /**
     * -1 means no warning has been given yet.
     */
    public long lastWarningMs = -1;
    public final LinkedList frameTimes = new LinkedList();

    // Warns when five bitmap frames arrive within five seconds, at most once every five seconds.
    public final void checkFrame(FrameInput frame) {
        if (frame.format == -1) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Long now = Long.valueOf(elapsedRealtime);
            LinkedList times = this.frameTimes;
            times.add(now);
            // Keeps only the five newest timestamps, oldest first.
            if (times.size() > 5) {
                times.removeFirst();
            }
            if (times.size() == 5) {
                Long oldest = (Long) times.peekFirst();
                Preconditions.checkNotNull(oldest);
                // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, under 5000, so
                // the warning fires and lastWarningMs becomes 4000. A sixth frame at 4500 also
                // spans under 5000 but comes within five seconds of that warning, so it stays
                // silent.
                if (elapsedRealtime - oldest.longValue() < 5000) {
                    long last = this.lastWarningMs;
                    if (last != -1 && elapsedRealtime - last < TimeUnit.SECONDS.toMillis(5L)) {
                        return;
                    }
                    this.lastWarningMs = elapsedRealtime;
                    TagLogger logger = LOGGER;
                    // lastWarningMs is updated even when the tag is not loggable.
                    if (Log.isLoggable(logger.tag, Log.WARN)) {
                        logger.warn("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                    }
                }
            }
        }
    }
}
