package unnamed;

/**
 * A small factory chosen by kind: the version components of the library list (23 target SDK,
 * 24 minimum SDK, 25 device type, others installer), the ML Kit model factories, and kind 6, the
 * fallback step of saving a scan (nothing to make: the failed save is dropped).
 */
public final class ComponentFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}
