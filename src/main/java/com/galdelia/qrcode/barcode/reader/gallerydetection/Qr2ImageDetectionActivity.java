/*
 * Receives a single image, either an image shared with ACTION_SEND or a URI sent with the custom
 * "process_image" action, and closes at once when neither supplies one. It picks a barcode
 * detector by whether the native library loads, then builds two BarcodeDraft helpers: one pairs
 * the detector with the barcode DAO and one is built from the database helper. It optionally loads
 * a banner ad, then checks the read-images permission for the running API level. When access is
 * already granted, an ActivityAction is posted to the main thread after 100 ms. Otherwise that
 * step runs through the permission or settings callbacks.
 */
package com.galdelia.qrcode.barcode.reader.gallerydetection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galdelia.qrcode.barcode.reader.Qr2App;
import com.galdelia.qrcode.barcode.reader.R;

import unnamed.ActivityAction;
import unnamed.AppHolder;
import unnamed.AppUtils;
import unnamed.BannerAd;
import unnamed.BarcodeDao;
import unnamed.BarcodeDetector;
import unnamed.BarcodeDraft;
import unnamed.BarcodeRecord;
import unnamed.DatabaseHelper;
import unnamed.AppContextProvider;
import unnamed.FileUtils;
import unnamed.RecordListActivity;
import unnamed.Logger2;
import unnamed.Mutex;
import unnamed.MlKitBarcodeDetector;
import unnamed.PreferencesHolder;
import unnamed.SettingsModel;
import unnamed.StartupTask;
import unnamed.ZxingBarcodeDetector;

public class Qr2ImageDetectionActivity extends RecordListActivity {
    /**
     * Only this request code makes onActivityResult repeat the permission check; any other result
     * is ignored.
     */
    private static final int REQUEST_APP_SETTINGS = 44;
    public static final int REQUEST_NONE = 0;

    /**
     * Stays null if onCreate finished early for lack of an image, which is why onDestroy checks
     * it.
     */
    public BarcodeDetector scanEngine;

    public Uri imageUri;

    public ProgressBar progressBar;

    public View noDataView;
    public BarcodeDraft primaryDecoder;
    public BarcodeDraft historySaver;
    /**
     * Created with the activity and never reassigned, so every user of this field shares one
     * instance.
     */
    public final Mutex lock = new Mutex(0);
    public FrameLayout adContainer;
    public BannerAd bannerAd;

    @Override
    public final int getLayoutId() {
        return R.layout.qr2_image_detection_activity;
    }

    @Override
    public final void onRecordSelected(BarcodeRecord record) {
    }

    @Override
    public final void onRecordAction(BarcodeRecord record, int id) {
    }

    @Override
    public final void onDataChanged() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        imageUri = null;

        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();

            // A share is accepted only with an "image/" MIME type: "image/png" sets the URI, while
            // "text/plain" leaves it null so the activity finishes.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if (type.startsWith("image/")) {
                    imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                }
            } else if ("process_image".equals(action)) {
                imageUri = intent.getData();
            }
        }

        // Returning here skips all later setup, so scanEngine and bannerAd remain null for the
        // lifecycle methods below.
        if (imageUri == null) {
            finish();
            return;
        }

        // Falls back to the ZXing detector when the native barcode library cannot be loaded.
        boolean nativeLoaded = true;
        try {
            System.loadLibrary("barhopper_v3");
        } catch (UnsatisfiedLinkError e) {
            Logger2.printError(e);
            nativeLoaded = false;
        }
        if (nativeLoaded) {
            scanEngine = new MlKitBarcodeDetector(this);
        } else {
            scanEngine = new ZxingBarcodeDetector(this, false, false, true);
        }

        BarcodeDao barcodeDao = AppHolder.getBarcodeDao();
        primaryDecoder = new BarcodeDraft(scanEngine, barcodeDao);

        DatabaseHelper dbHelper = AppHolder.getDatabaseHelper();
        Qr2App app = (Qr2App) AppHolder.contextHolder.app;
        AppContextProvider config = new AppContextProvider(app, 1);
        historySaver = new BarcodeDraft(27, dbHelper, config);

        noDataView = findViewById(R.id.tvNoData);
        // The no-data view starts hidden.
        noDataView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);

        Context context = getApplicationContext();
        SettingsModel settings = new SettingsModel(context);
        // With ads off, adContainer and bannerAd stay null, and onResume, onPause and onDestroy
        // each test for that.
        if (settings.shouldShowAds()) {
            adContainer = findViewById(R.id.adContainer);
            adContainer.setVisibility(View.GONE);
            bannerAd = new BannerAd(
                    this,
                    settings,
                    getString(R.string.ads_unit_id_gallery_scan_banner),
                    getResources().getDimensionPixelSize(R.dimen.small),
                    adContainer,
                    new PreferencesHolder(this, 17)
            );
            bannerAd.load();
        }

        String[] permissions;
        // API 33 (TIRAMISU) and later use READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }

        // Request code 43 routes the system's answer to onRequestPermissionsResult; when this
        // returns false, the delayed action is not posted here.
        boolean granted = AppUtils.requestPermissionsIfNeeded(this, permissions, 43);

        if (granted) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ActivityAction(this, 0),
                    100L
            );
        }

        FileUtils.scheduleOnce(new StartupTask(2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (scanEngine != null) {
            scanEngine.release();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_APP_SETTINGS) return;

        // Must pick the same permission as onCreate so the re-check after returning from settings
        // asks for the right one.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }

        if (AppUtils.requestPermissionsIfNeeded(this, permissions, 43)) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ActivityAction(this, 0),
                    100L
            );
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Two ActivityAction variants go to AppUtils.handlePermissionResult as the granted and
        // denied callbacks for the request made with code 43.
        ActivityAction onGranted = new ActivityAction(this, 1);
        ActivityAction onDenied = new ActivityAction(this, 2);
        AppUtils.handlePermissionResult(this, requestCode, permissions, grantResults, onGranted, onDenied);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity but still lets the superclass see the item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) bannerAd.adView.pause();
    }

}
