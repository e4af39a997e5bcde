package unnamed;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

/**
 * Keeps the app's database for the encoder holder (BarcodeEncoder.repository).
 */
public final class DatabaseWrapper {
    public final Qr2AppDatabase database;
    public final int kind;

    public DatabaseWrapper(Qr2AppDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
