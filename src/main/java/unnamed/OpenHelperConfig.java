package unnamed;

import android.content.Context;

/**
 * What the open helper factory needs: the file's context and name, and the callback that
 * creates, migrates and opens it.
 */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;

    public OpenHelperConfig(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
