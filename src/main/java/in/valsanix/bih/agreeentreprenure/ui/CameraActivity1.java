/*
 * Opens the first back-facing camera into a full-screen preview, but only in portrait; square and
 * landscape screens get the cmmeranotallowed layout instead. When the KEY_PIC extra is "1", it
 * also listens for GPS and network fixes and shows them through a Handler, then stamps them on the
 * photo. A capture decodes the JPEG, rotates it, thumbnails it and stamps coordinates, date and
 * GlobalVariables.Pid and area on it. It then recompresses the image into a static byte array and
 * returns it in the result Intent with Lat, Lng, CapturedTime and KEY_PIC. onResume (or
 * tempOnResume after a turn to portrait) must run callCamera before capture, and onPause releases
 * the camera and location updates.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.MarshmallowPermission;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("NewApi")
public class CameraActivity1 extends Activity {

	/**
	 * Set by callCamera and set back to null by releaseCamera, so a null here means no camera is
	 * held.
	 */
	private Camera mCamera = null;
	private CameraPreview mPreview;
	Context context;
	LocationManager mlocManager = null;
	private static final String TAG = "MyActivity";

	TextView tv_Lat, tv_Lon, lblLat, lblLon;
	private static final int UPDATE_ADDRESS = 1;
	private static final int UPDATE_LATLNG = 2;
	private Handler mHandler;
	/**
	 * Static, so the last fix stays across instances of this activity. The listener writes it and
	 * setCameraImage reads it for the stamp and the Lat/Lng extras.
	 */
	static Location LastLocation;
	/**
	 * Static holder for the last JPEG produced by setCameraImage, so other code can read it
	 * through getCompressedImage after this activity has finished.
	 */
	private static byte[] CompressedImageByteArray;
	private static Bitmap CompressedImage;
	String BlkType = "";
	String BlkTypeID = "";
	String BlkTypeName = "";
	/**
	 * onResume and tempOnResume clear this just before testing it, so each of those calls reaches
	 * callCamera, which sets it back to true.
	 */
	boolean init = false;
	MarshmallowPermission MARSHMALLOW_PERMISSION;
	AlertDialog.Builder alert;
	/**
	 * Becomes false in onCreate when KEY_PIC is not "1". It then turns off location tracking,
	 * hides the coordinate labels and leaves the stamped latitude and longitude empty.
	 */
	boolean IsRequiredLatLang = true;
	/**
	 * Holds the code from getScreenOrientation: 1 portrait, 2 landscape, 3 square. The listener
	 * and callCamera touch the capture button only when it is 1, because only the portrait layout
	 * is set up with it.
	 */
	int orint = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature is requested before any content view is set, since Android requires
		// window features to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		this.context = this;

		// getScreenOrientation already sets the layout and binds the coordinate views. For
		// portrait, onCreate sets the same layout again and rebinds them before hiding any.
		orint = getScreenOrientation();
		if (orint == 1) {
			setContentView(R.layout.activity_camera);

			tv_Lat = (TextView) findViewById(R.id.tvLat);
			tv_Lon = (TextView) findViewById(R.id.tvLon);
			lblLat = (TextView) findViewById(R.id.textLatLabel);
			lblLon = (TextView) findViewById(R.id.textLonLabel);

			// Photos other than type "1" are taken without coordinates
			if (getIntent().hasExtra("KEY_PIC")) {
				// KEY_PIC must be present for this check. For example, a value of "2" hides the
				// four coordinate views and skips location tracking, while "1" keeps both.
				if (!getIntent().getStringExtra("KEY_PIC").equalsIgnoreCase(
						"1")) {
					IsRequiredLatLang = false;
					tv_Lat.setVisibility(View.GONE);
					tv_Lon.setVisibility(View.GONE);
					lblLat.setVisibility(View.GONE);
					lblLon.setVisibility(View.GONE);

				}
			}
		}else {
			setContentView(R.layout.cmmeranotallowed);
		}

	}

	/**
	 * Compares the display's width and height: equal gives 3, width smaller gives 1, otherwise 2.
	 * For example, 720x1280 gives 1 (portrait) and 1280x720 gives 2. The matching layout is set as
	 * a side effect.
	 */
	public int getScreenOrientation() {
		Display getOrient = getWindowManager().getDefaultDisplay();
		int orientation = getOrient.getWidth() == getOrient.getHeight() ? 3
				: getOrient.getWidth() < getOrient.getHeight() ? 1 : 2;
		if (orientation == 3) {
			Log.e("ORIENTATION_SQUARE", " " + orientation);
			setContentView(R.layout.cmmeranotallowed);
		}
		if (orientation == 1) {
			Log.e("ORIENTATION_PORTRAIT", " " + orientation);
			setContentView(R.layout.activity_camera);

			tv_Lat = (TextView) findViewById(R.id.tvLat);
			tv_Lon = (TextView) findViewById(R.id.tvLon);
			lblLat = (TextView) findViewById(R.id.textLatLabel);
			lblLon = (TextView) findViewById(R.id.textLonLabel);

			if (getIntent().hasExtra("KEY_PIC")) {

			}
		}
		if (orientation == 2) {
			Log.e("ORIENTATION_LANDSCAPE", " " + orientation);
			setContentView(R.layout.cmmeranotallowed);
		}
		return orientation;
	}

	/**
	 * Landscape swaps in the not-allowed layout. Portrait reinflates the camera layout, rebinds
	 * the views and reopens the camera with tempOnResume, because the new layout has a fresh,
	 * empty preview frame.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.cmmeranotallowed);
			orint = 2;
			Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(R.layout.activity_camera);

			tv_Lat = (TextView) findViewById(R.id.tvLat);
			tv_Lon = (TextView) findViewById(R.id.tvLon);
			lblLat = (TextView) findViewById(R.id.textLatLabel);
			lblLon = (TextView) findViewById(R.id.textLonLabel);

			if (getIntent().hasExtra("KEY_PIC"))
			{
			}
			tempOnResume();
			orint = 1;
			Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	protected void onResume() {

		init = false;
		MARSHMALLOW_PERMISSION = new MarshmallowPermission(context,
				Manifest.permission.CAMERA);
		// Both branches do the same thing, so the camera is opened whatever the
		// MarshmallowPermission result is. Any exception from callCamera is printed and the
		// activity stays open.
		if (MARSHMALLOW_PERMISSION.result != -1
				&& MARSHMALLOW_PERMISSION.result != PackageManager.PERMISSION_GRANTED) {
			try {
				if (!init)
					callCamera();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (!init)
					callCamera();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		super.onResume();

	}

	@Override
	protected void onPause() {
		// The camera is released and location updates are removed on every pause, and onResume
		// opens them again. This keeps the device camera free and stops fixes from arriving while
		// the activity is not in front.
		releaseCamera();
		if (mlocManager != null) {
			mlocManager.removeUpdates(listener);
		}
		super.onPause();
	}

	/**
	 * The preview view is detached from its parent before the camera is released. Both steps check
	 * for null, so this can run when nothing was opened.
	 */
	private void releaseCamera() {
		if (mPreview != null && mPreview.getParent() != null) {
			((ViewGroup) mPreview.getParent()).removeView(mPreview);
		}
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Repeats the camera start-up from onResume without calling super.onResume.
	 * onConfigurationChanged uses it after it replaces the layout.
	 */
	public void tempOnResume()
	{

		init = false;
		MARSHMALLOW_PERMISSION = new MarshmallowPermission(context,
				Manifest.permission.CAMERA);
		if (MARSHMALLOW_PERMISSION.result != -1
				&& MARSHMALLOW_PERMISSION.result != PackageManager.PERMISSION_GRANTED) {
			try {
				if (!init)
					callCamera();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (!init)
					callCamera();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}


	}

	/**
	 * Releases any camera and preview held from before, then opens the camera and adds a new
	 * preview. Calling it twice therefore never leaves two previews or an unreleased camera.
	 */
	private void callCamera() {
		init = true;
		releaseCamera();
		mCamera = getCameraInstance();
		if (mCamera != null) {
			// Index 0 is kept if no supported size is under 1000 px wide. For sizes listed as
			// 4000x3000, 1920x1080, 800x600 and 640x480, the loop stops at index 2 and picks
			// 800x600. Which size is picked depends on the order the driver lists them.
			int camer_selector = 0;
			Camera.Parameters parameters = mCamera.getParameters();
			// Pick the first supported picture size narrower than 1000 px
			List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
			for (int z = 0; z < sizes.size(); z++)
			{
				if (sizes.get(z).width < 1000)
				{
					camer_selector = z;
					break;
				}

			}
			// The camera produces a very low-quality JPEG here. The picture is decoded, resized
			// and compressed again at quality 80 in setCameraImage.
			parameters.setJpegQuality(10);

			parameters.setPictureSize(sizes.get(camer_selector).width,
					sizes.get(camer_selector).height);

			mCamera.setParameters(parameters);
			alert = new AlertDialog.Builder(this);

			// For display rotations 0 and 270, the preview is turned 90 degrees so it shows
			// upright. Rotations 90 and 180 keep the camera's default.
			int rotation = getWindowManager().getDefaultDisplay().getRotation();
			switch (rotation) {
				case Surface.ROTATION_0: {
					mCamera.setDisplayOrientation(90);
				}
				break;

				case Surface.ROTATION_90:
					break;
				case Surface.ROTATION_180:
					break;
				case Surface.ROTATION_270: {
					mCamera.setDisplayOrientation(90);
				}
				break;
				default:
					break;
			}
			// The preview goes into the camera_preview frame of the current layout, and
			// releaseCamera removes it from that frame.
			mPreview = new CameraPreview(this, mCamera);
			FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
			preview.addView(mPreview);
		}

		if (IsRequiredLatLang) {
			// When GlobalVariables.isOfflineGPS is true, no location updates are requested.
			// Updates are also only requested when the GPS provider is enabled.
			if (!GlobalVariables.isOfflineGPS) {
				mlocManager = (LocationManager) this
						.getSystemService(Context.LOCATION_SERVICE);
				if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					// If neither fine nor coarse location permission is granted, the method
					// returns here, before registering the listener and before creating mHandler.
					if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						return;
					}
					// The GPS and network providers both feed the same listener, with a minimum
					// time of 0 and a minimum distance of 0.01 m, so every fix either one reports
					// reaches it.
					mlocManager.requestLocationUpdates(
							LocationManager.GPS_PROVIDER, 0, (float) 0.01, listener);
					mlocManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 0, (float) 0.01,
							listener);
				}

			}
			// Splits the "lat-lon" text from updateUILocation on '-' and writes the halves into
			// the two labels. For example, "25.5941000-85.1376000" shows 25.5941000 and
			// 85.1376000. UPDATE_ADDRESS and UPDATE_LATLNG are handled the same way.
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case UPDATE_ADDRESS:
						case UPDATE_LATLNG:
							String[] latlng = ((String) msg.obj).split("-");
							tv_Lat.setText(latlng[0]);
							tv_Lon.setText(latlng[1]);
							break;
					}
				}
			};
		} else {
			// With no coordinates required, capture is allowed at once in portrait instead of
			// waiting for a fix.
			if (orint == 1) {
				Button btn = (Button) findViewById(R.id.btnCapture);
				btn.setText("Take Photo");
				btn.setEnabled(true);
			}
		}
	}

	/** A safe way to get an instance of the Camera object. */
	public static Camera getCameraInstance() {
		// Checks camera ids in order and keeps the first back-facing one. If none faces back, id 0
		// is opened.
		Camera c = null;
		try {
			int numberOfCameras = Camera.getNumberOfCameras();
			int cameraId = 0;
			for (int j = 0; j < numberOfCameras; j++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(j, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraId = j;
					break;
				}
			}

			c = Camera.open(cameraId); // attempt to get a Camera instance
		} catch (Exception e) {
			
			// Camera is not available (in use or does not exist)
		}
		return c; // returns null if camera is unavailable
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_camera, menu);
		return true;
	}

	/**
	 * Formats both coordinates to seven decimals and posts them to mHandler, which updates the
	 * labels on the thread that created it. For example, latitude 25.5941 becomes "25.5941000".
	 */
	private void updateUILocation(Location location) {
		// We're sending the update to a handler which then updates the UI with
		// the new
		// location.
		Message.obtain(
				mHandler,
				UPDATE_LATLNG,
				new DecimalFormat("#.0000000").format(location.getLatitude())
						+ "-"
						+ new DecimalFormat("#.0000000").format(location
						.getLongitude())).sendToTarget();
	}

	/**
	 * Starts a capture with the shutter, raw and JPEG callbacks. If no camera is open or the call
	 * fails, the exception is caught and only a toast is shown.
	 */
	public void onCaptureClick(View view) {
		try {
			mCamera.takePicture(shutterCallback, rawCallback, mPicture);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Acts only while orint is 1. In online mode it stores the fix, updates the labels and enables
	 * capture once latitude is above 0. For example, 25.59 enables it, while 0 or a negative value
	 * leaves the button as it was. In offline mode it zeroes the stored LastLocation and enables
	 * capture without checking the fix.
	 */
	private final LocationListener listener = new LocationListener() {

		@Override
		public void onLocationChanged(Location location) {
			if (orint == 1) {
				if (!GlobalVariables.isOfflineGPS) {
					// This is where we detect the location coordinate changes.
					LastLocation = location;
					updateUILocation(location);
					if (location.getLatitude() > 0) {
						Button btn = (Button) findViewById(R.id.btnCapture);
						btn.setText("Take Photo");
						btn.setEnabled(true);
					}
				} else {

					LastLocation.setLatitude(0);
					LastLocation.setLongitude(0);
					updateUILocation(LastLocation);
					Button btn = (Button) findViewById(R.id.btnCapture);
					btn.setText("Take Photo");
					btn.setEnabled(true);
				}
			}

		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

	};

	/**
	 * Gets the final JPEG bytes, decodes them, turns them 90 degrees clockwise to match the
	 * portrait screen, shrinks them with Utiilties.GenerateThumbnail(300, 400) and passes the
	 * result on. Any failure cancels the result and closes the activity.
	 */
	Camera.PictureCallback mPicture = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				Log.d(TAG, "Start");
				Bitmap decodeByteArray = BitmapFactory.decodeByteArray(data, 0,
						data.length);
				Matrix m = new Matrix();
				m.postRotate(90);// rotate
				Bitmap FlippedBMP = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(),
						decodeByteArray.getHeight(), m, true);
				setCameraImage(Utiilties.GenerateThumbnail(FlippedBMP, 300, 400));
			} catch (Exception e) {
				Log.d(TAG, "Picture processing failed", e);
				Toast.makeText(context, "Unable to save photo", Toast.LENGTH_SHORT).show();
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	};

	/**
	 * Only logs the shutter event.
	 */
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			Log.d(TAG, "onShutter'd");
		}
	};

	/**
	 * Only logs, because the raw data is not used.
	 */
	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Log.d(TAG, "onPictureTaken - raw");
		}
	};

	/**
	 * Builds the stamp texts. When coordinates are not required, latitude and longitude stay empty
	 * and only the date and the Pid/area label are drawn.
	 */
	private void setCameraImage(Bitmap bmpImage) {
		String Latitude = "";
		String Longitude = "";
		String CurrentDate = "";
		String x = "";

		if (!IsRequiredLatLang) {
			Latitude = "";
			Longitude = "";

			CurrentDate = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
			x = GlobalVariables.Pid + " (" + GlobalVariables.area + ")";
		} else {
			// LastLocation is read with no null check in this branch.
			Latitude = new DecimalFormat("#.0000000").format(LastLocation
					.getLatitude());
			Longitude = new DecimalFormat("#.0000000").format(LastLocation
					.getLongitude());
			CurrentDate = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
			x = GlobalVariables.Pid + " (" + GlobalVariables.area + ")";
		}
		// Only ROTATION_270 turns the image a further 90 degrees; the other rotations leave it
		// unchanged.
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		switch (rotation) {
			case Surface.ROTATION_0: {
			}
			break;

			case Surface.ROTATION_90: {
			}
			break;
			case Surface.ROTATION_180:
				break;
			case Surface.ROTATION_270: {
				Matrix m = new Matrix();
				m.postRotate(90);// rotate
				Bitmap rBmp = Bitmap.createBitmap(bmpImage, 0, 0,
						bmpImage.getWidth(), bmpImage.getHeight(), m, true);
				bmpImage = rBmp;

			}
			break;
			default:
				break;
		}

		// Utiilties.DrawText draws latitude, longitude, date and the Pid/area label onto the
		// image, and its result replaces bmpImage.
		bmpImage = Utiilties.DrawText(bmpImage, Latitude, Longitude,
				CurrentDate, x);

		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		// The image is compressed at JPEG quality 80 into the static byte array and then recycled,
		// so bmpImage must not be used after this point.
		bmpImage.compress(Bitmap.CompressFormat.JPEG, 80, bs);
		setCompressedImage(bs.toByteArray());
		bmpImage.recycle();

		Intent returnIntent = new Intent();
		// Reads back the bytes that setCompressedImage just stored, so the Intent carries the same
		// JPEG.
		returnIntent.putExtra("CapturedImage",
				CameraActivity1.getCompressedImage());
		// Lat and Lng are formatted from LastLocation when one is stored, otherwise left empty.
		returnIntent.putExtra("Lat", LastLocation == null ? "" : new DecimalFormat("#.0000000").format(LastLocation
				.getLatitude()));
		returnIntent.putExtra("Lng", LastLocation == null ? "" : new DecimalFormat("#.0000000").format(LastLocation
				.getLongitude()));
		// Utiilties.getDateString() with no pattern supplies the capture time text.
		returnIntent.putExtra("CapturedTime", Utiilties.getDateString());
		// KEY_PIC must hold a decimal integer string here. Integer.parseInt throws if it does not
		// or if the extra is missing, and the caller gets the value back as an int.
		returnIntent.putExtra("KEY_PIC",Integer.parseInt(getIntent().getStringExtra("KEY_PIC")));
		// The result is set before finish, so the caller receives RESULT_OK with all the extras.
		setResult(RESULT_OK, returnIntent);
		finish();

	}

	/**
	 * Static accessors, so the JPEG bytes and bitmap outlive this activity and can be read by
	 * other classes after it finishes.
	 */
	public static byte[] getCompressedImage() {
		return CompressedImageByteArray;
	}

	public static void setCompressedImage(byte[] CompressedImage) {
		CompressedImageByteArray = CompressedImage;
	}

	/**
	 * CompressedImage is only ever set through setCompressedBitmap.
	 */
	public static Bitmap getCompressedBitmap() {
		return CompressedImage;
	}

	public static void setCompressedBitmap(Bitmap CompressedImage) {
		CameraActivity1.CompressedImage = CompressedImage;
	}
}
