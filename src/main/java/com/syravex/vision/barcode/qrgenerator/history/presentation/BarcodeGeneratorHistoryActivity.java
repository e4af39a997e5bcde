/*
 * Shows the generator history in a list, switching between the list with its delete button and an
 * empty-state view. onCreate binds the views, attaches ClickHandler instances to the back and
 * delete buttons, and tints the delete icon by selected state. It then builds a presenter and a
 * loading pipeline over the database's imageDao. The pipeline is passed SchedulerHolder.background
 * through subscribeOn and delivers through a ScheduledSubscriber bound to Schedulers.mainThread(),
 * with results going to an InitCallback on this activity. The subscriber is kept in disposables,
 * which onDestroy clears. updateEmptyState chooses which views show from an item count.
 */
package com.syravex.vision.barcode.qrgenerator.history.presentation;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;

import unnamed.BaseActivity;
import unnamed.CallbackSubscriber;
import unnamed.ClickHandler;
import unnamed.DatabaseHelper;
import unnamed.DisposableBag;
import unnamed.EventFormatter;
import unnamed.HistoryAdapter;
import unnamed.HistoryView;
import unnamed.InitCallback;
import unnamed.InsetsListener;
import unnamed.Mapper;
import unnamed.Pipeline;
import unnamed.QrAppDao;
import unnamed.ResultOperator;
import unnamed.ScannerHelper;
import unnamed.ScheduledSubscriber;
import unnamed.Scheduler;
import unnamed.SchedulerHolder;
import unnamed.Schedulers;
import unnamed.Stage;
import unnamed.TaskDispatcher;
import unnamed.ThemeUtil;

/**
 * QR Generator history activity
 */
public class BarcodeGeneratorHistoryActivity extends BaseActivity implements HistoryView {

    public HistoryAdapter adapter;
    public ScannerHelper presenter;
    public final DisposableBag disposables = new DisposableBag(0);
    public ImageView deleteView;
    public ListView listView;
    public View noDataView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_generator_history_activity);
        deleteView = findViewById(R.id.ivDelete);
        listView = findViewById(R.id.list);
        noDataView = findViewById(R.id.noDataView);
        findViewById(R.id.ivBack).setOnClickListener(new ClickHandler(this, 0));
        adapter = new HistoryAdapter(this, this);
        listView.setAdapter(adapter);
        // Two-state tint list where the first matching entry wins: the accent color applies while
        // the delete icon is selected and colorOnPrimary otherwise. The empty state set matches
        // every state, so it must stay last.
        deleteView.setImageTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{ThemeUtil.resolveColor(this, R.attr.colorAccent),
                        ThemeUtil.resolveColor(this, R.attr.colorOnPrimary)}));
        deleteView.setOnClickListener(new ClickHandler(this, 1));
        listView.setOnApplyWindowInsetsListener(new InsetsListener(this, 0));
        // The same dao backs both the list loader and the presenter.
        QrAppDao dao = Qr2AppDatabase.instance.imageDao();
        DatabaseHelper loadAll = new DatabaseHelper(dao, 10);
        presenter = new ScannerHelper(dao, 18);
        // The load starts from this trigger; the Mapper below runs the query.
        TaskDispatcher dispatcher = new TaskDispatcher(1);
        Stage stage = new Stage(dispatcher, 2);
        Mapper mapper = new Mapper(loadAll);
        Pipeline pipeline = new ResultOperator(stage, mapper, 1).subscribeOn(SchedulerHolder.background);
        Scheduler mainThread = Schedulers.mainThread();
        InitCallback onResult = new InitCallback(this, 0);
        Mapper onError = new Mapper(15);
        CallbackSubscriber subscriber = new CallbackSubscriber(2, onResult, onError);
        // subscribe, wrapping unexpected failures into a NullPointerException
        try {
            pipeline.subscribeActual(new ScheduledSubscriber(subscriber, mainThread, 1));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Runs before the wrapping, so anything throwIfFatal throws escapes as itself rather
            // than inside the NullPointerException.
            EventFormatter.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        // Added only after subscribeActual returns normally; if subscribing threw, nothing is
        // tracked for onDestroy to clear.
        disposables.add(subscriber);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the bag that holds the load subscriber added in onCreate.
        disposables.clear();
    }

    /**
     * Zero or a negative count is treated as empty, which hides the list and delete button with
     * GONE and shows noDataView. Any positive count does the reverse. For example, items = 0
     * leaves only noDataView visible.
     */
    public final void updateEmptyState(int items) {
        if (items <= 0) {
            listView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }
}
