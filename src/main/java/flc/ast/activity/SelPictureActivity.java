/*
 * Lists device pictures in a four-column grid once the media permission is granted, querying them
 * on a background thread. The static type, set by the caller before start, picks the mode. In
 * album mode a tap toggles a check mark, and confirm appends the checked paths to the album whose
 * id is AlbumActivity.albumId, then saves every album. In a tool mode a tap passes the picture's
 * path through that tool screen's static imgPath, starts the tool and closes this screen.
 * Protected hooks let a subclass list other media, use another adapter or target another album.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lerong.xiangce.R;
import com.stark.picselect.entity.SelectMediaEntity;

import d5.AlbumStore;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivitySelMediaBinding;

import h4.MediaQuery;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picks device pictures: with type 0 the ticked ones join the album {@link AlbumActivity#albumId};
 * with a tool type the tapped one opens that tool.
 */
public class SelPictureActivity extends BaseAc<ActivitySelMediaBinding> {

    /**
     * Values for type: 0 is album mode and 1 to 4 each name a picture tool opened by openTool.
     */
    public static final int TYPE_ALBUM = 0;
    public static final int TYPE_ADD_TEXT = 1;
    public static final int TYPE_ADD_STICKER = 2;
    public static final int TYPE_DOODLE = 3;
    public static final int TYPE_BACKGROUND = 4;

    /** Set by the caller before this screen starts. */
    public static int type;
    protected BaseQuickAdapter<SelectMediaEntity, ?> mediaAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_media;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvConfirm.setOnClickListener(this);
        // Only album mode uses the confirm button; tool modes act on a single tap.
        mDataBinding.tvConfirm.setVisibility(getType() == TYPE_ALBUM ? View.VISIBLE : View.GONE);
        mDataBinding.rvMedia.setLayoutManager(new GridLayoutManager(mContext, 4));
        mediaAdapter = createAdapter();
        mediaAdapter.setOnItemClickListener(this);
        mDataBinding.rvMedia.setAdapter(mediaAdapter);
    }

    @Override
    public void initData() {
        // A media type of 1 shows the picture permission text, and any other type shows the video
        // text. Only the granted case is handled, so nothing loads when permission is refused.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(getMediaType() == 1 ? R.string.get_picture_permission : R.string.get_video_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        loadMedia();
                    }
                }).request();
    }

    private void loadMedia() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // MediaQuery.queryMedia runs off the main thread here, and its list arrives in
                // accept below.
                emitter.onNext(MediaQuery.queryMedia(mContext, getMediaType()));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mediaAdapter.setList(list);
                // An empty result shows the no-data view; a non-empty one hides it again.
                mDataBinding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = mediaAdapter.getItem(position);
        if (getType() == TYPE_ALBUM) {
            // Only the flag on the entity changes and only that row is redrawn; nothing is stored
            // until confirm.
            entity.setChecked(!entity.isChecked());
            mediaAdapter.notifyItemChanged(position);
        } else {
            // The tool screen starts before this screen finishes, so going back from the tool
            // skips the picker.
            openTool(entity.getPath());
            finish();
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvConfirm) {
            addCheckedToAlbum(getAlbumId());
            finish();
        }
    }

    private void addCheckedToAlbum(String albumId) {
        List<MyAlbumBean> list = AlbumStore.getAlbumList();
        // With no saved album list, the method returns without saving anything.
        if (list == null) return;
        for (MyAlbumBean bean : list) {
            if (!bean.getId().equals(albumId)) continue;
            for (SelectMediaEntity entity : mediaAdapter.getData()) {
                // Paths are appended as they are, so a picture already in the album is added
                // again. For example, two checked pictures added to an album of 3 paths give 5.
                if (entity.isChecked()) bean.getListData().add(entity.getPath());
            }
        }
        // The whole list is written back, so albums that did not match the id are saved unchanged.
        AlbumStore.saveAlbumList(list);
    }

    protected int getType() {
        return type;
    }

    /** The {@link MediaQuery} type listed here: 1 pictures. */
    protected int getMediaType() {
        return 1;
    }

    protected BaseQuickAdapter<SelectMediaEntity, ?> createAdapter() {
        return new SelPictureAdapter();
    }

    protected String getAlbumId() {
        return AlbumActivity.albumId;
    }

    protected void openTool(String path) {
        // An unknown type starts nothing, yet the caller still finishes this screen.
        switch (type) {
            case TYPE_ADD_TEXT:
                AddTextActivity.imgPath = path;
                startActivity(AddTextActivity.class);
                break;
            case TYPE_ADD_STICKER:
                AddStickerActivity.imgPath = path;
                startActivity(AddStickerActivity.class);
                break;
            case TYPE_DOODLE:
                PicDoodleActivity.imgPath = path;
                startActivity(PicDoodleActivity.class);
                break;
            case TYPE_BACKGROUND:
                PicBackgroundActivity.imgPath = path;
                startActivity(PicBackgroundActivity.class);
                break;
        }
    }
}
