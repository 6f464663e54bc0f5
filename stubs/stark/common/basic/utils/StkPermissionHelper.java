// Stand-in for outside code that can't be had (stark.common library): checks runtime permissions
// and asks for the missing ones, then reports the outcome.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent permission request: {@code permission(..).reqPermissionDesc(..).callback(..).request()}.
 * When everything is granted already, {@link ACallback#onGranted()} runs at once; otherwise the
 * missing permissions are requested from the top activity and the callback gets the result (on a
 * denial the description is shown as a toast).
 */
public class StkPermissionHelper {

    /** Reading the device's pictures and videos. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final List<String> permissions = new ArrayList<>();
    private String desc;
    private ACallback callback;

    /** Outcome of a request; onGranted when every permission is granted. */
    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private StkPermissionHelper(String... names) {
        for (String name : names) {
            if (ACCESS_IMAGE_VIDEO.equals(name)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add("android.permission.READ_MEDIA_IMAGES");
                    permissions.add("android.permission.READ_MEDIA_VIDEO");
                } else {
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                }
            } else {
                permissions.add(name);
            }
        }
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** Why the permissions are needed. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context app = Utils.getApp();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(app, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            onResult(false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.helper = this;
        fragment.names = missing.toArray(new String[0]);
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .add(fragment, "StkPermissionHelper").commitAllowingStateLoss();
    }

    private void onResult(boolean granted) {
        if (granted) {
            if (callback != null) callback.onGranted();
        } else {
            if (!TextUtils.isEmpty(desc)) ToastUtils.showShort(desc);
            if (callback != null) callback.onDenied();
        }
    }

    /** Headless fragment that asks for the permissions and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        private StkPermissionHelper helper;
        private String[] names;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (helper == null) { // recreated by the system without a request: nothing to do
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(names, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (helper != null) helper.onResult(granted);
            helper = null;
        }
    }
}
