// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: a feature flag.
package com.google.android.gms.internal.ads;

/** A feature flag with its default value. */
public final class zzbgv {
    public final Object defaultValue;

    public zzbgv(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
