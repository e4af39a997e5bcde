package unnamed;

/**
 * An effect driven by timed steps: each step (Callback2 kind 8) calls update().
 */
public interface ScanController {
    void update();
}
