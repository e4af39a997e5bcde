package unnamed;

/**
 * The root tree (Logger2.rootTree): every call goes to each tree planted with Logger2.plant.
 */
public final class TreeDispatcher extends LogTree {

    @Override
    protected void prepareLog(int priority, Throwable t, String message, Object... args) {
        for (BaseTree tree : Logger2.forest) {
            tree.prepareLog(priority, t, message, args);
        }
    }
}
