package in.valsanix.bih.agreeentreprenure.util;

import android.location.Location;

import in.valsanix.bih.agreeentreprenure.entity.UserInfo;

/**
 * App-wide state shared between the screens for the running process. Text values start as "" so
 * the screens can call length() or equalsIgnoreCase on them before they are set.
 */
public class GlobalVariables {
    public static UserInfo LoggedUser;
    public static String USERID = "";
    public static String PWD = "";
    public static String USER_TYPE = "";
    public static String Created_By = "";

    public static String District_ID = "";
    public static String District_Name = "";
    public static String Block_ID = "";
    public static String Block_Name = "";
    public static String VILLAGE_ID = "";

    public static String Details_For = "";
    public static String Last_Visited = "";

    public static String Pid = "";
    public static String area = "";

    public static String Lat = "";
    public static String Lang = "";
    public static Location glocation;

    public static boolean isOffline = false;
    public static boolean isOfflineGPS = false;
}
