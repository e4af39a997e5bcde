package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;

import java.util.ArrayList;

/**
 * Three roles, by constructor: the BarcodeNotes DAO (notesDao()), the holder of the app's default
 * settings preferences (kind 3; the same SharedPreferences under the names preferences, prefs,
 * sharedPreferences and delegate; holder = preferenceHolder), and the app-update prompt of the main screen (kind 24).
 */
@SuppressWarnings("deprecation")
public final class PreferenceOwner {
    public final int kind;
    public final BarcodeRoomDatabase database;
    public final BarcodeInsertAdapter notesAdapter;
    public final BarcodeStatementFactory deleteNote;
    public final BarcodeStatementFactory deleteAllNotes;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences delegate;
    public final Object holder;
    public final Object preferenceHolder;
    public final Activity activity;
    public final UpdateListener listener;

    public PreferenceOwner(Qr2AppDatabase database) {
        this.kind = 0;
        this.database = database;
        this.notesAdapter = new BarcodeInsertAdapter(database, 7);
        this.deleteNote = new BarcodeStatementFactory(database, 6);
        this.deleteAllNotes = new BarcodeStatementFactory(database, 3);
        this.preferences = this.prefs = this.sharedPreferences = this.delegate = null;
        this.holder = this.preferenceHolder = null;
        this.activity = null;
        this.listener = null;
    }

    public PreferenceOwner(Context context, int kind) {
        this.kind = kind;
        this.database = null;
        this.notesAdapter = null;
        this.deleteNote = this.deleteAllNotes = null;
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences = this.prefs = this.sharedPreferences = this.delegate = shared;
        this.holder = this.preferenceHolder = new PreferenceHolder(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.listener = null;
    }

    public PreferenceOwner(int kind, Activity activity, UpdateListener listener) {
        this.kind = kind;
        this.database = null;
        this.notesAdapter = null;
        this.deleteNote = this.deleteAllNotes = null;
        this.preferences = this.prefs = this.sharedPreferences = this.delegate = null;
        this.holder = this.preferenceHolder = null;
        this.activity = activity;
        this.listener = listener;
    }

    /** Kind 3: whether the dark theme is off (APPEARANCE_MODE, or the system's mode when unset). */
    public boolean isDisabled(Context context) {
        return !ThemeUtil.isDarkMode(context);
    }

    /** The note kept for a raw value, or null. */
    public String lookup(String rawValue) {
        try (Cursor cursor = database.query(select("SELECT notes FROM BarcodeNotes WHERE barcodeRawValue = ?", rawValue))) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        }
    }

    /** The raw values whose note matches the LIKE pattern. */
    public ArrayList<String> findRawValuesByNote(String pattern) {
        ArrayList<String> rawValues = new ArrayList<>();
        try (Cursor cursor = database.query(select("SELECT barcodeRawValue FROM BarcodeNotes WHERE notes LIKE ?", pattern))) {
            while (cursor.moveToNext()) {
                rawValues.add(cursor.getString(0));
            }
        }
        return rawValues;
    }

    /** Writes the note of a raw value, replacing an earlier one. */
    public void upsert(String rawValue, String notes) {
        notesAdapter.insert(new String[]{rawValue, notes});
    }

    public void delete(String rawValue) {
        deleteNote.execute(rawValue);
    }

    public void deleteAll() {
        deleteAllNotes.execute(null);
    }

    private static RoomSQLiteQuery select(String sql, String value) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, sql);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        return statement;
    }

    /**
     * Kind 24: offers the update to package pkg in a dialog; a required update's dialog cannot be
     * dismissed.
     */
    public void showUpdateDialog(AppPreferences appPreferences, String pkg, boolean required) {
        AppUpdateDialogFragment.newInstance(pkg, !required, false).show(activity.getFragmentManager(), "app_update");
    }
}
