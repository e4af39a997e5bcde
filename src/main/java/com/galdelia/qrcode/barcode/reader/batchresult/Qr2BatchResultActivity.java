/*
 * Shows the barcode values passed in the "ARG_BARCODE_LIST" extra. The user can switch between two
 * adapters, and the records are loaded in the background and delivered on the main thread. Insert
 * and remove callbacks keep barcodeList in step with the on-screen list. finish() returns the
 * current list as the activity result.
 */
package com.galdelia.qrcode.barcode.reader.batchresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import java.util.ArrayList;

import unnamed.BackgroundSchedulers;
import unnamed.BarcodeMapper;
import unnamed.BarcodeRecord;
import unnamed.BatchResultConsumer;
import unnamed.ClickHandler;
import unnamed.DatabaseHelper;
import unnamed.DispatchAdapter;
import unnamed.RecordListActivity;
import unnamed.MainScheduler;
import unnamed.MainThreadSchedulers;
import unnamed.ObservableChain;
import unnamed.ResultBitmapLoader;
import unnamed.ResultChain;
import unnamed.ResultConverter;
import unnamed.ResultItem;
import unnamed.ResultOperator;
import unnamed.ResultStore;
import unnamed.ResultViewModel;
import unnamed.RunnableDisposable;
import unnamed.ScanResultFilter;
import unnamed.ScreenComponent;
import unnamed.SubscribeChain;
import unnamed.Callback2;
import unnamed.TextAdapter;

public class Qr2BatchResultActivity extends RecordListActivity {
    /**
     * Filled from the intent, then changed by onItemRemoved and onItemInserted; finish() returns
     * its contents.
     */
    public ArrayList barcodeList;
    public TextAdapter textAdapter;
    public ImageView switchModeView;
    public TextView titleView;
    public boolean normalListMode = true;
    public static final int RESULT_CANCELED_CODE = Activity.RESULT_CANCELED;


    @Override
    public final int getLayoutResId() {
        return R.layout.qr2_batch_result_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        barcodeList = intent.getStringArrayListExtra("ARG_BARCODE_LIST");
        // An empty list still finishes with RESULT_OK and an empty extra, because finish() only
        // checks for null; a null list gives RESULT_CANCELED.
        if (barcodeList == null || barcodeList.isEmpty()){
            finish();
            return;
        }
        textAdapter = new TextAdapter(this, new BatchResultConsumer(this, 0));
        titleView = (TextView)findViewById(R.id.tvTitle);
        switchModeView = (ImageView)findViewById(R.id.ivSwitchMode);
        switchModeView.setOnClickListener(new ClickHandler(this, 0));
        findViewById(R.id.ivShare).setOnClickListener(new ClickHandler(this, 1));
        int size = barcodeList.size();
        // The title uses the number of values passed in. For example, 3 values format the string
        // with 3.
        titleView.setText(getString(R.string.code_count_format, size));
        // Defaults to true on first launch; after recreation the saved flag is used, falling back
        // to true if it is absent.
        normalListMode = savedInstanceState == null || savedInstanceState.getBoolean("IS_NORMAL_LIST", true);
        // Must run after switchModeView is looked up, because updateListView sets its image.
        updateListView();
        ScreenComponent component = this.component;
        DatabaseHelper callbacks = component.helper;
        // The loader works on barcodeList, runs on the io scheduler, and is observed on the main
        // thread before reaching the two consumers.
        ResultBitmapLoader loader = new ResultBitmapLoader(1, callbacks, barcodeList);
        ResultOperator operator = new ResultOperator(loader, 2);
        BarcodeMapper mapper = callbacks.mapper;
        DispatchAdapter dispatchAdapter = new DispatchAdapter(mapper, 1);
        ObservableChain observableChain = new ObservableChain(operator, dispatchAdapter, 1);
        ResultConverter converter = new ResultConverter(component, 0);
        SubscribeChain subscribeChain = new ObservableChain(observableChain, converter, 0).subscribeOn(BackgroundSchedulers.io);
        MainScheduler mainScheduler = MainThreadSchedulers.mainThread();
        SubscribeChain chain = new SubscribeChain(subscribeChain, mainScheduler, 0);
        BatchResultConsumer consumer = new BatchResultConsumer(this, 1);
        ResultChain resultChain = new ResultChain(chain, consumer, 1);
        BatchResultConsumer errorConsumer = new BatchResultConsumer(this, 2);
        ResultChain resultChain2 = new ResultChain(resultChain, errorConsumer, 0);
        ScanResultFilter filter = new ScanResultFilter(resultChain2, 2);
        RunnableDisposable runnableDisposable = new ScanResultFilter(filter, 3).subscribe();
        // The subscription is added to the shared disposables.
        disposables.add(runnableDisposable);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_NORMAL_LIST", normalListMode);
    }

    @Override
    public final void finish() {
        if(barcodeList != null) {
            Intent intent = new Intent();
            // A copy is returned, so later changes to barcodeList do not change the result extra.
            intent.putStringArrayListExtra("ARG_BARCODE_LIST", new ArrayList<String>(barcodeList));
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED_CODE);
        }
        super.finish();
    }

    @Override
    public final void onItemRemoved(BarcodeRecord barcode) {
        if(barcodeList != null) {
            // ArrayList.remove(Object) drops only the first equal value, so one duplicate value
            // removes one entry.
            barcodeList.remove(barcode.barcode.value);
        }
        // The index is looked up in the text adapter, and the removal is submitted with the same
        // callback type used for inserts.
        int index = textAdapter.indexOf(barcode);
        textAdapter.removeItem(index, new Callback2(this, 9));
    }

    @Override
    public final void onItemInserted(BarcodeRecord barcode, int index) {
        if(barcodeList != null) {
            barcodeList.add(barcode.barcode.value);
        }
        ResultViewModel viewModel = textAdapter;
        Callback2 callback = new Callback2(this, 9);
        ResultItem resultItem = new ResultItem(barcode, viewModel.itemConfig);
        ResultStore store = viewModel.store;
        // A new list is built and submitted, so store.items itself is never changed in place.
        ArrayList items = new ArrayList<>(store.items);
        items.add(index, resultItem);
        store.submitList(items, callback);
    }

    @Override
    public final void onDataCleared() {
    }

    public final void updateTitle() {
        // When no items remain, the activity finishes and returns the now-empty list.
        if(adapter.getItemCount() <= 0){
            finish();
        } else {
            int count = adapter.getItemCount();
            titleView.setText(getString(R.string.code_count_format, count));
        }
    }

    public final void updateListView() {
        // Normal mode shows adapter and the badge, text mode shows textAdapter and hides
        // the badge.
        if(normalListMode){
            recyclerView.setAdapter(adapter);
            switchModeView.setImageResource(R.drawable.ic_barcode);
            // badgeView may be null, so both branches check it before changing visibility.
            if(badgeView != null) {
                badgeView.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setAdapter(textAdapter);
            switchModeView.setImageResource(R.drawable.ic_text);
            if(badgeView != null) {
                badgeView.setVisibility(View.GONE);
            }
        }
    }
}
