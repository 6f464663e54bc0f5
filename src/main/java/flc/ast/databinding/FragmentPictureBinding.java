/*
 * Gives fixed, non-null references to the album list and to the text shown when there are no
 * albums. Both are assigned once, after the ViewDataBinding base is set up with the component,
 * root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import stark.common.basic.view.container.StkRecycleView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the picture album grid and its empty view.
 */
public abstract class FragmentPictureBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvAlbumList;

    @NonNull
    public final TextView tvNoData;

    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkRecycleView rvAlbumList,
            TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlbumList = rvAlbumList;
        this.tvNoData = tvNoData;
    }
}
