package unnamed;

/**
 * Starts the queued history saves: refresh() takes what was queued, flush() starts it. Callers hold
 * the writer's lock around both.
 */
public interface HistoryWriter {
    void refresh();

    void flush();
}
