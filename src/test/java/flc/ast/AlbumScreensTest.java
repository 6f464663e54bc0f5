/*
 * Drives a picture album and a video album end to end through the real screens. One helper,
 * albumScreen, runs the same script for either tab: it saves two empty albums, opens the first
 * from the home screen, adds two of three device files through the picker, and then ticks, selects
 * all, cancels, moves and deletes. Each step is checked both on screen and in AlbumStore's saved
 * list. A third test checks that the move dialog only moves items when an album is ticked in the
 * dialog that is currently showing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lerong.xiangce.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import d1.IdGenerator;
import d5.AlbumStore;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoAlbumActivity;
import flc.ast.bean.MyAlbumBean;

/**
 * A picture album (picture tab) and a video album (video tab): add from the device, tick, select
 * all, cancel, move the ticked ones (to a new album made in the move dialog), delete them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {

    @Before
    public void setUp() {
        // Runs before every test in this class, so each test begins from the same TestSupport
        // setup.
        TestSupport.freshUtilcodex();
    }

    /**
     * Reads the saved paths of the album at this index in AlbumStore, so the assertions check
     * stored data rather than what the grid shows.
     */
    private static List<String> items(int album) {
        return AlbumStore.getAlbumList().get(album).getListData();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Home -> the tab's first album -> add two of three device files -> manage, move, delete. */
    private static void albumScreen(boolean video, String... names) throws Exception {
        // Creates the named device files and returns their paths in the given order. Indexes 0 and
        // 2 are the ones picked later.
        String[] files = TestSupport.deviceMedia(names);
        // Trips is saved at index 0 and Pets at index 1. The move dialog later lists them after
        // its "new album" entry.
        AlbumStore.saveAlbumList(new ArrayList<>(Arrays.asList(
                new MyAlbumBean(IdGenerator.newId(), "Trips", "", new ArrayList<>(), false),
                new MyAlbumBean(IdGenerator.newId(), "Pets", "", new ArrayList<>(), false))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        if (video) home.findViewById(R.id.tvTabVideo).performClick();
        // The home screen's fragments come in tab order, picture then video, so index 1 is the
        // video tab after the click above.
        View tab = home.getSupportFragmentManager().getFragments().get(video ? 1 : 0).requireView();
        TestSupport.cell(tab.findViewById(R.id.rvAlbumList), 0).performClick();
        Class<? extends Activity> albumClass = video ? VideoAlbumActivity.class : AlbumActivity.class;
        Class<? extends SelPictureActivity> pickerClass = video ? SelVideoActivity.class : SelPictureActivity.class;
        // Keeps the controller rather than only the activity, so the album screen can later be
        // paused and resumed to make it reload.
        ActivityController<? extends Activity> album = TestSupport.nextScreen(home, albumClass);
        Activity screen = album.get();
        int listId = video ? R.id.rvVideoList : R.id.rvPictureList;
        int noDataId = video ? R.id.llVideoNoData : R.id.llPictureNoData;
        String unit = video ? "videos" : "pictures";
        assertEquals("Trips", text(screen, R.id.tvAlbumTitle));
        assertTrue(shown(screen, noDataId));

        screen.findViewById(video ? R.id.ivAddVideo : R.id.ivAddImage).performClick();
        SelPictureActivity picker = TestSupport.next(screen, pickerClass);
        RecyclerView media = picker.findViewById(R.id.rvMedia);
        // The picker fills its list asynchronously, so the test waits until all three device files
        // are listed before ticking.
        TestSupport.idleUntil(() -> media.getAdapter().getItemCount() == 3);
        TestSupport.cell(media, 0).performClick();
        TestSupport.cell(media, 2).performClick();
        picker.findViewById(R.id.tvConfirm).performClick();
        assertTrue(picker.isFinishing());
        // Pausing and resuming the album screen after the picker finishes makes it show the two
        // paths now in the store.
        album.pause().resume();
        RecyclerView grid = screen.findViewById(listId);
        assertFalse(shown(screen, noDataId));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList(files[0], files[2]), items(0));
        // The second video's cell shows its length as minutes and seconds.
        if (video) assertEquals("01:05", ((TextView) TestSupport.cell(grid, 1).findViewById(R.id.tvAlbumVideoItemTime)).getText().toString());

        // manage: tick, select all, cancel
        TestSupport.cell(grid, 0).performLongClick();
        // A long click enters manage mode, which brings up the bottom bar. From then on, a plain
        // click ticks a cell instead of opening it.
        assertTrue(shown(screen, R.id.llManageBottom));
        TestSupport.cell(grid, 0).performClick();
        assertEquals("1 " + unit + " selected", text(screen, R.id.tvDelete));
        screen.findViewById(R.id.tvAlbumManageAllSel).performClick();
        // Select all ticks both cells, so the counter goes from 1 to 2.
        assertEquals("2 " + unit + " selected", text(screen, R.id.tvDelete));
        screen.findViewById(R.id.tvAlbumManageCancel).performClick();
        assertFalse(shown(screen, R.id.llManageBottom));
        // Cancel leaves manage mode and hides every tick mark again.
        assertEquals(View.GONE, TestSupport.cell(grid, 0).findViewById(video ? R.id.ivAlbumVideoItemSel : R.id.ivAlbumPicItemSel).getVisibility());

        // move the first one to a new album made from the move dialog
        TestSupport.cell(grid, 0).performLongClick();
        // Ticks cell 0, which holds files[0], before opening the move dialog.
        TestSupport.cell(grid, 0).performClick();
        screen.findViewById(R.id.ivMove).performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        RecyclerView albums = move.findViewById(R.id.rvAlbumList);
        assertEquals(3, albums.getAdapter().getItemCount()); // "new album", Trips, Pets
        TestSupport.cell(albums, 0).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.etDialogAddAlbumText)).setText("New");
        add.findViewById(R.id.ivDialogAddAlbumConfirm).performClick();
        // The new album is appended after Trips and Pets. It is row 3 in the dialog and index 2 in
        // AlbumStore.
        assertEquals(4, albums.getAdapter().getItemCount());
        TestSupport.cell(albums, 3).performClick();
        move.findViewById(R.id.tvDialogSelAlbumConfirm).performClick();
        // Confirming closes the dialog and moves the ticked path: Trips keeps only files[2], and
        // the new album holds files[0].
        assertFalse(move.isShowing());
        assertEquals(Collections.singletonList(files[2]), items(0));
        assertEquals(Collections.singletonList(files[0]), items(2));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(shown(screen, R.id.llManageBottom));

        // away and back while one is ticked: it shows unticked, and delete takes nothing
        TestSupport.cell(grid, 0).performLongClick();
        TestSupport.cell(grid, 0).performClick();
        // Leaving and coming back clears the tick, so the counter reads 0 and the delete below
        // removes nothing.
        album.pause().resume();
        assertEquals("0 " + unit + " selected", text(screen, R.id.tvDelete));
        screen.findViewById(R.id.ivDelete).performClick();
        assertEquals(Collections.singletonList(files[2]), items(0));

        // delete the ticked one: the album empties, the file stays
        TestSupport.cell(grid, 0).performLongClick();
        TestSupport.cell(grid, 0).performClick();
        // Delete removes the path from the album only. The check on the file below shows the
        // device file is left on disk.
        screen.findViewById(R.id.ivDelete).performClick();
        assertTrue(items(0).isEmpty());
        assertTrue(shown(screen, noDataId));
        assertTrue(new File(files[2]).isFile());
    }

    /**
     * Picture tab, with three PNG names handed to the shared script.
     */
    @Test
    public void pictureAlbumAddsManagesMovesAndDeletes() throws Exception {
        albumScreen(false, "p1.png", "p2.png", "p3.png");
    }

    /**
     * Video tab, with three MP4 names. The script adds the duration check for this case.
     */
    @Test
    public void videoAlbumDoesTheSameAndShowsDurations() throws Exception {
        albumScreen(true, "v1.mp4", "v2.mp4", "v3.mp4");
    }

    @Test
    public void moveTakesOnlyAnAlbumTickedInTheDialogShown() {
        String trips = IdGenerator.newId();
        AlbumStore.saveAlbumList(new ArrayList<>(Arrays.asList(
                new MyAlbumBean(trips, "Trips", "", new ArrayList<>(Arrays.asList("/a.png", "/b.png")), false),
                new MyAlbumBean(IdGenerator.newId(), "Pets", "", new ArrayList<>(), false))));
        // The static album id is set before the screen is built, so the activity opens Trips
        // without going through the home screen.
        AlbumActivity.albumId = trips;
        AlbumActivity screen = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rvPictureList);
        for (int round = 0; round < 2; round++) {
            TestSupport.cell(grid, 0).performLongClick();
            TestSupport.cell(grid, 0).performClick();
            screen.findViewById(R.id.ivMove).performClick();
            Dialog move = ShadowDialog.getLatestDialog();
            RecyclerView albums = move.findViewById(R.id.rvAlbumList);
            // Dialog rows are "new album", Trips, Pets, so index 2 is Pets. In round 1 no album is
            // ticked, and confirming leaves the dialog open without moving /b.png.
            if (round == 0) TestSupport.cell(albums, 2).performClick(); // Pets, ticked the first time only
            move.findViewById(R.id.tvDialogSelAlbumConfirm).performClick();
            // Round 0 expects the dialog closed after a move, and round 1 expects it still
            // showing.
            assertEquals(round == 1, move.isShowing());
        }
        // Only the first round moved anything: /a.png went to Pets and /b.png stayed in Trips.
        assertEquals(Collections.singletonList("/b.png"), items(0));
        assertEquals(Collections.singletonList("/a.png"), items(1));
    }
}
