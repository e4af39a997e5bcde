package unnamed;

import android.content.Context;

import java.util.List;

/**
 * What a database is built from: context, file name, the factory of its open helper and the
 * migrations between schema versions.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final RoomBuilder factory;
    public final List<SchemaMigration> migrations;

    public DatabaseConfig(Context context, String name, RoomBuilder factory, List<SchemaMigration> migrations) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.migrations = migrations;
    }
}
