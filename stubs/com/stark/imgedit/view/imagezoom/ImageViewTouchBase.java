// Stand-in for outside code that cannot be had (the image-edit library's zoomable image view).
// It shows its drawable through an image matrix: a base matrix chosen by the display type
// (FIT_TO_SCREEN fits the whole image, centred) and a user matrix that subclasses change.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that lays its picture out by a {@link DisplayType} through the image matrix.
 */
public class ImageViewTouchBase extends AppCompatImageView {

    /** How the image is placed in the view. */
    public enum DisplayType {
        /** The whole image is scaled to fit the view (up or down) and centred. */
        FIT_TO_SCREEN
    }

    protected Matrix mBaseMatrix;
    protected Matrix mSuppMatrix;
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        updateMatrix();
    }

    /**
     * This stub's DisplayType has only FIT_TO_SCREEN. The real library also offers NONE and
     * FIT_IF_BIGGER.
     */
    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        mSuppMatrix.reset();
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor before the matrices exist.
        if (mBaseMatrix != null) {
            mSuppMatrix.reset();
            updateMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) updateMatrix();
    }

    /** Recomputes the base matrix for the current drawable and size and applies base + user matrix. */
    protected void updateMatrix() {
        if (mBaseMatrix == null) return;
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && mDisplayType == DisplayType.FIT_TO_SCREEN) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            float scale = Math.min(vw / dw, vh / dh);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        setImageMatrix(m);
    }
}
