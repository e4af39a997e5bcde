package unnamed;

/**
 * Kind 1: runs the action. Kind 0: nothing to run; it completes at once.
 */
public final class ActionOperation extends Operation {
    public final int kind;

    public ActionOperation(Runnable action, int kind) {
        super(Source.fromAction(kind == 1 ? action : () -> {
        }));
        this.kind = kind;
    }
}
