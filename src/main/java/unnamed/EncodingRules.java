/*
 * lookAheadTest estimates, for each of the six modes, the codewords that the text ahead would
 * take, and returns the cheapest mode. encode runs C40, Text or X12 on a shared EncoderContext:
 * characters become values in a buffer, and every three values are packed into two codewords. At
 * the end of the text, or when the look-ahead prefers another mode, leftovers are settled, an
 * unlatch codeword is written if needed, and ASCII is set as the next mode. Stages move
 * context.pos and grow context.symbolInfo as codewords accumulate.
 */
package unnamed;

import java.util.Arrays;

/**
 * The Data Matrix high-level encodation rules (ISO/IEC 16022 annex P, as ZXing's HighLevelEncoder
 * implements them): which mode suits the text ahead, and the C40 (ConfigBuilder(7)), Text and X12
 * modes (EncodeStageB). Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256 (ASCII is
 * ConfigBuilder's stage, EDIFACT and Base256 MultiCodec's).
 */
public final class EncodingRules {

    /**
     * These numbers also index the charCounts, counts and mins arrays of lookAheadTestIntern, so
     * they must stay 0 to 5 in this order.
     */
    public static final int ASCII = 0;
    public static final int C40 = 1;
    public static final int TEXT = 2;
    public static final int X12 = 3;
    public static final int EDIFACT = 4;
    public static final int BASE256 = 5;

    /**
     * The codeword that leaves C40, Text or X12 and returns to ASCII.
     */
    private static final char UNLATCH = 254;

    /**
     * @throws IllegalArgumentException always: the character has no encoding in the mode
     */
    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        // Left-pads to four hex digits: 'é' (0xe9) gives "e9" and then "00e9". A char never needs
        // more than four digits, so the substring end never goes negative.
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }

    /**
     * The mode that encodes the text from startpos on in the fewest codewords, seen from
     * currentMode.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        int newMode = lookAheadTestIntern(msg, startpos, currentMode);
        // Staying in X12 is kept only when the next three characters (one full triplet) are all
        // X12 values. Staying in EDIFACT is kept only when the next four are EDIFACT values;
        // otherwise ASCII is returned.
        if (currentMode == X12 && newMode == X12) {
            int endpos = Math.min(startpos + 3, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return ASCII;
                }
            }
        } else if (currentMode == EDIFACT && newMode == EDIFACT) {
            int endpos = Math.min(startpos + 4, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeEDIFACT(msg.charAt(i))) {
                    return ASCII;
                }
            }
        }
        return newMode;
    }

    /**
     * Runs one stage of mode C40, Text or X12 on the context (the ASCII stage is ConfigBuilder's).
     */
    public static void encode(EncoderContext context, int mode) {
        if (mode == X12) {
            encodeX12(context);
        } else {
            encodeText(context, mode);
        }
    }

    /**
     * C40 (mode 1) or Text (mode 2; C40 coding with lower and upper case swapped): three values to
     * two codewords.
     */
    private static void encodeText(EncoderContext context, int mode) {
        // Holds values not yet packed into codewords; every three of them become two codewords.
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.currentChar();
            // pos moves past the character before it is encoded, so handing a character back means
            // decrementing it.
            context.pos++;
            int lastCharSize = mode == C40 ? encodeC40Char(c, buffer) : encodeTextChar(c, buffer);
            // Counts the codewords the complete triplets will take: 7 values hold 2 triplets, so 4
            // codewords, and one value still waits.
            int unwritten = (buffer.length() / 3) * 2;
            int codewordCount = context.codewords.length() + unwritten;
            context.updateSymbolInfo(codewordCount);
            int available = context.symbolInfo.dataCapacity - codewordCount;
            if (!context.hasMoreCharacters()) {
                // A last triplet holding a single value is avoided by handing characters back.
                StringBuilder removed = new StringBuilder();
                // With two values left over, the last character is handed back unless exactly two
                // codewords are free. With one left over, characters are handed back while that
                // holds, except when the last character took at most three values and exactly one
                // codeword is free.
                if ((buffer.length() % 3) == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize, mode);
                }
                while ((buffer.length() % 3) == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize, mode);
                }
                break;
            }
            // The look-ahead is consulted only at a triplet boundary, so no partial triplet is
            // abandoned when the mode changes.
            if ((buffer.length() % 3) == 0 && lookAheadTest(context.message, context.pos, mode) != mode) {
                // ASCII latches to the next mode.
                context.newEncoding = ASCII;
                break;
            }
        }
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int codewordCount = context.codewords.length() + unwritten;
        context.updateSymbolInfo(codewordCount);
        int available = context.symbolInfo.dataCapacity - codewordCount;
        if (rest == 2) {
            // A zero value (Shift 1) completes the last triplet: values 14, 15 become 14, 15, 0
            // and fit in two codewords.
            buffer.append('\0');
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword(UNLATCH);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword(UNLATCH);
            }
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword(UNLATCH);
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        // Each C40 or Text stage hands on to ASCII, whether it stopped at the end, at a mode
        // change or after backtracking.
        context.newEncoding = ASCII;
    }

    private static int backtrackOneCharacter(EncoderContext context, StringBuilder buffer, StringBuilder removed,
                                             int lastCharSize, int mode) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        context.pos--;
        // pos now points at the character just removed. Encoding it again into removed measures
        // its value count, which is then returned.
        char c = context.currentChar();
        int size = mode == C40 ? encodeC40Char(c, removed) : encodeTextChar(c, removed);
        // The symbol may get smaller again.
        context.symbolInfo = null;
        return size;
    }

    /** Appends the C40 values of c; returns how many were appended. */
    private static int encodeC40Char(char c, StringBuilder sb) {
        // The C40 basic set is space 3, digits 4 to 13 and A to Z 14 to 39 ('A' gives 14, '5'
        // gives 9). Any other character takes a shift value 0, 1 or 2, followed by its value in
        // that set.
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
        // Above 127 come Shift 2 and Upper Shift (1, 30), then the character less 128. For
        // example, 'é' (233) becomes 1, 30 followed by 'i' as 2, 9, which is 4 values.
        return 2 + encodeC40Char((char) (c - 128), sb);
    }

    /** The Text values of one character, with shifts; returns how many. */
    private static int encodeTextChar(char c, StringBuilder sb) {
        // Works like C40 with the cases swapped: lowercase letters are basic values 14 to 39.
        // Uppercase letters go through Shift 3 ('A' gives 2, 1), as do '`' (2, 0) and '{' to DEL
        // (starting at 2, 27).
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 97 + 14));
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
        if (c >= '[' && c <= '_') {
            sb.append('\1');
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        if (c == '`') {
            sb.append('\2');
            sb.append((char) 0);
            return 2;
        }
        // Only 'A' to 'Z' reach this branch, because the earlier branches have already taken every
        // lower character and '[' to '`'.
        if (c <= 'Z') {
            sb.append('\2');
            sb.append((char) (c - 65 + 1));
            return 2;
        }
        if (c <= 127) {
            sb.append('\2');
            sb.append((char) (c - 123 + 27));
            return 2;
        }
        // Shift 2, Upper Shift, then the character less 128.
        sb.append("\1\u001e");
        return 2 + encodeTextChar((char) (c - 128), sb);
    }

    private static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        // Packs three base-40 values, plus one, into 16 bits, high byte first. For example, 14,
        // 15, 16 gives 23017, written as 89 and 233. The largest triplet, 39, 39, 39, gives 64000,
        // which still fits.
        int value = (1600 * buffer.charAt(0)) + (40 * buffer.charAt(1)) + buffer.charAt(2) + 1;
        context.writeCodeword((char) (value / 256));
        context.writeCodeword((char) (value % 256));
        buffer.delete(0, 3);
    }

    private static void encodeX12(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.currentChar();
            context.pos++;
            // The X12 values are CR 0, '*' 1, '>' 2, space 3, digits 4 to 13 and A to Z 14 to 39;
            // any other character throws.
            switch (c) {
                case '\r':
                    buffer.append('\0');
                    break;
                case '*':
                    buffer.append('\1');
                    break;
                case '>':
                    buffer.append('\2');
                    break;
                case ' ':
                    buffer.append('\3');
                    break;
                default:
                    if (c >= '0' && c <= '9') {
                        buffer.append((char) (c - 48 + 4));
                    } else if (c >= 'A' && c <= 'Z') {
                        buffer.append((char) (c - 65 + 14));
                    } else {
                        illegalCharacter(c);
                    }
                    break;
            }
            // Each triplet is written as soon as it is complete and the look-ahead is checked
            // right after, so a mode change leaves the buffer empty.
            if ((buffer.length() % 3) == 0) {
                writeNextTriplet(context, buffer);
                if (lookAheadTest(context.message, context.pos, X12) != X12) {
                    context.newEncoding = ASCII;
                    break;
                }
            }
        }
        context.updateSymbolInfo(context.codewords.length());
        int available = context.symbolInfo.dataCapacity - context.codewords.length();
        // Values not making a full triplet are encoded again in ASCII.
        context.pos -= buffer.length();
        int remaining = context.message.length() - context.skipAtEnd - context.pos;
        // The unlatch is left out only when remaining and available are equal and at most one.
        // That means either the text has ended in a full symbol, or one character fits the single
        // free codeword as ASCII.
        if (remaining > 1 || available > 1 || remaining != available) {
            context.writeCodeword(UNLATCH);
        }
        if (context.newEncoding < 0) {
            context.newEncoding = ASCII;
        }
    }

    private static int lookAheadTestIntern(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        // Starting costs: from ASCII, every other mode starts at 1 (Base256 at 1.25). From another
        // mode, the current one starts at 0, ASCII at 1 and the rest at 2 (Base256 at 2.25).
        if (currentMode == ASCII) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }
        int charsProcessed = 0;
        byte[] mins = new byte[6];
        int[] counts = new int[6];
        while (true) {
            // At the end of the text, the rounded-up counts decide. ASCII wins any tie it is part
            // of, and a single smallest count picks Base256, EDIFACT, Text or X12. Anything else,
            // including ties among the other modes, gives C40.
            if ((startpos + charsProcessed) == msg.length()) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(counts, 0);
                int min = findMinimums(charCounts, counts, mins);
                int minCount = 0;
                for (byte m : mins) {
                    minCount += m;
                }
                if (counts[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1) {
                    if (mins[BASE256] > 0) {
                        return BASE256;
                    }
                    if (mins[EDIFACT] > 0) {
                        return EDIFACT;
                    }
                    if (mins[TEXT] > 0) {
                        return TEXT;
                    }
                    if (mins[X12] > 0) {
                        return X12;
                    }
                }
                return C40;
            }
            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            // ASCII packs two digits per codeword (half a codeword each), takes two codewords for
            // 128 to 255 and one codeword otherwise. The ceil first closes any open digit pair.
            if (isDigit(c)) {
                charCounts[ASCII] += 0.5f;
            } else if (isExtendedASCII(c)) {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]) + 2.0f;
            } else {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]) + 1.0f;
            }

            // C40, Text and X12 cost 2/3 per native character. C40 and Text cost 4/3 for shifted
            // characters and 8/3 for extended ones, while X12 costs 10/3 and 13/3.
            if (isNativeC40(c)) {
                charCounts[C40] += 2.0f / 3.0f;
            } else if (isExtendedASCII(c)) {
                charCounts[C40] += 8.0f / 3.0f;
            } else {
                charCounts[C40] += 4.0f / 3.0f;
            }

            if (isNativeText(c)) {
                charCounts[TEXT] += 2.0f / 3.0f;
            } else if (isExtendedASCII(c)) {
                charCounts[TEXT] += 8.0f / 3.0f;
            } else {
                charCounts[TEXT] += 4.0f / 3.0f;
            }

            if (isNativeX12(c)) {
                charCounts[X12] += 2.0f / 3.0f;
            } else if (isExtendedASCII(c)) {
                charCounts[X12] += 13.0f / 3.0f;
            } else {
                charCounts[X12] += 10.0f / 3.0f;
            }

            // EDIFACT packs four values into three codewords, so ' ' to '^' cost 3/4 each; Base256
            // costs one per character.
            if (isNativeEDIFACT(c)) {
                charCounts[EDIFACT] += 3.0f / 4.0f;
            } else if (isExtendedASCII(c)) {
                charCounts[EDIFACT] += 17.0f / 4.0f;
            } else {
                charCounts[EDIFACT] += 13.0f / 4.0f;
            }

            charCounts[BASE256]++;

            // From the fourth character on, the mode can be chosen early. ASCII needs a count
            // strictly below every other mode, and the other modes must lead by more than one,
            // though Base256 also wins just by beating ASCII. For example, "1234" from ASCII gives
            // ASCII 2 against at least 4, so ASCII is chosen.
            if (charsProcessed >= 4) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(counts, 0);
                findMinimums(charCounts, counts, mins);
                if (counts[ASCII] < min(counts[BASE256], counts[C40], counts[TEXT], counts[X12], counts[EDIFACT])) {
                    return ASCII;
                }
                if (counts[BASE256] < counts[ASCII]
                        || counts[BASE256] + 1 < min(counts[C40], counts[TEXT], counts[X12], counts[EDIFACT])) {
                    return BASE256;
                }
                if (counts[EDIFACT] + 1 < min(counts[BASE256], counts[C40], counts[TEXT], counts[X12], counts[ASCII])) {
                    return EDIFACT;
                }
                if (counts[TEXT] + 1 < min(counts[BASE256], counts[C40], counts[EDIFACT], counts[X12], counts[ASCII])) {
                    return TEXT;
                }
                if (counts[X12] + 1 < min(counts[BASE256], counts[C40], counts[EDIFACT], counts[TEXT], counts[ASCII])) {
                    return X12;
                }
                if (counts[C40] + 1 < min(counts[ASCII], counts[BASE256], counts[EDIFACT], counts[TEXT])) {
                    // C40 must also beat X12. On a tie, X12 is chosen only if CR, '*' or '>' comes
                    // before any non-X12 character, scanning from startpos + charsProcessed + 1.
                    if (counts[C40] < counts[X12]) {
                        return C40;
                    }
                    if (counts[C40] == counts[X12]) {
                        int p = startpos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    private static int findMinimums(float[] charCounts, int[] counts, byte[] mins) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            // Rounds each count up into counts and marks in mins every mode that shares the
            // smallest value. For example, 2.5 and 2.67 both round to 3, so both are marked.
            int current = (counts[i] = (int) Math.ceil(charCounts[i]));
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static int min(int first, int... others) {
        int min = first;
        for (int other : others) {
            min = Math.min(min, other);
        }
        return min;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isExtendedASCII(char c) {
        return c >= 128 && c <= 255;
    }

    private static boolean isNativeC40(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isNativeText(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    private static boolean isNativeX12(char c) {
        return isX12TermSep(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isX12TermSep(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    private static boolean isNativeEDIFACT(char c) {
        return c >= ' ' && c <= '^';
    }
}
