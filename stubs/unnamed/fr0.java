// Stand-in for a library error listener in package unnamed (compile-only).
package unnamed;

/** Told about an error. */
public interface fr0 {
    void onError(Exception error);
}
