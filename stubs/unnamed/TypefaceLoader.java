// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): the typeface builder.
package unnamed;

/** Builds typefaces from fetched fonts. */
public final class TypefaceLoader {
}
