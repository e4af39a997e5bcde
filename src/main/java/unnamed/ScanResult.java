package unnamed;

/**
 * A row of BarcodeGeneratorHistory: a created code's content (rawValue), its format
 * (type, a {@link BarcodeFormat2#code}) and when it was last created (updatedDate, epoch ms).
 */
public class ScanResult {
    public String rawValue;
    public int type;
    public long updatedDate;

    public ScanResult() {
    }

    public ScanResult(String rawValue, int type, long updatedDate) {
        this.rawValue = rawValue;
        this.type = type;
        this.updatedDate = updatedDate;
    }
}
