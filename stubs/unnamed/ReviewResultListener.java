// Stand-in for Play Core in-app review (com.google.android.play.core.review), not available here: what
// happens when the review request ends: the review never shows here, so the flow is over at once.
package unnamed;

import android.app.Activity;
import android.util.Log;

public final class ReviewResultListener {
    public final ReviewHolder holder;
    public final Activity activity;
    public final ReviewListener callback;
    public final int kind;

    public ReviewResultListener(ReviewHolder holder, Activity activity, ReviewListener callback, int kind) {
        this.holder = holder;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    public void onComplete(ReviewTask task) {
        if (!task.isSuccessful()) {
            Log.i("ReviewService", "review request failed: " + task.getException());
        }
        callback.run();
    }
}
