package unnamed;

/**
 * What a code's content is. Declared in the order of ML Kit's value types 1..11, so that
 * AppUtils.mapOrdinal (ordinal + 1) gives the value type stored in the Barcode row's valueFormat.
 * ResultType is this enum under another name.
 */
public enum ContentType {
    CONTACT_INFO,
    EMAIL,
    ISBN,
    PHONE,
    PRODUCT,
    SMS,
    TEXT,
    URL,
    WIFI,
    GEO,
    CALENDAR_EVENT
}
