// Stand-in for Firebase sessions internals in package unnamed (compile-only): session settings parameters.
package unnamed;

/** Settings a session writes when they change. */
public final class RequestParams {
}
