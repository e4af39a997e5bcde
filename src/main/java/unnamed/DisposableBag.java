package unnamed;

/**
 * A container of running work's handles (DisposableContainer); kind 0 is the only one.
 */
public final class DisposableBag extends DisposableGroup {
    public final int kind;

    public DisposableBag(int kind) {
        this.kind = kind;
    }
}
