/*
 * Concrete binding for the layout whose views ActivityPicBackgroundBinding exposes. A static
 * id-to-slot table drives ViewDataBinding.mapBindings, and the resulting array is cast into the
 * base constructor's fields. With no variables or observable fields, the remaining methods only
 * track one pending flag: invalidateAll sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicBackgroundBindingImpl extends ActivityPicBackgroundBinding {

    /**
     * The seven named views take slots 1 to 7; slot 0 is the root, which has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicBackgroundBack, 1);
        sViewsWithIds.put(R.id.ivPicBackgroundSave, 2);
        sViewsWithIds.put(R.id.rlPicBackgroundSave, 3);
        sViewsWithIds.put(R.id.rlBackground, 4);
        sViewsWithIds.put(R.id.imageViewTouch, 5);
        sViewsWithIds.put(R.id.sbColor, 6);
        sViewsWithIds.put(R.id.rvPicTextColorList, 7);
    }
    /**
     * Every bit is set before the constructor runs, so hasPendingBindings is true from the start;
     * the field is guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityPicBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not slot order: slot 5 (imageViewTouch) comes
        // first and slot 1 second. The root in slot 0 must be an StkLinearLayout or the cast below
        // fails.
        super(bindingComponent, root, 0,
                (ImageViewTouch) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[4],
                (StkRelativeLayout) bindings[3],
                (StkRecycleView) bindings[7],
                (SeekBar) bindings[6]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag set just above.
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
            // Only resets the flag; the views are never written.
            mDirtyFlags = 0;
        }
    }
}
