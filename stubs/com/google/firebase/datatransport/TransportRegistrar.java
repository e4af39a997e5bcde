// Stand-in for Firebase (com.google.firebase), not available here: the data transport registrar.
package com.google.firebase.datatransport;

import unnamed.ComponentLookup;

/** Data transport registrar; compile-only. */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(ComponentLookup container) {
        return null;
    }

    public static Object b(ComponentLookup container) {
        return null;
    }

    public static Object c(ComponentLookup container) {
        return null;
    }
}
