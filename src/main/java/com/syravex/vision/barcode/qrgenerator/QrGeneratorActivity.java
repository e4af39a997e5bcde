/*
 * Hosts the QR code generator screens. onCreate picks an input fragment from the integer "type"
 * extra, or, for text shared through ACTION_SEND, shows the result fragment at once and saves the
 * text through the repository. Fragments go into R.id.container through showFragment, each on the
 * back stack, and reach the toolbar through the GeneratorHost methods. The type field drives back
 * navigation: types 8 and 9 have no input screen, so back closes the activity. Type 8 adds no
 * fragment in onCreate and instead clicks the paste view the first time the window gains focus.
 */
package com.syravex.vision.barcode.qrgenerator;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import unnamed.AppComponent;
import unnamed.BackgroundJob;
import unnamed.BaseActivity;
import unnamed.CodeDao;
import unnamed.BarcodeFormat2;
import unnamed.CodeRecord;
import unnamed.CodeRepository;
import unnamed.CompletionAction;
import unnamed.DaoOperation;
import unnamed.DefaultCallbacks;
import unnamed.EmailInputFragment;
import unnamed.ErrorCallback;
import unnamed.ErrorReporter;
import unnamed.GeneratorHost;
import unnamed.InputFragment;
import unnamed.JobRunner;
import unnamed.LocationInputFragment;
import unnamed.MappedSource;
import unnamed.PhoneInputFragment;
import unnamed.SmsInputFragment;
import unnamed.TextInputFragment;
import unnamed.UrlInputFragment;
import unnamed.VCardInputFragment;
import unnamed.ValueSource;
import unnamed.WifiInputFragment;
import unnamed.WorkSchedulers;

public class QrGeneratorActivity extends BaseActivity implements GeneratorHost {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Screen kind read from the "type" extra, 1 when absent, and set to 9 when the activity was
     * opened with shared text.
     */
    public int type;
    /**
     * Assigned first in onCreate, before generateQrCode reads its dao.
     */
    public CodeRepository repository;
    public ImageView rightOptionView;
    /**
     * Set on the first focus gain with type 8, so the paste click is posted at most once even when
     * focus returns later.
     */
    public boolean focusHandled = false;
    public TextView titleView;

    /**
     * The type travels as an int extra and is read back in onCreate, where a value with no switch
     * case, such as 1, gives the URL input.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, QrGeneratorActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new CodeRepository(AppComponent.instance.database.imageDao(), 2);
        setContentView(R.layout.activity_qr_code_genarator);
        // The fallback 1 matches no switch case below, so a missing extra gives the URL input.
        type = getIntent().getIntExtra("type", 1);
        rightOptionView = findViewById(R.id.ivRightOption);
        titleView = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // On recreation the fragment manager restores the shown fragments itself, so none are
        // added again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // This local String shadows the field: it first holds the MIME type, then the shared
            // text, or null when the intent is not a text send.
            String type = intent.getType();
            if (Intent.ACTION_SEND.equals(action) && type != null && type.contains("text")) {
                type = intent.getStringExtra(Intent.EXTRA_TEXT);
            } else type = null;

            if (type != null) {
                // 9 marks shared text, so back finishes instead of popping to an input fragment
                // that was never shown.
                this.type = 9;
                showFragment(QrCodeResultFragment.instance(type, BarcodeFormat2.QR_CODE));
                // The save runs in the background while the result fragment is displayed.
                generateQrCode(type);
            }

            else if (this.type == 8) {
                // clipboard content is handled once the window gains focus
                return;
            } else if (this.type == 8 || this.type == 9) {
                // Only type 9 reaches here, since 8 returns above; a 9 without shared text has no
                // fragment to show.
                throw new IllegalArgumentException("clip board | share action doesn't have a fragment");
            } else {
                InputFragment contentFragment;
                // Example: type 3 shows the Wi-Fi input, while 1 or any other unlisted value shows
                // the URL input.
                switch (this.type) {
                    case 3:
                        contentFragment = new WifiInputFragment();
                        break;
                    case 7:
                        contentFragment = new VCardInputFragment();
                        break;
                    case 6:
                        contentFragment = new EmailInputFragment();
                        break;
                    case 5:
                        contentFragment = new LocationInputFragment();
                        break;
                    case 2:
                        contentFragment = new PhoneInputFragment();
                        break;
                    case 4:
                        contentFragment = new SmsInputFragment();
                        break;
                    case 0:
                        contentFragment = new TextInputFragment();
                        break;
                    default:
                        contentFragment = new UrlInputFragment();
                }
                showFragment(contentFragment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        // types 8 (clipboard) and 9 (shared text) have no input screen to go back to
        if (fragment instanceof QrCodeResultFragment &&
                type != 8 && type != 9) {
            // Pops the result to reveal the input fragment beneath it; the input fragment is also
            // on the back stack, but popping it would leave the container empty, so back from it
            // finishes instead.
            getFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void showFragment(Fragment fragment) {
        try {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, null)
                    .addToBackStack("bs")
                    .commit();
        } catch (IllegalStateException ex) {
            // commit throws IllegalStateException once the state is saved; the error is reported
            // and the fragment is not shown.
            ErrorReporter.report(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public ImageView getRightOptionView() {
        return rightOptionView;
    }

    @Override
    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (focusHandled) return;
        if (hasFocus && type == 8) {
            focusHandled = true;
            // Posting defers the click until the current focus dispatch returns; the view with id
            // paste is looked up from the activity.
            new Handler(Looper.getMainLooper()).post(() -> this.findViewById(R.id.paste).performClick());
        }
    }

    /**
     * Wraps the text in a QR_CODE record, passes it to a dao operation run on the io scheduler and
     * ignores the result, with failures going to the shared default error callback.
     */
    public void generateQrCode(String content) {
        CodeRecord record = new CodeRecord(content, BarcodeFormat2.QR_CODE, 8);
        ValueSource source = new ValueSource(record, 1);
        CodeDao dao = repository.dao;
        DaoOperation operation = new DaoOperation(dao, 5);
        BackgroundJob job = new MappedSource(source, operation, 1).ignoreResult().runOn(WorkSchedulers.io);
        CompletionAction onComplete = new CompletionAction(6);
        ErrorCallback onError = DefaultCallbacks.onError;
        new JobRunner(job, onComplete, onError).prepare().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the activity first, and only a result fragment gets them forwarded; an
        // input fragment in the container does not.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QrCodeResultFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QrCodeResultFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
