// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): the id manager.
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The install's crash-report identity; compile-only. */
public final class DeviceIdManager {
    /** Characters removed from device strings. */
    public static final String SANITIZE_PATTERN = "[^\\p{Alnum}]";

    public final Context context;
    public final String packageName;
    public final ConfigProvider configProvider;
    public final ComponentResolver arbiter;

    public DeviceIdManager(Context context, String packageName, ConfigProvider configProvider, ComponentResolver arbiter) {
        this.context = context;
        this.packageName = packageName;
        this.configProvider = configProvider;
        this.arbiter = arbiter;
    }

    /** The SHA-1 of the text as lowercase hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of the app's resource with that name and type, 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** There is no install id here. */
    public String getInstallUuid() {
        return null;
    }
}
