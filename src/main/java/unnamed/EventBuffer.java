package unnamed;

/**
 * Where the detector queues history saves until they are started.
 */
public interface EventBuffer {
    void add(Runnable save);
}
