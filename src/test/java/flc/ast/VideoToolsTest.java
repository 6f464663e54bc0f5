/*
 * Exercises the GIF, cut and reverse screens against a real clip. setUp has the ffmpeg
 * command-line tool make a 4 s, 160x120, 25 fps test video with sine audio. It registers
 * FakeMediaStore, so the video picker lists that clip and public copies are written into a
 * temporary folder, and it stores three empty albums a, b and c. openTool walks from home to a
 * tool, and saveToAlbumsAB drives the album picker. The outputs are measured with ffprobe and by
 * comparing 16x12 grey frames. Failures are forced by renaming the clip away before a save and
 * back after it.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lerong.xiangce.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d5.AlbumStore;
import flc.ast.activity.GifMakeActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.bean.MyAlbumBean;

/** The video tools (GIF, cut, reverse), from the tool tab through the video picker, with ffmpeg doing the work. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * Each test gets a fresh folder, deleted afterwards, for the clip, the public copies and the
     * renamed-away file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The path the media store lists and the tools read.
     */
    private File source;

    /** The device's media store: lists the test video, takes public copies into files of its own. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * These fields are static because Robolectric creates the provider instance itself. setUp
         * fills them before registering it.
         */
        static File video, publicDir;
        /**
         * Copies are kept in insert order. An inserted URI ends in the copy's 1-based index, which
         * openFile maps back to a file.
         */
        static final List<File> copies = new ArrayList<>();
        /**
         * Records the collection of each insert, checked by assertSaved.
         */
        static final List<Uri> collections = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external video collection returns a row: the clip's path and 4000 ms.
            // addRow needs exactly as many values as the projection has columns, so the projection
            // must be two columns in that order.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[]{video.getPath(), 4000L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            collections.add(uri);
            copies.add(new File(publicDir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // For example, the first insert returns ".../1", and openFile maps segment 1 back to
            // copies.get(0).
            return Uri.withAppendedPath(uri, String.valueOf(copies.size()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Subtracting one undoes the 1-based numbering of insert.
            File file = copies.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        source = new File(tmp.getRoot(), "clip.mp4");
        // The lavfi inputs give a 4 s, 160x120 test pattern at 25 fps, which is 100 frames, plus 4
        // s of sine. -shortest ends the file with the shorter stream. ffmpeg must be on the PATH,
        // and run fails the test unless it exits with 0.
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=25", "-f", "lavfi", "-i",
                "sine=duration=4", "-pix_fmt", "yuv420p", "-shortest", source.getPath());
        // The shadowed MediaMetadataRetriever returns only metadata registered for a path, so the
        // clip's 4000 ms duration is registered here.
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        FakeMediaStore.video = source;
        FakeMediaStore.publicDir = tmp.newFolder("public");
        // Static lists outlive a test, so setUp clears them.
        FakeMediaStore.copies.clear();
        FakeMediaStore.collections.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // Albums a, b and c in that order sit at picker positions 1, 2 and 3, after the add tile
        // at 0. saveToAlbumsAB and assertSaved rely on that order.
        AlbumStore.saveAlbumList(new ArrayList<>(Arrays.asList(album("a"), album("b"), album("c"))));
    }

    private static MyAlbumBean album(String id) {
        // Uses the letter as both id and name, with an empty third argument, no items and false.
        return new MyAlbumBean(id, id, "", new ArrayList<>(), false);
    }

    /** Runs a program to its end and returns what it printed. */
    private static String run(String... cmd) throws Exception {
        // stderr is merged into stdout, so one read drains all output and the process cannot block
        // on a full error pipe. If the exit code is not 0, the output becomes the assertion
        // message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        // trim drops the trailing newline, so ffprobe values compare and parse directly.
        return out.trim();
    }

    private static double seconds(String path) throws Exception {
        // ffprobe prints only the container duration as a bare number of seconds, such as 4.000000
        // for the clip.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    /** The frame a select expression picks (e.g. eq(n\\,0), the first), as 16x12 grey pixels. */
    private static byte[] frame(String path, String select) throws Exception {
        File out = File.createTempFile("frame", ".gray");
        // select keeps the frames matching the expression, and scale shrinks them to 16x12. One
        // frame is written as raw 8-bit grey, 192 bytes with one per pixel. -y overwrites the
        // empty temp file created just before.
        run("ffmpeg", "-y", "-v", "error", "-i", path, "-vf", "select=" + select + ",scale=16:12", "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", out.getPath());
        byte[] pixels = Files.readAllBytes(out.toPath());
        out.delete();
        return pixels;
    }

    private static int diff(byte[] a, byte[] b) {
        int sum = 0;
        // & 0xff reads each byte as 0 to 255 before subtracting. Dividing the sum by the length
        // gives the mean absolute difference per pixel; for example, 192 pixels each off by 2 give
        // 2. The loop runs over a's length, so b must be at least as long.
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        return sum / a.length;
    }

    /** Home -> tool tab -> the tool's icon -> the test video in the picker -> the tool screen. */
    private static <T extends Activity> T openTool(int iconId, Class<T> tool) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabTool).performClick();
        home.findViewById(iconId).performClick();
        SelVideoActivity sel = TestSupport.next(home, SelVideoActivity.class);
        RecyclerView list = sel.findViewById(R.id.rvMedia);
        // The picker fills its list in the background. The wait ends when a child exists, and the
        // first child is the only listed video.
        TestSupport.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The result is null if the picker started a different screen.
        return TestSupport.next(sel, tool);
    }

    /**
     * Taps save, ticks album c in the album picker and cancels, taps save again, ticks albums a and
     * b and confirms; returns the picker.
     */
    private static Dialog saveToAlbumsAB(Activity tool, int saveId) {
        tool.findViewById(saveId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView albums = picker.findViewById(R.id.rvAlbumList);
        // Idle first so the album list is bound and its holders exist.
        TestSupport.idle();
        // Position 3 is album c. Cancel must drop this tick, since assertSaved later needs c to
        // stay empty.
        albums.findViewHolderForAdapterPosition(3).itemView.performClick();
        picker.findViewById(R.id.tvDialogSelAlbumCancel).performClick();
        // The second tap on save must show the same picker again.
        tool.findViewById(saveId).performClick();
        assertTrue(picker.isShowing());
        TestSupport.idle();
        // Positions 1 and 2 are albums a and b.
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        albums.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.tvDialogSelAlbumConfirm).performClick();
        return picker;
    }

    /** The file is in albums a and b (not c) and its public copy in the collection holds the same bytes. */
    private static void assertSaved(String path, Uri collection) throws Exception {
        List<MyAlbumBean> albums = AlbumStore.getAlbumList();
        // Albums a and b each hold exactly the saved path. There must be a single insert, into the
        // given collection, and its copy must match the file byte for byte.
        assertEquals(List.of(path), albums.get(0).getListData());
        assertEquals(List.of(path), albums.get(1).getListData());
        assertTrue(albums.get(2).getListData().isEmpty());
        assertEquals(List.of(collection), FakeMediaStore.collections);
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(FakeMediaStore.copies.get(0).toPath()));
    }

    /** Play/pause pauses the playing video, then starts it again. */
    private static void assertPlayPauseToggles(Activity tool) {
        View play = tool.findViewById(R.id.ivPlay);
        ShadowVideoView video = shadowOf((VideoView) tool.findViewById(R.id.videoView));
        // The first click pauses the playing video and clears the selected state. The second click
        // starts it again and sets it.
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertFalse(play.isSelected());
        play.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(play.isSelected());
    }

    private static void drag(View view, float from, float to) {
        // A drag made of only a down at from and an up at to, both at half the view's height, with
        // no move events between them.
        touch(view, MotionEvent.ACTION_DOWN, from);
        touch(view, MotionEvent.ACTION_UP, to);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void gifMakerMakesAGifOfTheChosenSpeedAndFrameRateIntoTheTickedAlbums() throws Exception {
        GifMakeActivity gif = openTool(R.id.ivGifMake, GifMakeActivity.class);
        VideoView video = gif.findViewById(R.id.videoView);
        ShadowVideoView shadowVideo = shadowOf(video);
        // The tool plays the chosen clip from its path at once. tvDuration shows elapsed and total
        // time as mm:ss, 00:04 for the 4 s clip.
        assertEquals(source.getPath(), shadowVideo.getVideoPath());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
        assertEquals("00:00/00:04", ((TextView) gif.findViewById(R.id.tvDuration)).getText().toString());

        View speed = gif.findViewById(R.id.isb_speed);
        // Pressing and releasing at the full width lands on the last tick.
        drag(speed, speed.getWidth(), speed.getWidth()); // last tick: 2x
        gif.findViewById(R.id.tvInterval1).performClick(); // 5 frames a second

        // the video can't be read: the fail toast, nothing saved
        File away = new File(tmp.getRoot(), "away.mp4");
        // With the clip renamed away, the GIF cannot be made: the fail toast appears and album a
        // stays empty.
        assertTrue(source.renameTo(away));
        saveToAlbumsAB(gif, R.id.ivGifMakeSave);
        TestSupport.idleUntil(() -> "Making the GIF failed".equals(TestSupport.latestToast()));
        assertEquals("Making the GIF failed", TestSupport.latestToast());
        assertTrue(AlbumStore.getAlbumList().get(0).getListData().isEmpty());

        assertTrue(away.renameTo(source));
        saveToAlbumsAB(gif, R.id.ivGifMakeSave);
        HomeActivity[] home = new HomeActivity[1];
        // A one-element array lets the lambda keep the home screen it builds. The looper runs
        // until the tool asks for home.
        TestSupport.idleUntil(() -> (home[0] = TestSupport.next(gif, HomeActivity.class)) != null);
        assertNotNull(home[0]);
        String path = AlbumStore.getAlbumList().get(0).getListData().get(0);
        assertTrue(path.endsWith(".gif"));
        assertSaved(path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The GIF keeps the VideoView's width and height. It has 10 frames: 4 s at 2x speed is 2
        // s, and 2 s at 5 frames a second is 10.
        assertEquals(video.getWidth() + "," + video.getHeight() + ",10", run("ffprobe", "-v", "error", "-count_frames",
                "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", path));
        assertEquals(2.0, seconds(path), 0.1); // 4 s at 2x, 5 frames a second
    }

    @Test
    public void cutPlaysAndPausesAndSavesTheRangeOfTheMovedSlidersIntoTheTickedAlbums() throws Exception {
        VideoCutActivity cut = openTool(R.id.ivVideoCut, VideoCutActivity.class);
        assertPlayPauseToggles(cut);
        View save = cut.findViewById(R.id.ivVideoCutSave);
        Dialog picker = saveToAlbumsAB(cut, R.id.ivVideoCutSave);
        assertEquals("Saving\u2026", TestSupport.latestToast()); // no slider moved yet: refused
        // Save stays enabled after that refusal. The picker from this call stays open and is used
        // again below.
        assertTrue(save.isEnabled());

        // the strip runs between the two 14dp handles; move the sliders to 1 s and 3 s of 4 s
        View track = cut.findViewById(R.id.bottomTrackView);
        // Converts the 14 dp handle width to pixels with the screen density.
        float handle = 14 * track.getResources().getDisplayMetrics().density;
        // left and right are the inner ends of the strip between the handles, and quarter is 1 s
        // of the 4 s clip. Each handle is grabbed at its middle: the left one moves a quarter
        // right to 1 s, and the right one a quarter left to 3 s.
        float left = track.getPaddingLeft() + handle, right = track.getWidth() - track.getPaddingRight() - handle;
        float quarter = (right - left) / 4;
        drag(track, left - handle / 2, left - handle / 2 + quarter);
        drag(track, right + handle / 2, right + handle / 2 - quarter);

        File away = new File(tmp.getRoot(), "away.mp4");
        assertTrue(source.renameTo(away));
        // Confirming the open picker saves with the moved range. Save is disabled while the work
        // runs.
        picker.findViewById(R.id.tvDialogSelAlbumConfirm).performClick();
        assertFalse(save.isEnabled());
        TestSupport.idleUntil(save::isEnabled); // a failure: save can be tapped again, nothing saved
        assertEquals("Saving failed", TestSupport.latestToast());
        assertTrue(AlbumStore.getAlbumList().get(0).getListData().isEmpty());

        assertTrue(away.renameTo(source));
        saveToAlbumsAB(cut, R.id.ivVideoCutSave);
        HomeActivity[] home = new HomeActivity[1];
        TestSupport.idleUntil(() -> (home[0] = TestSupport.next(cut, HomeActivity.class)) != null);
        assertNotNull(home[0]);
        String path = AlbumStore.getAlbumList().get(0).getListData().get(0);
        assertSaved(path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The output lasts 3 s − 1 s = 2 s. Its first frame must match source frame 25, which is 1
        // s at 25 fps, within a mean difference of 3.
        assertEquals(2.0, seconds(path), 0.1);
        assertTrue(diff(frame(path, "eq(n\\,0)"), frame(source.getPath(), "eq(n\\,25)")) < 3); // starts at 1 s
    }

    @Test
    public void reversePlaysAndPausesAndOriginalPlayTheirVersionAndSaveKeepsTheShownOne() throws Exception {
        VideoUpendActivity upend = openTool(R.id.ivVideoUpend, VideoUpendActivity.class);
        assertPlayPauseToggles(upend);
        ShadowVideoView video = shadowOf((VideoView) upend.findViewById(R.id.videoView));
        upend.findViewById(R.id.tvVideoUpend2).performClick();
        // The second option builds a reversed file in the background. The wait ends when the
        // VideoView switches to a different path.
        TestSupport.idleUntil(() -> !source.getPath().equals(video.getVideoPath()));
        String reversed = video.getVideoPath();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        byte[] first = frame(reversed, "eq(n\\,0)");
        // The clip's frames are numbered 0 to 99. The reversed first frame must match frame 99 and
        // differ from frame 0 by more than 5, which rules out an unreversed copy.
        assertTrue(diff(first, frame(source.getPath(), "eq(n\\,99)")) < 3); // the source's last frame
        assertTrue(diff(first, frame(source.getPath(), "eq(n\\,0)")) > 5);
        assertEquals(4.0, seconds(reversed), 0.1);

        upend.findViewById(R.id.tvVideoUpend1).performClick();
        // The first option plays the source path again, from the start state.
        assertEquals(source.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        upend.findViewById(R.id.tvVideoUpend2).performClick();
        TestSupport.idleUntil(() -> !source.getPath().equals(video.getVideoPath()));
        // The path shown when save is tapped is the one that must end up in the albums.
        String shown = video.getVideoPath();
        saveToAlbumsAB(upend, R.id.ivVideoUpendSave);
        // The clock moves on by 1 s first, then the looper runs until the tool asks for home.
        TestSupport.idleFor(1000);
        HomeActivity[] home = new HomeActivity[1];
        TestSupport.idleUntil(() -> (home[0] = TestSupport.next(upend, HomeActivity.class)) != null);
        assertNotNull(home[0]);
        assertEquals("Saved", TestSupport.latestToast());
        assertSaved(shown, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }
}
