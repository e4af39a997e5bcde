package unnamed;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Holds the config sources and notifies registered listeners of config values.
 */
public final class ConfigStore {

	static {
		Charset.forName("UTF-8");
	}

	public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
	/**
	 * The trailing empty alternative makes a blank value count as false.
	 */
	public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

	public final ConfigSource primaryStorage;
	public final ConfigSource fallbackStorage;

	public final Executor executor;

	public final HashSet<ResultListener> listeners = new HashSet<>();

	public ConfigStore(Executor executor,
	                   ConfigSource primaryStorage,
	                   ConfigSource fallbackStorage) {
		this.executor = executor;
		this.primaryStorage = primaryStorage;
		this.fallbackStorage = fallbackStorage;
	}

	/**
	 * @param source repository
	 * @param key    config key
	 * @return config value as string, null if missing or provided config object doesn't have this config value.
	 */
	public static String readString(ConfigSource source, String key) {
		String result = null;
		JsonMapper json = source.getConfig();
		if (json != null) {
			try {
				// A missing or null key throws JSONException, which is swallowed so the method
				// returns null.
				result = json.values.getString(key);
			} catch (JSONException ignored) {
			}
		}
		return result;
	}

	public final void addListener(ResultListener listener) {
		// Uses the same lock as notifyListeners; a listener already in the set is not added twice.
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public final void notifyListeners(String key, JsonMapper json) {
		if (json == null) {
			return;
		}
		synchronized (listeners) {
			for (ResultListener listener : listeners) {
				// Each listener is notified on the executor, not on the calling thread.
				executor.execute(new PendingTask(listener, key, json, 0));
			}
		}
	}
}
