/*
 * A value record of one foreign key. equals compares all five fields and hashCode hashes the same
 * five, so equal keys always hash alike and the class can be used in sets and as a map key.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A foreign key of a table: the table it references, its ON DELETE and ON UPDATE actions, and
 * the columns on both sides.
 */
public final class ForeignKeyInfo {
    public final String referenceTable;
    public final String onDelete;
    public final String onUpdate;
    public final List<String> columnNames;
    public final List<String> referenceColumnNames;

    public ForeignKeyInfo(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.referenceTable = referenceTable;
        this.onDelete = onDelete;
        this.onUpdate = onUpdate;
        this.columnNames = columnNames;
        this.referenceColumnNames = referenceColumnNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for a null argument, so equals(null) is false
        // without reaching the field comparisons.
        if (!(o instanceof ForeignKeyInfo)) {
            return false;
        }
        ForeignKeyInfo other = (ForeignKeyInfo) o;
        // The call is made on this object's fields, so they must be non-null here; the other
        // object's may be null. Column lists compare in order, so (a, b) and (b, a) are different
        // keys.
        return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
                && onUpdate.equals(other.onUpdate) && columnNames.equals(other.columnNames)
                && referenceColumnNames.equals(other.referenceColumnNames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public String toString() {
        return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
    }
}
