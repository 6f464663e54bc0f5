/*
 * Resolves the add-sticker screen's views from an inflated layout and passes them to the abstract
 * binding. The static table gives each view id a slot from 1 to 6, mapBindings fills an array of 7
 * with the root at slot 0, and the private constructor casts each slot into the matching
 * parameter. The screen has no bound variables, so the dirty flag only tracks whether a rebind is
 * pending and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAddStickerBindingImpl extends ActivityAddStickerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must agree with the indexes cast in the private constructor; slot 0 is
    // kept for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAddStickerBack, 1);
    sViewsWithIds.put(R.id.ivAddStickerSave, 2);
    sViewsWithIds.put(R.id.rlStickerSave, 3);
    sViewsWithIds.put(R.id.imageViewTouch, 4);
    sViewsWithIds.put(R.id.ivStickerView, 5);
    sViewsWithIds.put(R.id.rvStickerList, 6);
  }

  public ActivityAddStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the six mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityAddStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageViewTouch) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (StickerView) bindings[5]
        , (StkRelativeLayout) bindings[3]
        , (StkRecycleView) bindings[6]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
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

  /**
   * Starts with all bits set, so a rebind counts as pending from field initialisation; the
   * constructor's invalidateAll then narrows it to bit 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
