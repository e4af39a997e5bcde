/*
 * Static helpers for a zzctk instance. One returns its zza_3() value, and the other two pass it a
 * request or a config and return the same instance as a zzdal.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzctk;
import com.google.android.gms.internal.ads.zzdal;
import com.google.android.gms.internal.ads.zzffr;
import com.google.android.gms.internal.ads.zzfgn;

public abstract class ZzctkHelper {

    public static Object getValue(zzctk helper) {
        return helper.zza_3();
    }

    public static zzdal applyRequest(zzctk helper, zzffr request) {
        helper.zzb(request);
        return helper;
    }

    public static zzdal applyConfig(zzctk helper, zzfgn config) {
        helper.zzc(config);
        return helper;
    }
}
