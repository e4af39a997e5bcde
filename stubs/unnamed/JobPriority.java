// Stand-in for Firebase data transport internals in package unnamed (not available here; compile-only): the event priorities.
package unnamed;

/** Upload priorities of log events. */
public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
