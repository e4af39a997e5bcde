// Stand-in for Firebase / Play services library helpers in package unnamed (not available here; compile-only): the data transport priorities.
package unnamed;

/** Data transport priorities. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
