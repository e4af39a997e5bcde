// Stand-in for a library binder parcel in package unnamed (compile-only).
package unnamed;

/** A barcode result handed across a binder. */
public final class ResultParcel {
    public final String text;

    public ResultParcel(String text) {
        this.text = text;
    }
}
