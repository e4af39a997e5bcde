package unnamed;

/**
 * An action that does nothing (kind 3: what the main screen does when a permission stays denied).
 */
public final class NoOpCallback implements Runnable {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
