// Stand-in for Google Mobile Ads internals in package unnamed (compile-only): a media event listener.
package unnamed;

/** Media player events. */
public interface EventListener {
}
