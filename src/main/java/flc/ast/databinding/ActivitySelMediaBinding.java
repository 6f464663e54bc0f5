/*
 * Abstract data-binding base shared by the picture and video pickers: it keeps five view
 * references, the back icon, the media list, the confirm and empty-state texts and the title,
 * passed in by the concrete binding from its mapped view array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import stark.common.basic.view.container.StkRecycleView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the picture and video pickers.
 */
public abstract class ActivitySelMediaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StkRecycleView rvMedia;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters run ivBack, rvMedia, tvConfirm, tvNoData, tvTitle, while the id map numbers
     * them 1, 4, 3, 5, 2; the subclass passes slots in that order, so both must change together.
     */
    public ActivitySelMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            StkRecycleView rvMedia,
            TextView tvConfirm,
            TextView tvNoData,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvMedia = rvMedia;
        this.tvConfirm = tvConfirm;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }
}
