package unnamed;

/**
 * A frame could not be decoded (ZXing's ReaderException).
 */
public class DecodeException extends Exception {

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
