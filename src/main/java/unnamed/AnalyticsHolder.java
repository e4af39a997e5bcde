package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Holds the object behind an analytics or rating call. get(context) is the rating store: its
 * delegate is the default SharedPreferences, which keep open_count and the KEY_RATING_* values.
 * PreferencesHolder (the app's analytics holder) is one too, with the FirebaseAnalytics as
 * analytics and delegate. The library roles (kinds 0 and 20) only keep what they are given.
 */
public class AnalyticsHolder {

    /** The library registrar instance that SharedCallbacks creates. */
    public static AnalyticsHolder instance;

    public final int kind;
    public Object analytics;
    public Object delegate;
    public Object deferred;

    public AnalyticsHolder(int kind) {
        this.kind = kind;
    }

    public AnalyticsHolder(Object value, int kind) {
        this.kind = kind;
        this.delegate = value;
        this.deferred = value;
    }

    /** The rating store of context's app (not kept: a holder kept would outlive its app's preferences). */
    public static AnalyticsHolder get(Context context) {
        AnalyticsHolder holder = new AnalyticsHolder(1);
        holder.delegate = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return holder;
    }
}
