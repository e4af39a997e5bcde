package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * A table's columns, foreign keys and indices, as the schema expects them or as {@link #read}
 * finds them in the file. Two infos are equal when all of these match (indices only when both
 * sides know them).
 */
public final class TableInfo {
    public final String name;
    public final Map<String, ColumnInfo> columns;
    public final Set<ForeignKeyInfo> foreignKeys;
    public final Set<IndexInfo> indices;

    /**
     * The maps and sets are kept as given; indices may be null, which equals treats as not known.
     */
    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(SqlDatabase db, String tableName) {
        return new TableInfo(tableName, readColumns(db, tableName), readForeignKeys(db, tableName), readIndices(db, tableName));
    }

    private static Map<String, ColumnInfo> readColumns(SqlDatabase db, String tableName) {
        HashMap<String, ColumnInfo> columns = new HashMap<>();
        // PRAGMA takes no bound parameters; the table names are the schema's own constants.
        try (Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new ColumnInfo(cursor.getInt(pkIndex), name, cursor.getString(typeIndex), cursor.getString(defaultIndex), cursor.getInt(notNullIndex) != 0, 2));
            }
        }
        return columns;
    }

    private static Set<ForeignKeyInfo> readForeignKeys(SqlDatabase db, String tableName) {
        // One key may span several rows (one per column), grouped by id and ordered by seq.
        TreeMap<Integer, String[]> actions = new TreeMap<>();
        HashMap<Integer, List<String>> from = new HashMap<>();
        HashMap<Integer, List<String>> to = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA foreign_key_list(`" + tableName + "`)")) {
            int idIndex = cursor.getColumnIndex("id");
            int tableIndex = cursor.getColumnIndex("table");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            // Rows come ordered by id, then seq.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                actions.put(id, new String[]{cursor.getString(tableIndex), cursor.getString(onDeleteIndex), cursor.getString(onUpdateIndex)});
                from.computeIfAbsent(id, k -> new ArrayList<>()).add(cursor.getString(fromIndex));
                // For a composite key with id 0 and rows a->x (seq 0) and b->y (seq 1), from
                // becomes [a, b] and to [x, y].
                to.computeIfAbsent(id, k -> new ArrayList<>()).add(cursor.getString(toIndex));
            }
        }
        HashSet<ForeignKeyInfo> keys = new HashSet<>();
        for (Map.Entry<Integer, String[]> entry : actions.entrySet()) {
            String[] action = entry.getValue();
            // Action holds table, on_delete, on_update in that order, matching the constructor's
            // arguments.
            keys.add(new ForeignKeyInfo(action[0], action[1], action[2], from.get(entry.getKey()), to.get(entry.getKey())));
        }
        // A table with no foreign keys gives an empty set, which equals an expected empty set.
        return keys;
    }

    /** Only indices made with CREATE INDEX count; the ones SQLite makes for keys do not. */
    private static Set<IndexInfo> readIndices(SqlDatabase db, String tableName) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Boolean> unique = new ArrayList<>();
        try (Cursor cursor = db.query("PRAGMA index_list(`" + tableName + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            int uniqueIndex = cursor.getColumnIndex("unique");
            int originIndex = cursor.getColumnIndex("origin");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                // Older SQLite has no origin column; its own indices are named sqlite_autoindex_*.
                boolean created = originIndex >= 0 ? "c".equals(cursor.getString(originIndex)) : !name.startsWith("sqlite_autoindex");
                if (created) {
                    names.add(name);
                    // The unique flag is 1 for a unique index; names and unique stay in step by
                    // position i.
                    unique.add(cursor.getInt(uniqueIndex) == 1);
                }
            }
        }
        HashSet<IndexInfo> indices = new HashSet<>();
        for (int i = 0; i < names.size(); i++) {
            ArrayList<String> columns = new ArrayList<>();
            // The seqno key sorts the columns into index order whatever order rows arrive in: rows
            // (1, b) then (0, a) give [a, b].
            TreeMap<Integer, String> byPosition = new TreeMap<>();
            try (Cursor cursor = db.query("PRAGMA index_info(`" + names.get(i) + "`)")) {
                int seqIndex = cursor.getColumnIndex("seqno");
                int columnIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    byPosition.put(cursor.getInt(seqIndex), cursor.getString(columnIndex));
                }
            }
            columns.addAll(byPosition.values());
            indices.add(new IndexInfo(names.get(i), unique.get(i), columns, null));
        }
        return indices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        if (!name.equals(other.name) || !columns.equals(other.columns) || !foreignKeys.equals(other.foreignKeys)) {
            return false;
        }
        // With indices null on either side, the index comparison is skipped, so an expectation
        // built without indices matches any indices read from the file.
        return indices == null || other.indices == null || indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        // Indices are left out so that infos equal under the null-indices rule still share a hash
        // code.
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
