/*
 * Tests the seed input-sale screen, opened from home after a season sync. fillCropAndSeed picks a
 * season, runs the screen's own crop sync, and picks crop, seed type and company. The tests then
 * choose the SHG or non-SHG branch, enter quantity, unit and rate, and check the computed total
 * and the record sent to UPLOAD_INPUT_SALE_SEED. The IDs sent come from the rows behind each list,
 * not from spinner positions: crop position 2 is sent as crop 1. A third test walks Save's nine
 * checks in order.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.INPUTE_SALE_SEED_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InputSaleSeedTest extends AppTestBase {

    /**
     * Title of the dialog Save opens once all checks pass; the order test checks that no earlier
     * round reached it.
     */
    private static final String CONFIRM = "Edit(संपादित)/Upload(अपलोड)";

    /** Home's season sync, then the screen from its home button. */
    private static INPUTE_SALE_SEED_ACTIVITY open() {
        UserHomeActivity home = signIn();
        // SEASON_MASTER holds no rows after sign-in, so this sync gives the season spinner its
        // entries.
        home.onClick_SyncSeason(null);
        // The negative button starts the sync, and idle lets it complete before the screen is
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        home.OnClick_AddNewInputSaleSeed(null);
        return follow(home, INPUTE_SALE_SEED_ACTIVITY.class);
    }

    /** Kharif, Paddy (crops synced by the screen's button), Certified, Bihar Rajya Beej Nigam. */
    private static void fillCropAndSeed(INPUTE_SALE_SEED_ACTIVITY a) {
        select(a, R.id.ddlSEASON, 1);
        // Crops come from the screen's own sync button, and idle lets it finish so the crop list
        // has a position 2.
        a.onClick_SyncCROP(null);
        idle();
        select(a, R.id.ddlCROP, 2);
        select(a, R.id.ddlSEED_TYPE, 1);
        select(a, R.id.ddlCOMPANY, 2);
    }

    @Test
    public void seedSaleToAnShgMemberFromHomeIsUploaded() {
        INPUTE_SALE_SEED_ACTIVITY a = open();
        fillCropAndSeed(a);
        select(a, R.id.ddlSHG, 2);
        // The members already in the farmer table were fetched for the SHG chosen.
        assertEquals(3, ((Spinner) a.findViewById(R.id.ddlSHG_MEMBERS)).getCount());
        select(a, R.id.ddlSHG_MEMBERS, 2);
        type(a, R.id.txtSEED_QUANTITY, "2.5");
        select(a, R.id.ddlUNIT, 1);
        type(a, R.id.txtUNIT_RATE_PER_KG, "40");
        // The total is quantity times rate: 2.5 × 40 = 100.0.
        assertEquals("100.0", ((EditText) a.findViewById(R.id.txtTOTAL_COST_OF_SEED_SALE_IN_RS)).getText().toString());

        int before = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_SEED).size();
        assertEquals("SAVE", saveAndUpload(a));
        Map<String, String> r = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_SEED).get(before);
        assertEquals("1", r.get("SEASON_ID"));
        assertEquals("Kharif", r.get("SEASON_NAME"));
        assertEquals("1", r.get("CROP_ID"));
        assertEquals("Paddy", r.get("CROP_NAME"));
        assertEquals("1", r.get("SEED_TYPE_ID"));
        assertEquals("Certified", r.get("SEED_TYPE_NAME"));
        assertEquals("1", r.get("COMPANY_ID"));
        assertEquals("Bihar Rajya Beej Nigam", r.get("COMPANY_NAME"));
        assertEquals("2.5", r.get("SEED_QUANTITY"));
        assertEquals("SHG", r.get("IS_SHG_NONSHG"));
        assertEquals("7001", r.get("SHG_ID"));
        // SHG mode sends the SHG name as well as its ID, and 0 for the non-SHG farmer.
        assertEquals("Jai Maa Santoshi Jeevika SHG", r.get("SHG_NAME"));
        assertEquals("80001", r.get("SHG_MEMBERS_ID"));
        assertEquals("Rinku Devi", r.get("SHG_MEMBERS_NAME"));
        assertEquals("0", r.get("NON_SHG_FARMER_ID"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        assertEquals("1", r.get("UNIT_ID"));
        assertEquals("Kg", r.get("UNIT_NAME"));
        assertEquals("40", r.get("UNIT_RATE_PER_KG"));
        assertEquals("100.0", r.get("TOTAL_COST_OF_SEED_SALE_IN_RS"));
        // Pressing the SAVE dialog's positive button closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nonShgBranchAsksForTheFarmerAndClearsTheShgChoice() {
        INPUTE_SALE_SEED_ACTIVITY a = open();
        // The screen opens in the SHG mode, with only the SHG lists shown.
        assertTrue(((RadioButton) a.findViewById(R.id.rdbSHG)).isChecked());
        assertFalse(a.findViewById(R.id.ddlNON_SHG_FARMER).isShown());
        fillCropAndSeed(a);
        select(a, R.id.ddlSHG, 1);
        select(a, R.id.ddlSHG_MEMBERS, 1);
        type(a, R.id.txtSEED_QUANTITY, "3");
        // Gram as the unit; the later non-SHG record's total is 3 × 12 = 36.0, with no scaling for
        // grams.
        select(a, R.id.ddlUNIT, 2);
        type(a, R.id.txtUNIT_RATE_PER_KG, "12");

        RadioButton nonShg = a.findViewById(R.id.rdbNONSHG);
        RadioButton shg = a.findViewById(R.id.rdbSHG);
        // Choosing non-SHG hides both SHG lists and shows the farmer list.
        nonShg.performClick();
        assertEquals("NON_SHG", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.ddlSHG).isShown());
        assertFalse(a.findViewById(R.id.ddlSHG_MEMBERS).isShown());
        assertTrue(a.findViewById(R.id.ddlNON_SHG_FARMER).isShown());
        a.onClick_Save(null);
        assertEquals("Please select NON SHG FARMER", ShadowToast.getTextOfLatestToast());

        // Back to SHG: the SHG spinners are asked for again; the two choices exclude each other.
        shg.performClick();
        assertFalse(nonShg.isChecked());
        assertFalse(a.findViewById(R.id.ddlNON_SHG_FARMER).isShown());
        // Only the member is cleared here, yet Save asks for the SHG first, so the switch to
        // non-SHG had already reset the earlier SHG choice.
        select(a, R.id.ddlSHG_MEMBERS, 0);
        a.onClick_Save(null);
        assertEquals("Please select SHG", ShadowToast.getTextOfLatestToast());

        nonShg.performClick();
        // Farmer position 2 is sent as farmer 90002.
        select(a, R.id.ddlNON_SHG_FARMER, 2);
        int before = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_SEED).size();
        assertEquals("SAVE", saveAndUpload(a));
        Map<String, String> r = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_SEED).get(before);
        assertEquals("NON_SHG", r.get("IS_SHG_NONSHG"));
        assertEquals("0", r.get("SHG_ID"));
        // The SHG name goes out as an empty string, not as a missing key.
        assertEquals("", r.get("SHG_NAME"));
        assertEquals("0", r.get("SHG_MEMBERS_ID"));
        assertEquals("90002", r.get("NON_SHG_FARMER_ID"));
        assertEquals("Shivnath Mahto", r.get("NON_SHG_FARMER_NAME"));
        assertEquals("Gram", r.get("UNIT_NAME"));
        assertEquals("36.0", r.get("TOTAL_COST_OF_SEED_SALE_IN_RS"));
        // A second save of the same sale is DUPLICATE, and the server list grows by only one.
        assertEquals("DUPLICATE", saveAndUpload(a));
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_INPUT_SALE_SEED).size());
    }

    @Test
    public void saveChecksTheFieldsInOrderBeforeAskingToUpload() {
        INPUTE_SALE_SEED_ACTIVITY a = open();
        String[] expected = {"Please select SEASON", "Please select CROP", "Please select SEED TYPE",
                "Please select COMPANY", "Please select SHG", "Please select SHG MEMBERS",
                "Please enter SEED QUANTITY", "Please select UNIT of quantity in Kg/Grm./Lt.",
                "Please enter UNIT_RATE_PER_KG"};
        // The season fix also runs the crop sync, because the crop list has nothing to select
        // until it does.
        Runnable[] fix = {
                () -> { select(a, R.id.ddlSEASON, 2); a.onClick_SyncCROP(null); idle(); },
                () -> select(a, R.id.ddlCROP, 1),
                () -> select(a, R.id.ddlSEED_TYPE, 3),
                () -> select(a, R.id.ddlCOMPANY, 1),
                () -> select(a, R.id.ddlSHG, 1),
                () -> select(a, R.id.ddlSHG_MEMBERS, 1),
                () -> type(a, R.id.txtSEED_QUANTITY, "1"),
                () -> select(a, R.id.ddlUNIT, 3),
                () -> type(a, R.id.txtUNIT_RATE_PER_KG, "0")};
        // Each round expects the i-th message with no confirmation dialog, then makes field i
        // valid.
        for (int i = 0; i < expected.length; i++) {
            a.onClick_Save(null);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            assertNotEquals(CONFIRM, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            fix[i].run();
        }
        // The last fix set the rate to 0 and Save still opens the confirmation, so a zero rate
        // passes the check.
        a.onClick_Save(null);
        assertEquals(CONFIRM, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
