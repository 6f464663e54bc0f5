/*
 * Abstract data-binding base for the doodle screen: it keeps ten view references given by a
 * subclass, the zoomable picture view, the DrawingView that takes the strokes, brush and eraser
 * icons each with its own SeekBar, back and save icons, the colour list and the StkRelativeLayout
 * container. Screens work on these public fields directly, and the subclass must pass views of
 * exactly these types.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the doodle screen: picture, drawing layer and brush controls.
 */
public abstract class ActivityPicDoodleBinding extends ViewDataBinding {

    /**
     * ImageViewTouch comes from the image-edit library; the layout must declare that class, or the
     * cast in the subclass fails when the binding is built.
     */
    @NonNull
    public final ImageViewTouch ivPicDoodleImg;
    @NonNull
    public final ImageView ivDoodleBrush;
    @NonNull
    public final ImageView ivDoodleEraser;
    @NonNull
    public final ImageView ivPicDoodleBack;
    @NonNull
    public final ImageView ivPicDoodleSave;
    /**
     * DrawingView comes from the com.vilyever library and is held apart from the picture view, so
     * strokes stay in their own view above the image.
     */
    @NonNull
    public final DrawingView doodleView;
    /**
     * Declared as StkRelativeLayout; the subclass cast must match the class the layout actually
     * uses.
     */
    @NonNull
    public final StkRelativeLayout flPicDoodle;
    @NonNull
    public final StkRecycleView rvDoodleColor;
    @NonNull
    public final SeekBar sbDoodleBrush;
    @NonNull
    public final SeekBar sbDoodleEraser;

    /**
     * Arguments are positional: the four ImageViews and the two SeekBars sit side by side, so
     * swapping sbDoodleBrush and sbDoodleEraser still compiles but ties each control to the other
     * tool.
     */
    public ActivityPicDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageViewTouch ivPicDoodleImg
            , ImageView ivDoodleBrush
            , ImageView ivDoodleEraser
            , ImageView ivPicDoodleBack
            , ImageView ivPicDoodleSave
            , DrawingView doodleView
            , StkRelativeLayout flPicDoodle
            , StkRecycleView rvDoodleColor
            , SeekBar sbDoodleBrush
            , SeekBar sbDoodleEraser
    ) {
        // ViewDataBinding receives the observable local field count before the view fields are
        // filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicDoodleImg = ivPicDoodleImg;
        this.ivDoodleBrush = ivDoodleBrush;
        this.ivDoodleEraser = ivDoodleEraser;
        this.ivPicDoodleBack = ivPicDoodleBack;
        this.ivPicDoodleSave = ivPicDoodleSave;
        this.doodleView = doodleView;
        this.flPicDoodle = flPicDoodle;
        this.rvDoodleColor = rvDoodleColor;
        this.sbDoodleBrush = sbDoodleBrush;
        this.sbDoodleEraser = sbDoodleEraser;
    }

}
