/*
 * An immutable holder for one value, or for none. EMPTY and the no-arg constructor hold null, and
 * the other constructor rejects null. equals and hashCode compare the held values, so any two
 * empty instances are equal and hash to 0.
 */
package unnamed;

import java.util.Objects;

public final class OptionalValue {
    public static final OptionalValue EMPTY = new OptionalValue();
    public final Object value;

    public OptionalValue() {
        this.value = null;
    }

    /**
     * A null argument throws NullPointerException. Absence is shown with EMPTY.
     */
    public OptionalValue(Object value) {
        if (value != null) {
            this.value = value;
            return;
        }
        throw new NullPointerException();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalValue)) {
            return false;
        }
        return Objects.equals(this.value, ((OptionalValue) obj).value);
    }

    public final int hashCode() {
        return Objects.hashCode(this.value);
    }

    public final String toString() {
        Object obj = this.value;
        // For example, a held 5 prints "Optional[5]".
        return obj != null ? String.format("Optional[%s]", new Object[]{obj}) : "Optional.empty";
    }
}
