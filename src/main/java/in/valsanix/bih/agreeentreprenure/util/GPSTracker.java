/*
 * Gives a latitude and longitude that can be read as soon as the object is built. The constructor
 * picks the GPS provider, else the network one, copies its last known fix and registers for
 * updates. The first update overwrites the values and unregisters, so at most one fresh fix
 * arrives, and stopUsingGPS ends the wait early. With no enabled provider, no permission, or
 * neither a last known nor a fresh fix, both getters return 0.
 */
package in.valsanix.bih.agreeentreprenure.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Position from the LocationManager. On creation it takes the last known GPS (else network)
 * position and listens for one fresh fix, which replaces it, until stopUsingGPS.
 */
public class GPSTracker implements LocationListener {

    private final Context mContext;
    private LocationManager locationManager;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        // A null service leaves locationManager null, which stopUsingGPS checks for.
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            String provider = null;
            // GPS is preferred, and the network provider is used only when GPS is off.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            if (provider != null) {
                Location location = locationManager.getLastKnownLocation(provider);
                // A null last known position leaves latitude and longitude at 0 until an update
                // comes.
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                // Zero time and zero distance ask for every update. This call needs a thread with
                // a Looper, such as the main thread, because updates are delivered on it.
                locationManager.requestLocationUpdates(provider, 0, 0, this);
            }
        } catch (SecurityException e) {
            // Location permission not granted: the position stays 0,0.
            e.printStackTrace();
        }
    }

    /**
     * Stops listening, for an owner that goes away before a fresh fix came.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to switch location on and opens the location settings on "Settings".
     */
    public void showSettingsAlert(final Context context) {
        // The dialog is built on the context passed here, not mContext, so the caller can supply
        // an Activity context that is able to show a dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS Settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to the settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Unregistering after the first fix makes this a one-shot update, so later movement is not
        // seen.
        locationManager.removeUpdates(this);
    }
}
