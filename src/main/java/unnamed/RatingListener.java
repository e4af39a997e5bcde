package unnamed;

/**
 * Told the star number that was tapped on a StarRatingView.
 */
public interface RatingListener {
    void onRatingChanged(int stars);
}
