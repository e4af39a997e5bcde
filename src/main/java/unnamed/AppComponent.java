package unnamed;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

/**
 * The syravex screens' handle on the app's database: instance.database is Qr2AppDatabase.instance,
 * which Qr2App sets before any screen starts.
 */
public final class AppComponent {

    public static final AppComponent instance = new AppComponent();

    public final Qr2AppDatabase database;

    private AppComponent() {
        this.database = Qr2AppDatabase.instance;
    }
}
