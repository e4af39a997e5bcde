package unnamed;

import java.util.Date;

/**
 * A row of the created-codes history list.
 */
public final class BarcodeGeneratorEntry extends GeneratorListItem {

    public BarcodeGeneratorEntry(EncodedResult result, Date date) {
        super(result, date);
    }
}
