/*
 * Abstract binding base holding six views of one layout: a ScrollClipVideoTrackView, three
 * ImageViews, a TextView and a VideoView. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then assigns each view once to a public final field that
 * callers use directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

public abstract class ActivityVideoCutBinding extends ViewDataBinding {

    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivVideoCutBack;
    @NonNull
    public final ImageView ivVideoCutSave;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final VideoView videoView;

    /**
     * Parameters come in alphabetical order of the field names, and a subclass must pass its slots
     * in exactly this order.
     */
    public ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ScrollClipVideoTrackView bottomTrackView
            , ImageView ivPlay
            , ImageView ivVideoCutBack
            , ImageView ivVideoCutSave
            , TextView tvDuration
            , VideoView videoView
    ) {
        // Runs the superclass set-up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
        this.ivPlay = ivPlay;
        this.ivVideoCutBack = ivVideoCutBack;
        this.ivVideoCutSave = ivVideoCutSave;
        this.tvDuration = tvDuration;
        this.videoView = videoView;
    }

}
