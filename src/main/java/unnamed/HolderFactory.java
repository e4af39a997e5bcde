package unnamed;

/**
 * Gives the crash reporter's core (one per process).
 */
public final class HolderFactory {

    private static final HolderFactory INSTANCE = new HolderFactory();

    public final ReporterCore core = new ReporterCore();

    public static HolderFactory getInstance() {
        return INSTANCE;
    }
}
