/*
 * A Runnable that picks one of six jobs by taskType, using the untyped slots target, name and
 * extra, which each case casts to its own types. Case 0 logs a personalization assignment to
 * analytics. Case 1 writes a key-value pair to storage. Case 2 starts emoji font loading. Case 3
 * binds a settings checkbox. Case 4 starts QR image generation. Any other type saves a bitmap and
 * posts its URI back. The slot types must match the case, or run throws ClassCastException. The
 * three-argument constructor always makes a type-4 task.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;

import com.galdelia.qrcode.barcode.reader.settings.Qr2SettingsActivity;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class PendingTask implements Runnable {
    /**
     * Values 0 to 4 pick their own case. Any other value falls to the image-save branch.
     */
    public final int taskType;
    public final Object target;
    public final Object extra;
    public final Object name;

    /**
     * The argument order differs from the field order: name comes before extra.
     */
    public PendingTask(Object target, Object name, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.name = name;
        this.extra = extra;
    }

    /**
     * Puts content in name and format in extra, the slots case 4 reads.
     */
    public PendingTask(QrImageView qrImageView, BarcodeFormat2 format, String content) {
        this.taskType = 4;
        this.target = qrImageView;
        this.extra = format;
        this.name = content;
    }

    /**
     * target is the init target, name the callback and extra the executor. When a font provider is
     * found, the loader's executor is set under its lock before load, so loading uses that
     * executor. When no provider is found, or anything throws, the callback gets the failure and
     * the executor is shut down. On success the executor stays running for the loader.
     */
    private void initEmojiCompat() {
        EmojiInitTarget initTarget = (EmojiInitTarget) target;
        ThemeUtil callback = (ThemeUtil) name;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) extra;
        try {
            FontRequestResult fontResult = FileUtils.findFontProvider(initTarget.context);
            if (fontResult != null) {
                FontLoader fontLoader = (FontLoader) fontResult.loader;
                synchronized (fontLoader.lock) {
                    fontLoader.executor = threadPoolExecutor;
                }
                ((FontCallbackHolder) fontResult.loader).load(new FontResultCallback(callback, threadPoolExecutor));
                return;
            }
            // Thrown inside the try, so a missing provider takes the same fail-and-shutdown path.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
            callback.fail(th);
            threadPoolExecutor.shutdown();
        }
    }

    public final void run() {
        switch (this.taskType) {
            case 0: {
                ResultListener listener = (ResultListener) this.target;
                String key = (String) this.name;
                JsonMapper config = (JsonMapper) this.extra;
                BarcodeDraft draft = listener.draft;
                // When the provider gives no analytics instance, nothing is logged.
                Analytics analytics = (Analytics) ((Provider) draft.analyticsProvider).get();
                if (analytics != null) {
                    JSONObject metadata = config.personalizationMetadata;
                    // Logging needs non-empty metadata and configs, a choice object for the key,
                    // and a non-empty choiceId. Otherwise the task returns quietly.
                    if (metadata.length() >= 1) {
                        JSONObject configs = config.configs;
                        if (configs.length() >= 1) {
                            JSONObject choice = metadata.optJSONObject(key);
                            if (choice != null) {
                                String choiceId = choice.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    // Remembers the last choiceId logged for each key. For
                                    // example, if key "a" has logged "c1", running again with "c1"
                                    // returns, while "c2" replaces it and logs. The map is locked,
                                    // so concurrent runs cannot both log the same choice.
                                    synchronized (((Map) draft.loggedChoices)) {
                                        if (choiceId.equals(((Map) draft.loggedChoices).get(key))) {
                                            return;
                                        }
                                        ((Map) draft.loggedChoices).put(key, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", key);
                                    bundle.putString("arm_value", configs.optString(key));
                                    bundle.putString("personalization_id", choice.optString("personalizationId"));
                                    // armIndex defaults to -1 when it is missing from the choice.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1));
                                    bundle.putString("group", choice.optString("group"));
                                    AnalyticsLogger logger = (AnalyticsLogger) analytics;
                                    // Two events are logged: the assignment with its arm details,
                                    // then "_fpc" carrying only the choiceId.
                                    logger.logEvent("fp", "personalization_assignment", bundle);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    logger.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                TaskHolder holder = (TaskHolder) this.target;
                String key = (String) this.name;
                String value = (String) this.extra;
                TaskConfig config = holder.config;
                Objects.requireNonNull(config);
                try {
                    ((KeyValueStore) config.storage.store).put(key, value);
                } catch (IllegalArgumentException e) {
                    Context context = config.context;
                    // rethrow only in debuggable builds
                    if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e;
                    }
                }
                return;
            }
            case 2:
                initEmojiCompat();
                return;
            case 3: {
                Qr2SettingsActivity qr2SettingsActivity = (Qr2SettingsActivity) this.target;
                CheckBox checkBox = (CheckBox) this.name;
                Qr2SettingsActivity qr2SettingsActivity2 = (Qr2SettingsActivity) this.extra;
                // The box is checked when the settings prefs do not mark the activity in extra as
                // disabled. Clicks go to a type-9 ClickActionHandler.
                checkBox.setChecked(!qr2SettingsActivity.settingsPrefs.isDisabled(qr2SettingsActivity2));
                checkBox.setOnClickListener(new ClickActionHandler(9, qr2SettingsActivity, checkBox));
                return;
            }
            case 4: {
                QrImageView qrImageView = (QrImageView) this.target;
                BarcodeFormat2 format = (BarcodeFormat2) this.extra;
                String content = (String) this.name;
                // Read when the task runs. A view not yet laid out reports 0.
                int width = qrImageView.resultView.getWidth();
                DisposableGroup disposables = qrImageView.disposables;
                float sizeRatio = qrImageView.sizeRatio;
                GenerateRequest request = new GenerateRequest(format, content, width, sizeRatio);
                // Generation runs on the background scheduler. Results come back on the main
                // thread, with success going to the type-20 adapter and failure to the type-16
                // task.
                AsyncSource source = new RequestObservable(request).subscribeOn(SchedulerHolder.background);
                TaskScheduler mainScheduler = SchedulerProvider.mainThread();
                DispatchAdapter successHandler = new DispatchAdapter(qrImageView, 20);
                MultiTask failureHandler = new MultiTask(16, qrImageView, format);
                CallbackSubscriber observer = new CallbackSubscriber(2, successHandler, failureHandler);
                try {
                    // A NullPointerException passes through both try blocks unchanged. Any other
                    // non-fatal throwable becomes a NullPointerException that keeps its cause.
                    ObserverBridge bridge = new ObserverBridge(3, observer, null);
                    try {
                        source.subscribeActual(new SchedulingObserver(bridge, mainScheduler, 0));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        AsyncSource.throwIfFatal(e);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    AsyncSource.throwIfFatal(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // Registered with the view's group, so the subscription can be disposed along with
                // the view's other work.
                disposables.add(observer);
                return;
            }
            default: {
                ImageSaveThread saver = (ImageSaveThread) this.target;
                Context context = (Context) this.name;
                Bitmap bitmap = (Bitmap) this.extra;
                Objects.requireNonNull(saver);
                Uri uri = null;
                // Each save overwrites the same file, cache/images/shared_qr_image.jpg.
                File file = new File(context.getCacheDir(), "images");
                try {
                    file.mkdirs();
                    File file2 = new File(file, "shared_qr_image.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // JPEG at quality 80 on a 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The package name is passed as the file provider authority.
                    uri = FileProviderHelper.getUriForFile(context, context.getPackageName(), file2);
                } catch (IOException e) {
                    Logger2.printError(e, "Error saving image to cache dir");
                }
                // Posted even after an IOException, in which case uri is null. The listener is
                // called on the main thread, as after a save.
                saver.mainHandler.post(new ImageSaveCallback(saver, uri, 1));
                return;
            }
        }
    }
}
