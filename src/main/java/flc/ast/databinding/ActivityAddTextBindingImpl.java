/*
 * Resolves the add-text screen's views from an inflated layout and hands them to the abstract
 * binding. Each view id in the static table owns a slot from 1 to 8, mapBindings fills an array of
 * 9 with the root at slot 0, and the private constructor casts the slots in the parent's parameter
 * order, which differs from slot order. With no bound variables, the dirty flag only records
 * whether a rebind is pending, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAddTextBindingImpl extends ActivityAddTextBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAddTextBack, 1);
    sViewsWithIds.put(R.id.ivAddTextSave, 2);
    sViewsWithIds.put(R.id.rlAddTextSave, 3);
    sViewsWithIds.put(R.id.imageViewTouch, 4);
    sViewsWithIds.put(R.id.txtStickerView, 5);
    sViewsWithIds.put(R.id.etPicTextAdd, 6);
    sViewsWithIds.put(R.id.ivPicTextAddShow, 7);
    sViewsWithIds.put(R.id.rvPicTextColorList, 8);
  }

  public ActivityAddTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order, not slot order: the text field comes first from slot 6, then the zoomable
    // image from slot 4, and the show button from slot 7 follows the save button from slot 2.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (ImageViewTouch) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (StkRelativeLayout) bindings[3]
        , (StkRecycleView) bindings[8]
        , (TextStickerView) bindings[5]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so the flags are overwritten rather than combined; requestRebind
        // then schedules executeBindings.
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
