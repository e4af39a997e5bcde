package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;
import java.util.Map;

/**
 * ZXing's MultiFormatReader with the app's hint names (BarcodeHint has DecodeHintType's names).
 */
public final class MultiFormatBarcodeReader {

    /** The ZXing reader that setHints set up; null until then. */
    public MultiFormatReader reader;

    /** Null hints look for every format ZXing knows. */
    public void setHints(Map<BarcodeHint, Object> hints) {
        Map<DecodeHintType, Object> zxingHints = null;
        if (hints != null) {
            zxingHints = new EnumMap<>(DecodeHintType.class);
            for (Map.Entry<BarcodeHint, Object> hint : hints.entrySet()) {
                zxingHints.put(DecodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        MultiFormatReader newReader = new MultiFormatReader();
        newReader.setHints(zxingHints);
        reader = newReader;
    }

    /**
     * @throws BarcodeNotFoundException when no code is found
     */
    public DecodeResult decode(BinaryImage image) throws DecodeException {
        try {
            return new DecodeResult(reader.decodeWithState(image.bitmap));
        } catch (NotFoundException e) {
            throw new BarcodeNotFoundException(e);
        }
    }

    public void reset() {
        if (reader != null) {
            reader.reset();
        }
    }
}
