// Stand-in for Firebase sessions internals in package unnamed (not available here): process details.
package unnamed;

/** A running process of the app. */
public interface ProcessInfo {
}
