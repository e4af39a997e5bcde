/*
 * Draws a framing rectangle over the view, with an optional moving scanner effect inside it, and
 * lets the user resize the frame by dragging near its bottom-right corner. onSizeChanged centres a
 * new framingRect using config, then either starts an entrance animation or calls restartScanner.
 * While an animation controller exists, onDraw hands the canvas to it. Otherwise onDraw draws the
 * scanner, then the overlay, then the guides. A drag drops the scanner, reshapes the frame on each
 * move and restarts the scanner on release.
 */
package com.syravex.vision.barcode.cropper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CropListener;
import unnamed.CropperConfig;
import unnamed.DiffCallback;
import unnamed.FrameDrawer;
import unnamed.GuideDrawer;
import unnamed.LaserScanner;
import unnamed.ScanAnimationController;
import unnamed.ScannerEffect;
import unnamed.ScannerMode;
import unnamed.SlidingScanner;
import unnamed.StyleableAttrs;
import unnamed.Callback2;

public class ViewCropper extends View {

    public final Handler mainHandler;
    public final CropperConfig config;

    /**
     * Pending posts of this runnable are removed from mainHandler on detach and when the scanner
     * is disabled.
     */
    public final Callback2 restoreRunnable = new Callback2(this, 24);

    public final FrameDrawer overlayDrawer;
    public final GuideDrawer guideDrawer;

    public ScannerMode scannerMode = ScannerMode.Sliding;
    /**
     * Smallest width or height a drag can leave the frame with, four times the configured base.
     */
    public final int minSize;
    /**
     * Null until the view first gets a non-zero size; restartScanner, the overlay drawing and the
     * resizing all skip their work while it is null.
     */
    public Rect framingRect;
    public int limitTopBottom = -1, limitLeftRight = -1;

    /**
     * Finger position and frame taken at ACTION_DOWN, set only during a corner drag; each
     * ACTION_MOVE measures from them, not from the previous move.
     */
    public Point touchStartPoint;
    public Rect touchStartRect;

    public ScannerEffect scanner;
    public final boolean animated;
    public ScanAnimationController animationController;

    /**
     * restartScanner does nothing while this is false; detaching and disabling the scanner set it
     * back to false.
     */
    public boolean scanning = false;

    public boolean scannerEnabled;
    public final boolean touchable;

    public ViewCropper(final Context context, AttributeSet attrs) {

        super(context, attrs, 0);
        if (attrs == null) {
            throw new IllegalArgumentException("attributes must not be null");
        }

        mainHandler = new Handler(Looper.getMainLooper());

        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_CROPPER, 0, 0);

        try {
            config = CropperConfig.fromAttributes(context, a);
            scannerEnabled = config.scannerEnabled;
            animated = config.animated;
            touchable = config.touchable;
            minSize = config.minSizeBase * 4;

            overlayDrawer = new FrameDrawer(config);
            guideDrawer = new GuideDrawer(config);
        } finally {
            a.recycle();
        }
    }

    public final void restartScanner() {
        if (!scannerEnabled || !scanning || framingRect == null) return;

        if (scanner != null) {
            scanner.stop();
        }

        switch (scannerMode) {
            case Sliding:
                scanner = new SlidingScanner(
                        getContext().getApplicationContext(),
                        this,
                        framingRect,
                        config.scanColor,
                        (int) config.scanDuration,
                        config.scanRangeStart,
                        config.scanRangeEnd);
                break;
            // batch mode's single fading line is the laser
            case SingleLineFading:
            case Laser:
                scanner = new LaserScanner(getContext().getApplicationContext(), this, framingRect);
                break;
        }

        if (config.resetOnStart) {
            scanner.reset();
        } else {
            scanner.start();
        }

        invalidate();
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (scanner != null) {
            scanner.stop();
        }

        if (animationController != null) {
            // The listener set in onSizeChanged is dropped before a still-running animator is
            // cancelled.
            animationController.listener = null;
            ValueAnimator animator = animationController.animator;
            if (animator.isRunning()) {
                animator.cancel();
            }
        }

        if (scanner != null) {
            scanner.stop();
        }

        this.scanner = null;

        invalidate();
        scanning = false;
        mainHandler.removeCallbacks(restoreRunnable);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // While an entrance animation controller exists it draws alone, using its own rect; the
        // scanner, overlay and guides are skipped.
        if (animationController != null) {
            animationController.drawer.draw(canvas, animationController.rect);
            return;
        }

        if (this.scanner != null) {
            // Drawn first, so the frame overlay and the guides painted below end up on top of it.
            scanner.draw(canvas);
        }

        if (this.framingRect == null) {
            return;
        }

        overlayDrawer.draw(canvas, framingRect);

        if (touchable) {
            guideDrawer.draw(canvas, this.framingRect);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero or negative size keeps the previous frame and skips both the animation and the
        // scanner restart.
        if (w <= 0 || h <= 0) {
            return;
        }

        final int bottomOffset = config.bottomOffset;
        final float widthRatio = config.widthRatio;
        final float aspectRatio = config.aspectRatio;

        int width, height;
        // Portrait sizes the frame from the width, landscape from the height. Example: w=1080,
        // h=1920, widthRatio 0.6 and aspectRatio 1 give a 648x648 frame; with bottomOffset 100 it
        // lands at left 216 and top (1920-648)/2-100=536.
        if (w < h) {
            width = (int) (w * widthRatio);
            height = (int) (width * aspectRatio);
        } else {
            height = (int) (h * widthRatio);
            width = (int) (height / aspectRatio);
        }

        if (width > w) {
            width = w - 50;
        }
        if (height > h) {
            height = h - 50;
        }

        int leftOffset = (w - width) / 2;
        // bottomOffset moves the frame up from the centre; the top is clamped at 0 so the frame
        // cannot pass the top edge.
        int topOffset = (h - height) / 2 - bottomOffset;

        if (topOffset < 0) {
            topOffset = 0;
        }

        this.framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);

        // With animation, the controller starts with a listener attached and the scanner is not
        // restarted here; without it, the frame is redrawn and the scanner restarted at once.
        if (animated){
            this.animationController = new ScanAnimationController(overlayDrawer, w, h, framingRect);
            this.animationController.listener = new DiffCallback(this, 19);
            this.animationController.animator.start();
        } else {
            invalidate();
            restartScanner();
        }
    }

        @Override
    public final boolean onTouchEvent(MotionEvent event) {

        if (this.framingRect == null || !touchable) {
            return super.onTouchEvent(event);
        }

        final int action = event.getAction();

        final int x = (int) event.getX();
        final int y = (int) event.getY();

        final int touchTolerance = config.touchMargin;
        switch (action) {

            case MotionEvent.ACTION_DOWN:

                if (this.framingRect == null) {
                    break;
                }

                // The hit zone spans from 50 pixels outside the corner to touchMargin plus 50
                // inside it. Example: right=864 and touchMargin=40 accept x from 774 to 914; y is
                // checked the same way against bottom.
                int right = framingRect.right;
                int bottom = framingRect.bottom;

                // resizing starts only when touching near the bottom-right corner
                if (x > right + 50 || x < right - touchTolerance - 50
                        || y > bottom + 50 || y < bottom - touchTolerance - 50) {
                    break;
                }

                touchStartPoint = new Point(x, y);
                touchStartRect = new Rect(framingRect);

                // The effect is dropped while dragging; ACTION_UP or ACTION_CANCEL restarts it on
                // the new frame.
                if (scanner != null) {
                    scanner.stop();
                }
                scanner = null;
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release restarts the scanner only if this gesture began a corner drag.
                if (touchStartPoint != null) {
                    restartScanner();
                }
                touchStartPoint = null;
                touchStartRect = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchStartPoint == null || touchStartRect == null) {
                    break;
                }

                right = x - touchStartPoint.x;

                bottom = y - touchStartPoint.y;

                final int viewWidth = getWidth();
                final int viewHeight = getHeight();

                // Each axis changes by the offset on both sides, so apart from the limits below
                // the frame stays centred where it started.
                Rect updatedRect = new Rect(touchStartRect);

                // Height change per side, clamped. Example: start height 648 and minSize 200.
                // Dragging down 100 gives 848 (top-100, bottom+100). Dragging up 400 would give
                // -152, so the change becomes (200-648)/2=-224 and the height ends at 200.
                int heightChange = (updatedRect.height() + bottom * 2 < minSize) ?
                        (minSize - updatedRect.height()) / 2 :
                        (updatedRect.height() + bottom * 2 > viewHeight) ? (viewHeight - updatedRect.height()) / 2 : bottom;

                updatedRect.top -= heightChange;
                updatedRect.bottom += heightChange;

                int widthChange = (updatedRect.width() + right * 2 < minSize) ?
                        (minSize - updatedRect.width()) / 2 :
                        (updatedRect.width() + right * 2 > viewWidth) ? (viewWidth - updatedRect.width()) / 2 : right;
                updatedRect.left -= widthChange;
                updatedRect.right += widthChange;

                // If the frame would pass the bottom limit, bottom is pinned to it and top is set
                // to the mirror position, both shifted up by bottomOffset.
                if (limitTopBottom > 0) {
                    int maxbottom = getHeight() - limitTopBottom - config.bottomOffset;
                    if (updatedRect.bottom > maxbottom) {
                        updatedRect.bottom = maxbottom;
                        updatedRect.top = limitTopBottom - config.bottomOffset;
                    }
                }

                // Crossing the left limit pins left to it and pins right at the same distance from
                // the view's right edge.
                if (limitLeftRight > 0 && updatedRect.left < limitLeftRight) {
                    updatedRect.left = limitLeftRight;
                    updatedRect.right = getWidth() - limitLeftRight;
                }

                this.framingRect = updatedRect;

                invalidate();
                break;

            default:
                break;
        }

        return true;
    }

    public void setDelegate(CropListener delegate) {

    }

    public void setLimitLeftRight(int limitLeftRight) {
        // Capped at a quarter of the current width; before layout getWidth() is 0, so the stored
        // value becomes 0 or less and no limit applies.
        this.limitLeftRight = Math.min(limitLeftRight, getWidth() / 4);
    }

    public void setLimitTopBottom(int limitTopBottom) {
        this.limitTopBottom = Math.min(limitTopBottom, getHeight() / 4);
    }

    public void setScannerEnabled(boolean scannerEnabled) {
        // Enabling only sets the flag, and the effect starts on the next restartScanner call;
        // disabling tears the effect down at once.
        this.scannerEnabled = scannerEnabled;

        if (!scannerEnabled) {
            if (scanner != null) {
                scanner.stop();
            }
            scanner = null;

            invalidate();
            scanning = false;
            mainHandler.removeCallbacks(restoreRunnable);
        }
    }

    public void setScannerMode(ScannerMode scannerMode) {
        // Only stored; the new mode is used when restartScanner next builds an effect.
        this.scannerMode = scannerMode;
    }
}
