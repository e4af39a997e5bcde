// Stand-in for Jetpack DataStore internals in package unnamed (not available here; compile-only): the value case table.
package unnamed;

/** Maps value case ordinals to the serializer's branches (1 boolean ... 8 bytes, 9 not set). */
public final class ValueCaseTable {
    public static final int[] mapping = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    private ValueCaseTable() {
    }
}
