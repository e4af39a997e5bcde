/*
 * Builds, once at class load, the fixed set of ZXing formats that the BarcodeFormat2 constants map
 * to through ContactFormatter.toEncodeFormat.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The ZXing formats the ZXing detector looks for: every BarcodeFormat2.
 */
public final class BarcodeFormats {

    public static final Set<BarcodeFormat> DEFAULT;

    static {
        // EnumSet holds each format once, so two app formats that map alike count once.
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (BarcodeFormat2 format : BarcodeFormat2.values()) {
            formats.add(ContactFormatter.toEncodeFormat(format));
        }
        // Callers get a read-only view.
        DEFAULT = Collections.unmodifiableSet(formats);
    }
}
