package unnamed;

/**
 * What a RecordListActivity screen works with: the barcode repository (the history's DatabaseHelper).
 */
public final class ScreenComponent {

    public final DatabaseHelper helper;

    public ScreenComponent(DatabaseHelper helper) {
        this.helper = helper;
    }
}
