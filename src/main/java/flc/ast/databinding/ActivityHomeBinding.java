/*
 * Abstract data-binding base for the home screen: it stores six view references passed in by a
 * subclass, the fragment container, two title bar icons and three tab labels. The concrete binding
 * casts entries of its mapped view array into this constructor, so the parameter order here and
 * the slot order there must stay in step.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the home screen: title bar entries, the fragment container and three tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivChangeIcon;

    @NonNull
    public final ImageView ivChangePwd;

    @NonNull
    public final TextView tvTabPicture;

    @NonNull
    public final TextView tvTabTool;

    @NonNull
    public final TextView tvTabVideo;

    /**
     * The parameters list ivChangeIcon before ivChangePwd and tvTabTool before tvTabVideo, while
     * the id map numbers them the other way round; that is why the subclass passes bindings[2]
     * before bindings[1] and bindings[6] before bindings[5].
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer,
            ImageView ivChangeIcon,
            ImageView ivChangePwd,
            TextView tvTabPicture,
            TextView tvTabTool,
            TextView tvTabVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivChangeIcon = ivChangeIcon;
        this.ivChangePwd = ivChangePwd;
        this.tvTabPicture = tvTabPicture;
        this.tvTabTool = tvTabTool;
        this.tvTabVideo = tvTabVideo;
    }
}
