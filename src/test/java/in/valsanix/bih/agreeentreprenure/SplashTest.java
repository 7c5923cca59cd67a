/*
 * Covers three start-up paths of SplashActivity: a first start copies the bundled database, a
 * lower installed version shows an update prompt, and an offline start offers offline mode. In the
 * last two, the negative dialog button leads to LoginActivity.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import in.valsanix.bih.agreeentreprenure.ui.LoginActivity;
import in.valsanix.bih.agreeentreprenure.ui.SplashActivity;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void firstStartCopiesTheDatabaseAsset() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The copied database should hold no users and three districts.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("agreeenter.db").exists());
        assertEquals(0, count("SELECT COUNT(*) FROM UserDetail"));
        assertEquals(3, count("SELECT COUNT(*) FROM MV_DISTRICT"));
    }

    @Test
    public void aNewerServerVersionPromptsAnUpdateAndNotNowOpensLogin() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo installed = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Installing version code 0 makes any server version above 0 count as newer.
        installed.versionCode = 0;
        shadowOf(pm).installPackage(installed);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("अपडेट", shadowOf(update).getTitle().toString());
        // While the prompt is up, no next activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        follow(splash, LoginActivity.class);
    }

    @Test
    public void offlineStartOffersOfflineModeThatOpensLogin() {
        // Taken offline before the splash starts, so the splash offers offline mode.
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ऑफ-लाइन", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Choosing offline sets the global flag before login opens.
        assertTrue(GlobalVariables.isOffline);
        follow(splash, LoginActivity.class);
    }
}
