package unnamed;

/**
 * Told by the banner listener that the banner could not be loaded.
 */
public interface AdSlot {
    void onLoadFailed();
}
