package unnamed;

/**
 * What a history list tells its screen: a record left or came back to the list, or the whole data
 * changed. Screens that only show a list (the created-codes history) keep the defaults.
 */
public interface HistoryView {

    default void onItemAdded(BarcodeRecord record) {
    }

    default void onItemChanged(BarcodeRecord record, int position) {
    }

    default void onDataChanged() {
    }
}
