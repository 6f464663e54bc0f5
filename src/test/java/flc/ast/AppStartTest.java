/*
 * Starts the app from SplashActivity, checks that the terms dialog is showing, prints every
 * visible text in it, and draws the dialog into a PNG at target/start-screen.png.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the launcher does it: SplashActivity shows the terms dialog. Prints the texts of
 * that first screen and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsTermsDialog() throws Exception {
        // setup() runs the whole create, start and resume lifecycle, which is when the splash
        // screen shows its dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails when no dialog was created as well as when one exists but is not showing.
        assertTrue(dialog != null && dialog.isShowing());
        View screen = dialog.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("First screen:" + texts);
        assertTrue(texts.toString().contains("Terms of Service"));

        // Gives the dialog's decor view a width of exactly 1080 and a height of at most 1200, then
        // lays it out, so the bitmap below gets that measured size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Fills the bitmap with opaque white first, so areas the dialog leaves transparent come
        // out white in the PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream throws when it cannot
        // create the file.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first and appends each non-empty text on its own indented line. A
     * view that is not visible is skipped together with all its children, so a hidden layout
     * holding a TextView adds nothing.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
