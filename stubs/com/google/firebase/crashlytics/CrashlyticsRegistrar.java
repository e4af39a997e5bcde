// Stand-in for Firebase (com.google.firebase), not available here: Crashlytics' component registrar.
package com.google.firebase.crashlytics;

/** Crashlytics' registrar: the qualified executor keys its factory reads; compile-only. */
public final class CrashlyticsRegistrar {
    public static int d;

    public final Object a = new Object();
    public final Object b = new Object();
    public final Object c = new Object();
}
