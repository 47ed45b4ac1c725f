/*
 * Keeps one Matrix that fit() sets from the drawable and view sizes, that pinch and drag gestures
 * then scale and translate, and that applyMatrix() pushes back into the view before each
 * setImageMatrix. fit() runs again whenever the image or the view size changes, which resets any
 * zoom.
 */
package com.eleven.mvp.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image is fitted to the view, can be pinched between 1x and 4x of that fit and
 * dragged while zoomed. Long clicks still reach the view's OnLongClickListener.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;
    /**
     * The scale at which the whole image fits in the view; the zoom limits are multiples of it.
     */
    private float fitScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // Clamps the new scale into the allowed range and post-scales by the ratio: with
                // fitScale 0.5, current 1.8 and factor 1.5, the 2.7 becomes 2.0, so the step is
                // 2.0 / 1.8, taken around the pinch focus so the point under the fingers stays
                // put.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
        // With long press enabled, a finger held still would end scroll events for the rest of
        // that gesture.
        dragDetector.setIsLongpressEnabled(false);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        // Super still sees every event, which is how long clicks reach the OnLongClickListener;
        // returning true keeps the gesture's later events coming.
        super.onTouchEvent(event);
        return true;
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales the image to fit the view and centres it. */
    private void fit() {
        Drawable d = getDrawable();
        // matrix is still null while the super constructor sets an image from XML
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio wins: a 2160 by 1080 image in a 1080 by 1920 view gives min(0.5, 1.78)
        // = 0.5.
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(fitScale, fitScale);
        applyMatrix();
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps its edges outside. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            // Centring offset: with size 1000, start 100 and end 700 this gives 100, moving the
            // image to span 200 to 800.
            return (size - end - start) / 2;
        }
        // An oversized image that leaves a gap is pulled back: start 50 gives -50, so the left
        // edge meets 0; end 900 with size 1000 gives +100.
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
