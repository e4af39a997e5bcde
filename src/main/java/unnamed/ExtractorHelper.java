/*
 * Static forwarders onto a zzagh output. readData and writeData pass their arguments to zzb and
 * zzd, adding a final 0, and readData returns zzb's int.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzj;

public abstract class ExtractorHelper
{
    public static void skip(zzagh output, long value) {
    }

    public static int readData(zzagh output, zzj input, int i, boolean z) {
        return output.zzb(input, i, z, 0);
    }

    public static void writeData(zzagh output, zzer data, int i) {
        output.zzd(data, i, 0);
    }
}
