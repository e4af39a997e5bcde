/*
 * Shows a single QrCodeResultFragment for a raw value and barcode format passed in the intent,
 * with the generator layout but no input screen and no database save. start packs the two extras,
 * and onCreate unpacks them and finishes at once when the raw value is missing. Back always closes
 * the activity. Activity and permission results are forwarded to the result fragment, and any
 * title it sets is replaced with empty text.
 */
package com.syravex.vision.barcode.qrgenerator;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import unnamed.BaseActivity;
import unnamed.BarcodeFormat2;
import unnamed.ResultHost;

public class QrResultOnlyActivity extends BaseActivity implements ResultHost {

    public static final int DEFAULT_TYPE = 0;
    public ImageView rightOptionView;
    public TextView titleView;

    public static void start(Context context, String rawValue, BarcodeFormat2 format) {
        Intent intent = new Intent(context, QrResultOnlyActivity.class);
        intent.putExtra("KEY_CODE_RAW_VALUE", rawValue);
        // The format travels as its int value and is read back with BarcodeFormat2.fromValue.
        intent.putExtra("KEY_CODE_FORMAT", format.code);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_genarator);
        rightOptionView = findViewById(R.id.ivRightOption);
        titleView = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        String rawValue = getIntent().getStringExtra("KEY_CODE_RAW_VALUE");
        // A missing format extra falls back to 8 before the conversion.
        BarcodeFormat2 format = BarcodeFormat2.fromValue(getIntent().getIntExtra("KEY_CODE_FORMAT", 8));
        if (rawValue != null) {
            QrCodeResultFragment qrCodeResultFragment = QrCodeResultFragment.instance(rawValue, format);
            // It goes on the back stack, yet onBackPressed finishes directly, so that stack is
            // never popped.
            getFragmentManager().beginTransaction().replace(R.id.container, qrCodeResultFragment, null).addToBackStack("bs").commit();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // With no input screen to return to, back skips the fragment back stack and closes the
        // activity.
        finish();
    }

    @Override
    public ImageView getRightOptionView() {
        return rightOptionView;
    }

    @Override
    public void setToolbarTitle(String title) {
        // The title passed in is ignored, and the toolbar text is always cleared.
        titleView.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QrCodeResultFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes reach the activity first and are passed on so the result fragment
        // can act on them.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QrCodeResultFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
