/*
 * Holds final references to the change-icon screen's back button and the ivModeOpen image, both
 * assigned once in the constructor after the base class takes the binding component, root view and
 * local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChangeIconBack;

  @NonNull
  public final ImageView ivModeOpen;

  public ActivityChangeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChangeIconBack, ImageView ivModeOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeIconBack = ivChangeIconBack;
    this.ivModeOpen = ivModeOpen;
  }
}
