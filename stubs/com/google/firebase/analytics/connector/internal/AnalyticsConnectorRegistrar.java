// Stand-in for Firebase (com.google.firebase), not available here: the analytics connector registrar.
package com.google.firebase.analytics.connector.internal;

import unnamed.ComponentLookup;

/** Registrar of the analytics connector; compile-only. */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** The connector's component factory: there is no connector here. */
    public static Object zza(ComponentLookup lookup) {
        return null;
    }
}
