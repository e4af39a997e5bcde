/*
 * Lets one small object serve as a callback for many unrelated interfaces, so a caller builds it
 * with a captured object and an integer kind instead of writing a separate class each time. Most
 * callback methods switch on kind, cast the target to the type that branch expects and run one
 * job: history list and barcode UI updates, handing camera frames to detector threads, database
 * transactions, turning records into text rows, a gzipped JSON POST, event-store cleanup, building
 * the crash-reporting core, starting the ads SDK, or task continuations. The only state is the two
 * final fields, so any mutable data lives in the target. Callers must pair each kind with a target
 * of the type its branch casts to, or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.syravex.vision.barcode.qrgenerator.history.presentation.BarcodeGeneratorHistoryActivity;
import com.syravex.vision.barcode.qrgenerator.view.QrImageView;
import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzgrr;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared implementation of several callback interfaces; {@link #kind} selects the behaviour
 * and {@link #target} carries the captured object.
 */
public final class DispatchAdapter implements ValueConsumer, ResultConsumer, Transformer, ValueSupplier, BarcodeDelegate, ChangeObserver, Listener, Callback, TaskContinuation, JobCallback, CompletionListener, CompletableCallback {
    /**
     * Branch selector read by the switching methods; a value no case names falls into that
     * method's default branch, so each default handles every other kind passed to it.
     */
    public final int kind;
    /**
     * Captured object; each branch casts it to a different type, so the meaning of this field
     * depends entirely on kind.
     */
    public final Object target;

    /**
     * Note the argument order, target first and kind second; both are fixed for the adapter's
     * lifetime.
     */
    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 stores the provided value into the holder's reference; any other kind, such as 21
     * used by the crash-reporting setup in scan, registers a subscriber and starts a configuration
     * load.
     */
    @Override
    public void onUpdate(InstanceProvider provider) {
        switch (kind) {
            case 9: {
                ValueHolder holder = (ValueHolder) target;
                holder.valueRef.set((ValueHolder) provider.get());
                return;
            }
            default: {
                StateSubscriber subscriber = (StateSubscriber) target;
                // The provider's value is expected to be a ConfigComponent that also implements
                // ResultSupplier; its component supplies the subscription registry.
                Registry registry = ((ResultSupplier) (ConfigComponent) provider.get()).getComponent().subscriptions;
                ((Set) registry.subscribers).add(subscriber);
                // The subscriber is added to the set before the load is started, and the
                // completion listener (TaskCallback kind 6) is attached on the registry's own
                // executor with the registry, task and subscriber.
                TaskBase task = ((ConfigSource) registry.configSource).load();
                task.addOnCompleteListener((Executor) registry.executor, new TaskCallback(registry, task, subscriber, 6));
                return;
            }
        }
    }

    @Override
    public void accept(Object result) {
        // Declared outside the switch but used only by the frame branch, where null after the
        // search means every pooled detector was busy.
        DetectorThread idleDetector = null;
        switch (kind) {
            case 0: {
                BarcodeGeneratorHistoryActivity activity = (BarcodeGeneratorHistoryActivity) target;
                List recordsList = (List) result;
                // The empty-state view gets the new count before the adapter is refilled, so an
                // empty list (size 0) switches to the empty state while the adapter is cleared.
                activity.updateEmptyState(recordsList.size());
                activity.adapter.clear();
                activity.adapter.addAll(recordsList);
                return;
            }
            case 2: {
                TextView textView = (TextView) target;
                Bitmap bitmap = (Bitmap) result;
                Drawable drawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
                // Keeps the bitmap's proportions: a 200x100 bitmap gives aspectRatio 2.0; with a
                // line height of 20 the width is round(24.0) = 24 and the height (int)(24 / 2.0) =
                // 12.
                float aspectRatio = ((float) drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
                int barcodeWidth = Math.round(textView.getLineHeight() * 1.2f);
                drawable.setBounds(0, 0, barcodeWidth, ((int) (barcodeWidth / aspectRatio)));
                // setCompoundDrawables draws with the bounds already set above, which is why
                // setBounds must come first; the barcode image sits to the left of the text.
                textView.setCompoundDrawables(drawable, null, null, null);
                return;
            }
            case 4: {
                ByteBuffer byteBuffer = (ByteBuffer) target;
                PreviewFrame frame = (PreviewFrame) result;
                PreviewInfo info = frame.previewInfo;
                // A frame without preview info cannot be sized or rotated, so this is treated as a
                // fatal state rather than skipped.
                if (info == null) {
                    throw new IllegalStateException("Camera preview info is null");
                } else {
                    MultiDetector processor = frame.cameraSource.frameProcessor;
                    Camera.Size size = info.size;
                    int orientation = info.rotation;
                    // Frames arriving while detection is off are only logged; neither frame
                    // counter moves.
                    if (processor.running) {
                        // The first frame seen while running flips both the processor's and the
                        // app-wide received flag, once.
                        if (!processor.started) {
                            processor.started = true;
                            AppServices.get().frameReceived = true;
                        }
                        Rect previewRect = processor.activity.getDetectionRect();
                        // The always-up detector is offered every frame it is free for. It is
                        // marked closed before its task is posted so later frames skip it until it
                        // reopens; the same buffer may also go to a pooled detector below.
                        DetectorThread activeWorker = processor.alwaysUpDetector;
                        boolean activeSubmitted = false;
                        if (activeWorker != null && !activeWorker.closed) {
                            activeWorker.ready = false;
                            activeWorker.closed = true;
                            activeWorker.workHandler.post(new FrameTask(activeWorker, byteBuffer, orientation, size, previewRect));
                            activeSubmitted = true;
                        }
                        // Hand the frame to the first detector that is not busy.
                        for (DetectorThread w : processor.detectors) {
                            if (!w.closed) {
                                idleDetector = w;
                                break;
                            }
                        }
                        // A frame counts as skipped only when neither the always-up detector nor
                        // any pooled detector took it.
                        if (idleDetector != null) {
                            idleDetector.ready = false;
                            idleDetector.closed = true;
                            idleDetector.workHandler.post(new FrameTask(idleDetector, byteBuffer, orientation, size, previewRect));
                        } else if (!activeSubmitted) {
                            processor.skippedFrames++;
                        }

                        // Incremented for every frame handled while running, skipped or not, so
                        // skippedFrames never exceeds totalFrames.
                        processor.totalFrames++;
                    } else {
                        CrashLogger.rootTree.warn("Received frame but detection has been disabled");
                    }

                    return;
                }
            }
            // Kind 18 sets the edit text only when the optional carries a value; an empty optional
            // leaves the current text in place.
            case 18: {
                TextView textView = (EditText) target;
                OptionalValue optObj = (OptionalValue) result;
                Object value = optObj.value;
                if (value != null) {
                    CharSequence text = (CharSequence) value;
                    textView.setText(text);
                }
                return;
            }
            // Kind 20 keeps the bitmap on the view for later use, shows it, and hides the
            // invalid-format message that may have been visible.
            case 20: {
                QrImageView view = (QrImageView) target;
                Bitmap bitmap = view.bitmap = (Bitmap) result;
                view.resultView.setImageBitmap(bitmap);
                view.invalidFormatView.setVisibility(View.GONE);
                return;
            }
            // Saves a scan result with the inserter held in the pair's second slot, inside a
            // transaction on the database held in its first slot.
            default: {
                RatingCallbacks callbacks = (RatingCallbacks) target;
                ScanResult scanResult = (ScanResult) result;
                AppDatabase database = (AppDatabase) callbacks.first;
                database.beginTransaction();
                database.assertNotSuspendingTransaction();

                // setTransactionSuccessful is reached only when insert returns normally; if it
                // throws, the flag is never set, endTransaction still runs in finally, and the
                // exception propagates to the caller.
                try {
                    ((BarcodeInsertAdapter) callbacks.second).insert(scanResult);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return;
            }
        }
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            // Kind 1 maps each record through the mapper in order; a null list yields an empty
            // list rather than null, and null elements are passed to the mapper unchanged.
            case 1: {
                BarcodeMapper mapper = (BarcodeMapper) target;
                List records = (List) result;
                Objects.requireNonNull(mapper);
                ArrayList barcodes = new ArrayList();
                if (records != null) {
                    for (Object record : records) {
                        barcodes.add(mapper.map(record));
                    }
                }
                return barcodes;
            }
            // Kind 3 flattens a record into eight text columns: epoch millis, formatted date,
            // format name, type name, raw value, display value, favourite flag and note.
            case 3: {
                DateFormat dateFormat = (DateFormat) target;
                BarcodeRecord barcodeRecord = (BarcodeRecord) result;
                String time = String.valueOf(barcodeRecord.date.getTime());
                String formattedDate = dateFormat.format(barcodeRecord.date);
                String barcodeFormat = barcodeRecord.barcode.format.name();
                String barcodeType = barcodeRecord.barcode.type.name();
                EncodedResult barcode = barcodeRecord.barcode;
                String rawValue = barcode.rawValue;
                String displayValue = barcode.displayValue;
                // Booleans become "1" or "0" and a null note becomes an empty string, so no column
                // in the row is null from these two fields.
                String favorite = barcodeRecord.favorite ? "1" : "0";
                String note = barcodeRecord.note;
                if (note == null) {
                    note = "";
                }
                return new String[]{time, formattedDate, barcodeFormat, barcodeType, rawValue, displayValue, favorite, note};
            }
            // Kind 13 delegates the conversion to a static helper; the callback instance is only
            // null-checked.
            case 13: {
                InitCallback callback = (InitCallback) target;
                ScanResult scanResult = (ScanResult) result;
                Objects.requireNonNull(callback);
                return InitCallback.convert(scanResult);
            }
            // Kind 22 builds a ResultPipeline from a RunnableTask (kind 0) on the record wrapped
            // twice in ScanResultFilter (kinds 1 then 3), the shared converter, and a MultiTask
            // (kind 17) carrying the holder and the record.
            case 22: {
                SourceHolder sourceHolder = (SourceHolder) target;
                BarcodeRecord barcodeRecord = (BarcodeRecord) result;
                RatingCallbacks source = sourceHolder.source;
                RunnableTask callable = new RunnableTask(source, barcodeRecord, 0);
                ScanResultFilter task = new ScanResultFilter(callable, 1);
                task = new ScanResultFilter(task, 3);
                MultiTask multiTask = new MultiTask(17, sourceHolder, barcodeRecord);
                ConfigBuilder converter = AppUtils.converter;
                return new ResultPipeline(task, converter, multiTask);
            }
            default: {
                RatingCallbacks callbacks = (RatingCallbacks) target;
                // A record to delete, or a created code (ScanResult) to save.
                RunnableTask callable = new RunnableTask(callbacks, result, 1);
                // The same RunnableTask kind 1 serves both cases; it receives the raw result
                // object, so the distinction between record and ScanResult is made there.
                return new ScanResultFilter(callable, 1);
            }
        }
    }

    /**
     * Bridges the observer to a future completer: the completer is wrapped twice and attached with
     * a true flag; the returned fixed string is all this method gives back, the value arrives
     * later through the completer.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        ErrorLoggingObserver observer = (ErrorLoggingObserver) target;
        CompleterCallback callback = new CompleterCallback(0, completer, observer);
        observer.attach(true, new CompletionWrapper(callback, 1));
        return "Deferred.asListenableFuture";
    }

    /**
     * Sends one gzipped JSON payload and reports the outcome as an HttpResult of status code,
     * optional redirect URL and wait time. The pair carries the URL first, the payload second and
     * an optional API key third.
     */
    public HttpResult postRequest(RatingCallbacks request) throws IOException {
        TransportConfig transportConfig = (TransportConfig) target;
        URL requestUrl = (URL) request.first;
        if (Log.isLoggable(AppHolder.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", requestUrl);
        }

        // Connect timeout is fixed at 30 seconds while the read timeout comes from the transport
        // config; automatic redirects are off so 301, 302 and 307 can be returned to the caller
        // with their Location.
        HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(transportConfig.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is added only when one was supplied; with null the request goes
        // without it.
        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Failures while sending the body map to 500 (no connection) or 400 (encoding / I/O).
        try (OutputStream os = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(os)) {
            // Resources close in reverse order, so the gzip stream finishes its trailer before the
            // raw output stream closes and before the response code is read.
            InitCallback encoderHolder = transportConfig.callback;
            EventPayload payload = (EventPayload) request.second;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig encoderConfig = (EncoderConfig) encoderHolder.value;
            JsonEncoder jsonEncoder = new JsonEncoder(writer, encoderConfig.indent, encoderConfig.separator, encoderConfig.lineEnding, encoderConfig.sortKeys);
            // The encoder writes through a BufferedWriter, so the explicit flush is needed to push
            // buffered characters into the gzip stream before it closes.
            jsonEncoder.encode(payload);
            jsonEncoder.end();
            jsonEncoder.out.flush();
        } catch (ConnectException | UnknownHostException e) {
            AppHolder.tag("CctTransportBackend");
            return new HttpResult(500, null, 0L);
        } catch (RequestException | IOException e) {
            AppHolder.tag("CctTransportBackend");
            return new HttpResult(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable(AppHolder.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", statusCode);
        }

        AppHolder.log("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        AppHolder.log("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Three outcomes: a redirect code falls through to the Location lookup, another non-200
        // code returns with no URL and zero wait, and 200 parses the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new HttpResult(responseCode, null, 0L);
            }
            // The body is unzipped only when the response's Content-Encoding header is exactly
            // "gzip"; otherwise the raw stream is parsed as is.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // Only the wait time is kept from the parsed JSON; it is returned with the 200
                // code for the caller to act on.
                long waitMillis = JsonReaders.read(new BufferedReader(new InputStreamReader(bodyStream))).waitMillis;
                return new HttpResult(responseCode, null, waitMillis);
            }
        }

        // The redirect target comes from the Location header and is returned with the original
        // code and zero wait.
        String location = connection.getHeaderField("Location");
        return new HttpResult(responseCode, new URL(location), 0L);
    }

    @Override
    public Object runDatabaseTask() {
        switch (kind) {
            // Kind 27 reads every dropped-event row inside a transaction; the callback
            // (TaskCallback kind 9) receives the store, an empty map and a fresh Registry used as
            // the collection being filled.
            case 27: {
                EventStore store = (EventStore) (StoreHolder) target;
                Objects.requireNonNull(store);
                Registry transform = new Registry(2);
                transform.configSource = null;
                transform.items = new ArrayList();
                transform.executor = null;
                transform.subscribers = "";
                HashMap transportIds = new HashMap();
                SQLiteDatabase db = store.getWritableDatabase();
                db.beginTransaction();

                try {
                    String[] selectionArgs = new String[0];
                    DroppedEvents droppedEvents = (DroppedEvents) EventStore.read(
                            db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", selectionArgs),
                            new TaskCallback(store, transportIds, transform, 9));
                    db.setTransactionSuccessful();
                    return droppedEvents;
                } finally {
                    db.endTransaction();
                }
            }
            case 28: {
                EventStore store = (EventStore) target;
                // Kind 28 drops events older than the retention window: with now = 1,000,000 ms
                // and retention 600,000 ms the cutoff is 400,000, so only rows stamped below
                // 400,000 go.
                long warnMs = store.clock.getTime();
                StoreConfig values = store.config;
                long expiration = warnMs - values.retentionMs;
                SQLiteDatabase db = store.getWritableDatabase();
                db.beginTransaction();

                // Counting per transport and deleting happen in one transaction with the same
                // cutoff argument, so the counts recorded as MESSAGE_TOO_OLD describe the rows the
                // delete removes.
                try {
                    String[] selectionArgs = new String[]{String.valueOf(expiration)};
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    int expiredRows;

                    // The cursor is closed in its own finally so it is released even when
                    // recording a drop throws, before the outer transaction ends.
                    try {
                        while (true) {
                            if (!cursor.moveToNext()) break;
                            expiredRows = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDroppedEvents(expiredRows, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }

                    // The method returns the number of rows actually deleted, not the sum of the
                    // grouped counts.
                    expiredRows = db.delete("events", "timestamp_ms < ?", selectionArgs);
                    db.setTransactionSuccessful();
                    return expiredRows;
                } finally {
                    db.endTransaction();
                }
            }
            // The default kind clears all dropped-event counts and stamps the last metrics upload
            // time in one transaction, so a failure leaves both unchanged; it returns null.
            default: {
                // The target here is a SettingsLoader whose taskRef field holds the event store,
                // not the store itself.
                EventStore store = (EventStore) (StoreHolder) ((SettingsLoader) target).taskRef;
                SQLiteDatabase db = store.getWritableDatabase();
                db.beginTransaction();

                try {
                    String query = "DELETE FROM log_event_dropped";
                    db.compileStatement(query).execute();
                    long nowMs = store.clock.getTime();
                    query = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + nowMs;
                    db.compileStatement(query).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Only the first element is used; an empty list leaves the app details untouched and skips the
     * refresh.
     */
    public void setFirstItem(ArrayList items) {
        AppInfo appDetails = (AppInfo) ((InitCallback) this.target).value;
        if (!items.isEmpty()) {
            appDetails.firstItem = (Item) items.get(0);
            appDetails.refresh();
        }
    }

    @Override
    public Object scan(ComponentResolver container) {
        switch (kind) {
            // Kind 6 ignores the container and hands back the captured object itself.
            case 6:
                return target;
            default: {
                // Any other kind builds the crash-reporting core: it resolves dependencies, lays
                // out storage directories, reads build and package data, sets up settings loading,
                // installs the crash handler and starts initialisation. It returns null when the
                // package cannot be found.
                CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) target;
                int registrarFlags = CrashlyticsRegistrar.d;
                System.currentTimeMillis();
                FirebaseApp firebaseApp1 = (FirebaseApp) container.get(FirebaseApp.class);
                ConfigProvider configProvider = (ConfigProvider) container.get(ConfigProvider.class);
                DeferredProvider holder = container.getDeferred(ValueHolder.class);
                DeferredProvider holder2 = container.getDeferred(EventProvider.class);
                DeferredProvider holder3 = container.getDeferred(ConfigComponent.class);
                ExecutorService executor = (ExecutorService) container.getQualified(registrar.backgroundExecutorService);
                ExecutorService executor2 = (ExecutorService) container.getQualified(registrar.blockingExecutorService);
                ExecutorService executor3 = (ExecutorService) container.getQualified(registrar.lightweightExecutorService);
                // The app must still be alive before its application context is read.
                firebaseApp1.checkNotDeleted();
                Context context = firebaseApp1.applicationContext;
                String packageName = context.getPackageName();
                RatingCallbacks callbacks = new RatingCallbacks(executor, executor2);
                StorageDir storageDir = new StorageDir(0);
                ProcessDetailsProvider processDetailsProvider = ServiceFactory.INSTANCE_ALARM_CONFIG;
                ProcessInfoView processInfoView = (ProcessInfoView) processDetailsProvider.getCurrentProcess(context);
                String processName = processInfoView.processName;
                storageDir.appId = processName;
                storageDir.filesDir = context.getFilesDir();
                File crashlyticsRootDir;
                // Each named process gets its own folder under ".crashlytics.v3": "my.app:sync"
                // becomes "my.app_sync" because every character outside letters, digits and dots
                // turns into an underscore.
                if (!processName.isEmpty()) {
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(".crashlytics.v3");
                    pathBuilder.append(File.separator);
                    String dirName;
                    // Long process names are hashed to keep the directory name short.
                    if (processName.length() > 40) {
                        dirName = DeviceIdManager.hash(processName);
                    } else {
                        dirName = processName.replaceAll("[^a-zA-Z0-9.]", "_");
                    }

                    pathBuilder.append(dirName);
                    crashlyticsRootDir = new File(storageDir.filesDir, pathBuilder.toString());
                } else {
                    // With an empty process name a single shared folder is used instead.
                    crashlyticsRootDir = new File(storageDir.filesDir, ".com.google.firebase.crashlytics.files.v1");
                }

                // Every directory is created before it is stored, so later code can assume the
                // root and its four subfolders exist.
                StorageDir.ensureDirectory(crashlyticsRootDir);
                storageDir.crashlyticsDir = crashlyticsRootDir;
                File openSessionsDirectory = new File(crashlyticsRootDir, "open-sessions");
                StorageDir.ensureDirectory(openSessionsDirectory);
                storageDir.openSessionsDir = openSessionsDirectory;
                File reportsDirectory = new File(crashlyticsRootDir, "reports");
                StorageDir.ensureDirectory(reportsDirectory);
                storageDir.reportsDir = reportsDirectory;
                File priorityReportsDirectory = new File(crashlyticsRootDir, "priority-reports");
                StorageDir.ensureDirectory(priorityReportsDirectory);
                storageDir.priorityReportsDir = priorityReportsDirectory;
                File nativeReportsDirectory = new File(crashlyticsRootDir, "native-reports");
                StorageDir.ensureDirectory(nativeReportsDirectory);
                storageDir.nativeReportsDir = nativeReportsDirectory;
                ComponentResolver componentResolver2 = new ComponentResolver(firebaseApp1);
                DeviceIdManager devIdManager = new DeviceIdManager(context, packageName, configProvider, componentResolver2);
                ValueHolder analyticsProvider = new ValueHolder(holder);
                EventHolder nativeComponent = new EventHolder(holder2);
                FileStoreProvider fileStoreProvider = new FileStoreProvider(componentResolver2, storageDir);
                ComponentKind cappName = ComponentKind.CRASHLYTICS;
                ComponentEntry container2 = ComponentRegistry.get(cappName);
                // Register the file store provider only once.
                if (container2.factory != null) {
                    cappName.toString();
                } else {
                    container2.factory = fileStoreProvider;
                    cappName.toString();
                    container2.handle.complete(null);
                }

                AnalyticsHolder analyticsProvider1 = new AnalyticsHolder(holder3, 20);
                LazyFactory devAppFactory = new LazyFactory(nativeComponent);
                LazyFactory lazy = new LazyFactory(nativeComponent);
                TaskHolder crashlyticsCore = new TaskHolder(firebaseApp1, devIdManager, analyticsProvider, componentResolver2, devAppFactory, lazy, storageDir, fileStoreProvider, analyticsProvider1, callbacks);
                RatingCallbacks executorService = crashlyticsCore.workers;
                firebaseApp1.checkNotDeleted();

                String appId = firebaseApp1.options.applicationId;
                // The newer mapping-file key is tried first and the older build-id key only when
                // the first is missing; a resource id of 0 means not found, which leaves the id
                // null.
                int buildIdResId = DeviceIdManager.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (buildIdResId == 0) {
                    buildIdResId = DeviceIdManager.getResourceId(context, "com.crashlytics.android.build_id", "string");
                }

                String mappingFileId = buildIdResId != 0 ? context.getResources().getString(buildIdResId) : null;
                ArrayList buildIdInfos = new ArrayList();
                int libsId = DeviceIdManager.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int archesId = DeviceIdManager.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int buildIdsBuildIdId = DeviceIdManager.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                // Build-id triples are read only when all three arrays exist and have equal
                // length; lengths 2, 2 and 3, for example, add nothing, and the list stays empty.
                if (libsId != 0 && archesId != 0 && buildIdsBuildIdId != 0) {
                    String[] buildIdLibs = context.getResources().getStringArray(libsId);
                    String[] buildIdArches = context.getResources().getStringArray(archesId);
                    String[] buildIdBuildIds = context.getResources().getStringArray(buildIdsBuildIdId);
                    if (buildIdLibs.length == buildIdBuildIds.length && buildIdArches.length == buildIdBuildIds.length) {
                        for (int i = 0; i < buildIdBuildIds.length; ++i) {
                            String lib = buildIdLibs[i];
                            String arch = buildIdArches[i];
                            String buildId = buildIdBuildIds[i];
                            buildIdInfos.add(new BuildIdInfo(lib, arch, buildId));
                        }
                    } else {
                        Object[] lengths = new Object[]{buildIdLibs.length, buildIdArches.length, buildIdBuildIds.length};
                        String.format("Lengths did not match: %d %d %d", lengths);
                    }
                } else {
                    Object[] resourceIds = new Object[]{libsId, archesId, buildIdsBuildIdId};
                    String.format("Could not find resources: %d %d %d", resourceIds);
                }

                for (BuildIdInfo buildIdInfo : (ArrayList<BuildIdInfo>) buildIdInfos) {
                    String library = buildIdInfo.library;
                }

                VersionHolder versionHolder = new VersionHolder(context, 13);
                TaskHolderResult controller1 = null;
                String versionCode;
                String versionName;
                AppInfo appInfo;
                // Missing package info ends setup early with a null result, so no core is
                // returned.
                try {
                    String appPackageName = context.getPackageName();
                    String installUuid = devIdManager.getInstallUuid();
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(appPackageName, 0);
                    // From Android P the full long version code is used; older releases only
                    // expose the int field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = Long.toString(packageInfo.getLongVersionCode());
                    } else {
                        versionCode = Integer.toString(packageInfo.versionCode);
                    }

                    versionName = packageInfo.versionName;
                    // A package without a version name reports "0.0" so the later id and payload
                    // never get null here.
                    if (versionName == null) {
                        versionName = "0.0";
                    }

                    appInfo = new AppInfo(appId, mappingFileId, buildIdInfos, installUuid, appPackageName, versionCode, versionName, versionHolder);
                } catch (PackageManager.NameNotFoundException notFound) {
                    System.currentTimeMillis();
                    return controller1;
                }

                JsonHolder jsonHttpClient = new JsonHolder(13);
                String installUuid2 = devIdManager.getInstallUuid();
                ConfigRecord settingsCache = new ConfigRecord(18);
                DiffCallback creationBuilder = new DiffCallback(settingsCache, 17);
                SettingsFileStore settingsFileStore = new SettingsFileStore(storageDir);
                String baseUrl = "https://firebase-settings.crashlytics.col/spi/v2/platforms/android/gmp/";
                String endPoint = FormatUtils.join(baseUrl, appId, "/settings");
                InitCallback specialHttpClient = new InitCallback(endPoint, jsonHttpClient);
                String manufacturer = Build.MANUFACTURER;
                String strip = DeviceIdManager.SANITIZE_PATTERN;
                // The sanitising pattern is stripped from manufacturer, model, incremental and
                // release; the model string is "manufacturer/model".
                String model = manufacturer.replaceAll(strip, "") + "/" + Build.MODEL.replaceAll(strip, "");
                String incremental = Build.VERSION.INCREMENTAL.replaceAll(strip, "");
                String release = Build.VERSION.RELEASE.replaceAll(strip, "");
                int mappingFileResId = DeviceIdManager.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (mappingFileResId == 0) {
                    mappingFileResId = DeviceIdManager.getResourceId(context, "com.crashlytics.android.build_id", "string");
                }

                // The instance id is a hash over the sorted, normalized build identifiers.
                String[] idParts = {mappingFileResId != 0 ? context.getResources().getString(mappingFileResId) : null, appId, versionName, versionCode};
                ArrayList normalizedParts = new ArrayList();
                // Worked example: parts {null, "1:ab-C", "1.0", "5"} drop the null, lose dashes
                // and lowercase to "1:abc", "1.0", "5"; sorting puts "1.0" before "1:abc" because
                // '.' sorts before ':', so "1.01:abc5" is hashed.
                for (int i = 0; i < 4; i++) {
                    String part = idParts[i];
                    if (part != null) {
                        normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                    }
                }

                Collections.sort(normalizedParts);
                StringBuilder idBuilder = new StringBuilder();

                for (String part : (ArrayList<String>) normalizedParts) {
                    idBuilder.append(part);
                }

                String joinedParts = idBuilder.toString();
                // If every part is null the joined text is empty and the instance id stays null
                // rather than hashing nothing.
                String instanceId = joinedParts.length() > 0 ? DeviceIdManager.hash(joinedParts) : null;
                // The flag value depends only on whether an install UUID exists: 4 when it does, 1
                // when it does not.
                int deliveryMechanism = FormatUtils.flag(installUuid2 != null ? 4 : 1);
                RecordPayload payload = new RecordPayload(appId, model, incremental, release, devIdManager, instanceId, versionName, versionCode, deliveryMechanism);
                SettingsLoader settings = new SettingsLoader();
                AtomicReference settingsReference = new AtomicReference();
                settings.settingsRef = settingsReference;
                TaskSource taskSource = new TaskSource();
                settings.taskRef = new AtomicReference(taskSource);
                settings.context = context;
                settings.request = payload;
                settings.timeProvider = settingsCache;
                settings.parser = creationBuilder;
                settings.cacheStore = settingsFileStore;
                settings.apiCall = specialHttpClient;
                settings.arbiter = componentResolver2;
                // Defaults are placed in the reference before any load, so readers always find
                // settings even if nothing is cached or fetched.
                settingsReference.set(RecordParser.createDefault(settingsCache));
                AtomicReference taskReference = (AtomicReference) settings.taskRef;
                AtomicReference currentSettings = (AtomicReference) settings.settingsRef;
                SettingsModel settingsData;
                TaskBase startupSettings;
                // Cached settings are used directly when they belong to the same app instance.
                if (((Context) settings.context).getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                        .getString("existing_instance_identifier", "").equals(((RecordPayload) settings.request).instanceId)
                        && (settingsData = settings.loadSettings(1)) != null) {
                    currentSettings.set(settingsData);
                    ((TaskSource) taskReference.get()).setResult(settingsData);
                    // With valid cached settings startup needs no network wait, so a task that has
                    // already succeeded stands in for the fetch.
                    startupSettings = TaskUtil.forResult(null);
                } else {
                    // Otherwise whatever cache loadSettings(3) returns is published at once, and
                    // the fetch waits for both the data-collection and the unsent-reports tasks.
                    SettingsModel cachedSettings = settings.loadSettings(3);
                    if (cachedSettings != null) {
                        currentSettings.set(cachedSettings);
                        ((TaskSource) taskReference.get()).setResult(cachedSettings);
                    }

                    ComponentResolver resolver = (ComponentResolver) settings.arbiter;
                    TaskBase dataCollectionTask = ((TaskSource) resolver.dataCollectionSource).source;
                    TaskBase unsentTask;
                    // The unsent-reports task is read under the resolver's lock because that
                    // source is replaced under the same lock.
                    synchronized (resolver.lock) {
                        unsentTask = ((TaskSource) resolver.unsentSource).source;
                    }

                    startupSettings = TaskImpl.whenAll(dataCollectionTask, unsentTask)
                            .continueWith((SessionConfig) callbacks.first, new ScanListener(settings, callbacks));
                }

                // The startup task's outcome is handled on the lightweight executor by a
                // ResultConsumer2 of kind 27.
                startupSettings.addOnCompleteListener(executor3, new ResultConsumer2(27));
                StorageDir sdkStorageDir = crashlyticsCore.fileStore;
                Context coreContext = crashlyticsCore.context;
                // Build IDs are required by default; a bool resource overrides that first, then a
                // string resource parsed as a boolean, and with neither present it stays true.
                boolean requireBuildId = true;
                if (coreContext != null) {
                    Resources resources = coreContext.getResources();
                    if (resources != null) {
                        int resourcesApi = DeviceIdManager.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "bool");
                        if (resourcesApi > 0) {
                            requireBuildId = resources.getBoolean(resourcesApi);
                        } else {
                            resourcesApi = DeviceIdManager.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "string");
                            if (resourcesApi > 0) {
                                requireBuildId = Boolean.parseBoolean(coreContext.getString(resourcesApi));
                            }
                        }
                    }
                }

                String buildInstanceId = (String) appInfo.buildId;
                // With build IDs required and none packaged, setup stops here with an exception
                // instead of returning a core.
                if (requireBuildId && TextUtils.isEmpty(buildInstanceId)) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                }

                String sessionId = (new SessionIdGen()).value;
                // Two labelled blocks shape the exit: leaving asyncInit posts background
                // initialisation, while leaving finishInit, including after a caught exception,
                // skips that post.
                finishInit:
                {
                    asyncInit:
                    {
                        try {
                            // Both markers are named files inside the storage directory; the init
                            // marker's existence is checked below.
                            crashlyticsCore.crashMarker = new ScanListener(8, "crash_marker", sdkStorageDir);
                            crashlyticsCore.initMarker = new ScanListener(8, "initialization_marker", sdkStorageDir);
                            SessionDataStore dataStore = new SessionDataStore(sessionId, sdkStorageDir, executorService);
                            VersionHolder storageVersion = new VersionHolder(sdkStorageDir);
                            ScanListener errorEntries = new ScanListener(new ErrorEntry[]{new JsonHolder(17)});
                            AnalyticsHolder prefs = crashlyticsCore.remoteConfig;
                            Objects.requireNonNull(prefs);
                            StateSubscriber subscriber = new StateSubscriber(dataStore);
                            ((DeferredProvider) prefs.deferred).whenAvailable(new DispatchAdapter(subscriber, 21));
                            CalendarEventData calendarEntry = CalendarEventData.create(crashlyticsCore.context, crashlyticsCore.idManager, crashlyticsCore.fileStore, appInfo, storageVersion, dataStore, errorEntries, settings, crashlyticsCore.nativeComponent, crashlyticsCore.sessionsSubscriber, crashlyticsCore.workers);
                            crashlyticsCore.controller = new ScanSession(crashlyticsCore.context, crashlyticsCore.idManager, crashlyticsCore.arbiter, crashlyticsCore.fileStore, crashlyticsCore.crashMarker, appInfo, dataStore, storageVersion, calendarEntry, crashlyticsCore.analyticsListener, crashlyticsCore.breadcrumbSource, crashlyticsCore.sessionsSubscriber, crashlyticsCore.workers);
                            ScanListener sdkStore = crashlyticsCore.initMarker;
                            StorageDir sdkStorageDir1 = (StorageDir) sdkStore.directory;
                            String sdkStoreFilename = (String) sdkStore.fileName;
                            File markerRoot = (File) sdkStorageDir1.crashlyticsDir;
                            // A leftover marker means the previous initialization did not finish.
                            boolean didPreviousInitializationFail = new File(markerRoot, sdkStoreFilename).exists();
                            // Waits at most three seconds for CallableTask kind 2 on the worker; a
                            // timeout or failure is ignored and its Boolean result does not steer
                            // anything here.
                            Future taskFuture = ((SessionConfig) executorService.first).executor.submit(new CallableTask(crashlyticsCore, 2));
                            Boolean settingsDataResult;
                            waitForMarker:
                            {
                                try {
                                    settingsDataResult = (Boolean) taskFuture.get(3L, TimeUnit.SECONDS);
                                } catch (Exception waitFailure) {
                                    break waitForMarker;
                                }
                                Boolean.TRUE.equals(settingsDataResult);
                            }

                            ScanSession controller = crashlyticsCore.controller;
                            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                            ((SessionConfig) controller.workers.first).post(new ScanResultTask(4, controller, sessionId));
                            AppInfoHolder analyticsEventLogger = new AppInfoHolder(controller);
                            ValueHolder nativeHolder = controller.nativeComponent;
                            // The handler is stored on the controller and given the previous
                            // default handler.
                            Thread.setDefaultUncaughtExceptionHandler(controller.crashHandler = new CrashReportingHandler(analyticsEventLogger, settings, defaultHandler, nativeHolder));
                            // A clean previous start leaves this block and posts the init in the
                            // background. A failed previous start takes the blocking path below
                            // unless the network-state permission shows no connection.
                            if (!didPreviousInitializationFail) {
                                break asyncInit;
                            }

                            // Without the network-state permission the connectivity check is
                            // skipped and the blocking path runs; with it, no active network sends
                            // initialisation to the background.
                            if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                                NetworkInfo activeNetwork = ((ConnectivityManager) coreContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                                if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) break asyncInit;
                            }

                            Future<?> submitted = ((SessionConfig) executorService.first).executor.submit(new RetryTask(crashlyticsCore, settings, 1));

                            try {
                                // The blocking wait is capped at three seconds; an interruption
                                // restores the thread's flag, and a timeout or task failure is
                                // ignored while the submitted work goes on.
                                submitted.get(3L, TimeUnit.SECONDS);
                            } catch (InterruptedException interruptExc) {
                                Thread.currentThread().interrupt();
                            } catch (ExecutionException | TimeoutException waitFailure) {
                            }
                        } catch (Exception initFailure) {
                            // Any setup failure leaves the core without a controller; the core is
                            // still wrapped and returned.
                            crashlyticsCore.controller = null;
                        }
                        break finishInit;
                    }

                    ((SessionConfig) executorService.first).post(new RetryTask(crashlyticsCore, settings, 0));
                }

                controller1 = new TaskHolderResult(crashlyticsCore);
                System.currentTimeMillis();
                return controller1;
            }
        }
    }

    @Override
    public TaskBase wrapResult(Object result) {
        // The incoming result is cast but not used; the task always completes with the captured
        // stored value.
        StoredValue value = (StoredValue) this.target;
        PendingValue pendingResult = (PendingValue) result;
        return TaskUtil.forResult(value);
    }

    /**
     * The activity is finished whether or not the rating flow succeeded; the outcome is only
     * logged.
     */
    @Override
    public void onComplete(TaskBase task) {
        ((Qr2MainActivity) ((DiffCallback) target).owner).finish();
        CrashLogger.tag("rating").log("done Play Store rating flow, successful = " + task.isSuccessful());
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 12 simply runs the registry's execute on the current thread.
            case 12:
                ((Registry) target).execute();
                return;
            // Kind 14 starts ads initialisation once per process: a call during initialisation
            // only queues its listener, a call after completion notifies the banner at once, and
            // only the first call performs the setup.
            case 14: {
                BannerHolder holder = (BannerHolder) target;
                Context applicationContext = holder.container.getContext().getApplicationContext();
                InitListener initListener = new InitListener(holder);
                MobileAdsInitializer mono = MobileAdsInitializer.getInstance();
                synchronized (mono.initLock) {
                    if (mono.initStarted) {
                        mono.pendingCallbacks.add(initListener);
                        return;
                    }

                    if (mono.initComplete) {
                        mono.getInitializationStatus();
                        holder.notifyLoaded();
                        return;
                    }

                    // Marking started and queuing happen under initLock, but the slow setup runs
                    // outside it under statusLock, so later callers can queue without waiting.
                    mono.initStarted = true;
                    mono.pendingCallbacks.add(initListener);
                }

                // The null check comes after the started flag is set, so a null context here
                // leaves that flag set and this listener queued.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                synchronized (mono.statusLock) {
                    try {
                        mono.initialize(applicationContext);
                        AdsSettingManager settingManager = mono.mobileAdsService;
                        if (settingManager != null) {
                            settingManager.zzp(new StatusListener(mono));
                            mono.mobileAdsService.zzo(new zzbtp());
                        }
                        mono.statusHolder.getClass();
                        mono.statusHolder.getClass();
                    } catch (RemoteException e) {
                        zzgrr errorReporter = AdErrorLog.logger;
                    }

                    zzbhe.zza(applicationContext);
                    // Chooses where setup runs: when both flags tested first are true it moves to
                    // the background executor, when only the second flag and the config flag are
                    // true it goes to the calling executor, and otherwise resetState runs on this
                    // thread.
                    startInit:
                    {
                        if ((Boolean) zzbjc.zza.zze()) {
                            zzbgv flag = zzbhe.zzmE;
                            if ((Boolean) AdsConfig.instance.flags.zzd(flag)) {
                                AdErrorLog.info("Initializing on bg thread");
                                ExecutorsHolder.backgroundExecutor.execute(new InitTask(mono, 1));
                                break startInit;
                            }
                        }

                        if ((Boolean) zzbjc.zzb.zze()) {
                            zzbgv flag = zzbhe.zzmE;
                            if ((Boolean) AdsConfig.instance.flags.zzd(flag)) {
                                ExecutorsHolder.callingExecutor.execute(new InitTask(mono, 0));
                            } else {
                                AdErrorLog.info("Initializing on calling thread");
                                mono.resetState();
                            }
                        } else {
                            AdErrorLog.info("Initializing on calling thread");
                            mono.resetState();
                        }
                    }

                    // Preloaders for the three formats are created on every path, since leaving
                    // startInit only skips the remaining thread choices.
                    mono.interstitialLoader = new AdPreloader(applicationContext, PreloadFormat.INTERSTITIAL);
                    mono.rewardedLoader = new AdPreloader(applicationContext, PreloadFormat.REWARDED);
                    mono.appOpenLoader = new AdPreloader(applicationContext, PreloadFormat.APP_OPEN_AD);
                }
                return;
            }
            // Kind 19 cancels the host's pending work, then dismisses without throwing even if the
            // owner's state has already been saved.
            case 19: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                dialog.host.delegate.cancel();
                dialog.dismissAllowingStateLoss();
                return;
            }
            // The default kind only flips the in-memory favourite flag; persisting it is left to
            // the caller.
            default: {
                BarcodeRecord barcode = (BarcodeRecord) target;
                barcode.favorite = !barcode.favorite;
                return;
            }
        }
    }

    @Override
    public Object then(TaskBase task) {
        switch (kind) {
            // Kind 11 chains a follow-up task built by the wrapped callable, ignoring the finished
            // task.
            case 11: {
                CallableWrapper callable = (CallableWrapper) target;
                return (TaskBase) callable.call();
            }
            // The default kind reports whether a queued crash report was sent: success yields true
            // and removes the local report file, while failure yields false and keeps it.
            default: {
                CalendarEventData calendarEntry = (CalendarEventData) target;
                Objects.requireNonNull(calendarEntry);
                boolean sent;
                if (task.isSuccessful()) {
                    FileInfo pendingCrash = (FileInfo) task.getResult();
                    String sessionId = pendingCrash.sessionId;
                    File rawFile = pendingCrash.reportFile;
                    // The result is true even when the file cannot be deleted; delete failure only
                    // affects which path is read.
                    if (rawFile.delete()) {
                        rawFile.getPath();
                    } else {
                        rawFile.getPath();
                    }
                    sent = true;
                } else {
                    task.getException();
                    sent = false;
                }
                return sent;
            }
        }
    }
}
