/*
 * Delivers camera results to a CameraView as its engine would. Each helper fills a
 * PictureResult.Stub or a VideoResult.Stub and hands it to the view's mCameraCallbacks dispatch
 * methods. Being declared in the library's package lets it use those callbacks and stubs directly.
 */
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;

/** Stands in for the device camera: hands a CameraView the results its engine would report. */
public final class CameraResults {

    /**
     * Only static helpers are offered, so the class is never instantiated.
     */
    private CameraResults() {
    }

    public static void pictureTaken(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        // The format and facing are always JPEG and the back camera, whatever the bytes contain.
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    public static void recording(CameraView view, boolean started) {
        // true dispatches the start of a recording and false its end; the end carries no file,
        // which videoTaken delivers separately.
        if (started) view.mCameraCallbacks.dispatchOnVideoRecordingStart();
        else view.mCameraCallbacks.dispatchOnVideoRecordingEnd();
    }

    public static void videoTaken(CameraView view, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        stub.facing = Facing.BACK;
        view.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }
}
