// Stand-in for Firebase (com.google.firebase), not available here: the sessions registrar.
package com.google.firebase.sessions;

import unnamed.ComponentLookup;

/** Sessions registrar; compile-only. */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(ComponentLookup container) {
        return null;
    }

    public static Object b(ComponentLookup container) {
        return null;
    }
}
