package unnamed;

/**
 * No code in the frame: the overlay is cleared.
 */
public final class EmptyScanEvent extends ScanEvent {
}
