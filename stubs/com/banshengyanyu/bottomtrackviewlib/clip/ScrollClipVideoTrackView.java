// Stand-in for outside code that cannot be had (the bottom track view library's video clip track).
// It shows one video as a strip spanning its whole length (with frame thumbnails when asked) and,
// in ClipMode.CLIP with ClipVideoMode.OPERATION, two draggable sliders marking the part to keep.
// Each slider move reports the kept range (in milliseconds of the video) to the ClipVideoListener;
// a label above the strip shows the range and its play length at the track's speed.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.trackview.ClipVideoListener;

import java.util.Locale;

/**
 * Video strip with a start and an end slider.
 */
public class ScrollClipVideoTrackView extends View {

    private static final int FRAME_COUNT = 8;
    private static final int NONE = 0, LEFT = 1, RIGHT = 2;
    private static long sNextTrackId = 1;

    private TrackModel.ClipVideoMode mClipVideoMode;
    private TrackModel.ClipMode mMode;
    private ClipVideoListener mListener;
    private long mTrackId;
    private long mLength, mStart, mEnd;
    private float mSpeed = 1f;
    private Bitmap[] mFrames;
    private int mDragging = NONE;
    private float mTouchOffset;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleWidth, mStripHeight, mBorder, mGap;
    private final int mAccent = Color.parseColor("#FFB652");
    private final RectF mStrip = new RectF();
    private final RectF mTmp = new RectF();
    private final Rect mSrc = new Rect();

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandleWidth = dp(14);
        mStripHeight = dp(56);
        mBorder = dp(3);
        mGap = dp(6);
        mTextPaint.setColor(Color.parseColor("#991E1E1E"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** OPERATION lets the user drag the sliders. */
    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        mClipVideoMode = mode;
        invalidate();
    }

    /** CLIP shows the start and end sliders. */
    public void setMode(TrackModel.ClipMode mode) {
        mMode = mode;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    /**
     * Puts a video on the track, replacing any earlier one.
     *
     * @param path       the video file
     * @param length     its length in ms
     * @param loadFrames true to show frame thumbnails in the strip (read on a background thread)
     * @param start      start of the kept part in ms
     * @param end        end of the kept part in ms
     * @param speed      play speed of the clip (only the label's play length uses it)
     */
    public void setVideo(String path, long length, boolean loadFrames, long start, long end, float speed) {
        mTrackId = sNextTrackId++;
        mLength = Math.max(0, length);
        mStart = Math.max(0, Math.min(start, mLength));
        mEnd = Math.max(mStart, Math.min(end, mLength));
        mSpeed = speed > 0 ? speed : 1f;
        mFrames = null;
        invalidate();
        if (loadFrames && path != null && !path.isEmpty() && mLength > 0) loadFrames(path, mTrackId, mLength);
    }

    private void loadFrames(String path, long trackId, long length) {
        int thumbHeight = (int) mStripHeight;
        Thread thread = new Thread(() -> {
            Bitmap[] frames = new Bitmap[FRAME_COUNT];
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                for (int i = 0; i < FRAME_COUNT; i++) {
                    long timeUs = (length * (2 * i + 1) / (2 * FRAME_COUNT)) * 1000;
                    Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null && frame.getHeight() > thumbHeight && thumbHeight > 0) {
                        int w = Math.max(1, frame.getWidth() * thumbHeight / frame.getHeight());
                        Bitmap small = Bitmap.createScaledBitmap(frame, w, thumbHeight, true);
                        if (small != frame) frame.recycle();
                        frame = small;
                    }
                    frames[i] = frame;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            post(() -> {
                if (trackId != mTrackId) return;
                mFrames = frames;
                invalidate();
            });
        }, "clip-track-frames");
        thread.setDaemon(true);
        thread.start();
    }

    private boolean slidersShown() {
        return mMode == TrackModel.ClipMode.CLIP && mLength > 0;
    }

    private float xOf(long time) {
        return mStrip.left + mStrip.width() * time / Math.max(1, mLength);
    }

    private long timeOf(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - mStrip.left) / Math.max(1f, mStrip.width())));
        return Math.round(fraction * mLength);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) Math.ceil(mTextPaint.getFontSpacing());
        int w = resolveSize((int) dp(300) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (textHeight + mGap + mStripHeight + 2 * mBorder) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float top = getPaddingTop() + mTextPaint.getFontSpacing() + mGap + mBorder;
        float bottom = Math.max(top, Math.min(top + mStripHeight, h - getPaddingBottom() - mBorder));
        mStrip.set(getPaddingLeft() + mHandleWidth, top, Math.max(getPaddingLeft() + mHandleWidth, w - getPaddingRight() - mHandleWidth), bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStrip.width() <= 0 || mStrip.height() <= 0) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF555555"));
        canvas.drawRect(mStrip, mPaint);
        Bitmap[] frames = mFrames;
        if (frames != null) {
            float slot = mStrip.width() / FRAME_COUNT;
            for (int i = 0; i < FRAME_COUNT; i++) {
                Bitmap f = frames[i];
                if (f == null) continue;
                mTmp.set(mStrip.left + i * slot, mStrip.top, mStrip.left + (i + 1) * slot, mStrip.bottom);
                centreCrop(f, mTmp.width() / mTmp.height());
                canvas.drawBitmap(f, mSrc, mTmp, mPaint);
            }
        }
        if (!slidersShown()) return;
        float sx = xOf(mStart), ex = xOf(mEnd);
        // The parts cut off are dimmed.
        mPaint.setColor(Color.parseColor("#AA000000"));
        canvas.drawRect(mStrip.left, mStrip.top, sx, mStrip.bottom, mPaint);
        canvas.drawRect(ex, mStrip.top, mStrip.right, mStrip.bottom, mPaint);
        // Frame round the kept part and the two slider handles.
        mPaint.setColor(mAccent);
        canvas.drawRect(sx, mStrip.top - mBorder, ex, mStrip.top, mPaint);
        canvas.drawRect(sx, mStrip.bottom, ex, mStrip.bottom + mBorder, mPaint);
        float r = dp(3);
        mTmp.set(sx - mHandleWidth, mStrip.top - mBorder, sx, mStrip.bottom + mBorder);
        canvas.drawRoundRect(mTmp, r, r, mPaint);
        mTmp.set(ex, mStrip.top - mBorder, ex + mHandleWidth, mStrip.bottom + mBorder);
        canvas.drawRoundRect(mTmp, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        float grip = dp(1.5f), gripH = mStrip.height() / 4f, cy = mStrip.centerY();
        canvas.drawRect(sx - mHandleWidth / 2f - grip, cy - gripH, sx - mHandleWidth / 2f + grip, cy + gripH, mPaint);
        canvas.drawRect(ex + mHandleWidth / 2f - grip, cy - gripH, ex + mHandleWidth / 2f + grip, cy + gripH, mPaint);
        String label = formatTime(mStart) + " - " + formatTime(mEnd) + "  (" + formatTime((long) ((mEnd - mStart) / mSpeed)) + ")";
        canvas.drawText(label, getWidth() / 2f, getPaddingTop() - mTextPaint.getFontMetrics().ascent, mTextPaint);
    }

    /** Sets mSrc to the centre part of the bitmap with the given width/height ratio. */
    private void centreCrop(Bitmap b, float ratio) {
        int w = b.getWidth(), h = b.getHeight();
        if (w > h * ratio) {
            int cw = Math.max(1, (int) (h * ratio));
            mSrc.set((w - cw) / 2, 0, (w - cw) / 2 + cw, h);
        } else {
            int ch = Math.max(1, (int) (w / ratio));
            mSrc.set(0, (h - ch) / 2, w, (h - ch) / 2 + ch);
        }
    }

    private static String formatTime(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !slidersShown() || mClipVideoMode != TrackModel.ClipVideoMode.OPERATION) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float sx = xOf(mStart) - mHandleWidth / 2f, ex = xOf(mEnd) + mHandleWidth / 2f;
                float reach = mHandleWidth + dp(12);
                float ds = Math.abs(x - sx), de = Math.abs(x - ex);
                if (Math.min(ds, de) > reach || event.getY() < mStrip.top - reach || event.getY() > mStrip.bottom + reach) {
                    return false;
                }
                // When both are in reach, the nearer one wins; on a tie the side of the touch decides.
                mDragging = ds < de || (ds == de && x < sx) ? LEFT : RIGHT;
                mTouchOffset = (mDragging == LEFT ? xOf(mStart) : xOf(mEnd)) - x;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDragging == NONE) return false;
                moveSlider(x + mTouchOffset);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) mDragging = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = NONE;
                return true;
            default:
                return mDragging != NONE;
        }
    }

    /** Moves the dragged slider to x, keeping a minimum kept length, and reports the new range. */
    private void moveSlider(float x) {
        long minGap = Math.min(1000L, mLength / 4);
        long time = timeOf(x);
        if (mDragging == LEFT) {
            time = Math.max(0, Math.min(time, mEnd - minGap));
            if (time == mStart) return;
            mStart = time;
            if (mListener != null) mListener.clipLeftSliderChange(mTrackId, mStart, mEnd, 0, mStart);
        } else {
            time = Math.min(mLength, Math.max(time, mStart + minGap));
            if (time == mEnd) return;
            mEnd = time;
            if (mListener != null) mListener.clipRightSliderChange(mTrackId, mStart, mEnd, mEnd, mLength);
        }
        invalidate();
    }
}
