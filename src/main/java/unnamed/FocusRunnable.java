package unnamed;

/**
 * A step of the focus cycle: kind 0 focuses now; kind 2 (an autofocus run failed to start) focuses
 * again after a pause.
 */
public final class FocusRunnable implements Runnable {
    public final CameraFocusController manager;
    public final int kind;

    public FocusRunnable(CameraFocusController manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            if (manager.active) {
                manager.handler.postDelayed(new FocusRunnable(manager, 0), CameraFocusController.RETRY_MS);
            }
            return;
        }
        manager.focus();
    }
}
