// Stand-in for ML Kit / Play services vision internals, which never run here (the app loads barhopper_v3 first, which fails, and then uses ZXing): the barcode scanner.
package com.google.mlkit.vision.barcode.internal;

import java.util.concurrent.Executor;

import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;

import unnamed.ComponentFactory;
import unnamed.DetectionTask;
import unnamed.ImageFrame;
import unnamed.ModelKey;

/** ML Kit's barcode scanner; it can not detect anything here. */
public final class zzh {
    /** The key of the barcode model's factory. */
    public static final ModelKey m = new ModelKey("barcode");

    public zzh(ComponentFactory factory, Executor executor, zzwp logger) {
    }

    /** ML Kit is not available. */
    public DetectionTask process(ImageFrame frame) {
        throw new IllegalStateException("ML Kit barcode scanning is not available");
    }
}
