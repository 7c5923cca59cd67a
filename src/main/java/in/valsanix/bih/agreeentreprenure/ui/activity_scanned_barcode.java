/*
 * Builds a full-screen SurfaceView in code and feeds a CameraSource into a QR-only
 * BarcodeDetector. The camera starts once the surface exists and the camera permission is held. If
 * the permission is missing it is requested, and a granted answer starts the camera instead. The
 * detector's processor ends the screen on the first frame that holds a code, and onDestroy
 * releases the camera source before the detector.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * QR scanner started for a result by UserHomeActivity and ForgotPasswordActivity: the camera's frames
 * go through a BarcodeDetector, and the first code read is returned with RESULT_OK as "SCAN_RESULT".
 */
public class activity_scanned_barcode extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult, so only the answer to this request starts the camera.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);

        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // The preview size is a request, and the camera uses a supported size near it.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    if (ActivityCompat.checkSelfPermission(activity_scanned_barcode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // Starting needs both the live surface and the permission, which is why it
                        // happens in this callback and not in onCreate.
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        // If the user denies, nothing starts and the screen stays blank until it
                        // is closed.
                        ActivityCompat.requestPermissions(activity_scanned_barcode.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stopping here pairs with the start above, so the camera does not draw into a
                // surface that is gone.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // receiveDetections runs for each processed frame, off the main thread, and frames
                // without a code are ignored.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    Intent data = new Intent();
                    // Only the first detected code is returned, as its displayValue text.
                    data.putExtra("SCAN_RESULT", barcodes.valueAt(0).displayValue);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted, and it is treated as not
        // granted.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera source, which feeds frames to the detector, is released first.
        cameraSource.release();
        barcodeDetector.release();
    }
}
