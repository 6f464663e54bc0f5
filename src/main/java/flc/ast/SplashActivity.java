package flc.ast;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lerong.xiangce.R;

import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.SetPwdActivity;

import stark.common.basic.utils.SPUtil;
import stark.common.core.base.BaseActivityWithTerms;

/**
 * The launcher screen: once the terms are accepted it asks for a new passcode, or for the saved
 * one when there is one.
 */
public class SplashActivity extends BaseActivityWithTerms {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onTermsAccepted() {
        // Defaults to false, so a first launch goes to SetPwdActivity to create a passcode.
        boolean havePassword = SPUtil.getBoolean(this, "isHavePassword", false);
        startActivity(new Intent(this, havePassword ? InputPwdActivity.class : SetPwdActivity.class));
        // Finishing here means back from the passcode screen does not return to the splash.
        finish();
    }
}
