// Stand-in for Play Core in-app review (com.google.android.play.core.review), not available here: the
// review request's task.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A review request; listeners run once it has ended. */
public final class ReviewTask {
    private final List<ReviewResultListener> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    public static ReviewTask failed(Exception exception) {
        ReviewTask task = new ReviewTask();
        task.setException(exception);
        return task;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (ReviewResultListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public ReviewTask addOnCompleteListener(ReviewResultListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** The service connector's own listener; there is no connector here, so it is never added. */
    public ReviewTask addOnCompleteListener(Object listener) {
        return this;
    }
}
