package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.SelVideoAdapter;

/**
 * Picks device videos: with type 0 the ticked ones join the album {@link VideoAlbumActivity#albumId};
 * with a tool type the tapped one opens that tool.
 */
public class SelVideoActivity extends SelPictureActivity {

    /**
     * The tools start at 1 because 0 is the album-adding mode.
     */
    public static final int TYPE_GIF = 1;
    public static final int TYPE_UPEND = 2;
    public static final int TYPE_CUT = 3;

    /** Set by the caller before this screen starts. */
    public static int type;

    @Override
    protected int getType() {
        return type;
    }

    @Override
    protected int getMediaType() {
        // The value 2 is handed to the picker as the media kind and must not be changed alone. The
        // class comment says this screen lists device videos.
        return 2;
    }

    @Override
    protected BaseQuickAdapter<SelectMediaEntity, ?> createAdapter() {
        return new SelVideoAdapter();
    }

    @Override
    protected String getAlbumId() {
        return VideoAlbumActivity.albumId;
    }

    /**
     * Any type other than the three tools does nothing here, including 0. Each tool reads its path
     * from a static field, so the field is set before the screen starts.
     */
    @Override
    protected void openTool(String path) {
        switch (type) {
            case TYPE_GIF:
                GifMakeActivity.sVideoPath = path;
                startActivity(GifMakeActivity.class);
                break;
            case TYPE_UPEND:
                VideoUpendActivity.videoPath = path;
                startActivity(VideoUpendActivity.class);
                break;
            case TYPE_CUT:
                VideoCutActivity.videoPath = path;
                startActivity(VideoCutActivity.class);
                break;
        }
    }
}
