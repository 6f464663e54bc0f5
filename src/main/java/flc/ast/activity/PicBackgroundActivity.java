/*
 * Lets the user lay the image at imgPath over a solid colour backdrop, pick that colour from a
 * 16-swatch grid and its opacity from a seek bar, then save the result as a PNG into one or more
 * albums. imgPath must be set before the activity starts, because initData returns early when it
 * is empty. Saving goes from the save button to the album picker dialog, then confirm, then
 * saveImg. saveImg renders the save container to a bitmap in the background, appends the file path
 * to each ticked album in AlbumStore and opens HomeActivity. listSel holds the ids ticked in the
 * picker and is emptied whenever the album list is reloaded.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lerong.xiangce.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import d1.BitmapFileUtil;
import d1.IdGenerator;

import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPicBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRecycleView;

public class PicBackgroundActivity extends BaseAc<ActivityPicBackgroundBinding> {

    /**
     * Static handoff from the launching screen: the caller sets it before starting this activity,
     * and it keeps its last value across launches until it is overwritten.
     */
    public static String imgPath = "";

    /**
     * Index of the currently ticked swatch. It starts at 0 to match the black swatch that initData
     * marks selected, so the first click can untick it.
     */
    private int oldPosition = 0;
    private ColorAdapter colorAdapter;
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    private AlbumAdapter albumAdapter;
    private Dialog mySelAlbumDialog;
    /**
     * Ids of the albums ticked in the picker dialog, in the order they were ticked. saveImg adds
     * the saved file to each album whose id appears here.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pic_background;
    }

    @Override
    public void initView() {
        mDataBinding.ivPicBackgroundBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivPicBackgroundSave.setOnClickListener(this);
        // Eight columns lay the 16 swatches out in two rows.
        mDataBinding.rvPicTextColorList.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvPicTextColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        mDataBinding.sbColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress is divided by 100 to get the alpha, so progress 50 gives 0.5. Only the
                // colour layer fades; the image view does not.
                mDataBinding.rlBackground.setAlpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        albumAdapter = new AlbumAdapter();
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);
        // The picker dialog is built once here and shares albumAdapter, so album clicks reach
        // onItemClickCallback for the life of the activity.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        // With no path, no image is loaded and the swatch grid stays empty.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Zoom is turned off so the image stays at its fit-to-screen layout.
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        List<MyColorBean> colorList = new ArrayList<>();
        // Only the first swatch starts selected, which matches oldPosition 0 and the black
        // backdrop set below.
        colorList.add(new MyColorBean("#000000", true));
        colorList.add(new MyColorBean("#FFFFFF", false));
        colorList.add(new MyColorBean("#E12D2D", false));
        colorList.add(new MyColorBean("#FFA8A8", false));
        colorList.add(new MyColorBean("#FFB652", false));
        colorList.add(new MyColorBean("#FFF62C", false));
        colorList.add(new MyColorBean("#79BA56", false));
        colorList.add(new MyColorBean("#35B9B0", false));
        colorList.add(new MyColorBean("#3F68BC", false));
        colorList.add(new MyColorBean("#9F45F1", false));
        colorList.add(new MyColorBean("#E85C90", false));
        colorList.add(new MyColorBean("#C0C0C0", false));
        colorList.add(new MyColorBean("#CA58C9", false));
        colorList.add(new MyColorBean("#8A72E1", false));
        colorList.add(new MyColorBean("#46D5AF", false));
        colorList.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(colorList);
        // Applies the default black directly, because no click has happened yet to set it.
        mDataBinding.rlBackground.setBackgroundColor(Color.parseColor("#000000"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters send their clicks here, and an identity comparison tells the colour grid
        // from the album picker.
        if (adapter == colorAdapter) {
            //上一个设置成不选中，重新设置背景色
            colorAdapter.getItem(oldPosition).setSelect(false);
            colorAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            //当前点击的设置
            colorAdapter.getItem(position).setSelect(true);
            colorAdapter.notifyItemChanged(position);
            mDataBinding.rlBackground.setBackgroundColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
        } else if (adapter == albumAdapter) {
            // Position 0 is the placeholder that getAlbumData puts at the head of the list, so
            // tapping it opens the add-album dialog instead of toggling a tick.
            if (position == 0) {
                // A new dialog is built on each tap, which replaces both myAddAlbumDialog and
                // dialogAdd.
                addAlbumDialog();
                myAddAlbumDialog.show();
                return;
            }
            if (albumAdapter.getItem(position).isSelected()) {
                albumAdapter.getItem(position).setSelected(false);
                // remove(Object) drops the first matching id, which keeps listSel in step with the
                // ticks shown.
                listSel.remove(albumAdapter.getItem(position).getId());
            } else {
                albumAdapter.getItem(position).setSelected(true);
                listSel.add(albumAdapter.getItem(position).getId());
            }
            albumAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicBackgroundSave:
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // Confirm does nothing until at least one album is ticked, and the dialog stays
                // open.
                if (listSel.size() == 0) {
                    return;
                }
                saveImg();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
        }
    }

    /**
     * 添加相册
     */
    private void addAlbum() {
        // Reads the text field of the most recently built add dialog.
        String name = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> list = new ArrayList<>();
        // A new album gets a fresh id, an empty cover string and an empty path list, and starts
        // unticked.
        list.add(new MyAlbumBean(IdGenerator.newId(), name, "", new ArrayList<String>(), false));
        List<MyAlbumBean> albumBeanList = AlbumStore.getAlbumList();
        // A null or empty stored list is replaced by a list holding only the new album; otherwise
        // the new album is appended at the end.
        if (albumBeanList != null && albumBeanList.size() > 0) {
            albumBeanList.addAll(list);
            AlbumStore.saveAlbumList(albumBeanList);
        } else {
            AlbumStore.saveAlbumList(list);
        }
        // Reloading shows the new album in the picker, but it also clears any ticks made so far.
        getAlbumData();
    }

    /**
     * 添加相册对话框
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
        // Makes the dialog as wide as the screen.
        p.width = d.widthPixels;
        window.setAttributes(p);
        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    /**
     * 获取相册数据
     */
    private void getAlbumData() {
        List<MyAlbumBean> albumBeanList = AlbumStore.getAlbumList();
        if (albumBeanList == null) {
            albumBeanList = new ArrayList<>();
        }
        // Prepends a blank bean that serves as the add-album tile, which onItemClickCallback
        // handles at position 0.
        albumBeanList.add(0, new MyAlbumBean());
        if (albumBeanList.size() > 0) {
            albumAdapter.setList(albumBeanList);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }

    /**
     * 选择相册对话框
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
        // Full screen width together with bottom gravity makes the picker span the foot of the
        // screen.
        p.width = d.widthPixels;
        window.setAttributes(p);
        TextView tvDialogSelAlbumConfirm = inflate.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = inflate.findViewById(R.id.tvDialogSelAlbumCancel);
        StkRecycleView rvAlbumList = inflate.findViewById(R.id.rvAlbumList);
        // The picker shows three albums per row.
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);
        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        // Capture starts one second after the saving dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Renders the rlPicBackgroundSave container into a bitmap, then writes it
                        // out as a PNG file.
                        Bitmap bitmap = BitmapFileUtil.viewToBitmap(mDataBinding.rlPicBackgroundSave);
                        File file = BitmapFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                        List<MyAlbumBean> albumBeanList = AlbumStore.getAlbumList();
                        if (albumBeanList != null && albumBeanList.size() > 0) {
                            // For each stored album, the inner loop searches listSel for the
                            // album's id. On a match it appends the file path and breaks, so an
                            // album gets the path at most once per save, even if its id is listed
                            // twice.
                            for (MyAlbumBean albumBean : albumBeanList) {
                                for (String id : listSel) {
                                    if (albumBean.getId().equals(id)) {
                                        List<String> listPath = new ArrayList<>();
                                        listPath.add(file.getPath());
                                        // A null or empty path list is replaced by a new
                                        // one-element list instead of being appended to.
                                        if (albumBean.getListData() != null && albumBean.getListData().size() > 0) {
                                            albumBean.getListData().addAll(listPath);
                                        } else {
                                            albumBean.setListData(listPath);
                                        }
                                        break;
                                    }
                                }
                            }
                            // The whole list is written back in one save after every album has
                            // been checked.
                            AlbumStore.saveAlbumList(albumBeanList);
                            // Emits only when the stored list is non-empty. With no albums, accept
                            // never runs, so the saving dialog stays up and no navigation happens.
                            emitter.onNext("");
                        }
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }
}
