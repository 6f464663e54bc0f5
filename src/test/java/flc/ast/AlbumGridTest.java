/*
 * Drives the real HomeActivity under Robolectric with native graphics. Each test opens a tab, then
 * clicks, long-presses and fills in dialogs found through ShadowDialog, and checks both the grid's
 * views and what AlbumStore holds. After clicks the tests idle the main looper so that posted work
 * and dialog results land before assertions. The first test expects an empty grid at the start, so
 * it relies on setUp leaving no stored albums. Each videoTab call builds a new activity, so later
 * calls check that saved data survives a fresh start.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lerong.xiangce.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import d1.IdGenerator;

import d5.AlbumStore;
import flc.ast.activity.SelCameraActivity;
import flc.ast.bean.MyAlbumBean;
import flc.ast.dialog.ChangeCoverDialog;

/**
 * The video tab's album grid: add, manage one album, manage mode, all kept in AlbumStore; the
 * picture tab's cover.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumGridTest {

    @Before
    public void setUp() {
        TestSupport.freshUtilcodex();
    }

    /**
     * Reassigned by every videoTab call. After a second call it refers to the new activity, while
     * any older tab view still belongs to the old one.
     */
    private ActivityController<HomeActivity> home;

    private View videoTab() {
        // setup takes the activity through create, start and resume, so the fragments have views
        // before the tab click.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tvTabVideo).performClick();
        // Index 1 is the video tab's fragment here, and index 0 is used later for the picture tab.
        // Both indices rely on the order in which HomeActivity adds its fragments.
        return home.get().getSupportFragmentManager().getFragments().get(1).requireView();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void holdAndLift(View view) {
        // Down and up share one downTime, so the view treats them as a single gesture. Idling past
        // the long-press timeout plus 200 ms lets the posted long-press check fire before the
        // lift, which exercises the real touch path rather than performLongClick.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        TestSupport.idleFor(ViewConfiguration.getLongPressTimeout() + 200);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        TestSupport.idle();
    }

    private static View cell(View tab, int position) {
        return TestSupport.cell(tab.findViewById(R.id.rvAlbumList), position);
    }

    /** The tick the album shows (ticked or not), 0 when it shows none. */
    private static int tick(View tab, int position) {
        ImageView tick = cell(tab, position).findViewById(R.id.ivAlbumItemSel);
        // Returns the resource id the shown drawable was created from, as recorded by its shadow.
        return tick.getVisibility() == View.VISIBLE ? shadowOf(tick.getDrawable()).getCreatedFromResId() : 0;
    }

    private static Dialog add(View tab, String name) {
        tab.findViewById(R.id.ivAlbumAdd).performClick();
        // Takes the newest dialog, so the add dialog must be the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogAddAlbumText)).setText(name);
        dialog.findViewById(R.id.ivDialogAddAlbumConfirm).performClick();
        // Idling lets the work posted by the confirm click run before callers assert on the grid.
        TestSupport.idle();
        return dialog;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void addManageAndDeleteAlbumsKeptAcrossARestart() {
        View tab = videoTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoData).getVisibility());
        // An empty name keeps the dialog open and shows a toast; the cancel click then closes it
        // before the real adds.
        Dialog dialog = add(tab, "");
        assertEquals("Please enter an album name", TestSupport.latestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivDialogAddAlbumCancel).performClick();
        // A valid name closes the dialog, and albums appear in the order they were added: Trips,
        // Pets, Work.
        assertFalse(add(tab, "Trips").isShowing());
        add(tab, "Pets");
        add(tab, "Work");
        assertEquals("Trips", text(cell(tab, 0), R.id.tvAlbumItemName));
        assertEquals(0, tick(tab, 0));

        // long press -> manage (the album does not open too) -> rename (prefilled)
        holdAndLift(cell(tab, 1));
        Dialog manage = ShadowDialog.getLatestDialog();
        assertTrue(manage.isShowing());
        // No started activity shows that the long press did not also count as a tap that opens the
        // album.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        manage.findViewById(R.id.tvDialogManageRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText field = rename.findViewById(R.id.etDialogRenameAlbumText);
        assertEquals("Pets", field.getText().toString());
        field.setText("Cats");
        rename.findViewById(R.id.ivDialogRenameAlbumConfirm).performClick();
        TestSupport.idle();
        assertFalse(rename.isShowing());
        assertEquals("Cats", text(cell(tab, 1), R.id.tvAlbumItemName));

        // give the albums items, then delete one from the manage dialog
        List<MyAlbumBean> stored = AlbumStore.getAlbumList();
        // The items are written straight into the store, and a new activity then has to reload
        // them. That gives Trips 1 item, Cats 2 and Work 1.
        stored.get(0).getListData().add("/a.jpg");
        stored.get(1).getListData().add("/b.jpg");
        stored.get(1).getListData().add("/c.jpg");
        stored.get(2).getListData().add("/d.jpg");
        AlbumStore.saveAlbumList(stored);
        tab = videoTab();
        // performLongClick skips touch handling; the touch path was already covered above.
        cell(tab, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogManageDelete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        // Trips holds one item, which gives the count of 1 in the message.
        assertEquals("Delete the album \"Trips\" and its 1 items?", text(delete.getWindow().getDecorView(), R.id.tvDialogDeleteAlbumText));
        delete.findViewById(R.id.ivDialogDeleteAlbumConfirm).performClick();
        TestSupport.idle();
        assertEquals("Cats", text(cell(tab, 0), R.id.tvAlbumItemName));

        // manage mode: ticks, select all, cancel, delete the ticked ones
        add(tab, "Empty");
        // The albums are now Cats (2 items), Work (1) and Empty (0). In manage mode every cell
        // shows icon_gx1a until it is tapped, after which it shows icon_gx1.
        tab.findViewById(R.id.ivAlbumManage).performClick();
        assertEquals(R.drawable.icon_gx1a, tick(tab, 0));
        cell(tab, 1).performClick();
        assertEquals(R.drawable.icon_gx1, tick(tab, 1));
        tab.findViewById(R.id.tvAlbumManageAllSel).performClick();
        assertEquals(R.drawable.icon_gx1, tick(tab, 0));
        // Cancelling leaves manage mode, so no cell shows a tick mark at all.
        tab.findViewById(R.id.tvAlbumManageCancel).performClick();
        assertEquals(0, tick(tab, 0));
        tab.findViewById(R.id.ivAlbumManage).performClick();
        cell(tab, 2).performClick();
        home.pause().stop().restart().start().resume(); // away and back: the grid shows no ticks
        // The grid is still in manage mode, but the tick set on cell 2 before leaving is gone, so
        // the cell shows icon_gx1a.
        assertEquals(R.drawable.icon_gx1a, tick(tab, 2));
        cell(tab, 0).performClick();
        cell(tab, 1).performClick();
        tab.findViewById(R.id.ivAlbumDelete).performClick();
        delete = ShadowDialog.getLatestDialog();
        // Cats and Work are ticked, 2 + 1 gives 3 items, and Empty survives.
        assertEquals("Delete the selected albums and their 3 items?", text(delete.getWindow().getDecorView(), R.id.tvDialogDeleteAlbumText));
        delete.findViewById(R.id.ivDialogDeleteAlbumConfirm).performClick();
        TestSupport.idle();
        // The delete ends manage mode, so the delete button is hidden and no tick shows.
        assertEquals(View.GONE, tab.findViewById(R.id.ivAlbumDelete).getVisibility());
        assertEquals(0, tick(tab, 0));

        // the picture tab shows the same albums
        home.get().findViewById(R.id.tvTabPicture).performClick();
        View pictures = home.get().getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals("Empty", text(TestSupport.cell(pictures.findViewById(R.id.rvAlbumList), 0), R.id.tvAlbumItemName));

        // A fresh activity checks that the deletions were saved to the store, not only shown.
        tab = videoTab();
        RecyclerView grid = tab.findViewById(R.id.rvAlbumList);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Empty", text(cell(tab, 0), R.id.tvAlbumItemName));
        assertEquals(1, AlbumStore.getAlbumList().size());
    }

    private static ChangeCoverDialog changeCover(View tab) {
        cell(tab, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogManageChangeCover).performClick();
        return (ChangeCoverDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void changeCoverListsDeviceVideosAndSetsTheTickedOne() throws Exception {
        AlbumStore.saveAlbumList(new ArrayList<>(Collections.singletonList(
                new MyAlbumBean(IdGenerator.newId(), "Trips", "", new ArrayList<>(), false))));
        // Both media read permissions are granted before the dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ChangeCoverDialog dialog = changeCover(videoTab());
        View noData = dialog.findViewById(R.id.tvPictureNoData);
        // idleUntil keeps idling until the no-data text appears, because it is not there right
        // after the dialog shows.
        TestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        dialog.dismiss();

        // Media is added only after the first dialog is dismissed, so only the second dialog lists
        // the two videos.
        String[] videos = TestSupport.deviceMedia("a.mp4", "b.mp4");
        View tab = videoTab();
        dialog = changeCover(tab);
        RecyclerView list = dialog.findViewById(R.id.rvPictureList);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount()); // the camera tile and both videos
        View tile = TestSupport.cell(list, 2);
        assertEquals("01:05", ((TextView) tile.findViewById(R.id.tvSelVideoTime)).getText().toString());
        tile.performClick();
        ImageView tick = TestSupport.cell(list, 2).findViewById(R.id.ivSelVideoSel);
        assertEquals(R.drawable.icon_gx1, shadowOf(tick.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.tvDialogChangeCoverConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Cover changed", TestSupport.latestToast());
        assertEquals(videos[1], AlbumStore.getAlbumList().get(0).getCover());
        ImageView cover = cell(tab, 0).findViewById(R.id.ivAlbumItemImg);
        // The cover is loaded after the store changes, so the test waits for a bitmap before
        // comparing pixel (0, 0) with the expected colour.
        TestSupport.idleUntil(() -> cover.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF2060A0, ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(0, 0));

        TestSupport.cell(list, 0).performClick(); // the camera tile
        assertNotNull(TestSupport.next((HomeActivity) tab.getContext(), SelCameraActivity.class));
        assertEquals(1, SelCameraActivity.type);
    }

    @Test
    public void pictureTabLongPressSetsTheTickedDevicePictureAsCover() throws Exception {
        AlbumStore.saveAlbumList(new ArrayList<>(Collections.singletonList(
                new MyAlbumBean(IdGenerator.newId(), "Trips", "", new ArrayList<>(), false))));
        String[] pictures = TestSupport.deviceMedia("a.png", "b.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No tab click is needed: the picture fragment's view already exists after setup.
        RecyclerView grid = home.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvAlbumList);
        // On this tab the long press goes straight to the cover dialog, whereas on the video tab
        // it first opens the manage dialog.
        TestSupport.cell(grid, 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvPictureList);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount()); // the camera tile and both pictures
        TestSupport.cell(list, 2).performClick();
        dialog.findViewById(R.id.tvDialogChangeCoverConfirm).performClick();
        assertEquals("Cover changed", TestSupport.latestToast());
        // The saved cover is the ticked picture at position 2, which is pictures[1].
        assertEquals(pictures[1], AlbumStore.getAlbumList().get(0).getCover());
        ImageView cover = TestSupport.cell(grid, 0).findViewById(R.id.ivAlbumItemImg);
        TestSupport.idleUntil(() -> cover.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF2060A0, ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
