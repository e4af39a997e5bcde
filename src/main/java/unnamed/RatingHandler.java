package unnamed;

import android.app.Activity;

/**
 * What the rating dialog works with: the screen it rates from, the analytics, and what to do once
 * it closes.
 */
public final class RatingHandler {
    public final Activity activity;
    public final AnalyticsHolder analyticsHolder;
    public final Runnable onClosed;

    public RatingHandler(Activity activity, AnalyticsHolder analyticsHolder, Runnable onClosed) {
        this.activity = activity;
        this.analyticsHolder = analyticsHolder;
        this.onClosed = onClosed;
    }
}
