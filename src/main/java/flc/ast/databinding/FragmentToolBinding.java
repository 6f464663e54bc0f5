/*
 * Holds fixed references to ten views of the tools layout: two event containers and eight
 * ImageViews. Each is assigned once, after the ViewDataBinding base is set up. ToolFragment reads
 * the image fields through mDataBinding to attach its click handling.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Abstract binding for the tool fragment: the two ad containers and the eight tool images, named
 * after their ids.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivAddSticker;
    @NonNull
    public final ImageView ivAddText;
    @NonNull
    public final ImageView ivGifMake;
    @NonNull
    public final ImageView ivPicBackground;
    @NonNull
    public final ImageView ivPicDoodle;
    @NonNull
    public final ImageView ivVideoCut;
    @NonNull
    public final ImageView ivVideoSpeed;
    @NonNull
    public final ImageView ivVideoUpend;

    /**
     * Eight parameters share the ImageView type, so the compiler cannot catch a caller whose
     * argument order differs from this one. A mismatch still compiles and quietly puts the wrong
     * view in a field, so this order and the subclass's casts must change together.
     */
    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container event1Container
            , StkEvent5Container event5Container
            , ImageView ivAddSticker
            , ImageView ivAddText
            , ImageView ivGifMake
            , ImageView ivPicBackground
            , ImageView ivPicDoodle
            , ImageView ivVideoCut
            , ImageView ivVideoSpeed
            , ImageView ivVideoUpend
    ) {
        // The base must be initialised before the fields are assigned, and the field count is
        // forwarded unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAddSticker = ivAddSticker;
        this.ivAddText = ivAddText;
        this.ivGifMake = ivGifMake;
        this.ivPicBackground = ivPicBackground;
        this.ivPicDoodle = ivPicDoodle;
        this.ivVideoCut = ivVideoCut;
        this.ivVideoSpeed = ivVideoSpeed;
        this.ivVideoUpend = ivVideoUpend;
    }
}
