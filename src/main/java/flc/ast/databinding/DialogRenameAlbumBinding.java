/*
 * Base binding type for the rename-album dialog. It forwards the component, root and field count
 * to ViewDataBinding and stores none of its three views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameAlbumBinding extends ViewDataBinding {
    public DialogRenameAlbumBinding(Object obj, View view, int i, EditText etDialogRenameAlbumText, ImageView ivDialogRenameAlbumCancel, ImageView ivDialogRenameAlbumConfirm) {
        super(obj, view, i);
    }
}
