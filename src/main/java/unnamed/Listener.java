package unnamed;

/**
 * Told when a provided instance becomes available (DispatchAdapter); also the type of a frame
 * publisher's listener, which takes no call of its own.
 */
public interface Listener {
    default void onUpdate(InstanceProvider provider) {
    }
}
