/*
 * Turns a tap on a tool image into the start of a picker activity. onClickCallback maps the tapped
 * view's id to a type constant. The helper methods store that constant in the picker's static type
 * field and then start SelPictureActivity for four of the tools or SelVideoActivity for three. The
 * choice of tool therefore travels in a static field and not in the intent.
 */
package flc.ast.fragment;

import android.view.View;

import com.lerong.xiangce.R;

import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.FragmentToolBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The tools: each picture tool first picks a device picture, each video tool a device video.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddText.setOnClickListener(this);
        mDataBinding.ivAddSticker.setOnClickListener(this);
        mDataBinding.ivPicDoodle.setOnClickListener(this);
        mDataBinding.ivPicBackground.setOnClickListener(this);
        mDataBinding.ivGifMake.setOnClickListener(this);
        mDataBinding.ivVideoUpend.setOnClickListener(this);
        mDataBinding.ivVideoCut.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // A view id with no case here does nothing, because the switch has no default branch.
        switch (view.getId()) {
            case R.id.ivAddText:
                selPicture(SelPictureActivity.TYPE_ADD_TEXT);
                break;
            case R.id.ivAddSticker:
                selPicture(SelPictureActivity.TYPE_ADD_STICKER);
                break;
            case R.id.ivPicDoodle:
                selPicture(SelPictureActivity.TYPE_DOODLE);
                break;
            case R.id.ivPicBackground:
                selPicture(SelPictureActivity.TYPE_BACKGROUND);
                break;
            case R.id.ivGifMake:
                selVideo(SelVideoActivity.TYPE_GIF);
                break;
            case R.id.ivVideoUpend:
                selVideo(SelVideoActivity.TYPE_UPEND);
                break;
            case R.id.ivVideoCut:
                selVideo(SelVideoActivity.TYPE_CUT);
                break;
        }
    }

    private void selPicture(int type) {
        // The static value stays until the next tool tap overwrites it, so the picker gets the
        // most recently chosen type.
        SelPictureActivity.type = type;
        startActivity(SelPictureActivity.class);
    }

    private void selVideo(int type) {
        // Same pattern as selPicture: the type is written before the start, and the last tap wins.
        SelVideoActivity.type = type;
        startActivity(SelVideoActivity.class);
    }
}
