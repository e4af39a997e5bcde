package unnamed;

import com.galdelia.qrcode.barcode.reader.main.Qr2MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.UPCAWriter;

import java.util.Date;
import java.util.Map;

/**
 * Several roles chosen by kind:
 * <ul>
 * <li>0: the created-codes history screen's result consumer: shows the list it gets.</li>
 * <li>10: the created-codes repository (target is the DAO); convert/fromScanResult turn its rows
 * into results.</li>
 * <li>15: the main menu's listener: zoom and flash go to the camera.</li>
 * <li>20: the UPC-A detection check (a code writer, as the other checks).</li>
 * <li>26: the camera's event tracker: events are marked on the session's camera timer.</li>
 * </ul>
 * The crash reporter's HTTP client (built with an end point) only keeps its value.
 */
public final class InitCallback implements ValueConsumer, CodeWriter {

    public final Object target;
    public final int kind;
    public Object value;

    public InitCallback(int kind) {
        this(null, kind);
    }

    public InitCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public InitCallback(String endPoint, Object client) {
        this.target = endPoint;
        this.kind = -1;
        this.value = client;
    }

    /** The latest created code, for the generator list's recent row. */
    public static HistoryEntry convert(ScanResult row) {
        return new HistoryEntry(QrContentParser.encode(row.rawValue, BarcodeFormat2.fromValue(row.type)), new Date(row.updatedDate));
    }

    /** A created code, for the created-codes history list. */
    public static BarcodeGeneratorEntry fromScanResult(ScanResult row) {
        return new BarcodeGeneratorEntry(QrContentParser.encode(row.rawValue, BarcodeFormat2.fromValue(row.type)), new Date(row.updatedDate));
    }

    /** Kind 0: the created codes go to the history screen's list (DispatchAdapter case 0). */
    @Override
    public void accept(Object value) {
        new DispatchAdapter(target, 0).accept(value);
    }

    public void onControlsChanged(double zoom, boolean flash) {
        ((Qr2MainActivity) target).cameraController.updateConfig(zoom, flash);
    }

    public void onCameraEvent(String event) {
        AppServices session = AppServices.get();
        if ("start".equals(event)) {
            session.cameraTimer.start();
        } else {
            session.cameraTimer.mark(event);
            if ("first_frame".equals(event)) {
                session.frameReceived = true;
            }
        }
    }

    @Override
    public BitMatrixImage encodeMatrix(String contents, BarcodeFormat format, int width, int height, Map hints) {
        return ValidatingChecker.toImage(new UPCAWriter().encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }

    @Override
    public BitMatrixImage encodeDefault(String contents, BarcodeFormat format) {
        return encodeMatrix(contents, format, 0, 0, null);
    }
}
