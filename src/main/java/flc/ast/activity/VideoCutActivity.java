/*
 * Lets the user trim a video to a range picked on a bottom track view and save the cut clip into
 * one or more albums. The static videoPath must be set before the screen opens: initView loads it
 * into the VideoView and builds the album picker, and initData passes its length to the track
 * view, whose slider callbacks keep tailorStartTime and tailorEndTime current. The save button
 * reloads albums into the picker, and confirming with at least one album ticked runs saveVideo.
 * saveVideo sends the range to VideoCutterProvider and, on success, adds the output path to each
 * ticked album in AlbumStore and goes to HomeActivity. A Handler reposts mTaskUpdateTime every 500
 * ms to refresh the position label while playback runs.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lerong.xiangce.R;

import d1.IdGenerator;

import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityVideoCutBinding;

import java.util.ArrayList;
import java.util.List;

import cutter.VideoCutCallback;
import cutterprovider.VideoCutterProvider;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.container.StkRecycleView;

import com.banshengyanyu.bottomtrackviewlib.trackview.ClipVideoListener;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener {
    /**
     * Static and shared by every instance; the caller sets it before starting this screen, and the
     * player, the duration label, the track view and the cutter all read it.
     */
    public static String videoPath = "";
    private long videoLength = 0;
    private Handler mHandler;
    /**
     * Holds the range last reported by the track view; both stay 0 until a slider moves, which
     * saveVideo takes to mean nothing has been chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    private AlbumAdapter albumAdapter;
    private Dialog mySelAlbumDialog;
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    /**
     * Ids of the albums ticked in the picker, kept in step with each item's selected flag by
     * onItemClickCallback and emptied whenever getAlbumData reloads the list.
     */
    private List<String> listSel = new ArrayList<>();

    /**
     * Reposts itself each time it runs, so the loop lasts until stopTime removes it; while paused
     * it keeps ticking but leaves the label unchanged.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                // Shows "current/total", both formatted with duration_style; the total is read
                // from the file again on every tick.
                mDataBinding.tvDuration.setText(IdGenerator.formatTime(mDataBinding.videoView.getCurrentPosition(), getString(R.string.duration_style)) + "/" + IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)));
            }
            mHandler.postDelayed(this, 500);
        }
    };

    private void saveVideo() {
        // With no slider moved there is no range to cut, so only a toast is shown and the cutter
        // is never called.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.save_ing);
            return;
        }
        // Blocks a second cut while one is running: the picker closes and only onFail re-enables
        // the button; on success the screen navigates away and the button stays disabled.
        mDataBinding.ivVideoCutSave.setEnabled(false);
        mySelAlbumDialog.dismiss();
        VideoCutterProvider.instance.cutVideo(videoPath, tailorStartTime, tailorEndTime, new VideoCutCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress report reshows the dialog with new text, e.g. progress 42 appends
                // "42%" to the corp_ing string.
                showDialog(getString(R.string.corp_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outputPath) {
                // The cut file is copied to public storage before the albums are updated, and the
                // album entries record outputPath.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
                // For each stored album the ticked ids are scanned; on a match outputPath is
                // appended to the album's list, or becomes a new one-item list, and break ends the
                // scan so a repeated id cannot add the path twice. If the store is null or empty
                // nothing is saved.
                List<MyAlbumBean> list = AlbumStore.getAlbumList();
                if (list != null && list.size() > 0) {
                    for (MyAlbumBean item : list) {
                        for (String data : listSel) {
                            if (item.getId().equals(data)) {
                                ArrayList<String> videos = new ArrayList<>();
                                videos.add(outputPath);
                                if (item.getListData() != null && item.getListData().size() > 0) {
                                    item.getListData().addAll(videos);
                                    break;
                                } else {
                                    item.setListData(videos);
                                    break;
                                }
                            }
                        }
                    }
                    AlbumStore.saveAlbumList(list);
                }
                dismissDialog();
                ToastUtils.showShort(getString(R.string.save_suc));
                // Success leaves this screen, which is why the save button is not enabled again
                // here.
                startActivity(HomeActivity.class);
            }

            @Override
            public void onFail(String message) {
                dismissDialog();
                mDataBinding.ivVideoCutSave.setEnabled(true);
                ToastUtils.showShort(R.string.save_failure);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoCutBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivVideoCutSave.setOnClickListener(this);
        // Created on the UI thread, so mTaskUpdateTime runs there and may touch views.
        mHandler = new Handler();

        mDataBinding.tvDuration.setText("00:00/" + IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms makes the view show the first frame instead of staying blank before
        // playback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label shows the total on both sides, the play icon is reset,
                // the video rewinds and the ticker stops.
                mDataBinding.tvDuration.setText(IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)) + "/" + IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)));
                mDataBinding.ivPlay.setSelected(false);
                mp.seekTo(1);
                stopTime();
            }
        });

        albumAdapter = new AlbumAdapter();
        // The picker shows ticks in select mode, and item clicks come back to onItemClickCallback
        // through the shared listener.
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);
        // The picker dialog is built once here but stays empty until getAlbumData fills the
        // adapter.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        videoLength = MediaUtil.getDuration(videoPath);

        //剪辑模式:编辑 operation
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        //初始化显示剪辑模式
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        //添加视轨
        mDataBinding.bottomTrackView.setVideo(videoPath, videoLength, true, 0, videoLength, 1f);
        //剪辑功能监听回调
        mDataBinding.bottomTrackView.setClipVideoListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the posted task stops the ticker from touching the binding after the screen is
        // gone.
        stopTime();
    }

    /**
     * 开始定时更新播放时间
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * 停止定时更新播放时间
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground restarts playback from the first frame and restarts the
        // ticker.
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoCutSave:
                // Reloading before showing the picker refreshes the albums and clears earlier
                // ticks, so each save starts with nothing selected.
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.ivPlay:
                // The play button toggles playback, and its selected state and the ticker follow
                // it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setSelected(true);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // Confirming with no album ticked does nothing and leaves the picker open.
                if (listSel.size() == 0) {
                    return;
                }
                saveVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 is the placeholder that getAlbumData inserts at the head, used as the
        // add-album tile; the add dialog is rebuilt on each tap, so dialogAdd always refers to the
        // field just shown.
        if (position == 0) {
            addAlbumDialog();
            myAddAlbumDialog.show();
        } else {
            // Toggles the item and mirrors it in listSel; the id is removed by value, since remove
            // is given a String.
            if (albumAdapter.getItem(position).isSelected()) {
                albumAdapter.getItem(position).setSelected(false);
                listSel.remove(albumAdapter.getItem(position).getId());
            } else {
                albumAdapter.getItem(position).setSelected(true);
                listSel.add(albumAdapter.getItem(position).getId());
            }
            albumAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 选择相册弹窗
     */
    private void selAlbumDialog() {
        // The picker sits at the bottom of the screen, lays albums out three per row and sends
        // both buttons to onClickCallback.
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);
        Window window = mySelAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // The dialog spans the full screen width; the same applies in addAlbumDialog.
        p.width = d.widthPixels; //宽度设置为屏幕宽度
        window.setAttributes(p);
        TextView tvDialogSelAlbumConfirm = inflate.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = inflate.findViewById(R.id.tvDialogSelAlbumCancel);
        StkRecycleView rvAlbumList = inflate.findViewById(R.id.rvAlbumList);
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);
        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }

    /**
     * 添加相册
     */
    private void addAlbumDialog() {
        // Built fresh on every tap of the add tile and centred; its two buttons are routed to
        // onClickCallback.
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = d.widthPixels; //宽度设置为屏幕宽度
        window.setAttributes(p);
        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    /**
     * 添加相册
     */
    private void addAlbum() {
        // An empty name only shows a toast and keeps the dialog open.
        String albumName = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(albumName)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        ArrayList<MyAlbumBean> list = new ArrayList<>();
        // The new album gets a fresh id from IdGenerator, an empty video list and no selection.
        list.add(new MyAlbumBean(IdGenerator.newId(), albumName, "", new ArrayList<>(), false));
        List<MyAlbumBean> storeList = AlbumStore.getAlbumList();
        // Appends to the stored albums, or saves the single new one when the store is null or
        // empty, then reloads the picker.
        if (storeList != null && storeList.size() > 0) {
            storeList.addAll(list);
            AlbumStore.saveAlbumList(storeList);
        } else {
            AlbumStore.saveAlbumList(list);
        }
        getAlbumData();
    }

    /**
     * 获取相册数据
     */
    private void getAlbumData() {
        // A null store becomes an empty list, so the picker still gets the add tile even when no
        // album exists.
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(0, new MyAlbumBean());
        if (list.size() > 0) {
            albumAdapter.setList(list);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }

    @Override
    public void clipLeftSliderChange(long clipVideoTrackId, long startTime, long endTime, long startIn, long endIn) {
        // Both clip sliders report the whole current range, so whichever moved last sets the start
        // and end used by saveVideo.
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long clipVideoTrackId, long startTime, long endTime, long startOut, long endOut) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    /**
     * Only clip mode is set up in initData, so the split and crop callbacks are left empty.
     */
    @Override
    public void splitFirstSliderChange(long splitAudioTrackId, long startTime, long endTime, long startIn, long endIn) {

    }

    @Override
    public void splitSecondSliderChange(long splitAudioTrackId, long startTime, long endTime, long startOut, long endOut) {

    }

    @Override
    public void cropFirstLeftSliderChange(long clipPictureTrackId, long leftX, long leftRightX, long notCropStartTime, long notCropEndTime) {

    }

    @Override
    public void cropFirstRightSliderChange(long clipPictureTrackId, long rightX, long leftRightX, long notCropStartTime, long notCropEndTime) {

    }

    @Override
    public void cropSecondLeftSliderChange(long clipPictureTrackId, long rightX, long leftRightX, long notCropStartTime, long notCropEndTime) {

    }

    @Override
    public void cropSecondRightSliderChange(long clipPictureTrackId, long rightX, long leftRightX, long notCropStartTime, long notCropEndTime) {

    }
}
