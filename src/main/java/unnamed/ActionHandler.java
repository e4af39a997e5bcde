package unnamed;

/**
 * Runs one of a result's actions by its number (ResultActionExecutor).
 */
public interface ActionHandler {
    void execute(int action);
}
