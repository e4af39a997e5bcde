package unnamed;

/**
 * Backslash escapes for the text fields of generated codes.
 */
public final class TextEscaper {
    private TextEscaper() {
    }

    /** A WIFI: field: \ ; , : and " get a backslash. */
    public static String escape(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** A vCard or iCalendar value: \ ; and , get a backslash, a line break becomes \n. */
    public static String escapeValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\n') {
                sb.append("\\n");
                continue;
            }
            if (c == '\\' || c == ';' || c == ',') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
