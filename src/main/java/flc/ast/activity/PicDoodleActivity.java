/*
 * Lets the user draw with a pen or eraser over the image at imgPath and save the result into one
 * or more albums. initData loads the image and palette, and initPen attaches one shared PenBrush
 * to the doodle view. Brush, eraser and palette clicks only reconfigure that brush. Save reloads
 * the album grid, with a blank add entry at index 0, and opens the album picker. Ticking albums
 * collects their ids in listSel, and confirm renders flPicDoodle to a PNG, appends its path to
 * each ticked album in AlbumStore, then opens HomeActivity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lerong.xiangce.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import d1.BitmapFileUtil;
import d1.IdGenerator;

import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPicDoodleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicDoodleActivity extends BaseAc<ActivityPicDoodleBinding> {

    private ColorAdapter colorAdapter;
    /**
     * Static path read in initData. When it is empty no image is loaded and the palette stays
     * empty, but initPen still runs, so the pen and eraser still work.
     */
    public static String imgPath = "";
    private AlbumAdapter albumAdapter;
    private Dialog myAddAlbumDialog;
    /**
     * Widths are kept per tool so switching tools restores each one's last size. The starting 15
     * equals seekbar progress 5 under the progress * 2 + 5 mapping in initPen.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    /**
     * Index of the palette entry currently marked selected. It starts at 0 to match the black
     * entry, which is created with its select flag set to true.
     */
    private int oldPosition = 0;
    private Dialog mySelAlbumDialog;
    private EditText dialogAdd;
    /**
     * Ids of the albums ticked in the picker. Album clicks add and remove ids, getAlbumData
     * empties the list on every refresh, and saveImg reads it.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pic_doodle;
    }

    @Override
    public void initView() {
        mDataBinding.ivPicDoodleBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivPicDoodleSave.setOnClickListener(this);
        mDataBinding.ivDoodleBrush.setOnClickListener(this);
        mDataBinding.ivDoodleEraser.setOnClickListener(this);
        mDataBinding.rvDoodleColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvDoodleColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        albumAdapter = new AlbumAdapter();
        // The same adapter is later attached to the grid inside the picker dialog, so it is put in
        // select mode before it holds any data.
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);

        // The picker dialog is built once here and reused on every save, unlike the add-album
        // dialog, which is rebuilt on each click of the add entry.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        // The palette is set up only when there is an image to draw on; the pen always, as the
        // tool buttons use it.
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(this).load(imgPath).into(mDataBinding.ivPicDoodleImg);
            mDataBinding.ivPicDoodleImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            mDataBinding.ivPicDoodleImg.setScaleEnabled(false);
            List<MyColorBean> myColorBeanList = new ArrayList<>();
            myColorBeanList.add(new MyColorBean("#000000", true));
            myColorBeanList.add(new MyColorBean("#FFFFFF", false));
            myColorBeanList.add(new MyColorBean("#E12D2D", false));
            myColorBeanList.add(new MyColorBean("#FFA8A8", false));
            myColorBeanList.add(new MyColorBean("#FFB652", false));
            myColorBeanList.add(new MyColorBean("#FFF62C", false));
            myColorBeanList.add(new MyColorBean("#79BA56", false));
            myColorBeanList.add(new MyColorBean("#35B9B0", false));
            myColorBeanList.add(new MyColorBean("#3F68BC", false));
            myColorBeanList.add(new MyColorBean("#9F45F1", false));
            myColorBeanList.add(new MyColorBean("#E85C90", false));
            myColorBeanList.add(new MyColorBean("#C0C0C0", false));
            myColorBeanList.add(new MyColorBean("#CA58C9", false));
            myColorBeanList.add(new MyColorBean("#8A72E1", false));
            myColorBeanList.add(new MyColorBean("#46D5AF", false));
            myColorBeanList.add(new MyColorBean("#5E8C4F", false));
            colorAdapter.setList(myColorBeanList);
        }
        // Runs whether or not an image path was given, because the tool buttons and seekbars
        // depend on penBrush existing.
        initPen();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.ivDoodleBrush:
                // clearSelection resets both icons and hides both seekbars first, so only the
                // chosen tool ends up highlighted with its own seekbar showing.
                clearSelection();
                mDataBinding.ivDoodleBrush.setImageResource(R.drawable.icon_hb);
                mDataBinding.sbDoodleBrush.setVisibility(View.VISIBLE);
                // Brush and eraser share the single PenBrush. Switching tools only flips its
                // eraser flag and reapplies that tool's remembered width.
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                break;
            case R.id.ivDoodleEraser:
                clearSelection();
                mDataBinding.ivDoodleEraser.setImageResource(R.drawable.icon_xp);
                mDataBinding.sbDoodleEraser.setVisibility(View.VISIBLE);
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                break;
            case R.id.ivPicDoodleSave:
                // The reload puts the add entry at index 0 and empties listSel, so every save
                // starts with no album ticked.
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // With nothing ticked the click is ignored and the picker stays open.
                if (listSel.size() == 0) {
                    return;
                }
                saveImg();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == colorAdapter) {
            // Unmarks the previous entry before marking the tapped one. Tapping the same entry
            // again unmarks and re-marks it, so it stays selected. The entry's hex string is
            // parsed into a color int for the pen.
            colorAdapter.getItem(oldPosition).setSelect(false);
            colorAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            colorAdapter.getItem(position).setSelect(true);
            colorAdapter.notifyItemChanged(position);
            penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
        } else if (adapter == albumAdapter) {
            // Index 0 is the blank entry that getAlbumData inserts. Tapping it builds a fresh
            // add-album dialog and shows it.
            if (position == 0) {
                addAlbumDialog();
                myAddAlbumDialog.show();
            } else {
                // Toggles the album's tick and keeps listSel in step by id. Removing by String id
                // drops its first occurrence, and the toggle never adds an id twice.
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

    /**
     * Puts both tools back in their unselected look with no seekbar showing.
     */
    private void clearSelection() {
        mDataBinding.ivDoodleBrush.setImageResource(R.drawable.icon_hb1);
        mDataBinding.ivDoodleEraser.setImageResource(R.drawable.icon_xp1);
        mDataBinding.sbDoodleBrush.setVisibility(View.GONE);
        mDataBinding.sbDoodleEraser.setVisibility(View.GONE);
    }

    private void saveImg() {
        // The progress dialog is shown first, and the capture starts 1000 ms later. RxUtil then
        // runs doBackground and passes its emission to accept.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Renders the whole flPicDoodle container, so the PNG holds whatever that
                        // container currently draws.
                        Bitmap bitmap = BitmapFileUtil.viewToBitmap(mDataBinding.flPicDoodle);
                        File file = BitmapFileUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                        List<MyAlbumBean> albumBeanList = AlbumStore.getAlbumList();
                        if (albumBeanList != null && albumBeanList.size() > 0) {
                            // For each stored album the inner loop looks for its id in listSel. On
                            // a match the PNG path is appended to the album, or becomes its only
                            // entry when its list is null or empty, and break ends the scan for
                            // that album.
                            for (MyAlbumBean albumBean : albumBeanList) {
                                for (String id : listSel) {
                                    if (albumBean.getId().equals(id)) {
                                        List<String> list = new ArrayList<>();
                                        list.add(file.getPath());
                                        if (albumBean.getListData() != null && albumBean.getListData().size() > 0) {
                                            albumBean.getListData().addAll(list);
                                        } else {
                                            albumBean.setListData(list);
                                        }
                                        break;
                                    }
                                }
                            }
                            // The whole list is written back, including unchanged albums. The
                            // emission happens only inside this branch, so accept runs only when
                            // the store held at least one album.
                            AlbumStore.saveAlbumList(albumBeanList);
                            emitter.onNext("");
                        }
                    }

                    @Override
                    public void accept(String filePath) {
                        // Closes the progress dialog, shows a success toast and opens
                        // HomeActivity.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);

    }

    private PenBrush penBrush;

    private void initPen() {
        // The brush starts black at size 15, matching the palette's preselected black entry and
        // the default widths.
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#000000"));
        penBrush.setSize(15);
        mDataBinding.doodleView.setBrush(penBrush);
        mDataBinding.sbDoodleBrush.setMax(50);
        // Progress 5 maps to 5 * 2 + 5 = 15, the starting width, and the range 0..50 maps to
        // widths 5..105. The listener is attached after setProgress, so this initial value does
        // not reach onProgressChanged.
        mDataBinding.sbDoodleBrush.setProgress(5);
        mDataBinding.sbDoodleBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbDoodleEraser.setMax(50);
        mDataBinding.sbDoodleEraser.setProgress(5);
        mDataBinding.sbDoodleEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = progress * 2 + 5;
                // Same mapping as the brush. For example, progress 20 gives 20 * 2 + 5 = 45 and
                // applies it to the shared brush at once.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void addAlbumDialog() {
        // A new dialog and EditText are created on each call. dialogAdd always points at the
        // latest one, and addAlbum reads it.
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(view);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is stretched to the full screen width and centered.
        p.width = d.widthPixels;
        window.setAttributes(p);

        ImageView ivDialogAddAlbumConfirm = view.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = view.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = view.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    private void addAlbum() {
        // An empty name only shows a toast, and the dialog stays open for another try.
        String name = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> myAlbumBeanList = new ArrayList<>();
        // The new album gets a generated id, the typed name, an empty third field, an empty path
        // list and a false flag. It is appended to the stored list, or saved as a one-element list
        // when the store returns null or empty.
        myAlbumBeanList.add(new MyAlbumBean(IdGenerator.newId(), name, "", new ArrayList<>(), false));
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            list.addAll(myAlbumBeanList);
            AlbumStore.saveAlbumList(list);
        } else {
            AlbumStore.saveAlbumList(myAlbumBeanList);
        }

        // The refresh shows the new album in the grid but also empties listSel, so albums ticked
        // before adding must be ticked again.
        getAlbumData();
    }

    private void selAlbumDialog() {
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(view);
        mySelAlbumDialog.setCancelable(true);
        Window window = mySelAlbumDialog.getWindow();
        // The picker sits at the bottom at full screen width and shows albumAdapter in a
        // three-column grid.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        TextView tvDialogSelAlbumConfirm = view.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = view.findViewById(R.id.tvDialogSelAlbumCancel);

        RecyclerView rvAlbumList = view.findViewById(R.id.rvAlbumList);
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);

        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }

    /**
     * Reads the albums from AlbumStore, treats null as an empty list and puts the blank add entry
     * first. Because the list then holds at least that entry, the adapter is always refilled and
     * listSel always cleared.
     */
    private void getAlbumData() {
        List<MyAlbumBean> albumBeanList = AlbumStore.getAlbumList();
        if (albumBeanList == null) {
            albumBeanList = new ArrayList<>();
        }
        // first item is the "add album" entry
        albumBeanList.add(0, new MyAlbumBean());
        if (albumBeanList.size() > 0) {
            albumAdapter.setList(albumBeanList);
            listSel.clear(); // a fresh list shows no album ticked
        }
    }
}
