/*
 * Reads every cropper setting once from the styled attributes and returns them in a new mutable
 * config. Each attribute missing from the layout or style falls back to a default. Size defaults
 * are given in dp and turned into pixels with the screen density, so every size field is already
 * in pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.galdelia.qrcode.barcode.reader.R;

/**
 * The cropper's settings, read once from its styled attributes (StyleableAttrs.VIEW_CROPPER).
 * Sizes are in pixels.
 */
public final class CropperConfig {
    public boolean scannerEnabled;
    public boolean animated;
    public boolean touchable;
    public int minSizeBase;
    public int scanColor;
    public long scanDuration;
    public float scanRangeStart;
    public float scanRangeEnd;
    public boolean resetOnStart;
    public int bottomOffset;
    public float widthRatio;
    public float aspectRatio;
    public int touchMargin;
    public int overlayColor;
    public int frameColor;
    public int frameWidth;
    public int cornerLength;
    public int guideColor;

    public static CropperConfig fromAttributes(Context context, TypedArray a) {
        // Scales the dp defaults below: at density 3.0, minSizeBase defaults to 60 px and
        // touchMargin to 72 px.
        float density = context.getResources().getDisplayMetrics().density;
        CropperConfig config = new CropperConfig();
        config.scannerEnabled = a.getBoolean(R.styleable.ViewCropper_scannerEnabled, false);
        config.animated = a.getBoolean(R.styleable.ViewCropper_cropAnimated, false);
        config.touchable = a.getBoolean(R.styleable.ViewCropper_cropTouchable, true);
        // The cast truncates, so density 1.5 gives 30 px and density 1.33 gives 26 px rather than
        // 26.6.
        config.minSizeBase = a.getDimensionPixelSize(R.styleable.ViewCropper_minSizeBase, (int) (20 * density));
        config.scanColor = a.getColor(R.styleable.ViewCropper_scanColor, ColorPalette.accent);
        // Read as an int and widened into the long field.
        config.scanDuration = a.getInt(R.styleable.ViewCropper_scanDuration, 2000);
        config.scanRangeStart = a.getFloat(R.styleable.ViewCropper_scanRangeStart, 0f);
        config.scanRangeEnd = a.getFloat(R.styleable.ViewCropper_scanRangeEnd, 1f);
        config.resetOnStart = a.getBoolean(R.styleable.ViewCropper_resetOnStart, true);
        // getDimensionPixelOffset truncates the value, while getDimensionPixelSize rounds it and
        // never turns a non-zero size into 0 px.
        config.bottomOffset = a.getDimensionPixelOffset(R.styleable.ViewCropper_bottomOffset, 0);
        config.widthRatio = a.getFloat(R.styleable.ViewCropper_widthRatio, 0.7f);
        config.aspectRatio = a.getFloat(R.styleable.ViewCropper_cropAspectRatio, 1f);
        config.touchMargin = a.getDimensionPixelSize(R.styleable.ViewCropper_touchMargin, (int) (24 * density));
        // The colours are ARGB: 0x99 alpha over black is a partly see-through dark overlay, and
        // the guide default is white at 0xCC alpha.
        config.overlayColor = a.getColor(R.styleable.ViewCropper_cropOverlayColor, 0x99000000);
        config.frameColor = a.getColor(R.styleable.ViewCropper_cropFrameColor, 0xFFFFFFFF);
        config.frameWidth = a.getDimensionPixelSize(R.styleable.ViewCropper_cropFrameWidth, (int) (4 * density));
        config.cornerLength = a.getDimensionPixelSize(R.styleable.ViewCropper_cropCornerLength, (int) (28 * density));
        config.guideColor = a.getColor(R.styleable.ViewCropper_cropGuideColor, 0xCCFFFFFF);
        return config;
    }
}
