/*
 * Hosts three fragments in one container and switches between them by showing one and hiding the
 * rest, so each fragment is created once and kept across tab changes. initView adds all three
 * hidden, then initData shows the first. The tab views and the fragments share the same index
 * order, and two title-bar icons open the passcode and icon screens.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lerong.xiangce.R;

import flc.ast.activity.ChangeIconActivity;
import flc.ast.activity.ChangePwdActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.VideoFragment;

/**
 * The main screen: bottom tabs for the picture albums, the video albums and the tools; the title
 * bar opens the passcode and icon settings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * The order must match tabs in initView: index 0 is pictures, 1 is videos, 2 is tools.
     */
    private final Fragment[] fragments = {new PictureFragment(), new VideoFragment(), new ToolFragment()};
    private View[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new View[]{mDataBinding.tvTabPicture, mDataBinding.tvTabVideo, mDataBinding.tvTabTool};
        for (View tab : tabs) tab.setOnClickListener(this);
        mDataBinding.ivChangePwd.setOnClickListener(this);
        mDataBinding.ivChangeIcon.setOnClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is added hidden so none shows until showTab runs. commitNow attaches them
        // at once, before initData calls showTab(0).
        for (Fragment fragment : fragments) transaction.add(R.id.flContainer, fragment).hide(fragment);
        transaction.commitNow();
    }

    @Override
    public void initData() {
        showTab(0);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvTabPicture:
                showTab(0);
                break;
            case R.id.tvTabVideo:
                showTab(1);
                break;
            case R.id.tvTabTool:
                showTab(2);
                break;
            case R.id.ivChangePwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.ivChangeIcon:
                startActivity(ChangeIconActivity.class);
                break;
        }
    }

    /**
     * Marks only the tab at index as selected and shows only its fragment. For example, showTab(1)
     * selects tvTabVideo, shows VideoFragment and hides the other two; an index outside 0 to 2
     * hides all three.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) transaction.show(fragments[i]);
            else transaction.hide(fragments[i]);
        }
        transaction.commitNow();
    }
}
