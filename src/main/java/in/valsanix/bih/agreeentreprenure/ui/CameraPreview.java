/*
 * Draws the preview of a camera handed in by its creator. Once the surface exists it attaches the
 * camera and starts the preview, and it restarts the preview whenever the surface changes size or
 * format.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * CameraActivity1's preview: a SurfaceView that shows the frames of the given android.hardware.Camera
 * while its surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        // Registering itself as the callback is what makes the three surface methods below run.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A null camera makes every callback a no-op.
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            }
        } catch (IOException e) {
            Log.d("CameraPreview", "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null || holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before the display is set again, as the Camera API expects,
            // and any failure is only logged.
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d("CameraPreview", "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Neither the preview is stopped nor the camera released here.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
