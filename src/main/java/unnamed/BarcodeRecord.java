package unnamed;

import java.util.Date;

/**
 * A saved scan as the history lists it: the code, when it was saved, whether it is starred
 * (favorite), whether an image is kept for it (saved), and its note.
 */
public class BarcodeRecord {
    public EncodedResult barcode;
    public Date date;
    public boolean favorite;
    public boolean saved;
    public String note;
}
