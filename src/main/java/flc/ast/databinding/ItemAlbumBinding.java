/*
 * Base binding type for an album item layout. Of the seven views its constructor receives, it
 * keeps only the root linear layout, exposed as rootLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ItemAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkLinearLayout rootLayout;

    /**
     * The preview argument becomes rootLayout; the other six views are not stored.
     */
    public ItemAlbumBinding(Object obj, View view, int i, ImageView ivAlbumItemBg, RoundImageView ivAlbumItemImg, ImageView ivAlbumItemSel, StkLinearLayout preview, StkRelativeLayout rlAlbumItemImg, TextView tvAlbumItemName, TextView tvAlbumItemSize) {
        super(obj, view, i);
        this.rootLayout = preview;
    }
}
