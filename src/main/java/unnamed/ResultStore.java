package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a list adapter shows. A submitted list replaces them and the list redraws; the callback
 * runs after that.
 */
public final class ResultStore {

    public final ResultViewModel adapter;
    public ArrayList items = new ArrayList();

    public ResultStore(ResultViewModel adapter) {
        this.adapter = adapter;
    }

    public void submitList(List list, Runnable callback) {
        items = new ArrayList(list);
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.run();
        }
    }
}
