/*
 * Binds the rename-album dialog layout. It finds an edit text and two image views by id under a
 * StkRelativeLayout root and gives them to DialogRenameAlbumBinding. No values flow into those
 * views, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class DialogRenameAlbumBindingImpl extends DialogRenameAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the superclass parameter order exactly, so the constructor passes
        // them unchanged.
        sViewsWithIds.put(R.id.etDialogRenameAlbumText, 1);
        sViewsWithIds.put(R.id.ivDialogRenameAlbumCancel, 2);
        sViewsWithIds.put(R.id.ivDialogRenameAlbumConfirm, 3);
    }

    public DialogRenameAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means there are no included layouts to map. The 4 is the slot count:
        // the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogRenameAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        ((StkRelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view under the library's own tag key, after the root's
        // plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
