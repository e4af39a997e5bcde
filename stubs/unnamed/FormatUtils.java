// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): string helpers.
package unnamed;

import java.util.Locale;

/** Crashlytics string helpers. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** The delivery mechanism id (DeliveryMechanism.getId). */
    public static int flag(int id) {
        return id;
    }
}
