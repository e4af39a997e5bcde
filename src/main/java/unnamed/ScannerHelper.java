/*
 * Bundles unrelated callbacks and helpers behind one class. Each constructor sets type and the
 * untyped target, and each method casts target to the one class it needs, so a method called on an
 * instance built for another target throws ClassCastException. The largest part searches a
 * BitMatrixImage for a pattern: findPattern scans rows for white-black-white runs, while
 * computeModuleSize, computeModuleDistance and computeDistance estimate module size by walking
 * pixel lines. Other methods look up a country name for a retail barcode prefix through a Room
 * query, show scan results and log them to Firebase Analytics, forward callbacks to target, and
 * start a shared handler thread.
 */
package unnamed;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import com.galdelia.qrcode.barcode.reader.R;
import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbkw;
import com.google.android.gms.internal.ads.zzgrr;
import com.google.android.gms.internal.ads.zzgyv;
import com.google.android.gms.internal.mlkit_common.zza;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.NotFoundException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ScannerHelper implements ScanCallback, Callback, Observer, Emitter, MessageHandler, DataSource, DataSink, Initializer, ConnectionFailureListener, zzbkg, zzgyv {

    public final int type;
    /**
     * Its class depends on the constructor. For example, the int-only constructor stores a Handler
     * for most types, the Looper constructor a zza, and the ContactData constructor a File.
     */
    public Object target;
    /**
     * Guards the lazy creation of instance in getHandler, so concurrent first calls start a single
     * handler thread.
     */
    public static final Object lock = new Object();
    public static ScannerHelper instance = null;

    public ScannerHelper(int type, Object extra, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only UPC-A, UPC-E, EAN-8 and EAN-13 give a prefix. It is the first three characters as an
     * int, e.g. "5901234123457" gives 590; a UPC code is an EAN-13 without its leading 0, so
     * "885909950805" gives 88. Non-digits are logged and give null. A value shorter than three
     * characters throws from substring.
     */
    public static Integer parseCountryPrefix(EncodedResult result) {
        BarcodeFormat2 formatType = result.format;
        if (formatType == BarcodeFormat2.UPC_A || formatType == BarcodeFormat2.UPC_E || formatType == BarcodeFormat2.EAN_8 || formatType == BarcodeFormat2.EAN_13) {
            boolean upc = formatType == BarcodeFormat2.UPC_A || formatType == BarcodeFormat2.UPC_E;
            String substring = ((upc ? "0" : "") + result.value).substring(0, 3);
            try {
                return Integer.parseInt(substring);
            } catch (NumberFormatException e) {
                Logger2.printError(e);
            }
        }
        return null;
    }

    /**
     * Averages two module-distance estimates, A towards B and B towards A, over 14, e.g. 28 and 30
     * give 58/14, about 4.14. A NaN estimate is dropped and the other is divided by 7 alone; if
     * both are NaN the result is NaN.
     */
    public float computeModuleSize(Point2 pointA, Point2 pointB) {
        int ax = (int) pointA.x;
        int ay = (int) pointA.y;
        int bx = (int) pointB.x;
        int by = (int) pointB.y;
        float distanceAB = computeModuleDistance(ax, ay, bx, by);
        float distanceBA = computeModuleDistance((int) pointB.x, by, (int) pointA.x, ay);
        return Float.isNaN(distanceAB) ? distanceBA / 7.0f : Float.isNaN(distanceBA) ? distanceAB / 7.0f : (distanceAB + distanceBA) / 14.0f;
    }


    /**
     * Searches a window of ±allowance*moduleSize around the centre, clipped to the image. For
     * example, module 4 and allowance 15 give ±60. It throws ZXing's NotFoundException if the clipped window is under
     * 3 modules wide or high, or if no candidate is found.
     */
    public DetectionResult findPattern(float moduleSize, int centerX, int centerY, float allowance) throws NotFoundException {
        // target must be the BitMatrixImage being searched.
        BitMatrixImage bitMatrix = (BitMatrixImage) this.target;
        int range = (int) (allowance * moduleSize);
        int left = Math.max(0, centerX - range);
        int searchWidth = Math.min(bitMatrix.width - 1, centerX + range) - left;
        if (searchWidth < moduleSize * 3.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, centerY - range);
        int searchHeight = Math.min(bitMatrix.height - 1, centerY + range) - top;
        if (searchHeight < moduleSize * 3.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The helper receives the clipped window; its startX, startY, width and height drive the
        // row scan below.
        DetectorHelper detectorHelper = new DetectorHelper((BitMatrixImage) this.target, left, top, searchWidth, searchHeight, moduleSize);
        int width = detectorHelper.width;
        int startX = detectorHelper.startX;
        int maxX = width + startX;
        int height = detectorHelper.height;
        int middleY = (height / 2) + detectorHelper.startY;
        // Holds the lengths of a white run, a black run and a white run on the current row,
        // indexed by currentState.
        int[] stateCount = new int[3];
        // Row indexes 0, 1, 2, 3, 4 map to offsets 0, -1, +1, -2, +2 from middleY, so the scan
        // starts at the window centre and spreads outward.
        for (int row = 0; row < height; row++) {
            // rows alternate below and above the middle
            int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            // Leading white pixels are skipped, so the first black pixel opens the black run in
            // state 1 and stateCount[0] stays 0 for that first group.
            while (x < maxX && !bitMatrix.get(x, y)) {
                x++;
            }
            int currentState = 0;
            while (x < maxX) {
                if (bitMatrix.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1] = stateCount[1] + 1;
                    } else if (currentState == 2) {
                        if (detectorHelper.isMatch(stateCount)) {
                            DetectionResult candidate = detectorHelper.tryCandidate(stateCount, y, x);
                            if (candidate != null) {
                                return candidate;
                            }
                        }
                        // After a failed test, the trailing white run becomes the leading one and
                        // the black pixel just read starts a new black run of length 1, so
                        // overlapping groups are each tested.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        int nextState = currentState + 1;
                        stateCount[nextState] = stateCount[nextState] + 1;
                        currentState = nextState;
                    }
                } else {
                    // A white pixel ends a black run by moving to state 2; in states 0 and 2 it
                    // lengthens the current white run.
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState] = stateCount[currentState] + 1;
                }
                x++;
            }
            // A group cut off by the window's right edge is still tested, with maxX as its end
            // column.
            if (detectorHelper.isMatch(stateCount)) {
                DetectionResult candidate2 = detectorHelper.tryCandidate(stateCount, y, maxX);
                if (candidate2 != null) {
                    return candidate2;
                }
            }
        }
        // If no row returned a result, the first entry in detectorHelper.candidates, if there is
        // one, is used.
        ArrayList arrayList = detectorHelper.candidates;
        if (!arrayList.isEmpty()) {
            return (DetectionResult) arrayList.get(0);
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Lazily starts one HandlerThread named MLHandler, passing 9 as its priority argument, and
     * wraps its looper; later calls return the same instance. The thread is started first because
     * getLooper waits until the thread has created its looper.
     */
    public static ScannerHelper getHandler() {
        ScannerHelper scannerHandler;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new ScannerHelper(handlerThread.getLooper());
            }
            scannerHandler = instance;
        }
        return scannerHandler;
    }

    /**
     * Returns null when the barcode has no numeric prefix, when no row matches, or when the
     * country column is NULL. For example, EAN-13 5901234123457 queries code 590.
     */
    public String getCountryName(EncodedResult result) {
        Integer num = parseCountryPrefix(result);
        if (num == null) {
            return null;
        }
        BarcodeDao barcodeDao = (BarcodeDao) this.target;
        int code = num.intValue();
        // Throws NullPointerException when the DAO has no draft.
        Objects.requireNonNull(barcodeDao.draft);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT country FROM BarcodeCountry WHERE code = ?");
        statement.bindLong(1, code);
        BarcodeRoomDatabase barcodeRoomDatabase = (BarcodeRoomDatabase) barcodeDao.draft.primary;
        barcodeRoomDatabase.checkThread();
        Cursor cursor = barcodeRoomDatabase.query(statement);
        // The cursor is closed and the statement released both after a normal read and on failure;
        // a failure is then rethrown.
        try {
            String string = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                string = cursor.getString(0);
            }
            cursor.close();
            statement.release();
            return string;
        } catch (Throwable th) {
            cursor.close();
            statement.release();
            throw th;
        }
    }

    /**
     * Walks a Bresenham line from (fromX, fromY) toward (toX, toY). It returns the length in
     * pixels up to where the third colour change ends the walk, or NaN.
     */
    public float computeDistance(int fromX, int fromY, int toX, int toY) {
        // Stepping along the axis with the larger change visits one pixel per step on that axis. x
        // and y are swapped back when the image is read.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startMajor;
        int endMajor;
        int startMinor;
        int endMinor;
        if (steep) {
            startMajor = fromY;
            endMajor = toY;
            startMinor = fromX;
            endMinor = toX;
        } else {
            startMajor = fromX;
            endMajor = toX;
            startMinor = fromY;
            endMinor = toY;
        }
        int deltaMajor = Math.abs(endMajor - startMajor);
        int minorSpan = endMinor - startMinor;
        int deltaMinor = Math.abs(minorSpan);
        // Starting the error at minus half the major span makes minor steps happen at the halfway
        // point, so the line rounds to the nearest pixels.
        int error = -deltaMajor / 2;
        int minorStep = -1;
        int majorStep = startMajor < endMajor ? 1 : -1;
        if (startMinor < endMinor) {
            minorStep = 1;
        }
        // majorLimit lies one past the end, so the end pixel itself is checked; from x 0 to 10 the
        // walk stops after x 10.
        int majorLimit = endMajor + majorStep;
        int major = startMajor;
        int minor = startMinor;
        int state = 0;
        double distance;
        // walks the line white-black-white and measures up to the third transition
        while (true) {
            if (major != majorLimit) {
                int x = steep ? minor : major;
                int y = steep ? major : minor;
                // Each state waits for a change of colour. State 0 waits for a white pixel, state
                // 1 for a black one, and state 2 for a white one, which ends the walk with the
                // distance from the start to that pixel.
                if ((state == 1) == ((BitMatrixImage) this.target).get(x, y)) {
                    if (state == 2) {
                        int majorDelta = major - startMajor;
                        int minorDelta = minor - startMinor;
                        distance = Math.sqrt(minorDelta * minorDelta + majorDelta * majorDelta);
                        break;
                    }
                    state++;
                }
                error += deltaMinor;
                if (error <= 0) {
                    major += majorStep;
                    continue;
                }
                // Once minor has reached endMinor, another minor step would leave the line, so the
                // walk ends here.
                if (minor != endMinor) {
                    minor += minorStep;
                    error -= deltaMajor;
                    major += majorStep;
                    continue;
                }
            }
            // Reaching the end still in state 2 counts the run as ending just past the end point,
            // so a walk from (0,0) to (10,0) gives 11. Ending in state 0 or 1 gives NaN.
            if (state != 2) {
                return Float.NaN;
            }
            int endMajorDelta = majorLimit - startMajor;
            distance = Math.sqrt(minorSpan * minorSpan + endMajorDelta * endMajorDelta);
            break;
        }
        return (float) distance;
    }

    /**
     * Sums the runs measured from the start toward the end point and toward its mirror point,
     * minus 1 because the start pixel lies on both walks. The mirror point is clipped to the
     * image, and the other coordinate is scaled so it stays on the same line.
     */
    public float computeModuleDistance(int fromX, int fromY, int toX, int toY) {
        BitMatrixImage bitMatrix = (BitMatrixImage) this.target;
        float distance = computeDistance(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        // Stays 0 when the projected y falls below the image.
        int otherToY = 0;
        float scale;
        // From (10,10) to (40,10), otherToX is -20, so scale is 10/30 and otherToX becomes 0.
        // projectedY stays 10, so the second walk goes to (0,10).
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = bitMatrix.width;
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scale = 1.0f;
            }
        }
        float fromYFloat = fromY;
        int projectedY = (int) (fromYFloat - (toY - fromY) * scale);
        float scaleY;
        if (projectedY < 0) {
            scaleY = fromYFloat / (fromY - projectedY);
        } else {
            int height = bitMatrix.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0f;
            }
        }
        // A NaN from either walk carries through the sum.
        return computeDistance(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + distance - 1.0f;
    }

    /**
     * Calls checkInitialized on logTag before reading its tag, then asks Log whether DEBUG output
     * is enabled for that tag.
     */
    public boolean isDebugLogging() {
        LogController controller = (LogController) this.target;
        LogTag loggerTag = controller.logTag;
        LogController.checkInitialized(loggerTag);
        return Log.isLoggable(loggerTag.getTag(), Log.DEBUG);
    }

    @Override
    public ResultFuture zza() {
        BannerAdHost bannerAdHost = (BannerAdHost) this.target;
        return bannerAdHost.buildAd(bannerAdHost.configuration, null, "BANNER", null, null, 0, null, new Bundle(), null).zza();
    }

    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onStart() {
    }

    public ScannerHelper(int type, boolean dummy) {
        this.type = type;
    }

    @Override
    public void onFinished() {
        ((Callback) this.target).onFinished();
    }

    @Override
    public void onResult(Result result) {
        ((Callback) this.target).onResult(result);
    }

    /**
     * Returns whatever the Repository target creates for the request.
     */
    @Override
    public Object resolve(Request request) {
        return ((Repository) this.target).create(request);
    }

    /**
     * An error reaches the target only as onFinished; the Throwable itself is not passed on.
     */
    @Override
    public void onError(Throwable th) {
        ((Callback) this.target).onFinished();
    }

    @Override
    public void onBarcodeDetected(EncodedResult barcodeResult) {
        Qr2MainActivity qr2MainActivity = (Qr2MainActivity) this.target;
        // The URL opens only when the content type is URL and AUTO_OPEN_URL is set, which defaults
        // to false. The detail view is shown afterwards either way.
        if (barcodeResult.contentType == ContentType.URL && qr2MainActivity.settings.preferences.getBoolean("AUTO_OPEN_URL", false)) {
            qr2MainActivity.openUrl(barcodeResult.value);
        }
        try {
            DetailFragment detailFragment = DetailFragment.newInstance(barcodeResult);
            // commitAllowingStateLoss lets the replacement go through even after the activity
            // saved its state. An IllegalStateException from any of these steps is logged and the
            // rest of the method still runs.
            qr2MainActivity.getFragmentManager().beginTransaction().replace(R.id.detailFragmentContainer, detailFragment, "detail").commitAllowingStateLoss();
            qr2MainActivity.onDetailShown();
            qr2MainActivity.setDetailVisible(true);
            HistoryManager.getInstance().core.log("detail");
        } catch (IllegalStateException e) {
            Logger2.printError(e);
        }
        // Pending frames are cleared whether or not the detail view opened.
        qr2MainActivity.multiDetector.pendingFrames.clear();
        PreferencesHolder preferencesHolder = qr2MainActivity.analytics;
        BarcodeFormat2 barcodeFormat = barcodeResult.format;
        ContentType contentType = barcodeResult.contentType;
        // Throws NullPointerException if analytics is unset, so the event is then not logged.
        Objects.requireNonNull(preferencesHolder);
        Bundle bundle = new Bundle();
        // Parameters are enum names, e.g. a code_type of EAN_13.
        bundle.putString("code_type", barcodeFormat.name());
        bundle.putString("value_type", contentType.name());
        ((FirebaseAnalytics) preferencesHolder.firebaseAnalytics).logEvent("code_detected", bundle);
    }

    @Override
    public TaskBase saveResult(Object obj) {
        // A null request returns a completed task with a null result and writes nothing.
        RequestParams requestParams = (RequestParams) obj;
        BarcodeDraft barcodeDraft = (BarcodeDraft) this.target;
        if (requestParams == null) {
            return TaskUtil.forResult(null);
        }
        ScanSession scanSession = (ScanSession) barcodeDraft.secondary;
        // ensureReady runs before writer and settingsHolder are used, and completion is completed
        // only after the write returns. The returned task is the same null result as in the null
        // case.
        ScanSession.ensureReady(scanSession);
        scanSession.writer.write(null, (SessionSettings) scanSession.settingsHolder.settings);
        scanSession.completion.complete(null);
        return TaskUtil.forResult(null);
    }

    @Override
    public Object get() {
        // Type 11 returns target as is. Any other type calls get on a ValueProvider target and
        // wraps the value in a new ValueHolder on every call.
        switch (this.type) {
            case 11:
                return this.target;
            default:
                MaybeOptional maybeOptional = (MaybeOptional) ((ValueProvider) this.target).get();
                return new ValueHolder(maybeOptional);
        }
    }

    @Override
    public Object emit(FlowCollector collector, BaseContinuation baseContinuation) {
        // The collector is wrapped in a FlowAdapter of kind 0 and handed to the target's collect.
        Object result = ((BarcodeDraft) this.target).collect(new FlowAdapter(collector, 0), baseContinuation);
        // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends. Any other result
        // collapses to Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public ScannerHelper(int type) {
        this.type = type;
        // Type 9 targets ExecutorProvider.DEFAULT and type 25 a new TaskImpl. Every other type gets an
        // asynchronous handler on the main looper.
        switch (type) {
            case 9:
                this.target = ExecutorProvider.DEFAULT;
                return;
            case 25:
                this.target = new TaskImpl();
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 on, the handler comes from AsyncHandlers.create.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // async handler through the hidden constructor before API 28
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (!(cause instanceof Error)) {
                            throw new RuntimeException(cause);
                        }
                        throw ((Error) cause);
                    }
                }
                this.target = handler;
                return;
        }
    }

    /**
     * Type 12 holds an empty CopyOnWriteArrayList, whose iterators never throw
     * ConcurrentModificationException.
     */
    public ScannerHelper(Runnable runnable) {
        this.type = 12;
        this.target = new CopyOnWriteArrayList();
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * Same as the three-argument form without extra, with the arguments in the other order.
     */
    public ScannerHelper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void zza(ImageView.ScaleType scaleType) {
        zzbkw adViewHandle = ((AdHolder) this.target).delegate;
        // Nothing happens without a delegate or a scale type. A RemoteException from the delegate
        // is caught and not rethrown.
        if (adViewHandle == null || scaleType == null) {
            return;
        }
        try {
            adViewHandle.zzdB(new ScaleTypeWrapper(scaleType));
        } catch (RemoteException e) {
            zzgrr errorLog = AdErrorLog.logger;
        }
    }

    /**
     * Type 0, built by getHandler, wraps the looper in a zza.
     */
    public ScannerHelper(Looper looper) {
        this.type = 0;
        this.target = new zza(looper);
    }

    @Override
    public void onConnectionFailed(ConnectionOutcome connectionResult) {
        ((ConnectionFailureListener) this.target).onConnectionFailed(connectionResult);
    }

    /**
     * Type 3: target names a settings JSON file inside contactData's directory; constructing the
     * File does not create it on disk.
     */
    public ScannerHelper(ContactData contactData) {
        this.type = 3;
        this.target = new File((File) contactData.directory, "com.crashlytics.settings.json");
    }

    /**
     * Runs the callable on Executor2.INSTANCE through a CallableRunnable that holds taskSource. It
     * returns taskSource.source right away, without waiting for the callable.
     */
    public static TaskBase submitAsync(Callable callable) {
        TaskSource taskSource = new TaskSource();
        Executor2.INSTANCE.execute(new CallableRunnable(0, callable, taskSource));
        return taskSource.source;
    }

    /**
     * target is set before the adapter is registered, because registration hands this to the
     * client before the constructor ends, and any callback that reaches this reads target.
     */
    public ScannerHelper(ServiceHost serviceHost, ScanListener scanListener) {
        this.type = 26;
        this.target = scanListener;
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 1);
        serviceHost.client.zzf(callbackAdapter);
    }
}
