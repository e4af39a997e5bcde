// Stand-in for Firebase (com.google.firebase), not available here: the app handle Qr2App initializes.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app. {@code f} (initializeApp) only records the application context:
 * nothing is registered, fetched or sent.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    /** The application context. */
    public final Context a;
    /** The app's options; {@code c.b} is the application id (empty here). */
    public final Options c;

    private FirebaseApp(Context context) {
        this.a = context;
        this.c = new Options("");
    }

    /** initializeApp: returns the one default app, made on the first call. */
    public static synchronized FirebaseApp f(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    /** checkNotDeleted: the app is never deleted here. */
    public void a() {
    }

    /** FirebaseOptions. */
    public static final class Options {
        public final String b;

        public Options(String applicationId) {
            this.b = applicationId;
        }
    }
}
