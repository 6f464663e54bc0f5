// Stand-in for outside code that cannot be had (the drawing-view library's pen brush).
// It holds the pen settings DrawingView reads at the start of each stroke: colour, stroke size in
// pixels, and whether the pen is an eraser (which clears what was drawn).
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Pen settings for {@link com.vilyever.drawingview.DrawingView}.
 */
public class PenBrush {

    private int mColor = Color.BLACK;
    private float mSize = 5f;
    private boolean mIsEraser;

    /** A black, 5 px, non-eraser pen. */
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getSize() {
        return mSize;
    }

    public void setSize(float size) {
        mSize = size;
    }

    public boolean isEraser() {
        return mIsEraser;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }
}
