package unnamed;

import java.util.HashMap;

/**
 * Several small roles chosen by kind:
 * <ul>
 * <li>0: the consumer that ignores values (BarcodeEncoder.ON_NEXT, AppUtils.converter).</li>
 * <li>5 and 7: the Data Matrix ASCII and C40 encodation stages (modes 0 and 1 of ServiceFactory's
 * encoder).</li>
 * <li>15: the settings handed to the billing client (it reads none).</li>
 * <li>16: the crash report's custom keys (AppServices.configBuilder): kept in keys.</li>
 * </ul>
 */
public final class ConfigBuilder implements ValueConsumer, EncodeStage {

    private static final int ASCII = 0;
    private static final int C40 = 1;
    private static final int TEXT = 2;
    private static final int X12 = 3;
    private static final int EDIFACT = 4;
    private static final int BASE256 = 5;

    public final int kind;
    public final HashMap<String, String> keys = new HashMap<>();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }

    /** A crash key; values are cut to 1024 characters as the crash reporter does. */
    public void put(String key, String value) {
        String kept = value != null && value.length() > 1024 ? value.substring(0, 1024) : value;
        synchronized (keys) {
            keys.put(key, kept);
        }
    }

    @Override
    public void encode(EncoderContext context) {
        if (kind == 5) {
            encodeAscii(context);
        } else {
            encodeC40(context);
        }
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static void encodeAscii(EncoderContext context) {
        String message = context.message;
        int pos = context.pos;
        // Two digits in a row take one codeword.
        if (pos + 1 < message.length() && isDigit(message.charAt(pos)) && isDigit(message.charAt(pos + 1))) {
            int value = (message.charAt(pos) - '0') * 10 + (message.charAt(pos + 1) - '0');
            context.writeCodeword((char) (value + 130));
            context.pos += 2;
            return;
        }
        char c = context.currentChar();
        int newMode = EncodingRules.lookAheadTest(message, pos, ASCII);
        if (newMode != ASCII) {
            switch (newMode) {
                case BASE256:
                    context.writeCodeword((char) 231);
                    break;
                case C40:
                    context.writeCodeword((char) 230);
                    break;
                case X12:
                    context.writeCodeword((char) 238);
                    break;
                case TEXT:
                    context.writeCodeword((char) 239);
                    break;
                case EDIFACT:
                    context.writeCodeword((char) 240);
                    break;
                default:
                    throw new IllegalStateException("Illegal mode: " + newMode);
            }
            context.newEncoding = newMode;
        } else if (c >= 128 && c <= 255) {
            // Upper shift, then the character less 128.
            context.writeCodeword((char) 235);
            context.writeCodeword((char) (c - 128 + 1));
            context.pos++;
        } else {
            context.writeCodeword((char) (c + 1));
            context.pos++;
        }
    }

    private static void encodeC40(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.currentChar();
            context.pos++;
            int lastCharSize = encodeC40Char(c, buffer);
            int unwritten = buffer.length() / 3 * 2;
            int codewordCount = context.codewords.length() + unwritten;
            context.updateSymbolInfo(codewordCount);
            int available = context.symbolInfo.dataCapacity - codewordCount;
            if (!context.hasMoreCharacters()) {
                // A last triplet holding a single value is avoided by moving characters back to
                // ASCII.
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && available != 2) {
                    lastCharSize = backtrack(context, buffer, removed, lastCharSize);
                }
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrack(context, buffer, removed, lastCharSize);
                }
                break;
            }
            if (buffer.length() % 3 == 0) {
                int newMode = EncodingRules.lookAheadTest(context.message, context.pos, C40);
                if (newMode != C40) {
                    // ASCII latches to the new mode.
                    context.newEncoding = ASCII;
                    break;
                }
            }
        }
        handleC40End(context, buffer);
    }

    private static int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        context.pos--;
        int size = encodeC40Char(context.currentChar(), removed);
        context.symbolInfo = null;
        return size;
    }

    private static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.writeCodeword((char) (value / 256));
        context.writeCodeword((char) (value % 256));
        buffer.delete(0, 3);
    }

    private static void handleC40End(EncoderContext context, StringBuilder buffer) {
        int unwritten = buffer.length() / 3 * 2;
        int rest = buffer.length() % 3;
        int codewordCount = context.codewords.length() + unwritten;
        context.updateSymbolInfo(codewordCount);
        int available = context.symbolInfo.dataCapacity - codewordCount;
        if (rest == 2) {
            buffer.append('\0');
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.newEncoding = ASCII;
    }

    /** Appends the C40 values of c; returns how many were appended. */
    private static int encodeC40Char(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c < ' ') {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        if (c <= '/') {
            sb.append('\1');
            sb.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append('\1');
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            sb.append('\1');
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            sb.append('\2');
            sb.append((char) (c - 96));
            return 2;
        }
        sb.append("\1\u001e");
        return 2 + encodeC40Char((char) (c - 128), sb);
    }
}
