/*
 * Hosts one QR generator screen, swapping fragments into R.id.container by the integer "type"
 * extra. A text share sets the type to 9, shows the result fragment straight away and stores the
 * text in history through an asynchronous chain on the IO scheduler. Type 8 shows no fragment at
 * creation and instead posts a Callback2 when the window gains focus. The type and the
 * focusHandled flag are saved and restored across recreation, and onBackPressed uses the type to
 * choose between closing and returning to the editor. Activity and permission results are passed
 * on only to a visible result fragment.
 */
package com.galdelia.qrcode.barcode.reader.generator;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.Qr2AppDatabase;
import com.galdelia.qrcode.barcode.reader.R;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BarcodeEncoder;
import unnamed.BarcodeFormat2;
import unnamed.CallableTask;
import unnamed.ClickListener;
import unnamed.ContactQrFragment;
import unnamed.DatabaseHelper;
import unnamed.DispatchAdapter;
import unnamed.ErrorHandler;
import unnamed.EmailQrFragment;
import unnamed.EventQrFragment;
import unnamed.GeneratorCallbacks;
import unnamed.HistoryManager;
import unnamed.Logger2;
import unnamed.PhoneQrFragment;
import unnamed.RatingHost;
import unnamed.ResultMapper;
import unnamed.ResultOperator;
import unnamed.ResultSubscriber;
import unnamed.ScanResultFilter;
import unnamed.ScanResultSource;
import unnamed.ScannerHelper;
import unnamed.Schedulers;
import unnamed.SmsQrFragment;
import unnamed.TaskDispatcher;
import unnamed.Callback2;
import unnamed.TextQrFragment;
import unnamed.UrlQrFragment;
import unnamed.WifiQrFragment;

public class Qr2GeneratorActivity extends BaseActivity implements GeneratorCallbacks, RatingHost {
    
    /**
     * The same key serves as the launch extra read in onCreate and as the saved-state key.
     */
    private static final String EXTRA_TYPE = "type";

    /**
     * Gates the clipboard post in onWindowFocusChanged and is kept across recreation with the
     * type.
     */
    public boolean focusHandled = false;

    public int generatorType; // 0-7 for types, 8 for CLIPBOARD, 9 for SHARE

    public TextView titleView;

    public ImageView rightOptionView;

    public ScannerHelper historyRepository;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Qr2AppDatabase db = Qr2AppDatabase.instance;
        // saveHistory later reads this helper's target as a DatabaseHelper.
        this.historyRepository = new ScannerHelper(db.imageDao(), 18);

        setContentView(R.layout.activity_qr_code_genarator);

        // Default 1 matches no case, so it reaches the default branch and shows TextQrFragment.
        generatorType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        rightOptionView = findViewById(R.id.ivRightOption);
        titleView = findViewById(R.id.tvTitle);

        findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this, 10));

        // On recreation the fragment manager restores the shown fragment itself. Adding one again
        // would stack a duplicate. The share/clipboard type and the clipboard flag come back from
        // the saved state.
        if (bundle != null) {
            generatorType = bundle.getInt(EXTRA_TYPE, generatorType);
            focusHandled = bundle.getBoolean("focusHandled");
            return;
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        String sharedText = null;

        // Only text shares count: a type such as "text/plain" passes, and a share without
        // EXTRA_TEXT leaves sharedText null and falls through to the switch.
        if (Intent.ACTION_SEND.equals(action) && type != null && type.contains("text")) {
            sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        }

        if (sharedText != null) {
            // Type 9 makes onBackPressed close the activity from the result fragment instead of
            // popping back.
            this.generatorType = 9;
            showFragment(QrCodeResultFragment.instance(sharedText, BarcodeFormat2.QR_CODE));
            saveHistory(sharedText);
            return;
        }

        switch (generatorType) {
            case 0:
                showFragment(new UrlQrFragment());
                break;
            case 2:
                showFragment(new ContactQrFragment());
                break;
            case 3:
                showFragment(new WifiQrFragment());
                break;
            case 4:
                showFragment(new EventQrFragment());
                break;
            case 5:
                showFragment(new PhoneQrFragment());
                break;
            case 6:
                showFragment(new EmailQrFragment());
                break;
            case 7:
                showFragment(new SmsQrFragment());
                break;
            case 8:
                // clipboard content is handled once the window gains focus
                break;
            // Type 9 is meant to be set only internally, so an intent that asks for it without
            // shared text makes onCreate throw.
            case 9:
                throw new IllegalArgumentException("clip board | share action doesn't have a fragment");
            default:
                showFragment(new TextQrFragment());
                break;
        }
    }

    /**
     * Each fragment replaces the current one and is pushed on the back stack, so popBackStack
     * shows the previous one. Committing after state is saved throws IllegalStateException, which
     * is logged here; the fragment is then not shown.
     */
    public final void showFragment(Fragment fragment) {
        try {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, null)
                    .addToBackStack("bs")
                    .commit();
        } catch (IllegalStateException e) {
            Logger2.printError(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TYPE, generatorType);
        outState.putBoolean("focusHandled", focusHandled);
    }

    /**
     * Puts the type under "type", the key onCreate reads.
     */
    public static void launch(Context context, int generatorType) {
        Intent intent = new Intent(context, Qr2GeneratorActivity.class);
        intent.putExtra("type", generatorType);
        context.startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        HistoryManager.getInstance().analytics.logScreen("generator");
    }

    @Override
    public final boolean isRightOptionVisible() {
        return true;
    }

    @Override
    public final ImageView getRightOptionView() {
        return rightOptionView;
    }

    @Override
    public final void clearTitle() {
        titleView.setText("");
    }

    @Override
    public final void onBackPressed() {
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.container);
        if (currentFragment instanceof QrCodeResultFragment) {
            // The share and clipboard flows have no editor fragment to return to, so the activity
            // closes.
            if (generatorType == 9 || generatorType == 8) {
                finish();
            } else {
                // Popping shows the editor again, and the right option is restored as the done
                // button labelled "create".
                getFragmentManager().popBackStack();
                rightOptionView.setVisibility(View.VISIBLE);
                rightOptionView.setImageResource(R.drawable.ic_done);
                rightOptionView.setContentDescription(getString(R.string.create));
            }
        } else {
            // Any other fragment, or an empty container, closes the activity.
            finish();
        }
    }

    @Override
    public final void onRateClick() {
        AppUtils.openPlayStore(this, getPackageName());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only for type 8 on each focus gain while focusHandled is still false.
        if (!focusHandled && hasFocus && generatorType == 8) {
            new Handler(Looper.getMainLooper()).post(
                    new Callback2(this, 20)
            );
        }
    }

    /**
     * Builds a chain from the content through a CallableTask, a ResultOperator and a
     * DispatchAdapter over the database helper. subscribeOn(Schedulers.IO) keeps the write off the
     * main thread, and nothing runs until the final subscribe call.
     */
    public final void saveHistory(String content) {
        CallableTask action = new CallableTask(content, 6);

        ResultOperator op = new ResultOperator(action, 2);

        // The cast assumes the helper built in onCreate holds a DatabaseHelper as its target.
        DatabaseHelper databaseHelper = (DatabaseHelper) historyRepository.target;

        DispatchAdapter converter = new DispatchAdapter(databaseHelper, 23);

        ResultMapper mapper = new ResultMapper(op, converter, 1);

        ScanResultSource source = new ScanResultFilter(mapper, 2).subscribeOn(Schedulers.IO);

        TaskDispatcher success = new TaskDispatcher(15);
        ErrorHandler error = BarcodeEncoder.ON_ERROR;

        ResultSubscriber subscriber = new ResultSubscriber(source, success, error);
        // Subscribing starts the IO work. TaskDispatcher handles success and
        // BarcodeEncoder.ON_ERROR handles failure.
        new ScanResultFilter(subscriber, 3).subscribe();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        // Only the result fragment needs these results, so other fragments never receive them.
        if (fragment instanceof QrCodeResultFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QrCodeResultFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
