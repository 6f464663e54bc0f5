/*
 * Gives seven views of one screen, a VideoView, three ImageViews and three TextViews, fixed
 * references that callers can use without looking them up. The constructor first initialises the
 * ViewDataBinding base with the component, root and field count, then stores each view in its
 * final field. Because three parameters are ImageViews and three are TextViews, the caller's
 * argument order is the only thing that decides which view lands in which field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the reverse-video screen; fields are set once from the generated Impl.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVideoUpendPlay;
    @NonNull
    public final ImageView ivVideoUpendBack;
    @NonNull
    public final ImageView ivVideoUpendSave;
    @NonNull
    public final TextView tvVideoUpendTime;
    @NonNull
    public final TextView tvVideoUpend1;
    @NonNull
    public final TextView tvVideoUpend2;
    @NonNull
    public final VideoView videoViewUpend;

    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivVideoUpendPlay
            , ImageView ivVideoUpendBack
            , ImageView ivVideoUpendSave
            , TextView tvVideoUpendTime
            , TextView tvVideoUpend1
            , TextView tvVideoUpend2
            , VideoView videoViewUpend
    ) {
        // The base must be set up before any field is assigned, and the field count is passed to
        // it unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoUpendPlay = ivVideoUpendPlay;
        this.ivVideoUpendBack = ivVideoUpendBack;
        this.ivVideoUpendSave = ivVideoUpendSave;
        this.tvVideoUpendTime = tvVideoUpendTime;
        this.tvVideoUpend1 = tvVideoUpend1;
        this.tvVideoUpend2 = tvVideoUpend2;
        this.videoViewUpend = videoViewUpend;
    }

}
