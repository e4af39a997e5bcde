/*
 * Builds its list view on each onCreateView from whatever results holds at that moment, and finds
 * a tapped result by row position.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists several scanned results by their text; tapping one shows it as a code (ClickActionHandler
 * kind 8).
 */
public final class ResultListFragment extends Fragment {

    /**
     * Must be set before the view is created; later changes show only when the view is built
     * again.
     */
    public List<EncodedResult> results = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        ArrayList<String> texts = new ArrayList<>();
        for (EncodedResult result : results) {
            texts.add(result.text);
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, texts));
        // Row position indexes results directly, because texts was filled in the same order.
        list.setOnItemClickListener((parent, row, position, id) ->
                new ClickActionHandler(8, this, results.get(position)).onClick(row));
        return list;
    }
}
