// Stand-in for androidx.emoji2 internals in package unnamed (not available here; compile-only): a metadata item.
package unnamed;

/** A metadata item; compile-only. */
public final class MatrixData {
}
