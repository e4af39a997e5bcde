// Stand-in for Firebase Remote Config internals in package unnamed (not available here; compile-only): a config source.
package unnamed;

/** Loads a config; compile-only. */
public class ConfigSource {
    public TaskBase cachedTask;

    public TaskBase load() {
        return cachedTask;
    }
}
