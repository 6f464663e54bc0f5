/*
 * Binds the delete-album dialog layout by finding a text view and two image views by id beneath a
 * StkRelativeLayout root and handing them to DialogDeleteAlbumBinding. The dirty flag goes from
 * all ones at field initialization, to 1 in invalidateAll, to 0 in executeBindings.
 * hasPendingBindings reports true until the flag reaches 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class DialogDeleteAlbumBindingImpl extends DialogDeleteAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1 here, yet it is the last view passed to the superclass, whose
        // parameters list the two image views first.
        sViewsWithIds.put(R.id.tvDialogDeleteAlbumText, 1);
        sViewsWithIds.put(R.id.ivDialogDeleteAlbumCancel, 2);
        sViewsWithIds.put(R.id.ivDialogDeleteAlbumConfirm, 3);
    }

    public DialogDeleteAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogDeleteAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        ((StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the flag reset in executeBindings or
        // the read in hasPendingBindings on another thread.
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
