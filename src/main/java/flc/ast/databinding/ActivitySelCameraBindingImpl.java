/*
 * Concrete binding for ActivitySelCameraBinding's layout, which holds a CameraView with buttons,
 * containers and text views around it. ViewDataBinding.mapBindings fills an 11-slot array using
 * the static id table, and the private constructor casts each slot to its view type in the base
 * constructor's parameter order. No variables or observable fields exist, so the remaining methods
 * only set, test and clear a single pending flag.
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
import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySelCameraBindingImpl extends ActivitySelCameraBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 for the named views; the root in slot 0 has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelCameraBack, 1);
        sViewsWithIds.put(R.id.llVideoLog, 2);
        sViewsWithIds.put(R.id.tvVideoNum, 3);
        sViewsWithIds.put(R.id.cameraView, 4);
        sViewsWithIds.put(R.id.tvCameraTipText, 5);
        sViewsWithIds.put(R.id.llBottomMain, 6);
        sViewsWithIds.put(R.id.ivCameraFlash, 7);
        sViewsWithIds.put(R.id.rlCameraStart, 8);
        sViewsWithIds.put(R.id.ivCameraStart, 9);
        sViewsWithIds.put(R.id.ivCameraReversal, 10);
    }
    /**
     * Begins with all bits set, so a rebind counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivitySelCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 4 cast to CameraView. Slots 6 and 2 are both StkLinearLayout
        // and are told apart only by their position here, so reordering them binds the wrong
        // container.
        super(bindingComponent, root, 0,
                (CameraView) bindings[4],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[9],
                (ImageView) bindings[1],
                (StkLinearLayout) bindings[6],
                (StkLinearLayout) bindings[2],
                (StkRelativeLayout) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding stale and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps the flag write consistent with hasPendingBindings and
            // executeBindings.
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
        // Stores nothing; true for every id.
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
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
