// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a JSON value wrapper.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** A JSON value wrapper. */
public final class zzfiw {
    public final JSONObject zzd;

    public zzfiw(JSONObject zzd) {
        this.zzd = zzd;
    }
}
