package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: taps, toasts, the app's saved settings, screen changes. */
final class TestSupport {

    private TestSupport() {
    }

    /** The settings file the app's SPUtil keeps (passcode, calculator mode). */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    /** Types the digits on the PasscodeView inside {@code root} (its keys are tagged "0".."9"). */
    static void typeCode(View root, String digits) {
        for (char c : digits.toCharArray()) root.findViewWithTag(String.valueOf(c)).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, work from io threads included (at most 20 s). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the latest utilcodex toast (it shows a custom view), or null. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Starts the screen that {@code from} asked for last and returns it, or null when none. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) return null;
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
