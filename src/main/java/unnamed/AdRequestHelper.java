/*
 * Holds a static recordAdRequest hook taking two arguments, whose body performs no work.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzao;

public abstract class AdRequestHelper {

    public static void recordAdRequest(zzao zzao, zzam zzam) {

    }

}
