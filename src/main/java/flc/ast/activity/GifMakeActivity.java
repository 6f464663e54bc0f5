/*
 * Plays the video at the static sVideoPath, which must be set before this screen opens, and turns
 * it into a GIF that is filed into albums the user picks. The user chooses a frame rate (5, 10 or
 * 15 into mFrame) and a playback speed from a seek bar (into mSpeed). The save button reloads the
 * album picker, and its confirm button runs save. The converter's success callback copies the GIF
 * out, appends its path to every album whose id is in listSel, stores the albums and opens
 * HomeActivity. While playback runs, the time label is refreshed by a self-reposting Runnable that
 * startTime posts and stopTime removes.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lerong.xiangce.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import d1.IdGenerator;
import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityGifMakeBinding;

import java.util.ArrayList;
import java.util.List;

import cutterprovider.VideoCutterProvider;
import cutter.VideoCutCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.container.StkRecycleView;

public class GifMakeActivity extends BaseAc<ActivityGifMakeBinding> {

    /**
     * Source video path, read directly by initView, the time label updater and save; nothing here
     * assigns it.
     */
    public static String sVideoPath;
    /**
     * Frame rate handed to convertToGif; defaults to the middle option (10), which the tvInterval
     * buttons replace with 5, 10 or 15.
     */
    private int mFrame = 10;
    private Handler mHandler;
    /**
     * Speed factor handed to convertToGif, parsed from the ve_play_speed string array entry picked
     * on the seek bar.
     */
    private float mSpeed = 1.0f;
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    private Dialog mySelAlbumDialog;
    private AlbumAdapter albumAdapter;
    /**
     * Ids of the albums ticked in the picker; save appends the finished GIF to each album whose id
     * is listed here.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_gif_make;
    }

    @Override
    public void initView() {
        mDataBinding.ivGifMakeBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivGifMakeSave.setOnClickListener(this);
        mDataBinding.tvInterval1.setOnClickListener(this);
        mDataBinding.tvInterval2.setOnClickListener(this);
        mDataBinding.tvInterval3.setOnClickListener(this);
        mHandler = new Handler();
        // Starts the label at zero elapsed time over the total length read from the file.
        mDataBinding.tvDuration.setText("00:00/" + IdGenerator.formatTime(MediaUtil.getDuration(
                sVideoPath), getString(R.string.duration_style)));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms puts a frame on screen before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the label shows full length over full length and the
                // player rewinds to 1 ms. Stopping the updater keeps it from rewriting the label
                // while playback is stopped.
                mDataBinding.tvDuration.setText(IdGenerator.formatTime(MediaUtil.getDuration(
                        sVideoPath), getString(R.string.duration_style)) + "/" + IdGenerator.formatTime(MediaUtil.getDuration(
                        sVideoPath), getString(R.string.duration_style)));
                mDataBinding.ivPlay.setSelected(false);
                mp.seekTo(1);
                stopTime();
            }
        });

        String[] speeds = getResources().getStringArray(R.array.ve_play_speed);
        // Maps the bar's current progress to an index into speeds. For example, progress 50 of max
        // 100 with 5 ticks gives 0.5 × 4 = 2, so speeds[2]. The array needs at least tickCount
        // entries.
        updateSpeed(speeds[(int) (mDataBinding.isbSpeed.getProgress() * 1.0f / mDataBinding.isbSpeed.getMax() * (mDataBinding.isbSpeed.getTickCount() - 1))]);

        mDataBinding.isbSpeed.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // thumbPosition is the tick index, so it indexes speeds directly.
                updateSpeed(speeds[seekParams.thumbPosition]);
            }
        });

        albumAdapter = new AlbumAdapter();
        // Puts the adapter in select mode for the picker dialog; the same adapter backs the grid
        // built in selAlbumDialog.
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);

        // The picker dialog is built once here and reused; its contents come from getAlbumData on
        // each save tap.
        selAlbumDialog();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivGifMakeSave:
                // Reload first so the picker lists current albums with nothing ticked.
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.ivPlay:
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
            case R.id.tvInterval1:
                clearSelection();
                mFrame = 5;
                mDataBinding.tvInterval1.setBackgroundColor(Color.parseColor("#FFF486"));
                mDataBinding.tvInterval1.setTextColor(Color.parseColor("#991E1E1E"));
                break;
            case R.id.tvInterval2:
                clearSelection();
                mFrame = 10;
                mDataBinding.tvInterval2.setBackgroundColor(Color.parseColor("#FFF486"));
                mDataBinding.tvInterval2.setTextColor(Color.parseColor("#991E1E1E"));
                break;
            case R.id.tvInterval3:
                clearSelection();
                mFrame = 15;
                mDataBinding.tvInterval3.setBackgroundColor(Color.parseColor("#FFF486"));
                mDataBinding.tvInterval3.setTextColor(Color.parseColor("#991E1E1E"));
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // With no album ticked the tap is ignored and the picker stays open, so save never
                // runs without a target album.
                if (listSel.size() == 0) {
                    return;
                }
                mySelAlbumDialog.dismiss();
                save();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back, playback restarts from 1 ms with the play button in its
        // playing state and the label updater running.
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending updater so it stops reposting once the screen is gone.
        stopTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 is the blank MyAlbumBean that getAlbumData puts first as the new album tile.
        // A fresh add dialog is built on every tap of it.
        if (position == 0) {
            addAlbumDialog();
            myAddAlbumDialog.show();
        } else {
            // Any other tile toggles its selected flag and adds or removes its id in listSel,
            // keeping the two in step.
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
     * Builds a centred, screen-wide dialog whose confirm and cancel buttons route back to
     * onClickCallback; dialogAdd keeps the name field for addAlbum.
     */
    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);

        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);

        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }


    /**
     * Resets all three interval buttons to the plain background; the tapped one is then
     * highlighted by its case in onClickCallback.
     */
    private void clearSelection() {
        mDataBinding.tvInterval1.setBackgroundColor(Color.parseColor("#0A000000"));
        mDataBinding.tvInterval1.setTextColor(Color.parseColor("#991E1E1E"));
        mDataBinding.tvInterval2.setBackgroundColor(Color.parseColor("#0A000000"));
        mDataBinding.tvInterval2.setTextColor(Color.parseColor("#991E1E1E"));
        mDataBinding.tvInterval3.setBackgroundColor(Color.parseColor("#0A000000"));
        mDataBinding.tvInterval3.setTextColor(Color.parseColor("#991E1E1E"));
    }


    /**
     * Puts a blank MyAlbumBean at index 0 as the new album tile, so the adapter's positions are
     * shifted by one from the stored albums.
     */
    private void getAlbumData() {
        List<MyAlbumBean> myAlbumData = AlbumStore.getAlbumList();
        if (myAlbumData == null) {
            myAlbumData = new ArrayList<>();
        }
        myAlbumData.add(0, new MyAlbumBean());
        if (myAlbumData.size() > 0) {
            albumAdapter.setList(myAlbumData);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }

    /**
     * An empty name shows a toast and leaves the dialog open.
     */
    private void addAlbum() {
        String name = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
        } else {
            myAddAlbumDialog.dismiss();
            List<MyAlbumBean> addData = new ArrayList<>();
            // A new album gets a generated id and an empty path list, and starts unselected.
            addData.add(new MyAlbumBean(IdGenerator.newId(), name, "", new ArrayList<String>(), false));
            List<MyAlbumBean> myAlbumData = AlbumStore.getAlbumList();
            // Appends to the stored albums when there are any; otherwise the single new album is
            // saved as the whole list.
            if (myAlbumData != null && myAlbumData.size() > 0) {
                myAlbumData.addAll(addData);
                AlbumStore.saveAlbumList(myAlbumData);
            } else {
                AlbumStore.saveAlbumList(addData);
            }
            // Refreshes the picker, which also clears listSel, so earlier ticks must be made
            // again.
            getAlbumData();
        }
    }

    /**
     * Bottom-anchored, screen-wide picker showing albumAdapter in a three-column grid; confirm and
     * cancel route to onClickCallback.
     */
    private void selAlbumDialog() {
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);
        Window window = mySelAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);

        TextView tvDialogSelAlbumConfirm = inflate.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = inflate.findViewById(R.id.tvDialogSelAlbumCancel);
        StkRecycleView rvAlbumList = inflate.findViewById(R.id.rvAlbumList);
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);

        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reposts itself every 500 ms until stopTime removes it, but changes the label only while the
     * video plays. While paused, it keeps running without updating anything.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvDuration.setText(IdGenerator.formatTime(
                        mDataBinding.videoView.getCurrentPosition(),
                        getString(R.string.duration_style)) + "/" + IdGenerator.formatTime(MediaUtil.getDuration(
                        sVideoPath), getString(R.string.duration_style)));
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };


    /**
     * A string that does not parse leaves mSpeed at its previous value.
     */
    private void updateSpeed(String s) {
        try {
            mSpeed = Float.parseFloat(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Output size comes from the on-screen view, not from the video file.
     */
    private void save() {
        int width = mDataBinding.videoView.getWidth();
        int height = mDataBinding.videoView.getHeight();
        // Halve the output size when the view is larger than 720x720
        if (width * height > 720 * 720) {
            // For example, a 1080 × 1920 view (2,073,600 > 518,400 pixels) gives a 540 × 960 GIF;
            // a 720 × 720 view is kept as is.
            width /= 2;
            height /= 2;
        }
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        VideoCutterProvider.instance.convertToGif(sVideoPath, width, height, mFrame, mSpeed, new VideoCutCallback() {
            @Override
            public void onProgress(int progress) {
                // The same progress dialog is re-shown with each new percentage.
                showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.save_success));
                FileP2pUtil.copyPrivateImgToPublic(mContext, path);
                List<MyAlbumBean> myAlbumData = AlbumStore.getAlbumList();
                if (myAlbumData != null && myAlbumData.size() > 0) {
                    for (MyAlbumBean myAlbumBean : myAlbumData) {
                        for (String s : listSel) {
                            // An id matches at most one entry of listSel, so the inner loop stops
                            // after appending; an album with a null or empty list gets a new
                            // one-item list.
                            if (myAlbumBean.getId().equals(s)) {

                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(path);
                                if (myAlbumBean.getListData() != null && myAlbumBean.getListData().size() > 0) {
                                    myAlbumBean.getListData().addAll(imgPathList);
                                } else {
                                    myAlbumBean.setListData(imgPathList);
                                }
                                break;
                            }
                        }
                    }
                    // The whole album list is written back; when the store is empty, nothing is
                    // written, but HomeActivity still opens.
                    AlbumStore.saveAlbumList(myAlbumData);
                }
                startActivity(HomeActivity.class);
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.ve_covert_gif_fail_tip));
            }
        });
    }
}
