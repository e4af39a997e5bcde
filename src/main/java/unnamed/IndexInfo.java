/*
 * Describes an index created with CREATE INDEX. Equality and hashing use name, uniqueness and
 * columns, while orders is kept but takes no part in either.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * An index made with CREATE INDEX: its name, whether it is unique, and its columns.
 */
public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public IndexInfo(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexInfo)) {
            return false;
        }
        IndexInfo other = (IndexInfo) o;
        // Orders are ignored, so two indexes that differ only in sort direction are equal. Columns
        // compare in their listed order.
        return unique == other.unique && name.equals(other.name) && columns.equals(other.columns);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields equals compares, which keeps equal indexes hashing
        // alike.
        return Objects.hash(name, unique, columns);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
    }
}
