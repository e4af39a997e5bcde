// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a report file.
package unnamed;

import java.io.File;

/** A crash report file of a session. */
public final class FileInfo {
    public final String sessionId;
    public final File reportFile;

    public FileInfo(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }
}
