package unnamed;

/**
 * The schema hooks of one database: create and drop its tables, check them, and react to the
 * file being created, migrated and opened. version is the schema version the hooks build.
 */
public abstract class OpenDelegateBase {
    public final int version;
    public final int flags;

    public OpenDelegateBase(int version, int flags) {
        this.version = version;
        this.flags = flags;
    }

    public abstract void createAllTables(SqlDatabase db);

    public abstract void dropAllTables(SqlDatabase db);

    public abstract void onCreate();

    public abstract void onOpen(SqlDatabase db);

    public abstract void onPreMigrate(SqlDatabase db);

    public abstract ValidationResult onValidateSchema(SqlDatabase db);
}
