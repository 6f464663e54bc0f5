/*
 * Tests the calculator disguise mode. Flipping the switch on ChangeIconActivity stores the mode in
 * preferences, swaps which of two launcher components is enabled, and changes the switch image.
 * With the mode and a passcode saved, InputPwdActivity shows a calculator keypad, whose digits are
 * entered through press and must match the stored code to open HomeActivity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lerong.xiangce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.ChangeIconActivity;
import flc.ast.activity.InputPwdActivity;

/** Disguise mode: the switch, the launcher entries, and unlocking on the calculator keypad. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorModeTest {

    /**
     * Index i holds the button for digit i, which is what press relies on.
     */
    private static final int[] DIGITS = {R.id.ivNum0, R.id.ivNum1, R.id.ivNum2, R.id.ivNum3, R.id.ivNum4,
            R.id.ivNum5, R.id.ivNum6, R.id.ivNum7, R.id.ivNum8, R.id.ivNum9};

    private static int state(PackageManager pm, ComponentName name) {
        return pm.getComponentEnabledSetting(name);
    }

    /**
     * Maps each character to a button by c - '0', so '7' presses DIGITS[7]. Any character outside
     * 0 to 9 gives an index outside the array and throws.
     */
    private static void press(View root, String digits) {
        for (char c : digits.toCharArray()) root.findViewById(DIGITS[c - '0']).performClick();
    }

    @Test
    public void switchFlipsTheModeTheLauncherEntryAndTheImage() {
        ChangeIconActivity activity = Robolectric.buildActivity(ChangeIconActivity.class).setup().get();
        PackageManager pm = activity.getPackageManager();
        // Both launcher entries are named by class name, and each flip must leave exactly one of
        // them enabled.
        ComponentName splash = new ComponentName(activity, "flc.ast.SplashActivity");
        ComponentName calculator = new ComponentName(activity, "flc.ast.CalculatorActivity");
        ImageView toggle = activity.findViewById(R.id.ivModeOpen);
        assertEquals(R.drawable.icon_kg1, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        // The default here is false, so reading true proves the click wrote the preference.
        assertTrue(TestSupport.prefs().getBoolean("IS_CALCULATOR_MODE", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(pm, splash));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(pm, calculator));
        assertEquals(R.drawable.icon_kg1a, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        // The default here is true, so reading false proves the second click wrote false.
        assertFalse(TestSupport.prefs().getBoolean("IS_CALCULATOR_MODE", true));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(pm, splash));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(pm, calculator));
        assertEquals(R.drawable.icon_kg1, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void calculatorHintKeyShowsTheCodeAndTheKeypadUnlocks() {
        // commit() writes synchronously, so the saved code and flags are in place before the
        // activity reads them during setup.
        TestSupport.prefs().edit().putString("myPassword", "2580").putBoolean("isHavePassword", true)
                .putBoolean("IS_CALCULATOR_MODE", true).commit();
        // The static field is set before the activity is built, so setup sees a known value.
        InputPwdActivity.isShow = false;
        InputPwdActivity activity = Robolectric.buildActivity(InputPwdActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView input = root.findViewById(R.id.tvInput);
        // In calculator mode the keypad layout shows and the passcode layout stays gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llCalculator).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llInputPwd).getVisibility());
        View hint = root.findViewById(R.id.ivJia);
        assertTrue(hint.isShown());
        hint.performLongClick();
        // A long click on that key toasts the stored code, formatted into the pwd_tip string.
        assertEquals(activity.getString(R.string.pwd_tip, "2580"), TestSupport.latestToast());

        press(root, "12");
        root.findViewById(R.id.ivDelete).performClick();
        // "12" followed by delete drops the last digit, leaving "1". Clear then empties the input.
        assertEquals("1", input.getText().toString());
        root.findViewById(R.id.ivCLear).performClick();
        assertEquals("", input.getText().toString());

        press(root, "2581");
        // After the fourth wrong digit, the error toast and the cleared input appear only once 300
        // ms of delayed work has run.
        TestSupport.idleFor(300);
        assertEquals(activity.getString(R.string.pwd_error), TestSupport.latestToast());
        assertEquals("", input.getText().toString());
        assertFalse(activity.isFinishing());

        press(root, "2580");
        // The check follows the clicks with no idling, so the correct fourth digit finishes the
        // screen within that click and starts HomeActivity.
        assertTrue(activity.isFinishing());
        assertNotNull(TestSupport.next(activity, HomeActivity.class));
    }
}
