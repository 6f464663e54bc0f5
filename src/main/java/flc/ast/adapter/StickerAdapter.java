/*
 * Shows each sticker by its drawable resource id and marks the chosen one by swapping the row's
 * background, so the selection state comes only from the bean.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lerong.xiangce.R;

import flc.ast.bean.MyStickerBean;

/**
 * Sticker strip: each sticker's image, the selected one framed.
 */
public class StickerAdapter extends BaseQuickAdapter<MyStickerBean, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyStickerBean bean) {
        holder.setImageResource(R.id.ivSticker, bean.getImg());
        // Resource 0 removes the background, so a recycled row that once held the selected sticker
        // drops its frame.
        holder.itemView.setBackgroundResource(bean.isSelect() ? R.drawable.sticker_sel_bg : 0);
    }
}
