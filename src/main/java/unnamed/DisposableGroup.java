package unnamed;

/**
 * A container of running work's handles (DisposableContainer), as the QR image view's work names it.
 */
public class DisposableGroup extends SubscriptionContainer {
    public DisposableGroup() {
    }
}
