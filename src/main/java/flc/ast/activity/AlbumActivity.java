/*
 * Shows the pictures of one stored album, picked by the static albumId, and lets the user move or
 * remove them. getData reads the album list from AlbumStore, wraps each path of the matching album
 * in an unselected AlbumItemBean and hands them to picAdapter; onResume calls it, so the grid is
 * rebuilt whenever the screen comes back. A long press enters manage mode, where taps collect
 * paths in listSel; move and delete both rewrite the stored list and end in cancelEdit, which
 * leaves manage mode and reloads. The move dialog's albumAdapter lists the stored albums behind an
 * extra entry at position 0 that opens the add-album dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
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
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumPicAdapter;
import flc.ast.bean.AlbumItemBean;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import stark.common.basic.view.container.StkRecycleView;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * True while the grid is in manage mode; only then do taps on pictures change the selection.
     */
    private boolean isManage;

    /**
     * Id of the album to show, compared with MyAlbumBean.getId() in getData, delete and
     * deleteAlbum; being static, it must be set before this screen starts and outlives any one
     * instance.
     */
    public static String albumId = "";
    private AlbumPicAdapter picAdapter;

    private Dialog mySelAlbumDialog;
    private AlbumAdapter albumAdapter;
    /**
     * Adapter position of the album ticked in the move dialog; 0 is the add-album entry, so 0
     * means no target is chosen, and an album at position p sits at index p - 1 of the stored
     * list.
     */
    private int oldPosition;


    /**
     * Rebuilt on each tap of the add-album entry, so dialogAdd always belongs to the newest
     * dialog.
     */
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    /**
     * Items of the shown album, rebuilt by getData; select-all walks this list.
     */
    private List<AlbumItemBean> listShow = new ArrayList<>();
    /**
     * Paths of the pictures ticked in manage mode, in tap order; its size drives the delete count
     * label.
     */
    private List<String> listSel = new ArrayList<>();
    private MyAlbumBean currentBean;

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivAddImage.setOnClickListener(this);
        mDataBinding.tvAddImage.setOnClickListener(this);
        mDataBinding.tvAlbumManageAllSel.setOnClickListener(this);
        mDataBinding.tvAlbumManageCancel.setOnClickListener(this);
        mDataBinding.ivMove.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.rvAlbumPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        picAdapter = new AlbumPicAdapter();
        mDataBinding.rvAlbumPic.setAdapter(picAdapter);
        // Taps on pictures and on albums both reach onItemClickCallback, which tells them apart by
        // adapter.
        picAdapter.setOnItemClickListener(this);
        // Switches grid and toolbar into manage mode: back and add are hidden, select-all, cancel
        // and the move/delete bar are shown; cancelEdit reverses each of these.
        picAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //进入管理模式
                isManage = true;
                picAdapter.selectMode = isManage;
                picAdapter.notifyDataSetChanged();
                mDataBinding.ivBack.setVisibility(View.INVISIBLE);
                mDataBinding.ivAddImage.setVisibility(View.INVISIBLE);
                mDataBinding.tvAlbumManageAllSel.setVisibility(View.VISIBLE);
                mDataBinding.tvAlbumManageCancel.setVisibility(View.VISIBLE);
                mDataBinding.llManage.setVisibility(View.VISIBLE);
                return false;
            }
        });

        albumAdapter = new AlbumAdapter();
        // albumAdapter always runs in select mode; it is empty until getAlbumData fills it when
        // the move dialog opens.
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);
        // Must run after albumAdapter exists, because the dialog's grid is given that adapter
        // once, here.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        // Starts the count label at zero; getData resets it the same way on each reload.
        mDataBinding.tvDeleteNum.setText(getString(R.string.delete_num, 0));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A picture tap flips the bean's flag and adds or removes its path in listSel, then
        // redraws that cell and the count; ticking two pictures and unticking one leaves the label
        // at 1.
        if (adapter == picAdapter) {
            if (isManage) {
                if (picAdapter.getItem(position).isSelected()) {
                    picAdapter.getItem(position).setSelected(false);
                    listSel.remove(picAdapter.getItem(position).getPath());
                } else {
                    picAdapter.getItem(position).setSelected(true);
                    listSel.add(picAdapter.getItem(position).getPath());
                }
                picAdapter.notifyItemChanged(position);
                mDataBinding.tvDeleteNum.setText(getString(R.string.delete_num, listSel.size()));
            }
        } else if (adapter == albumAdapter) {
            // Position 0 is the placeholder inserted by getAlbumData, so it opens a fresh
            // add-album dialog instead of becoming a target.
            if (position == 0) {
                addAlbumDialog();
                myAddAlbumDialog.show();
            } else {
                //选中
                albumAdapter.getItem(oldPosition).setSelected(false);
                oldPosition = position;
                albumAdapter.getItem(position).setSelected(true);
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddImage:
            case R.id.tvAddImage:
                // Sets SelPictureActivity's static type to 0 before opening it; on return,
                // onResume calls getData, which reloads this album from AlbumStore.
                SelPictureActivity.type = 0;
                startActivity(SelPictureActivity.class);
                break;
            case R.id.ivMove:
                // Reloads the albums before showing the dialog, which also resets oldPosition to 0
                // so no target starts ticked.
                getAlbumData();
                mySelAlbumDialog.show();
                break;
            case R.id.tvDialogSelAlbumConfirm:
                // position 0 is the "add album" entry, so a target album must be chosen
                if (listSel.size() == 0 || oldPosition == 0) {
                    return;
                }
                // The selected paths are first removed from the current album and saved, then the
                // list is read again so the append works on the saved state; with albums A and B
                // stored and B tapped at position 2, the paths go to index 1, which is B.
                delete();
                List<MyAlbumBean> dataList = AlbumStore.getAlbumList();
                dataList.get(oldPosition - 1).getListData().addAll(listSel);
                AlbumStore.saveAlbumList(dataList);
                mySelAlbumDialog.dismiss();
                // cancelEdit clears listSel and reloads the grid, so it must come after the paths
                // have been written.
                cancelEdit();
                break;
            case R.id.tvDialogSelAlbumCancel:
                mySelAlbumDialog.dismiss();
                break;

            case R.id.ivDelete:
                deleteAlbum();
                break;

            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.tvAlbumManageAllSel:
                // Clearing first keeps a second select-all from adding each path twice.
                listSel.clear();
                for (AlbumItemBean bean : listShow) {
                    bean.setSelected(true);
                    listSel.add(bean.getPath());
                }
                picAdapter.notifyDataSetChanged();
                mDataBinding.tvDeleteNum.setText(getString(R.string.delete_num, listSel.size()));
                break;
            case R.id.tvAlbumManageCancel:
                cancelEdit();
                break;
        }
    }

    /**
     * An empty name is refused with a toast and the dialog stays open. Otherwise a new album with
     * a generated id, the typed name, an empty string and no pictures is appended to the stored
     * list, or saved as the only album when none exist, and getAlbumData refreshes the move
     * dialog, which resets oldPosition to 0.
     */
    private void addAlbum() {
        String s = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> list = new ArrayList<>();
        list.add(new MyAlbumBean(IdGenerator.newId(), s, "", new ArrayList<>(), false));
        List<MyAlbumBean> dataList = AlbumStore.getAlbumList();
        if (dataList != null && dataList.size() > 0) {
            dataList.addAll(list);
            AlbumStore.saveAlbumList(dataList);
        } else {
            AlbumStore.saveAlbumList(list);
        }
        getAlbumData();
    }

    /**
     * Builds a centered, full-width dialog from dialog_add_album and routes its confirm and cancel
     * to onClickCallback; showing it is left to the caller.
     */
    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);

        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        window.setAttributes(params);

        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);

    }

    /**
     * Removes listSel's paths from the first album whose id equals albumId and saves the whole
     * list; a null or empty store is left untouched. It does not leave manage mode, since the move
     * still needs listSel afterwards.
     */
    private void delete() {
        List<MyAlbumBean> dataList = AlbumStore.getAlbumList();
        if (dataList == null || dataList.size() <= 0) return;
        for (MyAlbumBean bean : dataList) {
            if (bean.getId().equals(albumId)) {
                bean.getListData().removeAll(listSel);
                break;
            }
        }
        AlbumStore.saveAlbumList(dataList);
    }

    /**
     * Removes the selected paths, not the album entry, from the album matching albumId and saves;
     * cancelEdit runs even when the store was empty or nothing was selected.
     */
    private void deleteAlbum() {
        List<MyAlbumBean> dataList = AlbumStore.getAlbumList();
        if (dataList != null && dataList.size() > 0) {
            for (MyAlbumBean bean : dataList) {
                if (bean.getId().equals(albumId)) {
                    bean.getListData().removeAll(listSel);
                    break;
                }
            }
            AlbumStore.saveAlbumList(dataList);
        }
        cancelEdit();
    }

    /**
     * Undoes every view change made by the long-press handler, then reloads the grid from the
     * store so selection flags start false again.
     */
    private void cancelEdit() {
        isManage = false;
        picAdapter.selectMode = isManage;
        picAdapter.notifyDataSetChanged();
        getData();
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.ivAddImage.setVisibility(View.VISIBLE);
        mDataBinding.tvAlbumManageAllSel.setVisibility(View.INVISIBLE);
        mDataBinding.tvAlbumManageCancel.setVisibility(View.INVISIBLE);
        mDataBinding.llManage.setVisibility(View.GONE);
        listSel.clear();
    }

    /**
     * Built once from initView: a bottom-anchored, full-width dialog whose three-column grid shows
     * albumAdapter under the move_to title, with confirm and cancel routed to onClickCallback.
     */
    private void selAlbumDialog() {
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);

        Window window = mySelAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        window.setAttributes(params);

        TextView tvDialogSelAlbumTitle = inflate.findViewById(R.id.tvDialogSelAlbumTitle);
        TextView tvDialogSelAlbumConfirm = inflate.findViewById(R.id.tvDialogSelAlbumConfirm);
        TextView tvDialogSelAlbumCancel = inflate.findViewById(R.id.tvDialogSelAlbumCancel);
        StkRecycleView rvAlbumList = inflate.findViewById(R.id.rvAlbumList);
        rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbumList.setAdapter(albumAdapter);

        tvDialogSelAlbumTitle.setText(getString(R.string.move_to));

        tvDialogSelAlbumConfirm.setOnClickListener(this);
        tvDialogSelAlbumCancel.setOnClickListener(this);
    }

    /**
     * Puts an empty MyAlbumBean at index 0 of the list read from the store to serve as the
     * add-album entry, so adapter positions run one above store indices. When the store is null or
     * empty, the adapter keeps its old contents and oldPosition is not reset.
     */
    private void getAlbumData() {
        List<MyAlbumBean> dataList = AlbumStore.getAlbumList();
        if (dataList != null && dataList.size() > 0) {
            dataList.add(0, new MyAlbumBean());
            albumAdapter.setList(dataList);
            oldPosition = 0; // a fresh list shows no album ticked
        }
    }

    /**
     * Rebuilds listShow from the first stored album whose id equals albumId and takes its name for
     * the title. When no album matches or it holds no pictures, the grid is hidden and the no-data
     * view shown, and picAdapter is not handed the empty list.
     */
    private void getData() {
        listShow.clear();
        listSel.clear(); // fresh items show no tick
        mDataBinding.tvDeleteNum.setText(getString(R.string.delete_num, 0));
        List<MyAlbumBean> dataList = AlbumStore.getAlbumList();
        if (dataList != null && dataList.size() > 0) {
            for (MyAlbumBean bean : dataList) {
                if (bean.getId().equals(albumId)) {
                    currentBean = bean;
                    mDataBinding.tvAlbumName.setText(bean.getName());
                    for (String s : bean.getListData()) {
                        listShow.add(new AlbumItemBean(s, false));
                    }
                    break;
                }
            }
        }

        if (listShow.size() > 0) {
            picAdapter.setList(listShow);
            mDataBinding.rvAlbumPic.setVisibility(View.VISIBLE);
            mDataBinding.llNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbumPic.setVisibility(View.GONE);
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up changes to AlbumStore made while this screen was hidden and
        // drops any selection.
        getData();
    }
}
