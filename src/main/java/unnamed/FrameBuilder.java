/*
 * Gathers a stack frame's properties one at a time and turns them into a StackFrame. It tracks the
 * three primitive fields in setFlags, since they cannot be null.
 */
package unnamed;

public final class FrameBuilder {
    public long pc;
    public String symbol;
    public String file;
    public long offset;
    public int importance;
    // Bit 1: pc set, bit 2: offset set, bit 4: importance set.
    public byte setFlags;

    public final StackFrame build() {
        // 7 is bits 1, 2 and 4 together; file is the only property allowed to stay null.
        if (setFlags == 7) {
            String symbolValue = symbol;
            if (symbolValue != null) {
                return new StackFrame(pc, symbolValue, file, offset, importance);
            }
        }
        // Example: setFlags 5 with a null symbol reports symbol and offset as missing.
        StringBuilder builder = new StringBuilder();
        if ((setFlags & 1) == 0) {
            builder.append(" pc");
        }
        if (symbol == null) {
            builder.append(" symbol");
        }
        if ((setFlags & 2) == 0) {
            builder.append(" offset");
        }
        if ((setFlags & 4) == 0) {
            builder.append(" importance");
        }
        throw new IllegalStateException(StringFormatter.concatBuilder("Missing required properties:", builder));
    }
}
