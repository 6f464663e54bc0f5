// Stand-in for outside code that cannot be had (the image-edit library's touch-zoom image view).
// On top of ImageViewTouchBase it lets two fingers pinch-zoom the picture (1x to 4x around the
// fingers) while scaling is enabled; with scaling off it ignores touches and the image stays put.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view with pinch zoom that can be switched off with {@link #setScaleEnabled(boolean)}.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    private static final float MAX_SCALE = 4f;
    private boolean mScaleEnabled = true;
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = target / mScale;
                mScale = target;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (mScale == 1f) mSuppMatrix.reset();
                updateMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
        if (!enabled && mScale != 1f) {
            mScale = 1f;
            mSuppMatrix.reset();
            updateMatrix();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        mScale = 1f;
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) return super.onTouchEvent(event);
        // This stub handles only pinch zoom. The real ImageViewTouch also pans a zoomed image and
        // zooms on a double tap.
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
