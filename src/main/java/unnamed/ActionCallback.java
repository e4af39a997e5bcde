/*
 * Result callback that also receives a no-argument action notification.
 */
package unnamed;

public interface ActionCallback extends ResultCallback {
    void onAction();
}
