package unnamed;

/**
 * A row of the image-scan result list: the ScanRecord as a history record (not starred, no note
 * yet).
 */
public final class ScanRecordItem extends ResultItem {

    public ScanRecordItem(ScanRecord scan, boolean config) {
        super(toRecord(scan), config);
    }

    private static BarcodeRecord toRecord(ScanRecord scan) {
        BarcodeRecord record = new BarcodeRecord();
        record.barcode = scan.result;
        record.date = scan.date;
        return record;
    }
}
