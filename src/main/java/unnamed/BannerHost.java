package unnamed;

/**
 * A screen that shows a banner at its bottom and moves its content above it.
 */
public interface BannerHost {
    /** Lifts the screen's content by the banner's height. */
    void applyBannerMargin();

    /** Lets the content reach the bottom again (no banner shown). */
    void resetBottomMargin();
}
