/*
 * Formatter that resolves a value, writes a prefix defined by the subclass, and then writes the
 * numeric part left-padded with zeros to six digits.
 */
package unnamed;

public abstract class ZeroPaddedFormatter extends ValueFormatter {

    public final void appendPadded(StringBuilder sb, int i, int i1) {
        int value = DatabaseHelper.resolveValue(i, i1, (FieldSpec) ((DatabaseHelper) this.source).spec);
        appendPrefix(value, sb);
        int number = numericPart(value);
        // Left-pads the number with zeros to six digits.
        int i2 = 100000;
        // Appends one zero for each leading place the number does not reach. For example, 42 fails
        // the 100000, 10000, 1000 and 100 tests and becomes 000042. A number of six or more digits
        // gets no padding.
        for (int i3 = 0; i3 < 5; i3++) {
            if (number / i2 == 0) {
                sb.append('0');
            }
            i2 /= 10;
        }
        sb.append(number);
    }

    public abstract void appendPrefix(int i, StringBuilder sb);

    public abstract int numericPart(int i);

    public ZeroPaddedFormatter(FieldSpec fieldSpec) {
        super(fieldSpec);
    }
}
