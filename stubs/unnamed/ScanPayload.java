// Stand-in for an element of ML Kit's detection result (its Barcode with the bounding box), which
// can't be had here; ML Kit never runs.
package unnamed;

import android.graphics.Rect;

public final class ScanPayload {
    public Rect bounds;
    public RawResult barcode;
}
