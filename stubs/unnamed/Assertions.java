// Stand-in for the Google Mobile Ads SDK internals in package unnamed (not available here): its checks.
package unnamed;

/** Argument checks. */
public final class Assertions {
    private Assertions() {
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
