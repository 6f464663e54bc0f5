// Stand-in for outside code that cannot be had (the image-edit library's text sticker layer).
// It draws one text, line by line, centred in the view (plus the offset a finger drag gives it),
// in the chosen colour; a help box (a frame round the text) shows while editing and can be hidden
// before the view is captured.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer that shows a movable text.
 */
public class TextStickerView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTextRect = new RectF();
    private String mText = "";
    private boolean mShowHelpBox = true;
    private float mOffsetX, mOffsetY;
    private boolean mDragging;
    private float mLastX, mLastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.GRAY);
        mBoxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    /** Measures the text block around the centre plus offset into mTextRect; returns its lines. */
    private String[] layoutText() {
        String[] lines = mText.split("\n", -1);
        float lineHeight = mTextPaint.getFontSpacing();
        float width = 0;
        for (String line : lines) width = Math.max(width, mTextPaint.measureText(line));
        float cx = getWidth() / 2f + mOffsetX, cy = getHeight() / 2f + mOffsetY;
        float pad = lineHeight / 4f;
        float height = lineHeight * lines.length;
        mTextRect.set(cx - width / 2f - pad, cy - height / 2f - pad, cx + width / 2f + pad, cy + height / 2f + pad);
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText.isEmpty()) return;
        String[] lines = layoutText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = mTextPaint.getFontSpacing();
        float top = mTextRect.top + lineHeight / 4f;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], mTextRect.centerX(), top + i * lineHeight - fm.ascent, mTextPaint);
        }
        if (mShowHelpBox) canvas.drawRect(mTextRect, mBoxPaint);
    }

    /**
     * This stub only drags the text, while the library's text sticker also rotates and scales it
     * from a handle on its help box.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mText.isEmpty()) return false;
                layoutText();
                if (!mTextRect.contains(x, y)) return false;
                mDragging = true;
                mLastX = x;
                mLastY = y;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setShowHelpBox(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) return false;
                mOffsetX += x - mLastX;
                mOffsetY += y - mLastY;
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mDragging;
                mDragging = false;
                return handled;
            default:
                return mDragging;
        }
    }
}
