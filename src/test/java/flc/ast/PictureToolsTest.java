/*
 * Runs each picture tool end to end with Robolectric's native graphics, so bitmaps are really
 * drawn and pixel colours can be counted. Before each test, a 60x60 blue PNG is listed as the only
 * device picture through TestSupport.DeviceMedia, and one older album is stored. openTool walks
 * from home through the tool tab and the picture picker into a tool. saveIntoNewAlbums then drives
 * the album picker until a PNG is saved, decodes it, and returns it. The checks count pixels of
 * exact colours: PICTURE for the source image, black and grey for the text before a colour is
 * tapped, and RED for the third swatch.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lerong.xiangce.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import d1.BitmapFileUtil;
import d1.IdGenerator;
import d5.AlbumStore;
import flc.ast.activity.AddStickerActivity;
import flc.ast.activity.AddTextActivity;
import flc.ast.activity.PicBackgroundActivity;
import flc.ast.activity.PicDoodleActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.bean.MyAlbumBean;

/**
 * The picture tools, from the home tool tab through the device picture into each tool, and its
 * save through the album picker into a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    /**
     * Opaque blue that fills the device picture. A pixel of exactly this value in a saved PNG
     * shows the source image there.
     */
    private static final int PICTURE = 0xFF0000FF;
    private static final int RED = 0xFFE12D2D; // the third swatch of every palette

    @Before
    public void devicePicture() throws Exception {
        // PNG is lossless even though quality 100 is ignored for it, so decoding the file gives
        // back exactly PICTURE in every pixel.
        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "device.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // DeviceMedia reads this static array each time it is queried, so the picker lists this
        // one file.
        TestSupport.DeviceMedia.paths = new String[]{file.getPath()};
        Robolectric.setupContentProvider(TestSupport.DeviceMedia.class, MediaStore.AUTHORITY);
        // Both media read permissions are granted, so the picker can query the provider without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // an album made earlier, which the saves below leave alone
        AlbumStore.saveAlbumList(new ArrayList<>(Collections.singletonList(
                new MyAlbumBean(IdGenerator.newId(), "Old", "", new ArrayList<>(), false))));
    }

    /** Home -> tool tab -> the tool's entry -> the device picture -> the tool, its picture shown. */
    private static <T extends Activity> T openTool(int entryId, Class<T> tool, int imageId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabTool).performClick();
        home.findViewById(entryId).performClick();
        // Turns the start request of the entry click into the picker screen. The result is null if
        // the click started some other screen.
        SelPictureActivity sel = TestSupport.next(home, SelPictureActivity.class);
        assertNotNull(sel);
        RecyclerView grid = sel.findViewById(R.id.rvMedia);
        // The grid fills asynchronously, so the looper runs until position 0, the single device
        // picture, has a view holder to click.
        TestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a picture must close the picker and ask for the tool. The tool is then built
        // from that request.
        assertTrue(sel.isFinishing());
        T activity = TestSupport.next(sel, tool);
        assertNotNull(activity);
        ImageView image = activity.findViewById(imageId);
        // The tool loads its image in the background, so this waits until the ImageView holds a
        // drawable.
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        return activity;
    }

    private static void tapItem(RecyclerView list, int position) {
        // The first idle lets the list bind, so the holder at position exists. The second runs
        // whatever the click posted.
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    /**
     * Save: the picker makes two new albums from its first tile (an empty name refused), confirm
     * with none ticked (the old album was, before the reload) does nothing; with both ticked (the
     * old album ticked and unticked) one PNG goes into both, the old album untouched, then home.
     * Returns the PNG.
     */
    private static Bitmap saveIntoNewAlbums(Activity activity, int saveId) throws Exception {
        // The save button opens the album picker as the latest dialog.
        activity.findViewById(saveId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView albums = picker.findViewById(R.id.rvAlbumList);
        tapItem(albums, 1); // the old album ticked; the new albums below reload the picker unticked
        // The empty name comes first so its refusal is checked: the dialog stays open with the
        // please-input toast and is dismissed by hand. Each of the other two names closes the
        // dialog and adds an album.
        for (String name : new String[]{"", "Trip", "Home"}) {
            // Position 0 is the add-album tile. Tapping it opens the name dialog, which is then
            // the latest dialog.
            tapItem(albums, 0);
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.etDialogAddAlbumText)).setText(name);
            add.findViewById(R.id.ivDialogAddAlbumConfirm).performClick();
            if (name.isEmpty()) {
                assertEquals(activity.getString(R.string.please_input_album_name), TestSupport.latestToast());
                assertTrue(add.isShowing());
                add.dismiss();
            } else {
                assertFalse(add.isShowing());
            }
        }
        // Four rows: the add tile, the old album, Trip and Home.
        assertEquals(4, albums.getAdapter().getItemCount());
        // Nothing is ticked now. Confirm must leave the picker open, ask for no screen, and create
        // no "work" directory in the files dir. idleFor moves the clock on by 3 s, so delayed work
        // would have run first.
        picker.findViewById(R.id.tvDialogSelAlbumConfirm).performClick();
        TestSupport.idleFor(3000);
        assertTrue(picker.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(new File(activity.getFilesDir(), "work").exists());
        tapItem(albums, 1); // ticked and unticked again
        tapItem(albums, 1);
        // Positions 2 and 3 are Trip and Home, the two albums just added.
        tapItem(albums, 2);
        tapItem(albums, 3);
        picker.findViewById(R.id.tvDialogSelAlbumConfirm).performClick();
        // The save finishes in the background. After the clock moves on, the looper keeps running
        // until the tool asks for the next screen.
        TestSupport.idleFor(1000);
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(activity.getString(R.string.save_success), TestSupport.latestToast());
        assertNotNull(TestSupport.next(activity, HomeActivity.class));

        // Stored order matches the picker rows after the tile: old, Trip, Home. The old album
        // stays empty, and both new albums hold the same single path.
        List<MyAlbumBean> stored = AlbumStore.getAlbumList();
        assertEquals(3, stored.size());
        assertTrue(stored.get(0).getListData().isEmpty());
        assertEquals("Trip", stored.get(1).getName());
        assertEquals(1, stored.get(1).getListData().size());
        assertEquals(stored.get(1).getListData(), stored.get(2).getListData());
        String path = stored.get(1).getListData().get(0);
        assertTrue(path.endsWith(".png"));
        // Decoding proves the file is a readable image. The returned bitmap is what each test
        // counts colours in.
        try (FileInputStream in = new FileInputStream(path)) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            assertNotNull(saved);
            return saved;
        }
    }

    private static int count(Bitmap bitmap, int color) {
        // Counts pixels exactly equal to color, with one getPixel call for each of width times
        // height pixels. Blended edge pixels are therefore not counted.
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) if (bitmap.getPixel(x, y) == color) n++;
        }
        return n;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. obtain takes the event from a
        // pool, so it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Sends ten evenly spaced moves between the end points, so the view gets a path rather
        // than one jump. For 40 to 250, each step moves x by 21 px.
        for (int i = 1; i <= 10; i++) touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void addTextSavesPictureWithTypedTextInTheTappedColour() throws Exception {
        AddTextActivity activity = openTool(R.id.ivAddText, AddTextActivity.class, R.id.imageViewTouch);
        activity.findViewById(R.id.ivPicTextAddShow).performClick();
        // Show with an empty field only toasts the please-input message.
        assertEquals(activity.getString(R.string.please_input_text), TestSupport.latestToast());
        ((EditText) activity.findViewById(R.id.etPicTextAdd)).setText("WWW");
        activity.findViewById(R.id.ivPicTextAddShow).performClick();
        // viewToBitmap renders the save area as it is displayed, which includes the editing help
        // box.
        Bitmap shown = BitmapFileUtil.viewToBitmap(activity.findViewById(R.id.rlAddTextSave));
        // The text is black before any colour is tapped. More than 20 black pixels shows the
        // letters were drawn.
        assertTrue(count(shown, Color.BLACK) > 20);
        assertTrue(count(shown, Color.GRAY) > 0); // the text's help box, while editing
        // The third swatch turns the text RED. The saved picture must then have no black and no
        // grey box left.
        tapItem(activity.findViewById(R.id.rvPicTextColorList), 2);
        Bitmap saved = saveIntoNewAlbums(activity, R.id.ivAddTextSave);
        assertEquals(0, count(saved, Color.BLACK));
        assertEquals(0, count(saved, Color.GRAY)); // no help box in the saved picture
        assertTrue(count(saved, RED) > 20);
        assertTrue(count(saved, PICTURE) > 50000);
    }

    @Test
    public void eachStickerTapAddsThatSticker() throws Exception {
        AddStickerActivity activity = openTool(R.id.ivAddSticker, AddStickerActivity.class, R.id.imageViewTouch);
        View stickers = activity.findViewById(R.id.ivStickerView);
        RecyclerView strip = activity.findViewById(R.id.rvStickerList);
        // Adds the first sticker. The stroke below starts at the centre of the sticker view to
        // move it left, to x 60.
        tapItem(strip, 0);
        // drag the first one aside, so the second does not cover it
        stroke(stickers, stickers.getWidth() / 2f, stickers.getHeight() / 2f, 60, stickers.getHeight() / 2f);
        // Adds the second sticker, which is drawn after the first one.
        tapItem(strip, 1);
        Bitmap saved = saveIntoNewAlbums(activity, R.id.ivAddStickerSave);
        Bitmap one = BitmapFactory.decodeResource(activity.getResources(), R.drawable.tz_1);
        Bitmap two = BitmapFactory.decodeResource(activity.getResources(), R.drawable.tz_2);
        // Pixel (48, 48) of each sticker drawable is its sample colour. The first sticker only
        // needs 90% of its pixels of that colour in the output, since the second one may cover
        // part of it. The second must show exactly as many pixels of its colour as its drawable
        // has.
        int colourOne = one.getPixel(48, 48), colourTwo = two.getPixel(48, 48);
        assertTrue(count(saved, colourOne) > count(one, colourOne) * 9 / 10);
        assertEquals(count(two, colourTwo), count(saved, colourTwo));
        assertTrue(count(saved, PICTURE) > 30000);
    }

    @Test
    public void doodleDrawsInColourAndBrushSizeAndErasesWithEraserSize() throws Exception {
        PicDoodleActivity activity = openTool(R.id.ivPicDoodle, PicDoodleActivity.class, R.id.imageViewTouch);
        View canvas = activity.findViewById(R.id.myDrawingView);
        // The third swatch makes the brush RED.
        tapItem(activity.findViewById(R.id.rvDoodleColorList), 2);
        ((SeekBar) activity.findViewById(R.id.sbBrush)).setProgress(20); // 45 px
        // A horizontal red stroke along y 120, from x 40 to x 250.
        stroke(canvas, 40, 120, 250, 120);
        // The eraser button swaps the size bars: the eraser bar becomes visible and the brush bar
        // GONE.
        activity.findViewById(R.id.ivDoodleEraser).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sbEraser).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sbBrush).getVisibility());
        ((SeekBar) activity.findViewById(R.id.sbEraser)).setProgress(10); // 25 px
        // A vertical eraser stroke at x 150 that crosses the red line.
        stroke(canvas, 150, 20, 150, 220);
        Bitmap saved = saveIntoNewAlbums(activity, R.id.ivPicDoodleSave);
        // thick counts red pixels down column 80, which the stroke crosses away from the eraser,
        // so it measures brush width: 45 ± 2. gap counts non-red pixels along y 120 from x 100 to
        // x 199, where only the eraser cut lies, so it measures eraser width: 25 ± 2.
        int thick = 0, gap = 0;
        for (int y = 0; y < saved.getHeight(); y++) if (saved.getPixel(80, y) == RED) thick++;
        for (int x = 100; x < 200; x++) if (saved.getPixel(x, 120) != RED) gap++;
        assertEquals(45, thick, 2);
        assertEquals(25, gap, 2);
        assertEquals(PICTURE, saved.getPixel(150, 120)); // the picture under the rubbed-out stroke

        // opened again without its picture (the app was restarted on this screen): the tools work
        PicDoodleActivity.imgPath = null;
        PicDoodleActivity bare = Robolectric.buildActivity(PicDoodleActivity.class).setup().get();
        bare.findViewById(R.id.ivDoodleEraser).performClick();
        bare.findViewById(R.id.ivDoodleBrush).performClick();
        assertEquals(View.VISIBLE, bare.findViewById(R.id.sbBrush).getVisibility());
    }

    @Test
    public void backgroundTakesTheTappedColourAndTheSlidersAlpha() throws Exception {
        PicBackgroundActivity activity = openTool(R.id.ivPicBackground, PicBackgroundActivity.class, R.id.imageViewTouch);
        // The third swatch gives RED. The test expects slider progress 50 to produce alpha near
        // 0x80, about half of 0xFF.
        tapItem(activity.findViewById(R.id.rvPicTextColorList), 2);
        ((SeekBar) activity.findViewById(R.id.sbColor)).setProgress(50);
        Bitmap saved = saveIntoNewAlbums(activity, R.id.ivPicBackgroundSave);
        // Pixel (5, half height) lies in the background beside the picture. Its alpha must be 0x80
        // within 2 and its colour channels RED within 3, while the centre stays exactly PICTURE.
        int edge = saved.getPixel(5, saved.getHeight() / 2); // beside the picture
        assertEquals(0x80, Color.alpha(edge), 2);
        assertEquals(Color.red(RED), Color.red(edge), 3);
        assertEquals(Color.green(RED), Color.green(edge), 3);
        assertEquals(Color.blue(RED), Color.blue(edge), 3);
        assertEquals(PICTURE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
