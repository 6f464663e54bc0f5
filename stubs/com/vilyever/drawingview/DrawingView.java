// Stand-in for outside code that cannot be had (the drawing-view library's canvas view).
// Finger strokes become smoothed paths drawn with the current brush's colour and size (round
// ends) onto a transparent layer bitmap the size of the view; with an eraser brush the stroke
// clears the layer instead (PorterDuff CLEAR), so only earlier strokes are rubbed out.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

/**
 * Transparent view the user draws on with a {@link PenBrush}.
 */
public class DrawingView extends View {

    private PenBrush mBrush = PenBrush.defaultBrush();
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private final Path mPath = new Path();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean mDrawing;
    private float mLastX, mLastY;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** The brush is read at the start of every stroke, so later changes to it apply to the next stroke. */
    public void setBrush(PenBrush brush) {
        mBrush = brush == null ? PenBrush.defaultBrush() : brush;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        if (mLayer != null) canvas.drawBitmap(mLayer, 0, 0, null);
        mLayer = layer;
        mLayerCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayer != null) canvas.drawBitmap(mLayer, 0, 0, mBitmapPaint);
        // A pen stroke in progress is shown live and put on the layer when the finger lifts.
        if (mDrawing && !mBrush.isEraser()) canvas.drawPath(mPath, mStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mLayerCanvas == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mStrokePaint.setStrokeWidth(Math.max(1f, mBrush.getSize()));
                mStrokePaint.setColor(mBrush.getColor());
                mStrokePaint.setXfermode(mBrush.isEraser() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                mPath.reset();
                mPath.moveTo(x, y);
                // A tiny segment so a tap leaves a dot.
                mPath.lineTo(x + 0.1f, y);
                mLastX = x;
                mLastY = y;
                mDrawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDrawing) return false;
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2f, (y + mLastY) / 2f);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!mDrawing) return false;
                mPath.lineTo(x, y);
                mLayerCanvas.drawPath(mPath, mStrokePaint);
                mDrawing = false;
                mPath.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                mPath.reset();
                break;
            default:
                return mDrawing;
        }
        // The eraser clears the layer as the finger moves (clearing twice changes nothing).
        if (mDrawing && mBrush.isEraser()) mLayerCanvas.drawPath(mPath, mStrokePaint);
        invalidate();
        return true;
    }
}
