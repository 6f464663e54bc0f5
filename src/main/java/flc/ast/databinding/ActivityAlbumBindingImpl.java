/*
 * Resolves the album screen's thirteen views from an inflated layout and hands them to
 * ActivityAlbumBinding. The static table assigns each view id a slot from 1 to 13, mapBindings
 * fills an array of 14 with the root relative layout at slot 0, and the private constructor passes
 * the slots in the parent's parameter order. The dirty-flag methods record whether a rebind is
 * pending; executeBindings only clears the flag because nothing is bound to data.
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

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAlbumManageAllSel, 1);
    sViewsWithIds.put(R.id.ivAlbumBack, 2);
    sViewsWithIds.put(R.id.tvAlbumTitle, 3);
    sViewsWithIds.put(R.id.ivAddImage, 4);
    sViewsWithIds.put(R.id.tvAlbumManageCancel, 5);
    sViewsWithIds.put(R.id.rvPictureList, 6);
    sViewsWithIds.put(R.id.llManageBottom, 7);
    sViewsWithIds.put(R.id.ivMove, 8);
    sViewsWithIds.put(R.id.ivDelete, 9);
    sViewsWithIds.put(R.id.tvDelete, 10);
    sViewsWithIds.put(R.id.llPictureNoData, 11);
    sViewsWithIds.put(R.id.tvPictureNoData, 12);
    sViewsWithIds.put(R.id.tvAddImage, 13);
  }

  public ActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the thirteen mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order, grouped by type, not in slot order: the image
    // views come from slots 4, 2, 9 and 8, the two linear layouts from 7 and 11, and the text
    // views from 13, 1, 5, 3, 10 and 12. A wrong index fails at runtime only when the cast type
    // differs; between two views of the same type it silently swaps them.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (StkLinearLayout) bindings[7]
        , (StkLinearLayout) bindings[11]
        , (StkRecycleView) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        );
    ((StkRelativeLayout) bindings[0]).setTag(null);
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

  public long mDirtyFlags = 0xffffffffffffffffL;
}
