/*
 * Drives the home screen under Robolectric. It checks which fragment is visible as each tab is
 * clicked in turn, then clicks the two title-bar icons and checks that each one asked to start its
 * settings screen. TestSupport.next takes the start request from the activity, so each icon click
 * is checked before the next one.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lerong.xiangce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.ChangeIconActivity;
import flc.ast.activity.ChangePwdActivity;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.VideoFragment;

/** Home: each tab shows its own fragment; the title bar opens the passcode and icon settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static Fragment shown(HomeActivity activity) {
        // Returns the first visible fragment, or null when none is showing. Hidden tab fragments
        // stay in the manager, so only visibility tells which tab is current.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }

    @Test
    public void tabsShowTheirFragmentsAndEntriesOpenSettings() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(activity) instanceof PictureFragment);
        activity.findViewById(R.id.tvTabVideo).performClick();
        assertTrue(shown(activity) instanceof VideoFragment);
        activity.findViewById(R.id.tvTabTool).performClick();
        assertTrue(shown(activity) instanceof ToolFragment);
        activity.findViewById(R.id.tvTabPicture).performClick();
        assertTrue(shown(activity) instanceof PictureFragment);

        activity.findViewById(R.id.ivChangePwd).performClick();
        assertNotNull(TestSupport.next(activity, ChangePwdActivity.class));
        activity.findViewById(R.id.ivChangeIcon).performClick();
        assertNotNull(TestSupport.next(activity, ChangeIconActivity.class));
    }
}
