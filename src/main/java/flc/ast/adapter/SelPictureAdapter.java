/*
 * Binds each device picture of the picker grid to a thumbnail and a tick icon, and draws an entity
 * whose path is null as the camera tile instead. The adapter only reads state: the checked flag
 * lives on the entity, so a changed flag shows only once that row is bound again.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lerong.xiangce.R;
import com.stark.picselect.entity.SelectMediaEntity;

/**
 * Grid of device pictures with a tick each; an entity without path is the camera tile.
 */
public class SelPictureAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    /**
     * The item_sel_picture layout must contain both the image view and the tick view that convert
     * looks up.
     */
    public SelPictureAdapter() {
        super(R.layout.item_sel_picture);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity entity) {
        ImageView ivImg = holder.getView(R.id.ivSelPictureImg);
        // Glide's clear cancels any load still pending for this recycled view, so a thumbnail from
        // an earlier row cannot arrive later and cover the camera tile.
        if (entity.getPath() == null) {
            Glide.with(holder.itemView).clear(ivImg);
            ivImg.setImageResource(R.drawable.sel_camera_tile);
            holder.setGone(R.id.ivSelPictureSel, true);
            return;
        }
        Glide.with(holder.itemView).load(entity.getPath()).placeholder(R.drawable.album_cover_placeholder).into(ivImg);
        // Rows are recycled, so the tick has to be made visible again here; a picture that reuses
        // a former camera-tile row would otherwise keep its tick hidden.
        holder.setGone(R.id.ivSelPictureSel, false);
        holder.setImageResource(R.id.ivSelPictureSel, entity.isChecked() ? R.drawable.icon_gx1 : R.drawable.icon_gx1a);
    }
}
