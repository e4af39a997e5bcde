// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the uploader.
package unnamed;

/** The data transport uploader; nothing is uploaded here. */
public final class UploadCoordinator {
    private static final UploadCoordinator INSTANCE = new UploadCoordinator();

    public final Uploader uploader = new Uploader();

    public static UploadCoordinator getInstance() {
        return INSTANCE;
    }

    /** Schedules uploads. */
    public static final class Uploader {
        public void schedule(Transport transport, int attempt) {
        }
    }
}
