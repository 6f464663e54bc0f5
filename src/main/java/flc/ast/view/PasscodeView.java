/*
 * Builds the whole passcode screen in code and runs it as a small step machine over step, input
 * and firstInput. Each key goes through onKey, which edits input and repaints the dots. The fourth
 * digit calls finishEntry, which compares the entry with localPasscode or with the first entry. It
 * then moves to the next step, reports success after resetting to the mode's start step, or
 * reports failure after going back to the step to retry. reset picks the start step from the mode
 * and the stored code, and every setStep clears the input and updates the title.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lerong.xiangce.R;

/**
 * Four-digit passcode entry built in code: a title, four dots and its own keypad (keys tagged
 * "0".."9" and "del", the hint tagged "forgot", shown once a click listener is set). The layout
 * attribute {@code app:passcodeViewType} picks the mode: "set" (enter twice), "check" (compare with
 * the local code, the default) or "change" (old code, then the new one twice).
 */
public class PasscodeView extends LinearLayout {

    /** Result of a finished entry. */
    public interface PasscodeListener {
        void onSuccess(String passcode);

        void onFail();
    }

    /** Click on the "Forgot?" hint. */
    public interface MyClickListener {
        void onClick();
    }

    /**
     * These strings are compared with the layout attribute. Any other value, or no attribute at
     * all, leaves the mode as check.
     */
    public static final String TYPE_SET = "set";
    public static final String TYPE_CHECK = "check";
    public static final String TYPE_CHANGE = "change";
    private static final int LENGTH = 4;
    /**
     * STEP_CHECK and STEP_OLD compare with the stored code. STEP_NEW records a first entry, and
     * STEP_CONFIRM, handled by the default branch of finishEntry, compares with that entry.
     */
    private static final int STEP_CHECK = 0, STEP_OLD = 1, STEP_NEW = 2, STEP_CONFIRM = 3;
    private static final int COLOR_NORMAL = 0xFF3F51B5, COLOR_EMPTY = 0xFFBDBDBD, COLOR_WRONG = 0xFFE53935;

    /**
     * When this is null, success and failure still change the step, but no one is notified.
     */
    public PasscodeListener passcodeListener;
    private MyClickListener myClickListener;
    private String type = TYPE_CHECK;
    private String localPasscode = "";
    private String input = "";
    /**
     * Holds the first entry between STEP_NEW and STEP_CONFIRM; setStep clears it on every other
     * step.
     */
    private String firstInput = "";
    private int step;
    /**
     * Set by getWrongStatusColor and cleared only by onKey; while it is true every dot is drawn
     * filled in COLOR_WRONG.
     */
    private boolean wrong;
    private final TextView tvTitle;
    private final View[] dots = new View[LENGTH];

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The attribute array is recycled as soon as the one value is read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasscodeView);
            String t = a.getString(R.styleable.PasscodeView_passcodeViewType);
            a.recycle();
            if (TYPE_SET.equals(t) || TYPE_CHANGE.equals(t)) type = t;
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);

        tvTitle = new TextView(context);
        // The tags let findViewWithTag find views that have no ids, as setMyClickListener does for
        // the hint.
        tvTitle.setTag("title");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout dotRow = new LinearLayout(context);
        dotRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            dots[i] = new View(context);
            dots[i].setTag("dot" + i);
            LayoutParams lp = new LayoutParams(dp(16), dp(16));
            lp.setMargins(dp(10), dp(20), dp(10), dp(20));
            dotRow.addView(dots[i], lp);
        }
        addView(dotRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The twelve entries fill four rows of three. The empty entry becomes a blank spacer under
        // 7, which puts 0 under 8 and delete under 9.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // New rows start at indices 0, 3, 6 and 9, so row is never null by the time a view is
            // added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER);
                addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams lp = new LayoutParams(dp(72), dp(72));
            lp.setMargins(dp(8), dp(6), dp(8), dp(6));
            String key = keys[i];
            if (key.isEmpty()) {
                row.addView(new View(context), lp);
                continue;
            }
            TextView tv = new TextView(context);
            // The tag and the content description keep the key's own value, "del" included, while
            // the delete key shows a symbol as its text.
            tv.setTag(key);
            tv.setContentDescription(key);
            tv.setText("del".equals(key) ? "\u232B" : key);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(0xFFEEEEEE);
            tv.setBackground(bg);
            tv.setClickable(true);
            // key is a new local variable on each pass, so each button sends its own value.
            tv.setOnClickListener(v -> onKey(key));
            row.addView(tv, lp);
        }

        TextView tvForgot = new TextView(context);
        tvForgot.setTag("forgot");
        tvForgot.setContentDescription("forgot");
        tvForgot.setText("Forgot?");
        tvForgot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvForgot.setTextColor(0xFF757575);
        tvForgot.setPadding(pad, dp(12), pad, dp(4));
        tvForgot.setOnClickListener(v -> {
            if (myClickListener != null) myClickListener.onClick();
        });
        // Stays hidden until setMyClickListener supplies a listener.
        tvForgot.setVisibility(GONE);
        addView(tvForgot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Runs last because setStep writes to tvTitle and to the dots, which must exist by now. It
        // also applies the mode read above.
        reset();
    }

    /** The stored code that "check" and "change" compare against. */
    public void setLocalPasscode(String passcode) {
        // The reset matters in change mode, whose start step depends on this value: an empty code
        // starts at STEP_NEW, any other at STEP_OLD. It also drops any partial entry.
        localPasscode = passcode == null ? "" : passcode;
        reset();
    }

    public void setMyClickListener(MyClickListener listener) {
        myClickListener = listener;
        // The hint is found by its tag because no field keeps it; passing null hides it again.
        findViewWithTag("forgot").setVisibility(listener == null ? GONE : VISIBLE);
    }

    /** Shows the wrong state (all dots red) until the next key and returns its colour. */
    public int getWrongStatusColor() {
        // Neither setStep nor reset clears the flag, so the red dots stay through step changes
        // until a key is pressed.
        wrong = true;
        refreshDots();
        return COLOR_WRONG;
    }

    private void onKey(String key) {
        // Any key clears the red state, even delete with nothing entered.
        wrong = false;
        if ("del".equals(key)) {
            // Delete on empty input is ignored, and digits beyond four are dropped.
            if (!input.isEmpty()) input = input.substring(0, input.length() - 1);
        } else if (input.length() < LENGTH) {
            input += key;
        }
        refreshDots();
        // Example: input "123" plus key "4" reaches length 4, so finishEntry runs at once.
        if (input.length() == LENGTH) finishEntry();
    }

    private void finishEntry() {
        // The code is copied out first because every branch ends in setStep, which empties input.
        String code = input;
        input = "";
        switch (step) {
            case STEP_CHECK:
                if (code.equals(localPasscode)) success(code);
                else fail(STEP_CHECK);
                break;
            case STEP_OLD:
                // A correct old code moves on to STEP_NEW; a wrong one stays on STEP_OLD for
                // another try.
                if (code.equals(localPasscode)) setStep(STEP_NEW);
                else fail(STEP_OLD);
                break;
            case STEP_NEW:
                // firstInput survives the next setStep only because that step is STEP_CONFIRM.
                firstInput = code;
                setStep(STEP_CONFIRM);
                break;
            default:
                // A mismatch goes back to STEP_NEW, which clears firstInput, so both entries are
                // asked for again. Example in set mode: 1234 then 1234 reports success with 1234,
                // while 1234 then 4321 reports failure and starts over.
                if (code.equals(firstInput)) success(code);
                else fail(STEP_NEW);
                break;
        }
    }

    private void success(String code) {
        // The reset happens before the callback, so the listener already sees the view back at its
        // start step.
        reset();
        if (passcodeListener != null) passcodeListener.onSuccess(code);
    }

    private void fail(int backTo) {
        // The step is set before onFail, so the listener sees the retry step and a cleared input.
        setStep(backTo);
        if (passcodeListener != null) passcodeListener.onFail();
    }

    private void reset() {
        // In change mode with no stored code, the old-code step is skipped.
        if (TYPE_SET.equals(type)) setStep(STEP_NEW);
        else if (TYPE_CHANGE.equals(type)) setStep(localPasscode.isEmpty() ? STEP_NEW : STEP_OLD);
        else setStep(STEP_CHECK);
    }

    private void setStep(int s) {
        step = s;
        input = "";
        if (s != STEP_CONFIRM) firstInput = "";
        boolean change = TYPE_CHANGE.equals(type);
        if (s == STEP_OLD) tvTitle.setText("Enter old passcode");
        else if (s == STEP_NEW) tvTitle.setText(change ? "Enter new passcode" : "Enter passcode");
        else if (s == STEP_CONFIRM) tvTitle.setText("Enter it again");
        else tvTitle.setText("Enter passcode");
        refreshDots();
    }

    private void refreshDots() {
        for (int i = 0; i < LENGTH; i++) {
            // Each repaint makes a new drawable for each dot, so no two dots share drawable state.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Example with two digits entered and no error: dots 0 and 1 are filled and outlined
            // in COLOR_NORMAL, while dots 2 and 3 are transparent with a COLOR_EMPTY outline. When
            // wrong is true, all four are filled in COLOR_WRONG.
            int color = wrong ? COLOR_WRONG : i < input.length() ? COLOR_NORMAL : COLOR_EMPTY;
            boolean filled = wrong || i < input.length();
            d.setColor(filled ? color : Color.TRANSPARENT);
            d.setStroke(dp(2), color);
            dots[i].setBackground(d);
        }
    }

    private int dp(int v) {
        // Converts dp to pixels with the display density and rounds to the nearest pixel; for
        // example, 16 at density 2.0 gives 32.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
