// Stand-in for Firebase (com.google.firebase), not available here: the sessions registrar.
package com.google.firebase.sessions;

import unnamed.gi;

/** Sessions registrar; compile-only. */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(gi container) {
        return null;
    }

    public static Object b(gi container) {
        return null;
    }
}
