/*
 * Abstract binding base holding typed references to seven views of one layout: a zoomable
 * ImageViewTouch, two ImageViews, a RelativeLayout, a relative container, a recycler list and a
 * SeekBar. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view once in a public final field. A subclass supplies the
 * views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivPicBackgroundBack;
    @NonNull
    public final ImageView ivPicBackgroundSave;
    @NonNull
    public final RelativeLayout rlBackground;
    @NonNull
    public final StkRelativeLayout rlPicBackgroundSave;
    @NonNull
    public final StkRecycleView rvPicTextColorList;
    @NonNull
    public final SeekBar sbColor;

    /**
     * Parameters come in alphabetical order of the field names, and a subclass must pass its views
     * in exactly this order.
     */
    public ActivityPicBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageViewTouch imageViewTouch
            , ImageView ivPicBackgroundBack
            , ImageView ivPicBackgroundSave
            , RelativeLayout rlBackground
            , StkRelativeLayout rlPicBackgroundSave
            , StkRecycleView rvPicTextColorList
            , SeekBar sbColor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewTouch = imageViewTouch;
        this.ivPicBackgroundBack = ivPicBackgroundBack;
        this.ivPicBackgroundSave = ivPicBackgroundSave;
        this.rlBackground = rlBackground;
        this.rlPicBackgroundSave = rlPicBackgroundSave;
        this.rvPicTextColorList = rvPicTextColorList;
        this.sbColor = sbColor;
    }

}
