package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;

/**
 * Data Matrix (ECC 200) error correction, with ZXing's Reed-Solomon encoder over the Data Matrix
 * field GF(256), polynomial 0x12D.
 */
public final class ReedSolomonEncoder {

    /** The error correction block sizes ECC 200 uses. */
    public static final int[] FACTORS = {5, 7, 10, 11, 12, 14, 18, 20, 24, 28, 36, 42, 48, 56, 62, 68};

    /**
     * The numECWords error correction codewords of a block of data codewords.
     */
    public static String createEccBlock(int numECWords, String codewords) {
        int length = codewords.length();
        int[] block = new int[length + numECWords];
        for (int i = 0; i < length; i++) {
            block[i] = codewords.charAt(i);
        }
        new com.google.zxing.common.reedsolomon.ReedSolomonEncoder(GenericGF.DATA_MATRIX_FIELD_256).encode(block, numECWords);
        StringBuilder ecc = new StringBuilder(numECWords);
        for (int i = 0; i < numECWords; i++) {
            ecc.append((char) block[length + i]);
        }
        return ecc.toString();
    }
}
