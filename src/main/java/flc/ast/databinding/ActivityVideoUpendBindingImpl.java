/*
 * Concrete binding for ActivityVideoUpendBinding's layout, which holds a VideoView, three
 * ImageViews and three TextViews. ViewDataBinding.mapBindings fills an eight-slot array from the
 * static id table, and the private constructor casts the slots into the base fields in parameter
 * order. With no variables or observable fields, the remaining methods only manage one pending
 * flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids in slots 1 to 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoUpendBack, 1);
        sViewsWithIds.put(R.id.ivVideoUpendSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.tvVideoUpend1, 6);
        sViewsWithIds.put(R.id.tvVideoUpend2, 7);
    }
    /**
     * Every bit set initially, so the binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 4 (ivPlay), and the VideoView from slot 3 comes last. The
        // three TextViews in slots 5, 6 and 7 are told apart only by position.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (VideoView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Under the lock, 1 marks the binding stale before requestRebind.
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
        // Nothing is stored; every id returns true.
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
            // Clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
