/*
 * Shows the albums from AlbumStore in a three-column grid, reloading them on every resume and
 * whenever the fragment is shown again while resumed. A tap writes the album's id to
 * AlbumActivity's static albumId and then starts that activity, so the id travels in that field
 * rather than in the intent. A long press opens one reused ChangeCoverDialog. Its listener reads a
 * fresh list from AlbumStore, sets the chosen path as the cover of the album with that id, saves
 * the list and reloads the grid.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lerong.xiangce.R;

import d5.AlbumStore;

import flc.ast.activity.AlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.FragmentPictureBinding;
import flc.ast.dialog.ChangeCoverDialog;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The picture album grid; a tap opens the album, a long press picks its cover from the device's
 * pictures or the camera. Albums are made and managed in VideoFragment.
 */
public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    private AlbumAdapter albumAdapter;
    private ChangeCoverDialog myChangeCoverDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                changeCoverDialog(albumAdapter.getItem(position).getId());
                return false;
            }
        });
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up albums and covers that were saved to AlbumStore while
        // another screen was showing.
        getData();
    }

    /** The albums are made in the video tab: reload when this tab is shown again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check skips changes that arrive while the fragment is not resumed; in that
        // case the next onResume reloads anyway.
        if (!hidden && isResumed()) getData();
    }

    private void getData() {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        // On a null or empty list the adapter keeps its previous items and only the visibilities
        // switch, so the grid is hidden rather than cleared.
        boolean empty = list == null || list.isEmpty();
        if (!empty) albumAdapter.setList(list);
        mDataBinding.rvAlbumList.setVisibility(empty ? View.GONE : View.VISIBLE);
        mDataBinding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void changeCoverDialog(String albumId) {
        // The dialog is built on the first long press and reused for all later ones.
        if (myChangeCoverDialog == null) {
            myChangeCoverDialog = new ChangeCoverDialog(mContext, false);
        }
        // A new listener is set on every press so that it captures this press's albumId, and it
        // replaces the listener from the previous press.
        myChangeCoverDialog.setListener(new ChangeCoverDialog.CoverSelectListener() {
            @Override
            public void onCoverSelected(String path) {
                List<MyAlbumBean> list = AlbumStore.getAlbumList();
                // Matches by id rather than by grid position, and every album with that id gets
                // the path.
                for (MyAlbumBean bean : list) {
                    if (bean.getId().equals(albumId)) bean.setCover(path);
                }
                // Saves before reloading, so getData reads the list that already holds the new
                // cover.
                AlbumStore.saveAlbumList(list);
                getData();
                ToastUtils.showShort(getString(R.string.change_suc));
            }
        });
        myChangeCoverDialog.show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Must be set before startActivity because the id reaches AlbumActivity only through this
        // static field.
        AlbumActivity.albumId = albumAdapter.getItem(position).getId();
        startActivity(AlbumActivity.class);
    }
}
