/*
 * Resolves the change-icon screen's two views from an inflated layout: the static table maps their
 * ids to slots 1 and 2, mapBindings fills an array of 3 with the root linear layout at slot 0, and
 * the private constructor passes slots 1 and 2 to the parent in that order. With nothing bound to
 * data, the dirty flag only tracks whether a rebind is pending.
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

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityChangeIconBindingImpl extends ActivityChangeIconBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivChangeIconBack, 1);
    sViewsWithIds.put(R.id.ivModeOpen, 2);
  }

  public ActivityChangeIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityChangeIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass right away, so hasPendingBindings stays true until executeBindings
    // clears the flag.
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
        // There are no observed fields, so a change never asks for a rebind.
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
