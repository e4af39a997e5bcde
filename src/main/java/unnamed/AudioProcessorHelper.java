/*
 * Static helpers for a zzco processor: one returns the timestamp unchanged, one always throws
 * IllegalStateException, and one calls the processor's zzh while ignoring the buffer state.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcm;
import com.google.android.gms.internal.ads.zzco;

public abstract class AudioProcessorHelper {
    public static long identityTimestamp(zzco processor, long timestamp) {
        return timestamp;
    }

    public static void failMissingFlush(zzco processor) {
        throw new IllegalStateException("AudioProcessor must implement at least one #flush() overload.");
    }

    public static void flushProcessor(zzco processor, zzcm bufferState) {
        processor.zzh();
    }
}
