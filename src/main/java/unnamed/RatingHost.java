package unnamed;

/**
 * A generator host that may offer the "rate this app" icon on the result. The Qr2 screens name
 * the pair isRightOptionVisible/onRateClick, the result fragment isRatingAllowed/skipRating; a
 * host implements one name of each pair.
 */
public interface RatingHost {

    default boolean isRatingAllowed() {
        return isRightOptionVisible();
    }

    default boolean isRightOptionVisible() {
        return isRatingAllowed();
    }

    /** The rate icon was tapped. */
    default void skipRating() {
        onRateClick();
    }

    default void onRateClick() {
        skipRating();
    }
}
