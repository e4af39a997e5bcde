// Stand-in for a library error listener in package unnamed (compile-only).
package unnamed;

/** Told about an error. */
public interface ErrorListener {
    void onError(Exception error);
}
