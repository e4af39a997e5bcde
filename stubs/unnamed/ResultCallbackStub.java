// Stand-in for a library binder stub in package unnamed (compile-only).
package unnamed;

/** The binder stub of a result callback. */
public abstract class ResultCallbackStub {
    public abstract void onResult(ResultParcel result);
}
