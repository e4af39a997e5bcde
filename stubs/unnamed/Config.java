// Stand-in for Firebase installations internals in package unnamed (compile-only): a configuration.
package unnamed;

/** A library configuration. */
public final class Config {
}
