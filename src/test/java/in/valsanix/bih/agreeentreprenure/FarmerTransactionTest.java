/*
 * Tests the farmer transaction screen, reached after seasons and technologies are synced on the
 * home screen. A test picks a season, syncs and picks a crop and variety, chooses the SHG or
 * non-SHG branch with its farmer, and ticks technology boxes. It then enters an area and uploads
 * through the save dialog. Spinner items and boxes are found by their labels, not positions.
 * Besides server records and toasts, the tests count rows in SELECTED_TECHNOLOGY_USED to see how
 * ticks are stored and cleared.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.FARMER_TRANSACTION_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FarmerTransactionTest extends AppTestBase {

    @Test
    public void anShgMembersTransactionIsUploadedFromTheHomeButton() {
        FARMER_TRANSACTION_ACTIVITY screen = openScreen();
        // The crop list depends on the season and the variety list on the crop, so each sync
        // follows the pick it depends on.
        pick(screen, R.id.ddlSEASION, "Kharif");
        screen.onClick_SyncCROP(null);
        idle();
        pick(screen, R.id.ddlCROP, "Paddy");
        screen.onClick_SyncCROPVARIETY(null);
        idle();
        pick(screen, R.id.ddlCROP_VARIETY, "Swarna Sub-1");
        ((RadioButton) screen.findViewById(R.id.rdbSHG)).performClick();
        pick(screen, R.id.ddlSHG, "Gulab Jeevika SHG");
        pick(screen, R.id.ddlSHG_MEMBERS, "Poonam Kumari");
        tick(screen, "Line Sowing");
        ((EditText) screen.findViewById(R.id.txtAREA_INACRE)).setText("1.5");
        int before = server.records(WebServiceHelper.UPLOAD_FARMER_TRANSACTION).size();

        upload(screen);

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_FARMER_TRANSACTION);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        // Kharif is sent as season id 1.
        assertEquals("1", r.get("SEASION_ID"));
        assertEquals("SHG", r.get("SHG_NONSHG"));
        assertEquals("7002", r.get("SHG_ID"));
        assertEquals("80004", r.get("SHG_MEMBERS_ID"));
        assertEquals("Poonam Kumari", r.get("SHG_MEMBERS_NAME"));
        assertEquals("1", r.get("CROP_ID"));
        assertEquals("2", r.get("CROP_VARIETY_ID"));
        // Ticking Line Sowing sends technology id 4.
        assertEquals("4", r.get("TECHNOLOGY_USED_ID"));
        assertEquals("1.5", r.get("AREA_INACRE"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SAVE", shadowOf(saved).getTitle().toString());
        // After SAVE, the positive button closes the screen.
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveNamesTheFirstMissingFieldOfTheChosenBranch() {
        FARMER_TRANSACTION_ACTIVITY screen = openScreen();
        // With nothing picked, the season is the first check; later steps show the order SHG,
        // member or non-SHG farmer, crop, variety, technology, area.
        assertRefused(screen, "Please select SEASION");
        pick(screen, R.id.ddlSEASION, "Kharif");
        ((RadioButton) screen.findViewById(R.id.rdbSHG)).performClick();
        assertRefused(screen, "Please select SHG");
        pick(screen, R.id.ddlSHG, "Jai Maa Santoshi Jeevika SHG");
        assertRefused(screen, "Please select SHG MEMBERS");

        ((RadioButton) screen.findViewById(R.id.rdbNONSHG)).performClick();
        // The non-SHG radio hides the SHG block and shows the farmer spinner.
        assertEquals(View.GONE, screen.findViewById(R.id.linSHG).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linNONSHGFARMER).getVisibility());
        // The user's non-SHG farmers were listed as the screen opened.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.ddlNONSHGFARMER)).getCount());
        // Syncing the farmer list again leaves no farmer selected, so the farmer check fires.
        screen.onClick_SyncNONSHGFARMER(null);
        idle();
        assertRefused(screen, "Please select NON SHG FARMER");
        pick(screen, R.id.ddlNONSHGFARMER, "Ramesh Prasad Yadav");
        screen.onClick_SyncCROP(null);
        idle();
        assertRefused(screen, "Please select CROP");
        pick(screen, R.id.ddlCROP, "Maize");
        // After a crop is picked but before a variety sync, the variety is still missing.
        assertRefused(screen, "Please select CROP VARIETY");
        screen.onClick_SyncCROPVARIETY(null);
        idle();
        pick(screen, R.id.ddlCROP_VARIETY, "Shaktiman-1");
        assertRefused(screen, "Please select TECHNOLOGY USED");
        tick(screen, "Zero Tillage");
        assertRefused(screen, "Please enter AREA INACRE");
    }

    @Test
    public void aNonShgTransactionSendsTheFarmerAndTheSameOneAgainIsADuplicate() {
        FARMER_TRANSACTION_ACTIVITY screen = openScreen();
        pick(screen, R.id.ddlSEASION, "Kharif");
        ((RadioButton) screen.findViewById(R.id.rdbSHG)).performClick();
        pick(screen, R.id.ddlSHG, "Gulab Jeevika SHG");
        pick(screen, R.id.ddlSHG_MEMBERS, "Poonam Kumari");
        // Switching to non-SHG drops the SHG and member picked before.
        ((RadioButton) screen.findViewById(R.id.rdbNONSHG)).performClick();
        screen.onClick_SyncNONSHGFARMER(null);
        idle();
        pick(screen, R.id.ddlNONSHGFARMER, "Shivnath Mahto");
        screen.onClick_SyncCROP(null);
        idle();
        pick(screen, R.id.ddlCROP, "Maize");
        screen.onClick_SyncCROPVARIETY(null);
        idle();
        pick(screen, R.id.ddlCROP_VARIETY, "Shaktiman-1");
        // The box is kept so that it can be toggled again for the duplicate attempt.
        CheckBox box = tick(screen, "Zero Tillage");
        ((EditText) screen.findViewById(R.id.txtAREA_INACRE)).setText("2");
        int before = server.records(WebServiceHelper.UPLOAD_FARMER_TRANSACTION).size();
        upload(screen);

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_FARMER_TRANSACTION);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        assertEquals("NONSHG", r.get("SHG_NONSHG"));
        // Switching branches resets the SHG to id 0 and an empty name, while the farmer goes in
        // the member fields.
        assertEquals("0", r.get("SHG_ID"));
        assertEquals("", r.get("SHG_NAME"));
        assertEquals("90002", r.get("SHG_MEMBERS_ID"));
        assertEquals("Shivnath Mahto", r.get("SHG_MEMBERS_NAME"));
        assertEquals("2", r.get("CROP_ID"));
        assertEquals("1", r.get("TECHNOLOGY_USED_ID"));
        assertEquals("SAVE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A saved upload clears the ticked technologies.
        assertEquals(0, count("SELECT COUNT(*) FROM SELECTED_TECHNOLOGY_USED"));

        // The first click unticks and the second ticks again, so the technology is stored again
        // after the upload cleared it.
        box.performClick();
        box.performClick();
        upload(screen);
        // The same transaction gets DUPLICATE with no new record, and the ticked row is kept.
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_FARMER_TRANSACTION).size());
        assertEquals("DUPLICATE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, count("SELECT COUNT(*) FROM SELECTED_TECHNOLOGY_USED"));
        assertFalse(screen.isFinishing());
        // Left without a saved upload, the screen opens again with nothing ticked, as its boxes show.
        screen.finish();
        // Opening again signs in and syncs from a fresh home screen.
        openScreen();
        assertEquals(0, count("SELECT COUNT(*) FROM SELECTED_TECHNOLOGY_USED"));
    }

    @Test
    public void syncingCropVarietiesAgainListsEachVarietyOnce() {
        FARMER_TRANSACTION_ACTIVITY screen = openScreen();
        pick(screen, R.id.ddlSEASION, "Zaid");
        screen.onClick_SyncCROP(null);
        idle();
        pick(screen, R.id.ddlCROP, "Moong");
        screen.onClick_SyncCROPVARIETY(null);
        idle();
        screen.onClick_SyncCROPVARIETY(null);
        idle();
        Spinner varieties = screen.findViewById(R.id.ddlCROP_VARIETY);
        // The count stays at 3 after the second sync, with the varieties at positions 1 and 2, so
        // syncing again adds no copies.
        assertEquals(3, varieties.getCount());
        assertEquals("IPM 2-3", varieties.getItemAtPosition(1));
        assertEquals("SML 668", varieties.getItemAtPosition(2));
    }

    // ---- helpers ----

    /** Home: seasons and technologies synced, then the screen opened from its home button. */
    private static FARMER_TRANSACTION_ACTIVITY openScreen() {
        UserHomeActivity home = signIn();
        home.onClick_SyncSeason(null);
        // Each home sync shows a dialog, which is answered through its negative button before the
        // next sync starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        home.onClick_SyncAgroCultivation(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The screen opens only after both syncs, so the season spinner and technology boxes are
        // filled from them.
        home.OnClick_AddNewFarmerTransaction(null);
        return follow(home, FARMER_TRANSACTION_ACTIVITY.class);
    }

    private static void upload(FARMER_TRANSACTION_ACTIVITY screen) {
        screen.onClick_Save(null);
        // The negative button of the dialog shown by save is the one the tests treat as the
        // upload.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** Save refused with the message; no upload dialog. */
    private static void assertRefused(FARMER_TRANSACTION_ACTIVITY screen, String message) {
        // The latest dialog is kept so that assertSame proves the refused save opened no new one.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        screen.onClick_Save(null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void pick(FARMER_TRANSACTION_ACTIVITY screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        // The item is matched by exact label; if no entry matches, the test fails instead of
        // picking position 0.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        fail(item + " not in spinner");
    }

    private static CheckBox tick(FARMER_TRANSACTION_ACTIVITY screen, String technology) {
        LinearLayout boxes = screen.findViewById(R.id.linearcheckBox);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // Every child of the box layout is cast to CheckBox, so any other view type throws
            // here.
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            if (technology.equals(box.getText().toString())) {
                // performClick toggles the box, so a second call unticks it.
                box.performClick();
                return box;
            }
        }
        fail(technology + " not listed");
        // Never reached, because fail throws an AssertionError.
        return null;
    }
}
