// Stand-in for Firebase Crashlytics internals in package unnamed (not available here; compile-only): a JSON client.
package unnamed;

/** An HTTP client or report entry source, chosen by kind. */
public final class JsonHolder implements ErrorEntry {
    public final int kind;

    public JsonHolder(int kind) {
        this.kind = kind;
    }
}
