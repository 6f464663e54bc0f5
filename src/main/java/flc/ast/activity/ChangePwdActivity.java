/*
 * Sets a new passcode: PasscodeView is given the stored myPassword value, empty when none was
 * saved, and on success the entered code replaces it, a toast confirms and the screen closes.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.lerong.xiangce.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityChangePwdBinding;
import flc.ast.view.PasscodeView;

import stark.common.basic.utils.SPUtil;

public class ChangePwdActivity extends BaseAc<ActivityChangePwdBinding> {


    @Override
    public int onCreate() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivChangePwdBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.passcodeView.setLocalPasscode(SPUtil.getString(mContext, "myPassword", ""));
        mDataBinding.passcodeView.passcodeListener = new PasscodeView.PasscodeListener() {
            @Override
            public void onFail() {
                mDataBinding.passcodeView.getWrongStatusColor();
            }

            @Override
            public void onSuccess(String pwd) {
                // Overwrites the stored passcode with whatever PasscodeView passed in; no further
                // check happens here.
                SPUtil.putString(mContext, "myPassword", pwd);
                ToastUtils.showShort(getString(R.string.change_pwd_suc));
                finish();
            }
        };
    }

    @Override
    public void initData() {

    }
}
