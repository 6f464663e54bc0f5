/*
 * Covers the first start on SplashActivity. The terms dialog's accept button leads to setting a
 * passcode, or to entering one when a passcode is saved, and accepting means the dialog is not
 * shown again. The two links in the dialog text open the web screen with different URLs, and
 * declining calls System.exit, which is intercepted here.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import app.terms.PrivacyPolicySpan;
import app.terms.TermsOfServiceSpan;
import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.SetPwdActivity;
import stark.common.basic.base.BaseWebviewActivity;

/** First start: the terms dialog, its links, decline, accept and where accepting leads. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * Builds the splash screen through its full lifecycle, which is when the terms dialog appears
     * on a start where the terms have not been accepted.
     */
    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void acceptingLeadsToSetPasscodeAndTheDialogDoesNotComeBack() {
        SplashActivity splash = start();
        // The positive button accepts. Idling lets the follow-up run, after which the splash has
        // finished and, with no passcode saved, started SetPwdActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(splash.isFinishing());
        assertEquals(SetPwdActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Clears the dialog recorded on the first start, so the null check shows that the second
        // start creates no dialog at all.
        ShadowAlertDialog.reset();
        SplashActivity again = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SetPwdActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASavedPasscodeTheStartAsksForIt() {
        // With both passcode entries saved, accepting starts InputPwdActivity instead.
        TestSupport.prefs().edit().putBoolean("isHavePassword", true).putString("myPassword", "1234").commit();
        SplashActivity splash = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(InputPwdActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheBundledPages() {
        SplashActivity splash = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The link spans are found in the dialog's message and clicked directly. Each click starts
        // a BaseWebviewActivity, and the two URL extras must differ.
        text.getSpans(0, text.length(), TermsOfServiceSpan.class)[0].onClick(message);
        Intent terms = shadowOf(splash).getNextStartedActivity();
        text.getSpans(0, text.length(), PrivacyPolicySpan.class)[0].onClick(message);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(BaseWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertFalse(terms.getStringExtra(BaseWebviewActivity.EXTRA_URL).equals(privacy.getStringExtra(BaseWebviewActivity.EXTRA_URL)));
        // The web screen must build from the terms intent without throwing.
        assertNotNull(Robolectric.buildActivity(BaseWebviewActivity.class, terms).setup().get());
    }

    @Test
    public void decliningExitsTheApp() {
        start();
        SecurityManager previous = System.getSecurityManager();
        boolean exited = false;
        // The replacement makes System.exit throw instead of ending the test JVM. Its empty
        // checkPermission allows every other check, including restoring the previous manager in
        // the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.idle();
        } catch (SecurityException e) {
            // Reaching this catch is the only way exited becomes true, so the assertion below
            // proves the decline path called System.exit.
            exited = true;
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(exited);
        // Declining never stores terms_accepted as true, so the dialog would be shown again on the
        // next start.
        assertFalse(TestSupport.prefs().getBoolean("terms_accepted", false));
    }
}
