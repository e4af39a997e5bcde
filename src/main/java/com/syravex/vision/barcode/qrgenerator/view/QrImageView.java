/*
 * Custom FrameLayout that inflates an image view and an invalid-format text view, and sizes itself
 * for a barcode of a given format. Styled attributes decide whether size follows width or height,
 * and set a maximum size, the vertical padding for one-dimensional codes and their height-to-width
 * ratio. generate logs the input, clears disposables, sets ratio and padding, requests layout and
 * posts a PendingTask to the image view's queue. generateBitmap is the static encoder from value
 * and format to a Bitmap. disposables is also cleared on detach.
 */
package com.syravex.vision.barcode.qrgenerator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.qrcode.barcode.reader.R;

import unnamed.BarcodeFormat2;
import unnamed.BarcodeWriter;
import unnamed.ContactFormatter;
import unnamed.ContentTypeUtil;
import unnamed.DisposableBag;
import unnamed.EncodeHintType;
import unnamed.ErrorDelegate;
import unnamed.EventLogger;
import unnamed.GeneratorException;
import unnamed.Logger2;
import unnamed.PendingTask;
import unnamed.QrImageStyleable;

/**
 * Generated qrcode/barcode view
 */
public class QrImageView extends FrameLayout {

    /**
     * A value of 0 for the first styled attribute means size follows width; any other value means
     * it follows height.
     */
    private final static int SIZE_BY_WIDTH = 0;

    public final DisposableBag disposables = new DisposableBag(0);
    public final ImageView resultView;
    public final TextView invalidFormatView;

    public final boolean sizeByWidth;

    public float sizeRatio = 1f;
    public final int padding;
    public final float defaultRatio;

    public Bitmap bitmap;

    /**
     * Stays -1 when the attribute is absent, and onMeasure caps the width only when this is
     * positive.
     */
    public int maxSize = -1;
    public ErrorDelegate errorDelegate;

    public QrImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.qr_generator_view_qr_image, this, true);
        resultView = findViewById(R.id.ivResult);
        invalidFormatView = findViewById(R.id.tvInvalidFormat);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, QrImageStyleable.QR_IMAGE_VIEW, 0, 0);
        try {
            sizeByWidth = typedArray.getInt(0, 0) == SIZE_BY_WIDTH;
            // Defaults are a max size of -1, padding from R.dimen.x_medium and a ratio of 0.3333.
            maxSize = typedArray.getDimensionPixelSize(3, -1);
            padding = typedArray.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.x_medium));
            defaultRatio = typedArray.getFloat(1, 0.3333f);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a read throws.
            typedArray.recycle();
        }
    }

    public static Bitmap generateBitmap(BarcodeFormat2 qrType, String value, int size, float ratio) {
        // Two-dimensional formats get a square area; one-dimensional ones get height size * ratio,
        // e.g. 900 * 0.3333 gives 299.
        int height = ContentTypeUtil.isOneDimensional(qrType) ? (int) (size * ratio) : size;
        // An IllegalArgumentException from the writer is logged and yields null, so callers must
        // handle a null bitmap. An OutOfMemoryError is rethrown as GeneratorException with the
        // error as its cause.
        try {
            BarcodeWriter writer = new BarcodeWriter(value);
            // Requests UTF-8 as the character set for encoding the value.
            writer.hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            writer.width = size;
            writer.height = height;
            return writer.encode(ContactFormatter.toEncodeFormat(qrType));
        } catch (IllegalArgumentException ex) {
            Logger2.printError(ex);
            return null;
        } catch (OutOfMemoryError out) {
            throw new GeneratorException("Out of memory error", out);
        }
    }

    public final void generate(String data, BarcodeFormat2 qrType) {
        EventLogger.logEvent("generator_raw_value", data);
        EventLogger.logEvent("generator_type", qrType.name());
        disposables.clear();
        // Only one-dimensional formats set the top and bottom padding. Square formats keep the
        // current padding, including padding left by an earlier one-dimensional generate.
        if (ContentTypeUtil.isOneDimensional(qrType)) {
            resultView.setPadding(resultView.getPaddingLeft(), padding, resultView.getPaddingRight(), padding);
        }
        // The ratio is height over width: defaultRatio for one-dimensional codes and 1 otherwise.
        // onMeasure reads it, which is why requestLayout follows.
        sizeRatio = ContentTypeUtil.isOneDimensional(qrType) ? defaultRatio : 1f;
        requestLayout();
        // Posted, not run inline, so the task executes later on the UI thread after this call
        // returns.
        resultView.post(new PendingTask(this, qrType, data));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width mode sets height to width * ratio plus the image view's vertical padding. For
        // example, 900 px wide at 0.3333 with 24 px padding each side gives 299 + 48 = 347.
        if (sizeByWidth) {
            int width = getMeasuredWidth();
            int height = (int) (width * sizeRatio) + resultView.getPaddingTop() + resultView.getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            // Height mode sets width to height / ratio, and a width over a positive maxSize is
            // clamped with the height scaled to keep the proportion. For example, height 300 at
            // 0.3333 gives width 900; with maxSize 600, r = 3.0 and height becomes 200 before
            // padding is added.
            int height = getMeasuredHeight();
            int width = (int) (height / sizeRatio);
            if (maxSize > 0 && width > maxSize) {
                float r = width / (float) height;
                width = maxSize;
                height = (int) (width / r);
            }
            height += resultView.getPaddingTop() + resultView.getPaddingBottom();
            setMeasuredDimension(width, height);
        }
    }

    public void setErrorDelegate(ErrorDelegate errorDelegate) {
        this.errorDelegate = errorDelegate;
    }
}
