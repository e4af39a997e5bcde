// Stand-in for a library request in package unnamed (compile-only).
package unnamed;

/** A request to resolve. */
public final class Request {
}
