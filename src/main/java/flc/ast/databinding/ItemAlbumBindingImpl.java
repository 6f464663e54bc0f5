/*
 * Binds an album item layout. mapBindings finds a StkLinearLayout root and six children by id, and
 * the private constructor passes all seven to ItemAlbumBinding, which keeps the root as
 * rootLayout. There are no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only manage one dirty flag.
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

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids from ivAlbumItemBg through ivAlbumItemSel take slots 1 to 6 in listing order.
        // Slot 0 is left for the root, so the array size is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbumItemBg, 1);
        sViewsWithIds.put(R.id.rlAlbumItemImg, 2);
        sViewsWithIds.put(R.id.ivAlbumItemImg, 3);
        sViewsWithIds.put(R.id.tvAlbumItemName, 4);
        sViewsWithIds.put(R.id.tvAlbumItemSize, 5);
        sViewsWithIds.put(R.id.ivAlbumItemSel, 6);
    }

    public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the preview argument, which is how the root ends up in rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[6]
            , (StkLinearLayout) bindings[0]
            , (StkRelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the plain tag of the slot-0 view, which the superclass holds as rootLayout.
        rootLayout.setTag(null);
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
