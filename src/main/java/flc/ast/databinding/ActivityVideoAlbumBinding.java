/*
 * Abstract data-binding base for the video album screen: it holds thirteen view references passed
 * in by a subclass, the add, back, delete and move icons, the manage and empty-state rows, the
 * video list and six TextViews. Its fields run in parallel with the picture album binding, so
 * screens can handle both in the same way, yet the two types are distinct and share no common base
 * of their own.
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
 * View holder for the video album screen; fields are set once from the generated Impl.
 */
public abstract class ActivityVideoAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddVideo;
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
    /**
     * The list is an StkRecycleView; the subclass cast must match the class the layout declares.
     */
    @NonNull
    public final StkRecycleView rvVideoList;
    @NonNull
    public final TextView tvAddVideo;
    @NonNull
    public final TextView tvAlbumManageAllSel;
    @NonNull
    public final TextView tvAlbumManageCancel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDeleteNum;
    @NonNull
    public final TextView tvVideoNoData;

    /**
     * Arguments are matched by position: ivDelete and ivMove, llManage and llNoData, and the six
     * TextViews share types, so a swap within any of them compiles yet binds fields to the wrong
     * views.
     */
    public ActivityVideoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAddVideo
            , ImageView ivBack
            , ImageView ivDelete
            , ImageView ivMove
            , StkLinearLayout llManage
            , StkLinearLayout llNoData
            , StkRecycleView rvVideoList
            , TextView tvAddVideo
            , TextView tvAlbumManageAllSel
            , TextView tvAlbumManageCancel
            , TextView tvTitle
            , TextView tvDeleteNum
            , TextView tvVideoNoData
    ) {
        // ViewDataBinding receives the observable local field count before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddVideo = ivAddVideo;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivMove = ivMove;
        this.llManage = llManage;
        this.llNoData = llNoData;
        this.rvVideoList = rvVideoList;
        this.tvAddVideo = tvAddVideo;
        this.tvAlbumManageAllSel = tvAlbumManageAllSel;
        this.tvAlbumManageCancel = tvAlbumManageCancel;
        this.tvTitle = tvTitle;
        this.tvDeleteNum = tvDeleteNum;
        this.tvVideoNoData = tvVideoNoData;
    }

}
