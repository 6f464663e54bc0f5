/*
 * Shows album videos as a grid of thumbnails, each with a play-length label and an optional
 * selection mark. The adapter registers a StkSingleSpanProvider built with 126 and an
 * AlbumVideoProvider for view type 1. On each bind the row loads the path with Glide, asks
 * MediaUtil for the duration of that path and formats it with TimeUtil.getMmss. The shared public
 * selectMode flag and the item's selected state then decide the mark, as in the picture adapter.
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
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class AlbumVideoAdapter extends StkProviderMultiAdapter<AlbumItemBean> {

    public boolean selectMode = false;

    public AlbumVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new AlbumVideoProvider());
    }

    public class AlbumVideoProvider extends BaseItemProvider<AlbumItemBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, AlbumItemBean albumItemBean) {
            Glide.with(baseViewHolder.itemView).load(albumItemBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivAlbumVideoItemImg));
            // The duration is looked up again on every bind rather than kept on the item, so a row
            // scrolled back into view repeats the lookup.
            baseViewHolder.setText(R.id.tvAlbumVideoItemTime, TimeUtil.getMmss(MediaUtil.getDuration(albumItemBean.getPath())));
            if (selectMode) {
                baseViewHolder.getView(R.id.ivAlbumVideoItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.setImageResource(R.id.ivAlbumVideoItemSel, albumItemBean.isSelected() ? R.drawable.icon_gx1 : R.drawable.icon_gx1a);
            } else {
                baseViewHolder.getView(R.id.ivAlbumVideoItemSel).setVisibility(View.GONE);
            }
        }
    }
}
