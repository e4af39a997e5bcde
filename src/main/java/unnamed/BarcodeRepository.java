package unnamed;

/**
 * The barcode repository as the note editor names it (a {@link DatabaseHelper}).
 */
public interface BarcodeRepository {
}
