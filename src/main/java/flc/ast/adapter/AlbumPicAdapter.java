/*
 * Shows album items as a grid of image thumbnails with an optional selection mark. The adapter
 * registers a StkSingleSpanProvider built with 126 and an AlbumPicProvider that serves view type
 * 1, and each bound row loads the item's path into its thumbnail with Glide. The public selectMode
 * flag is shared by every row and decides whether the mark shows, while each item's own selected
 * state picks the checked or unchecked icon.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lerong.xiangce.R;

import flc.ast.bean.AlbumItemBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumPicAdapter extends StkProviderMultiAdapter<AlbumItemBean> {

    /**
     * Read only inside convert, so after changing it the caller has to rebind the rows before the
     * marks appear or vanish.
     */
    public boolean selectMode = false;

    public AlbumPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new AlbumPicProvider());
    }

    public class AlbumPicProvider extends BaseItemProvider<AlbumItemBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_pic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, AlbumItemBean albumItemBean) {
            Glide.with(baseViewHolder.itemView).load(albumItemBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivAlbumPicItemImg));
            if (selectMode) {
                baseViewHolder.getView(R.id.ivAlbumPicItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.setImageResource(R.id.ivAlbumPicItemSel, albumItemBean.isSelected() ? R.drawable.icon_gx1 : R.drawable.icon_gx1a);
            } else {
                // GONE rather than INVISIBLE, so the hidden mark takes no layout space in the row.
                baseViewHolder.getView(R.id.ivAlbumPicItemSel).setVisibility(View.GONE);
            }
        }
    }
}
