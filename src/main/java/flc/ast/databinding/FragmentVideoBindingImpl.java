package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Implementation for the video album fragment. Its root is a LinearLayout and it binds no
 * variables.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the slots follow the views' order in the layout.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor: slot 1 here is
        // read there as the last argument.
        sViewsWithIds.put(R.id.tvAlbumManageCancel, 1);
        sViewsWithIds.put(R.id.ivAlbumAdd, 2);
        sViewsWithIds.put(R.id.ivAlbumManage, 3);
        sViewsWithIds.put(R.id.tvAlbumManageAllSel, 4);
        sViewsWithIds.put(R.id.rvAlbumList, 5);
        sViewsWithIds.put(R.id.llNoData, 6);
        sViewsWithIds.put(R.id.tvAlbumAdd, 7);
        sViewsWithIds.put(R.id.ivAlbumDelete, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * bindings holds the views found by mapBindings, indexed by slot.
     */
    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order (ids alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Marks bit 0 so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, though the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
