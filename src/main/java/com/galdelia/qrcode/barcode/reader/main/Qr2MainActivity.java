/*
 * Runs the main camera scanning screen, which switches between a single-scan mode and a batch
 * mode. onCreate wires the views and builds the camera session, menu, camera controller, detector
 * and optional ad banner, then lifts the menu and bottom bar above the banner. onResume starts the
 * camera unless a "detail" fragment is showing, and onPause always stops it, so the camera only
 * runs while the screen is in front. startCamera, showPermissionView, showCameraError and
 * stopCamera share the cropper, preview, overlay and permission-view fields, and each undoes what
 * another sets up. currentMode holds either the shared scannerHelper or a BatchController, and
 * many methods branch on which it is. handleBack picks one back action in a fixed order of
 * priority.
 */
package com.galdelia.qrcode.barcode.reader.main;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import botX.mod.p.ModLoader;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.gallerydetection.Qr2ImageDetectionActivity;
import com.galdelia.qrcode.barcode.reader.main.graphicoverlay.BarcodeGraphicOverlayView;
import com.syravex.vision.barcode.cropper.ViewCropper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActionCallback;
import unnamed.AdBanner;
import unnamed.AnalyticsHolder;
import unnamed.Animatable;
import unnamed.AppServices;
import unnamed.AppUtils;
import unnamed.BannerHost;
import unnamed.BarcodeDetector;
import unnamed.BatchController;
import unnamed.BatchListener;
import unnamed.Callback2;
import unnamed.CameraConfig;
import unnamed.CameraController;
import unnamed.CameraException;
import unnamed.CameraSession;
import unnamed.CameraStartTask;
import unnamed.CameraStopTask;
import unnamed.CameraThread;
import unnamed.ControlHost;
import unnamed.CrashLogger;
import unnamed.DataSource;
import unnamed.DatabaseUtils;
import unnamed.DetectorThread;
import unnamed.DiffCallback;
import unnamed.EncodedResult;
import unnamed.ErrorHandler;
import unnamed.ExitDialog;
import unnamed.FileUtils;
import unnamed.HashCodes;
import unnamed.InitCallback;
import unnamed.MainActivityTask;
import unnamed.MainClickListener;
import unnamed.MenuHelper;
import unnamed.MenuView;
import unnamed.MultiDetector;
import unnamed.NoOpCallback;
import unnamed.PreferencesHolder;
import unnamed.Preconditions;
import unnamed.PreviewView;
import unnamed.RemoteConfig;
import unnamed.ResultHandler;
import unnamed.ScannerHelper;
import unnamed.ScannerMode;
import unnamed.SettingsModel;
import unnamed.TaskRunnable2;
import unnamed.TextSink;
import unnamed.ThemeUtil;
import unnamed.ZxingBarcodeDetector;

/**
 * The preferences and analytics fields used below are not declared in this class and are
 * inherited.
 */
public class Qr2MainActivity extends TextSink implements ActionCallback, BannerHost, ControlHost {

    public static final int DEFAULT_STATE = 0;

    /**
     * Prefixes each line with "Activity - " under the "camera-debug" tag, so these lines can be
     * told apart from the ones CameraController.log writes.
     */
    public static void log(String log) {
        CrashLogger.tag("camera-debug").debug("Activity - ".concat(log));
    }

    /**
     * This single instance is reused. toggleBatchMode returns to it, while a new BatchController
     * is built each time batch mode is entered.
     */
    public final ScannerHelper scannerHelper = new ScannerHelper(this, 14);
    /**
     * Tested with instanceof BatchController in onCreate, onActivityResult, updateBatchIcon,
     * handleBack and toggleBatchMode.
     */
    public DataSource currentMode = scannerHelper;
    public ViewGroup mainRootView, initialViewContainer;
    public View detailContainer, permissionView;
    /**
     * Stays null until the first startCamera with camera permission inflates it from its ViewStub,
     * so every use checks for null.
     */
    public ViewCropper cropper;
    public ImageView batchIcon;
    public BarcodeGraphicOverlayView overlayView;
    public AdBanner adBanner;
    /**
     * The bottom margin worked out in onCreate, or 0 without a banner. showPermissionView uses it
     * as bottom padding.
     */
    public int bannerHeight = 0;
    public CameraSession cameraSession;
    public CameraController cameraController;
    public MultiDetector multiDetector;
    /**
     * stopCamera sets this to null, and getDetectionRect returns null while it is null.
     */
    public PreviewView previewView;
    public MenuView menuView;
    public MenuHelper menuHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ModLoader.load(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr2_main_activity);

        mainRootView = findViewById(R.id.mainRootView);
        detailContainer = findViewById(R.id.detailFragmentContainer);
        overlayView = findViewById(R.id.barcodeOverlayView);
        initialViewContainer = findViewById(R.id.initialViewContainer);

        AnalyticsHolder holder = AnalyticsHolder.get(getApplicationContext());
        SharedPreferences sharedPref = (SharedPreferences) holder.delegate;
        // Counts how many times onCreate has run. A stored 4 becomes 5, and a missing key starts
        // at 0, so the first run stores 1.
        int openCount = sharedPref.getInt("open_count", 0) + 1;
        sharedPref.edit().putInt("open_count", openCount).apply();

        cameraSession = new CameraSession(this, preferences);

        menuView = new MenuView(findViewById(R.id.menuContainer), new InitCallback(this, 15));

        menuHelper = new MenuHelper(this);


        findViewById(R.id.btnGallery).setOnClickListener(new MainClickListener(this, 4));

        batchIcon = findViewById(R.id.ivBatchScan);
        
        // The selected state maps to MenuView.selectedTint and every other state to white. The
        // empty state set matches anything, so it must stay last or the selected tint would never
        // win.
        int[] colors = new int[] {MenuView.selectedTint, Color.WHITE};
        int[][] states = new int[][] {{android.R.attr.state_selected}, {}};
        ColorStateList csl = new ColorStateList(states, colors);
        batchIcon.setImageTintList(csl);

        batchIcon.setOnClickListener(new MainClickListener(this, 5));

        // set up default mode state
        boolean batchModeStartup = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .getBoolean("KEY_BATCH_MODE_AT_STARTUP", false);

        if (batchModeStartup) {
            currentMode = new BatchController(this, mainRootView, new BatchListener(this));
        } else {
            currentMode = scannerHelper;
        }
        // cropper is still null at this point, so this only sets the icon's selected state. The
        // scanner effect is applied once the cropper exists.
        updateBatchIcon();


        cameraController = new CameraController((ViewGroup) findViewById(R.id.previewContainer), this);

        multiDetector = new MultiDetector(preferences, this, new ResultHandler(this), analytics);

        int bottomMargin = 0;
        SettingsModel settings = new SettingsModel(getApplicationContext());
        // Without an enabled banner, bottomMargin stays 0 and the margins below are cleared rather
        // than raised.
        if (settings.isEnabled()) {
            adBanner = new AdBanner(this, settings, getString(R.string.ads_unit_id_main_banner),
                    getResources().getDimensionPixelSize(R.dimen.line),
                    (FrameLayout) findViewById(R.id.adContainer), this);
            adBanner.load();
            // Banner height in pixels plus extraMargin. For example, a banner 150 px tall with an
            // extraMargin of 3 gives 153.
            bottomMargin = adBanner.adSize.getHeightInPixels(adBanner.context) + adBanner.extraMargin;
        }

        // keep the menu and the bottom bar above the banner
        View menuContainer = menuView.container;
        // The cast requires the container's parent to give MarginLayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams menuParams = (ViewGroup.MarginLayoutParams) menuContainer.getLayoutParams();
        menuParams.bottomMargin = bottomMargin;
        menuContainer.setLayoutParams(menuParams);

        if (menuHelper.hasBottomBar) {
            View bottomBar = menuHelper.bottomBar;
            ViewGroup.MarginLayoutParams barParams = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
            barParams.bottomMargin = bottomMargin;
            bottomBar.setLayoutParams(barParams);
        }

        bannerHeight = bottomMargin;
        // Runs after bannerHeight is set, so the task sees the final margin.
        FileUtils.execute(new MainActivityTask(this, 4));
    }

    /**
     * Maps the cropper's framing rectangle into camera preview coordinates. Returns null while the
     * cropper or preview is missing, or when the preview size or framing rect is unknown. The
     * preview view can be larger than the cropper and overflow it equally on both sides, so half
     * the difference is added first. The rect is then scaled by the preview-size to view-size
     * ratio. Example in portrait: cropper 1080x1920, view 1080x2160, frame (240,660)-(840,1260),
     * preview 1920x1080. The vertical shift of 120 gives a top of 780 and a bottom of 1380.
     * Scaling by 1920/2160 then gives 693 and 1226.
     */
    public final Rect getDetectionRect() {
        if (cropper == null || previewView == null) return null;

        Rect detectionRect = null;
        Rect framingRect = cropper.getFramingRect();
        int ww = cropper.getWidth(),
                wh = cropper.getHeight();

        if (previewView.previewSize != null && framingRect != null) {
            detectionRect = new Rect(framingRect);
            int vw = previewView.getWidth(),
                    vh = previewView.getHeight();
            if (vw > ww) {
                int diff = (vw - ww) / 2;
                int rectWidth = detectionRect.width();
                // right is set from the saved width, so the rect moves sideways without changing
                // size.
                detectionRect.left += diff;
                detectionRect.right = detectionRect.left + rectWidth;
            }

            if (vh > wh) {
                int diff = (vh - wh) / 2;
                int rectHeight = detectionRect.height();
                detectionRect.top += diff;
                detectionRect.bottom = detectionRect.top + rectHeight;
            }

            // In portrait the camera's width and height are swapped to line up with the view's
            // axes.
            int w = previewView.landscape ? previewView.previewSize.width : previewView.previewSize.height;
            int h = previewView.landscape ? previewView.previewSize.height : previewView.previewSize.width;

            float widthRatio = (float) w / vw;
            float heightRatio = (float) h / vh;
            // The int casts truncate, so edges can move inward by up to one pixel.
            detectionRect.left = (int) (widthRatio * detectionRect.left);
            detectionRect.top = (int) (heightRatio * detectionRect.top);
            detectionRect.right = (int) (widthRatio * detectionRect.right);
            detectionRect.bottom = (int) (heightRatio * detectionRect.bottom);
        }

        return detectionRect;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MultiDetector detector = multiDetector;
        // Tears down the detector: every implementation is reset, the frame buffer is released,
        // and every detector thread is quit. The optional always-up detector and its thread are
        // then handled the same way.
        for (BarcodeDetector barcodeDetector : detector.detectorImpls) {
            barcodeDetector.reset();
        }
        detector.buffer.release();
        for (DetectorThread detectorThread : detector.detectors) {
            detectorThread.quitSafely();
        }
        ZxingBarcodeDetector zxingDetector = detector.alwaysUpImpl;
        if (zxingDetector != null) {
            zxingDetector.reset();
        }
        HandlerThread handlerThread = detector.alwaysUpDetector;
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        // the detector was started but never received a preview frame (started is set by the first frame)
        if (detector.startTimeMs > 0 && !detector.started) {
            PreferencesHolder detectorAnalytics = detector.config;
            if (detectorAnalytics != null) {
                ((FirebaseAnalytics) detectorAnalytics.analytics).logEvent("no_preview_frame", null);
            }
        }
        cameraSession.close();
        if (adBanner != null) adBanner.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, so onResume must start the camera again.
        stopCamera();
        if (adBanner != null) adBanner.adView.pause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission outcome is handed to AppUtils, together with a task that carries the
        // requested permission names.
        AppUtils.handlePermissionResult(this, requestCode, permissions, grantResults,
                new TaskRunnable2(16, this, permissions),
                new NoOpCallback(3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adBanner != null) adBanner.resume();

        // While a detail fragment exists, its container is shown and the camera stays off.
        // Otherwise the container is hidden and the camera restarts. The task runs only when
        // camera permission is missing.
        if (getFragmentManager().findFragmentByTag("detail") != null) {
            setDetailVisible(true);
        } else {
            setDetailVisible(false);
            startCamera(new MainActivityTask(this, 3), true);
            ThemeUtil.applyTheme(this, true);
        }
    }

    // request code for picking an image from the gallery
    private final static int FROM_GALLERY = 11;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data Intent are ignored altogether.
        if (data != null) {
            if (requestCode == FROM_GALLERY) {
                // coming from gallery, scan the image
                Uri imageUri = data.getData();
                // The picked image's Uri is passed to the image-detection screen with the
                // "process_image" action.
                Intent intent = new Intent(this, Qr2ImageDetectionActivity.class);
                intent.setAction("process_image");
                intent.setData(imageUri);
                startActivity(intent);
            } else if (currentMode instanceof BatchController) {
                BatchController batchController = (BatchController) currentMode;
                // Request 111 with RESULT_OK carries the raw values the user kept on the batch
                // result screen.
                if (requestCode == 111 && resultCode == RESULT_OK) {
                    List<String> keptBarcodes = data.getStringArrayListExtra("ARG_BARCODE_LIST");
                    if (keptBarcodes != null) {
                        // The map works as a set of kept raw values. Duplicates in the list
                        // collapse to one entry, and every result with that value is kept.
                        HashMap<String, Boolean> kept = new HashMap<>();
                        for (String code : keptBarcodes) {
                            kept.put(code, Boolean.TRUE);
                        }
                        // drop the results that were removed in the batch result screen
                        LinkedList<EncodedResult> remaining = new LinkedList<>();
                        for (EncodedResult result : batchController.results) {
                            if (kept.get(result.raw) == null) {
                                batchController.listener.activity.multiDetector.pendingFrames.remove(result.raw);
                                continue;
                            }
                            remaining.add(result);
                        }
                        // A new list is built and assigned, so the loop never changes the
                        // collection it is iterating over.
                        batchController.results = remaining;
                        batchController.refresh();
                    }
                }
            }
        }
    }

    /**
     * With CAMERA permission, this opens the camera and enables the menu. Without it, it only runs
     * the given runnable. trackEvent logs the screen as "main_camera" or "main_init".
     */
    public final void startCamera(Runnable runnable, boolean trackEvent) {
        if (AppUtils.hasPermissions(this, "android.permission.CAMERA")) {
            log("Starting");
            // A ViewStub can be inflated only once, and the null check on cropper limits inflation
            // to the first start.
            if (cropper == null) {
                cropper = (ViewCropper) ((ViewStub) findViewById(R.id.vsViewCropper)).inflate();
                if (cropper != null) {
                    cropper.post(new MainActivityTask(this, 0));
                }
            }
            CameraController controller = cameraController;
            WindowManager windowManager;
            // Zoom is the seek bar's progress as a fraction, so 35 gives 0.35. Flash follows the
            // button's selected state. Rotation falls back to 0 when no WindowManager is
            // available.
            CameraConfig config = new CameraConfig(
                    menuView.zoomSeekBar.getProgress() / 100d,
                    menuView.flashButton.isSelected(),
                    (windowManager = (WindowManager) getSystemService(WINDOW_SERVICE)) != null
                            ? windowManager.getDefaultDisplay().getRotation() : 0
            );
            CameraController.log("starting");
            InitCallback eventTracker = controller.eventTracker;
            eventTracker.onCameraEvent("start");
            Camera camera = controller.camera;
            Camera.Parameters parameters = null;
            if (camera != null) {
                try {
                    // getParameters throws on a released camera, so such a camera counts as not
                    // started and a new one is opened.
                    parameters = camera.getParameters();
                } catch (Exception e) {
                    parameters = null;
                }
            }
            // A camera that answers and a live preview together mean it is running, and nothing
            // new is opened.
            if (parameters != null && controller.preview != null) {
                CameraController.log("camera already started");
            } else {
                // pick the first back-facing camera
                int cameraCount = Camera.getNumberOfCameras();
                int cameraId = -1;
                // Picks the back-facing camera with the lowest index.
                for (int index = 0; index < cameraCount; index++) {
                    try {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(index, info);
                        // A camera whose info cannot be read is skipped.
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            cameraId = index;
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // With no back-facing camera, showCameraError stops everything and shows an error
                // dialog.
                if (cameraId < 0) {
                    controller.activity.showCameraError();
                } else {
                    // A new thread is created for each open and stored in the controller, where
                    // stopCamera finds it. The open itself is posted to that thread's
                    // cameraHandler.
                    CameraThread cameraThread = new CameraThread(eventTracker, controller);
                    controller.cameraThread = cameraThread;
                    cameraThread.cameraHandler.post(new CameraStartTask(cameraThread, cameraId, config, 2));
                }
            }
            // Set after both branches, so it is true even when no back camera was found.
            // handleBack reads it.
            AppServices.get().cameraStarted = true;

            // Once permission exists, the permission view is no longer needed. It is removed and
            // the field is cleared, so showPermissionView would build a new one.
            if (permissionView != null && permissionView.getParent() != null) {
                initialViewContainer.removeView(permissionView);
                permissionView = null;
            }
            initialViewContainer.setVisibility(View.GONE);

            // Re-enables the menu and the three buttons that showPermissionView disables.
            Preconditions.setEnabled(true, menuView.container);
            MenuHelper.setButtonEnabled(menuHelper.historyButton, R.drawable.ic_history, true);
            MenuHelper.setButtonEnabled(menuHelper.createButton, R.drawable.ic_edit, true);
            MenuHelper.setButtonEnabled(menuHelper.settingsButton, R.drawable.ic_settings, true);

            if (trackEvent) {
                AppServices.get().screenTracker.logScreen("main_camera");
            }

        } else {
            runnable.run();
            if (trackEvent) {
                AppServices.get().screenTracker.logScreen("main_init");
            }
        }
    }


    public final void updateBatchIcon() {
        // Batch mode always shows the fading single-line effect. Single mode shows the sliding
        // effect only when SHOW_SCANNING_EFFECT is set, and the default is off.
        if (currentMode instanceof BatchController) {
            batchIcon.setSelected(true);
            if (cropper != null) {
                cropper.setScannerEnabled(true);
                cropper.setScannerMode(ScannerMode.SingleLineFading);
            }
        } else {
            batchIcon.setSelected(false);
            if (cropper != null) {
                cropper.setScannerEnabled(preferences.delegate.getBoolean("SHOW_SCANNING_EFFECT", false));
                cropper.setScannerMode(ScannerMode.Sliding);
            }
        }
    }

    public final void pickImage() {
        // request the image read permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? AppUtils.requestPermissionsIfNeeded(this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 43)
                : AppUtils.requestPermissionsIfNeeded(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 43)) {
            // permission has already been granted, open the gallery
            try {
                // The result comes back in onActivityResult under FROM_GALLERY.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), FROM_GALLERY);
            } catch (Exception e) {
                // Covers devices with no app that can handle ACTION_PICK, showing an error dialog
                // instead.
                CrashLogger.printError(e);
                DatabaseUtils.showDialog(this, "", getString(R.string.error), null);
            }
        }
    }


    public final void showPermissionView() {
        // The container is shown on every call, but the view is inflated only once while the field
        // holds it.
        initialViewContainer.setVisibility(View.VISIBLE);
        if (permissionView != null) return;

        permissionView = getLayoutInflater().inflate(
                R.layout.qr2_main_scanner_camera_permission, initialViewContainer, false);
        // Bottom padding equal to the banner height keeps the buttons above the ad.
        permissionView.setPadding(0, 0, 0, bannerHeight);
        initialViewContainer.addView(permissionView);

        permissionView.findViewById(R.id.btnScanCamera).setOnClickListener(new MainClickListener(this, 6));
        permissionView.findViewById(R.id.btnScanGallery).setOnClickListener(new MainClickListener(this, 3));

        // Menu and buttons stay disabled until startCamera re-enables them.
        Preconditions.setEnabled(false, menuView.container);
        MenuHelper.setButtonEnabled(menuHelper.historyButton, R.drawable.ic_history, false);
        MenuHelper.setButtonEnabled(menuHelper.createButton, R.drawable.ic_edit, false);
        MenuHelper.setButtonEnabled(menuHelper.settingsButton, R.drawable.ic_settings, false);
    }

    public final void showCameraError() {
        log("onOpenCameraError");
        // The camera is stopped before the dialog so nothing keeps running behind it.
        stopCamera();
        DatabaseUtils.showDialog(this,
                getString(R.string.error),
                getString(R.string.error_camera),
                new ErrorHandler(this, 3));
    }

    public final void stopCamera() {
        log("Stopping");
        // The detector is stopped first so no frame is handled while the camera is being torn
        // down.
        multiDetector.stop();

        CameraController controller = cameraController;
        CameraController.log("stopping the camera - removing the preview");
        // A pending controller task is removed so it cannot run after the stop.
        Callback2 pendingTask = controller.pendingTask;
        if (pendingTask != null) {
            controller.handler.removeCallbacks(pendingTask);
        }
        controller.pendingTask = null;
        controller.stopPreview();
        PreviewView preview = controller.preview;
        if (preview != null) {
            controller.container.removeView(preview);
            controller.preview = null;
        }
        if (controller.cameraThread != null) {
            controller.eventTracker.onCameraEvent("stop");
            Camera camera = controller.camera;
            if (camera != null) {
                CameraThread cameraThread = controller.cameraThread;
                // Queued callbacks and main-thread messages are dropped so no late camera event
                // reaches the activity.
                cameraThread.callbacks.clear();
                cameraThread.mainHandler.removeCallbacksAndMessages(null);
                try {
                    // A failing autofocus cancel is only logged, so the release below still runs.
                    camera.cancelAutoFocus();
                } catch (Exception e) {
                    CrashLogger.printError(e);
                }
                // release the camera on its own thread
                cameraThread.cameraHandler.post(new CameraStopTask(cameraThread, camera, 0));
            } else {
                CameraThread cameraThread = controller.cameraThread;
                cameraThread.callbacks.clear();
                cameraThread.mainHandler.removeCallbacksAndMessages(null);
                // With no open camera there is nothing to release, so the thread is ended
                // directly.
                cameraThread.quitSafely();
                cameraThread.interrupt();
            }
        }
        // Clearing these makes startCamera's "already started" check fail next time, so the camera
        // is opened again.
        controller.cameraThread = null;
        controller.camera = null;
        controller.currentConfig = null;

        if (cropper != null) {
            // Stops the scanner animation and the pending restore so the overlay does not animate
            // without a camera.
            Animatable animator = cropper.scanner;
            if (animator != null) {
                animator.stop();
            }
            cropper.scanner = null;
            cropper.invalidate();
            cropper.scanning = false;
            cropper.mainHandler.removeCallbacks(cropper.restoreRunnable);
        }
        previewView = null;

        BarcodeGraphicOverlayView overlay = overlayView;
        // The graphics are cleared under the overlay's lock. postInvalidate can be called from any
        // thread.
        synchronized (overlay.lock) {
            overlay.graphics.clear();
        }
        overlay.postInvalidate();
    }

    @Override
    public final int themeLight() {
        return R.style.AppThemeLight_Camera;
    }

    @Override
    public final int themeDark() {
        return R.style.AppThemeDark_Camera;
    }

    @Override
    public final void applyBannerMargin() {
        // Uses the same formula as onCreate. It lifts the detail and web view containers above the
        // banner, and resetBottomMargin sets both back to 0.
        int bottomMargin = adBanner != null
                ? adBanner.adSize.getHeightInPixels(adBanner.context) + adBanner.extraMargin : 0;
        ViewGroup.MarginLayoutParams mdParams = (ViewGroup.MarginLayoutParams) detailContainer.getLayoutParams();
        mdParams.bottomMargin = bottomMargin;
        detailContainer.setLayoutParams(mdParams);

        View webViewContainer = findViewById(R.id.webViewFragmentContainer);
        ViewGroup.MarginLayoutParams wvParams = (ViewGroup.MarginLayoutParams) webViewContainer.getLayoutParams();
        wvParams.bottomMargin = bottomMargin;
        webViewContainer.setLayoutParams(wvParams);
    }

    @Override
    public final void resetBottomMargin() {
        ViewGroup.MarginLayoutParams mdParams = (ViewGroup.MarginLayoutParams) detailContainer.getLayoutParams();
        mdParams.bottomMargin = 0;
        detailContainer.setLayoutParams(mdParams);

        View webViewContainer = findViewById(R.id.webViewFragmentContainer);
        ViewGroup.MarginLayoutParams wvParams = (ViewGroup.MarginLayoutParams) webViewContainer.getLayoutParams();
        wvParams.bottomMargin = 0;
        webViewContainer.setLayoutParams(wvParams);
    }

    @Override
    public final boolean handleBack() {
        Fragment currentExitDialog = getFragmentManager().findFragmentByTag("exit_no_result");
        if (currentExitDialog instanceof ExitDialog) {
            ((ExitDialog) currentExitDialog).dismissAllowingStateLoss();
            return true;
        }

        if (getFragmentManager().findFragmentByTag("detail") != null) {
            onAction();
            return true;
        } else if (currentMode instanceof BatchController) {
            toggleBatchMode();
            return true;
        }

        // no active fragment to handle
        AppServices services = AppServices.get();
        // The camera started but never delivered a frame. After more than 1500 ms, for example
        // 2300, a non-fatal CameraException with the time is logged.
        if (services.cameraStarted && !services.frameReceived) {
            long elapsed = services.cameraTimer.elapsedMillis();
            if (elapsed > 1500) {
                CrashLogger.printError(new CameraException("Exit app with camera errors - " + elapsed + "ms"));
            }
        }

        CrashLogger.warn(AppServices.get().cameraTimer.toString());

        if (AppServices.get().hasScanResult) {
            stopCamera();
            // users flagged as old users never get the rating prompt
            if(!getApplicationContext().getSharedPreferences("ad_settings", MODE_PRIVATE)
                    .getBoolean("OLD_USER_BEFORE_AD", false)) {
                if (RemoteConfig.getInstance().getBoolean("rating_in_app")) {
                    boolean ignoreLegacyOptOut = RemoteConfig.getInstance().getBoolean("rating_in_app_ignore_legacy_opt_out");
                    DiffCallback reviewCallback = new DiffCallback(this, 13);
                    boolean shown;
                    if (ignoreLegacyOptOut) {
                        int starsClicked = ((SharedPreferences) AnalyticsHolder.get(this).delegate)
                                .getInt("KEY_RATING_STARS_CLICKED", -1);
                        // A missing star value (-1) or 5 or more stars qualifies. For example, 3
                        // stars never shows the prompt.
                        shown = starsClicked == -1 || starsClicked >= 5;
                        if (shown) {
                            long lastShown = ((SharedPreferences) AnalyticsHolder.get(this).delegate)
                                    .getLong("KEY_RATING_LAST_SHOWN", 0);
                            // 45 days is 3,888,000,000 ms. A last-shown value of 0 always passes.
                            shown = (new Date().getTime() - lastShown) > TimeUnit.DAYS.toMillis(45);
                        }
                    } else {
                        shown = HashCodes.shouldShowRating(this);
                    }
                    if (shown) {
                        // show the in-app rating prompt, close directly if it fails
                        try {
                            AppUtils.requestReview(this, reviewCallback);
                            HashCodes.markRatingShown(this);
                            return true;
                        } catch (Exception e) {
                            CrashLogger.printError(e);
                            ((Qr2MainActivity) reviewCallback.target).finish();
                            return true;
                        }
                    }
                } else {
                    MainActivityTask cb = new MainActivityTask(this, 2);
                    if (HashCodes.shouldShowRating(this)) {
                        // show the rating dialog
                        try {
                            HashCodes.showRatingDialog(this, cb);
                            HashCodes.markRatingShown(this);
                            return true;
                        } catch (Exception e) {
                            CrashLogger.printError(e);
                            // If the rating dialog throws, the callback runs at once, just as it
                            // would after the dialog.
                            cb.run();
                            return true;
                        }
                    }
                }
            }
        } else {
            // camera started, no result yet and no other screen visited
            AppServices services1 = AppServices.get();
            // Shown only once the camera has started and the user has not visited the generator,
            // generator_code or history screens.
            boolean showNoResultExitDialog = services1.cameraStarted
                    && !services1.screenTracker.hasVisited("generator")
                    && !services1.screenTracker.hasVisited("generator_code")
                    && !services1.screenTracker.hasVisited("history")
                    && !services1.hasScanResult;

            if (showNoResultExitDialog) {
                long elapsed = AppServices.get().cameraTimer.elapsedMillis();
                if (elapsed > 1500) {
                    CrashLogger.printError(new CameraException("Exit No Result - " + elapsed + "ms"));
                }
                try {
                    new ExitDialog().show(getFragmentManager(), "exit_no_result");
                    return true;
                } catch (IllegalStateException ignored) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void onAction() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment detailFragment = fragmentManager.findFragmentByTag("detail");
        if (detailFragment != null) {
            try {
                // Removal is synchronous, so findFragmentByTag("detail") no longer finds the
                // fragment right after this. That check is what handleBack and onResume rely on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    transaction.remove(detailFragment).commitNow();
                } else {
                    transaction.remove(detailFragment).commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            } catch (IllegalStateException e) {
                // A failed removal is only logged, and the camera is still restarted.
                CrashLogger.printError(e);
            }
        }
        setDetailVisible(false);
        startCamera(new MainActivityTask(this, 3), true);
    }

    /** A single result's detail is up: the found code is signalled (beep, vibration). */
    public final void onDetailShown() {
        cameraSession.onCodeFound();
    }

    public final void setDetailVisible(boolean isVisible) {
        detailContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void toggleBatchMode() {
        // The outgoing mode is released before it is replaced.
        currentMode.release();
        if (currentMode instanceof BatchController) {
            currentMode = scannerHelper;
        } else {
            // A new controller starts with an empty result list each time batch mode is entered.
            currentMode = new BatchController(this, mainRootView, new BatchListener(this));
            Toast toast = Toast.makeText(this, R.string.batch_mode_enabled, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        updateBatchIcon();
        // Restarts the scanner effect right away after updateBatchIcon changes its mode.
        if (cropper != null && cropper.scannerEnabled) {
            cropper.mainHandler.postDelayed(cropper.restoreRunnable, 0L);
        }
        // Drops pending entries from the previous mode.
        multiDetector.pendingFrames.clear();
    }
}
