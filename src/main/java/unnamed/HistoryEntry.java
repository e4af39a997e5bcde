package unnamed;

import java.util.Date;

/**
 * The most recent created code, shown on the generator list screen.
 */
public final class HistoryEntry extends GeneratorListItem {

    public HistoryEntry(EncodedResult result, Date date) {
        super(result, date);
    }
}
