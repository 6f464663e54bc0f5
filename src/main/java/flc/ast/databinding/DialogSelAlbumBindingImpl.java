/*
 * Binds a dialog layout that holds an album list plus cancel, title and confirm text views beneath
 * a StkRelativeLayout root, and hands them to DialogSelAlbumBinding. Because nothing is bound,
 * executeBindings only clears the flag that invalidateAll raised and that hasPendingBindings
 * checks.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class DialogSelAlbumBindingImpl extends DialogSelAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list takes the highest slot, 4, yet it is the first view the superclass receives.
        sViewsWithIds.put(R.id.tvDialogSelAlbumCancel, 1);
        sViewsWithIds.put(R.id.tvDialogSelAlbumTitle, 2);
        sViewsWithIds.put(R.id.tvDialogSelAlbumConfirm, 3);
        sViewsWithIds.put(R.id.rvAlbumList, 4);
    }

    public DialogSelAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogSelAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 3 and 2 line up with the superclass parameters rvAlbumList, cancel, confirm
        // and title.
        super(bindingComponent, root, 0
            , (StkRecycleView) bindings[4]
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
        // Writing 1 rather than combining bits is enough, because this binding tracks a single
        // dirty bit.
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
