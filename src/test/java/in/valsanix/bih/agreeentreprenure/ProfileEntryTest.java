/*
 * Robolectric tests for the profile entry form, its saved-entries list and its upload from the
 * home screen. The form is built from chained spinners (panchayat to village, CLF to VO to SHG to
 * member, and a TO_ chain), each loaded from the database or a sync button. The tests pick rows by
 * label prefix, type fields, feed a GPS fix and a camera bitmap, and then check toasts, dialogs
 * and PROFILE_ENTRY rows. Rows named EmptyRec are unsaved placeholders: the counts, the upload and
 * the list all leave them out. The helpers at the end fill the whole form, save, expect a refusal
 * and read spinners.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.AE_FUNDING_STATUS_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.AE_SHOP_DETAILS_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.agreeentreprenure.ui.ProfileEntryActivity;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileEntryTest extends AppTestBase {

    /**
     * Fills a VRP profile, exercises the VO to SHG mapping boxes, records a 10 m fix and a photo,
     * and saves. It then reopens the entry through the list and renames it; the final counts show
     * the edit updated the row named by the ID extra instead of adding another.
     */
    @Test
    public void aProfileFilledThroughTheChainsIsSavedThenReopenedFromTheListAndUpdated() {
        UserHomeActivity home = signIn();
        home.OnClick_AddPROFILE_ENTRY(null);
        ProfileEntryActivity p = follow(home, ProfileEntryActivity.class);
        // The user's district and block are preset; the block's panchayats and CLFs came from the server.
        assertEquals("Patna", chosen(p, R.id.ddlDISTRICT));
        assertEquals("Phulwari Sharif", chosen(p, R.id.ddlBLOCK));
        // VRP is a type that does not get the course part of the form.
        fill(p, "VRP");
        // The course part is for an AE alone.
        assertFalse(p.findViewById(R.id.ddlCOURSE_TYPE).isShown());
        // Chosen again, the TO_ VO's SHGs are local and the candidate SHGs of the chosen VO show:
        // a tick maps one to the TO_ VO, an untick removes that mapping and leaves the screen up.
        pick(p, R.id.ddlTO_VO, "-");
        // Picking the prompt first makes this a fresh selection, since choosing the row already
        // selected would not fire the spinner's listener.
        pick(p, R.id.ddlTO_VO, "Saraswati Gram Sangathan");
        CheckBox candidate = (CheckBox) ((ViewGroup) p.findViewById(R.id.linearcheckBox)).getChildAt(0);
        candidate.performClick();
        // Each candidate box carries its SHG's ID as its view ID, so that ID is bound as TO_SHG_ID
        // together with VO 6003.
        assertEquals(1, count("SELECT COUNT(*) FROM MAPPED_VO_SHG WHERE TO_SHG_ID=? AND VO_ID='6003'", "" + candidate.getId()));
        candidate.performClick();
        // The untick removed the only mapping row.
        assertEquals(0, count("SELECT COUNT(*) FROM MAPPED_VO_SHG"));
        assertFalse(p.isFinishing());
        // Mapped, the SHG shows checked and locked when the candidates load again.
        candidate.performClick();
        pick(p, R.id.ddlTO_VO, "-");
        pick(p, R.id.ddlTO_VO, "Saraswati Gram Sangathan");
        candidate = (CheckBox) ((ViewGroup) p.findViewById(R.id.linearcheckBox)).getChildAt(0);
        // The mapping made by the third click persists, so on reload the box comes back checked
        // and disabled.
        assertTrue(candidate.isChecked());
        assertFalse(candidate.isEnabled());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.6);
        fix.setLongitude(85.1);
        fix.setAccuracy(10);
        shadowOf((LocationManager) p.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        // Latitude 25.6 shows unchanged, and the saved row below must hold the same text.
        assertEquals("25.6", ((TextView) p.findViewById(R.id.txtLatitude)).getText().toString());

        p.findViewById(R.id.imgphoto1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Reading the next activity started for a result shows the camera was launched for one;
        // receiveResult answers it with a 640 by 480 bitmap.
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));

        save(p);
        // The saved row maps each pick to its ID: village 10010101, member 80001, TO_ SHG 7004, PG
        // 4001, branch 101 and its IFSC, training subject 2, plus the fix and a photo path.
        assertEquals(1, count("SELECT COUNT(*) FROM PROFILE_ENTRY WHERE NAME='Sunita Devi' AND TYPE_NAME='VRP'"
                + " AND DISTRICT_ID='10' AND BLOCK_ID='1001' AND VILLAGE_ID='10010101' AND SHG_MEMBER_ID='80001'"
                + " AND TO_SHG_ID='7004' AND TO_PG_ID='4001' AND BRANCH_ID='101' AND IFSC_CODE='SBIN0010101'"
                + " AND TRAINING_SUBJECT_ID='2' AND LATITUDE='25.6' AND PHOTO_URL IS NOT NULL"));
        // ShowPending refreshes the home counters; the one saved profile shows as 1.
        home.ShowPending();
        assertEquals("1", ((TextView) home.findViewById(R.id.Tv_PROFILE_ENTRY)).getText().toString());

        home.OnClick_EditPROFILE_ENTRY(null);
        GOAT_DISTRIBUTION_LIST list = follow(home, GOAT_DISTRIBUTION_LIST.class);
        ((ListView) list.findViewById(R.id.listBatchCreation)).getChildAt(0).performClick();
        // The list's only row opens the form in edit mode with the entry's ID, and every chained
        // spinner is restored from the stored IDs.
        ProfileEntryActivity edit = follow(list, ProfileEntryActivity.class);
        assertEquals("Sunita Devi", ((EditText) edit.findViewById(R.id.txtNAME)).getText().toString());
        assertEquals("Kurkuri", chosen(edit, R.id.ddlVILLAGE));
        assertEquals("Rinku Devi", chosen(edit, R.id.ddlSHG_MEMBER));
        assertEquals("Suraj Jeevika SHG", chosen(edit, R.id.ddlTO_SHG));
        assertEquals("Phulwari Sharif Branch", chosen(edit, R.id.ddlBRANCH));
        // The caste is asked for but not kept in the row, so it is chosen again.
        pick(edit, R.id.ddlCAST_BELONG_TO, "..");
        ((EditText) edit.findViewById(R.id.txtNAME)).setText("Sunita Kumari");
        // Saving the edit with the new name must finish the screen like a new save does.
        save(edit);
        // One real row remains, and the new name sits on the row whose ID the edit screen was
        // given.
        assertEquals(1, count("SELECT COUNT(*) FROM PROFILE_ENTRY WHERE NAME NOT LIKE 'EmptyRec'"));
        assertEquals(1, count("SELECT COUNT(*) FROM PROFILE_ENTRY WHERE NAME='Sunita Kumari' AND ID=?",
                edit.getIntent().getStringExtra("ID")));
    }

    /**
     * Each refusal is reached by satisfying everything before it, so the messages follow the
     * form's validation order; refused also checks that the form stays open.
     */
    @Test
    public void aMissingOrMalformedFieldIsRefusedWithItsMessage() {
        UserHomeActivity home = signIn();
        home.OnClick_AddPROFILE_ENTRY(null);
        ProfileEntryActivity p = follow(home, ProfileEntryActivity.class);
        refused(p, "Please select TYPE");
        fill(p, "AE");
        // An AE is also shown the course part of the form, and needs it filled.
        assertTrue(p.findViewById(R.id.ddlCOURSE_TYPE).isShown());
        refused(p, "Please select Course Name");
        pick(p, R.id.ddlCOURSE_TYPE, "Nursery Management");
        pick(p, R.id.ddlCERTIFICATION_AGENCY, "..");
        type(p, R.id.txtDATE_FROM, "01-05-2020");
        type(p, R.id.txtDATE_TO, "15-05-2020");
        pick(p, R.id.ddlCOURSE_TRAINING_MODE, "Online");
        refused(p, "Please enter GST VALUE");
        type(p, R.id.txtGST_VALUE, "10AABCU9603R1ZM");

        // Each entry is a field ID as text, a bad value and its message. A lone space counts as an
        // empty name. The bad Aadhaar differs from the accepted 234512341009 only in its last
        // digit. The PAN ends in a digit where ABCDE1234F ends in a letter, and the 10 digit
        // account is refused where fill's 11 digit one passes.
        String[][] bad = {
                {"" + R.id.txtNAME, " ", "Please enter NAME"},
                {"" + R.id.txtMOBILE_NUMBER, "5431000001", "Please enter 10 digit valid mobile number"},
                {"" + R.id.txtAADHAAR_NUMBER, "234512341001", "Please enter 12 digit valid Aadhaar Number as given on Aadhaar Card"},
                {"" + R.id.txtPAN_NUMBER, "ABCDE12345", "Please enter 10 digit valid PAN NUMBER"},
                {"" + R.id.txtACCOUNT_NUMBER, "3010123456", "Please enter ACCOUNT NUMBER"}};
        for (String[] b : bad) {
            // The ID is kept as text to fit the String array and parsed back here; the good value
            // is put back after each case so only one field is wrong at a time.
            EditText field = p.findViewById(Integer.parseInt(b[0]));
            String good = field.getText().toString();
            field.setText(b[1]);
            refused(p, b[2]);
            field.setText(good);
        }
        // With VO back at the prompt the save is refused, and then VO, SHG and member are chosen
        // again before the next check.
        pick(p, R.id.ddlVO, "-");
        refused(p, "Please select VO");
        pick(p, R.id.ddlVO, "Laxmi Gram Sangathan");
        pick(p, R.id.ddlSHG, "Jai Maa Santoshi Jeevika SHG");
        pick(p, R.id.ddlSHG_MEMBER, "Rinku Devi");
        // Ticking the seed licence box shows its field and makes it required; unticking hides it
        // again.
        p.findViewById(R.id.chkIS_SEED_LICENCE).performClick();
        assertTrue(p.findViewById(R.id.txtSEED_LICENCE).isShown());
        refused(p, "Please enter SEED LICENCE");
        p.findViewById(R.id.chkIS_SEED_LICENCE).performClick();
        assertFalse(p.findViewById(R.id.txtSEED_LICENCE).isShown());
        // None of the refused saves wrote a real row.
        assertEquals(0, count("SELECT COUNT(*) FROM PROFILE_ENTRY WHERE NAME NOT LIKE 'EmptyRec'"));
    }

    /**
     * Choosing an upper spinner reloads the options of the one below, and setting it back to the
     * prompt returns the lower spinner to position 0. The option lists are compared as strings
     * with the prompt first.
     */
    @Test
    public void choosingAnUpperLevelAgainResetsOrReloadsTheLevelBelow() {
        UserHomeActivity home = signIn();
        home.OnClick_AddPROFILE_ENTRY(null);
        ProfileEntryActivity p = follow(home, ProfileEntryActivity.class);
        pick(p, R.id.ddlGRAM_PANCHAYAT, "Kurkuri");
        pick(p, R.id.ddlVILLAGE, "Bhusaula Danapur");
        pick(p, R.id.ddlGRAM_PANCHAYAT, "Parsa");
        // Parsa's villages replaced Kurkuri's, so the earlier village choice is gone.
        assertEquals("[-कृपया चुनें-, Parsa, Sakraicha]", offered(p, R.id.ddlVILLAGE));
        pick(p, R.id.ddlVILLAGE, "Sakraicha");
        pick(p, R.id.ddlGRAM_PANCHAYAT, "-");
        assertEquals(0, ((Spinner) p.findViewById(R.id.ddlVILLAGE)).getSelectedItemPosition());

        pick(p, R.id.ddlCLF, "Ujala Jeevika Mahila Sankul Sangh");
        assertEquals("[-कृपया चुनें-, Durga Gram Sangathan, Laxmi Gram Sangathan]", offered(p, R.id.ddlVO));
        pick(p, R.id.ddlVO, "Durga Gram Sangathan");
        pick(p, R.id.ddlCLF, "-");
        assertEquals(0, ((Spinner) p.findViewById(R.id.ddlVO)).getSelectedItemPosition());
        pick(p, R.id.ddlCLF, "Pragati Jeevika Mahila Sankul Sangh");
        // A different CLF offers only its own VO.
        assertEquals("[-कृपया चुनें-, Saraswati Gram Sangathan]", offered(p, R.id.ddlVO));

        pick(p, R.id.ddlTO_CLF, "Ujala Jeevika Mahila Sankul Sangh");
        pick(p, R.id.ddlTO_VO, "Laxmi Gram Sangathan");
        assertEquals("[-कृपया चुनें-, Gulab Jeevika SHG, Jai Maa Santoshi Jeevika SHG]", offered(p, R.id.ddlTO_SHG));
        // Resetting TO_CLF resets TO_VO, the level directly below.
        pick(p, R.id.ddlTO_CLF, "-");
        assertEquals(0, ((Spinner) p.findViewById(R.id.ddlTO_VO)).getSelectedItemPosition());
    }

    /**
     * With no rows, the upload only shows a nothing-to-send message. Two identical rows and a
     * placeholder then go up: the server keeps the first and refuses the second as a duplicate,
     * and the status message lists the counts 2, 1 and 1. Only the accepted row is deleted
     * locally.
     */
    @Test
    public void uploadSendsEachPendingRowAndKeepsOnlyTheOnesTheServerRefuses() {
        UserHomeActivity home = signIn();
        home.OnClick_UploadPROFILE_ENTRY(null);
        assertEquals("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Two rows alike: the server keeps the first and answers "Duplicate" to the second.
        String name = "Upload " + System.nanoTime();
        // The nanoTime suffix gives this test's rows a name of their own, so the NAME checks match
        // nothing left on the server or in the table from elsewhere.
        SQLiteDatabase db = new DataBaseHelper(home).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("NAME", name);
        row.put("TYPE_NAME", "VRP");
        row.put("MOBILE_NUMBER", "9431000001");
        row.put("CREATED_BY", "AE1001");
        db.insert("PROFILE_ENTRY", null, row);
        db.insert("PROFILE_ENTRY", null, row);
        // The third insert reuses the same values under the name EmptyRec, a placeholder the
        // upload neither sends nor counts.
        row.put("NAME", "EmptyRec");
        db.insert("PROFILE_ENTRY", null, row);
        home.ShowPending();
        int before = server.records(WebServiceHelper.UPLOAD_PROFILE_ENTRY).size();

        home.OnClick_UploadPROFILE_ENTRY(null);
        // The negative button of the upload prompt is the one that starts the upload.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_PROFILE_ENTRY);
        // One record reached the server's store; the identical second one was refused.
        assertEquals(before + 1, sent.size());
        assertEquals(name, sent.get(before).get("NAME"));
        assertEquals("9431000001", sent.get(before).get("MOBILE_NUMBER"));
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(status).getMessage().toString().startsWith("कुल रिकॉर्ड:2\nअपलोड किया गया:1\nअनुत्तीर्ण होना :1"));
        status.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Only the refused copy is left, and the pending counter shows 1, leaving out the
        // placeholder.
        assertEquals(1, count("SELECT COUNT(*) FROM PROFILE_ENTRY WHERE NAME=?", name));
        assertEquals("1", ((TextView) home.findViewById(R.id.Tv_PROFILE_ENTRY)).getText().toString());
    }

    /**
     * One list screen serves three kinds of record; each home handler sets the heading and the
     * table, and clicking a row opens that kind's edit screen with the row's ID. The rows get
     * fixed IDs so the ID extra can be checked, and the EmptyRec row 7 is not listed.
     */
    @Test
    public void theSavedEntriesListOpensTheScreenOfItsKindForTheChosenRow() {
        UserHomeActivity home = signIn();
        SQLiteDatabase db = new DataBaseHelper(home).getWritableDatabase();
        db.execSQL("INSERT INTO PROFILE_ENTRY (ID, NAME) VALUES (7, 'EmptyRec')");
        db.execSQL("INSERT INTO PROFILE_ENTRY (ID, NAME, TYPE_NAME) VALUES (8, 'Sunita Devi', 'AE')");
        db.execSQL("INSERT INTO AE_FUNDING_STATUS (ID, IS_FUND_REQUEST_SUBMITTED) VALUES (21, 'Y')");
        db.execSQL("INSERT INTO AE_SHOP_DETAILS (ID, SHOP_NAME) VALUES (31, 'Kisan Kendra')");
        Object[][] kinds = {
                {"OnClick_EditPROFILE_ENTRY", "कृषि उद्यमी", ProfileEntryActivity.class, "8"},
                {"OnClick_EditAEFundTran", "AE FUNDING STATUS", AE_FUNDING_STATUS_ACTIVITY.class, "21"},
                {"OnClick_EditAEShopDetails", "AE SHOP DETAILS", AE_SHOP_DETAILS_ACTIVITY.class, "31"}};
        for (Object[] k : kinds) {
            try {
                // The handlers are called by name through reflection so one loop covers all three;
                // a missing method surfaces as an assertion failure.
                UserHomeActivity.class.getMethod((String) k[0], View.class).invoke(home, (View) null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            GOAT_DISTRIBUTION_LIST list = follow(home, GOAT_DISTRIBUTION_LIST.class);
            assertEquals(k[1], ((TextView) list.findViewById(R.id.txtlbl)).getText().toString());
            ListView rows = list.findViewById(R.id.listBatchCreation);
            assertEquals(1, rows.getAdapter().getCount());
            rows.getChildAt(0).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) k[2]).getName(), opened.getComponent().getClassName());
            assertEquals(k[3], opened.getStringExtra("ID"));
            assertTrue(opened.hasExtra("EDIT"));
        }
    }

    /** The whole form through its sync buttons and chained spinners, as the user fills it. */
    private static void fill(ProfileEntryActivity p, String type) {
        // The sync buttons load the training subject, course type, TO_ PG and bank lists; the
        // idles let the queued downloads finish before those spinners are read.
        p.onClick_SyncTrainingSub(null);
        p.onClick_SyncCOURSE_TYPE(null);
        p.onClick_SyncTO_PG(null);
        idle();
        p.OnClick_SyncBank(null);
        idle();
        // No branch sync follows on a new entry, so no dialog stands over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Picks go down each chain from top to bottom, because each pick loads the options of the
        // spinner below it.
        pick(p, R.id.ddlTYPE, type);
        pick(p, R.id.ddlGENDER, "महिला");
        pick(p, R.id.ddlCAST_BELONG_TO, "..");
        pick(p, R.id.ddlGRAM_PANCHAYAT, "Kurkuri");
        pick(p, R.id.ddlVILLAGE, "Kurkuri");
        pick(p, R.id.ddlCLF, "Ujala Jeevika Mahila Sankul Sangh");
        pick(p, R.id.ddlVO, "Laxmi Gram Sangathan");
        pick(p, R.id.ddlSHG, "Jai Maa Santoshi Jeevika SHG");
        pick(p, R.id.ddlSHG_MEMBER, "Rinku Devi");
        pick(p, R.id.ddlTO_CLF, "Pragati Jeevika Mahila Sankul Sangh");
        pick(p, R.id.ddlTO_VO, "Saraswati Gram Sangathan");
        pick(p, R.id.ddlTO_SHG, "Suraj Jeevika SHG");
        pick(p, R.id.ddlTO_PG, "Phulwari Sabji Utpadak Samooh");
        pick(p, R.id.ddlBANK, "State Bank of India");
        pick(p, R.id.ddlBRANCH, "Phulwari Sharif Branch");
        // Choosing the branch filled in its IFSC code.
        assertEquals("SBIN0010101", ((EditText) p.findViewById(R.id.txtIFSC_CODE)).getText().toString());
        pick(p, R.id.ddlTRAINING_SUBJECT, "Organic Farming");
        pick(p, R.id.ddlTRAINING_MODE, "Offline");
        pick(p, R.id.ddlLIST_OF_CBOs, "SHG");
        type(p, R.id.txtNAME, "Sunita Devi");
        type(p, R.id.txtFATHER_HUSBAND_NAME, "Ramesh Paswan");
        type(p, R.id.txtDATE_OF_BIRTH, "14-02-1985");
        type(p, R.id.txtHIGHEST_QUALIFICATION, "Graduate");
        type(p, R.id.txtDATE_OF_JOINING, "01-04-2020");
        type(p, R.id.txtADDRESS, "Kurkuri, Phulwari Sharif");
        type(p, R.id.txtPIN_CODE, "801505");
        type(p, R.id.txtMOBILE_NUMBER, "9431000001");
        type(p, R.id.txtAADHAAR_NUMBER, "234512341009");
        type(p, R.id.txtPAN_NUMBER, "ABCDE1234F");
        type(p, R.id.txtACCOUNT_NUMBER, "30101234567");
        type(p, R.id.txtTRAINING_PERIOD_IN_DAY, "15");
        type(p, R.id.txtNO_MAHILA_KISHAN, "40");
        type(p, R.id.txtNO_OF_BENIFITED_MAHILA, "25");
    }

    /**
     * Saves, accepts the Data Saved dialog, and checks that the form closed.
     */
    private static void save(ProfileEntryActivity p) {
        p.findViewById(R.id.imgsave).performClick();
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data Saved", shadowOf(saved).getMessage().toString());
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(p.isFinishing());
    }

    /** Chooses the row that starts with the label and lets the screen react to it. */
    private static void pick(Activity a, int id, String label) {
        Spinner s = a.findViewById(id);
        for (int i = 0; i < s.getCount(); i++) {
            // Prefix matching lets ".." or "-" choose a row without its full text; "-" matches the
            // prompt row, which starts with a dash. The first match wins, so a label must be
            // specific enough.
            if (s.getItemAtPosition(i).toString().startsWith(label)) {
                s.setSelection(i);
                // The idle lets the selection listener's loads run before the next pick.
                idle();
                return;
            }
        }
        // Names the spinner by its resource entry when no row matches.
        fail(label + " not offered by " + a.getResources().getResourceEntryName(id));
    }

    private static void refused(ProfileEntryActivity p, String message) {
        p.findViewById(R.id.imgsave).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
    }

    /**
     * Every row, prompt included, rendered by List.toString as [a, b, c].
     */
    private static String offered(Activity a, int id) {
        Spinner s = a.findViewById(id);
        java.util.List<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) {
            items.add(s.getItemAtPosition(i));
        }
        return items.toString();
    }

    /**
     * String.valueOf returns "null" instead of throwing when nothing is selected.
     */
    private static String chosen(Activity a, int id) {
        return String.valueOf(((Spinner) a.findViewById(id)).getSelectedItem());
    }

}
