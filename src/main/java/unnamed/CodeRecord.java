package unnamed;

/**
 * A code the syravex generator just created, to be kept in BarcodeGeneratorHistory under the
 * time now.
 */
public final class CodeRecord extends ScanResult {
    public final BarcodeFormat2 format;

    public CodeRecord(String rawValue, BarcodeFormat2 format, int type) {
        super(rawValue, type, System.currentTimeMillis());
        this.format = format;
    }
}
