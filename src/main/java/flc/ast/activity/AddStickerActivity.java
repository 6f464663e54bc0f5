/*
 * A screen that shows the photo at imgPath, lets the user add stickers from a fixed row of ten
 * drawables, and saves the result into one or more albums. Pressing save refreshes the album grid
 * and opens a bottom dialog. The grid's first cell opens a second dialog that appends a new named
 * album to AlbumStore, and each other cell toggles its album's id in listSel. Confirming with at
 * least one album ticked renders rlStickerSave to a PNG file, appends that file's path to each
 * ticked album, writes the album list back and returns to HomeActivity. Selection state lives both
 * in albumAdapter's items and in listSel, and the click callback keeps the two in step.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyStickerBean;
import flc.ast.databinding.ActivityAddStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRecycleView;

public class AddStickerActivity extends BaseAc<ActivityAddStickerBinding> {

    /**
     * Path of the photo to decorate. It is static, so the caller sets it before starting this
     * screen. When it is empty, initData loads neither the photo nor the stickers.
     */
    public static String imgPath = "";
    private StickerAdapter stickerAdapter;
    /**
     * Index of the sticker marked as selected. Because it starts at 0, the first tap clears item
     * 0's flag, and that item exists once the ten stickers are listed.
     */
    private int oldPosition = 0;
    private AlbumAdapter albumAdapter;
    /**
     * Built anew by addAlbumDialog on each tap of the grid's first cell, so it is null until that
     * first tap.
     */
    private Dialog myAddAlbumDialog;
    /**
     * Name field of the most recently built add-album dialog; addAlbum reads the new album's name
     * from it.
     */
    private EditText dialogAdd;
    private Dialog mySelAlbumDialog;
    /**
     * Ids of the albums ticked in the selection dialog. The saved image is added to the stored
     * albums whose ids appear here.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_add_sticker;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddStickerBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivAddStickerSave.setOnClickListener(this);

        mDataBinding.rvStickerList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvStickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);


        albumAdapter = new AlbumAdapter();
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);

        // Must run after albumAdapter is created, because the selection dialog's grid is given
        // this adapter.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
            // Fits the whole photo on screen and turns off its scaling.
            mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mDataBinding.imageViewTouch.setScaleEnabled(false);

            // Ten stickers, tz_1 to tz_10, each named by the sticker_name string formatted with
            // its number, and none selected at first.
            List<MyStickerBean> mList = new ArrayList<>();
            mList.add(new MyStickerBean(R.drawable.tz_1, getString(R.string.sticker_name, 1), false));
            mList.add(new MyStickerBean(R.drawable.tz_2, getString(R.string.sticker_name, 2), false));
            mList.add(new MyStickerBean(R.drawable.tz_3, getString(R.string.sticker_name, 3), false));
            mList.add(new MyStickerBean(R.drawable.tz_4, getString(R.string.sticker_name, 4), false));
            mList.add(new MyStickerBean(R.drawable.tz_5, getString(R.string.sticker_name, 5), false));
            mList.add(new MyStickerBean(R.drawable.tz_6, getString(R.string.sticker_name, 6), false));
            mList.add(new MyStickerBean(R.drawable.tz_7, getString(R.string.sticker_name, 7), false));
            mList.add(new MyStickerBean(R.drawable.tz_8, getString(R.string.sticker_name, 8), false));
            mList.add(new MyStickerBean(R.drawable.tz_9, getString(R.string.sticker_name, 9), false));
            mList.add(new MyStickerBean(R.drawable.tz_10, getString(R.string.sticker_name, 10), false));
            stickerAdapter.setList(mList);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAddStickerSave:
                // Reloads the albums before showing the dialog, so the grid lists newly added
                // albums and listSel starts empty.
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // With no album ticked, confirm does nothing and the dialog stays open.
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
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving));
        // The capture and the album update start one second after the progress dialog appears.
        // accept then closes that dialog, shows a toast and opens HomeActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Renders the rlStickerSave view to a bitmap and writes it as a PNG file;
                        // that file's path is what the albums store.
                        Bitmap bitmap = BitmapFileUtil.viewToBitmap(mDataBinding.rlStickerSave);
                        File saveFile = BitmapFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);

                        List<MyAlbumBean> listAlbum = AlbumStore.getAlbumList();
                        if (listAlbum != null && listAlbum.size() > 0) {
                            for (int i = 0; i < listAlbum.size(); i++) {
                                MyAlbumBean myAlbumBean = listAlbum.get(i);
                                // Each album whose id is in listSel gets the new path. For
                                // example, with listSel [a, c] and stored albums a, b, c, albums a
                                // and c gain the path and b is untouched. The break stops scanning
                                // listSel once this album has matched.
                                for (String id : listSel) {
                                    if (myAlbumBean.getId().equals(id)) {
                                        List<String> listImgs = new ArrayList<>();
                                        listImgs.add(saveFile.getPath());
                                        // A null or empty image list is replaced by a new list
                                        // holding just this path, so addAll never runs on a null
                                        // list.
                                        if (myAlbumBean.getListData() != null && myAlbumBean.getListData().size() > 0) {
                                            myAlbumBean.getListData().addAll(listImgs);
                                        } else {
                                            myAlbumBean.setListData(listImgs);
                                        }
                                        break;
                                    }
                                }

                            }
                            // The whole list is written back, not only the albums that changed.
                            AlbumStore.saveAlbumList(listAlbum);
                            emitter.onNext("");
                        }
                    }
                });
            }
        }, 1000);
    }

    private void addAlbum() {
        String album = dialogAdd.getText().toString();
        // An empty name shows a toast and leaves the dialog open for another try.
        if (TextUtils.isEmpty(album)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> listAddAlbum = new ArrayList<>();
        // Names aren't checked against existing albums. Each new album gets a fresh id from
        // IdGenerator, so two albums may share a name.
        listAddAlbum.add(new MyAlbumBean(IdGenerator.newId(), album, "", new ArrayList<>(), false));
        List<MyAlbumBean> mList = AlbumStore.getAlbumList();
        // With no stored albums, the new one is saved as the whole list; otherwise it is appended
        // at the end.
        if (mList == null || mList.size() <= 0) {
            AlbumStore.saveAlbumList(listAddAlbum);
        } else {
            mList.addAll(listAddAlbum);
            AlbumStore.saveAlbumList(mList);
        }
        // Refreshing the grid also clears listSel, so any albums the user ticked before adding
        // this one are no longer selected.
        getAlbumData();
    }

    private void addAlbumDialog() {
        // A new dialog and name field are built on every call, replacing the previous
        // myAddAlbumDialog and dialogAdd.
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The dialog is centered and widened to the full display width.
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    private void getAlbumData() {
        // Uses the stored list itself when it has albums, otherwise an empty list. A blank
        // MyAlbumBean is then inserted at index 0 and serves as the grid's add-album cell, so
        // stored album i appears at grid position i + 1.
        List<MyAlbumBean> listAlbum = AlbumStore.getAlbumList();
        List<MyAlbumBean> list = new ArrayList<>();
        if (listAlbum != null && listAlbum.size() > 0) {
            list = listAlbum;
        }
        list.add(0, new MyAlbumBean());
        if (list.size() > 0) {
            albumAdapter.setList(list);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }

    private void selAlbumDialog() {
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);
        Window window = mySelAlbumDialog.getWindow();
        // Anchored at the bottom and widened to the full display width; the grid inside uses three
        // columns and albumAdapter.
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

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == stickerAdapter) {
            // Clears the previous sticker's highlight before marking the tapped one. For example,
            // tapping 3 then 5 unmarks 3, marks 5 and leaves oldPosition at 5.
            stickerAdapter.getItem(oldPosition).setSelect(false);
            stickerAdapter.notifyItemChanged(oldPosition);

            oldPosition = position;
            stickerAdapter.getItem(position).setSelect(true);
            stickerAdapter.notifyItemChanged(position);

            // Each tap adds another copy of the chosen drawable to the sticker view, even when the
            // same sticker is tapped again.
            Bitmap resource = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).getImg());
            mDataBinding.ivStickerView.addSticker(resource);
        } else if (adapter == albumAdapter) {
            // The first entry is the "add album" item
            if (position == 0) {
                addAlbumDialog();
                myAddAlbumDialog.show();
                return;
            }

            // Toggles the album and keeps listSel in step: ticking adds its id, and unticking
            // removes one occurrence of that id.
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
}
