/*
 * Holds default scan options and a DirectExecutor built with 3, both created once at class load.
 */
package unnamed;

public abstract class ScanDefaults {

    public static final ScanOptions DEFAULT_OPTIONS;
    public static final DirectExecutor DEFAULT_RETRY;

    static {
        DEFAULT_OPTIONS = new ScanOptions();
        DEFAULT_RETRY = new DirectExecutor(3);
    }

}
