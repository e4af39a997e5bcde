package unnamed;

/**
 * What the URL disclaimer runs once the user agrees (open the link in the app's browser).
 */
public interface PendingAction extends Runnable {
}
