package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.vision.shared.views.SnackBar;

import java.text.DateFormat;

/**
 * Base activity of the screens that list scanned codes (history, image scan, batch result): the
 * layout of getLayoutId() with a toolbar (up closes), the record list (recyclerView, adapter), the
 * detail fragment container ("detail") and the undo snack bar. A record deleted from its detail
 * leaves the list with an undo offer; the screen hears of list changes through its hooks, which go
 * by several names: onItemAdded = onItemRemoved = onRecordSelected (a record left the list),
 * onItemChanged = onItemInserted = onRecordAction (a record came back at a place), onDataChanged
 * = onDataCleared (all data changed).
 */
public abstract class RecordListActivity extends TextSink implements ActionCallback {

    public ScanResultAdapter adapter;
    public ListView recyclerView;
    public ImageView badgeView;
    public ProgressBar loadingView;
    public SnackBar snackBar;
    public final DisposableContainer disposables = new DisposableContainer();
    public final SubscriptionContainer subscriptions = new SubscriptionContainer();
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance();
    public ScreenComponent component;
    public DataStore dataStore;
    public QueryManager queryManager;

    /** Runs work on the background scheduler, then then (if any) on the main thread. */
    public static void runInBackground(Runnable work, Runnable then) {
        Schedulers.io.scheduleDirect(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                Logger2.printError(e);
                return;
            }
            if (then != null) {
                AppSchedulers.get().scheduleDirect(then);
            }
        });
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(false);
        recyclerView = findViewById(R.id.recyclerView);
        badgeView = findViewById(R.id.ivBadge);
        loadingView = findViewById(R.id.pbHistoryLoading);
        snackBar = findViewById(R.id.sbUndo);
        adapter = new ScanResultAdapter(this);
        recyclerView.setAdapter(adapter);
        DatabaseHelper helper = AppHolder.getDatabaseHelper();
        component = new ScreenComponent(helper);
        dataStore = new DataStore(this);
        queryManager = new QueryManager(helper);
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
        subscriptions.clear();
    }

    /** Back closes the detail first. */
    @Override
    public boolean handleBack() {
        if (getFragmentManager().findFragmentByTag("detail") != null) {
            onAction();
            return true;
        }
        return false;
    }

    /** Closes the detail fragment. */
    @Override
    public void onAction() {
        FragmentManager manager = getFragmentManager();
        Fragment detail = manager.findFragmentByTag("detail");
        if (detail != null) {
            manager.beginTransaction().remove(detail).commitAllowingStateLoss();
        }
    }

    public void showLoading(boolean loading) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        onLoadingChanged(!loading);
    }

    /** ready: no load is running. */
    public void onLoadingChanged(boolean ready) {
    }

    /** The listed record of result's code (same raw value), or null. */
    public BarcodeRecord findRecord(EncodedResult result) {
        for (Object o : adapter.getItems()) {
            if (((BarcodeRecord) o).barcode.raw.equals(result.raw)) {
                return (BarcodeRecord) o;
            }
        }
        return null;
    }

    /**
     * A record's detail asked to delete it: the detail closes, the record leaves the list and the
     * history, and the snack bar offers to undo (HistoryClickListener).
     */
    public void deleteRecord(BarcodeRecord record) {
        onAction();
        int position = adapter.removeRecord(record);
        onItemAdded(record);
        DatabaseHelper helper = component.helper;
        runInBackground(() -> helper.delete(record.barcode.raw), null);
        snackBar.setMessageText(getString(R.string.history_item_deleted));
        snackBar.showWithAction(true, new HistoryClickListener(position, record, this));
    }

    /** An undone delete was written back: the record returns at position. */
    public void restoreRecord(BarcodeRecord record, int position) {
        snackBar.hideRunnable.run();
        adapter.insertRecord(record, position);
        onItemChanged(record, position);
    }

    public void onItemAdded(BarcodeRecord record) {
        onItemRemoved(record);
    }

    public void onItemRemoved(BarcodeRecord record) {
        onRecordSelected(record);
    }

    public void onRecordSelected(BarcodeRecord record) {
    }

    public void onItemChanged(BarcodeRecord record, int position) {
        onItemInserted(record, position);
    }

    public void onItemInserted(BarcodeRecord record, int position) {
        onRecordAction(record, position);
    }

    public void onRecordAction(BarcodeRecord record, int position) {
    }

    public void onDataChanged() {
        onDataCleared();
    }

    public void onDataCleared() {
    }
}
