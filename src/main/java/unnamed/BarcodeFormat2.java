package unnamed;

/**
 * The code formats the app reads and writes. Declaration order matters: the detection checks in
 * TaskRunnable2 switch on ordinal(), and {@link #code} (stored in history and passed in intents) is
 * the ordinal, the bit position of the format in ML Kit's format flags (QR_CODE = 8 = 1 << 8).
 * CodeFormat (in some comments) is this enum under another name.
 */
public enum BarcodeFormat2 {
    CODE_128,
    CODE_39,
    CODE_93,
    CODABAR,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    QR_CODE,
    UPC_A,
    UPC_E,
    PDF417,
    AZTEC;

    public final int code;

    BarcodeFormat2() {
        this.code = ordinal();
    }

    /**
     * @throws IllegalArgumentException for a code no format has
     */
    public static BarcodeFormat2 fromValue(int code) {
        for (BarcodeFormat2 format : values()) {
            if (format.code == code) {
                return format;
            }
        }
        throw new IllegalArgumentException("unknown format code " + code);
    }
}
