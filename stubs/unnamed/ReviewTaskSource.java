// Stand-in for Play Core in-app review (com.google.android.play.core.review), not available here: the
// source side of a review task.
package unnamed;

public final class ReviewTaskSource {
    public final ReviewTask task = new ReviewTask();
}
