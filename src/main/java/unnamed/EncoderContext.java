package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The state the Data Matrix encodation stages share (ZXing's EncoderContext): the message, the
 * position reached, the codewords written, the mode a stage asks for next and the symbol size the
 * codewords need so far. MultiCodec.kt's EDIFACT and Base256 stages know it as EncodingState.
 */
public final class EncoderContext {
    public final String message;
    public SymbolShape shape = SymbolShape.FORCE_NONE;
    public final StringBuilder codewords;
    public int pos;
    /** The mode (0 ASCII .. 5 Base256) a stage switched to; -1 for none. */
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;
    /** Characters at the end that are not encoded (a macro trailer). */
    public int skipAtEnd;

    /**
     * @throws IllegalArgumentException when the message has characters outside ISO-8859-1
     */
    public EncoderContext(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder builder = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            char c = (char) (bytes[i] & 0xff);
            if (c == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            builder.append(c);
        }
        this.message = builder.toString();
        this.codewords = new StringBuilder(message.length());
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    /** Grows the symbol when the codeword count no longer fits the current one. */
    public void updateSymbolInfo(int codewordCount) {
        if (symbolInfo == null || codewordCount > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(codewordCount, shape);
        }
    }
}
