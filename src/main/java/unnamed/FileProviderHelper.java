package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content URI for a file under the paths MyFileProvider shares (res/xml/file_paths).
 */
public final class FileProviderHelper {

    private FileProviderHelper() {
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
