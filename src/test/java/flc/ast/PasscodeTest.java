/*
 * Checks the passcode flows of the three screens whose digit keys are tagged "0" to "9". Setting a
 * code needs the same digits twice, unlocking accepts only the code stored under "myPassword", and
 * changing it needs the old code first and then the new one twice. savePasscode writes a code
 * straight into the settings file. unlockScreen clears the static InputPwdActivity.isShow flag
 * before building the unlock screen. After each success the tests check the stored preferences,
 * that the screen is finishing, and which screen it asked to start.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.ChangePwdActivity;
import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.SetPwdActivity;

/** Setting, checking and changing the passcode on the screens that own PasscodeView. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    private static void savePasscode(String code) {
        // Writes the code and its flag in one edit. commit writes synchronously, so an activity
        // built right after already reads them.
        TestSupport.prefs().edit().putString("myPassword", code).putBoolean("isHavePassword", true).commit();
    }

    private static InputPwdActivity unlockScreen() {
        // isShow is static, so a value left by an earlier test in the same JVM would carry over.
        // Clearing it gives each unlock screen the same start.
        InputPwdActivity.isShow = false;
        return Robolectric.buildActivity(InputPwdActivity.class).setup().get();
    }

    @Test
    public void setPasscodeTwiceSavesItAndOpensUnlockWithItsTip() {
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestSupport.typeCode(root, "1357");
        TestSupport.typeCode(root, "1357");
        assertEquals("1357", TestSupport.prefs().getString("myPassword", null));
        assertTrue(TestSupport.prefs().getBoolean("isHavePassword", false));
        assertTrue(activity.isFinishing());
        assertNotNull(TestSupport.next(activity, InputPwdActivity.class));
        // The tip is the latest dialog, shown by the unlock screen that was just built from the
        // start request. Its confirm button must close it.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(com.lerong.xiangce.R.id.ivDialogTipConfirm).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void aDifferentSecondEntrySavesNothing() {
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestSupport.typeCode(root, "1357");
        // "2468" differs from the first entry "1357", so nothing is stored and the screen stays
        // open. The mismatch also drops the first entry, as the next two entries show.
        TestSupport.typeCode(root, "2468");
        assertNull(TestSupport.prefs().getString("myPassword", null));
        assertFalse(activity.isFinishing());
        // it starts over: the same code twice now succeeds
        TestSupport.typeCode(root, "2468");
        TestSupport.typeCode(root, "2468");
        assertEquals("2468", TestSupport.prefs().getString("myPassword", null));
    }

    @Test
    public void unlockTakesTheSavedCodeOnly() {
        savePasscode("4321");
        InputPwdActivity activity = unlockScreen();
        View root = activity.getWindow().getDecorView();
        // A wrong code neither finishes the screen nor asks for another one.
        TestSupport.typeCode(root, "1234");
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.typeCode(root, "4321");
        assertTrue(activity.isFinishing());
        assertNotNull(TestSupport.next(activity, HomeActivity.class));
    }

    @Test
    public void forgotShowsTheSavedCodeOnTheUnlockScreenOnly() {
        savePasscode("4321");
        // The forgot link is found by its tag. On the unlock screen it is visible and a click
        // toasts the saved code; on SetPwdActivity the same view is GONE.
        View forgot = unlockScreen().getWindow().getDecorView().findViewWithTag("forgot");
        assertEquals(View.VISIBLE, forgot.getVisibility());
        forgot.performClick();
        assertTrue(TestSupport.latestToast().contains("4321"));
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        assertEquals(View.GONE, set.getWindow().getDecorView().findViewWithTag("forgot").getVisibility());
    }

    @Test
    public void changePasscodeNeedsTheOldOneThenTheNewOneTwice() {
        savePasscode("1111");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // "2222" is not the stored "1111", so the two "3333" entries after it must change nothing:
        // the stored code stays "1111" and the screen stays open.
        TestSupport.typeCode(root, "2222");
        TestSupport.typeCode(root, "3333");
        TestSupport.typeCode(root, "3333");
        assertEquals("1111", TestSupport.prefs().getString("myPassword", null));
        assertFalse(activity.isFinishing());

        // With the right old code first, the same new code twice replaces the stored one, toasts,
        // and finishes the screen.
        TestSupport.typeCode(root, "1111");
        TestSupport.typeCode(root, "3333");
        TestSupport.typeCode(root, "3333");
        assertEquals("3333", TestSupport.prefs().getString("myPassword", null));
        assertNotNull(TestSupport.latestToast());
        assertTrue(activity.isFinishing());

        // A fresh unlock screen then rejects the old code and accepts the new one, which shows the
        // change reached the stored preferences.
        InputPwdActivity unlock = unlockScreen();
        View unlockRoot = unlock.getWindow().getDecorView();
        TestSupport.typeCode(unlockRoot, "1111");
        assertFalse(unlock.isFinishing());
        TestSupport.typeCode(unlockRoot, "3333");
        assertTrue(unlock.isFinishing());
    }
}
