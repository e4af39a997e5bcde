// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a build id.
package unnamed;

/** A native library build id. */
public final class BuildIdInfo {
    public final String library;
    public final String arch;
    public final String buildId;

    public BuildIdInfo(String library, String arch, String buildId) {
        this.library = library;
        this.arch = arch;
        this.buildId = buildId;
    }
}
