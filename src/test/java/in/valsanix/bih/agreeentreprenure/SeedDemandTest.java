/*
 * Opens the seed demand screen from home and checks its required fields, its cost calculation,
 * what its upload sends, and its duplicate handling. Seasons are synced on home before the screen
 * opens. The crop, crop variety and brand lists are each filled by their own sync handler after
 * the choice they depend on, so picks must follow that order. pick chooses spinner items by
 * displayed text, and upload saves and then presses the dialog's negative button. Server record
 * counts are read before each upload, so checks compare differences.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.SEED_DEMAND_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SeedDemandTest extends AppTestBase {

    @Test
    public void aSeedDemandIsUploadedFromTheHomeButton() {
        SEED_DEMAND_ACTIVITY screen = openScreen();
        pick(screen, R.id.ddlSEASION, "Rabi");
        // Crop choices are synced only after a season is picked, and idle lets the sync finish
        // before the crop pick.
        screen.onClick_SyncCROP(null);
        idle();
        pick(screen, R.id.ddlCROP, "Wheat");
        screen.onClick_SyncCROPVARIETY(null);
        idle();
        pick(screen, R.id.ddlCROP_VARIETY, "HD 3086");
        type(screen, R.id.txtCULTIVATION_AREA, "2");
        pick(screen, R.id.ddlSEED_TYPE, "Certified");
        pick(screen, R.id.ddlSEED_VERIETY, "HD 2967");
        screen.onClick_SyncBRAND(null);
        idle();
        pick(screen, R.id.ddlBRAND, "Kisan");
        pick(screen, R.id.ddlCOMPANY, "National Seeds Corporation");
        type(screen, R.id.txtQUANTITY_IN_KG, "40");
        pick(screen, R.id.ddlUNIT, "Kg");
        type(screen, R.id.txtUNIT_RATE_PER_KG, "35");
        // The total is derived as quantity times rate: 40 × 35 = 1400, shown as "1400.0" as a
        // decimal number's text.
        assertEquals("1400.0", ((EditText) screen.findViewById(R.id.txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS)).getText().toString());
        int before = server.records(WebServiceHelper.UPLOAD_SEED_DEMAND).size();

        upload(screen);

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_SEED_DEMAND);
        assertEquals(before + 1, sent.size());
        // The new record sits at index before, since the list held before entries until this
        // upload.
        Map<String, String> r = sent.get(before);
        assertEquals("2", r.get("SEASION_ID"));
        assertEquals("Wheat", r.get("CROP_NAME"));
        assertEquals("5", r.get("CROP_VARIETY_ID"));
        assertEquals("2", r.get("CULTIVATION_AREA"));
        assertEquals("1", r.get("SEED_TYPE_ID"));
        assertEquals("4", r.get("SEED_VERIETY_ID"));
        assertEquals("1", r.get("BRAND_ID"));
        assertEquals("Kisan", r.get("BRAND_NAME"));
        assertEquals("2", r.get("COMPANY_ID"));
        assertEquals("40", r.get("QUANTITY"));
        assertEquals("1", r.get("UNIT_ID"));
        assertEquals("Kg", r.get("UNIT_NAME"));
        assertEquals("35", r.get("UNIT_RATE_PER_KG"));
        assertEquals("1400.0", r.get("TOTAL_COST_OF_SEED_PURCHASE_IN_RS"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        // Its positive button closes the screen after a successful upload.
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SAVE", shadowOf(saved).getTitle().toString());
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveNamesTheFirstMissingFieldAndTheSameDemandAgainIsADuplicate() {
        // Each assertRefused saves and expects the toast for the next missing field. Crop variety,
        // cultivation area and brand are never set here, yet the upload succeeds, so those fields
        // are not required.
        SEED_DEMAND_ACTIVITY screen = openScreen();
        assertRefused(screen, "Please select SEASON");
        pick(screen, R.id.ddlSEASION, "Kharif");
        screen.onClick_SyncCROP(null);
        idle();
        assertRefused(screen, "Please select CROP");
        pick(screen, R.id.ddlCROP, "Paddy");
        assertRefused(screen, "Please select SEED TYPE");
        pick(screen, R.id.ddlSEED_TYPE, "Hybrid");
        assertRefused(screen, "Please select SEED VERIETY");
        pick(screen, R.id.ddlSEED_VERIETY, "Arize 6444 Gold");
        assertRefused(screen, "Please select COMPANY");
        pick(screen, R.id.ddlCOMPANY, "Bihar Rajya Beej Nigam");
        assertRefused(screen, "Please enter QUANTITY");
        type(screen, R.id.txtQUANTITY_IN_KG, "500");
        assertRefused(screen, "Please select ddlUNIT of quantity : Kg or Gram");
        pick(screen, R.id.ddlUNIT, "Gram");
        assertRefused(screen, "Please enter UNIT_RATE_PER_KG");
        // Typing the rate may fill the total, as in the first test, so the total is cleared to
        // reach its own check before 200 is typed.
        type(screen, R.id.txtUNIT_RATE_PER_KG, "0.4");
        type(screen, R.id.txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS, "");
        assertRefused(screen, "Please enter TOTAL_COST_OF_SEED_PURCHASE_IN_RS");
        type(screen, R.id.txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS, "200");

        int before = server.records(WebServiceHelper.UPLOAD_SEED_DEMAND).size();
        upload(screen);
        assertEquals("SAVE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The identical second upload gives DUPLICATE, adds no record and leaves the screen open.
        upload(screen);
        assertEquals("DUPLICATE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_SEED_DEMAND).size());
        assertFalse(screen.isFinishing());
    }

    // ---- helpers ----

    /** Home: seasons synced, then the screen opened from its home button. */
    private static SEED_DEMAND_ACTIVITY openScreen() {
        // Each call signs in afresh. After onClick_SyncSeason, the negative button of the dialog
        // it opens is pressed and idle runs, so seasons are stored before the seed screen opens.
        UserHomeActivity home = signIn();
        home.onClick_SyncSeason(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        home.OnClick_AddNewSeed(null);
        return follow(home, SEED_DEMAND_ACTIVITY.class);
    }

    private static void upload(SEED_DEMAND_ACTIVITY screen) {
        screen.onClick_Save(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** Save refused with the message; no upload dialog. */
    private static void assertRefused(SEED_DEMAND_ACTIVITY screen, String message) {
        // The latest dialog is kept before saving; if the same object is still latest afterwards,
        // no upload dialog opened.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        screen.onClick_Save(null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Items are matched by equals against getItemAtPosition, so the adapter must hold the exact
     * display strings. A missing item fails with its name.
     */
    private static void pick(SEED_DEMAND_ACTIVITY screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        fail(item + " not in spinner");
    }
}
