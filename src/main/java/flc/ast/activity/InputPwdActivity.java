/*
 * Lock screen that opens HomeActivity once the entered code equals the "myPassword" string kept in
 * SPUtil. The "IS_CALCULATOR_MODE" flag picks one of two layouts: a PasscodeView checked against
 * the stored code, or a digit keypad whose buttons carry their digit as a tag. Keypad digits build
 * up the input string, and at four characters next compares it with the stored code. A mismatch
 * clears the entry after a toast.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lerong.xiangce.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityInputPwdBinding;
import flc.ast.view.PasscodeView;

import stark.common.basic.utils.SPUtil;

public class InputPwdActivity extends BaseAc<ActivityInputPwdBinding> {
    /**
     * Digits typed on the keypad layout, shown in tvInput.
     */
    private String input = "";
    /**
     * When set, initData shows the tip dialog on opening.
     */
    public static boolean isShow;
    private Dialog myTipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public void initView() {
        // The passcode view compares entries itself, against the code given through
        // setLocalPasscode in initData, and reports the result here.
        mDataBinding.passcodeView.passcodeListener = new PasscodeView.PasscodeListener() {
            @Override
            public void onFail() {
                mDataBinding.passcodeView.getWrongStatusColor();
            }

            @Override
            public void onSuccess(String password) {
                startActivity(HomeActivity.class);
                finish();
            }
        };
        mDataBinding.passcodeView.setMyClickListener(new PasscodeView.MyClickListener() {
            @Override
            public void onClick() {
                // Both this tap and a long press on ivHint show a toast built from the stored
                // code.
                String myPas = SPUtil.getString(mContext, "myPassword", "");
                ToastUtils.showShort(getString(R.string.pwd_tip, myPas));
            }
        });
        mDataBinding.ivHint.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String myPas = SPUtil.getString(mContext, "myPassword", "");
                ToastUtils.showShort(getString(R.string.pwd_tip, myPas));
                return false;
            }
        });

        mDataBinding.ivCLear.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivNum0.setOnClickListener(this);
        mDataBinding.ivNum1.setOnClickListener(this);
        mDataBinding.ivNum2.setOnClickListener(this);
        mDataBinding.ivNum3.setOnClickListener(this);
        mDataBinding.ivNum4.setOnClickListener(this);
        mDataBinding.ivNum5.setOnClickListener(this);
        mDataBinding.ivNum6.setOnClickListener(this);
        mDataBinding.ivNum7.setOnClickListener(this);
        mDataBinding.ivNum8.setOnClickListener(this);
        mDataBinding.ivNum9.setOnClickListener(this);

        // Tags carry each button's digit so that one onClickCallback case can serve all ten keys.
        mDataBinding.ivNum0.setTag(0);
        mDataBinding.ivNum1.setTag(1);
        mDataBinding.ivNum2.setTag(2);
        mDataBinding.ivNum3.setTag(3);
        mDataBinding.ivNum4.setTag(4);
        mDataBinding.ivNum5.setTag(5);
        mDataBinding.ivNum6.setTag(6);
        mDataBinding.ivNum7.setTag(7);
        mDataBinding.ivNum8.setTag(8);
        mDataBinding.ivNum9.setTag(9);

        // myTipDialog is only created here; initData's show call depends on it.
        tipDialog();
    }

    @Override
    public void initData() {
        // Exactly one of the two layouts is visible, chosen by the stored flag, which defaults to
        // passcode mode.
        if (SPUtil.getBoolean(mContext, "IS_CALCULATOR_MODE", false)) {
            mDataBinding.layoutPasscode.setVisibility(View.GONE);
            mDataBinding.layoutCalculator.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.layoutPasscode.setVisibility(View.VISIBLE);
            mDataBinding.layoutCalculator.setVisibility(View.GONE);
        }
        String myPas = SPUtil.getString(mContext, "myPassword", "");
        mDataBinding.passcodeView.setLocalPasscode(myPas);
        if (isShow) {
            myTipDialog.show();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogTipConfirm:
                myTipDialog.dismiss();
                break;
            case R.id.ivNum0:
            case R.id.ivNum1:
            case R.id.ivNum2:
            case R.id.ivNum3:
            case R.id.ivNum4:
            case R.id.ivNum5:
            case R.id.ivNum6:
            case R.id.ivNum7:
            case R.id.ivNum8:
            case R.id.ivNum9:
                // Reads back the Integer tag set in initView.
                int num = (int) view.getTag();
                addChar(num);
                break;
            case R.id.ivDelete:
                deleteChar();
                break;
            case R.id.ivCLear:
                clearChar();
                break;
        }
    }

    /**
     * 添加字符
     */
    private void addChar(int code) {
        // Appends the digit as text, e.g. "12" plus 3 gives "123". Reaching four characters
        // triggers the check.
        input += code;
        mDataBinding.tvInput.setText(input);
        if (input.length() >= 4) {
            next();
        }
    }

    /**
     * 清除内容
     */
    private void clearChar() {
        input = "";
        mDataBinding.tvInput.setText(input);
    }

    /**
     * 删除字符
     */
    private void deleteChar() {
        if (input.length() == 0)
            return;
        input = input.substring(0, input.length() - 1);
        mDataBinding.tvInput.setText(input);
    }

    /**
     * 密码输入完成后去判断密码是否正确，正确则跳转首页
     */
    private void next() {
        // An exact string match is required, so a stored code of any other length than four is
        // never matched by the keypad.
        String myPas = SPUtil.getString(mContext, "myPassword", "");
        if (input.equals(myPas)) {
            startActivity(HomeActivity.class);
            finish();
        } else {
            // The toast and reset wait 200 ms, leaving the fourth digit visible briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getString(R.string.pwd_error));
                    clearChar();
                }
            }, 200);
        }
    }

    @Override
    public boolean isStatusBarTextDark() {
        // Dark status bar text in passcode mode, light text in calculator mode.
        return !SPUtil.getBoolean(mContext, "IS_CALCULATOR_MODE", false);
    }

    /**
     * Centred, screen-wide tip dialog whose only button dismisses it through onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);

        ImageView ivDialogTipConfirm = inflate.findViewById(R.id.ivDialogTipConfirm);

        ivDialogTipConfirm.setOnClickListener(this);
    }

}
