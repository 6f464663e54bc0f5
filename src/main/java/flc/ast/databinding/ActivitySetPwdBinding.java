/*
 * Abstract binding base that hands the binding component, root and local field count to
 * ViewDataBinding and exposes the PasscodeView as a public final field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.PasscodeView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {

    @NonNull
    public final PasscodeView passcodeView;

    public ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkLinearLayout llSetPwd
            , PasscodeView passcodeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passcodeView = passcodeView;
    }

}
