/*
 * Robolectric tests for the neera collection centre screen. Each test signs in, starts the
 * activity with a NEW or EDIT extra, and drives the screen through its spinners, text fields,
 * simulated GPS fixes and a camera result. It then checks dialogs, toasts and rows in
 * NEERA_COL_CENTER or M_VILLAGE. District and block come preset, picking a Gram Panchayat pulls
 * its villages, and each fix fills the coordinates and decides whether the photo view is usable.
 * The location held statically in GlobalVariables is cleared after every test.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.NeearCollCenterActivity;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NeeraCollectionTest extends AppTestBase {

    /**
     * Runs after every test; without it a fix delivered in one test would still be there when the
     * next test opens the screen, and the photo view checks would depend on test order.
     */
    @After
    public void forgetTheFix() {
        GlobalVariables.glocation = null;                    // the screen keeps its fix app-wide
    }

    /** The screen as a caller would start it (nothing in the app does); it syncs its block's Gram Panchayats. */
    private static NeearCollCenterActivity open(Intent intent) {
        // The component is set on the caller's own intent so the NEW, EDIT and ID extras each test
        // adds reach the activity; setup() runs it through create, start and resume, and idle()
        // then lets the startup work settle before the screen is returned.
        intent.setClass(RuntimeEnvironment.getApplication(), NeearCollCenterActivity.class);
        NeearCollCenterActivity neera = Robolectric.buildActivity(NeearCollCenterActivity.class, intent).setup().get();
        idle();
        return neera;
    }

    /**
     * Presses one DialogInterface.BUTTON_ button of the alert dialog shown last, then idles, so a
     * dialog or activity start caused by the click is in place before the caller asserts.
     */
    private static void clickLatest(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Walks the complete path: GP 1 triggers a village download announced by a dialog, village 2
     * is picked, a 12 m fix fills the coordinates, and the camera returns a 120 by 160 bitmap. The
     * final count requires one row carrying every chosen ID, both coordinates, a photo and the
     * signed-in user as CREATED_BY.
     */
    @Test
    public void aNewCentreIsSavedWithVillageLocationAndPhoto() {
        signIn();
        NeearCollCenterActivity neera = open(new Intent().putExtra("NEW", "NEW"));
        assertEquals("Patna", ((Spinner) neera.findViewById(R.id.spinnerDistrict)).getSelectedItem());
        assertEquals("Phulwari Sharif", ((Spinner) neera.findViewById(R.id.spinnerBlock)).getSelectedItem());
        select(neera, R.id.spinnerGP, 1);                    // Kurkuri: its villages come from the server
        assertEquals("Village data updated.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        select(neera, R.id.spinnerVillage, 2);               // Kurkuri (Bhusaula Danapur sorts first)

        // A fix accurate to 12 metres is inside the 30 metre radius the photo view waits for (see
        // the last test), so the photo button is usable afterwards.
        LocationManager lm = (LocationManager) neera.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.5941);
        fix.setLongitude(85.1376);
        fix.setAccuracy(12f);
        shadowOf(lm).simulateLocation(fix);
        idle();
        // The latitude shows exactly as given, 25.5941, so the stored LATITUDE can be compared as
        // the same text further down.
        assertEquals("25.5941", ((TextView) neera.findViewById(R.id.txtLatitude)).getText().toString());

        // The activity's own click handler raises a chooser; its positive button is the camera
        // option and leads to an ACTION_IMAGE_CAPTURE start.
        neera.onClick(neera.findViewById(R.id.imgphoto1));
        clickLatest(DialogInterface.BUTTON_POSITIVE);        // "Camera"
        Intent camera = shadowOf(neera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The thumbnail travels under the "data" extra, the key a capture intent without an output
        // file uses for its small bitmap.
        shadowOf(neera).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)));

        neera.OnClick_VerifyFAMILY_MEMBER_OCCUPATION(null);  // left empty by the first commit
        type(neera, R.id.txtKENDRA_INCHARGE_NAME, "Ramesh Paswan");
        type(neera, R.id.txtMOBILE_NUMBER, "9431012345");
        type(neera, R.id.txtADDRESS, "Kurkuri, Phulwari Sharif");
        type(neera, R.id.txtNEERA_COLLECTION_CAPACITY, "200");
        type(neera, R.id.txtNUMBER_OF_SELLER_CENTER, "3");
        // Only these text fields are filled, yet the save succeeds; accepting the Data Saved
        // dialog finishes the screen.
        neera.findViewById(R.id.imgsave).performClick();
        assertEquals("Data Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickLatest(DialogInterface.BUTTON_POSITIVE);
        assertTrue(neera.isFinishing());
        // The IDs nest, each beginning with its parent's: district 10, block 1001, GP 100101,
        // village 10010101.
        assertEquals(1, count("SELECT COUNT(*) FROM NEERA_COL_CENTER WHERE KENDRA_INCHARGE_NAME='Ramesh Paswan'"
                + " AND DISTRICT_ID='10' AND BLOCK_ID='1001' AND GP_ID='100101' AND VILLAGE_ID='10010101'"
                + " AND MOBILE_NUMBER='9431012345' AND LATITUDE='25.5941' AND LONGITUDE='85.1376'"
                + " AND PHOTO IS NOT NULL AND CREATED_BY='AE1001'"));
    }

    /**
     * Save reports only the first failing rule, as a toast, and the rules run in a fixed order:
     * GP, village, then two mobile checks. The nine digit 943101234 fails the first mobile check;
     * the ten digit 5431012345 passes it yet is refused with a second message.
     */
    @Test
    public void saveStopsAtTheFirstMissingOrWrongField() {
        signIn();
        NeearCollCenterActivity neera = open(new Intent().putExtra("NEW", "NEW"));
        neera.findViewById(R.id.imgsave).performClick();
        assertEquals("Please select Gram Panchayat", ShadowToast.getTextOfLatestToast());
        select(neera, R.id.spinnerGP, 1);
        neera.findViewById(R.id.imgsave).performClick();
        assertEquals("Please select Village", ShadowToast.getTextOfLatestToast());
        select(neera, R.id.spinnerVillage, 1);
        type(neera, R.id.txtMOBILE_NUMBER, "943101234");
        neera.findViewById(R.id.imgsave).performClick();
        assertEquals("Please enter valid mobile number.", ShadowToast.getTextOfLatestToast());
        type(neera, R.id.txtMOBILE_NUMBER, "5431012345");
        neera.findViewById(R.id.imgsave).performClick();
        assertEquals("Please enter 10 digit valid mobile number", ShadowToast.getTextOfLatestToast());
        // No row holds a mobile number afterwards, so none of the refused saves wrote anything.
        assertEquals(0, count("SELECT COUNT(*) FROM NEERA_COL_CENTER WHERE MOBILE_NUMBER IS NOT NULL"));
    }

    /**
     * Covers reuse of the screen's unsaved placeholder row and an edit round trip that must update
     * that row rather than add one.
     */
    @Test
    public void aNewEntryKeepsToItsOwnPlaceholderRowAndEditUpdatesTheRow() {
        signIn();
        // A profile entry opened and left unsaved leaves its own placeholder in PROFILE_ENTRY.
        SQLiteDatabase db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // EmptyRec marks an unsaved row; this one sits in another table and must outlive the neera
        // save.
        db.execSQL("INSERT INTO PROFILE_ENTRY (NAME) VALUES (?)", new Object[]{"EmptyRec"});
        db.close();
        // The first screen is opened and closed unsaved, leaving its placeholder; the second open
        // must take that row over, so the table still counts one row, not two.
        open(new Intent().putExtra("NEW", "NEW")).finish();
        NeearCollCenterActivity neera = open(new Intent().putExtra("NEW", "NEW"));
        assertEquals(1, count("SELECT COUNT(*) FROM NEERA_COL_CENTER"));   // the unsaved one is reused
        select(neera, R.id.spinnerGP, 1);
        select(neera, R.id.spinnerVillage, 1);
        type(neera, R.id.txtKENDRA_INCHARGE_NAME, "Ramesh Paswan");
        type(neera, R.id.txtMOBILE_NUMBER, "9431012345");
        neera.findViewById(R.id.imgsave).performClick();
        assertEquals("Data Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The PROFILE_ENTRY placeholder is still present, so saving here neither claimed nor
        // removed another table's row.
        assertEquals(1, count("SELECT COUNT(*) FROM PROFILE_ENTRY WHERE NAME='EmptyRec'"));

        // With one row in the table, count reads back its ID, which the EDIT extra then hands to
        // the screen.
        String id = String.valueOf(count("SELECT ID FROM NEERA_COL_CENTER"));
        NeearCollCenterActivity edit = open(new Intent().putExtra("EDIT", "EDIT").putExtra("ID", id));
        assertEquals("9431012345", ((EditText) edit.findViewById(R.id.txtMOBILE_NUMBER)).getText().toString());
        // Both spinners are restored from the stored IDs; position 1 chosen above is Bhusaula
        // Danapur, village 10010102.
        assertEquals("Kurkuri", ((Spinner) edit.findViewById(R.id.spinnerGP)).getSelectedItem());
        assertEquals("Bhusaula Danapur", ((Spinner) edit.findViewById(R.id.spinnerVillage)).getSelectedItem());
        type(edit, R.id.txtKENDRA_INCHARGE_NAME, "Suresh Paswan");
        edit.findViewById(R.id.imgsave).performClick();
        assertEquals("Data Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The name changed while the village ID stayed 10010102 and the table still holds one row,
        // so the edit updated in place.
        assertEquals(1, count("SELECT COUNT(*) FROM NEERA_COL_CENTER WHERE KENDRA_INCHARGE_NAME='Suresh Paswan'"
                + " AND VILLAGE_ID='10010102'"));
        assertEquals(1, count("SELECT COUNT(*) FROM NEERA_COL_CENTER"));
    }

    /**
     * The sync button asks before fetching, and with the network off it shows a NO INTERNET dialog
     * instead of fetching.
     */
    @Test
    public void villageSyncAsksFirstAndNeedsTheNetwork() {
        signIn();
        NeearCollCenterActivity neera = open(new Intent().putExtra("NEW", "NEW"));
        select(neera, R.id.spinnerGP, 2);                    // Parsa
        neera.onClick_SyncVill(null);
        assertEquals("Do you want to update Village", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickLatest(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Village data updated.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Parsa is PANCHAYAT_ID 100102; the confirmed sync stored the two villages the test server
        // returns for it.
        assertEquals(2, count("SELECT COUNT(*) FROM M_VILLAGE WHERE PANCHAYAT_ID='100102'"));
        // With the network switched off, the second request ends at the connectivity dialog.
        setOnline(false);
        neera.onClick_SyncVill(null);
        assertEquals("NO INTERNET", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    /**
     * A 45 m fix keeps the photo view disabled and hidden, and the label names the 30 metre
     * radius; a later 8 m fix enables and shows it. The two accuracies straddle the 30 m limit.
     */
    @Test
    public void aFixLessAccurateThan30MetresKeepsThePhotoViewWaiting() {
        signIn();
        NeearCollCenterActivity neera = open(new Intent().putExtra("NEW", "NEW"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.5941);
        fix.setLongitude(85.1376);
        fix.setAccuracy(45f);
        shadowOf((LocationManager) neera.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertFalse(neera.findViewById(R.id.imgphoto1).isEnabled());
        assertFalse(neera.findViewById(R.id.imgphoto1).isShown());
        assertTrue(((TextView) neera.findViewById(R.id.lblPhoto)).getText().toString().contains("Required radius 30 meters"));
        fix.setLatitude(25.5942);                        // a later fix, a few metres on
        fix.setAccuracy(8f);
        // The same Location object is delivered again with new values; the screen reacts to each
        // delivery, not only the first.
        shadowOf((LocationManager) neera.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertTrue(neera.findViewById(R.id.imgphoto1).isEnabled());
        assertTrue(neera.findViewById(R.id.imgphoto1).isShown());
    }
}
