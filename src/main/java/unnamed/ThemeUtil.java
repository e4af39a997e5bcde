package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.List;

/**
 * Theme and small UI helpers: the dark/light decision from APPEARANCE_MODE, theme colours, the
 * clipboard, the keyboard, the history CSV and the install/upgrade check. An instance is the
 * emoji font loader's callback (library role), which keeps what it is told.
 */
public final class ThemeUtil {

    /** CSV columns, in the order of the rows DispatchAdapter(dateFormat, 3) builds. */
    private static final String[] CSV_HEADER = {"time", "date", "format", "type", "raw_value", "display_value", "favorite", "note"};

    public Object metadata;
    public Throwable failure;

    /**
     * 1 on a first install (no stored version), 2 on an upgrade, 0 when the version is unchanged
     * or older. Qr2App uses 3 itself when the package info can't be read.
     */
    public static int resolveMigration(int versionCode, int lastVersion) {
        if (lastVersion == -1) {
            return 1;
        }
        return versionCode > lastVersion ? 2 : 0;
    }

    /**
     * Dark when APPEARANCE_MODE is 1; light when it is 0; when never set, as the system is.
     */
    public static boolean isDarkMode(Context context) {
        int mode = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt("APPEARANCE_MODE", -1);
        if (mode == -1) {
            int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
        return mode == 1;
    }

    /**
     * Sets the activity's light or dark theme. With recreate, an activity whose shown theme no
     * longer matches (the mode changed in settings meanwhile) is recreated instead.
     */
    public static void applyTheme(Activity activity, boolean recreate) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity screen = (BaseActivity) activity;
        int theme = isDarkMode(activity) ? screen.themeDark() : screen.themeLight();
        if (theme == screen.appliedTheme) {
            return;
        }
        if (recreate && screen.appliedTheme != 0) {
            activity.recreate();
        } else {
            screen.appliedTheme = theme;
            activity.setTheme(theme);
        }
    }

    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A colour state list: its default colour.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** The clipboard's first item as text, or null when the clipboard is empty. */
    public static CharSequence readClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(context);
    }

    public static void hideKeyboard(Activity activity, View view) {
        Context context = activity != null ? activity : view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Writes the history records of items (other entries, such as section titles, are skipped) as
     * CSV with a header line, then closes the writer.
     */
    public static void writeCsv(Writer writer, List items, DateFormat dateFormat) throws IOException {
        try {
            writeCsvLine(writer, CSV_HEADER);
            DispatchAdapter rowMapper = new DispatchAdapter(dateFormat, 3);
            for (Object item : items) {
                if (item instanceof BarcodeRecord) {
                    writeCsvLine(writer, (String[]) rowMapper.apply(item));
                }
            }
            writer.flush();
        } finally {
            writer.close();
        }
    }

    private static void writeCsvLine(Writer writer, String[] values) throws IOException {
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                writer.write(',');
            }
            String value = values[i] == null ? "" : values[i];
            if (value.indexOf(',') >= 0 || value.indexOf('"') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0) {
                writer.write('"');
                writer.write(value.replace("\"", "\"\""));
                writer.write('"');
            } else {
                writer.write(value);
            }
        }
        writer.write("\r\n");
    }

    /** Emoji font loaded (library role). */
    public void onLoaded(Object metadata) {
        this.metadata = metadata;
    }

    /** Emoji font failed (library role). */
    public void onFailed(Throwable failure) {
        this.failure = failure;
        Logger2.printError(failure);
    }

    public void fail(Throwable failure) {
        onFailed(failure);
    }
}
