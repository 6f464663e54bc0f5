/*
 * Binds the change-cover dialog layout. mapBindings gathers the root StkRelativeLayout and four
 * child views by id, and the private constructor passes the children to DialogChangeCoverBinding,
 * whose public fields expose them. No variables are bound, so executeBindings only clears the
 * dirty flag that invalidateAll set.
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

public class DialogChangeCoverBindingImpl extends DialogChangeCoverBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the mapped array after the root's slot 0. For example,
        // R.id.rvPictureList takes slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDialogChangeCoverCancel, 1);
        sViewsWithIds.put(R.id.tvDialogChangeCoverConfirm, 2);
        sViewsWithIds.put(R.id.rvPictureList, 3);
        sViewsWithIds.put(R.id.tvPictureNoData, 4);
    }

    public DialogChangeCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogChangeCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters, so slots 3, 1, 2 and 4 become
        // pictureList, cancelText, confirmText and noDataText. The 0 before them declares no
        // observable local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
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
