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
import flc.ast.databinding.ActivityAddTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRecycleView;

public class AddTextActivity extends BaseAc<ActivityAddTextBinding> {

    public static String imgPath = "";
    private ColorAdapter colorAdapter;
    private AlbumAdapter albumAdapter;
    private Dialog myAddAlbumDialog;
    private Dialog mySelAlbumDialog;
    private EditText dialogAdd;
    private List<String> listSel = new ArrayList<>();
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        // Pan mode shifts the window rather than resizing it, so the keyboard opened by the text
        // field does not squeeze the image and sticker layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_add_text;
    }

    @Override
    public void initView() {
        // Save and the add-text button are routed through onClickCallback, which dispatches on
        // view id; the same callback also receives the buttons of both dialogs.
        mDataBinding.ivAddTextBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivAddTextSave.setOnClickListener(this);
        mDataBinding.ivPicTextAddShow.setOnClickListener(this);
        // Eight columns lay out the sixteen colours built in initData as two rows.
        mDataBinding.rvPicTextColorList.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvPicTextColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        albumAdapter = new AlbumAdapter();
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);
        // The selection dialog is built once here and binds albumAdapter, so the adapter must be
        // created and given its click listener before this call.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        // With no image path set before launch, nothing is loaded and the colour list stays empty.
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Fit-to-screen with scaling off keeps the image fixed under the text sticker.
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        List<MyColorBean> list = new ArrayList<>();
        // Only the first entry starts selected, matching oldPosition's initial 0 and the black
        // text colour set below.
        list.add(new MyColorBean("#000000", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(list);
        mDataBinding.txtStickerView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicTextAddShow:
                String text = mDataBinding.etPicTextAdd.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // Text reaches the sticker only when this button is tapped, while colour changes
                // apply at once from the colour grid.
                mDataBinding.txtStickerView.setText(text);
                break;
            case R.id.ivAddTextSave:
                // The grid is reloaded from AlbumStore and listSel is cleared each time the dialog
                // opens, so earlier ticks are not carried into a new save.
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // With no album ticked the confirm tap does nothing and the dialog stays open.
                if (listSel.size() == 0) return;
                // The help box is turned off before saveImg so the captured view is drawn without
                // it.
                mDataBinding.txtStickerView.setShowHelpBox(false);
                saveImg();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
        }
    }

    /**
     * Creates an album with a fresh id, the typed name and an empty image list, appends it to the
     * stored list or saves it alone when the store is null or empty, then refreshes the grid; that
     * refresh also clears listSel, dropping ticks made before the album was created.
     */
    private void addAlbum() {
        String data = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(data)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> list = new ArrayList<>();
        list.add(new MyAlbumBean(IdGenerator.newId(), data, "", new ArrayList<>(), false));
        List<MyAlbumBean> storeList = AlbumStore.getAlbumList();
        if (storeList != null && storeList.size() > 0) {
            storeList.addAll(list);
            AlbumStore.saveAlbumList(storeList);
        } else {
            AlbumStore.saveAlbumList(list);
        }
        getAlbumData();
    }

    /**
     * A new dialog is built on every tap of the grid's first item, and dialogAdd is reassigned
     * each time, so addAlbum always reads the field of the latest dialog.
     */
    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window dialogWindow = myAddAlbumDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is set to the full screen width in pixels.
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);
        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    /**
     * Loads the stored albums and puts an empty MyAlbumBean at index 0 as the create entry; this
     * placeholder only goes into the list given to the adapter and is not saved here.
     */
    private void getAlbumData() {
        List<MyAlbumBean> storeList = AlbumStore.getAlbumList();
        if (storeList == null) {
            storeList = new ArrayList<>();
        }
        storeList.add(0, new MyAlbumBean());
        if (storeList.size() > 0) {
            albumAdapter.setList(storeList);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old colour row, marks the tapped one and redraws both rows. Example: starting
        // at 0, tapping index 2 unmarks black, marks "#E12D2D", sets oldPosition to 2 and applies
        // that colour to the sticker text.
        if (adapter == colorAdapter) {
            colorAdapter.getItem(oldPosition).setSelect(false);
            colorAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            colorAdapter.getItem(position).setSelect(true);
            colorAdapter.notifyItemChanged(position);
            mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
        } else if (adapter == albumAdapter) {
            // the first item is the entry for creating a new album
            if (position == 0) {
                addAlbumDialog();
                myAddAlbumDialog.show();
            } else {
                // Each tap toggles the album's selected flag and keeps listSel in step, adding or
                // removing that album's id; positions from 1 up are stored albums because index 0
                // is the placeholder.
                if (albumAdapter.getItem(position).isSelected()) {
                    albumAdapter.getItem(position).setSelected(false);
                    // This is remove(Object), so the id string itself is removed, not an index.
                    listSel.remove(albumAdapter.getItem(position).getId());
                } else {
                    albumAdapter.getItem(position).setSelected(true);
                    listSel.add(albumAdapter.getItem(position).getId());
                }
                albumAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Shows a progress dialog, waits 1000 ms on the main thread so the view can redraw without the
     * help box, then captures rlAddTextSave as a PNG file and adds its path to each ticked album
     * before returning to HomeActivity.
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                        // The whole rlAddTextSave container is drawn to a bitmap, so the image and
                        // sticker are saved together as they appear on screen.
                        File saveFile = BitmapFileUtil.saveBitmap(BitmapFileUtil.viewToBitmap(mDataBinding.rlAddTextSave),
                                Bitmap.CompressFormat.PNG);
                        // The list is read again from AlbumStore rather than taken from the
                        // adapter, so the index-0 placeholder never reaches storage.
                        List<MyAlbumBean> storeList = AlbumStore.getAlbumList();
                        // When the store is empty no album changes, yet the file is still written
                        // and success is reported.
                        if (storeList != null && storeList.size() > 0) {
                            for (MyAlbumBean albumBean : storeList) {
                                for (String id : listSel) {
                                    // Breaking after the first match adds the path at most once
                                    // per album, even if an id were in listSel twice.
                                    if (albumBean.getId().equals(id)) {
                                        List<String> listSelImg = new ArrayList<>();
                                        listSelImg.add(saveFile.getPath());
                                        // An album with a null or empty list gets a new one-item
                                        // list, and otherwise the path is appended to its existing
                                        // list.
                                        if (albumBean.getListData() != null && albumBean.getListData().size() > 0) {
                                            albumBean.getListData().addAll(listSelImg);
                                        } else {
                                            albumBean.setListData(listSelImg);
                                        }
                                        break;
                                    }
                                }
                            }
                            AlbumStore.saveAlbumList(storeList);
                        }
                        // The empty string only signals completion, and accept ignores its value.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Bottom-anchored, full-width dialog showing albumAdapter in three columns; its confirm and
     * cancel taps go to onClickCallback.
     */
    private void selAlbumDialog() {
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);
        Window dialogWindow = mySelAlbumDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);
        TextView tvDialogSelAlbumConfirm = inflate.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = inflate.findViewById(R.id.tvDialogSelAlbumCancel);
        StkRecycleView rvAlbumList = inflate.findViewById(R.id.rvAlbumList);
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);
        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }
}
