/*
 * Shows the menu of generator types, binding each option view to an ActivityClickListener whose
 * integer picks the action. Each time the activity resumes, it queries the history database on the
 * IO scheduler, hands results to the main thread and updates the recent-history views through
 * HistoryUpdater. The subscription is kept in a field and disposed in onPause. Every focus change
 * posts a Callback2 to the main thread.
 */
package com.galdelia.qrcode.barcode.reader.generator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;

import unnamed.ActivityClickListener;
import unnamed.BarcodeEncoder;
import unnamed.ConfigBuilder;
import unnamed.DatabaseHelper;
import unnamed.DisposableHelper;
import unnamed.DispatchAdapter;
import unnamed.ErrorHandler;
import unnamed.EventFormatter;
import unnamed.FilterOperator;
import unnamed.HistoryQuery;
import unnamed.HistoryUpdater;
import unnamed.InitCallback;
import unnamed.CallableMaybe;
import unnamed.MainSchedulers;
import unnamed.ResultFlow;
import unnamed.SafeObserver;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.SubscriptionHandle;
import unnamed.TaskPipeline;
import unnamed.Callback2;
import unnamed.TextSink;

public class Qr2GeneratorListActivity extends TextSink {
    public static final int REQUEST_NONE = 0;

    /**
     * Replaced on each onResume and disposed in onPause, so a query started while visible stops
     * delivering after the activity pauses.
     */
    public SubscriptionHandle subscription;

    public TextView clipboardText;

    public View viewAllHistoryButton;

    public InitCallback historyRepository;

    public View historyLayout;

    public TextView recentHistoryText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr2_generator_activity);

        Qr2AppDatabase db = Qr2AppDatabase.instance;
        // onResume casts this helper's target to a DatabaseHelper to build the history query.
        this.historyRepository = new InitCallback(db.imageDao(), 10);

        this.historyLayout = findViewById(R.id.llHistory);

        this.viewAllHistoryButton = historyLayout.findViewById(R.id.btnViewAllHistory);

        this.recentHistoryText = historyLayout.findViewById(R.id.tvRecentHistoryContent);

        View backView = findViewById(R.id.ivBack);
        // The integer given to each ActivityClickListener selects its action; the values 0 to 10
        // are each used once across the eleven views here.
        backView.setOnClickListener(new ActivityClickListener(this, 3));

        clipboardText = findViewById(R.id.tvClipboard);
        clipboardText.setOnClickListener(new ActivityClickListener(this, 4));

        View urlView = findViewById(R.id.tvUrl);
        urlView.setOnClickListener(new ActivityClickListener(this, 5));

        View textView = findViewById(R.id.tvText);
        textView.setOnClickListener(new ActivityClickListener(this, 6));

        View contactView = findViewById(R.id.tvContact);
        contactView.setOnClickListener(new ActivityClickListener(this, 7));

        View wifiView = findViewById(R.id.tvWifi);
        wifiView.setOnClickListener(new ActivityClickListener(this, 8));

        View eventView = findViewById(R.id.tvEvent);
        eventView.setOnClickListener(new ActivityClickListener(this, 9));

        View phoneView = findViewById(R.id.tvPhone);
        phoneView.setOnClickListener(new ActivityClickListener(this, 10));

        View emailView = findViewById(R.id.tvEmail);
        emailView.setOnClickListener(new ActivityClickListener(this, 0));

        View smsView = findViewById(R.id.tvSms);
        smsView.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public final boolean isBackEnabled() {
        // Returns false, overriding the TextSink base to switch its back handling off for this
        // screen.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        InitCallback repo = this.historyRepository;

        DatabaseHelper dbHelper = (DatabaseHelper) repo.target;
        HistoryQuery historyQuery = new HistoryQuery(dbHelper, 0);

        CallableMaybe mapper = new CallableMaybe(historyQuery);

        DispatchAdapter dispatchAdapter = new DispatchAdapter(repo, 13);

        // subscribeOn(Schedulers.IO) runs the database read off the main thread. The ResultFlow
        // below moves delivery to the main-thread scheduler, which the view updates need.
        ResultFlow source = new FilterOperator(mapper, dispatchAdapter, 0).subscribeOn(Schedulers.IO);

        Scheduler mainThread = MainSchedulers.mainThread();
        ResultFlow observable = new ResultFlow(source, mainThread, 0);

        HistoryUpdater emptyHandler = new HistoryUpdater(this);
        ConfigBuilder successConsumer = BarcodeEncoder.ON_NEXT;
        ErrorHandler throwableConsumer = BarcodeEncoder.ON_ERROR;

        // Two TaskPipeline layers: the inner one pairs BarcodeEncoder.ON_NEXT with a
        // HistoryUpdater, and the outer one adds a second HistoryUpdater with the shared error
        // handler.
        TaskPipeline taskPipeline = new TaskPipeline(observable, successConsumer, emptyHandler);
        HistoryUpdater valueHandler = new HistoryUpdater(this);
        TaskPipeline pipeline = new TaskPipeline(taskPipeline, valueHandler, throwableConsumer);

        SubscriptionHandle disposableHelper = new SubscriptionHandle(successConsumer);

        // A NullPointerException is rethrown unchanged. Any other failure is reported first, then
        // rethrown wrapped in a NullPointerException with the original as its cause.
        try {
            pipeline.subscribeActual(new SafeObserver(disposableHelper));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            EventFormatter.reportError(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

        // Stored only after subscribing succeeds; if subscribing throws, the field keeps its
        // earlier value.
        this.subscription = disposableHelper;
    }

    @Override
    public final void onPause() {
        super.onPause();
        SubscriptionHandle sub = this.subscription;
        if (sub != null) {
            // Null when onPause comes before any onResume has finished subscribing.
            DisposableHelper.dispose(sub);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Posts on every focus change, whether the window gains or loses focus.
        new Handler(Looper.getMainLooper()).post(
                new Callback2(this, 11)
        );
    }

}
