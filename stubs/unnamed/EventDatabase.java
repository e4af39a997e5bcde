// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the event database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

/** The event store as its loaders see it; compile-only. */
public final class EventDatabase {
    public final StoreConfig config;
    public final SQLiteDatabase database;

    public EventDatabase(StoreConfig config, SQLiteDatabase database) {
        this.config = config;
        this.database = database;
    }

    /** The ids as an SQL list, e.g. (3,7). */
    public static String buildIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase writable() {
        return database;
    }

    /** There are no stored events here. */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        return new ArrayList();
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
    }
}
