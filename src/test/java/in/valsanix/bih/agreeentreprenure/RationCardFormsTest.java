/*
 * Drives two form screens through the same steps and checks that both validate, upload and handle
 * a duplicate alike. Each test runs a private scenario once per form constant, so both activities
 * must share view ids, toast texts, field names and the onClick_Save and onClick_Home handlers
 * reached by reflection. A scenario opens a fresh form from the signed-in home screen with open
 * and fills it with fill. upload then saves, presses the dialog's negative button and reads back
 * what the test server holds for that form's upload method. Spinner changes go through select,
 * which idles after each selection so queued work runs before the next check.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.AE_APPLICATION_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.FARMER_ECONOMIC_BACKGROUND_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 and 13: the AE application and the farmer economic background are the same form. */
public class RationCardFormsTest extends AppTestBase {

    /**
     * Form selectors for open and upload; any value other than AE_APPLICATION opens the economic
     * background screen and reads its upload method.
     */
    private static final int AE_APPLICATION = 0, ECONOMIC_BACKGROUND = 1;

    @Test
    public void applicationFromHomeIsValidatedAndUploaded() {
        fromHome(AE_APPLICATION);
    }

    @Test
    public void economicBackgroundFromHomeIsValidatedAndUploaded() {
        fromHome(ECONOMIC_BACKGROUND);
    }

    /**
     * Uploads a filled form with 2.5 acres and ration card Yes, then checks the newest record. The
     * last entry is taken so earlier records on the same method do not matter.
     */
    private static void fromHome(int form) {
        Activity app = open(form);
        fill(app, "2.5");
        app.findViewById(R.id.rdbIS_RATIONCARDYES).performClick();
        List<Map<String, String>> sent = upload(app, form);
        Map<String, String> rec = sent.get(sent.size() - 1);
        assertEquals("2.5", rec.get("OWN_LAND_AGRICULTURE_IN_ACRES"));
        // Spinner position 3, set by fill, is expected to upload as occupation id "3" named "AE".
        assertEquals("3", rec.get("CURRENT_OCCUPATION_ID"));
        assertEquals("AE", rec.get("CURRENT_OCCUPATION_NAME"));
        // fill clicks only the kaccha checkbox, so pakka stays "N".
        assertEquals("Y", rec.get("IS_KACCHA_HOUSE"));
        assertEquals("N", rec.get("IS_PAKKA_HOUSE"));
        assertEquals("Y", rec.get("IS_RATIONCARDYES"));
        assertEquals("N", rec.get("IS_RATIONCARDNO"));
        // fill clicks MGNREGA No.
        assertEquals("Y", rec.get("IS_MGNREGACARDNO"));
        assertEquals("AE1001", rec.get("CREATED_BY"));
        // After a successful upload a SAVE dialog follows, and its positive button must close the
        // form.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SAVE", shadowOf(done).getTitle().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(app.isFinishing());
    }

    @Test
    public void validationNamesTheFirstMissingField() {
        validation(open(AE_APPLICATION));
        validation(open(ECONOMIC_BACKGROUND));
    }

    /**
     * Each step sets the view named in its first column, saves, and expects the toast for the next
     * missing field. The array order must therefore match the order in which the activity checks
     * fields. The first step has no name, so it saves an empty form.
     */
    private static void validation(Activity app) {
        String[][] steps = {
                {"", "Please enter OWN LAND AGRICULTURE IN ACRES"},
                {"txtOWN_LAND_AGRICULTURE_IN_ACRES", "Please enter LEASE LAND AGRICULTURE IN ACRES"},
                {"txtLEASE_LAND_AGRICULTURE_IN_ACRES", "Please check KACCHA OR PAKKA HOUSE"},
                {"chkIS_PAKKA_HOUSE", "Please select CURRENT OCCUPATION"},
                {"ddlCURRENT_OCCUPATION", "Please enter OTHER CURRENT OCCUPATION"},
                {"txtOTHER_CURRENT_OCCUPATION", "Please enter TOTAL NUMBER OF WOMEN"},
                {"txtTOTAL_NUMBER_OF_WOMEN", "Please enter TOTAL NUMBER OF MEN"},
                {"txtTOTAL_NUMBER_OF_MEN", "Please enter TOTAL NUMBER OF CHILDEREN"},
                {"txtTOTAL_NUMBER_OF_CHILDEREN", "Please check Yes or No for MGNREGA CARD"},
                {"rdbIS_MGNREGACARDYES", "Please check Yes or No for RATION CARD"},
                {"rdbIS_RATIONCARDNO", "Please check any one from Bore Well, Tap Water or Well for Water Source"},
                {"chkIS_WATERRESOURCEWELL", "Please enter TOTAL NUMBER OF COW"},
                {"txtTOTAL_NUMBER_OF_COW", "Please enter TOTAL NUMBER OF BUFFALO"},
                {"txtTOTAL_NUMBER_OF_BUFFALO", "Please enter TOTAL NUMBER OF GOAT"},
                {"txtTOTAL_NUMBER_OF_GOAT", "Please enter TOTAL NUMBER OF OTHERS"}};
        for (String[] s : steps) {
            // Occupation position 5 is expected to show the other-occupation row, whose text the
            // next step fills.
            if (s[0].equals("ddlCURRENT_OCCUPATION")) {
                select(app, 5);
                assertEquals(View.VISIBLE, app.findViewById(R.id.linOTHER_CURRENT_OCCUPATION).getVisibility());
            } else if (s[0].startsWith("txt")) {
                ((EditText) app.findViewById(id(s[0]))).setText("1");
            } else if (!s[0].isEmpty()) {
                // Checkboxes and radio buttons are set by clicking; for example
                // "rdbIS_RATIONCARDNO" answers the ration card question with No.
                app.findViewById(id(s[0])).performClick();
            }
            save(app);
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) app.findViewById(R.id.txtTOTAL_NUMBER_OF_OTHERS)).setText("0");
        // With the last count set to "0", every check passes and the Edit/Upload dialog opens, so
        // zero counts as entered.
        save(app);
        assertEquals("Edit(संपादित)/Upload(अपलोड)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A listed occupation hides and clears the other-occupation text.
        select(app, 2);
        assertEquals(View.GONE, app.findViewById(R.id.linOTHER_CURRENT_OCCUPATION).getVisibility());
        assertEquals("", ((EditText) app.findViewById(R.id.txtOTHER_CURRENT_OCCUPATION)).getText().toString());
    }

    @Test
    public void rationCardRadioSetsYesOrNoAndADuplicateKeepsTheFormOpen() {
        rationCard(AE_APPLICATION);
        rationCard(ECONOMIC_BACKGROUND);
    }

    /**
     * The activity field IS_RATIONCARDYESNO is read by reflection after each click. Yes gives "Y",
     * and No gives "N" and unchecks Yes. A click in the MGNREGA group leaves the flag unchanged,
     * so the two radio groups are independent.
     */
    private static void rationCard(int form) {
        Activity app = open(form);
        fill(app, "7.25");
        app.findViewById(R.id.rdbIS_RATIONCARDYES).performClick();
        assertEquals("Y", ReflectionHelpers.getField(app, "IS_RATIONCARDYESNO"));
        app.findViewById(R.id.rdbIS_RATIONCARDNO).performClick();
        assertEquals("N", ReflectionHelpers.getField(app, "IS_RATIONCARDYESNO"));
        assertFalse(((CompoundButton) app.findViewById(R.id.rdbIS_RATIONCARDYES)).isChecked());
        app.findViewById(R.id.rdbIS_MGNREGACARDYES).performClick();
        assertEquals("N", ReflectionHelpers.getField(app, "IS_RATIONCARDYESNO"));
        List<Map<String, String>> sent = upload(app, form);
        Map<String, String> rec = sent.get(sent.size() - 1);
        // The single flag is uploaded as two columns: flag "N" gives IS_RATIONCARDYES "N" and
        // IS_RATIONCARDNO "Y".
        assertEquals("N", rec.get("IS_RATIONCARDYES"));
        assertEquals("Y", rec.get("IS_RATIONCARDNO"));
        // The Yes click on the MGNREGA group came after fill chose No, so Yes is what gets sent.
        assertEquals("Y", rec.get("IS_MGNREGACARDYES"));

        // Uploading the same content again adds no record and shows a DUPLICATE dialog. Unlike the
        // SAVE dialog, its positive button leaves the form open, so onClick_Home is called with a
        // null view to close it.
        int before = sent.size();
        assertEquals(before, upload(app, form).size());
        AlertDialog dup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("DUPLICATE", shadowOf(dup).getTitle().toString());
        dup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(app.isFinishing());
        ReflectionHelpers.callInstanceMethod(app, "onClick_Home", ClassParameter.from(View.class, null));
        assertTrue(app.isFinishing());
    }

    /**
     * Each call signs in afresh and clicks the chosen home button with a null view. follow returns
     * the activity the home screen started, expected to be of the given class.
     */
    private static Activity open(int form) {
        UserHomeActivity home = signIn();
        if (form == AE_APPLICATION) {
            home.OnClick_AddNewAEApplication(null);
            return follow(home, AE_APPLICATION_ACTIVITY.class);
        }
        home.OnClick_AddNewFarmerEconomic(null);
        return follow(home, FARMER_ECONOMIC_BACKGROUND_ACTIVITY.class);
    }

    /**
     * Reaches onClick_Save by reflection with a null View, so the handler runs without a view
     * argument.
     */
    private static void save(Activity app) {
        ReflectionHelpers.callInstanceMethod(app, "onClick_Save", ClassParameter.from(View.class, null));
    }

    /** All fields filled; occupation "AE", kaccha house, MGNREGA card "No"; ration card left open. */
    static void fill(Activity a, String ownLand) {
        // All eight counts get "2", and own land gets the caller's value so a test can trace it
        // into OWN_LAND_AGRICULTURE_IN_ACRES. With the ration card left unanswered, a save right
        // after fill stops at the ration card toast, as the validation order shows.
        String[] texts = {"txtLEASE_LAND_AGRICULTURE_IN_ACRES", "txtTOTAL_NUMBER_OF_WOMEN", "txtTOTAL_NUMBER_OF_MEN",
                "txtTOTAL_NUMBER_OF_CHILDEREN", "txtTOTAL_NUMBER_OF_COW", "txtTOTAL_NUMBER_OF_BUFFALO",
                "txtTOTAL_NUMBER_OF_GOAT", "txtTOTAL_NUMBER_OF_OTHERS"};
        ((EditText) a.findViewById(R.id.txtOWN_LAND_AGRICULTURE_IN_ACRES)).setText(ownLand);
        for (String t : texts) {
            ((EditText) a.findViewById(id(t))).setText("2");
        }
        a.findViewById(R.id.chkIS_KACCHA_HOUSE).performClick();
        a.findViewById(R.id.chkIS_WATERRESOURCETAPWATER).performClick();
        a.findViewById(R.id.rdbIS_MGNREGACARDNO).performClick();
        // Position 3 is the occupation the uploads expect as id "3", "AE".
        select(a, 3);
    }

    /** Save, then the dialog's upload button; returns what the server holds for the method. */
    private static List<Map<String, String>> upload(Activity app, int form) {
        save(app);
        // On the Edit/Upload dialog that save opens, the negative button is the one that uploads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The records are read after idle so the upload's queued work has finished.
        return server.records(form == AE_APPLICATION ? WebServiceHelper.UPLOAD_AE_APPLICATION
                : WebServiceHelper.UPLOAD_FARMER_ECONOMIC_BG);
    }

    static void select(Activity a, int position) {
        ((Spinner) a.findViewById(R.id.ddlCURRENT_OCCUPATION)).setSelection(position);
        idle();
    }

    /**
     * Resolves a view id from its R.id field name, which lets the validation table name views as
     * strings.
     */
    static int id(String name) {
        return ReflectionHelpers.getStaticField(R.id.class, name);
    }
}
