/*
 * Resolves the change-password screen's views from an inflated layout: the static table gives the
 * back button, llChangePwd and the passcode view slots 1 to 3, mapBindings fills an array of 4
 * with the root linear layout at slot 0, and the private constructor passes slots 1, 2 and 3 in
 * that order. As nothing is bound to data, the dirty flag only records whether a rebind is
 * pending.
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

import flc.ast.view.PasscodeView;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivChangePwdBack, 1);
    sViewsWithIds.put(R.id.llChangePwd, 2);
    sViewsWithIds.put(R.id.passcodeView, 3);
  }

  public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (StkLinearLayout) bindings[2]
        , (PasscodeView) bindings[3]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be retrieved from that view later.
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
    // Clearing the flag is the whole pass, since no view state here depends on data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
