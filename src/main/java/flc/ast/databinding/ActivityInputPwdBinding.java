/*
 * Abstract data-binding base for the passcode screen: it stores twenty-seven view references
 * handed over by a subclass, namely clear, delete and hint images, ten digit images ivNum0 to
 * ivNum9, the calculator and passcode containers, the PasscodeView, the tvInput text and ten digit
 * texts tvNum0 to tvNum9. Both containers and both digit sets are bound at once, so one inflated
 * layout serves the passcode entry and its calculator disguise. Screens reach each key directly
 * through these public fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.PasscodeView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * View holder for the passcode screen and its calculator disguise.
 */
public abstract class ActivityInputPwdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCLear;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivHint;
    /**
     * The digit in each ivNum and tvNum name is the only link between a field and its key; code
     * that walks the keys by digit depends on these names staying in order from 0 to 9.
     */
    @NonNull
    public final ImageView ivNum0;
    @NonNull
    public final ImageView ivNum1;
    @NonNull
    public final ImageView ivNum2;
    @NonNull
    public final ImageView ivNum3;
    @NonNull
    public final ImageView ivNum4;
    @NonNull
    public final ImageView ivNum5;
    @NonNull
    public final ImageView ivNum6;
    @NonNull
    public final ImageView ivNum7;
    @NonNull
    public final ImageView ivNum8;
    @NonNull
    public final ImageView ivNum9;
    /**
     * layoutCalculator and layoutPasscode are both bound from the same layout, so each is
     * available whichever of the two faces is on screen.
     */
    @NonNull
    public final StkLinearLayout layoutCalculator;
    @NonNull
    public final StkLinearLayout layoutPasscode;
    /**
     * PasscodeView is the project's own view class from flc.ast.view, so the subclass cast must
     * match that exact type in the layout.
     */
    @NonNull
    public final PasscodeView passcodeView;
    @NonNull
    public final TextView tvInput;
    @NonNull
    public final TextView tvNum0;
    @NonNull
    public final TextView tvNum1;
    @NonNull
    public final TextView tvNum2;
    @NonNull
    public final TextView tvNum3;
    @NonNull
    public final TextView tvNum4;
    @NonNull
    public final TextView tvNum5;
    @NonNull
    public final TextView tvNum6;
    @NonNull
    public final TextView tvNum7;
    @NonNull
    public final TextView tvNum8;
    @NonNull
    public final TextView tvNum9;

    /**
     * Arguments are matched by position: ten ImageView digits and ten TextView digits each come as
     * an unbroken run of one type, so a slip of one place still compiles and ties every following
     * digit field to the wrong key.
     */
    public ActivityInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivCLear
            , ImageView ivDelete
            , ImageView ivHint
            , ImageView ivNum0
            , ImageView ivNum1
            , ImageView ivNum2
            , ImageView ivNum3
            , ImageView ivNum4
            , ImageView ivNum5
            , ImageView ivNum6
            , ImageView ivNum7
            , ImageView ivNum8
            , ImageView ivNum9
            , StkLinearLayout layoutCalculator
            , StkLinearLayout layoutPasscode
            , PasscodeView passcodeView
            , TextView tvInput
            , TextView tvNum0
            , TextView tvNum1
            , TextView tvNum2
            , TextView tvNum3
            , TextView tvNum4
            , TextView tvNum5
            , TextView tvNum6
            , TextView tvNum7
            , TextView tvNum8
            , TextView tvNum9
    ) {
        // ViewDataBinding receives the count of observable local fields before any of the
        // twenty-seven view fields is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCLear = ivCLear;
        this.ivDelete = ivDelete;
        this.ivHint = ivHint;
        this.ivNum0 = ivNum0;
        this.ivNum1 = ivNum1;
        this.ivNum2 = ivNum2;
        this.ivNum3 = ivNum3;
        this.ivNum4 = ivNum4;
        this.ivNum5 = ivNum5;
        this.ivNum6 = ivNum6;
        this.ivNum7 = ivNum7;
        this.ivNum8 = ivNum8;
        this.ivNum9 = ivNum9;
        this.layoutCalculator = layoutCalculator;
        this.layoutPasscode = layoutPasscode;
        this.passcodeView = passcodeView;
        this.tvInput = tvInput;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNum7 = tvNum7;
        this.tvNum8 = tvNum8;
        this.tvNum9 = tvNum9;
    }

}
