package unnamed;

/**
 * String building helpers.
 */
public final class StringFormatter {

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /**
     * The contact-intent kind of an app type code (2 work, 3 home, 4 fax, 5 mobile): 1 work,
     * 2 home, 3 fax, 4 mobile; 0 for other.
     */
    public static int toTypeCode(int type) {
        switch (type) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                return 0;
        }
    }

    /** Appends the parts to the builder and gives the whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
