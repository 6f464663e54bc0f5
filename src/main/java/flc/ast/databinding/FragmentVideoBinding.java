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
 * order under short names: a container, b ivAlbumAdd, c ivAlbumDelete, d ivAlbumManage, e llNoData,
 * f rvAlbumList, g tvAlbumAdd, h tvAlbumManageAllSel, i tvAlbumManageCancel.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final StkRecycleView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;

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
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container;
        this.b = ivAlbumAdd;
        this.c = ivAlbumDelete;
        this.d = ivAlbumManage;
        this.e = llNoData;
        this.f = rvAlbumList;
        this.g = tvAlbumAdd;
        this.h = tvAlbumManageAllSel;
        this.i = tvAlbumManageCancel;
    }
}
