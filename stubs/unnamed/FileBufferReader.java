// Stand-in for androidx.core internals in package unnamed: the font file mapper.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a font file into memory; null when it can not be read. */
public final class FileBufferReader {
    private FileBufferReader() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream input = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = input.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
