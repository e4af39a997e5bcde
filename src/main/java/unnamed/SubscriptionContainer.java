package unnamed;

/**
 * A container of running work's handles (DisposableContainer), as the history's undo names it.
 */
public class SubscriptionContainer extends DisposableContainer {
    public SubscriptionContainer() {
    }
}
