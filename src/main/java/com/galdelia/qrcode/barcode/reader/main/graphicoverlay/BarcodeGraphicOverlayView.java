/*
 * Draws barcode graphics over a camera or image view. The constructor builds three shared paints:
 * red and green outlines and a translucent fill. setBarcodes replaces the overlay's graphics with
 * ones made from the given barcodes and then asks for a redraw.
 */
package com.galdelia.qrcode.barcode.reader.main.graphicoverlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;

import java.util.List;

import unnamed.GraphicOverlay;
import unnamed.MultiTask;
import unnamed.AppUtils;

public class BarcodeGraphicOverlayView extends GraphicOverlay {

    public final Point origin = new Point(0, 0);
    public final Paint redPaint;
    public final Paint greenPaint;
    public final Paint fillPaint;

    public BarcodeGraphicOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // One width value from AppUtils.dpToPx is shared by both stroke paints, so red and green
        // outlines are always equally thick.
        float width = AppUtils.dpToPx(4f, context);

        this.redPaint = new Paint();
        this.redPaint.setColor(Color.RED);
        this.redPaint.setStrokeWidth(width);
        this.redPaint.setStyle(Paint.Style.STROKE);
        this.redPaint.setAntiAlias(true);


        this.greenPaint = new Paint();
        this.greenPaint.setColor(Color.GREEN);
        this.greenPaint.setStrokeWidth(width);
        this.greenPaint.setStyle(Paint.Style.STROKE);
        this.greenPaint.setAntiAlias(true);


        this.fillPaint = new Paint();
        // translucent blue
        this.fillPaint.setColor(0x320000FF);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
    }

    public final void setBarcodes(List barcodes) {
        // MultiTask with code 2 carries this overlay and the barcode list, and it is applied to
        // the graphics list while the lock is held.
        MultiTask task = new MultiTask(2, this, barcodes);
        synchronized (this.lock) {
            task.accept(this.graphics);
        }

        // invalidate is called after the lock is released, so the redraw it requests sees the
        // updated graphics.
        this.invalidate();
    }
}
