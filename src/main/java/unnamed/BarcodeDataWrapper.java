/*
 * Final subclass of zzeb that also implements zzfn, passing its zzeh argument straight to the
 * superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDataWrapper extends zzeb implements zzfn {

    public BarcodeDataWrapper(zzeh zzeh) {
        super(zzeh);
    }
}
