/*
 * Holds final references to the change-password screen's back button and PasscodeView. The
 * constructor also takes a StkLinearLayout between them, so the argument order is back button,
 * linear layout, passcode view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.PasscodeView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChangePwdBack;

  @NonNull
  public final PasscodeView passcodeView;

  public ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChangePwdBack, StkLinearLayout llChangePwd, PasscodeView passcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangePwdBack = ivChangePwdBack;
    this.passcodeView = passcodeView;
  }
}
