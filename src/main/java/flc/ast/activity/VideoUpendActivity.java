/*
 * Drives a screen that plays one video, lets the user swap between the original file and a
 * reversed copy made by EpEditor, and saves whichever is current into one or more albums. The
 * static videoPath is the source; savePath follows whichever version was last loaded, and is what
 * both the player and saveVideo use. A Handler loop refreshes the time label while playback runs,
 * and startTime/stopTime switch that loop on and off. Saving opens a bottom dialog whose grid is
 * filled by getAlbumData; ticked album ids collect in listSel and are written back through
 * AlbumStore.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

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

import d1.IdGenerator;
import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityVideoUpendBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import cutterprovider.VideoCutterProvider;
import cutter.VideoCutCallback;
import cutterimpl.ReverseEditorListener;
import cutterimpl.VideoCutterImpl;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.container.StkRecycleView;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Read by initView and initData, so it must hold the source file path before this screen is
     * set up; reversing never overwrites it, which keeps the "original" choice available.
     */
    public static String videoPath = "";
    /**
     * Starts equal to videoPath and switches to the reversed output after a successful reverse;
     * the player and the save step both read it.
     */
    private String savePath = "";
    private long videoLength = 0;
    private Handler mHandler;
    private float currentSpeed = 1.0f;
    private AlbumAdapter albumAdapter;
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    private Dialog mySelAlbumDialog;
    /**
     * Reposts itself every 500 ms until stopTime removes it, so each startTime call adds one more
     * repeating chain; the label changes only while the view is playing.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoViewUpend.isPlaying()) {
                mDataBinding.tvVideoUpendTime.setText(IdGenerator.formatTime(mDataBinding.videoViewUpend.getCurrentPosition(), getString(R.string.duration_style)) + "/" + IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)));
            }
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Ids of the albums ticked in the selection dialog; saveVideo adds savePath to exactly these
     * albums.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the self-posting time runnable so it stops firing once the screen is gone.
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoUpendBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivVideoUpendPlay.setOnClickListener(this);
        mDataBinding.ivVideoUpendSave.setOnClickListener(this);
        mDataBinding.tvVideoUpend1.setOnClickListener(this);
        mDataBinding.tvVideoUpend2.setOnClickListener(this);
        // startTime and stopTime both go through this Handler, so it has to exist before either
        // runs.
        mHandler = new Handler();
        mDataBinding.tvVideoUpendTime.setText("00:00/" + IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)));
        mDataBinding.videoViewUpend.setVideoPath(videoPath);
        // Seeking to 1 ms shows the first frame instead of an empty view before playback starts.
        mDataBinding.videoViewUpend.seekTo(1);
        mDataBinding.videoViewUpend.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the label shows full duration over full duration, the play button
                // resets, and the time loop stops.
                mDataBinding.tvVideoUpendTime.setText(IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)) + "/" + IdGenerator.formatTime(MediaUtil.getDuration(videoPath), getString(R.string.duration_style)));
                mDataBinding.ivVideoUpendPlay.setSelected(false);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        // The adapter is created before selAlbumDialog, because that method attaches it to the
        // dialog's grid.
        albumAdapter = new AlbumAdapter();
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);
        selAlbumDialog();
    }

    @Override
    public void initData() {
        // Until a reverse succeeds, saving stores the untouched source file.
        savePath = videoPath;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, playback restarts from the beginning and the time loop is
        // started.
        mDataBinding.ivVideoUpendPlay.setSelected(true);
        mDataBinding.videoViewUpend.seekTo(1);
        mDataBinding.videoViewUpend.start();
        startTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 is the empty MyAlbumBean that getAlbumData puts first, used as the "add
        // album" tile, so a tap there opens the name dialog rather than toggling a selection.
        if (position == 0) {
            addAlbumDialog();
            myAddAlbumDialog.show();
        } else {
            // Toggles the tick and keeps listSel in step: the id is added when the item becomes
            // selected and removed when it is cleared.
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

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoUpendSave:
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoViewUpend.isPlaying()) {
                    mDataBinding.ivVideoUpendPlay.setSelected(false);
                    mDataBinding.videoViewUpend.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoUpendPlay.setSelected(true);
                    mDataBinding.videoViewUpend.start();
                    startTime();
                }
                break;
            // Returns to the original file: both speed buttons are reset, this one is highlighted,
            // and playback restarts from the start.
            case R.id.tvVideoUpend1:
                clearSelect();
                mDataBinding.tvVideoUpend1.setBackgroundResource(R.drawable.speed_sel);
                mDataBinding.tvVideoUpend1.setTextColor(Color.parseColor("#1E1E1E"));
                savePath = videoPath;
                mDataBinding.ivVideoUpendPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoViewUpend.setVideoPath(savePath);
                mDataBinding.videoViewUpend.seekTo(1);
                mDataBinding.videoViewUpend.start();
                startTime();
                break;
            // Highlights the reverse button, then starts an EpEditor job; the player switches only
            // when the job reports success.
            case R.id.tvVideoUpend2:
                clearSelect();
                mDataBinding.tvVideoUpend2.setBackgroundResource(R.drawable.speed_sel);
                mDataBinding.tvVideoUpend2.setTextColor(Color.parseColor("#1E1E1E"));
                startUpend();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // Confirming with no album ticked does nothing and leaves the dialog open.
                if (listSel.size() == 0) {
                    return;
                }
                saveVideo();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;
        }
    }

    /**
     * Reverses videoPath, always the original and never a reversed copy, so pressing reverse twice
     * gives the reversed video again rather than the source.
     */
    private void startUpend() {
        VideoCutCallback callback = new VideoCutCallback() {
            @Override
            public void onProgress(int progress) {
                // Called repeatedly as the job advances; each call refreshes the progress dialog
                // text with the current percentage.
                showDialog(getString(R.string.video_upend_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String videoPath) {
                // The parameter shadows the static videoPath: only savePath takes the output path,
                // so the source path stays intact.
                dismissDialog();
                ToastUtils.showShort(getString(R.string.upend_suc));
                savePath = videoPath;
                mDataBinding.ivVideoUpendPlay.setSelected(true);
                mDataBinding.videoViewUpend.setVideoPath(savePath);
                mDataBinding.videoViewUpend.seekTo(1);
                mDataBinding.videoViewUpend.start();
                startTime();
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                // On failure the dialog closes and savePath keeps its previous value, so the
                // player and the save step go on using the old file.
                ToastUtils.showShort(getString(R.string.upend_def));
            }
        };
        // The provider's shared instance is cast to the implementation type because
        // ReverseEditorListener takes a VideoCutterImpl.
        VideoCutterImpl cutterImpl = (VideoCutterImpl) VideoCutterProvider.instance;
        // Reverse the video into a new file in the work folder
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, true, true, new ReverseEditorListener(cutterImpl, callback, outPath, null));
    }

    /**
     * Rejects an empty name with a toast and keeps the dialog open; otherwise appends one album
     * with a new id and no media to the stored list, then reloads the grid.
     */
    private void addAlbum() {
        String name = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> temList = new ArrayList<>();
        temList.add(new MyAlbumBean(IdGenerator.newId(), name, "", new ArrayList<>(), false));
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        // A null or empty stored list is replaced by a list holding only the new album.
        if (list != null && list.size() > 0) {
            list.addAll(temList);
            AlbumStore.saveAlbumList(list);
        } else {
            AlbumStore.saveAlbumList(temList);
        }
        // Reloading also clears listSel, so ticks made before adding an album are lost.
        getAlbumData();
    }

    /**
     * A fresh dialog is built on each tap of the add tile, and dialogAdd is rebound to that
     * dialog's text field.
     */
    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog spans the full screen width.
        p.width = d.widthPixels;
        window.setAttributes(p);
        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    private void startTime() {
        // Posts the runnable right away; it then keeps rescheduling itself every 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes every pending post of the runnable, which ends the loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Puts both speed buttons into the unselected look; the text colour is the same dark grey with
     * an alpha of 0x99, about 60% opacity.
     */
    private void clearSelect() {
        mDataBinding.tvVideoUpend1.setBackgroundResource(R.drawable.speed_bg);
        mDataBinding.tvVideoUpend1.setTextColor(Color.parseColor("#991E1E1E"));
        mDataBinding.tvVideoUpend2.setBackgroundResource(R.drawable.speed_bg);
        mDataBinding.tvVideoUpend2.setTextColor(Color.parseColor("#991E1E1E"));
    }

    private void getAlbumData() {
        // Reads the stored albums fresh, or starts from an empty list when none are stored.
        List<MyAlbumBean> albumBeans = AlbumStore.getAlbumList();
        if (albumBeans == null) {
            albumBeans = new ArrayList<>();
        }
        // The placeholder goes in at index 0, so stored album n sits at adapter position n + 1;
        // onItemClickCallback relies on this.
        albumBeans.add(0, new MyAlbumBean());
        if (albumBeans.size() > 0) {
            albumAdapter.setList(albumBeans);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }

    private void saveVideo() {
        // The save runs 1000 ms after the progress dialog appears, then copies and updates albums
        // in the background.
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {

                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The current file, original or reversed, is first copied to public
                        // storage, and then its path is attached to the albums.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        List<MyAlbumBean> list = AlbumStore.getAlbumList();
                        if (list != null && list.size() > 0) {
                            // Each stored album is compared against every ticked id; for example,
                            // with ticks "a" and "c" over albums a, b and c, only a and c gain the
                            // path.
                            for (MyAlbumBean album : list) {
                                for (String s : listSel) {
                                    if (album.getId().equals(s)) {
                                        ArrayList<String> temList = new ArrayList<>();
                                        temList.add(savePath);
                                        if (album.getListData() != null && album.getListData().size() > 0) {
                                            // The path is appended to an album's existing items,
                                            // or becomes the album's first item when it has none.
                                            album.getListData().addAll(temList);
                                        } else {
                                            album.setListData(temList);
                                        }
                                        // The break stops at the first matching id, so each album
                                        // gets the path at most once per save.
                                        break;
                                    }
                                }
                            }
                            // The whole list is written back only when stored albums exist; with
                            // none, nothing is recorded.
                            AlbumStore.saveAlbumList(list);
                        }
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_suc));
                        // After saving the screen goes to HomeActivity.
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Built once from initView: a full-width dialog anchored to the bottom, with a three-column
     * grid that shares albumAdapter, so getAlbumData's setList updates it directly.
     */
    private void selAlbumDialog() {
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);
        Window window = mySelAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        TextView tvDialogSelAlbumConfirm = inflate.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = inflate.findViewById(R.id.tvDialogSelAlbumCancel);
        StkRecycleView rvAlbumList = inflate.findViewById(R.id.rvAlbumList);
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);
        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }
}
