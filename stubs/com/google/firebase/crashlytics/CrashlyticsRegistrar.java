// Stand-in for Firebase (com.google.firebase), not available here: Crashlytics' component registrar.
package com.google.firebase.crashlytics;

/** Crashlytics' registrar: the qualified executor keys its factory reads; compile-only. */
public final class CrashlyticsRegistrar {
    public static int d;

    public final Object backgroundExecutorService = new Object();
    public final Object blockingExecutorService = new Object();
    public final Object lightweightExecutorService = new Object();
}
