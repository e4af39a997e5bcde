/*
 * Shows the saved scan history as a searchable list that can be filtered by content type, exported
 * to CSV, imported from CSV and cleared, with an optional banner ad. onCreate builds the presenter
 * and wires the views, then starts the first search. searchWithInputText and onDataChanged call
 * runSearch, which builds a query chain that runs on the io scheduler and hands its results back
 * to this activity on the app scheduler. The options menu starts either an export, which writes a
 * CSV and shares it, or an import chooser, whose result arrives in onActivityResult under request
 * code 1. The presenter, the shared disposables container, searchDisposable and filterType are the
 * state these paths share.
 */
package com.galdelia.qrcode.barcode.reader.history;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.galdelia.qrcode.barcode.reader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TaskDispatcher;
import unnamed.DiffCallback;
import unnamed.ScanResultSource;
import unnamed.RecordListActivity;
import unnamed.ActionListener;
import unnamed.Logger2;
import unnamed.AdBannerController;
import unnamed.Scheduler;
import unnamed.BarcodeMapper;
import unnamed.SubscribeTask;
import unnamed.HistoryActivityTask;
import unnamed.ResultSupplier;
import unnamed.QueryCallable;
import unnamed.ComponentResolver;
import unnamed.AppUtils;
import unnamed.DatabaseUtils;
import unnamed.QueryBuilder;
import unnamed.HistoryManager;
import unnamed.ThreadScheduler;
import unnamed.ResultOperator;
import unnamed.FileProviderHelper;
import unnamed.BarcodeRecord;
import unnamed.MapOperator;
import unnamed.ThemeUtil;
import unnamed.Preconditions;
import unnamed.DispatchAdapter;
import unnamed.ClickActionHandler;
import unnamed.Source;
import unnamed.BarcodeEncoder;
import unnamed.Schedulers;
import unnamed.ResultObserver;
import unnamed.SettingsModel;
import unnamed.ContentType;
import unnamed.DatabaseHelper;
import unnamed.RunnableDisposable;
import unnamed.ResultBitmapLoader;
import unnamed.ScanResultFilter;
import unnamed.QueryManager;
import unnamed.AppSchedulers;
import unnamed.HistoryView;
import unnamed.Stream;
import unnamed.AppHolder;
import unnamed.DisposableContainer;

public class Qr2HistoryActivity extends RecordListActivity
    implements HistoryView, PopupMenu.OnMenuItemClickListener
{

    // Maps a filter index to its content type.
    public static unnamed.ContentType toBarcodeType(int i)
    {
        // Only indices 1 to 11 map to a type; for example 4 gives WIFI. Any other value, including
        // 0 and -1, throws IllegalStateException, so runSearch handles 0 and -1 in its own
        // branches before it calls this.
        switch(i)
        {
        default:
            throw new IllegalStateException("no value");

        case 1:
            return unnamed.ContentType.URL;

        case 2:
            return unnamed.ContentType.TEXT;

        case 3:
            return unnamed.ContentType.PRODUCT;

        case 4:
            return unnamed.ContentType.WIFI;

        case 5:
            return unnamed.ContentType.CONTACT_INFO;

        case 6:
            return unnamed.ContentType.EMAIL;

        case 7:
            return unnamed.ContentType.PHONE;

        case 8:
            return unnamed.ContentType.SMS;

        case 9:
            return unnamed.ContentType.CALENDAR_EVENT;

        case 10:
            return unnamed.ContentType.GEO;

        case 11:
            return unnamed.ContentType.ISBN;
        }
    }

    /**
     * Request code 1 is the CSV import chooser started from onMenuItemClick, and request code 2 is
     * a document picked for writing the CSV. Both paths reach the activity and its data through
     * the presenter built in onCreate.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        unnamed.ComponentResolver componentresolver = presenter;
        Qr2HistoryActivity qr2historyactivity = (Qr2HistoryActivity)componentresolver.activity;
        // The import path checks only that the returned intent carries a data URI and does not
        // look at resultCode.
        if(requestCode == 1) {
            if(intent != null && intent.getData() != null)
            {
                // Reuse the shared progress dialog only if it belongs to this activity
                Dialog dialog = DatabaseUtils.progressDialog;
                if(dialog == null)
                {
                    DatabaseUtils.progressDialog = new ProgressDialog(qr2historyactivity);
                } else
                if(dialog.getContext() != qr2historyactivity)
                {
                    // The flag is cleared before the old dialog is dismissed, and any exception
                    // from dismiss is ignored, so a dialog built on another context never blocks
                    // the import.
                    DatabaseUtils.progressShowing = false;
                    Dialog oldDialog = DatabaseUtils.progressDialog;
                    if(oldDialog != null)
                    {
                        try
                        {
                            oldDialog.dismiss();
                        }
                        catch(Exception exception)
                        {
                        }
                    }
                    DatabaseUtils.progressDialog = new ProgressDialog(qr2historyactivity);
                }
                // The flag is set before the task is posted, and HistoryActivityTask mode 3 then
                // runs on the main looper 150 ms later.
                DatabaseUtils.progressShowing = true;
                Handler handler = new Handler(Looper.getMainLooper());
                unnamed.HistoryActivityTask activitytask = new unnamed.HistoryActivityTask(qr2historyactivity, 3);
                handler.postDelayed(activitytask, 150L);
                // The import chain runs ResultBitmapLoader mode 2 with the intent on the io
                // scheduler, then mode 3, then switches to the app scheduler and finishes with
                // mode 4. Its subscription goes into the presenter's disposables container, so
                // disposing that container stops an import that is still running.
                unnamed.DisposableContainer disposablecontainer = (unnamed.DisposableContainer)componentresolver.disposables;
                unnamed.ResultBitmapLoader loader = new unnamed.ResultBitmapLoader(2, componentresolver, intent);
                unnamed.Stream source = (new unnamed.ResultOperator(loader, 2)).subscribeOn(unnamed.Schedulers.io);
                unnamed.ResultBitmapLoader saveRecords = new unnamed.ResultBitmapLoader(3, componentresolver, null);
                unnamed.ResultOperator saved = new unnamed.ResultOperator(source, saveRecords, 1);
                unnamed.ThreadScheduler scheduler = unnamed.AppSchedulers.get();
                unnamed.ScanResultSource scanresultsource = new unnamed.ScanResultSource(saved, scheduler, 0);
                unnamed.ResultBitmapLoader importDone = new unnamed.ResultBitmapLoader(4, componentresolver, null);
                unnamed.Scheduler defaultScheduler = unnamed.BarcodeEncoder.DEFAULT;
                unnamed.SubscribeTask subscribetask = new unnamed.SubscribeTask(scanresultsource, importDone, defaultScheduler);
                unnamed.ScanResultFilter scanresultfilter = new unnamed.ScanResultFilter(subscribetask, 3);
                disposablecontainer.add(scanresultfilter.build());
                return;
            }
        } else
        if(requestCode == 2)
        {
            // A cancelled or failed pick writes nothing.
            if(resultCode == RESULT_OK)
            {
                android.net.Uri uri = intent.getData();
                if(uri == null)
                    return;
                // The rows written are those the adapter holds at this moment, reached through the
                // activity stored in the DiffCallback, so the file matches the list as currently
                // loaded.
                ArrayList list = ((Qr2HistoryActivity)((unnamed.DiffCallback)componentresolver.diffCallback).activity).adapter.getItems();
                DateFormat dateformat = componentresolver.dateFormat;
                try
                {
                    // The URI is opened in write mode. If the resolver returns no descriptor,
                    // nothing is written and no message is shown.
                    ParcelFileDescriptor parcelfiledescriptor = qr2historyactivity.getContentResolver().openFileDescriptor(uri, "w");
                    if(parcelfiledescriptor != null)
                    {
                        // Closing the stream (writeCsv does) closes the descriptor too.
                        FileOutputStream outputstream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelfiledescriptor);
                        unnamed.ThemeUtil.writeCsv(new OutputStreamWriter(outputstream), list, dateformat);
                        return;
                    }
                }
                catch(IOException ioexception)
                {
                    // Write failures are logged and shown as an error.
                    ioexception.printStackTrace();
                    // Only an IOException reaches this handler; the user sees a short error toast
                    // and the trace is printed.
                    DatabaseUtils.showMessage(qr2historyactivity, R.string.error, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The presenter is built from the inherited date format and disposables container, and
        // later callbacks cast its activity back to this class.
        unnamed.DiffCallback diffCallback = new unnamed.DiffCallback(this, 12);
        presenter = new unnamed.ComponentResolver(this, dateFormat, disposables, diffCallback);

        // searchField must be assigned before searchWithInputText runs below, because the search
        // reads its current text.
        searchField = findViewById(R.id.edtSearch);
        searchField.setHint(getString(R.string.search) + " " + getString(R.string.history));
        // HistoryActivityTask mode 2 runs after the field has been attached and laid out, because
        // it is posted to the view.
        searchField.post(new unnamed.HistoryActivityTask(this, 2));

        btnFilter = (ImageView)findViewById(R.id.btnFilter);
        btnFilter.setOnClickListener(new unnamed.ActionListener(this, 1));

        // A state list picks the first entry that matches. The selected state therefore gets the
        // accent colour, and the empty state set, which matches every state, supplies the
        // colorOnPrimary fallback, so the order of the two entries matters.
        ColorStateList colorstatelist = new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_selected},
                        new int[0]
                }, new int[] {
                        unnamed.ThemeUtil.resolveColor(this, R.attr.colorAccent),
                        unnamed.ThemeUtil.resolveColor(this, R.attr.colorOnPrimary)
                });
        btnFilter.setImageTintList(colorstatelist);

        btnDeleteAll = (Button)findViewById(R.id.btnDeleteAll);
        btnDeleteAll.setOnClickListener(new unnamed.ActionListener(this, 2));

        View view = findViewById(R.id.btnMore);
        unnamed.ClickActionHandler clickactionhandler = new unnamed.ClickActionHandler(6, this, view);
        view.setOnClickListener(clickactionhandler);

        searchWithInputText();

        // After recreation the framework restores a fragment tagged "filter". It is removed here,
        // so a restored filter fragment is not shown again.
        if (bundle != null)
        {
            FragmentManager fragmentmanager = getFragmentManager();
            Fragment fragment = fragmentmanager.findFragmentByTag("filter");
            if (fragment != null)
            {
                fragmentmanager.beginTransaction().remove(fragment).commit();
            }
        }
        Context context = getApplicationContext();
        SettingsModel settingsmodel = new SettingsModel(context);
        // adContainer and adBanner stay null when the settings turn ads off, and every lifecycle
        // method checks adBanner for null before using it.
        if (settingsmodel.shouldShowAds()) {
            adContainer = (FrameLayout)findViewById(R.id.adContainer);
            // The container starts hidden.
            adContainer.setVisibility(View.GONE);
            adBanner = new AdBannerController(this,
                    settingsmodel, getString(R.string.ads_unit_id_history_banner),
                    getResources().getDimensionPixelSize(R.dimen.line),
                    adContainer, new SettingsModel((Object) this));
            adBanner.load();
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The banner only exists when ads were enabled in onCreate.
        if (adBanner != null)
        {
            adBanner.destroy();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        // Export writes the adapter's current rows to cache/images/qr_easy_scanner_history.csv,
        // replacing the previous file of that name. It then shares the file through a content URI
        // whose FileProvider authority is the package name.
        if (menuitem.getItemId() == R.id.menuExportCsv) {
            unnamed.ComponentResolver componentresolver = presenter;
            Qr2HistoryActivity qr2historyactivity = (Qr2HistoryActivity)(componentresolver.activity);

            unnamed.DiffCallback callback = (unnamed.DiffCallback)componentresolver.diffCallback;
            ArrayList list = ((Qr2HistoryActivity) callback.activity).adapter.getItems();
            DateFormat dateformat = componentresolver.dateFormat;

            File dir = new File(qr2historyactivity.getCacheDir(), "images");
            Uri uri;
            try {
                // The result of mkdir is not checked. If the directory cannot be created, the
                // FileWriter throws an IOException, uri ends up null and the error toast below is
                // shown.
                if(!dir.exists())
                    dir.mkdir();
                File file = new File(dir, "qr_easy_scanner_history.csv");
                ThemeUtil.writeCsv(new FileWriter(file), list, dateformat);
                uri = FileProviderHelper.getUriForFile(qr2historyactivity, qr2historyactivity.getPackageName(), file);
            }
            catch(IOException ioexception)
            {
                Logger2.printError(ioexception, "Error saving image to cache dir");
                uri = null;
            }
            if(uri != null)
            {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("text/csv");
                    // Lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // NEW_TASK is added because the start goes through the activity taken from the
                    // presenter rather than through this.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    qr2historyactivity.startActivity(intent);
                }
                catch(ActivityNotFoundException activitynotfoundexception)
                {
                    // When no app can take the share intent, WRITE_EXTERNAL_STORAGE is requested
                    // with code 44, and retryExport runs at once only when the helper returns
                    // true. Otherwise the outcome comes back through onRequestPermissionsResult.
                    if(AppUtils.requestPermissionsIfNeeded(qr2historyactivity, new String [] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 44))
                        componentresolver.retryExport();
                }
            } else {
                DatabaseUtils.showMessage((Qr2HistoryActivity)componentresolver.activity, R.string.error, Toast.LENGTH_SHORT);
            }
        } else if(menuitem.getItemId() == R.id.menuImportCsv)
        {
            // Import asks for any openable text document, and the chooser's result comes back to
            // onActivityResult under request code 1.
            Qr2HistoryActivity qr2historyactivity1 = (Qr2HistoryActivity)presenter.activity;
            Intent intent1 = new Intent("android.intent.action.GET_CONTENT");
            intent1.addCategory("android.intent.category.OPENABLE");
            intent1.setType("text/*");
            Intent intent2 = Intent.createChooser(intent1, "Import QR Easy CSV");
            qr2historyactivity1.startActivityForResult(intent2, 1);
        }
        // True is returned for every menu item, including items that match neither branch.
        return true;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // The ad view is paused directly, while onResume resumes the ad through the controller.
        if (adBanner != null)
            adBanner.adView.pause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is handed to the helper together with HistoryActivityTask mode 1
        // and NoOpCallback mode 3 as its two callbacks.
        AppUtils.handlePermissionResult(this, requestCode, permissions, grantResults,
                new unnamed.HistoryActivityTask(this, 1),
                new unnamed.NoOpCallback(3));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The screen name "history" is logged on every resume, including a return from the import
        // chooser or the share sheet.
        unnamed.HistoryManager.getInstance().tracker.logScreen("history");
        if (adBanner != null)
            adBanner.resume();
    }

    @Override
    public final int getLayoutResId()
    {
        return R.layout.qr2_history_activity;
    }

    @Override
    public final void onLoadingChanged(boolean flag)
    {
        super.onLoadingChanged(flag);
        // The loading flag is passed on together with the delete-all button, so that button
        // follows the loading state.
        unnamed.Preconditions.setEnabled(flag, btnDeleteAll);
    }

    @Override
    public final void onItemAdded(unnamed.BarcodeRecord barcoderecord)
    {
        // Adding or changing a record only refreshes the empty-state views. onDataChanged is the
        // callback that runs the search again.
        updateEmptyState();
    }

    @Override
    public final void onItemChanged(unnamed.BarcodeRecord barcoderecord, int i)
    {
        updateEmptyState();
    }

    @Override
    public final void onDataChanged()
    {
        // The search runs again with whatever text is in the field, under the current filterType.
        searchWithInputText();
    }

    /**
     * The no-data view is inflated from its ViewStub the first time the list is empty, and its
     * scan button listener is attached only at that moment. Later calls only toggle its
     * visibility. When the list has items and the stub was never inflated, only the list and the
     * button change.
     */
    public final void updateEmptyState()
    {
        // An empty list hides the list and the delete-all button and shows the no-data view.
        if (adapter.getItemCount() <= 0)
        {
            recyclerView.setVisibility(View.GONE);
            btnDeleteAll.setVisibility(View.GONE);
            if (noDataView == null)
            {
                ViewStub viewstub = (ViewStub)findViewById(R.id.vsNoData);
                noDataView = viewstub.inflate();
                noDataView.findViewById(R.id.btnScan).setOnClickListener(new unnamed.ActionListener(this, 0));
            }
            noDataView.setVisibility(View.VISIBLE);
        } else
        {
            recyclerView.setVisibility(View.VISIBLE);
            btnDeleteAll.setVisibility(View.VISIBLE);
            if (noDataView != null)
            {
                noDataView.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * The filter chooses the query. 0 runs queryManager.query with true; -1, the starting value,
     * zips queryAll with query(false). Any other value is treated as a content type and goes
     * through toBarcodeType, so only 1 to 11 work. Every branch then runs on the io scheduler and
     * delivers to this activity.
     */
    public final void runSearch(String query) {
        int filter = filterType;
        unnamed.Source source;
        if (filter == DEFAULT_FILTER) {
            unnamed.Source querySource = queryManager.query(query, true);
            unnamed.TaskDispatcher dispatcher = new unnamed.TaskDispatcher(17);
            source = new unnamed.ObservableChain(querySource, dispatcher, 1);
        } else if (filter == -1) {
            source = unnamed.Source.zip(queryManager.queryAll(query), queryManager.query(query, false), new unnamed.TaskDispatcher(18));
        } else {
            // Entries of the selected content type
            unnamed.QueryManager manager = queryManager;
            // The filter becomes a one-element list, so the loop below adds exactly one integer
            // code, taken from AppUtils.mapOrdinal.
            Iterable iterable = Collections.singletonList(toBarcodeType(filter));
            unnamed.DatabaseHelper helper = manager.databaseHelper;
            // The query is normalized before it is passed to QueryBuilder, and QueryBuilder
            // receives the helper, the type codes and the pattern.
            String pattern = unnamed.QueryManager.normalizeQuery(query);
            ArrayList typeCodes = new ArrayList<>();
            for (unnamed.ContentType type : (Iterable<unnamed.ContentType>) iterable) {
                typeCodes.add(Integer.valueOf(AppUtils.mapOrdinal(type)));
            }
            unnamed.QueryBuilder builder = new unnamed.QueryBuilder(helper, typeCodes, pattern, 0);
            unnamed.ResultOperator operator = new unnamed.ResultOperator(builder, 2);
            unnamed.BarcodeMapper mapper = helper.mapper;
            unnamed.DispatchAdapter dispatchAdapter = new unnamed.DispatchAdapter(mapper, 1);
            unnamed.ObservableChain mapped = new unnamed.ObservableChain(operator, dispatchAdapter, 1);
            unnamed.MapOperator mapOperator = new unnamed.MapOperator(manager, 0);
            unnamed.ObservableChain typeSource = new unnamed.ObservableChain(mapped, mapOperator, 0);

            // Text matches restricted to the selected content type
            unnamed.QueryManager textManager = queryManager;
            List types = Collections.singletonList(toBarcodeType(filterType));
            unnamed.Source textSource;
            // With an empty query the text side is a no-argument ResultOperator, so the zip below
            // still has two sources. Only a non-empty query runs the QueryCallable mode 4 text
            // search, which ResultSupplier then narrows to the chosen type.
            if (query.isEmpty()) {
                unnamed.AppHolder.requireNonNull(Collections.EMPTY_LIST, "value is null");
                textSource = new unnamed.ResultOperator();
            } else {
                unnamed.DatabaseHelper textHelper = textManager.databaseHelper;
                String textPattern = unnamed.QueryManager.normalizeQuery(query);
                unnamed.QueryCallable callable = new unnamed.QueryCallable(textHelper, textPattern, 4);
                unnamed.ResultOperator textOperator = new unnamed.ResultOperator(callable, 2);
                unnamed.ResultSupplier supplier = new unnamed.ResultSupplier(3, textHelper, types);
                unnamed.ObservableChain filtered = new unnamed.ObservableChain(textOperator, supplier, 1);
                unnamed.BarcodeMapper textMapper = textHelper.mapper;
                unnamed.DispatchAdapter textDispatchAdapter = new unnamed.DispatchAdapter(textMapper, 1);
                unnamed.ObservableChain textMapped = new unnamed.ObservableChain(filtered, textDispatchAdapter, 1);
                unnamed.MapOperator textMapOperator = new unnamed.MapOperator(textManager, 0);
                textSource = new unnamed.ObservableChain(textMapped, textMapOperator, 0);
            }
            // The two sides are combined with the same TaskDispatcher mode 18 as the -1 branch.
            source = unnamed.Source.zip(typeSource, textSource, new unnamed.TaskDispatcher(18));
        }
        // The query is subscribed on the io scheduler and observed on the app scheduler.
        // ResultConverter modes 1 and 2 then call back into this activity with the outcome.
        unnamed.Stream subscribeOnSource = source.subscribeOn(unnamed.Schedulers.io);
        unnamed.ThreadScheduler mainScheduler = unnamed.AppSchedulers.get();
        unnamed.Stream observeOnSource = new unnamed.Stream(subscribeOnSource, mainScheduler, 0);
        unnamed.ResultObserver onNextObserver = new unnamed.ResultObserver(observeOnSource, new unnamed.ResultConverter(this, 1), 1);
        unnamed.ResultObserver onErrorObserver = new unnamed.ResultObserver(onNextObserver, new unnamed.ResultConverter(this, 2), 0);
        unnamed.ScanResultFilter scanResultFilter = new unnamed.ScanResultFilter(onErrorObserver, 2);
        unnamed.RunnableDisposable runnableDisposable = new unnamed.ScanResultFilter(scanResultFilter, 3).build();
        // Each search adds a new subscription to the activity's container; the previous search
        // is stopped, so a slower older query cannot overwrite newer results.
        if (searchDisposable != null)
            searchDisposable.dispose();
        searchDisposable = runnableDisposable;
        disposables.add(runnableDisposable);
    }

    public final void searchWithInputText() {
        String text = searchField.getText().toString();
        runSearch(text);
    }

    /**
     * A filterType equal to this value selects the query(query, true) branch in runSearch.
     */
    public static final int DEFAULT_FILTER = 0;
    /**
     * Starts at -1, so the first search zips every record with the text matches. Values other than
     * 0, -1 and 1 to 11 make runSearch throw.
     */
    public int filterType = -1;
    public unnamed.ComponentResolver presenter;
    /**
     * Holds only the latest search subscription, and it is disposed when the next search starts.
     */
    public unnamed.RunnableDisposable searchDisposable;
    public android.widget.EditText searchField;
    public android.widget.ImageView btnFilter;
    public android.widget.Button btnDeleteAll;
    /**
     * Stays null until the list is first found empty.
     */
    public android.view.View noDataView;
    /**
     * Null when ads are disabled, which is why onPause, onResume and onDestroy check it.
     */
    public unnamed.AdBannerController adBanner;
    public android.widget.FrameLayout adContainer;
}
