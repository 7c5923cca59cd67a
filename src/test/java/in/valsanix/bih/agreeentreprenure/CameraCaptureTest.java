/*
 * Tests the photo screen CameraActivity1 using PictureCamera, a camera shadow that returns a real
 * JPEG to the picture callback. The tests cover: the preview is bound to the surface once it
 * exists; capture waits for a GPS fix when KEY_PIC is "1"; the photo comes back with its
 * coordinates; a landscape configuration gets a notice instead of the camera. open builds the
 * screen from an intent that carries KEY_PIC. fix delivers a location and then runs the looper.
 * PictureCamera.opened keeps the camera the screen opened, so a test can reach its shadow
 * afterwards.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.ui.CameraActivity1;
import in.valsanix.bih.agreeentreprenure.ui.CameraPreview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = CameraCaptureTest.PictureCamera.class)
public class CameraCaptureTest extends AppTestBase {

    /**
     * The device's camera: Robolectric's stand-in hands an empty byte[] to the JPEG callback, so
     * this one hands over a 480x640 JPEG frame as a camera would.
     */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Set by open on each call and left across tests, so it holds the camera most recently
         * opened by the screen under test.
         */
        static Camera opened;

        @RealObject
        private Camera camera;

        @Implementation
        protected static Camera open(int cameraId) {
            // Opening is left to ShadowCamera; the result is only remembered.
            return opened = ShadowCamera.open(cameraId);
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            // A blank 480x640 portrait frame is compressed at quality 90 so that the screen gets
            // bytes it can decode.
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, frame);
            // The callbacks run in a device's order: shutter, raw with no data, then the JPEG.
            shutter.onShutter();
            raw.onPictureTaken(null, camera);
            jpeg.onPictureTaken(frame.toByteArray(), camera);
        }
    }

    private static CameraActivity1 open(String keyPic) {
        // KEY_PIC is passed as a String; the result later carries it back as an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity1.class).putExtra("KEY_PIC", keyPic);
        CameraActivity1 camera = Robolectric.buildActivity(CameraActivity1.class, intent).setup().get();
        idle();
        return camera;
    }

    private static void fix(Activity a, double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    @Test
    public void aPhotoIsTakenAfterAFixAndReturnedWithItsPlace() {
        signIn();
        CameraActivity1 camera = open("1");
        CameraPreview preview = (CameraPreview) ((FrameLayout) camera.findViewById(R.id.camera_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // Until this runs, the preview has no surface and the camera is not previewing.
            callback.surfaceCreated(holder);                 // the window gives the preview its surface
        }
        ShadowCamera device = shadowOf(PictureCamera.opened);
        assertTrue(device.isPreviewing());
        assertSame(holder, device.getPreviewDisplay());
        // A display orientation of 90 degrees matches the portrait screen.
        assertEquals(90, device.getDisplayOrientation());

        fix(camera, 25.5941, 85.1376);
        // The latitude is shown with seven decimals, so 25.5941 reads "25.5941000".
        assertEquals("25.5941000", ((TextView) camera.findViewById(R.id.tvLat)).getText().toString());
        Button capture = camera.findViewById(R.id.btnCapture);
        assertEquals("Take Photo", capture.getText().toString());
        // The click leads through takePicture to the JPEG callback, which finishes the screen with
        // a result.
        camera.onCaptureClick(capture);

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        byte[] jpeg = result.getByteArrayExtra("CapturedImage");
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The returned photo is 300x400, the same 3:4 shape as the 480x640 frame.
        assertEquals(300, photo.getWidth());
        assertEquals(400, photo.getHeight());
        assertEquals("25.5941000", result.getStringExtra("Lat"));
        assertEquals("85.1376000", result.getStringExtra("Lng"));
        // The "1" sent as a String comes back as the int 1.
        assertEquals(1, result.getIntExtra("KEY_PIC", 0));
    }

    @Test
    public void theCaptureButtonWaitsForAFixWhenThePhotoNeedsItsPlace() {
        signIn();
        CameraActivity1 camera = open("1");
        Button capture = camera.findViewById(R.id.btnCapture);
        assertFalse(capture.isEnabled());
        fix(camera, 0, 0);                                   // a fix without a position
        // 0 is shown as ".0000000", with no leading zero, and a fix at 0,0 still leaves the button
        // disabled.
        assertEquals(".0000000", ((TextView) camera.findViewById(R.id.tvLat)).getText().toString());
        assertFalse(capture.isEnabled());

        CameraActivity1 other = open("2");                   // any other kind: no coordinates at all
        assertEquals(View.GONE, other.findViewById(R.id.tvLat).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.textLonLabel).getVisibility());
        assertTrue(((Button) other.findViewById(R.id.btnCapture)).isEnabled());
        assertEquals("Take Photo", ((Button) other.findViewById(R.id.btnCapture)).getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void aLandscapeScreenGetsNoCamera() {
        signIn();
        CameraActivity1 camera = open("1");
        assertNull(camera.findViewById(R.id.btnCapture));
        // The notice is the first child of the content frame, and its text is the
        // camera_not_allowed string.
        TextView notice = (TextView) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(camera.getString(R.string.camera_not_allowed), notice.getText().toString());
    }
}
