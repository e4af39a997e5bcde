/*
 * Static helpers with fixed results: setAdapter ignores its arguments, getAdapter returns null,
 * and isEnabled returns true for any target.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzak;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzwm;

public abstract class AdSessionUtils {
    public static void setAdapter(zzwm target, zzak value) {
    }

    public static zzbf getAdapter(zzwm target) {
        return null;
    }

    public static boolean isEnabled(zzwm target) {
        return true;
    }
}
