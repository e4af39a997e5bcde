// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): a font provider.
package unnamed;

/** A font provider found for emoji loading, with its loader. */
public final class FontRequestResult {
    public final Object loader;

    public FontRequestResult(Object loader) {
        this.loader = loader;
    }
}
