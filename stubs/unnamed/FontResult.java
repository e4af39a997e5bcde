// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): a fetched font.
package unnamed;

import android.net.Uri;

/** A fetched font: status (0 OK) and file. */
public final class FontResult {
    public final int status;
    public final Uri uri;

    public FontResult(int status, Uri uri) {
        this.status = status;
        this.uri = uri;
    }
}
