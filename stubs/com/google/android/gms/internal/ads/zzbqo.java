// Stand-in for the Google Mobile Ads SDK internals (com.google.android.gms.internal.ads), not available here: an adapter status.
package com.google.android.gms.internal.ads;

/** An adapter's initialization state, description and latency. */
public final class zzbqo {
    public final Object state;
    public final String description;
    public final int latency;

    public zzbqo(Object state, String description, int latency) {
        this.state = state;
        this.description = description;
        this.latency = latency;
    }
}
