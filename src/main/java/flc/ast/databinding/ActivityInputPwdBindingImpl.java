/*
 * Binds one layout's views by id. The static table gives each view id a slot, and the public
 * constructor has ViewDataBinding.mapBindings fill a slot array from the inflated tree. The
 * private constructor then casts those slots into the base class's typed fields. No variables or
 * observable fields exist, so the other methods only track one pending flag: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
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

import flc.ast.view.PasscodeView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityInputPwdBindingImpl extends ActivityInputPwdBinding {

    /**
     * Maps each view id to its index in the array from mapBindings. Slot 0 is kept for the root
     * view, which has no entry, so the ids use slots 1 to 27.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llInputPwd, 1);
        sViewsWithIds.put(R.id.passcodeView, 2);
        sViewsWithIds.put(R.id.llCalculator, 3);
        sViewsWithIds.put(R.id.tvInput, 4);
        sViewsWithIds.put(R.id.ivCLear, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
        sViewsWithIds.put(R.id.ivNum7, 7);
        sViewsWithIds.put(R.id.tvNum7, 8);
        sViewsWithIds.put(R.id.ivNum8, 9);
        sViewsWithIds.put(R.id.tvNum8, 10);
        sViewsWithIds.put(R.id.ivNum9, 11);
        sViewsWithIds.put(R.id.tvNum9, 12);
        sViewsWithIds.put(R.id.ivNum4, 13);
        sViewsWithIds.put(R.id.tvNum4, 14);
        sViewsWithIds.put(R.id.ivNum5, 15);
        sViewsWithIds.put(R.id.tvNum5, 16);
        sViewsWithIds.put(R.id.ivNum6, 17);
        sViewsWithIds.put(R.id.tvNum6, 18);
        sViewsWithIds.put(R.id.ivNum1, 19);
        sViewsWithIds.put(R.id.tvNum1, 20);
        sViewsWithIds.put(R.id.ivNum2, 21);
        sViewsWithIds.put(R.id.tvNum2, 22);
        sViewsWithIds.put(R.id.ivNum3, 23);
        sViewsWithIds.put(R.id.tvNum3, 24);
        sViewsWithIds.put(R.id.ivJia, 25);
        sViewsWithIds.put(R.id.ivNum0, 26);
        sViewsWithIds.put(R.id.tvNum0, 27);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll. It is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityInputPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at index 0 plus the 27 ids in sViewsWithIds. The null argument means
        // no included layouts are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityInputPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the first is
        // slot 5 (ivCLear) and the second is slot 6. A view whose type in the layout differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[25],
                (ImageView) bindings[26], (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[23],
                (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[17], (ImageView) bindings[7],
                (ImageView) bindings[9], (ImageView) bindings[11], (StkLinearLayout) bindings[3],
                (StkLinearLayout) bindings[1], (PasscodeView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[27], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[24],
                (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[12]);
        ((StkRelativeLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, this stores the binding on the root view so it can be
        // fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 under the lock marks the binding stale; requestRebind then
        // schedules executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and again after each invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; no values are written into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
