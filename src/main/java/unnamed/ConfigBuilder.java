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
            EncodingRules.encode(context, EncodingRules.C40);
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
        int newMode = EncodingRules.lookAheadTest(message, pos, EncodingRules.ASCII);
        if (newMode != EncodingRules.ASCII) {
            switch (newMode) {
                case EncodingRules.BASE256:
                    context.writeCodeword((char) 231);
                    break;
                case EncodingRules.C40:
                    context.writeCodeword((char) 230);
                    break;
                case EncodingRules.X12:
                    context.writeCodeword((char) 238);
                    break;
                case EncodingRules.TEXT:
                    context.writeCodeword((char) 239);
                    break;
                case EncodingRules.EDIFACT:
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
}
