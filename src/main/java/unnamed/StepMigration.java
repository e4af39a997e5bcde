package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One step of the upgrade chain 1 -> 2 -> 3 -> 4 -> 5 (kind 3, 2, 1, 0). The schemas before
 * version 5 are not known any more, so every step brings the file straight to the current
 * schema of DatabaseOpenDelegate: tables that are missing are created, and columns a table lacks
 * are added (nullable ones; a missing NOT NULL column fails the schema check). Rows are kept.
 * After the first step the later ones find nothing left to do.
 */
public final class StepMigration extends SchemaMigration {
    public final int kind;

    public StepMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SqlDatabase db) {
        // The current schema is built in a scratch in-memory database to read its DDL back.
        SQLiteDatabase scratch = SQLiteDatabase.create(null);
        try {
            SqlDatabase current = new SqlDatabase(scratch);
            new DatabaseOpenDelegate((Qr2AppDatabase_Impl) null).createAllTables(current);
            List<String[]> tables = new ArrayList<>();
            try (Cursor cursor = current.query("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name <> 'room_master_table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata'")) {
                while (cursor.moveToNext()) {
                    tables.add(new String[]{cursor.getString(0), cursor.getString(1)});
                }
            }
            for (String[] table : tables) {
                Map<String, ColumnInfo> present = TableInfo.read(db, table[0]).columns;
                if (present.isEmpty()) {
                    db.execute(table[1]);
                    continue;
                }
                for (ColumnInfo column : TableInfo.read(current, table[0]).columns.values()) {
                    if (!column.notNull && !present.containsKey(column.name)) {
                        db.execute("ALTER TABLE `" + table[0] + "` ADD COLUMN `" + column.name + "` " + column.type);
                    }
                }
            }
        } finally {
            scratch.close();
        }
    }
}
