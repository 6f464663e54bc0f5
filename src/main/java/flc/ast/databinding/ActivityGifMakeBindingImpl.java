/*
 * Resolves the gif-make screen's nine views from an inflated layout and hands them to the abstract
 * binding. The static table gives each view id a slot from 1 to 9, mapBindings fills an array of
 * 10 with the root linear layout at slot 0, and the private constructor passes the slots in the
 * parent's parameter order. Nothing is bound to data, so the dirty flag only records whether a
 * rebind is pending, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;
import com.warkiz.widget.IndicatorSeekBar;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityGifMakeBindingImpl extends ActivityGifMakeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivGifMakeBack, 1);
    sViewsWithIds.put(R.id.ivGifMakeSave, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.ivPlay, 4);
    sViewsWithIds.put(R.id.tvDuration, 5);
    sViewsWithIds.put(R.id.tvInterval1, 6);
    sViewsWithIds.put(R.id.tvInterval2, 7);
    sViewsWithIds.put(R.id.tvInterval3, 8);
    // The speed seek bar takes the last slot yet is the parent's first parameter, so bindings[9]
    // is passed first below.
    sViewsWithIds.put(R.id.isb_speed, 9);
  }

  public ActivityGifMakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityGifMakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IndicatorSeekBar) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (StkTextView) bindings[6]
        , (StkTextView) bindings[7]
        , (StkTextView) bindings[8]
        , (VideoView) bindings[3]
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
   * Begins with every bit set, so a rebind counts as pending from field initialisation until
   * executeBindings runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
