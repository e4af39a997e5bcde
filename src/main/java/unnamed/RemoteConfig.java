package unnamed;

/**
 * Stands in for Firebase Remote Config, which can't be had here: nothing is fetched, so every key
 * answers its default (false, 0, "").
 */
public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    public String getString(String key) {
        return "";
    }
}
