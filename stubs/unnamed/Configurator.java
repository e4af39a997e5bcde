// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the clock.
package unnamed;

/** A clock (the data transport's WallTimeClock). */
public interface Configurator {
    long getTimestamp();
}
