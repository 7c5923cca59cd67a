/*
 * FERTILIZER_DEMANDS_ACTIVITY serves four demand kinds, and which kind it takes depends on the
 * home handler that opens it. Each test fills the form, saves, confirms the upload and reads the
 * records that the SOAP server received under UPLOAD_DEMAND. Seasons have to be synced from home
 * first, because the screen reads them only from the local table; brands, companies and names are
 * fetched as the screen opens or a type is picked. The tests check the order of validation
 * messages, the total computed as quantity times rate, the fields hidden for non-fertilizer kinds
 * and the refusal of a record sent twice.
 */
package in.valsanix.bih.agreeentreprenure;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.FERTILIZER_DEMANDS_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DemandFormsTest extends AppTestBase {

    /**
     * This is the title of the save confirmation; a validation failure must not open a dialog with
     * it.
     */
    private static final String CONFIRM = "Edit(संपादित)/Upload(अपलोड)";

    /** Home's season sync (the screen lists seasons from the local table only). */
    private static UserHomeActivity signInWithSeasons() {
        UserHomeActivity home = signIn();
        home.onClick_SyncSeason(null);
        // The negative button of home's sync confirmation is the one that runs the sync.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return home;
    }

    /** Season, company, quantity, unit and rate: what every form asks. */
    private static void fillCommon(FERTILIZER_DEMANDS_ACTIVITY a, String quantity) {
        // Position 1 of season, company and unit, and position 2 of brand, give Kharif, Coromandel
        // International, Kg and Paras in the uploaded record.
        select(a, R.id.ddlSEASION, 1);
        select(a, R.id.ddlCOMPANY, 1);
        select(a, R.id.ddlBRAND, 2);
        type(a, R.id.txtQUANTITY, quantity);
        select(a, R.id.ddlUNIT, 1);
        // The rate is typed last, so the total is computed from the quantity already typed: "4" ×
        // 25.5 gives 102.0.
        type(a, R.id.txtUNIT_RATE_PER_KG, "25.5");
    }

    @Test
    public void fertilizerDemandFromHomeIsUploadedWithItsChoices() {
        UserHomeActivity home = signInWithSeasons();
        home.OnClick_AddNewFertilizer(null);
        FERTILIZER_DEMANDS_ACTIVITY a = follow(home, FERTILIZER_DEMANDS_ACTIVITY.class);
        assertEquals("FERTILIZER DEMAND", ((TextView) a.findViewById(R.id.txtheader)).getText().toString());
        assertTrue(a.findViewById(R.id.ddlFERTILIZER_TYPE).isShown());
        // Brands and the fertilizer companies were synced as the screen opened.
        assertEquals(5, ((Spinner) a.findViewById(R.id.ddlBRAND)).getCount());
        // Both counts depend on what the server returns for the sync that happens as the screen
        // opens.
        assertEquals(4, ((Spinner) a.findViewById(R.id.ddlCOMPANY)).getCount());

        // Picking type 1, Bulk, fetches its names; position 3 of the four entries is Urea.
        select(a, R.id.ddlFERTILIZER_TYPE, 1);
        Spinner names = a.findViewById(R.id.ddlNAME);
        assertEquals(4, names.getCount());
        select(a, R.id.ddlNAME, 3);
        fillCommon(a, "4");
        // The total is a double, so 4 × 25.5 is written "102.0".
        assertEquals("102.0", ((EditText) a.findViewById(R.id.txtTOTAL_COST_OF_FERTILIZER_IN_RS)).getText().toString());

        // The server keeps records across tests, so the new record is the one at index before.
        int before = server.records(WebServiceHelper.UPLOAD_DEMAND).size();
        // saveAndUpload returns the title of the answer dialog, which is "SAVE" when the server
        // accepts the record.
        assertEquals("SAVE", saveAndUpload(a));
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_DEMAND);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        assertEquals("1", r.get("SEASION_ID"));
        assertEquals("Kharif", r.get("SEASION_NAME"));
        assertEquals("1", r.get("FERTILIZER_TYPE_ID"));
        assertEquals("Bulk", r.get("FERTILIZER_TYPE_NAME"));
        assertEquals("Urea", r.get("NAME_NAME"));
        assertEquals("Paras", r.get("BRAND_NAME"));
        // Company ids come from the server's list, so position 1 maps to id 6, not 1.
        assertEquals("6", r.get("COMPANY_ID"));
        assertEquals("Coromandel International", r.get("COMPANY_NAME"));
        assertEquals("4", r.get("QUANTITY"));
        assertEquals("1", r.get("UNIT_ID"));
        assertEquals("Kg", r.get("UNIT_NAME"));
        assertEquals("FERTILIZER_DEMAND", r.get("DEMAND_FOR"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        assertEquals("25.5", r.get("UNIT_RATE_PER_KG"));
        assertEquals("102.0", r.get("TOTAL_COST_OF_FERTILIZER_IN_RS"));

        // The positive button of the answer dialog finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theOtherFormsHideTheTypeAndUploadUnderTheirOwnKind() {
        UserHomeActivity home = signInWithSeasons();
        // Each pair is a home handler and the DEMAND_FOR it should upload under.
        String[][] forms = {{"OnClick_AddNewPesticide", "PESTICIDE_DEMAND"},
                {"OnClick_AddNewInsecticides", "INSECTICIDE_DEMAND"},
                {"OnClick_AddNewPlantGrowth", "PLANT_GROWTH_REGULATOR_DEMAND"}};
        for (String[] f : forms) {
            try {
                // The handlers differ only in name, so they are called by reflection with a null
                // View.
                UserHomeActivity.class.getMethod(f[0], View.class).invoke(home, (View) null);
            } catch (ReflectiveOperationException e) {
                // A missing or failing handler becomes a test failure instead of a checked
                // exception.
                throw new AssertionError(e);
            }
            FERTILIZER_DEMANDS_ACTIVITY a = follow(home, FERTILIZER_DEMANDS_ACTIVITY.class);
            // The header is the kind with underscores turned into spaces.
            assertEquals(f[1].replace('_', ' '), ((TextView) a.findViewById(R.id.txtheader)).getText().toString());
            assertFalse(a.findViewById(R.id.ddlFERTILIZER_TYPE).isShown());
            // No fertilizer type is asked for, so none is sent.
            fillCommon(a, "2");
            int before = server.records(WebServiceHelper.UPLOAD_DEMAND).size();
            assertEquals("SAVE", saveAndUpload(a));
            Map<String, String> r = server.records(WebServiceHelper.UPLOAD_DEMAND).get(before);
            assertEquals(f[1], r.get("DEMAND_FOR"));
            // With the type spinner hidden, the record carries type id "0" and an empty type name.
            assertEquals("0", r.get("FERTILIZER_TYPE_ID"));
            assertEquals("", r.get("FERTILIZER_TYPE_NAME"));
            // 2 × 25.5 = 51.0.
            assertEquals("51.0", r.get("TOTAL_COST_OF_FERTILIZER_IN_RS"));
        }
    }

    @Test
    public void saveChecksTheFieldsInOrderAndNothingIsSentUntilValid() {
        UserHomeActivity home = signInWithSeasons();
        home.OnClick_AddNewFertilizer(null);
        FERTILIZER_DEMANDS_ACTIVITY a = follow(home, FERTILIZER_DEMANDS_ACTIVITY.class);
        int before = server.records(WebServiceHelper.UPLOAD_DEMAND).size();

        a.onClick_Save(null);
        assertEquals("Please select SEASON", ShadowToast.getTextOfLatestToast());
        select(a, R.id.ddlSEASION, 2);
        a.onClick_Save(null);
        assertEquals("Please select FERTILIZER TYPE", ShadowToast.getTextOfLatestToast());
        // Type position 5 is Nano, as the record later shows.
        select(a, R.id.ddlFERTILIZER_TYPE, 5);
        a.onClick_Save(null);
        assertEquals("Please select NAME", ShadowToast.getTextOfLatestToast());
        select(a, R.id.ddlNAME, 1);
        a.onClick_Save(null);
        assertEquals("Please select COMPANY", ShadowToast.getTextOfLatestToast());
        select(a, R.id.ddlCOMPANY, 2);
        a.onClick_Save(null);
        assertEquals("Please enter QUANTITY", ShadowToast.getTextOfLatestToast());
        type(a, R.id.txtQUANTITY, "1");
        a.onClick_Save(null);
        assertEquals("Please select UNIT of quantity in Kg/Grm./Lt.", ShadowToast.getTextOfLatestToast());
        // Unit position 3 is Lt.
        select(a, R.id.ddlUNIT, 3);
        a.onClick_Save(null);
        assertEquals("Please enter unit rate", ShadowToast.getTextOfLatestToast());
        assertNotEquals(CONFIRM, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals(before, server.records(WebServiceHelper.UPLOAD_DEMAND).size());

        // "संपादित करें" only closes the confirmation; the same record sent twice is a duplicate.
        // A partial number leaves the total as it is; a quantity typed after the rate recomputes it.
        type(a, R.id.txtUNIT_RATE_PER_KG, ".");
        // The rate becomes 40, and typing quantity 3 afterwards recomputes the total as 3 × 40 =
        // 120.0.
        type(a, R.id.txtUNIT_RATE_PER_KG, "40");
        type(a, R.id.txtQUANTITY, "3");
        a.onClick_Save(null);
        // The positive button on the confirmation is "संपादित करें", which only closes it, so no
        // record is sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(before, server.records(WebServiceHelper.UPLOAD_DEMAND).size());
        assertEquals("SAVE", saveAndUpload(a));
        Map<String, String> r = server.records(WebServiceHelper.UPLOAD_DEMAND).get(before);
        assertEquals("Nano", r.get("FERTILIZER_TYPE_NAME"));
        assertEquals("Lt", r.get("UNIT_NAME"));
        assertEquals("120.0", r.get("TOTAL_COST_OF_FERTILIZER_IN_RS"));
        // Sending the same record again gets a "DUPLICATE" answer, and the server keeps only the
        // first one.
        assertEquals("DUPLICATE", saveAndUpload(a));
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_DEMAND).size());
    }

    @Test
    public void namesAreFetchedForTheChosenType() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewFertilizer(null);
        FERTILIZER_DEMANDS_ACTIVITY a = follow(home, FERTILIZER_DEMANDS_ACTIVITY.class);
        select(a, R.id.ddlFERTILIZER_TYPE, 4);
        // All names in the table belong to type 4, so the table holds only the names fetched for
        // the chosen type.
        assertEquals(2, count("SELECT COUNT(*) FROM NAME"));
        assertEquals(2, count("SELECT COUNT(*) FROM NAME WHERE FERTILIZER_TYPE_ID='4'"));
        // Position 0 comes before the fetched names, so Boron, the first one, is at position 1.
        assertEquals("Boron", ((Spinner) a.findViewById(R.id.ddlNAME)).getItemAtPosition(1));
    }
}
