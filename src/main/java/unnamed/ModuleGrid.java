package unnamed;

/**
 * A width x height grid of modules, 1 for black and 0 for white (ZXing's qrcode ByteMatrix), that
 * ServiceFactory.encodeMatrix fills with the Data Matrix symbol and its finder pattern.
 */
public final class ModuleGrid {
    public final int width;
    public final int height;
    private final byte[][] modules;

    public ModuleGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.modules = new byte[height][width];
    }

    public byte get(int x, int y) {
        return modules[y][x];
    }

    public void set(int x, int y, boolean black) {
        modules[y][x] = (byte) (black ? 1 : 0);
    }
}
