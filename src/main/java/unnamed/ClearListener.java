package unnamed;

/**
 * Set on an InputEditText for its clear icon.
 */
public interface ClearListener {
}
