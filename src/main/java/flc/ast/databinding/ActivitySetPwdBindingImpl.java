/*
 * Concrete binding for ActivitySetPwdBinding. A three-slot array is built by
 * ViewDataBinding.mapBindings from the static id table and then cast into the base constructor's
 * arguments. Its dirty-flag methods only record whether a rebind is pending: invalidateAll sets
 * the flag and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import flc.ast.view.PasscodeView;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivitySetPwdBindingImpl extends ActivitySetPwdBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 for llSetPwd and slot 2 for passcodeView; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSetPwd, 1);
        sViewsWithIds.put(R.id.passcodeView, 2);
    }
    /**
     * All bits set, so the binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, llSetPwd 1, passcodeView 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is also an StkLinearLayout; a type mismatch in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (StkLinearLayout) bindings[1],
                (PasscodeView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
