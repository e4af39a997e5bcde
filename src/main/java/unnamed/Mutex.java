package unnamed;

/**
 * Lets a job start once: the image screen's scan is started both by the permission check and by
 * the permission answer, and only the first one runs.
 */
public final class Mutex {

    private int state;

    /** state 0 is free. */
    public Mutex(int state) {
        this.state = state;
    }

    public synchronized boolean tryLock() {
        if (state != 0) {
            return false;
        }
        state = 1;
        return true;
    }
}
