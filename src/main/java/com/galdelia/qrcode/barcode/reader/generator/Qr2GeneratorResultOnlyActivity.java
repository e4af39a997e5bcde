/*
 * Opens the inherited generator result screen for content supplied by the caller, passing the raw
 * value and the format code as intent extras.
 */
package com.galdelia.qrcode.barcode.reader.generator;

import android.content.Context;
import android.content.Intent;

import unnamed.AppUtils;
import unnamed.BarcodeFormat2;
import unnamed.QrCodeGeneratorActivity;

public class Qr2GeneratorResultOnlyActivity extends QrCodeGeneratorActivity {
    public static void launch(Context context, String content2Encode, BarcodeFormat2 format) {
        Intent intent = new Intent(context, Qr2GeneratorResultOnlyActivity.class);
        intent.putExtra("KEY_CODE_RAW_VALUE", content2Encode);
        // The format travels as its code, not as the enum itself.
        intent.putExtra("KEY_CODE_FORMAT", format.code);
        context.startActivity(intent);
    }

    @Override
    public final void onRateClick() {
        AppUtils.openPlayStore(this, getPackageName());
    }

    @Override
    public final boolean isRightOptionVisible() {
        return true;
    }
}
