/*
 * Camera screen that either takes photos (type 0) or records videos (type 1), chosen through the
 * static type before launch. initData requests the permission for the chosen mode, and only the
 * grant callback runs initCameraView to configure the CameraView and its listener. isShoot is set
 * only on the video path and decides what the shutter button does. Photos are decoded no larger
 * than the screen area and saved as PNG, and finished videos are copied to public storage. While
 * recording, mUpdateRecordTimeTask reposts itself every second on mHandler to show the elapsed
 * time, started and stopped by the recording callbacks.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lerong.xiangce.R;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import d1.BitmapFileUtil;
import d1.IdGenerator;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySelCameraBinding;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class SelCameraActivity extends BaseAc<ActivitySelCameraBinding> {

    /**
     * Torch state, flipped by openFlash.
     */
    private boolean isFlash = false;
    /**
     * Becomes true only after the audio permission is granted in video mode. It switches startShot
     * between picture and video handling.
     */
    private boolean isShoot = false;
    private CameraOptions mCameraOptions;
    /**
     * Set before launch: 0 for photos, 1 for video. Any other value makes initData request
     * nothing, so the camera is never configured.
     */
    public static int type;
    private int mRecordTime;
    private Handler mHandler;
    /**
     * Each tick adds one second and passes it to formatTime in milliseconds with the pattern
     * mm:ss, so 75 seconds is passed as 75000. The task reposts itself until stopRecordTime
     * removes it.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime++;
            mDataBinding.tvCameraTime.setText(IdGenerator.formatTime(mRecordTime * 1000L, "mm:ss"));
            mHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_sel_camera;
    }

    @Override
    public void initView() {
        mDataBinding.ivCameraBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivCameraReversal.setOnClickListener(this);
        mDataBinding.ivCameraStart.setOnClickListener(this);
        mDataBinding.ivCameraFlash.setOnClickListener(this);
        // Created on the thread running initView, so the timer task updates views on that thread.
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        // Each mode sets up the timer row and the shutter icon, then asks for its permission. The
        // camera itself is configured only in the grant callback.
        switch (type) {
            case 0:
                mDataBinding.llCameraTime.setVisibility(View.GONE);
                mDataBinding.ivCameraStart.setImageResource(R.drawable.icon_ps);
                getPermission();
                break;
            case 1:
                mDataBinding.llCameraTime.setVisibility(View.VISIBLE);
                mDataBinding.tvCameraTime.setText("00:00");
                // Half-transparent white (alpha 0x80) marks the timer as idle. startShot makes it
                // opaque when recording starts.
                mDataBinding.tvCameraTime.setTextColor(Color.parseColor("#80FFFFFF"));
                mDataBinding.ivCameraStart.setImageResource(R.drawable.icon_lz);
                getRecordPermission();
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCameraFlash:
                openFlash();
                break;
            case R.id.ivCameraReversal:
                reversalLens();
                break;
            case R.id.ivCameraStart:
                startShot();
                break;
        }
    }

    private void reversalLens() {
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void openFlash() {
        if (isFlash) {
            isFlash = false;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.icon_sgd2);
            shotTipText(getString(R.string.flash_close));
            mDataBinding.cameraView.setFlash(Flash.OFF);
        } else {
            isFlash = true;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.icon_sgd1);
            shotTipText(getString(R.string.flash_open));
            // TORCH keeps the light on continuously instead of firing only at capture.
            mDataBinding.cameraView.setFlash(Flash.TORCH);
        }
    }

    private void shotTipText(String text) {
        mDataBinding.tvCameraTip.setText(text);
        mDataBinding.tvCameraTip.setVisibility(View.VISIBLE);
        // The tip hides after 500 ms. Each call posts its own hide on a new Handler, so rapid
        // toggles each schedule one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.tvCameraTip.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void startShot() {
        // In photo mode, taps made while a capture is still running are ignored.
        if (!isShoot) {
            if (mDataBinding.cameraView.isTakingPicture()) {
                return;
            }
            mDataBinding.cameraView.takePicture();
        } else {
            // In video mode the same button stops a running recording or starts a new one into a
            // fresh file. A null path means no recording starts.
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                String videoPath = WorkPathUtil.generateVideoFilePath(null);
                if (videoPath == null) {
                    return;
                } else {
                    mDataBinding.cameraView.takeVideo(new File(videoPath));
                }
                mDataBinding.tvCameraTime.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    private void initCameraView() {
        // Photo-mode defaults. The video path overrides the mode and audio after this call
        // returns.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setAudio(Audio.OFF);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int maxW = DensityUtil.getWith(mContext);
        int maxH = DensityUtil.getHeight(mContext);
        // A picture size must pass both selectors: area no larger than the screen's and width
        // exactly the screen width. On a 1080x2340 screen only sizes 1080 wide with an area up to
        // 2,527,200 qualify.
        SizeSelector pictureStrategy = SizeSelectors.maxArea(maxH * maxW);
        // only sizes as wide as the screen
        SizeSelector snapshotStrategy = SizeSelectors.withFilter(size -> size.getWidth() == maxW);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(pictureStrategy, snapshotStrategy));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions cameraOptions) {
                mCameraOptions = cameraOptions;
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                Size takenSize = result.getSize();
                int width = takenSize.getWidth();
                int height = takenSize.getHeight();
                int maxW = DensityUtil.getWith(mContext);
                int maxH = DensityUtil.getHeight(mContext);
                // Larger captures are decoded at screen dimensions. For example, 3000x4000 =
                // 12,000,000 exceeds 2,527,200, so 1080 x 2340 is requested; otherwise the taken
                // size is used.
                if (width * height > maxW * maxH) {
                    width = maxW;
                    height = maxH;
                }
                result.toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The bitmap is written as PNG, and no message is shown to the user.
                        BitmapFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                    }
                });
            }

            @Override
            public void onVideoRecordingEnd() {
                // Resets the timer text to its idle look and cancels the tick task.
                mDataBinding.tvCameraTime.setText("00:00");
                mDataBinding.tvCameraTime.setTextColor(Color.parseColor("#80FFFFFF"));
                stopRecordTime();
            }

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onVideoRecordingStart() {
                startRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The recording is written to a private path and then copied to public storage.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, result.getFile().getPath());
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_camera_pic_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                initCameraView();
            }
        }).request();
    }

    private void getRecordPermission() {
        StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.get_camera_video_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The order matters: initCameraView sets PICTURE mode with audio off, so VIDEO
                // mode and audio ON must be applied after it.
                isShoot = true;
                initCameraView();
                mDataBinding.cameraView.setMode(Mode.VIDEO);
                mDataBinding.cameraView.setAudio(Audio.ON);
            }
        }).request();
    }

    private void startRecordTime() {
        // Removing any pending tick first keeps two chains from counting at once. The first tick
        // comes after one second, so the display reads 00:01.
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000L);
    }

    private void stopRecordTime() {
        // Only cancels the tick. mRecordTime is reset at the next start, and onVideoRecordingEnd
        // resets the text.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }
}
