/*
 * Shows the stored video albums in a three-column grid and lets the user add, rename, re-cover and
 * delete them. Every change reads the full list from AlbumStore, edits it in memory, saves the
 * whole list back, and then getData reloads the grid from the store. A tap opens an album, or in
 * edit mode toggles it into the selection in listSel. A long press records albumId and opens a
 * bottom sheet whose actions all work on that one album. Fragment buttons and the buttons inside
 * every dialog call back into onClickCallback, which dispatches on the view id, and isSingle
 * decides whether a delete confirmation removes albumId's album or every selected album.
 */
package flc.ast.fragment;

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

import flc.ast.activity.VideoAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.dialog.ChangeCoverDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    /**
     * Adapter behind the grid; its editMode flag is set together with isEdit everywhere edit mode
     * is entered or left.
     */
    private AlbumAdapter albumAdapter;
    /**
     * In-memory copy of the stored albums that backs the adapter; getData clears and refills it,
     * and select all walks it.
     */
    private List<MyAlbumBean> listShow = new ArrayList<>();
    /**
     * The add, delete and rename dialogs are rebuilt each time they open, while the manage sheet
     * is built once in initView and reused.
     */
    private Dialog myAddAlbumDialog;
    private Dialog myDeleteAlbumDialog;
    private Dialog myRenameAlbumDialog;
    private Dialog myManageAlbumDialog;
    /**
     * Created on first use and then kept; its listener is replaced on every open.
     */
    private ChangeCoverDialog myChangeCoverDialog;
    /**
     * Name field of the most recently built add dialog, read by addAlbum; it is repointed each
     * time addAlbumDialog runs.
     */
    private EditText dialogAdd;
    /**
     * Name field of the most recently built rename dialog, prefilled with the album's current name
     * and read by rename.
     */
    private TextView dialogRename;
    /**
     * Id of the album last long-pressed; change cover, rename and single delete each look this id
     * up in the store.
     */
    private String albumId = "";
    /**
     * True for a delete started from the manage sheet, false for the toolbar delete of the
     * selected albums; it must be set before deleteAlbumDialog runs, and the confirm button reads
     * it again.
     */
    private boolean isSingle;
    /**
     * Ids of the albums ticked in edit mode, kept in step with each bean's selected flag by item
     * taps and select all.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * When false a tap opens the album; when true a tap toggles its selection.
     */
    private boolean isEdit = false;

    /**
     * Leaves edit mode: item taps open albums again, the grid is reloaded and the toolbar switches
     * back to manage and add.
     */
    private void cancelEdit() {
        isEdit = false;
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
        getData();
        mDataBinding.ivAlbumManage.setVisibility(View.VISIBLE);
        mDataBinding.ivAlbumAdd.setVisibility(View.VISIBLE);
        mDataBinding.tvAlbumManageAllSel.setVisibility(View.GONE);
        mDataBinding.tvAlbumManageCancel.setVisibility(View.GONE);
        mDataBinding.ivAlbumDelete.setVisibility(View.GONE);
        // Cleared here as well because getData only clears listSel when the store holds albums.
        listSel.clear();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.ivAlbumAdd.setOnClickListener(this);
        mDataBinding.tvAlbumAdd.setOnClickListener(this);
        mDataBinding.ivAlbumManage.setOnClickListener(this);
        mDataBinding.tvAlbumManageAllSel.setOnClickListener(this);
        mDataBinding.tvAlbumManageCancel.setOnClickListener(this);
        mDataBinding.ivAlbumDelete.setOnClickListener(this);

        // Three albums per row.
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // albumId is shared by the change cover, rename and single-delete flows, so it has
                // to be set before the manage dialog opens. Returning true consumes the long press,
                // so the album does not open too.
                albumId = albumAdapter.getItem(position).getId();
                myManageAlbumDialog.show();
                return true;
            }
        });
        // Built once here; the long-press listener above shows this same instance on every press,
        // which can only happen after initView returns.
        manageAlbumDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the grid reflects the store after returning from another
        // screen.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // In edit mode a tap flips the album's selected flag and adds or removes its id in
            // listSel; remove takes the Object overload here, dropping the first equal id string.
            if (albumAdapter.getItem(position).isSelected()) {
                albumAdapter.getItem(position).setSelected(false);
                listSel.remove(albumAdapter.getItem(position).getId());
            } else {
                albumAdapter.getItem(position).setSelected(true);
                listSel.add(albumAdapter.getItem(position).getId());
            }
            // Only the tapped cell is redrawn.
            albumAdapter.notifyItemChanged(position);
        } else {
            // The album screen reads which album to show from its static albumId field, so the
            // field is set before startActivity.
            VideoAlbumActivity.albumId = albumAdapter.getItem(position).getId();
            startActivity(VideoAlbumActivity.class);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // A single handler serves the toolbar and the buttons of every dialog, since each dialog
        // registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.ivAlbumAdd:
            case R.id.tvAlbumAdd:
                // A new add dialog is built on each open, so a new name field is used every time.
                addAlbumDialog();
                myAddAlbumDialog.show();
                break;
            case R.id.ivAlbumManage:
                // Entering edit mode hides manage and add and shows select all, cancel and delete.
                isEdit = true;
                albumAdapter.editMode = true;
                albumAdapter.notifyDataSetChanged();
                mDataBinding.ivAlbumManage.setVisibility(View.GONE);
                mDataBinding.ivAlbumAdd.setVisibility(View.GONE);
                mDataBinding.tvAlbumManageAllSel.setVisibility(View.VISIBLE);
                mDataBinding.tvAlbumManageCancel.setVisibility(View.VISIBLE);
                mDataBinding.ivAlbumDelete.setVisibility(View.VISIBLE);
                break;
            case R.id.tvAlbumManageAllSel:
                // Clearing first keeps listSel free of duplicate ids when select all is pressed
                // twice or after some albums were ticked by hand.
                listSel.clear();
                for (MyAlbumBean bean : listShow) {
                    bean.setSelected(true);
                    listSel.add(bean.getId());
                }
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvAlbumManageCancel:
                cancelEdit();
                break;
            case R.id.ivAlbumDelete:
                // Set before deleteAlbumDialog because that method reads it to choose the message.
                isSingle = false;
                deleteAlbumDialog();
                myDeleteAlbumDialog.show();
                break;
            case R.id.ivDialogAddAlbumConfirm:
                addAlbum();
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.ivDialogDeleteAlbumConfirm:
                // Both branches close the dialog; deleteList also leaves edit mode through
                // cancelEdit.
                if (isSingle) {
                    delete();
                    myDeleteAlbumDialog.dismiss();
                } else {
                    deleteList();
                    myDeleteAlbumDialog.dismiss();
                }
                break;
            case R.id.ivDialogDeleteAlbumCancel:
                myDeleteAlbumDialog.dismiss();
                break;
            case R.id.ivDialogRenameAlbumConfirm:
                rename();
                break;
            case R.id.ivDialogRenameAlbumCancel:
                myRenameAlbumDialog.dismiss();
                break;
            // Each manage-sheet action closes the sheet before opening its follow-up dialog.
            case R.id.tvDialogManageChangeCover:
                myManageAlbumDialog.dismiss();
                changeCoverDialog();
                break;
            case R.id.tvDialogManageRename:
                myManageAlbumDialog.dismiss();
                renameAlbumDialog();
                myRenameAlbumDialog.show();
                break;
            case R.id.tvDialogManageDelete:
                myManageAlbumDialog.dismiss();
                isSingle = true;
                deleteAlbumDialog();
                myDeleteAlbumDialog.show();
                break;
            case R.id.tvDialogManageCancel:
                myManageAlbumDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * An empty name shows a toast and leaves the dialog open. Otherwise a new album with a fresh
     * id, the typed name, no cover path and no items is appended after the stored albums, so with
     * two stored albums it becomes the third. If the store returns null or an empty list, a
     * one-element list is saved instead.
     */
    private void addAlbum() {
        String name = dialogAdd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        List<MyAlbumBean> listAlbum = new ArrayList<>();
        listAlbum.add(new MyAlbumBean(IdGenerator.newId(), name, "", new ArrayList<>(), false));
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            list.addAll(listAlbum);
            AlbumStore.saveAlbumList(list);
        } else {
            AlbumStore.saveAlbumList(listAlbum);
        }
        getData();
    }

    private void addAlbumDialog() {
        // Each call makes a new centered, screen-wide dialog and wires its confirm and cancel
        // buttons back to onClickCallback.
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is exactly as wide as the screen.
        p.width = d.widthPixels;
        window.setAttributes(p);
        ImageView dialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogAddAlbumConfirm);
        ImageView dialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        dialogAddAlbumConfirm.setOnClickListener(this);
        dialogAddAlbumCancel.setOnClickListener(this);
    }

    /**
     * Sets the chosen path as the cover of the first album whose id equals albumId and saves the
     * whole list; the grid reload and success toast follow in every case.
     */
    private void changeCover(String path) {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(albumId)) {
                    list.get(i).setCover(path);
                    break;
                }
            }
            AlbumStore.saveAlbumList(list);
        }
        getData();
        ToastUtils.showShort(getString(R.string.change_suc));
    }

    private void changeCoverDialog() {
        if (myChangeCoverDialog == null) {
            myChangeCoverDialog = new ChangeCoverDialog(mContext, true);
        }
        // The listener is set again on each open, so a chosen path goes through changeCover to
        // whichever album albumId names at that moment.
        myChangeCoverDialog.setListener(new ChangeCoverDialog.CoverSelectListener() {
            @Override
            public void onCoverSelected(String path) {
                changeCover(path);
            }
        });
        myChangeCoverDialog.show();
    }

    /**
     * Removes the first album whose id equals albumId; breaking right after remove(i) stops the
     * index loop before it reaches the shifted elements. The toast only shows when the store held
     * albums.
     */
    private void delete() {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(albumId)) {
                    list.remove(i);
                    break;
                }
            }
            AlbumStore.saveAlbumList(list);
            ToastUtils.showShort(getString(R.string.delete_suc));
        }
        getData();
    }

    private void deleteAlbumDialog() {
        // Builds a new centered delete dialog whose message depends on isSingle.
        myDeleteAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_album, null);
        myDeleteAlbumDialog.setContentView(inflate);
        myDeleteAlbumDialog.setCancelable(true);
        Window window = myDeleteAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        ImageView dialogDeleteAlbumConfirm = inflate.findViewById(R.id.ivDialogDeleteAlbumConfirm);
        ImageView dialogDeleteAlbumCancel = inflate.findViewById(R.id.ivDialogDeleteAlbumCancel);
        TextView dialogDeleteAlbumText = inflate.findViewById(R.id.tvDialogDeleteAlbumText);
        dialogDeleteAlbumConfirm.setOnClickListener(this);
        dialogDeleteAlbumCancel.setOnClickListener(this);
        // Message shows the album name and item count, or the total count of the selected albums
        String format;
        if (isSingle) {
            String name = "";
            int size = 0;
            List<MyAlbumBean> list = AlbumStore.getAlbumList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(albumId)) {
                        name = list.get(i).getName();
                        size = list.get(i).getListData().size();
                        break;
                    }
                }
                // Uses the name and item count of albumId's album; if no id matches, the defaults
                // set above are used, with a count of 0.
                format = getString(R.string.delete_text1, name, size);
            } else {
                // With an empty store the method returns before setText, so the dialog keeps the
                // text from its layout.
                return;
            }
        } else {
            int size = 0;
            List<MyAlbumBean> list = AlbumStore.getAlbumList();
            if (list != null && list.size() > 0) {
                for (MyAlbumBean bean : list) {
                    for (String id : listSel) {
                        if (bean.getId().equals(id)) {
                            // Each stored album is counted once, on its first matching id. For
                            // example, selecting albums holding 3 and 5 items gives 8.
                            size += bean.getListData().size();
                            break;
                        }
                    }
                }
                format = getString(R.string.delete_text2, size);
            } else {
                // Same early return as in the single case when the store is empty.
                return;
            }
        }

        dialogDeleteAlbumText.setText(format);
    }

    /**
     * Deletes every stored album whose id appears in listSel, then saves the remaining list.
     */
    private void deleteList() {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (Iterator<MyAlbumBean> iterator = list.iterator(); iterator.hasNext(); ) {
                MyAlbumBean bean = iterator.next();
                for (String id : listSel) {
                    if (bean.getId().equals(id)) {
                        // Iterator.remove is used because removing through the list while
                        // iterating it would throw ConcurrentModificationException.
                        iterator.remove();
                        break;
                    }
                }
            }
            AlbumStore.saveAlbumList(list);
            ToastUtils.showShort(getString(R.string.delete_suc));
        }
        // Leaving edit mode also reloads the grid and clears listSel.
        cancelEdit();
    }

    /**
     * Refills listShow from the store and shows either the grid or the empty-state view.
     */
    private void getData() {
        listShow.clear();
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            albumAdapter.setList(listShow);
            listSel.clear(); // a fresh list shows no album ticked
            mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.llNoData.setVisibility(View.GONE);
        } else {
            // With no albums the adapter keeps its previous list and the grid is only hidden.
            mDataBinding.rvAlbumList.setVisibility(View.GONE);
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void manageAlbumDialog() {
        // Built once: a screen-wide sheet anchored to the bottom, whose four actions all route to
        // onClickCallback.
        myManageAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_manage_album, null);
        myManageAlbumDialog.setContentView(inflate);
        myManageAlbumDialog.setCancelable(true);
        Window window = myManageAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        TextView changeCover = inflate.findViewById(R.id.tvDialogManageChangeCover);
        TextView rename = inflate.findViewById(R.id.tvDialogManageRename);
        TextView delete = inflate.findViewById(R.id.tvDialogManageDelete);
        TextView cancel = inflate.findViewById(R.id.tvDialogManageCancel);
        changeCover.setOnClickListener(this);
        rename.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * An empty name shows a toast and keeps the dialog open; otherwise the first album matching
     * albumId gets the new name and the whole list is saved.
     */
    private void rename() {
        String name = dialogRename.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myRenameAlbumDialog.dismiss();
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(albumId)) {
                    list.get(i).setName(name);
                    break;
                }
            }
            AlbumStore.saveAlbumList(list);
            ToastUtils.showShort(getString(R.string.save_success));
        }
        getData();
    }

    private void renameAlbumDialog() {
        // Each call makes a new centered, screen-wide rename dialog, so albumId must already be
        // set.
        myRenameAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_album, null);
        myRenameAlbumDialog.setContentView(inflate);
        myRenameAlbumDialog.setCancelable(true);
        Window window = myRenameAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        ImageView dialogAddAlbumConfirm = inflate.findViewById(R.id.ivDialogRenameAlbumConfirm);
        ImageView dialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogRenameAlbumCancel);
        dialogRename = inflate.findViewById(R.id.etDialogRenameAlbumText);
        dialogAddAlbumConfirm.setOnClickListener(this);
        dialogAddAlbumCancel.setOnClickListener(this);
        // Prefills the field with the current name of albumId's album; if none matches, the field
        // keeps its layout text.
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(albumId)) {
                    dialogRename.setText(list.get(i).getName());
                    break;
                }
            }
        }
    }

}
