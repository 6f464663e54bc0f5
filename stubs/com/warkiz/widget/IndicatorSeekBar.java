// Stand-in for outside code that cannot be had (the indicator seek bar library).
// A horizontal seek bar with evenly spaced ticks: a touch or drag snaps the thumb to the nearest
// tick and reports the tick index to the OnSeekChangeListener. Max, tick count and start progress
// come from the layout attributes isb_max (default 100), isb_ticks_count (fewer than two means no
// ticks, a continuous bar) and isb_progress (default 0), read by name so no R class is needed.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with discrete ticks.
 */
public class IndicatorSeekBar extends View {

    private int mMax = 100;
    private int mTickCount;
    private int mProgress;
    private OnSeekChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These radii, the track height and both colours below are fixed in this stub, while the
     * library reads them from isb_ layout attributes such as isb_thumb_color,
     * isb_track_background_color and isb_track_progress_color.
     */
    private final float mThumbRadius, mTickRadius, mTrackHeight;
    private final int mTrackColor = Color.parseColor("#33000000");
    private final int mProgressColor = Color.parseColor("#FFB652");

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(10);
        mTickRadius = dp(4);
        mTrackHeight = dp(3);
        int progress = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isb_max".equals(name)) mMax = attrs.getAttributeIntValue(i, 100);
                else if ("isb_ticks_count".equals(name)) mTickCount = attrs.getAttributeIntValue(i, 0);
                else if ("isb_progress".equals(name)) progress = attrs.getAttributeIntValue(i, 0);
            }
        }
        if (mMax <= 0) mMax = 100;
        if (mTickCount < 0) mTickCount = 0;
        progress = Math.max(0, Math.min(mMax, progress));
        mProgress = hasTicks() ? progressOfTick(tickOf(progress / (float) mMax)) : progress;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return mProgress;
    }

    public int getMax() {
        return mMax;
    }

    public int getTickCount() {
        return mTickCount;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private boolean hasTicks() {
        return mTickCount >= 2;
    }

    /** Nearest tick index for a fraction of the track (0 without ticks). */
    private int tickOf(float fraction) {
        return hasTicks() ? Math.round(fraction * (mTickCount - 1)) : 0;
    }

    private int progressOfTick(int tick) {
        return hasTicks() ? Math.round(tick * mMax / (float) (mTickCount - 1)) : 0;
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - mThumbRadius - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) dp(200) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft(), width = trackWidth();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = left + width * mProgress / mMax;
        mPaint.setStrokeWidth(mTrackHeight);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mTrackColor);
        canvas.drawLine(left, cy, left + width, cy, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawLine(left, cy, thumbX, cy, mPaint);
        if (hasTicks()) {
            for (int i = 0; i < mTickCount; i++) {
                float x = left + width * i / (mTickCount - 1);
                mPaint.setColor(x <= thumbX ? mProgressColor : mTrackColor);
                canvas.drawCircle(x, cy, mTickRadius, mPaint);
            }
        }
        mPaint.setColor(mProgressColor);
        canvas.drawCircle(thumbX, cy, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (mListener != null) mListener.onStopTrackingTouch(this);
                return true;
            default:
                return true;
        }
    }

    /** Moves to the touched place (snapped to the nearest tick) and reports a change. */
    private void seekTo(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / trackWidth()));
        int tick = tickOf(fraction);
        int progress = hasTicks() ? progressOfTick(tick) : Math.round(fraction * mMax);
        if (progress == mProgress) return;
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            // This stub fills in only thumbPosition, while the library's SeekParams also carries
            // fields such as progress and fromUser for the listener.
            SeekParams params = new SeekParams();
            params.thumbPosition = tick;
            mListener.onSeeking(params);
        }
    }
}
