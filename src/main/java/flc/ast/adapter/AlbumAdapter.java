package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lerong.xiangce.R;

import java.util.List;

import flc.ast.bean.MyAlbumBean;

/**
 * Album grid: cover (or first item), name and item count; a bean without id is the "new album"
 * tile the pickers put first.
 */
public class AlbumAdapter extends BaseQuickAdapter<MyAlbumBean, BaseViewHolder> {

    /**
     * Pickers: every album shows its tick. Refresh the adapter after changing it.
     */
    public boolean selectMode = false;
    /**
     * Manage mode of the video albums: every album shows its tick. Refresh after changing it.
     */
    public boolean editMode = false;

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyAlbumBean bean) {
        ImageView ivImg = holder.getView(R.id.ivAlbumItemImg);
        // A null id marks the "new album" tile, which gets no tick and no count. The pending Glide
        // load is cleared first, so an earlier load on a recycled holder can't replace the tile
        // image.
        if (bean.getId() == null) {
            Glide.with(holder.itemView).clear(ivImg);
            ivImg.setImageResource(R.drawable.album_new_tile);
            holder.setText(R.id.tvAlbumItemName, R.string.album_new);
            // Invisible, not gone, so the tile keeps the height of its row.
            holder.setVisible(R.id.tvAlbumItemSize, false);
            holder.setGone(R.id.ivAlbumItemSel, true);
            return;
        }
        List<String> list = bean.getListData();
        int count = list == null ? 0 : list.size();
        // An empty or null cover falls back to the first item. For example, cover "" with items
        // [a, b] shows a. No cover and no items leaves cover null.
        String cover = !TextUtils.isEmpty(bean.getCover()) ? bean.getCover() : count > 0 ? list.get(0) : null;
        if (cover == null) {
            // Cleared before setting the placeholder, so an earlier load on a recycled holder
            // can't draw over it.
            Glide.with(holder.itemView).clear(ivImg);
            ivImg.setImageResource(R.drawable.album_cover_placeholder);
        } else {
            Glide.with(holder.itemView).load(cover).placeholder(R.drawable.album_cover_placeholder).into(ivImg);
        }
        holder.setText(R.id.tvAlbumItemName, bean.getName());
        holder.setText(R.id.tvAlbumItemSize, holder.itemView.getContext().getString(R.string.album_item_count, count));
        // Shown again because a recycled holder may last have been the new-album tile, which hid
        // it.
        holder.setVisible(R.id.tvAlbumItemSize, true);
        // Either mode shows the tick. icon_gx1 marks a selected album and icon_gx1a an unselected
        // one.
        if (selectMode || editMode) {
            holder.getView(R.id.ivAlbumItemSel).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.ivAlbumItemSel, bean.isSelected() ? R.drawable.icon_gx1 : R.drawable.icon_gx1a);
        } else {
            holder.setGone(R.id.ivAlbumItemSel, true);
        }
    }
}
