/*
 * Base binding type for a dialog with an album list and three text views. None of these views is
 * stored, and only the first three arguments reach ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogSelAlbumBinding extends ViewDataBinding {
    public DialogSelAlbumBinding(Object obj, View view, int i, StkRecycleView rvAlbumList, TextView tvDialogSelAlbumCancel, TextView tvDialogSelAlbumConfirm, TextView tvDialogSelAlbumTitle) {
        super(obj, view, i);
    }
}
