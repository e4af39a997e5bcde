/*
 * Static logging front end: every log call goes to the single rootTree dispatcher, while plant
 * registers further trees. Planted trees are kept in trees, guarded by its own lock. forest is a
 * fresh array snapshot rebuilt on each plant, so tag can read it without locking.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Logger2 {
    public static final ArrayList trees = new ArrayList();
    public static volatile BaseTree[] forest = new BaseTree[0];
    public static final TreeDispatcher rootTree = new TreeDispatcher();

    public static void verbose(String message, Object... args) {
        rootTree.verbose(message, args);
    }

    public static void printError(Throwable t) {
        rootTree.printError(t);
    }

    public static void printError(Throwable t, String message, Object... args) {
        rootTree.printError(t, message, args);
    }

    /**
     * Same as printError(Throwable).
     */
    public static void logError(Throwable t) {
        rootTree.printError(t);
    }

    public static void printErrorMessage(Throwable t, String message, Object... args) {
        rootTree.printErrorMessage(t, message, args);
    }

    public static void debug(String message, Object... args) {
        rootTree.debug(message, args);
    }

    public static void plant(LogTree tree) {
        if (tree == rootTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        } else {
            ArrayList treeList = trees;
            synchronized (treeList) {
                treeList.add(tree);
                // A new array is assigned rather than the old one changed, so a reader already
                // looping over forest keeps a consistent copy.
                forest = (BaseTree[]) treeList.toArray(new BaseTree[treeList.size()]);
            }
        }
    }

    /**
     * Sets the tag on each tree planted so far and returns rootTree so a log call can be chained;
     * trees planted afterwards do not get it.
     */
    public static TreeDispatcher tag(String tag) {
        BaseTree[] planted = forest;
        for (BaseTree tree : planted) {
            tree.tagHolder.set(tag);
        }
        return rootTree;
    }

    public static void warn(String message, Object... args) {
        rootTree.warn(message, args);
    }
}
