// Stand-in for Firebase (com.google.firebase), not available here: the common registrar (library-version helper).
package com.google.firebase;

/** Firebase's common component registrar; only its name sanitizer is called. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** Spaces and slashes become underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
