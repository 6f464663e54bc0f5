package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: taps, toasts, the app's saved settings, screen changes. */
final class TestSupport {

    /**
     * Only static helpers, never instantiated.
     */
    private TestSupport() {
    }

    /**
     * utilcodex keeps its app, its activity list and its SPUtils (the album store) from the first
     * test of the JVM: point it at this test's app and start with no albums.
     */
    static void freshUtilcodex() {
        // Rebinds utilcodex to this test's Application, then clears the store. true commits the
        // clear at once.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
    }

    /** The device's media store as {@link #deviceMedia} fills it. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static, because the test fills the list before Robolectric creates the provider. Empty
         * means the device has no media.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection. DATA gets the path and every other column
            // gets VIDEO_MS, so a video's duration reads 65000.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Video collection URIs contain "video". .mp4 files are listed only there, and every
            // other file only in image queries.
            boolean videos = uri.toString().contains("video");
            for (String path : paths) {
                if (path.endsWith(".mp4") != videos) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? path : VIDEO_MS;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** A public copy: a new file of the device, listed from now on. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The "public-" prefix keeps the copy apart from a source file of the same name. The
            // returned id is its index in paths, e.g. 1 after one device file.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "public-" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            paths = Arrays.copyOf(paths, paths.length + 1);
            paths[paths.length - 1] = file.getPath();
            return Uri.withAppendedPath(uri, String.valueOf(paths.length - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last segment is the index insert returned. A non-numeric segment throws
            // NumberFormatException.
            File file = new File(paths[Integer.parseInt(uri.getLastPathSegment())]);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** How long each device video is: 1:05. */
    static final long VIDEO_MS = 65000;

    /**
     * Stands in for the device: writes the named files (a small blue PNG picture each, which Glide
     * shows for videos too; names ending in .mp4 are videos of {@link #VIDEO_MS}), lists them in
     * the media store and grants the media permission. Returns their paths.
     */
    static String[] deviceMedia(String... names) throws IOException {
        // One 8x8 picture is written to every file, videos included.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2060A0);
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = file.getPath();
            // Only .mp4 names get a duration in the metadata shadow.
            if (!names[i].endsWith(".mp4")) continue;
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(VIDEO_MS));
        }
        DeviceMedia.paths = paths;
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        return paths;
    }

    /** The settings file the app's SPUtil keeps (passcode, calculator mode). */
    static SharedPreferences prefs() {
        // The name must be the one the app's SPUtil uses, or the tests read a different file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    /** Types the digits on the PasscodeView inside {@code root} (its keys are tagged "0".."9"). */
    static void typeCode(View root, String digits) {
        // Keys are found by tag, so a layout change keeps this working while the tags stay. It
        // idles once, after the last digit.
        for (char c : digits.toCharArray()) root.findViewWithTag(String.valueOf(c)).performClick();
        idle();
    }

    static void idle() {
        // Runs only the main-looper tasks already due. The fake clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, work from io threads included (at most 20 s). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Real sleeps let background threads finish. On timeout it returns without failing and
        // leaves the failure to the caller's assertion.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }

    static void idleFor(long millis) {
        // Moves the fake clock ahead and runs the delayed tasks due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the latest utilcodex toast (it shows a custom view), or null. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with no view, or no toast, gives null.
        if (toast == null || toast.getView() == null) return null;
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The view of the list's item at {@code position}, after laying the list out on a full screen. */
    static View cell(RecyclerView list, int position) {
        // An exact 1080x1920 layout makes the list create holders even when it is not in a shown
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the screen that {@code from} asked for last and returns it, or null when none. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        ActivityController<T> screen = nextScreen(from, expected);
        return screen == null ? null : screen.get();
    }

    /** Like {@link #next}, the controller, to take the screen through its life (e.g. back to it). */
    static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> expected) {
        // This consumes the intent, so the next call sees the following one. On a class mismatch,
        // null is returned and the intent is still used up.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) return null;
        // Built from the intent so the screen reads its extras. setup takes it from create to
        // resume.
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
