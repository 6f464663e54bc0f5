/*
 * Concrete binding for the home layout. A static table gives each tagged view id a slot,
 * mapBindings fills a seven-entry array from the inflated tree, and the private constructor casts
 * those entries into the base class fields and marks itself dirty. The layout declares no
 * variables and no observable fields, so executeBindings only clears the dirty flags and never
 * touches a view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

/**
 * Binding of activity_home.xml; the layout declares no variables.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * mapBindings stores the view with each of these ids at the given index of its result array;
     * index 0 is left for the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChangePwd, 1);
        sViewsWithIds.put(R.id.ivChangeIcon, 2);
        sViewsWithIds.put(R.id.flContainer, 3);
        sViewsWithIds.put(R.id.tvTabPicture, 4);
        sViewsWithIds.put(R.id.tvTabVideo, 5);
        sViewsWithIds.put(R.id.tvTabTool, 6);
    }

    /**
     * All bits are set at construction, and invalidateAll in the constructor then narrows them to
     * the single bit 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root at slot 0 plus the six mapped slots 1 to 6; any new id
        // given slot 7 would need this size raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view, so data-binding lookups on that view
        // return this instance.
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind; the flag stays set until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, which is from construction until the
        // first executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing anything, since the layout has no
        // variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is all there is to bind; hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
