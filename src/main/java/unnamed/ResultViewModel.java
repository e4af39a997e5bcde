package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the result list adapters (on the platform's list widgets): the rows live in a
 * ResultStore of ResultItems.
 */
public abstract class ResultViewModel extends BaseAdapter {

    public final ResultStore store = new ResultStore(this);
    /** Given to every ResultItem this list makes. */
    public boolean itemConfig;

    public int getItemCount() {
        return store.items.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return store.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The row of record, or -1. */
    public int indexOf(BarcodeRecord record) {
        for (int i = 0; i < store.items.size(); i++) {
            if (((ResultItem) store.items.get(i)).record == record) {
                return i;
            }
        }
        return -1;
    }

    public void removeItem(int index, Runnable callback) {
        ArrayList items = new ArrayList(store.items);
        if (index >= 0 && index < items.size()) {
            items.remove(index);
        }
        store.submitList(items, callback);
    }
}
