package unnamed;

/**
 * The "no pattern here" outcome of ScannerHelper's QR alignment pattern search (ZXing's
 * NotFoundException): one shared instance, thrown as {@code qp0.i}.
 */
public final class qp0 extends BarcodeNotFoundException {
    public static final qp0 i = new qp0();

    private qp0() {
        super(null);
    }
}
