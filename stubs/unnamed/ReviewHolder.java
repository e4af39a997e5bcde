// Stand-in for Play Core in-app review (com.google.android.play.core.review), not available here: the
// holder of the review manager.
package unnamed;

public final class ReviewHolder {
    public final ReviewManager manager;

    public ReviewHolder(ReviewManager manager) {
        this.manager = manager;
    }
}
