package unnamed;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

/**
 * Hands out the country repository over the app's database.
 */
public final class RepositoryProvider {
    private static BarcodeCountryRepository barcodeCountryRepository;

    public static synchronized BarcodeCountryRepository getBarcodeCountryRepository() {
        // Made again when the app's database is another one (a new Qr2AppDatabase.instance).
        if (barcodeCountryRepository == null || barcodeCountryRepository.dao.database != Qr2AppDatabase.instance) {
            barcodeCountryRepository = new BarcodeCountryRepository(Qr2App.instance.getApplicationContext(), new BarcodeCountryDao(Qr2AppDatabase.instance));
        }
        return barcodeCountryRepository;
    }
}
