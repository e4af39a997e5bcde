package unnamed;

/**
 * Gives the crash reporter's core (one per process).
 */
public final class ReporterCoreHolder {

    private static final ReporterCoreHolder INSTANCE = new ReporterCoreHolder();

    public final ReporterCore core = new ReporterCore();

    public static ReporterCoreHolder getInstance() {
        return INSTANCE;
    }
}
