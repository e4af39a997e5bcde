// Stand-in for Firebase (com.google.firebase), not available here: the data transport registrar.
package com.google.firebase.datatransport;

import unnamed.gi;

/** Data transport registrar; compile-only. */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(gi container) {
        return null;
    }

    public static Object b(gi container) {
        return null;
    }

    public static Object c(gi container) {
        return null;
    }
}
