/*
 * Concrete binding for ActivityVideoAlbumBinding's layout, which has a list, action icons, a
 * bottom bar and an empty-state container. The static table gives thirteen view ids their slots
 * for ViewDataBinding.mapBindings, and the private constructor casts those slots into the base
 * fields. Because nothing is bound from variables or observable fields, the remaining methods only
 * manage one pending flag under the object's lock.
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

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoAlbumBindingImpl extends ActivityVideoAlbumBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen ids take slots 1 to 13; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAlbumManageAllSel, 1);
        sViewsWithIds.put(R.id.ivAlbumBack, 2);
        sViewsWithIds.put(R.id.tvAlbumTitle, 3);
        sViewsWithIds.put(R.id.ivAddVideo, 4);
        sViewsWithIds.put(R.id.tvAlbumManageCancel, 5);
        sViewsWithIds.put(R.id.rvVideoList, 6);
        sViewsWithIds.put(R.id.llManageBottom, 7);
        sViewsWithIds.put(R.id.ivMove, 8);
        sViewsWithIds.put(R.id.ivDelete, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
        sViewsWithIds.put(R.id.llVideoNoData, 11);
        sViewsWithIds.put(R.id.tvVideoNoData, 12);
        sViewsWithIds.put(R.id.tvAddVideo, 13);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityVideoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 (ivAddVideo) comes first. Six
        // TextViews from slots 13, 1, 5, 3, 10 and 12 are told apart only by position. The root is
        // cast to StkRelativeLayout below.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (StkLinearLayout) bindings[7],
                (StkLinearLayout) bindings[11],
                (StkRecycleView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[12]);
        ((StkRelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 1 under the lock marks the binding stale before a rebind is requested.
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
        // Nothing is stored; every variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
