/*
 * Static helpers that call one method on a zzcvb and return the same object, so the request and
 * response setters can be chained; getOutput returns the result of zza_3.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcvb;
import com.google.android.gms.internal.ads.zzdal;
import com.google.android.gms.internal.ads.zzffr;
import com.google.android.gms.internal.ads.zzfgn;

public abstract class CvbUtils {
    public static zzdal withRequest(zzcvb cvb, zzffr zzffr) {
        cvb.zzb(zzffr);
        return cvb;
    }

    public static zzdal withResponse(zzcvb cvb, zzfgn zzfgn) {
        cvb.zzc(zzfgn);
        return cvb;
    }

    public static Object getOutput(zzcvb cvb) {
        return cvb.zza_3();
    }
}
