// Stand-in for Firebase (com.google.firebase), not available here: the app handle Qr2App initializes.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app. {@link #initializeApp} only records the application context:
 * nothing is registered, fetched or sent.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    public final Options options;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
        this.options = new Options("");
    }

    /** Returns the one default app, made on the first call. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    /** The app is never deleted here. */
    public void checkNotDeleted() {
    }

    /** FirebaseOptions; the application id is empty here. */
    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
