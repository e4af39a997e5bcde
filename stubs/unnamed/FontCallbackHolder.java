// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the font loading entry.
package unnamed;

/** Loads the emoji font and reports to a callback. */
public interface FontCallbackHolder {
    void load(FontResultCallback callback);
}
