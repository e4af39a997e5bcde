package unnamed;

/**
 * What a RecordListActivity screen works with: the barcode repository (the history's DatabaseHelper).
 */
public final class ScreenComponent {

    public final DatabaseHelper callbacks;

    public ScreenComponent(DatabaseHelper callbacks) {
        this.callbacks = callbacks;
    }
}
