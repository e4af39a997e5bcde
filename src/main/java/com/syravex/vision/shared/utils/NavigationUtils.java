package com.syravex.vision.shared.utils;

/**
 * Holds the exceptions logged when a link can't be opened in a browser or as an intent.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    public static final class OpenBrowserException extends RuntimeException {
        public OpenBrowserException(Throwable cause) {
            super(cause);
        }
    }

    public static final class OpenIntentException extends RuntimeException {
        public OpenIntentException(Throwable cause) {
            super(cause);
        }
    }
}
