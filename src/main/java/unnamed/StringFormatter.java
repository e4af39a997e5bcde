package unnamed;

/**
 * String building helpers.
 */
public final class StringFormatter {

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
