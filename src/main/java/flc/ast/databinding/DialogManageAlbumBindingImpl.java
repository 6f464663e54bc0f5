/*
 * Binds the album management dialog layout. Four text views beneath a StkRelativeLayout root are
 * located by id and passed to DialogManageAlbumBinding. Nothing is bound into them, so the binding
 * cycle comes down to setting, reading and clearing a single dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class DialogManageAlbumBindingImpl extends DialogManageAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The change cover view takes slot 1, rename slot 2, delete slot 3 and cancel slot 4, with
        // slot 0 left for the root. The array size of 5 covers all of them.
        sViewsWithIds.put(R.id.tvDialogManageChangeCover, 1);
        sViewsWithIds.put(R.id.tvDialogManageRename, 2);
        sViewsWithIds.put(R.id.tvDialogManageDelete, 3);
        sViewsWithIds.put(R.id.tvDialogManageCancel, 4);
    }

    public DialogManageAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogManageAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the cancel, change cover, delete and rename views in that order, so
        // the slots are passed as 4, 1, 3, 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((StkRelativeLayout) bindings[0]).setTag(null);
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
        // A non-zero flag means a rebind is still due, either from the initial all-ones value or
        // from a later invalidateAll.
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
