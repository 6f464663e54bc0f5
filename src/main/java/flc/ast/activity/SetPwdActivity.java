/*
 * Lets the user choose a passcode on a PasscodeView and, once entry succeeds, stores it in shared
 * preferences and hands over to the passcode-entry screen.
 */
package flc.ast.activity;

import android.view.View;

import com.lerong.xiangce.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySetPwdBinding;
import flc.ast.view.PasscodeView;

import stark.common.basic.utils.SPUtil;

public class SetPwdActivity extends BaseAc<ActivitySetPwdBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.passcodeView.passcodeListener = new PasscodeView.PasscodeListener() {
            @Override
            public void onSuccess(String passcode) {

                // The passcode and a flag saying one exists go under the keys "myPassword" and
                // "isHavePassword", then InputPwdActivity.isShow is set before it starts and this
                // screen finishes, so back does not return here.
                SPUtil.putString(mContext, "myPassword", passcode);
                SPUtil.putBoolean(mContext, "isHavePassword", true);

                InputPwdActivity.isShow = true;
                startActivity(InputPwdActivity.class);
                finish();
            }

            @Override
            public void onFail() {
                mDataBinding.passcodeView.getWrongStatusColor();
            }
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
    }
}
