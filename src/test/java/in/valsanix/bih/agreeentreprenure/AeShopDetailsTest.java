/*
 * Drives the shop-details screen as a user would and checks both the local AE_SHOP_DETAILS table
 * and the records that reach the SOAP server. The screen is opened from home or from the saved
 * list, its fields are filled, and a GPS fix and a camera photo are delivered to it before save
 * and upload. The helpers share the Robolectric main looper and read the latest alert dialog and
 * toast, so every step ends with settle or confirm before the next assertion reads what the screen
 * produced. insertShop writes a row straight into the database, which sets up the edit and upload
 * cases without using the screen.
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
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.AE_SHOP_DETAILS_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AeShopDetailsTest extends AppTestBase {

    @Test
    public void aShopEnteredFromHomeIsSavedCountedAndUploaded() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewAEShopDetails(null);
        // follow asserts that home asked for the shop screen, then builds that screen from the
        // same intent, with its extras.
        AE_SHOP_DETAILS_ACTIVITY shop = follow(home, AE_SHOP_DETAILS_ACTIVITY.class);
        settle();
        // The district and block arrive preset for the signed-in AE1001 before anything is picked.
        // placeAndFix depends on this, because the panchayat list it expects is the one for this
        // block.
        assertEquals("Patna", selected(shop, R.id.ddlDISTRICT));
        assertEquals("Phulwari Sharif", selected(shop, R.id.ddlBLOCK));
        // The order is needed: placeAndFix asserts that the photo control is shown only after a
        // fix, so photo can only follow it.
        placeAndFix(shop);
        photo(shop);
        ((EditText) shop.findViewById(R.id.txtSHOP_NAME)).setText("Kisan Seva Kendra");
        ((EditText) shop.findViewById(R.id.txtSHOP_SPACE_INSQFT)).setText("250");
        ((CheckBox) shop.findViewById(R.id.chkIS_HAVING_RACKS)).setChecked(true);
        shop.findViewById(R.id.imgsave).performClick();
        assertEquals("Data Saved", title());
        // The positive button of the "Data Saved" dialog is the one that closes the screen.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shop.isFinishing());
        // Village position 1 in placeAndFix is Bhusaula Danapur, stored as 10010102. The unchecked
        // table box is stored as 'N' and the checked racks box as 'Y', and CREATED_BY is the
        // signed-in user.
        assertEquals(1, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS WHERE SHOP_NAME='Kisan Seva Kendra'"
                + " AND DISTRICT_ID='10' AND BLOCK_ID='1001' AND PANCHAYAT_ID='100101' AND VILLAGE_ID='10010102'"
                + " AND IS_HAVING_RACKS='Y' AND IS_HAVING_TABLE='N' AND PHOTO IS NOT NULL AND CREATED_BY='AE1001'"));
        // Robolectric does not resume home by itself when the shop screen finishes, so onResume is
        // called by hand; the pending count is expected to show 1 only after that.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals("1", text(home, R.id.Tv_AEShopDetails));

        home.OnClick_UploadAEShopDetails(null);
        // In the upload confirmation the negative button is the one that starts the upload, as
        // saveAndUpload in the base class also assumes.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The server is static and keeps records across tests, so the newest record is taken from
        // the end of the list.
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_AE_SHOP_DETAILS);
        Map<String, String> r = sent.get(sent.size() - 1);
        // Panchayat and village go out as names, not ids. The coordinates are the 25.59/85.13 fix
        // from placeAndFix. Joining the fields lets one assertion show every mismatch at once.
        assertEquals("Kisan Seva Kendra|Kurkuri|Bhusaula Danapur|250|Y|N|AE1001|25.59|85.13", r.get("SHOP_NAME") + "|"
                + r.get("PANCHAYAT_NAME") + "|" + r.get("VILLAGE_NAME") + "|" + r.get("SHOP_SPACE_INSQFT") + "|"
                + r.get("IS_HAVING_RACKS") + "|" + r.get("IS_HAVING_TABLE") + "|" + r.get("CREATED_BY") + "|"
                + r.get("LATITUDE") + "|" + r.get("LONGITUDE"));
        // Only the leading characters of PHOTO are compared, not the whole encoded image.
        assertTrue(r.get("PHOTO").startsWith("/9j/"));
        // A successful upload removes the local row.
        assertEquals(0, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS"));
        assertEquals("अपलोड स्थिति", title());
        // Closing the upload-status dialog with its negative button leaves home reading 0 pending.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", text(home, R.id.Tv_AEShopDetails));
    }

    @Test
    public void anEditFromTheSavedListUpdatesItsRowWhileASecondNewShopIsRefused() {
        UserHomeActivity home = signIn();
        // The id is the SQLite row id that insert returns; the update check below binds it to
        // prove that the same row was changed.
        long id = insertShop("Krishi Kendra");
        home.OnClick_EditAEShopDetails(null);
        GOAT_DISTRIBUTION_LIST list = follow(home, GOAT_DISTRIBUTION_LIST.class);
        ListView rows = list.findViewById(R.id.listBatchCreation);
        // Without a layout pass the ListView has no child views, so getChildAt(0) would be null;
        // populateItems builds them from the adapter.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).performClick();
        AE_SHOP_DETAILS_ACTIVITY edit = follow(list, AE_SHOP_DETAILS_ACTIVITY.class);
        settle();
        assertEquals("Krishi Kendra", text(edit, R.id.txtSHOP_NAME));
        // The saved row has village 10010101, named Kurkuri like its panchayat, so both spinners
        // show "Kurkuri".
        assertEquals("Kurkuri", selected(edit, R.id.ddlPANCHAYAT));
        assertEquals("Kurkuri", selected(edit, R.id.ddlVILLAGE));
        // Racks is the one flag that insertShop sets to 'Y', so this shows that the checkboxes
        // were restored from the row.
        assertTrue(((CheckBox) edit.findViewById(R.id.chkIS_HAVING_RACKS)).isChecked());
        ((EditText) edit.findViewById(R.id.txtSHOP_NAME)).setText("Krishi Kendra Kurkuri");
        ((EditText) edit.findViewById(R.id.txtSHOP_SPACE_INSQFT)).setText("300");
        edit.findViewById(R.id.imgsave).performClick();
        assertEquals("Data Saved", title());
        // Still one row in the table: the edit updated the existing row instead of inserting a new
        // one.
        assertEquals(1, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS"));
        // The village id stays 10010101 because only the name and space were changed.
        assertEquals(1, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS WHERE ID=? AND SHOP_NAME='Krishi Kendra Kurkuri'"
                + " AND SHOP_SPACE_INSQFT='300' AND DISTRICT_ID='10' AND BLOCK_ID='1001' AND PANCHAYAT_ID='100101'"
                + " AND VILLAGE_ID='10010101' AND IS_HAVING_RACKS='Y'", String.valueOf(id)));

        // Home is reused without signing in again. A second shop is filled with place and fix but
        // no photo.
        home.OnClick_AddNewAEShopDetails(null);
        AE_SHOP_DETAILS_ACTIVITY second = follow(home, AE_SHOP_DETAILS_ACTIVITY.class);
        settle();
        placeAndFix(second);
        ((EditText) second.findViewById(R.id.txtSHOP_NAME)).setText("Second Shop");
        ((EditText) second.findViewById(R.id.txtSHOP_SPACE_INSQFT)).setText("100");
        second.findViewById(R.id.imgsave).performClick();
        // The refusal shows both a toast and an "Info" dialog, and no row with the second name is
        // written.
        assertEquals("Sorry! You have already made an entry", ShadowToast.getTextOfLatestToast());
        assertEquals("Info", title());
        assertEquals(0, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS WHERE SHOP_NAME='Second Shop'"));
    }

    @Test
    public void requiredFieldsAreRefusedWithTheirMessagesAndHomeCloses() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewAEShopDetails(null);
        AE_SHOP_DETAILS_ACTIVITY shop = follow(home, AE_SHOP_DETAILS_ACTIVITY.class);
        settle();
        refused(shop, "Please enter SHOP NAME");
        ((EditText) shop.findViewById(R.id.txtSHOP_NAME)).setText("Kisan Seva Kendra");
        refused(shop, "Please select PANCHAYAT");
        // Position 0 is left for the unpicked state, which gives "Please select PANCHAYAT", so
        // position 1 is the first real panchayat.
        pick(shop, R.id.ddlPANCHAYAT, 1);
        refused(shop, "Please select VILLAGE");
        pick(shop, R.id.ddlVILLAGE, 1);
        refused(shop, "Please enter SHOP SPACE INSQFT");
        // None of the refused saves wrote a row.
        assertEquals(0, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS"));
        // The home control finishes the screen directly, with no confirmation dialog.
        shop.onClick_Home(null);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void uploadDeletesASavedRowKeepsADuplicateAndSaysWhenNothingIsPending() {
        UserHomeActivity home = signIn();
        // With an empty table no confirmation is shown; the latest dialog is the Hindi notice that
        // no record was found to upload.
        home.OnClick_UploadAEShopDetails(null);
        assertEquals("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The counts below are relative to this value, because earlier tests may have left records
        // on the shared server.
        int before = server.records(WebServiceHelper.UPLOAD_AE_SHOP_DETAILS).size();

        insertShop("Beej Bhandar");
        // The row was written behind home's back, so home is resumed before the upload is started.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        home.OnClick_UploadAEShopDetails(null);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_AE_SHOP_DETAILS).size());
        assertEquals(0, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS"));
        // The result message counts one uploaded record.
        assertTrue(message().contains("अपलोड किया गया:1"));
        confirm(DialogInterface.BUTTON_NEGATIVE);

        insertShop("Beej Bhandar");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        home.OnClick_UploadAEShopDetails(null);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The server did not record the duplicate: the total stays before + 1.
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_AE_SHOP_DETAILS).size());
        assertEquals(1, count("SELECT COUNT(*) FROM AE_SHOP_DETAILS"));
        // The message counts one failure, with the server's reason "Duplicate" on the next line.
        assertTrue(message().contains("अनुत्तीर्ण होना :1\nDuplicate"));
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The refused row is still pending, so home shows 1.
        assertEquals("1", text(home, R.id.Tv_AEShopDetails));
    }

    /** A saved shop row as the screen writes it, in Kurkuri (Phulwari Sharif, Patna). */
    private static long insertShop(String name) {
        // The row matches what the screen saves for Kurkuri in Phulwari Sharif, Patna, so the edit
        // and upload paths read it as their own.
        ContentValues v = new ContentValues();
        String[][] cells = {{"SHOP_NAME", name}, {"STATE_ID", "1"}, {"STATE_NAME", "Bihar"}, {"DISTRICT_ID", "10"},
                {"DISTRICT_NAME", "Patna"}, {"BLOCK_ID", "1001"}, {"BLOCK_NAME", "Phulwari Sharif"},
                {"PANCHAYAT_ID", "100101"}, {"PANCHAYAT_NAME", "Kurkuri"}, {"VILLAGE_ID", "10010101"},
                {"VILLAGE_NAME", "Kurkuri"}, {"SHOP_SPACE_INSQFT", "200"}, {"CREATED_BY", "AE1001"},
                {"CREATED_ON", "2024-03-05 10:00:00"}, {"LATITUDE", "25.59"}, {"LONGITUDE", "85.13"}};
        for (String[] c : cells) {
            v.put(c[0], c[1]);
        }
        // All fifteen IS_HAVING_ flags are written. Only RACKS is 'Y', which lets the edit test
        // see one checked box restored.
        String[] flags = {"GODOWN_PREMISES", "RACKS", "TABLE", "CHAIRS", "WEIGHING_BALANCE", "SMART_PHONE",
                "FIRE_EXTINGUISHER", "VISITING_CARDS", "STOCKS_DISPLAY_BOARD", "SHOP_BOARD", "SHOP_LETTER_HEAD",
                "STOCK_REGISTER", "SALES_REGISTER", "PURCHASE_REGISTER", "BILL_BOOK"};
        for (String f : flags) {
            v.put("IS_HAVING_" + f, f.equals("RACKS") ? "Y" : "N");
        }
        // The bike flag does not follow the IS_HAVING_ prefix, so it is written on its own.
        v.put("IS_BIKE_FOR_DAILY_TRAVEL", "N");
        // A fresh DataBaseHelper on the application context opens the same database file as the
        // screens. insert returns the new row id, or -1 if SQLite refuses the row.
        return new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("AE_SHOP_DETAILS", null, v);
    }

    /** Panchayats and villages come from the server for the preset block; then a fix within 30 m. */
    private static void placeAndFix(AE_SHOP_DETAILS_ACTIVITY shop) {
        // The preset block gives three panchayat entries, and position 1 is Kurkuri.
        assertEquals(3, ((Spinner) shop.findViewById(R.id.ddlPANCHAYAT)).getCount());
        pick(shop, R.id.ddlPANCHAYAT, 1);
        assertEquals("Kurkuri", selected(shop, R.id.ddlPANCHAYAT));
        pick(shop, R.id.ddlVILLAGE, 1);
        assertEquals("Bhusaula Danapur", selected(shop, R.id.ddlVILLAGE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.59);
        fix.setLongitude(85.13);
        // An accuracy of 12 m lies inside the 30 m named in the comment above, so the screen
        // accepts the fix.
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        // Before any fix the photo control is hidden, so a photo cannot be taken without a place.
        assertFalse(shop.findViewById(R.id.imgPHOTO).isShown());
        // simulateLocation passes the fix to the listeners the screen registered on its
        // LocationManager.
        shadowOf((LocationManager) shop.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
        assertEquals("25.59", text(shop, R.id.txtLatitude));
        // Once the fix is shown as 25.59, the photo control appears.
        assertTrue(shop.findViewById(R.id.imgPHOTO).isShown());
    }

    /** The camera app answers the capture intent with its preview bitmap. */
    private static void photo(AE_SHOP_DETAILS_ACTIVITY shop) {
        shop.findViewById(R.id.imgPHOTO).performClick();
        // Clicking the photo control first opens a dialog; its positive button leads on to the
        // camera.
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent camera = shadowOf(shop).getNextStartedActivity();
        // The screen may have started other activities first, so the queue of started intents is
        // drained until the image-capture one comes up.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            camera = shadowOf(shop).getNextStartedActivity();
        }
        // receiveResult passes the result to the screen's onActivityResult. A 400x350 bitmap goes
        // under "data", the extra where a capture intent without an output file returns its
        // preview.
        shadowOf(shop).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(400, 350, Bitmap.Config.ARGB_8888)));
        settle();
    }

    private static void refused(AE_SHOP_DETAILS_ACTIVITY shop, String message) {
        // The latest dialog is kept before the press, so the assertSame below proves that the
        // refused save opened no new dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        shop.findViewById(R.id.imgsave).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void confirm(int button) {
        // The button is pressed on the latest dialog; settle then lets its handlers and any work
        // they post run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // With real spinner selection the listener fires at layout, not inside setSelection, so
        // the looper has to run before the choice takes effect.
        settle();
    }

    /** Runs the main looper through a few frames, so that layouts report spinner selections. */
    private static void settle() {
        // Five steps of 20 ms move the paused clock on by 100 ms in total. Delayed tasks run too,
        // and work that posts further work, such as a block choice that fills the panchayat list,
        // gets several rounds.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String selected(Activity a, int id) {
        // String.valueOf turns a spinner with no selection into "null" instead of throwing.
        return String.valueOf(((Spinner) a.findViewById(id)).getSelectedItem());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title() {
        // A dialog without a title gives "null" here, so a comparison fails cleanly instead of
        // throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    private static String message() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
