package unnamed;

/**
 * A container of running work's handles (DisposableContainer), as the history's undo names it.
 */
public class PasswordService extends DisposableContainer {
    public PasswordService() {
    }
}
