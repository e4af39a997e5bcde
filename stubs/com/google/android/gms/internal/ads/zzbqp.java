// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: the initialization status.
package com.google.android.gms.internal.ads;

import java.util.Map;

import unnamed.InitStatus;

/** The initialization status: the state of each adapter by class name. */
public final class zzbqp implements InitStatus {
    public final Map statuses;

    public zzbqp(Map statuses) {
        this.statuses = statuses;
    }
}
