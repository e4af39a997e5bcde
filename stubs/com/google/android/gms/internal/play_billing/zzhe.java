// Stand-in for the Play Billing library internals (com.google.android.gms.internal.play_billing), not available here: a proto value.
package com.google.android.gms.internal.play_billing;

/** A billing proto value; compile-only. */
public abstract class zzhe {
    public abstract Object zzc();
}
