package unnamed;

/**
 * What one detector thread found in one preview frame (handled by TaskRunnable2 kind 9).
 */
public abstract class ScanEvent {
}
