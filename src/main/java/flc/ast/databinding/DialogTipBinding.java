package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding type for a tip dialog with one confirm image view, which it does not store.
 */
public abstract class DialogTipBinding extends ViewDataBinding {
    public DialogTipBinding(Object obj, View view, int i, ImageView ivDialogTipConfirm) {
        super(obj, view, i);
    }
}
