/*
 * Base binding type for the album management dialog. Only its first three constructor arguments
 * reach ViewDataBinding, and the four text views are not kept.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogManageAlbumBinding extends ViewDataBinding {
    public DialogManageAlbumBinding(Object obj, View view, int i, TextView tvDialogManageCancel, TextView tvDialogManageChangeCover, TextView tvDialogManageDelete, TextView tvDialogManageRename) {
        super(obj, view, i);
    }
}
