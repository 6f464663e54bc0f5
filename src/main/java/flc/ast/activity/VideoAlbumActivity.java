/*
 * Shows the videos of one album, chosen by the static albumId, as a four-column grid and lets the
 * user select them to delete or move to another album. Album data lives in AlbumStore: each change
 * loads the whole list, edits it and saves it back, and onResume reloads the grid through getData.
 * A long press enters manage mode, where taps keep tile flags and listSel in step. Moving uses a
 * bottom dialog of albums whose first tile is a placeholder that opens a second dialog for
 * creating an album.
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lerong.xiangce.R;

import d1.IdGenerator;

import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumVideoAdapter;
import flc.ast.bean.AlbumItemBean;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityVideoAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.container.StkRecycleView;

public class VideoAlbumActivity extends BaseAc<ActivityVideoAlbumBinding> {
    /**
     * Adapter position of the album ticked as the move target; 0 is the leading placeholder tile
     * and so means no target yet, and getAlbumData resets it to 0 on each reload.
     */
    private int oldPosition;
    /**
     * True while manage mode is on; only then do taps on video tiles toggle their selection.
     */
    private boolean isManage;
    private Dialog mySelAlbumDialog;
    private AlbumVideoAdapter videoAdapter;
    private AlbumAdapter albumAdapter;
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    /**
     * One unselected item per path of the current album, rebuilt by getData and passed to
     * videoAdapter.
     */
    private List<AlbumItemBean> listShow = new ArrayList<>();
    private MyAlbumBean currentBean;
    /**
     * Paths ticked in manage mode; the counter label shows its size, and delete and move act on
     * exactly these paths.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * Id of the album to show; getData and the delete paths match it against each MyAlbumBean id,
     * so an id with no match leaves the grid empty.
     */
    public static String albumId = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivAddVideo.setOnClickListener(this);
        mDataBinding.tvAddVideo.setOnClickListener(this);
        mDataBinding.tvAlbumManageAllSel.setOnClickListener(this);
        mDataBinding.tvAlbumManageCancel.setOnClickListener(this);
        mDataBinding.ivMove.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(mContext, 4));
        videoAdapter = new AlbumVideoAdapter();
        mDataBinding.rvVideoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        // A long press on any tile switches to manage mode: tiles show their selection state, back
        // and add give way to select-all and cancel, and the bottom action bar appears.
        videoAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                isManage = true;
                videoAdapter.selectMode = isManage;
                videoAdapter.notifyDataSetChanged();
                mDataBinding.ivBack.setVisibility(View.INVISIBLE);
                mDataBinding.ivAddVideo.setVisibility(View.INVISIBLE);
                mDataBinding.tvAlbumManageAllSel.setVisibility(View.VISIBLE);
                mDataBinding.tvAlbumManageCancel.setVisibility(View.VISIBLE);
                mDataBinding.llManage.setVisibility(View.VISIBLE);
                return false;
            }
        });

        albumAdapter = new AlbumAdapter();
        // The album picker stays in select mode so each album tile can show a tick.
        albumAdapter.selectMode = true;
        albumAdapter.notifyDataSetChanged();
        albumAdapter.setOnItemClickListener(this);

        // The move-to dialog is built once and shares albumAdapter, so later setList calls in
        // getAlbumData update it in place.
        selAlbumDialog();
    }

    @Override
    public void initData() {
        mDataBinding.tvDeleteNum.setText(getString(R.string.delete_video_num, 0));
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivAddVideo || id == R.id.tvAddVideo) {
            // Type 0 is passed to SelVideoActivity through a static field before it starts;
            // onResume reloads this grid when the screen returns.
            SelVideoActivity.type = 0;
            startActivity(SelVideoActivity.class);
        } else if (id == R.id.ivDelete) {
            deleteAlbum();
        } else if (id == R.id.ivDialogAddAlbumConfirm) {
            addAlbum();
        } else if (id == R.id.ivDialogAddAlbumCancel) {
            myAddAlbumDialog.dismiss();
        } else if (id == R.id.tvAlbumManageAllSel) {
            // Clearing first keeps listSel free of duplicates when select-all follows some ticks
            // made by hand.
            listSel.clear();
            for (AlbumItemBean bean : listShow) {
                bean.setSelected(true);
                listSel.add(bean.getPath());
            }
            videoAdapter.notifyDataSetChanged();
            mDataBinding.tvDeleteNum.setText(getString(R.string.delete_video_num, listSel.size()));
        } else if (id == R.id.ivMove) {
            // The album list is reloaded each time the dialog opens, so albums created meanwhile
            // appear and no target is ticked.
            getAlbumData();
            mySelAlbumDialog.show();
        } else if (id == R.id.tvAlbumManageCancel) {
            cancelEdit();
        } else if (id == R.id.tvDialogSelAlbumConfirm) {
            // position 0 in the album list is the "add album" entry, so no target album is chosen yet
            if (listSel.size() == 0 || oldPosition == 0) return;
            // delete() loads, edits and saves on its own, so the list is read again here to build
            // on the saved removal; the -1 skips the placeholder the picker holds at index 0 but
            // the stored list lacks. Example: ticking the third tile (position 2) appends the
            // paths to stored album 1. If the target is the current album, the paths move to its
            // end.
            delete();
            List<MyAlbumBean> list = AlbumStore.getAlbumList();
            list.get(oldPosition - 1).getListData().addAll(listSel);
            AlbumStore.saveAlbumList(list);
            mySelAlbumDialog.dismiss();
            cancelEdit();
        } else if (id == R.id.tvDialogSelAlbumCancel) {
            mySelAlbumDialog.dismiss();
        }
    }

    /**
     * Leaves manage mode and reloads the grid from AlbumStore, which drops every tick and zeroes
     * the counter, then restores the normal toolbar.
     */
    private void cancelEdit() {
        isManage = false;
        videoAdapter.selectMode = isManage;
        videoAdapter.notifyDataSetChanged();
        getData();
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.ivAddVideo.setVisibility(View.VISIBLE);
        mDataBinding.tvAlbumManageAllSel.setVisibility(View.INVISIBLE);
        mDataBinding.tvAlbumManageCancel.setVisibility(View.INVISIBLE);
        mDataBinding.llManage.setVisibility(View.GONE);
        listSel.clear();
    }

    /**
     * Removes each ticked path from the album whose id is albumId, then leaves manage mode;
     * removeAll drops every copy of a path. With no stored albums it only leaves manage mode.
     */
    private void deleteAlbum() {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list == null || list.size() <= 0) {
            cancelEdit();
            return;
        }
        for (MyAlbumBean bean : list) {
            if (bean.getId().equals(albumId)) {
                bean.getListData().removeAll(listSel);
                break;
            }
        }
        AlbumStore.saveAlbumList(list);
        cancelEdit();
    }

    /**
     * Same removal as deleteAlbum but without leaving manage mode, so the move handler can add the
     * paths to the target before cancelEdit runs.
     */
    private void delete() {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list == null || list.size() <= 0) {
            return;
        }
        for (MyAlbumBean bean : list) {
            if (bean.getId().equals(albumId)) {
                bean.getListData().removeAll(listSel);
                break;
            }
        }
        AlbumStore.saveAlbumList(list);
    }

    /**
     * Rebuilds listShow from the album matching albumId and sets the title to its name; the
     * adapter only gets the list when it has items, otherwise the empty-state view replaces the
     * grid.
     */
    private void getData() {
        listShow.clear();
        listSel.clear(); // fresh items show no tick
        mDataBinding.tvDeleteNum.setText(getString(R.string.delete_video_num, 0));
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (MyAlbumBean bean : list) {
                if (bean.getId().equals(albumId)) {
                    currentBean = bean;
                    mDataBinding.tvTitle.setText(bean.getName());
                    for (String s : bean.getListData()) {
                        listShow.add(new AlbumItemBean(s, false));
                    }
                    break;
                }
            }
        }
        if (listShow.size() > 0) {
            videoAdapter.setList(listShow);
            mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
            mDataBinding.llNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvVideoList.setVisibility(View.GONE);
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the store has no albums, leaving the picker and oldPosition as they were.
     */
    private void getAlbumData() {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            // leading placeholder entry opens the "add album" dialog
            list.add(0, new MyAlbumBean());
            albumAdapter.setList(list);
            oldPosition = 0; // a fresh list shows no album ticked
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == videoAdapter) {
            if (isManage) {
                // Each tap flips the item's flag and keeps listSel in step, then redraws just that
                // tile and the counter; taps outside manage mode do nothing.
                if (videoAdapter.getItem(position).isSelected()) {
                    videoAdapter.getItem(position).setSelected(false);
                    listSel.remove(videoAdapter.getItem(position).getPath());
                } else {
                    videoAdapter.getItem(position).setSelected(true);
                    listSel.add(videoAdapter.getItem(position).getPath());
                }
                videoAdapter.notifyItemChanged(position);
                mDataBinding.tvDeleteNum.setText(getString(R.string.delete_video_num, listSel.size()));
            }
        } else if (adapter == albumAdapter) {
            if (position == 0) {
                // The add-album dialog is built anew on each tap, which also points dialogAdd at
                // its fresh text field.
                addAlbumDialog();
                myAddAlbumDialog.show();
            } else {
                // Unticks the previous target, which is the placeholder while oldPosition is 0,
                // then ticks the new one; a full refresh redraws both tiles.
                albumAdapter.getItem(oldPosition).setSelected(false);
                oldPosition = position;
                albumAdapter.getItem(position).setSelected(true);
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    private void addAlbum() {
        String s = dialogAdd.getText().toString();
        // An empty name shows a toast and keeps the dialog open.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> newList = new ArrayList<>();
        // The new album gets a fresh id from IdGenerator, the entered name and no paths, and is
        // appended to the stored list or saved as the only album when none exist.
        newList.add(new MyAlbumBean(IdGenerator.newId(), s, "", new ArrayList<>(), false));
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            list.addAll(newList);
            AlbumStore.saveAlbumList(list);
        } else {
            AlbumStore.saveAlbumList(newList);
        }
        // Reloading the picker shows the new album but resets oldPosition to 0, so no target
        // counts as chosen until a tile is tapped again.
        getAlbumData();
    }

    private void selAlbumDialog() {
        // Bottom-anchored dialog whose confirm and cancel buttons route through onClickCallback.
        mySelAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_album, null);
        mySelAlbumDialog.setContentView(inflate);
        mySelAlbumDialog.setCancelable(true);
        Window window = mySelAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full screen width.
        params.width = d.widthPixels;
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

    private void addAlbumDialog() {
        // Centered full-width dialog; its confirm and cancel buttons route through
        // onClickCallback, which reads dialogAdd.
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);

        ImageView ivDialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);

        ivDialogAddAlbumConfirm.setOnClickListener(this);
        ivDialogAddAlbumCancel.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Reloads the album on every resume, so the grid reflects changes saved while this screen
        // was hidden.
        super.onResume();
        getData();
    }
}
