// Stand-in for Firebase (com.google.firebase), not available here: the A/B testing registrar.
package com.google.firebase.abt.component;

import unnamed.ComponentResolver;

/** A/B testing registrar; compile-only. */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(ComponentResolver container) {
        return null;
    }
}
