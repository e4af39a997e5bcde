package unnamed;

import java.util.List;

/**
 * The pair TaskDispatcher's zip and map steps build from two query results; it is the history
 * screen's HistoryUpdate (scans, then the favourite scans).
 */
public final class ListPair extends HistoryUpdate {

    public ListPair(List scans, List favoriteScans) {
        super(scans, favoriteScans);
    }
}
