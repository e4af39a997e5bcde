package unnamed;

import java.util.Date;

/**
 * A code just decoded from an image and when it was found; its list row (ScanRecordItem) holds it
 * as a history record.
 */
public final class ScanRecord {

    public EncodedResult result;
    public Date date;
}
