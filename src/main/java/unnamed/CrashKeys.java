package unnamed;

/**
 * Custom keys for crash reports (crash_url, ...): they go to the app's crash key store,
 * AppServices.configBuilder.
 */
public final class CrashKeys {

    public final int kind;

    public CrashKeys(int kind) {
        this.kind = kind;
    }

    public static void set(String key, String value) {
        ConfigBuilder keys = AppServices.configBuilder;
        if (keys != null) {
            keys.put(key, value);
        }
    }
}
