/*
 * Abstract ViewDataBinding base whose constructor forwards the binding component, root view and
 * local field count to the superclass. It declares no fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAddAlbumBinding extends ViewDataBinding {

    public DialogAddAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etDialogAddAlbum
            , ImageView ivAlbumCancel
            , ImageView ivAlbumConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
