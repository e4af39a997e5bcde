package unnamed;

/**
 * A grey (luminance) image: one byte a pixel, row by row, as the first width * height bytes of an
 * NV21 camera frame are.
 */
public final class GrayImage {
    public final byte[] data;
    public final int width;
    public final int height;

    public GrayImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
