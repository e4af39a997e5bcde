package unnamed;

/**
 * One row of a result list: a scanned record, or (record null) a section title.
 */
public class ResultItem {

    public final BarcodeRecord record;
    /** The list's item setting when the row was made (ResultViewModel.itemConfig). */
    public final boolean config;
    public final String title;

    public ResultItem(BarcodeRecord record, boolean config) {
        this.record = record;
        this.config = config;
        this.title = null;
    }

    public ResultItem(String title) {
        this.record = null;
        this.config = false;
        this.title = title;
    }
}
