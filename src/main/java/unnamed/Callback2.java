/*
 * Runnable that pairs one target object with an integer kind; run() casts the target to the type
 * that kind expects and performs a single action on it. Many kinds make one call, such as
 * recreating an activity, refreshing a layout or hiding the keyboard of a generator form. Kind 2
 * sets up camera focus, kind 5 loads a font and emoji metadata and reports to a callback, and
 * kinds 22 and 23 write a marked pending value to a store. A target of the wrong type for its kind
 * makes the cast throw ClassCastException when run() executes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.batchresult.Qr2BatchResultActivity;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorActivity;
import com.galdelia.qrcode.barcode.reader.generator.Qr2GeneratorListActivity;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.syravex.android.view.webview.MyWebView;
import com.syravex.vision.barcode.cropper.ViewCropper;
import com.syravex.vision.barcode.qrgenerator.QrCodeResultFragment;
import com.syravex.vision.shared.views.SnackBar;

import java.nio.MappedByteBuffer;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class Callback2 implements Runnable {

    public final Object target;
    /**
     * Picks the branch of run(): values 0 to 25 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;

    public Callback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads and unmarks the pending value in one step under its lock, so two flushes cannot both
     * see it marked; the slower save then runs outside the lock.
     */
    private final void flushPendingValue() {
        CalendarEvent e = (CalendarEvent) target;
        boolean shouldWrite = false;
        String value = null;
        synchronized (e.pending) {
            if (e.pending.isMarked()) {
                value = e.pending.getReference();
                e.pending.set(value, false);
                shouldWrite = true;
            }
        }
        if (shouldWrite) {
            e.store.save(e.key, value);
        }
    }

    /**
     * Clears clearRef first, then under the state's lock turns a marked pending ValueMap into a
     * Map and unmarks it while keeping the same reference. The store call happens only after the
     * lock is released.
     */
    private final void flushPendingMap() {
        PendingMapState s = (PendingMapState) target;
        ((AtomicReference) s.clearRef).set(null);
        Map values = null;
        synchronized (s) {
            if (((AtomicMarkableReference) s.pending).isMarked()) {
                values = ((ValueMap) ((AtomicMarkableReference) s.pending).getReference()).toMap();
                ((AtomicMarkableReference) s.pending).set(((AtomicMarkableReference) s.pending).getReference(), false);
            }
        }
        // values stays null when nothing was marked, and then no store call is made.
        if (values != null) {
            CalendarEvent e = (CalendarEvent) s.event;
            e.store.store(e.key, values, s.tag);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            ((BaseActivity) target).recreate();
            return;
        case 1:
            ((Qr2MainActivity) target).updateBatchIcon();
            return;
        case 2:
            // Acts only when the request holds both a manager and a camera, and otherwise returns
            // without touching anything.
            FocusRequest request = (FocusRequest) target;
            final CameraFocusController manager = request.manager;
            if (manager != null) {
                Camera camera = request.camera;
                if (camera != null) {
                    Objects.requireNonNull(request.host);
                    float currentZoom = 0F / request.preview.getHeight();
                    FocusParameters params = new FocusParameters(currentZoom);
                    // Parameter errors are logged and do not stop the autofocus attempt below,
                    // because each step has its own try.
                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        if (parameters != null) {
                            params.accept(parameters);
                            try {
                                camera.setParameters(parameters);
                            } catch (Exception e) {
                                Logger2.printError(e);
                            }
                        }
                    } catch (Exception e) {
                        Logger2.printError(e);
                    }
                    try {
                        // If autoFocus throws, the error is logged, focus is cancelled and a
                        // FocusRunnable of kind 2 is posted to the manager's handler.
                        camera.autoFocus(new FocusResultCallback(manager));
                    } catch (Exception e) {
                        Logger2.printError(e);
                        CameraFocusController.cancelAutoFocus(camera);
                        manager.handler.post(new FocusRunnable(manager, 2));
                    }
                }
            }
            return;
        case 3:
            ((ProxyBillingActivityV2) target).invalidateOptionsMenu();
            return;
        case 4:
            ResultActionExecutor executor = (ResultActionExecutor) target;
            ((TextSink) executor.callback).show(executor.result.text);
            return;
        case 5:
            FontLoader loader = (FontLoader) target;
            FontResult result;
            // Returns before any fetch when no callback is registered. The lock is released before
            // the slow work below.
            synchronized (loader.lock) {
                if (loader.callback == null) {
                    return;
                }
            }
            ThemeUtil c;
            try {
                result = loader.fetchFonts();
                int resultCode = result.status;
                if (resultCode == 2) {
                    // Only waits until the lock is free.
                    synchronized (loader.lock) {
                    }
                }
                // Any status other than 0 turns into an exception. For status 1 the message reads
                // "fetchFonts result is not OK. (1)", and the catch below passes it to onFailed.
                if (resultCode != 0) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                }
                EmojiMetadataSet newRepo;
                // The nested try/finally blocks make each beginSection get its endSection, even
                // when creating the typeface or the metadata throws.
                try {
                    TraceHelper.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    Objects.requireNonNull(loader.typefaceLoader);
                    Typeface typeface = TypefaceCreator.INSTANCE.createTypeface(loader.context, new FontResult[] {result}, 0);
                    MappedByteBuffer buffer = FileBufferReader.mapFile(loader.context, result.uri);
                    // A missing file mapping or typeface counts as a failure and is reported
                    // through the same catch path.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        TraceHelper.beginSection("EmojiCompat.MetadataRepo.create");
                        newRepo = new EmojiMetadataSet(typeface, HashCodes.readMetadata(buffer));
                    } finally {
                        TraceHelper.endSection();
                    }
                } finally {
                    TraceHelper.endSection();
                }
                // The callback is read again under the lock because it may have been cleared
                // during the fetch. If it is null the result is dropped, but cleanUp still runs.
                synchronized (loader.lock) {
                    c = loader.callback;
                    if (c != null) {
                        c.onLoaded(newRepo);
                    }
                }
                loader.cleanUp();
            } catch (Throwable t) {
                synchronized (loader.lock) {
                    c = loader.callback;
                    if (c != null) {
                        c.onFailed(t);
                    }
                }
                loader.cleanUp();
            }
            return;
        case 6:
            ((BarcodeOverlay) target).requestLayout();
            return;
        case 7:
            MyWebView webView = (MyWebView) target;
            while (webView.zoomOut());
            return;
        case 8:
            ((ScanController) target).update();
            return;
        case 9:
            Qr2BatchResultActivity activity = (Qr2BatchResultActivity) target;
            activity.updateTitle();
            return;
        case 10:
            ((BarcodeStoreController) target).startBillingConnection();
            return;
        case 11:
            Qr2GeneratorListActivity listActivity = (Qr2GeneratorListActivity) target;
            // Nothing is changed when the clipboard text is null or empty, because
            // TextUtils.isEmpty treats both the same.
            CharSequence clip = ThemeUtil.readClipboardText(listActivity);
            if (!TextUtils.isEmpty(clip)) {
                // Label followed by the clipboard text in the secondary text color.
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        listActivity.getString(R.string.contents_from_clipboard));
                // start marks the end of the label, so the span covers only the appended part.
                // With clipboard text abc, the text ends in " - abc" and start points at its
                // leading space.
                int start = builder.length();
                builder.append(String.format(Locale.getDefault(), " - %s", clip));
                // Only the " - text" part gets the secondary color, and text typed at either edge
                // is not colored.
                builder.setSpan(new ForegroundColorSpan(ThemeUtil.resolveColor(listActivity, R.attr.textColorSecondary)),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                listActivity.clipboardText.setText(builder);
            }
            return;
        // Cases 12 to 19 each pass one generator fragment's activity and its main input view to
        // ThemeUtil.hideKeyboard.
        case 12: {
            EventQrFragment m = (EventQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.inputField);
            return;
        }
        case 13: {
            PhoneQrFragment m = (PhoneQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.inputField);
            return;
        }
        case 14: {
            TextQrFragment m = (TextQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.textInput);
            return;
        }
        case 15: {
            ContactQrFragment m = (ContactQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.inputField);
            return;
        }
        case 16: {
            SmsQrFragment m = (SmsQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.phoneInput);
            return;
        }
        case 17: {
            LocationQrFragment m = (LocationQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.latitudeInput);
            return;
        }
        case 18: {
            UrlQrFragment m = (UrlQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.inputField);
            return;
        }
        case 19: {
            WifiQrFragment m = (WifiQrFragment) target;
            ThemeUtil.hideKeyboard(m.getActivity(), m.ssidInput);
            return;
        }
        case 20:
            Qr2GeneratorActivity a = (Qr2GeneratorActivity) target;
            CharSequence text2 = ThemeUtil.readClipboardText(a);
            // An empty clipboard shows the no_data toast and closes the activity. Otherwise the
            // text is shown as a QR_CODE result, saved to history, and focusHandled is set.
            if (text2 == null || text2.length() == 0) {
                ToastUtil.showToast(a, R.string.no_data, Toast.LENGTH_SHORT);
                a.finish();
            } else {
                a.showFragment(QrCodeResultFragment.instance(text2.toString(), BarcodeFormat2.QR_CODE));
                a.saveHistory(text2.toString());
                a.focusHandled = true;
            }
            return;
        case 21:
            // Nothing to run beyond checking the target.
            ((MatrixData) target).getClass();
            return;
        case 22:
            flushPendingValue();
            return;
        case 23:
            flushPendingMap();
            return;
        case 24:
            ViewCropper cropper = (ViewCropper) target;
            // scanning is set before restartScanner so that the restarted scanner already sees the
            // flag.
            cropper.scanning = true;
            cropper.restartScanner();
            return;
        case 25:
            WebResultHost host = (WebResultHost) target;
            WebView webView2 = host.webView;
            // The reload is skipped when no web view exists, but the refresher and the snackbar
            // animation always run.
            if (webView2 != null) {
                webView2.reload();
            }
            host.refresher.refresh();
            // Slides the snackbar from its current translationY down by its own height over 200
            // ms. The animator is kept on the snackbar.
            SnackBar snackBar = host.snackBar;
            (snackBar.animator = ObjectAnimator.ofFloat(snackBar, "translationY", new float[] {
                    snackBar.getTranslationY(), snackBar.getHeight() })).setDuration(200L);
            snackBar.animator.start();
            return;
        default:
            // Every kind without its own case treats the target as an EmojiMetadataSet and
            // registers a new MetadataLoadListener for it on its listener registry.
            EmojiMetadataSet repo = (EmojiMetadataSet) target;
            LoadEventSource eventSource = (LoadEventSource) repo.listeners;
            MetadataLoadListener listener = new MetadataLoadListener(repo);
            ((ListenerRegistry) eventSource).register(listener);
        }
    }
}
