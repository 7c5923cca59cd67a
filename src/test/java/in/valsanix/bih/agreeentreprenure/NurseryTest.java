/*
 * Robolectric tests for the two nursery forms opened from the home screen. Each test signs in,
 * follows the activity the home button starts, fills spinners and fields, and presses save. The
 * first test compares the records the test server received for each section's upload method, and
 * the others walk the validation messages in their order. Section one relabels a count field by
 * model and fetches a plant type's plants when that type is chosen; section two needs four figures
 * and recognises a repeated submission.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.NURSERY_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.NURSERY_SEC_TWO_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NurseryTest extends AppTestBase {

    /** Saplings total, sold, died and the unit rate. */
    private static void saplings(NURSERY_ACTIVITY screen, String total, String sold, String died, String rate) {
        // Fills total, sold, died and rate in that order; an empty string clears a field so a
        // single rule can be broken on purpose.
        type(screen, R.id.txtNUMMBER_OF_SAPLING, total);
        type(screen, R.id.txtNUMBER_OF_SAPLING_SOLD, sold);
        type(screen, R.id.txtNUMBER_OF_SAPLING_DIED, died);
        type(screen, R.id.txtUNIT_RATE_OF_SAMPLING, rate);
    }

    /**
     * Title of the newest alert dialog, used to tell which dialog a save opened.
     */
    private static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Saves and uploads one record per section, then checks the fields of the record the server
     * received. Counting records beforehand makes the new one the element at that index, whatever
     * the server already held.
     */
    @Test
    public void bothNurserySectionsAreSentToTheServer() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewNurserySectionOne(null);
        NURSERY_ACTIVITY one = follow(home, NURSERY_ACTIVITY.class);
        // Model 3 is the Own model and relabels the count field to plants grown; model 1 in the
        // next test labels it plants received.
        select(one, R.id.ddlMODEL, 3);
        assertEquals("NO.OF PLANT GROWN", ((TextView) one.findViewById(R.id.lblNUMBER_OF_PLANT)).getText().toString());
        // Position 6 is sent as June, so after the prompt row January sits at position 1.
        select(one, R.id.ddlMONTH, 6);
        // Choosing "Fruit" syncs that type's plants into the empty table: Guava, Litchi, Mango, Papaya.
        select(one, R.id.ddlPLANT_TYPE, 1);
        assertEquals(4, count("SELECT COUNT(*) FROM PLANT WHERE PLANT_TYPE_ID='1'"));
        Spinner plants = one.findViewById(R.id.ddlPLANT);
        // The four plants are sorted by name, so Mango is at position 3 behind the prompt, Guava
        // and Litchi; its PLANT_ID is still 1.
        assertEquals("Mango", plants.getItemAtPosition(3));
        select(one, R.id.ddlPLANT, 3);
        // Sold 60 plus died 40 equals the total 100, which the checks allow.
        saplings(one, "100", "60", "40", "12");
        type(one, R.id.txtCOST_IN_RS, "900");
        type(one, R.id.txtINCOME_IN_RS, "1400");
        type(one, R.id.txtNUMBER_OF_PLANTS_RECEIVED_GROWN, "80");
        type(one, R.id.txtTOTAL_NURSERY_AREA_IN_ACRES, "0.5");
        type(one, R.id.txtSUBSIDY_RECEIVED_IN_RS, "250");
        int before = server.records(WebServiceHelper.UPLOAD_NURSERY).size();

        // The returned word is the upload's outcome: SAVE for a fresh record, DUPLICATE for a
        // repeat in the last test.
        assertEquals("SAVE", saveAndUpload(one));

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_NURSERY);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        assertEquals("3", r.get("MODEL_ID"));
        assertEquals("Own", r.get("MODEL_NAME"));
        assertEquals("June", r.get("MONTH_NAME"));
        assertEquals("1", r.get("PLANT_TYPE_ID"));
        assertEquals("1", r.get("PLANT_ID"));
        assertEquals("Mango", r.get("PLANT_NAME"));
        assertEquals("100", r.get("NUMMBER_OF_SAPLING"));
        assertEquals("80", r.get("NUMBER_OF_PLANTS_RECEIVED_GROWN"));
        assertEquals("250", r.get("SUBSIDY_RECEIVED_IN_RS"));
        assertEquals("12", r.get("UNIT_RATE_OF_SAMPLING"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        // Accepting the result dialog closes the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(one.isFinishing());

        home.OnClick_AddNewNurserySectionTwo(null);
        NURSERY_SEC_TWO_ACTIVITY two = follow(home, NURSERY_SEC_TWO_ACTIVITY.class);
        type(two, R.id.txtTOTAL_NURSERY_AREA_IN_ACRES, "1.5");
        type(two, R.id.txtSUBSIDY_RECEIVED_IN_RS, "5000");
        type(two, R.id.txtCOST_IN_RS, "12000");
        type(two, R.id.txtINCOME_IN_RS, "18000");
        before = server.records(WebServiceHelper.UPLOAD_NURSERY_SEC_TWO).size();

        assertEquals("SAVE", saveAndUpload(two));

        sent = server.records(WebServiceHelper.UPLOAD_NURSERY_SEC_TWO);
        assertEquals(before + 1, sent.size());
        r = sent.get(before);
        assertEquals("1.5", r.get("TOTAL_NURSERY_AREA_IN_ACRES"));
        assertEquals("5000", r.get("SUBSIDY_RECEIVED_IN_RS"));
        assertEquals("12000", r.get("COST_IN_RS"));
        assertEquals("18000", r.get("INCOME_IN_RS"));
        assertEquals("AE1001", r.get("CREATED_BY"));
    }

    /**
     * Save checks the four choices first (model, month, plant type, plant), then the sapling
     * figures. Each case breaks one rule, so its message is the one shown.
     */
    @Test
    public void sectionOneChecksItsChoicesAndThatSoldAndDiedStayWithinTheSaplings() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewNurserySectionOne(null);
        NURSERY_ACTIVITY screen = follow(home, NURSERY_ACTIVITY.class);
        screen.onClick_Save(null);
        assertEquals("Please select MODEL", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlMODEL, 1);
        assertEquals("NO.OF PLANTS RECEIVED", ((TextView) screen.findViewById(R.id.lblNUMBER_OF_PLANT)).getText().toString());
        screen.onClick_Save(null);
        assertEquals("Please select MONTH", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlMONTH, 1);
        screen.onClick_Save(null);
        assertEquals("Please select PLANT TYPE", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlPLANT_TYPE, 2);
        screen.onClick_Save(null);
        assertEquals("Please select PLANT", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlPLANT, 1);

        // Columns are total, sold, died, rate and the expected toast. 101 sold out of 100 breaks
        // the sold rule; 60 sold plus 45 died is 105, over 100, which breaks the sum rule; a rate
        // of one space counts as empty.
        String[][] cases = {
                {"", "1", "0", "5", "Please enter NUMMBER OF SAPLING"},
                {"100", "", "0", "5", "Please enter NUMBER OF SAPLING SOLD"},
                {"100", "101", "0", "5", "NUMBER OF SAPLING can not less then NUMBER OF SAPLING SOLD"},
                {"100", "60", "", "5", "Please enter NUMBER OF SAPLING DIED"},
                {"100", "60", "45", "5",
                        "NUMBER_OF_SAPLING_DIED plus NUMBER_OF_SAPLING_SOLD can not be graeter then NUMMBER_OF_SAPLING"},
                {"100", "60", "40", " ", "Please enter unit rate of sampling IN RS"}};
        for (String[] c : cases) {
            saplings(screen, c[0], c[1], c[2], c[3]);
            screen.onClick_Save(null);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // All sold is within the total; cost, income and the section's other figures may stay empty.
        saplings(screen, "100", "100", "0", "5");
        screen.onClick_Save(null);
        // A passing save opens the edit or upload choice dialog instead of a toast.
        assertEquals("Edit(संपादित)/Upload(अपलोड)", title());
    }

    /**
     * Each round presses save with the next field still empty and expects its message, then types
     * "7" + i, so 70, 71, 72 and 73; after the fourth field the save goes through.
     */
    @Test
    public void sectionTwoNeedsAreaSubsidyCostAndIncome() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewNurserySectionTwo(null);
        NURSERY_SEC_TWO_ACTIVITY screen = follow(home, NURSERY_SEC_TWO_ACTIVITY.class);
        int[] fields = {R.id.txtTOTAL_NURSERY_AREA_IN_ACRES, R.id.txtSUBSIDY_RECEIVED_IN_RS, R.id.txtCOST_IN_RS,
                R.id.txtINCOME_IN_RS};
        String[] messages = {"Please enter TOTAL NURSERY AREA IN ACRES", "Please enter TOTAL SUBSIDY RECEIVED IN RS",
                "Please enter COST Incurred IN RS", "Please enter Total INCOME Received IN RS"};
        for (int i = 0; i < fields.length; i++) {
            screen.onClick_Save(null);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(screen, fields[i], "7" + i);
        }
        assertEquals("SAVE", saveAndUpload(screen));
        // The same figures again are a duplicate, and the form stays open.
        assertEquals("DUPLICATE", saveAndUpload(screen));
        // Dismissing the duplicate result leaves the form open, whereas a successful upload
        // finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());
    }
}
