/*
 * Holds fixed references to nine views of the video album screen: an event container, three
 * ImageViews, the empty-state layout, the album list and three TextViews. FragmentVideoBindingImpl
 * maps these views into slots in layout order, then passes them here in field order, casting each
 * slot to the type declared below.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Abstract binding for the video album fragment. The fields are the layout's ids in alphabetical
 * order.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivAlbumAdd;
    @NonNull
    public final ImageView ivAlbumDelete;
    @NonNull
    public final ImageView ivAlbumManage;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final StkRecycleView rvAlbumList;
    @NonNull
    public final TextView tvAlbumAdd;
    @NonNull
    public final TextView tvAlbumManageAllSel;
    @NonNull
    public final TextView tvAlbumManageCancel;

    /**
     * The ImageViews and TextViews repeat types, so a caller that swaps two of them still compiles
     * but binds the wrong view. FragmentVideoBindingImpl follows this order: for example
     * ivAlbumDelete, the third argument, comes from slot 8.
     */
    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container
            , ImageView ivAlbumAdd
            , ImageView ivAlbumDelete
            , ImageView ivAlbumManage
            , LinearLayout llNoData
            , StkRecycleView rvAlbumList
            , TextView tvAlbumAdd
            , TextView tvAlbumManageAllSel
            , TextView tvAlbumManageCancel
    ) {
        // The base is set up first and the remaining assignments only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAlbumAdd = ivAlbumAdd;
        this.ivAlbumDelete = ivAlbumDelete;
        this.ivAlbumManage = ivAlbumManage;
        this.llNoData = llNoData;
        this.rvAlbumList = rvAlbumList;
        this.tvAlbumAdd = tvAlbumAdd;
        this.tvAlbumManageAllSel = tvAlbumManageAllSel;
        this.tvAlbumManageCancel = tvAlbumManageCancel;
    }
}
