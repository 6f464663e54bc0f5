/*
 * Abstract data-binding base for the camera screen: it stores ten view references passed by a
 * subclass, the CameraView preview, flash, flip, shutter and back icons, two StkLinearLayout rows,
 * the shutter's StkRelativeLayout and two TextViews for a tip and a time. Screens use these public
 * fields instead of id lookups, and the subclass must supply views of exactly these types in this
 * order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the camera screen; fields are set once from the generated Impl.
 */
public abstract class ActivitySelCameraBinding extends ViewDataBinding {

    /**
     * CameraView is the otaliastudios camera library's view; the layout must declare that class
     * for the subclass cast to succeed.
     */
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivCameraFlash;
    @NonNull
    public final ImageView ivCameraReversal;
    @NonNull
    public final ImageView ivCameraStart;
    @NonNull
    public final ImageView ivCameraBack;
    @NonNull
    public final StkLinearLayout llBottomMain;
    /**
     * llCameraTime and tvCameraTime are separate fields, so the row holding the time and the text
     * inside it can be shown or changed independently.
     */
    @NonNull
    public final StkLinearLayout llCameraTime;
    @NonNull
    public final StkRelativeLayout rlCameraStart;
    @NonNull
    public final TextView tvCameraTip;
    @NonNull
    public final TextView tvCameraTime;

    /**
     * Arguments are matched by position: llBottomMain and llCameraTime, and tvCameraTip and
     * tvCameraTime, are pairs of one type, so swapping either pair compiles yet binds each field
     * to the other view.
     */
    public ActivitySelCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CameraView cameraView
            , ImageView ivCameraFlash
            , ImageView ivCameraReversal
            , ImageView ivCameraStart
            , ImageView ivCameraBack
            , StkLinearLayout llBottomMain
            , StkLinearLayout llCameraTime
            , StkRelativeLayout rlCameraStart
            , TextView tvCameraTip
            , TextView tvCameraTime
    ) {
        // ViewDataBinding receives the observable local field count before the ten view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraReversal = ivCameraReversal;
        this.ivCameraStart = ivCameraStart;
        this.ivCameraBack = ivCameraBack;
        this.llBottomMain = llBottomMain;
        this.llCameraTime = llCameraTime;
        this.rlCameraStart = rlCameraStart;
        this.tvCameraTip = tvCameraTip;
        this.tvCameraTime = tvCameraTime;
    }

}
