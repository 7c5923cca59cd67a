package in.valsanix.bih.agreeentreprenure.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks one runtime permission on creation and, when it is not granted and the context is an
 * Activity, asks the user for it.
 */
public class MarshmallowPermission {

    private static final int PERMISSION_REQUEST_CODE = 2;

    /**
     * The state at the time of the check: PackageManager.PERMISSION_GRANTED (0) or
     * PackageManager.PERMISSION_DENIED (-1). The answer to a request arrives later in the
     * activity's onRequestPermissionsResult.
     */
    public int result;

    public MarshmallowPermission(Context context, String permission) {
        result = ContextCompat.checkSelfPermission(context, permission);
        if (result != PackageManager.PERMISSION_GRANTED && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
    }
}
