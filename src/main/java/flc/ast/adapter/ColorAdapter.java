package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lerong.xiangce.R;

import flc.ast.bean.MyColorBean;

/**
 * Palette: a round swatch of each colour, the selected one circled by a ring.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    /**
     * The background is mutated so each row gets its own drawable state. Setting one swatch's
     * colour then leaves the other rows unchanged.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyColorBean bean) {
        // The swatch's oval keeps its grey outline, so a white swatch still shows.
        GradientDrawable swatch = (GradientDrawable) holder.getView(R.id.vColorSwatch).getBackground().mutate();
        // Color.parseColor throws IllegalArgumentException on a string it can't read.
        swatch.setColor(Color.parseColor(bean.getColor()));
        // INVISIBLE keeps the ring's space, so rows don't shift when the selection moves.
        holder.getView(R.id.vColorRing).setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}
