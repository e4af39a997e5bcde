package unnamed;

/**
 * The country DAO as the decoders reach it: draft is the app database's barcodeDao().
 */
public final class BarcodeDao {
    public final BarcodeDraft draft;

    public BarcodeDao(BarcodeDraft draft) {
        this.draft = draft;
    }
}
