package in.valsanix.bih.agreeentreprenure.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import in.valsanix.bih.agreeentreprenure.entity.UserInfo;

/**
 * Values kept in the app's default SharedPreferences.
 */
public class CommonPref {

    /**
     * The stored user details. Only the user id is kept; it is "" when none is stored.
     */
    public static UserInfo getUserDetails(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        UserInfo userInfo = new UserInfo();
        userInfo.set_UserID(prefs.getString("UserID", ""));
        return userInfo;
    }

    /**
     * Stores the time, in milliseconds, of the last version check that got an answer.
     */
    public static void setCheckUpdate(Context context, long dateTime) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong("CheckUpdate", dateTime);
        editor.apply();
    }
}
