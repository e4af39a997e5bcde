// Stand-in for a library comparator in package unnamed (compile-only).
package unnamed;

import java.util.Comparator;

/** Orders entries by their natural order (kind picks the ranking). */
public final class RankComparator implements Comparator {
    public final int kind;

    public RankComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
