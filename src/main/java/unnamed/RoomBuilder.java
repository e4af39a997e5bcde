package unnamed;

import android.content.Context;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's database under a file name, with the migrations added, and serves as the
 * factory of its open helper.
 */
public final class RoomBuilder {
    public final Context context;
    public final Class databaseClass;
    public final String name;
    public final List<SchemaMigration> migrations = new ArrayList<>();

    public RoomBuilder(Context context, Class databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    public RoomBuilder addMigration(SchemaMigration migration) {
        migrations.add(migration);
        return this;
    }

    public BarcodeRoomDatabase build() {
        BarcodeRoomDatabase database = new Qr2AppDatabase_Impl();
        database.init(new DatabaseConfig(context, name, this, migrations));
        return database;
    }

    /** The open helper is the callback itself: an SQLiteOpenHelper over the config's file. */
    public SupportDatabase create(OpenHelperConfig config) {
        return config.callback;
    }
}
