package unnamed;

/**
 * No code in the image (ZXing's NotFoundException): the usual outcome of a frame, not an error.
 */
public class BarcodeNotFoundException extends DecodeException {

    public BarcodeNotFoundException(Throwable cause) {
        super(cause);
    }
}
