/*
 * Exercises the home screen reached through signIn: the pending-entry count, the panels its
 * buttons show and hide, navigation to the entry, login, report and scanner screens, and the
 * master-data syncs. Started screens are read from the intents the activity launched. Server
 * effects are read from the server's record lists, and local effects by counting rows in the app's
 * tables. Each sync first asks for confirmation, and the tests press that dialog's negative button
 * to let it run.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.LoginActivity;
import in.valsanix.bih.agreeentreprenure.ui.ProfileEntryActivity;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;
import in.valsanix.bih.agreeentreprenure.ui.activity_scanned_barcode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsPendingCountsAndTogglesItsPanels() {
        UserHomeActivity home = signIn();
        // Right after sign-in, no profile entries are pending.
        assertEquals("0", ((TextView) home.findViewById(R.id.Tv_PROFILE_ENTRY)).getText().toString());
        View fund = home.findViewById(R.id.lnAEFundStatus);
        View sync = home.findViewById(R.id.lnSYNCRONISE);
        assertEquals(View.GONE, fund.getVisibility());
        // Each call toggles the fund-status panel, and the other-activities panel stays hidden
        // while it is shown.
        home.onClick_AEWorkSpace(null);
        assertEquals(View.VISIBLE, fund.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lnOthersACtivity).getVisibility());
        home.onClick_AEWorkSpace(null);
        assertEquals(View.GONE, fund.getVisibility());
        home.onClick_ShowSyncButtons(null);
        assertEquals(View.VISIBLE, sync.getVisibility());
        home.onClick_ShowSyncButtons(null);
        assertEquals(View.GONE, sync.getVisibility());
    }

    @Test
    public void addNewOpensItsScreenAndLogoutReturnsToLogin() {
        UserHomeActivity home = signIn();
        home.OnClick_AddPROFILE_ENTRY(null);
        // getNextStartedActivity removes the intent it returns, so follow below sees the logout's
        // intent rather than the profile screen's.
        assertEquals(ProfileEntryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.OnClick_Logout(null);
        follow(home, LoginActivity.class);
    }

    @Test
    public void reportOpensTheServersPageForTheUser() {
        UserHomeActivity home = signIn();
        home.onClick_ShowReport(null);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The report address is the server base, the report page, and the signed-in user ID passed
        // as q.
        assertEquals("http://127.0.0.1:" + server.port() + "/agreeenterprenure/rptmobilehome.aspx?q=AE1001",
                view.getDataString());
    }

    @Test
    public void aScannedQrCodeSendsTheSessionOfTheSignedInUser() {
        UserHomeActivity home = signIn();
        home.OnClick_ScannQRCode(null);
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(activity_scanned_barcode.class.getName(), scan.getComponent().getClassName());
        // The scanner screen, started with that same intent, opens and stays open.
        assertFalse(Robolectric.buildActivity(activity_scanned_barcode.class, scan).setup().get().isFinishing());
        int before = server.records(WebServiceHelper.Update_SessionID).size();
        // The scan result carries a "Text: " prefix, yet only WEB-SESSION-7 is sent, so the prefix
        // is removed before upload.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "Text: WEB-SESSION-7"));
        idle();
        List<Map<String, String>> sessions = server.records(WebServiceHelper.Update_SessionID);
        assertEquals(before + 1, sessions.size());
        assertEquals("AE1001", sessions.get(before).get("UserID"));
        assertEquals("WEB-SESSION-7", sessions.get(before).get("SessionID"));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMasterSyncFillsItsTableAndShowsTheCount() throws Exception {
        UserHomeActivity home = signIn();
        // Each row names a home handler, the table it fills, and the R.id field name of the button
        // that shows that table's row count.
        String[][] syncs = {
                {"onClick_SyncSeason", "SEASON_MASTER", "btnSyncSeason"},
                {"onClick_SyncCrops", "CROP_MASTER", "btnSyncCrops"},
                {"onClick_SyncAgroCultivation", "TECHNOLOGY_USED", "btnSyncAgro"},
                {"onClick_SyncBank", "BANK_COMMISSION", "btnSyncBank"},
                {"onClick_SYnSeedVerity", "SEED_VARIETY", "btnSyncSeedVerity"},
                {"onClick_SyncAllComp", "COMPANY", "btnSyncSeedCompany"},
                {"onClick_SyncStaples", "STAPLES", "btnSyncStaples"},
                {"onClick_SyncFertilizers", "NAME", "btnSyncFertilizers"},
                {"onClick_SyncFruitsVeg", "FRUITS_N_VEGETABLES", "btnSyncFruitsVeg"}};
        for (String[] s : syncs) {
            // Called by reflection, so a renamed handler fails here at run time with
            // NoSuchMethodException rather than at compile time.
            UserHomeActivity.class.getMethod(s[0], View.class).invoke(home, (View) null);
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            // The confirmation's negative button is the one that starts the sync.
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            int rows = count("SELECT COUNT(*) FROM " + s[1]);
            assertTrue(s[1] + " is empty", rows > 0);
            // The button ID is looked up by field name in R.id; a table with 5 rows must give a
            // label ending in [5].
            String shown = ((Button) home.findViewById(R.id.class.getField(s[2]).getInt(null))).getText().toString();
            assertTrue(s[0] + ": " + shown, shown.endsWith("[" + rows + "]"));
        }
    }

    @Test
    public void syncOfflineShowsNoInternet() {
        UserHomeActivity home = signIn();
        // With the network reported down, the sync stops at the NO INTERNET dialog and the season
        // table stays empty.
        setOnline(false);
        home.onClick_SyncSeason(null);
        assertEquals("NO INTERNET", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, count("SELECT COUNT(*) FROM SEASON_MASTER"));
    }
}
