// Stand-in for the Firebase analytics connector in package unnamed (not available here; compile-only).
package unnamed;

/** The analytics connector. */
public interface Analytics {
}
