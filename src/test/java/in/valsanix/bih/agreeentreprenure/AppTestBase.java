package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.ui.LoginActivity;
import in.valsanix.bih.agreeentreprenure.ui.SplashActivity;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import soapstub.SoapStubServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the SOAP stand-in once, points the app's service URL at it and runs AsyncTasks in line. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static SoapStubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = SoapStubServer.start(0);
            System.setProperty("agreeenter.serviceurl",
                    "http://127.0.0.1:" + server.port() + "/agreeenterprenure/WebserviceAgreeEnterp.asmx");
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GlobalVariables.isOffline = false;
        // As on a device, a spinner tells its listener of a new selection at layout, not inside
        // setSelection; the screens' "placeholder chosen again" branches would call themselves.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // As the user would on first start; a request for a permission would stand between screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** SplashActivity, then LoginActivity with the given user id and password. */
    protected static LoginActivity login(String user, String password) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        LoginActivity login = follow(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.UserText)).setText(user);
        ((EditText) login.findViewById(R.id.PassText)).setText(password);
        login.Login(null);
        idle();
        return login;
    }

    /** The app's start through the login screen to the home screen of AE1001. */
    protected static UserHomeActivity signIn() {
        return follow(login("AE1001", "Pass@1001"), UserHomeActivity.class);
    }

    protected static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle();
    }

    protected static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Presses the screen's save control, then "अपलोड" in the confirmation; returns the title of the answer's dialog. */
    protected static String saveAndUpload(Activity screen) {
        screen.findViewById(R.id.imgsave).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    protected static int count(String sql, String... args) {
        SQLiteDatabase db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last, as the host would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
