package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.text.DateFormat;
import java.util.Set;

/**
 * Two roles in one class, chosen by the constructor.
 * <ul>
 * <li>The history screen's presenter (kind 0): the activity, its date format, its disposables and
 * its DiffCallback; the CSV export falls back to a file the user picks (request 2).</li>
 * <li>The crash-reporting library's component container and data-collection arbiter (kind 1):
 * never runs here (no Firebase), so its look-ups answer nothing.</li>
 * </ul>
 */
public final class ComponentResolver {

    public final int kind;
    public final Activity activity;
    public final DateFormat dateFormat;
    public final Object disposables;
    public final Object diffCallback;

    public final Object lock = new Object();
    public Object dataCollectionSource;
    public Object unsentSource;

    public ComponentResolver(Activity activity, DateFormat dateFormat, DisposableContainer disposables, DiffCallback diffCallback) {
        this.kind = 0;
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.disposables = disposables;
        this.diffCallback = diffCallback;
    }

    public ComponentResolver(Object firebaseApp) {
        this.kind = 1;
        this.activity = null;
        this.dateFormat = null;
        this.disposables = null;
        this.diffCallback = null;
    }

    /** Asks for a place to write the CSV export (the result comes back as request 2). */
    public void retryExport() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/csv");
        intent.putExtra(Intent.EXTRA_TITLE, "qr_easy_scanner_history.csv");
        activity.startActivityForResult(intent, 2);
    }

    public Object get(Object key) {
        return null;
    }

    public DeferredProvider getDeferred(Class type) {
        return null;
    }

    public Object getQualified(Object qualified) {
        return null;
    }

    public Set getSet(Class type) {
        return null;
    }
}
