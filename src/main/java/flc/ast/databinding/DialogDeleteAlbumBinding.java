/*
 * Base binding type for the delete-album dialog. Its constructor forwards only the component, root
 * and field count to ViewDataBinding and keeps no view fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteAlbumBinding extends ViewDataBinding {
    public DialogDeleteAlbumBinding(Object obj, View view, int i, ImageView ivDialogDeleteAlbumCancel, ImageView ivDialogDeleteAlbumConfirm, TextView tvDialogDeleteAlbumText) {
        super(obj, view, i);
    }
}
