package in.valsanix.bih.agreeentreprenure.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers used by the screens: connectivity and GPS checks, date strings, and photo
 * thumbnails with a text stamp.
 */
public class Utiilties {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * True when the GPS location provider is switched on.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Current date and time as "yyyy-MM-dd HH:mm:ss", the form stored in the CREATED_ON columns.
     */
    public static String getDateString() {
        return getDateString("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Current date and time in the given SimpleDateFormat pattern.
     */
    public static String getDateString(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(new Date());
    }

    /**
     * The date as "dd-MM-yyyy", the form the date fields show and save.
     */
    public static String getFormatedDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * The bitmap scaled to width by height.
     */
    public static Bitmap GenerateThumbnail(Bitmap imageBitmap, int width, int height) {
        return Bitmap.createScaledBitmap(imageBitmap, width, height, true);
    }

    /**
     * Returns a copy of the photo with the non-empty texts written at its bottom left, one per
     * line: latitude, longitude, date and caption. The given bitmap is not changed.
     */
    public static Bitmap DrawText(Bitmap mBitmap, String latitude, String longitude, String date, String caption) {
        Bitmap bmp = mBitmap.copy(Bitmap.Config.ARGB_8888, true);

        ArrayList<String> lines = new ArrayList<String>();
        if (latitude != null && latitude.length() > 0) {
            lines.add("Lat: " + latitude);
        }
        if (longitude != null && longitude.length() > 0) {
            lines.add("Long: " + longitude);
        }
        if (date != null && date.length() > 0) {
            lines.add(date);
        }
        if (caption != null && caption.length() > 0) {
            lines.add(caption);
        }

        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, bmp.getWidth() / 25));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);

        float lineHeight = paint.getTextSize() * 1.2f;
        float x = paint.getTextSize() / 2;
        float y = bmp.getHeight() - lineHeight * lines.size();
        for (String line : lines) {
            y += lineHeight;
            canvas.drawText(line, x, y - paint.descent(), paint);
        }
        return bmp;
    }
}
