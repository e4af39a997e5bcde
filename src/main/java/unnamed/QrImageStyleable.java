package unnamed;

/**
 * The QrImageView attributes, by index: 0 size mode (0 by width), 1 ratio, 2 padding, 3 max size.
 */
public final class QrImageStyleable {
    public static final int[] QR_IMAGE_VIEW = StyleableAttrs.QR_IMAGE_VIEW;
}
