/*
 * Binds each device video of the picker grid to a preview frame, a tick icon and a duration label,
 * and draws an entity whose path is null as the camera tile. Like the picture picker, it only
 * reflects the entity's checked flag and duration, so a change shows once the row is bound again.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lerong.xiangce.R;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.utils.TimeUtil;

/**
 * Grid of device videos: a frame, a tick and the duration (mm:ss) each; an entity without path is
 * the camera tile.
 */
public class SelVideoAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public SelVideoAdapter() {
        super(R.layout.item_sel_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity entity) {
        ImageView ivImg = holder.getView(R.id.ivSelVideoImg);
        // For the camera tile both the tick and the time label are gone, and the pending Glide
        // load is cleared so no earlier frame lands on the tile.
        if (entity.getPath() == null) {
            Glide.with(holder.itemView).clear(ivImg);
            ivImg.setImageResource(R.drawable.sel_camera_tile);
            holder.setGone(R.id.ivSelVideoSel, true);
            holder.setGone(R.id.tvSelVideoTime, true);
            return;
        }
        // Glide is given the video's path and draws a frame of it, showing the shared placeholder
        // while it loads.
        Glide.with(holder.itemView).load(entity.getPath()).placeholder(R.drawable.album_cover_placeholder).into(ivImg);
        holder.setGone(R.id.ivSelVideoSel, false);
        holder.setImageResource(R.id.ivSelVideoSel, entity.isChecked() ? R.drawable.icon_gx1 : R.drawable.icon_gx1a);
        // The time label, like the tick, has to be un-hidden explicitly because a recycled
        // camera-tile row leaves it gone.
        holder.setGone(R.id.tvSelVideoTime, false);
        // The entity's duration is handed to TimeUtil.getMmss unchanged.
        holder.setText(R.id.tvSelVideoTime, TimeUtil.getMmss(entity.getDuration()));
    }
}
