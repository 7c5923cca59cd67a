/*
 * Tests the fertilizer input-sale screen, opened from home after a season sync so that its season
 * list has entries. fillFertilizer picks season, type, name and company. The tests then choose
 * either an SHG and member or a non-SHG farmer, enter quantity, unit and rate, and check the
 * computed total and the record sent to UPLOAD_INPUT_SALE_FERTILIZER. Spinner positions are not
 * the IDs sent, as the expected values show: name position 1 goes out as ID 4. A third test walks
 * Save's checks one field at a time.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.INPUTE_SALE_FERTILIZER;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InputSaleFertilizerTest extends AppTestBase {

    /**
     * Title of the dialog Save opens once every check passes; the order test uses it to show that
     * no earlier round got that far.
     */
    private static final String CONFIRM = "Edit(संपादित)/Upload(अपलोड)";

    /** Home's season sync, then the screen from its home button. */
    private static INPUTE_SALE_FERTILIZER open() {
        UserHomeActivity home = signIn();
        // SEASON_MASTER holds no rows after sign-in, so without this sync the season spinner would
        // offer nothing to select.
        home.onClick_SyncSeason(null);
        // The confirmation's negative button starts the sync, and idle lets it finish before the
        // screen opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        home.OnClick_AddNewInputSaleFertilizer(null);
        return follow(home, INPUTE_SALE_FERTILIZER.class);
    }

    /** Kharif, Water Soluble Fertilizers, NPK 19:19:19 (names synced for the type), IFFCO. */
    private static void fillFertilizer(INPUTE_SALE_FERTILIZER a) {
        select(a, R.id.ddlSEASION, 1);
        select(a, R.id.ddlFERTILIZER_TYPE, 2);
        // The name list is filled for the chosen type: type 2 gives three entries.
        assertEquals(3, ((Spinner) a.findViewById(R.id.ddlNAME)).getCount());
        select(a, R.id.ddlNAME, 1);
        select(a, R.id.ddlCOMPANY, 2);
    }

    @Test
    public void fertilizerSaleToAnShgMemberFromHomeIsUploaded() {
        INPUTE_SALE_FERTILIZER a = open();
        fillFertilizer(a);
        // SHG position 2 is sent as SHG 7001, and its member list then holds three entries.
        select(a, R.id.ddlSHG, 2);
        assertEquals(3, ((Spinner) a.findViewById(R.id.ddlSHG_MEMBERS)).getCount());
        select(a, R.id.ddlSHG_MEMBERS, 1);
        type(a, R.id.txtQUANTITY, "10");
        select(a, R.id.ddlUNIT, 1);
        type(a, R.id.txtUNIT_RATE_PER_KG, "12.5");
        // The total is quantity times rate, 10 × 12.5 = 125.0, shown with one decimal place.
        assertEquals("125.0", ((EditText) a.findViewById(R.id.txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS)).getText().toString());

        int before = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_FERTILIZER).size();
        assertEquals("SAVE", saveAndUpload(a));
        Map<String, String> r = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_FERTILIZER).get(before);
        assertEquals("1", r.get("SEASON_ID"));
        assertEquals("Kharif", r.get("SEASON_NAME"));
        assertEquals("2", r.get("FERTILIZER_TYPE_ID"));
        assertEquals("Water Soluble Fertilizers", r.get("FERTILIZER_TYPE_NAME"));
        assertEquals("4", r.get("FERTILIZER_NAME_ID"));
        assertEquals("NPK 19:19:19", r.get("FERTILIZER_NAME"));
        assertEquals("4", r.get("COMPANY_ID"));
        assertEquals("IFFCO", r.get("COMPANY_NAME"));
        // SHG mode sends the SHG and member IDs and 0 for the non-SHG farmer.
        assertEquals("SHG", r.get("IS_SHG_NONSHG"));
        assertEquals("7001", r.get("SHG_ID"));
        assertEquals("80002", r.get("SHG_MEMBERS_ID"));
        assertEquals("Manju Devi", r.get("SHG_MEMBERS_NAME"));
        assertEquals("0", r.get("NON_SHG_FARMER_ID"));
        assertEquals("10", r.get("QUANTITY"));
        assertEquals("1", r.get("UNIT_ID"));
        assertEquals("Kg", r.get("UNIT_NAME"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        assertEquals("12.5", r.get("UNIT_RATE_PER_KG"));
        assertEquals("125.0", r.get("TOTAL_COST_OF_FERTILIZER_SALE_IN_RS"));
        // Pressing the SAVE dialog's positive button closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nonShgBranchAsksForTheFarmerAndSendsNoShg() {
        INPUTE_SALE_FERTILIZER a = open();
        // The screen opens in the SHG mode, with only the SHG lists shown.
        assertTrue(((RadioButton) a.findViewById(R.id.rdbSHG)).isChecked());
        assertFalse(a.findViewById(R.id.ddlNON_SHG_FARMER).isShown());
        fillFertilizer(a);
        select(a, R.id.ddlSHG, 1);
        select(a, R.id.ddlSHG_MEMBERS, 1);
        type(a, R.id.txtQUANTITY, "500");
        select(a, R.id.ddlUNIT, 2);
        // With Gram as the unit the total is still quantity times rate: 500 × 0.2 = 100.0, with no
        // unit scaling.
        type(a, R.id.txtUNIT_RATE_PER_KG, "0.2");

        RadioButton nonShg = a.findViewById(R.id.rdbNONSHG);
        // Switching mode shows NON_SHG as a toast and swaps which lists are visible.
        nonShg.performClick();
        assertEquals("NON_SHG", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.ddlSHG).isShown());
        assertTrue(a.findViewById(R.id.ddlNON_SHG_FARMER).isShown());
        // The SHG choices made earlier do not satisfy Save in non-SHG mode; it asks for the
        // farmer.
        a.onClick_Save(null);
        assertEquals("Please select NON SHG FARMER", ShadowToast.getTextOfLatestToast());
        ((RadioButton) a.findViewById(R.id.rdbSHG)).performClick();
        assertFalse(nonShg.isChecked());
        assertFalse(a.findViewById(R.id.ddlNON_SHG_FARMER).isShown());
        nonShg.performClick();

        select(a, R.id.ddlNON_SHG_FARMER, 1);
        int before = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_FERTILIZER).size();
        assertEquals("SAVE", saveAndUpload(a));
        Map<String, String> r = server.records(WebServiceHelper.UPLOAD_INPUT_SALE_FERTILIZER).get(before);
        assertEquals("NON_SHG", r.get("IS_SHG_NONSHG"));
        // Non-SHG mode sends 0 for both SHG IDs, even though an SHG and member were picked before
        // the switch.
        assertEquals("0", r.get("SHG_ID"));
        assertEquals("0", r.get("SHG_MEMBERS_ID"));
        assertEquals("90001", r.get("NON_SHG_FARMER_ID"));
        assertEquals("Ramesh Prasad Yadav", r.get("NON_SHG_FARMER_NAME"));
        assertEquals("Gram", r.get("UNIT_NAME"));
        assertEquals("100.0", r.get("TOTAL_COST_OF_FERTILIZER_SALE_IN_RS"));
        // Saving the same sale again is reported as DUPLICATE, and the server list does not grow.
        assertEquals("DUPLICATE", saveAndUpload(a));
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_INPUT_SALE_FERTILIZER).size());
    }

    @Test
    public void saveChecksTheFieldsInOrderBeforeAskingToUpload() {
        INPUTE_SALE_FERTILIZER a = open();
        String[] expected = {"Please select SEASON", "Please select FERTILIZER TYPE", "Please select NAME",
                "Please select COMPANY", "Please select SHG", "Please select SHG MEMBERS", "Please enter QUANTITY",
                "Please select UNIT of quantity in Kg/Grm./Lt.", "Please enter unit rate"};
        // fix[i] makes field i valid, so each Save sees every field before i filled and field i
        // still missing.
        Runnable[] fix = {
                () -> select(a, R.id.ddlSEASION, 3),
                () -> select(a, R.id.ddlFERTILIZER_TYPE, 5),
                () -> select(a, R.id.ddlNAME, 2),
                () -> select(a, R.id.ddlCOMPANY, 3),
                () -> select(a, R.id.ddlSHG, 1),
                () -> select(a, R.id.ddlSHG_MEMBERS, 1),
                () -> type(a, R.id.txtQUANTITY, "1"),
                () -> select(a, R.id.ddlUNIT, 3),
                () -> type(a, R.id.txtUNIT_RATE_PER_KG, "7")};
        // Each round checks that Save stops at the i-th message without opening the confirmation,
        // then fills that field; after all nine rounds, Save reaches CONFIRM.
        for (int i = 0; i < expected.length; i++) {
            a.onClick_Save(null);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            // String.valueOf turns a missing title into the text null instead of throwing.
            assertNotEquals(CONFIRM, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            fix[i].run();
        }
        a.onClick_Save(null);
        assertEquals(CONFIRM, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
