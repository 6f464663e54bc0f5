/*
 * Exercises the camera screen with no real camera: CameraResults hands the CameraView the results
 * its engine would report. The photo test reaches the screen through the home screen's album
 * dialog, toggles flash and facing, then feeds a JPEG and checks that it is saved as a PNG in the
 * app's work directory and published as a new device picture. The video test grants the audio
 * permission the screen asks for, checks the recording timer, then feeds a file and checks it is
 * copied into the public Movies collection.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lerong.xiangce.R;
import com.otaliastudios.cameraview.CameraResults;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import d5.AlbumStore;

import flc.ast.activity.SelCameraActivity;
import flc.ast.bean.MyAlbumBean;

/**
 * The camera screen in photo and video mode. No camera exists here: CameraResults hands the
 * CameraView what its engine would report after a capture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    @Before
    public void setUp() {
        TestSupport.freshUtilcodex();
    }

    @Test
    public void photoModeFromThePictureCoverSavesATakenPictureAsPngAndInThePublicPictures() throws Exception {
        // The camera permission is granted up front, so this test never has to answer a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // One existing device picture, so the photo taken later becomes the second device media
        // path.
        TestSupport.deviceMedia("a.png");
        AlbumStore.saveAlbumList(new ArrayList<>(Collections.singletonList(
                new MyAlbumBean("1", "Trips", "", new ArrayList<>(), false))));
        SelCameraActivity.type = 1;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View pictures = home.getSupportFragmentManager().getFragments().get(0).requireView();
        TestSupport.cell(pictures.findViewById(R.id.rvAlbumList), 0).performLongClick();
        RecyclerView tiles = ShadowDialog.getLatestDialog().findViewById(R.id.rvPictureList);
        // The dialog's tile list gets its adapter asynchronously, so the test waits for it before
        // clicking the first tile.
        TestSupport.idleUntil(() -> tiles.getAdapter() != null);
        TestSupport.cell(tiles, 0).performClick(); // the camera tile
        SelCameraActivity activity = TestSupport.next(home, SelCameraActivity.class);
        CameraView camera = activity.findViewById(R.id.cameraView);
        assertEquals(Mode.PICTURE, camera.getMode());
        ImageView flash = activity.findViewById(R.id.ivCameraFlash);
        flash.performClick();
        // Each flash click swaps both the image and the tip text.
        assertEquals(R.drawable.icon_sgd1, shadowOf(flash.getDrawable()).getCreatedFromResId());
        TextView tip = activity.findViewById(R.id.tvCameraTipText);
        assertEquals("Flash on", tip.getText().toString());
        TestSupport.idleFor(600);
        // The tip hides by itself once 600 ms have passed.
        assertEquals(View.GONE, tip.getVisibility());
        flash.performClick();
        assertEquals(R.drawable.icon_sgd2, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals("Flash off", tip.getText().toString());
        activity.findViewById(R.id.ivCameraReversal).performClick();
        assertEquals(Facing.FRONT, camera.getFacing());

        // A solid 40 by 30 image compressed as JPEG stands in for the bytes a capture would
        // return, together with its width and height.
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF336699);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        CameraResults.pictureTaken(camera, jpeg.toByteArray(), 40, 30);
        File work = new File(activity.getFilesDir(), "work");
        // Saving runs outside the click, so the test waits until the work directory lists a file.
        TestSupport.idleUntil(() -> work.list() != null && work.list().length > 0);
        File[] saved = work.listFiles();
        assertEquals(1, saved.length);
        // The saved file is a PNG even though the input was a JPEG. The decode below shows the 40
        // by 30 size is kept.
        assertTrue(saved[0].getName().endsWith(".png"));
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap back = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        assertEquals(2, TestSupport.DeviceMedia.paths.length);
        // The public copy is the second device path, and it holds exactly the bytes of the PNG in
        // the work directory.
        assertArrayEquals(png, Files.readAllBytes(new File(TestSupport.DeviceMedia.paths[1]).toPath()));
    }

    @Test
    public void videoModeCopiesATakenVideoToPublicMovies() throws Exception {
        SelCameraActivity.type = 1;
        SelCameraActivity activity = Robolectric.buildActivity(SelCameraActivity.class).setup().get();
        CameraView camera = activity.findViewById(R.id.cameraView);
        assertEquals(Mode.PICTURE, camera.getMode());
        // Idling lets the screen ask for permissions. The request is then read back as the
        // activity it started for a result, and the only name it carries is RECORD_AUDIO.
        TestSupport.idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).peekNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, names);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // The result is delivered by hand with the granted code, and only after that does the
        // screen switch to video mode with audio on.
        activity.onRequestPermissionsResult(asked.requestCode, names, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();
        assertEquals(Mode.VIDEO, camera.getMode());
        assertEquals(Audio.ON, camera.getAudio());
        ImageView start = activity.findViewById(R.id.ivCameraStart);
        assertEquals(R.drawable.icon_lz, shadowOf(start.getDrawable()).getCreatedFromResId());
        start.performClick(); // records (no camera here: the engine never opens)
        TextView time = activity.findViewById(R.id.tvVideoNum);
        assertEquals(0xFFFFFFFF, time.getCurrentTextColor());
        CameraResults.recording(camera, true);
        // With recording reported as started, about two seconds of ticks show "00:02". After the
        // stop is reported, the timer shows "00:00".
        TestSupport.idleFor(2100);
        assertEquals("00:02", time.getText().toString());
        CameraResults.recording(camera, false);
        TestSupport.idleFor(1100);
        assertEquals("00:00", time.getText().toString());

        File video = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Fixes the id for the next insert, so the copy is written to the stream registered for
        // the URI ending in /1 and captured there.
        resolver.setNextDatabaseIdForInserts(0);
        resolver.registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), copy);
        CameraResults.videoTaken(camera, video);
        TestSupport.idle();
        // The inserted row's relative path is Movies, and the captured stream holds exactly the
        // four bytes of the file handed in.
        assertEquals("Movies", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, copy.toByteArray());
    }
}
