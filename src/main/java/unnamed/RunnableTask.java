package unnamed;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

import java.util.Date;

/**
 * A database write run as a job (ScanResultFilter kind 1). kind 0: the record's Barcode row is
 * written back (its star and note follow in MultiTask 17). kind 1: a created code (ScanResult)
 * is saved with the created-codes DAO, or a record is deleted with the barcode repository.
 * kind 2: a new scan is saved, with its GS1 country (BarcodeDraft kind 27).
 */
public final class RunnableTask implements Runnable {
    public final RatingCallbacks target;
    public final Object value;
    public final int kind;

    public RunnableTask(RatingCallbacks target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        DatabaseHelper helper = (DatabaseHelper) target;
        switch (kind) {
            case 0:
                helper.insert((BarcodeRecord) value);
                return;
            case 1:
                if (value instanceof ScanResult) {
                    helper.save((ScanResult) value);
                } else {
                    helper.delete(((BarcodeRecord) value).barcode.rawValue);
                }
                return;
            default: {
                EncodedResult result = (EncodedResult) value;
                BarcodeRecord record = new BarcodeRecord();
                record.barcode = result;
                record.date = new Date();
                if (result.country == null) {
                    BarcodeDao countries = new BarcodeDao(((Qr2AppDatabase) helper.first).barcodeDao());
                    result.country = new ScannerHelper(countries, 0).getCountryName(result);
                }
                helper.insert(record);
            }
        }
    }
}
