/*
 * Switches which of two activity components, flc.ast.SplashActivity or flc.ast.CalculatorActivity,
 * is enabled, with the boolean preference IS_CALCULATOR_MODE recording the choice. initData draws
 * the switch from that preference, and each click flips the preference and swaps the enabled
 * component through PackageManager.
 */
package flc.ast.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lerong.xiangce.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityChangeIconBinding;

import stark.common.basic.utils.SPUtil;

public class ChangeIconActivity extends BaseAc<ActivityChangeIconBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_change_icon;
    }

    @Override
    public void initView() {
        mDataBinding.ivChangeIconBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivModeOpen.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The switch image mirrors the stored flag: icon_kg1a when it is true, icon_kg1 otherwise,
        // matching what each click sets.
        if (SPUtil.getBoolean(mContext, "IS_CALCULATOR_MODE", false)) {
            mDataBinding.ivModeOpen.setImageResource(R.drawable.icon_kg1a);
        } else {
            mDataBinding.ivModeOpen.setImageResource(R.drawable.icon_kg1);
        }
        ToastUtils.showShort(getString(R.string.tip_text2));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivModeOpen:
                // The branch uses the value read before the write: a stored false becomes true,
                // the switch shows icon_kg1a and the calculator component is enabled.
                boolean isCalculatorMode = SPUtil.getBoolean(mContext, "IS_CALCULATOR_MODE", false);
                SPUtil.putBoolean(mContext, "IS_CALCULATOR_MODE", !isCalculatorMode);
                if (isCalculatorMode) {
                    mDataBinding.ivModeOpen.setImageResource(R.drawable.icon_kg1);
                    setPrimitiveIcon();
                } else {
                    mDataBinding.ivModeOpen.setImageResource(R.drawable.icon_kg1a);
                    setCalculatorIcon();
                }
                break;
        }
    }

    /**
     * Disables the splash component before enabling the calculator one; DONT_KILL_APP keeps the
     * app process running while component state changes.
     */
    private void setCalculatorIcon() {
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, "flc.ast.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, "flc.ast.CalculatorActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * The reverse of setCalculatorIcon, with the same flag.
     */
    private void setPrimitiveIcon() {
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, "flc.ast.CalculatorActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, "flc.ast.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
