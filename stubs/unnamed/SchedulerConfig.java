// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the scheduler config.
package unnamed;

import java.util.Map;

/** Upload timing per priority, with its clock. */
public final class SchedulerConfig {
    public final Configurator clock;
    public final Map values;

    public SchedulerConfig(Configurator clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
