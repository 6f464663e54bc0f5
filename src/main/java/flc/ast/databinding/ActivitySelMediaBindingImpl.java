/*
 * Concrete binding for the picker layout. A static table gives each of five view ids a slot,
 * mapBindings fills a six-entry array from the inflated tree, and the private constructor casts
 * those entries into the base class fields and marks itself dirty. The layout declares no
 * variables or observable fields, so executeBindings only clears the dirty flags and never touches
 * a view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import stark.common.basic.view.container.StkRecycleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

/**
 * Binding of activity_sel_media.xml; the layout declares no variables.
 */
public class ActivitySelMediaBindingImpl extends ActivitySelMediaBinding {

    /**
     * mapBindings puts the view with each id at the given array index; slot 0 is kept for the root
     * LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.rvMedia, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root at slot 0 plus slots 1 to 5; an id given slot 6 would need this
        // raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySelMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot table: tvTitle sits in slot 2 but is the last base parameter,
        // so bindings[2] is passed last, and tvConfirm at slot 3 comes before tvNoData at slot 5.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (StkRecycleView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so data-binding lookups on that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a rebind, which later runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock, since there is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
