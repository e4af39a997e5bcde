/*
 * Packs many small deferred actions into one Runnable: the integer type picks a branch in run(),
 * and the two untyped payload fields are cast to whatever that branch expects. The branches open
 * map links, hand buffers to listeners, complete futures once, record non-fatal errors, run work
 * under a thread priority and policy, and update screens. Branch 9 filters barcodes detected in a
 * camera frame and may post a type 15 instance to the main looper, which hands the first result to
 * the main screen's current mode. Any type outside 0 to 19 falls into the default branch, which
 * delivers a list to an event sink.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.history.Qr2HistoryActivity;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch run() executes; the same pair of payload fields means something different
     * for each value.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types the chosen branch casts them to, or run throws
     * ClassCastException.
     */
    public TaskRunnable2(int kind, Object first, Object second) {
        type = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Under the holder's monitor, a future arriving before results exist is parked in
     * pendingFutures; once results is non-null the future's value is fetched with get() and
     * appended directly.
     */
    private final void queueOrDeliver() {
        PendingResults holder = (PendingResults) this.first;
        ResultFuture future = (ResultFuture) this.second;
        synchronized (holder) {
            if (holder.results == null) {
                holder.pendingFutures.add(future);
            } else {
                holder.results.add(future.get());
            }
        }
    }

    /**
     * Stores the query, truncated to 1024 characters, as the current value, and
     * schedules a write only when the stored value actually changes.
     */
    private final void updateLastQuery() {
        TaskHolder holder = (TaskHolder) this.first;
        String query = (String) this.second;
        CalendarEvent calendarEvent = holder.store.metadata;
        Objects.requireNonNull(calendarEvent);
        String truncated = query != null && query.length() > 1024 ? query.substring(0, 1024) : query;
        // The read, comparison and set happen under one lock on the reference, so two concurrent
        // updates cannot both see the old value; the set also raises the mark to true, and the
        // write task is submitted only after the lock is released. A null query is stored as null,
        // and null matching null returns early.
        synchronized ((AtomicMarkableReference) calendarEvent.valueRef) {
            String reference = (String) ((AtomicMarkableReference) calendarEvent.valueRef).getReference();
            if (truncated == null ? reference == null : truncated.equals(reference)) {
                return;
            }
            ((AtomicMarkableReference) calendarEvent.valueRef).set(truncated, true);
        }
        ((SessionConfig) ((DatabaseHelper) calendarEvent.container).third).execute(new Callback2(calendarEvent, 22));
    }

    /**
     * Acts only while the detector thread's ready flag is false. An empty scan clears the overlay;
     * a result scan validates and filters barcodes, updates the overlay, hands the first accepted
     * one to the current mode and queues new ones to the buffer.
     */
    private final void onBarcodesDetected() {
        DetectorThread thread = (DetectorThread) this.first;
        ScanEvent event = (ScanEvent) this.second;
        if (!thread.ready) {
            MultiDetector detector = thread.frameProcessor;
            if (event instanceof EmptyScanEvent) {
                detector.activity.overlayView.setBarcodes(Collections.EMPTY_LIST);
                return;
            }
            if (event instanceof ScanResultEvent) {
                // Only the first result after the detector was unpaused records the detection
                // time, measured from startTimeMs, and pauses it.
                if (!detector.paused) {
                    detector.paused = true;
                    long elapsed = SystemClock.elapsedRealtime() - detector.startTimeMs;
                    HistoryManager.getInstance().detectionTimeMs = elapsed;
                    MultiDetector.log("detected result in " + elapsed);
                }
                ScanResultEvent resultEvent = (ScanResultEvent) event;
                Rect rect = detector.activity.getDetectionRect();
                ArrayList accepted = new ArrayList();
                for (EncodedResult result : (List<EncodedResult>) resultEvent.results) {
                    HashMap checked = detector.resultSink.entries;
                    BarcodeFormat2 format = result.format;
                    String text = result.text;
                    String raw = result.raw;
                    CodeWriter checker = null;
                    // The format's ordinal picks a content checker; ordinals without a case, such
                    // as 4 and 8, leave checker null and that barcode is accepted without checks.
                    switch (format.ordinal()) {
                        case 0:
                            checker = new FormatChecker(1);
                            break;
                        case 1:
                            checker = new FormatChecker(2);
                            break;
                        case 2:
                            checker = new FormatChecker(3);
                            break;
                        case 3:
                            checker = new TextChecker();
                            break;
                        case 5:
                            checker = new ContentChecker(0);

                            break;
                        case 6:
                            checker = new ContentChecker(1);
                            break;
                        case 7:
                            checker = new FormatChecker(0);
                            break;
                        case 9:
                            checker = new InitCallback(20);
                            break;
                        case 10:
                            checker = new ContentChecker(2);

                            break;
                    }
                    boolean ok;

                    if (checker != null) {

                        // Verdicts are cached per raw value in resultSink.entries, so a barcode
                        // that stays in view is validated once and later frames reuse the stored
                        // verdict; a cached false keeps rejecting it.
                        if (checked.containsKey(raw)) {
                            Boolean previous = (Boolean) checked.get(raw);
                            Logger2.warn("ALREADY CHECKED %s (%s) - value = %s", new Object[]{text, format, previous});
                            ok = Boolean.TRUE.equals(previous);
                        } else {
                            // Any Exception from the checker counts as a rejection and is logged
                            // with the barcode's text and format.
                            try {
                                if (checker instanceof ValidatingChecker) {
                                    ((ValidatingChecker) checker).check(raw);
                                } else {
                                    checker.validate(raw, ContactFormatter.mapFormat(format));
                                }
                                Logger2.warn("accept %s (%s)", new Object[]{text, format});
                                ok = true;
                            } catch (Exception ex) {
                                Logger2.printError(ex, "Rejected barcode %s (%s)", new Object[]{text, format});
                                ok = false;
                            }
                            checked.put(raw, ok);
                        }
                    } else {
                        ok = true;
                        checked.put(raw, ok);
                    }
                    if (!ok) continue;

                    // non-QR codes are accepted only once they were seen in an earlier frame
                    if (result.format != BarcodeFormat2.QR_CODE && !detector.seenFrames.contains(result.raw)) {
                        Logger2.warn("detected first time, REJECT and add to waiting list barcode: %s", new Object[]{result.text});
                        continue;
                    }

                    accepted.add(result);

                    Logger2.warn("detected twice (or this is QR code), accepting barcode: %s", new Object[]{result.text});
                }
                // Every raw value from this frame, rejected ones included, is marked as seen only
                // after the loop, so a non-QR code first detected here is rejected now and
                // accepted on the next frame that still contains it.
                Set seen = detector.seenFrames;
                Iterable results = resultEvent.results;
                ArrayList keys = new ArrayList();
                for (EncodedResult result : (Iterable<EncodedResult>) results)
                    keys.add(result.raw);
                seen.addAll(keys);
                // With a detection rectangle, the overlay shows every accepted barcode flagged by
                // whether it lies in the quad built from the rectangle's top-left, top-right and
                // bottom-left corners, and only barcodes inside go further; without one, all
                // accepted barcodes are shown unflagged and kept.
                if (rect != null) {

                    DatabaseHelper quad = new DatabaseHelper(new Point(rect.left, rect.top), new Point(rect.right, rect.top), new Point(rect.left, rect.bottom), 21);
                    ArrayList mapped = new ArrayList();
                    for (EncodedResult result : (ArrayList<EncodedResult>) accepted)
                        mapped.add(ResultMapper.create(result, MultiDetector.isInside(quad, result)));
                    detector.activity.overlayView.setBarcodes(mapped);
                    ArrayList inside = new ArrayList();
                    for (Object o : accepted) {
                        if (MultiDetector.isInside(quad, (EncodedResult) o)) inside.add(o);
                    }
                    accepted = inside;
                } else {
                    ArrayList mapped = new ArrayList();
                    for (EncodedResult result : (ArrayList<EncodedResult>) accepted)
                        mapped.add(ResultMapper.create(result, false));
                    detector.activity.overlayView.setBarcodes(mapped);
                }
                // If filtering left nothing, the frame ends here without delivering or queueing
                // anything.
                if (!accepted.isEmpty()) {
                    Qr2MainActivity activity = detector.activity;
                    Objects.requireNonNull(activity);
                    if (!accepted.isEmpty()) {
                        EncodedResult firstResult = (EncodedResult) accepted.get(0);
                        DataSource source = activity.currentMode;
                        // In the camera-scanner mode the camera stops, the overlay shows only the
                        // chosen barcode, the cropper is disabled, and delivery is posted to the
                        // main looper as a type 15 task; any other mode receives the first result
                        // at once.
                        if (source == activity.scannerHelper) {
                            activity.stopCamera();
                            activity.overlayView.setBarcodes(Collections.singletonList(ResultMapper.create(firstResult, true)));
                            activity.cropper.setScannerEnabled(false);
                            new Handler(Looper.getMainLooper()).post(new TaskRunnable2(15, activity, firstResult));
                        } else {
                            source.onBarcodeDetected(firstResult);
                        }
                    }
                    HistoryManager.getInstance().hasScanResult = true;
                    // pendingFrames records raw values already sent on, so each distinct barcode
                    // is queued to the buffer, flushed and optionally copied once; repeats from
                    // later frames stop here.
                    ArrayList unseen = new ArrayList();
                    Iterator iterator = accepted.iterator();
                    while (iterator.hasNext()) {
                        Object o = iterator.next();
                        EncodedResult result = (EncodedResult) o;
                        if (!detector.pendingFrames.contains(result.raw))
                            unseen.add(o);
                    }
                    if (!unseen.isEmpty()) {
                        ArrayList keys2 = new ArrayList();
                        for (EncodedResult result : (ArrayList<EncodedResult>) unseen)
                            keys2.add(result.raw);
                        detector.pendingFrames.addAll(keys2);
                        ServiceFactory serviceFactory = resultEvent.source;
                        EventBuffer buffer = detector.buffer;
                        BarcodeListHolder holder = new BarcodeListHolder(unseen);
                        MultiTask task = new MultiTask(0, detector, serviceFactory);
                        buffer.add(new BatchTask(1, holder, task).build());
                        Qr2MainActivity mainActivity = detector.activity;
                        HistoryWriter writer = mainActivity.multiDetector.buffer;
                        // refresh and flush run back to back while holding the writer's monitor.
                        synchronized (writer) {
                            writer.refresh();
                            writer.flush();
                        }
                        // With the COPY_CLIPBOARD preference on, which defaults to off, only the
                        // first newly queued barcode's text is copied.
                        if (mainActivity.settings.prefs.getBoolean("COPY_CLIPBOARD", false) && !unseen.isEmpty())
                            AppUtils.copyToClipboard(mainActivity.getApplicationContext(), ((EncodedResult) unseen.get(0)).text);
                    }
                }
            } else {
                Objects.requireNonNull(detector);
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Context context = (Context) this.first;
                EncodedResult result = (EncodedResult) this.second;
                String barcodeAddrValue = result.text;
                String url;
                // Only geo URIs containing ?q= keep search text: every q= is removed from the
                // URI's query, a null query becomes empty, and the rest is URL-encoded, falling
                // back to the unencoded text if encoding fails. Coordinates always come from
                // result.geo rather than from the text.
                if (barcodeAddrValue.startsWith("geo:") && barcodeAddrValue.contains("?q=")) {
                    String query = Uri.parse(result.text).getQuery();
                    GeoData geo = result.geo;
                    double latitude = geo.latitude;
                    double longitude = geo.longitude;
                    String params = query == null ? "" : query;
                    String replaced = params.replaceAll("q=", "");
                    try {
                        replaced = URLEncoder.encode(replaced, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {
                    }
                    url = "http://maps.google.com/?ll=" + latitude + "," + longitude + "&q=" + replaced;
                } else {
                    GeoData geo = result.geo;
                    double latitude = geo.latitude;
                    double longitude = geo.longitude;
                    url = "http://www.google.com/maps/place/" + latitude + "," + longitude;
                }
                AppUtils.openUrl(context, url);
                return;
            }
            case 1: {
                DataPublisher publisher = (DataPublisher) this.first;
                ByteBuffer buffer = (ByteBuffer) this.second;
                PublisherState state = publisher.state;
                // The buffer is wrapped and handed over only if listenerRef currently holds a
                // listener; otherwise the data is dropped.
                DispatchAdapter adapter = new DispatchAdapter(buffer, 4);
                Listener listener = (Listener) state.listenerRef.get();
                if (listener != null) adapter.accept(listener);
                return;
            }
            case 2: {
                ValueHolder holder = (ValueHolder) this.first;
                ResultFuture value = (ResultFuture) this.second;
                // A value can be provided only once, and a second call throws. The completer is
                // taken and cleared under the holder's lock and completed after the lock is
                // released.
                if (holder.value != ValueHolder.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Completer completer;
                synchronized (holder) {
                    completer = holder.completer;
                    holder.completer = null;
                    holder.value = value;
                }
                completer.complete(value);
                return;
            }
            case 3:
                queueOrDeliver();
                return;
            case 4:
                ((FileBackedStore) this.first).write((String) this.second, Boolean.FALSE);
                return;
            case 5:
                updateLastQuery();
                return;
            case 6: {
                TaskHolder holder = (TaskHolder) this.first;
                Throwable throwable = (Throwable) this.second;
                Map map = Collections.EMPTY_MAP;
                FileBackedStore session = holder.store;
                Thread thread = Thread.currentThread();
                Objects.requireNonNull(session);
                long currentTimeMillis = System.currentTimeMillis();
                CrashReportingHandler handler = session.crashHandler;
                // A non-fatal report is recorded only when no crash handler is currently handling
                // a crash and a session id exists. The timestamp is in whole seconds, so 5500 ms
                // becomes 5, and the report carries an empty map and the label error.
                if (handler == null || !handler.isHandling.get()) {
                    long timestamp = currentTimeMillis / 1000;
                    String sessionId = session.getSessionId();
                    if (sessionId != null) {
                        CrashReport report = new CrashReport(sessionId, timestamp, map);
                        CalendarEventData calendarEventData = session.reporter;
                        Objects.requireNonNull(calendarEventData);
                        calendarEventData.record(throwable, thread, "error", report, false);
                    }
                }
                return;
            }
            case 7: {
                ThreadTask task = (ThreadTask) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable starts, so it runs under them; a null policy leaves the
                // thread's policy as it was.
                android.os.Process.setThreadPriority(task.priority);
                StrictMode.ThreadPolicy policy = task.threadPolicy;
                if (policy != null) StrictMode.setThreadPolicy(policy);
                runnable.run();
                return;
            }
            case 8: {
                Callable callable = (Callable) this.first;
                AbstractFutureTask future = (DelegatingScheduledFuture) ((FutureCarrier) this.second).target;
                // The callable's value or its Exception completes the future; an Error is not
                // caught and propagates out of run.
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 9:
                onBarcodesDetected();
                return;
            case 10: {
                AdListenerAdapter adapter = (AdListenerAdapter) this.first;
                PreferencesHolder holder = (PreferencesHolder) this.second;
                // The client is released and the loader reset before the analytics event is logged
                // with no parameters.
                AdLoader loader = (AdLoader) adapter.source;
                loader.client.release();
                loader.reset();
                ((FirebaseAnalytics) holder.analytics).logEvent("ad_load_network_back", null);
                return;
            }
            case 11: {
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters params = (JobParameters) this.second;
                // Passing false to jobFinished tells the scheduler the job need not be
                // rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 12: {
                Context context = (Context) this.first;
                String query = (String) this.second;
                // The query is URL-encoded into a maps search link; if encoding fails, the raw
                // query is appended instead.
                StringBuilder builder = new StringBuilder("https://maps.google.com/?q=");
                try {
                    query = URLEncoder.encode(query, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                AppUtils.openUrl(context, builder.append(query).toString());
                return;
            }
            case 13: {
                Activity fragment = (RecordListActivity) this.first;
                BarcodeRecord record = (BarcodeRecord) this.second;
                Objects.requireNonNull(fragment);
                EncodedResult result = record.barcode;
                // An IllegalStateException from the fragment transaction is logged, so the screen
                // stays as it was instead of crashing.
                try {
                    fragment.getFragmentManager().beginTransaction().replace(R.id.detailFragmentContainer, DetailFragment.newInstance(result), "detail").commit();
                } catch (IllegalStateException e) {
                    Logger2.logError(e);
                }
                return;
            }
            case 14: {
                Qr2HistoryActivity activity = (Qr2HistoryActivity) this.first;
                HistoryUpdate update = (HistoryUpdate) this.second;
                // The clear button hides only when both lists are empty.
                activity.btnDeleteAll.setVisibility(update.items.isEmpty() && update.favorites.isEmpty() ? View.GONE : View.VISIBLE);
                activity.updateEmptyState();
                return;
            }
            case 15: {
                Qr2MainActivity activity = (Qr2MainActivity) this.first;
                EncodedResult result = (EncodedResult) this.second;
                // Target of the task posted by the scan handler, so the current mode receives the
                // barcode on the main thread.
                activity.currentMode.onBarcodeDetected(result);
                return;
            }
            case 16: {
                Qr2MainActivity activity = (Qr2MainActivity) this.first;
                String[] permissions = (String[]) this.second;
                Objects.requireNonNull(activity);
                // The image picker opens once if either the media-images or the external-storage
                // permission is in the list; other permissions are ignored.
                for (String permission : permissions) {
                    if ("android.permission.READ_MEDIA_IMAGES".equals(permission) || "android.permission.READ_EXTERNAL_STORAGE".equals(permission)) {
                        activity.pickImage();
                        return;
                    }
                }
                return;
            }
            case 17: {
                WarmupTask task = (WarmupTask) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                // An Exception while scheduling the upload is swallowed, and the latch is counted
                // down either way so a thread waiting on it is released.
                try {
                    Engine engine = task.engine;
                    Priority priority = Priority.HIGHEST;
                    Transport transport = engine.registry.transportFor(priority);
                    UploadCoordinator.getInstance().uploader.schedule(transport, 1);
                } catch (Exception e) {

                }
                latch.countDown();
                return;
            }
            case 18:
                ((ByteMatrix) this.first).applyTypeface((Typeface) this.second);
                return;
            // The view gets focus first so the keyboard attaches to it.
            case 19: {
                View view = (View) this.first;
                Activity activity = (Activity) this.second;
                view.requestFocus();
                // The keyboard is forced open for the view's window only when the input method
                // service is available.
                InputMethodManager im = (InputMethodManager) activity.getSystemService("input_method");
                if (im != null) {
                    im.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
                return;
            }
            default:
                // Every type outside 0 to 19 lands here and delivers the list to the event's sink
                // under its key.
                CalendarEvent event = (CalendarEvent) this.first;
                List list = (List) this.second;
                ((EventSink) event.sink).deliver(event.key, list);
        }
    }

    /**
     * Shorthand for a type 6 task, which records the throwable as a non-fatal report.
     */
    public TaskRunnable2(TaskHolder holder, Throwable throwable) {
        this(6, holder, throwable);
    }
}
