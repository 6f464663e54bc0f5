// Stand-in for outside code that cannot be had (the image-edit library's sticker layer).
// It draws the added sticker bitmaps over its own area, each new one centred and scaled to at
// most half the view; a finger drag moves the touched (top-most) sticker and brings it to the front.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer holding stickers that the user drags into place.
 */
public class StickerView extends View {

    private static class Sticker {
        final Bitmap bitmap;
        final RectF rect = new RectF();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private final List<Sticker> mStickers = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Sticker mDragged;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a sticker on top of the others, centred in the view. A null bitmap is ignored. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) return;
        Sticker sticker = new Sticker(bitmap);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, Math.min(getWidth() / 2f / w, getHeight() / 2f / h));
            w *= scale;
            h *= scale;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        sticker.rect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        mStickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker s : mStickers) {
            canvas.drawBitmap(s.bitmap, null, s.rect, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = null;
                for (int i = mStickers.size() - 1; i >= 0; i--) {
                    if (mStickers.get(i).rect.contains(x, y)) {
                        mDragged = mStickers.remove(i);
                        mStickers.add(mDragged);
                        break;
                    }
                }
                mLastX = x;
                mLastY = y;
                if (mDragged == null) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragged == null) return false;
                mDragged.rect.offset(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mDragged != null;
                mDragged = null;
                return handled;
            default:
                return mDragged != null;
        }
    }
}
