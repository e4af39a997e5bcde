// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): a scheduler config value.
package unnamed;

import java.util.Set;

/** Upload timing of one priority: delta, maximum delay and flags. */
public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
