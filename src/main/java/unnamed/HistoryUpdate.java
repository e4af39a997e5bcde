package unnamed;

import java.util.List;

/**
 * One history query's result: the records to list and the favourites among them, shown as two
 * sections.
 */
public class HistoryUpdate {

    public final List items;
    public final List favorites;

    public HistoryUpdate(List items, List favorites) {
        this.items = items;
        this.favorites = favorites;
    }
}
