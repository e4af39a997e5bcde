package unnamed;

import com.google.zxing.Result;

/**
 * What ZXing decoded: its Result (text, format, result points), which EventFormatter.format turns
 * into an EncodedResult.
 */
public final class DecodeResult {
    public final Result result;

    public DecodeResult(Result result) {
        this.result = result;
    }
}
