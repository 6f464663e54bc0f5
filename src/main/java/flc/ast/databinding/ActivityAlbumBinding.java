/*
 * Abstract data-binding base for the picture album screen: it keeps final references to thirteen
 * views, which a subclass passes to the constructor and which are stored unchanged. Screens reach
 * the views through these public fields instead of looking them up by id. The class holds no
 * behaviour of its own; mapping, dirty flags and variable handling belong to the subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * View holder for the picture album screen; fields are set once from the generated Impl.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddImage;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivMove;
    @NonNull
    public final StkLinearLayout llManage;
    @NonNull
    public final StkLinearLayout llNoData;
    @NonNull
    public final StkRecycleView rvAlbumPic;
    @NonNull
    public final TextView tvAddImage;
    @NonNull
    public final TextView tvAlbumManageAllSel;
    @NonNull
    public final TextView tvAlbumManageCancel;
    @NonNull
    public final TextView tvAlbumName;
    @NonNull
    public final TextView tvDeleteNum;
    @NonNull
    public final TextView tvPictureNoData;

    /**
     * Arguments are matched by position, not by name; ivDelete and ivMove, or tvAlbumManageAllSel
     * and tvAlbumManageCancel, share a type, so swapping two of them still compiles but binds each
     * field to the other view.
     */
    public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAddImage
            , ImageView ivBack
            , ImageView ivDelete
            , ImageView ivMove
            , StkLinearLayout llManage
            , StkLinearLayout llNoData
            , StkRecycleView rvAlbumPic
            , TextView tvAddImage
            , TextView tvAlbumManageAllSel
            , TextView tvAlbumManageCancel
            , TextView tvAlbumName
            , TextView tvDeleteNum
            , TextView tvPictureNoData
    ) {
        // ViewDataBinding receives the number of observable local fields here, which sizes its
        // listener tracking before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddImage = ivAddImage;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivMove = ivMove;
        this.llManage = llManage;
        this.llNoData = llNoData;
        this.rvAlbumPic = rvAlbumPic;
        this.tvAddImage = tvAddImage;
        this.tvAlbumManageAllSel = tvAlbumManageAllSel;
        this.tvAlbumManageCancel = tvAlbumManageCancel;
        this.tvAlbumName = tvAlbumName;
        this.tvDeleteNum = tvDeleteNum;
        this.tvPictureNoData = tvPictureNoData;
    }

}
