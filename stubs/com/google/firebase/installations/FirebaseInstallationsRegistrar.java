// Stand-in for Firebase (com.google.firebase), not available here: the installations registrar.
package com.google.firebase.installations;

import unnamed.ComponentResolver;

/** Installations registrar; compile-only. */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ComponentResolver container) {
        return null;
    }
}
