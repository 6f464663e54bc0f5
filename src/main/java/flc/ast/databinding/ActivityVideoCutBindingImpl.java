/*
 * Concrete binding for ActivityVideoCutBinding. The static id table lets
 * ViewDataBinding.mapBindings fill a seven-slot array, and the private constructor casts each slot
 * into the base fields in parameter order. No variables or observable fields exist, so the other
 * methods just set, check and clear a pending flag.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 for the named views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoCutBack, 1);
        sViewsWithIds.put(R.id.ivVideoCutSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.bottomTrackView, 6);
    }
    /**
     * All bits set, so a rebind counts as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: slot 6 (ScrollClipVideoTrackView) comes first,
        // and the VideoView from slot 3 comes last. The root must be an StkLinearLayout.
        super(bindingComponent, root, 0,
                (ScrollClipVideoTrackView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (VideoView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later retrieval.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings to clear the flag.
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
        // Any variableId yields true; nothing is kept.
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
            // Only resets the flag; the views stay as inflated.
            mDirtyFlags = 0;
        }
    }
}
