/*
 * Shows a bottom dialog for picking one local picture as a cover, or one video when built with
 * isVideo set. initView wires both adapters and then asks for the media permission. Only when
 * access is granted does the matching loader query media in the background and fill the shared
 * grid, with a placeholder tile first that opens SelCameraActivity. Both adapters share
 * oldPosition and selPath, so each tap moves the single checked mark and records that item's path.
 * Confirm then hands the path to the listener registered through setListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lerong.xiangce.R;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelCameraActivity;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.DialogChangeCoverBinding;

import h4.MediaQuery;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ChangeCoverDialog extends BaseSmartDialog<DialogChangeCoverBinding> implements View.OnClickListener {

    /**
     * Fixed at construction; it picks the permission text, the loader and the adapter that ends up
     * attached to the grid.
     */
    private boolean isVideo = false;
    private CoverSelectListener listener;

    private SelPictureAdapter pictureAdapter;
    private SelVideoAdapter videoAdapter;
    /**
     * Index of the currently checked item. It starts at 0, the placeholder tile, so the first real
     * tap only clears the placeholder's checked flag.
     */
    private int oldPosition;
    /**
     * Stays empty until an item past index 0 is tapped, and that empty value is what confirm
     * passes on if nothing was chosen.
     */
    private String selPath = "";

    public ChangeCoverDialog(@NonNull Context context, boolean isVideo) {
        super(context);
        this.isVideo = isVideo;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_cover;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        // The four-column grid is shared by both adapters, but only one is ever attached, by
        // whichever loader runs.
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        pictureAdapter = new SelPictureAdapter();
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Index 0 is the blank entity inserted by the loader, so tapping it launches
                // SelCameraActivity instead of selecting. The static type field is set first, 0
                // for pictures here and 1 in the video branch.
                if (position == 0) {
                    SelCameraActivity.type = 0;
                    Intent intent = new Intent(getContext(), SelCameraActivity.class);
                    getContext().startActivity(intent);
                } else {
                    // The previous item is unchecked before the new one is checked, so only one
                    // stays marked. For example, with oldPosition 2, tapping 5 clears item 2,
                    // checks item 5 and sets selPath to item 5's path.
                    pictureAdapter.getItem(oldPosition).setChecked(false);
                    pictureAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                    pictureAdapter.getItem(position).setChecked(true);
                    pictureAdapter.notifyItemChanged(position);
                    selPath = pictureAdapter.getItem(position).getPath();
                }
            }
        });

        videoAdapter = new SelVideoAdapter();
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0) {
                    SelCameraActivity.type = 1;
                    Intent intent = new Intent(getContext(), SelCameraActivity.class);
                    getContext().startActivity(intent);
                } else {
                    videoAdapter.getItem(oldPosition).setChecked(false);
                    videoAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                    videoAdapter.getItem(position).setChecked(true);
                    videoAdapter.notifyItemChanged(position);
                    selPath = videoAdapter.getItem(position).getPath();
                }
            }
        });

        // Data is loaded only from the permission grant callback, so a refusal leaves the grid
        // without an adapter.
        if (isVideo) getVideoPermission();
        else getPermission();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                // A non-empty result gets a blank entity at index 0 as the camera tile, so three
                // photos give four items. An empty result hides the grid and shows the no-data
                // text without attaching the adapter.
                if (list.size() > 0) {
                    list.add(0, new SelectMediaEntity());
                    pictureAdapter.setList(list);
                    mDataBinding.pictureList.setAdapter(pictureAdapter);
                    mDataBinding.pictureList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.pictureList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // media type 1: pictures
                List<SelectMediaEntity> list = MediaQuery.queryMedia(getContext(), 1);
                emitter.onNext(list);
            }
        });
    }

    private void getPermission() {
        // Both permission requests use the same permission string and differ only in the
        // description shown and the loader run on grant.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getContext().getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list.size() > 0) {
                    // Applies the same placeholder and visibility rules as getData, but attaches
                    // the video adapter to the shared grid.
                    list.add(0, new SelectMediaEntity());
                    videoAdapter.setList(list);
                    mDataBinding.pictureList.setAdapter(videoAdapter);
                    mDataBinding.pictureList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.pictureList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // media type 2: videos
                List<SelectMediaEntity> list = MediaQuery.queryMedia(getContext(), 2);
                emitter.onNext(list);
            }
        });
    }

    private void getVideoPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getContext().getString(R.string.get_video_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getVideoData();
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogChangeCoverCancel:
                dismiss();
                break;
            case R.id.tvDialogChangeCoverConfirm:
                // selPath is passed as it is, so it may be empty. setListener must have been
                // called before confirm is tapped, because listener is used here without a null
                // check.
                listener.onCoverSelected(selPath);
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen path when confirm is tapped, and the dialog dismisses right after the
     * call.
     */
    public interface CoverSelectListener{
        void onCoverSelected(String path);
    }

    public void setListener(CoverSelectListener listener) {
        this.listener = listener;
    }
}
