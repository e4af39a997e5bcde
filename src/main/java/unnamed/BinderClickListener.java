package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 1: the detail's star was tapped: the favourite flag flips, is written to the history
 * (BarcodeStar) and the star redraws; a history screen lists the code in its new section.
 */
public final class BinderClickListener implements View.OnClickListener {

    public final ItemBinder binder;
    public final int kind;

    public BinderClickListener(ItemBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BarcodeRecord record = binder.state;
        record.favorite = !record.favorite;
        boolean favorite = record.favorite;
        String rawValue = binder.fragment.result.raw;
        Activity host = binder.fragment.getActivity();
        binder.render();
        BarcodeRecord listed = host instanceof RecordListActivity ? ((RecordListActivity) host).findRecord(binder.fragment.result) : null;
        if (listed != null) {
            listed.favorite = favorite;
        }
        RecordListActivity.runInBackground(
                () -> AppHolder.getDatabaseHelper().setFavorite(rawValue, favorite),
                () -> {
                    if (host instanceof RecordListActivity && !host.isFinishing()) {
                        ((RecordListActivity) host).onDataChanged();
                    }
                });
    }
}
