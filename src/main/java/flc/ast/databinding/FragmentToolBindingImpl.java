/*
 * Binds the tool fragment layout. mapBindings collects a FrameLayout root, two event containers
 * and eight image views by id, and the private constructor passes them to FragmentToolBinding in
 * that class's parameter order. Nothing is bound into these views, so the binding cycle only sets,
 * checks and clears one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ten ids fill slots 1 to 10, so the array passed to mapBindings has 11 entries, with
        // the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivAddText, 2);
        sViewsWithIds.put(R.id.ivAddSticker, 3);
        sViewsWithIds.put(R.id.ivPicDoodle, 4);
        sViewsWithIds.put(R.id.ivPicBackground, 5);
        sViewsWithIds.put(R.id.ivGifMake, 6);
        sViewsWithIds.put(R.id.ivVideoSpeed, 7);
        sViewsWithIds.put(R.id.ivVideoUpend, 8);
        sViewsWithIds.put(R.id.ivVideoCut, 9);
        sViewsWithIds.put(R.id.event5Container, 10);
    }

    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is rearranged for the superclass. The two containers come first, from
        // slots 1 and 10. The image views follow from slots 3, 2, 6, 5, 4, 9, 7 and 8, so
        // ivAddSticker in slot 3 goes ahead of ivAddText in slot 2.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The root here is a FrameLayout, unlike the StkRelativeLayout roots of the dialog
        // bindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
