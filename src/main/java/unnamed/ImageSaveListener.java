package unnamed;

/**
 * The result fragment's name for SaveImageListener.
 */
public interface ImageSaveListener extends SaveImageListener {
}
