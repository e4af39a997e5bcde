// Stand-in for Firebase components internals in package unnamed (not available here; compile-only): the remote config component.
package unnamed;

/** The remote config component. */
public interface ConfigComponent {
}
