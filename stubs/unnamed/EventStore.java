// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the event store.
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

/** The SQLite store of pending log events; compile-only. */
public class EventStore extends SQLiteOpenHelper implements StoreHolder, SectionGuard {
    public final Clock clock;
    public final StoreConfig config;

    public EventStore(Context context, Clock clock, StoreConfig config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Reads a cursor with a function and closes it. */
    public static Object read(Cursor cursor, Object function) {
        cursor.close();
        return null;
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
        return getWritableDatabase();
    }

    /** There are no stored events here. */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        return new ArrayList();
    }

    public void recordDroppedEvents(long count, DropReason reason, String logSource) {
    }

    /** Stores an event for its context; nothing is stored here. */
    public Object persist(EventContext context, TransportEvent event) {
        return null;
    }

    @Override
    public Object runSection(Callable section) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                Object result = section.call();
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A time source. */
    public interface Clock {
        long getTime();
    }
}
