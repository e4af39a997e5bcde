package unnamed;

import java.util.List;

/**
 * The codes of one frame that are new to this session, to be saved together.
 */
public final class BarcodeListHolder {
    public final List barcodes;

    public BarcodeListHolder(List barcodes) {
        this.barcodes = barcodes;
    }
}
