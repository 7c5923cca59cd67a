/*
 * Tests the farmer profile form from the home button through to the upload. The path covers the
 * preset district and block, the SHG membership choice, and the VO, SHG and member spinners that
 * fill the member fields. It continues with bank and branch sync, a GPS fix that reveals the photo
 * control, the camera result, and the Edit/Upload dialog. Spinner selections, location updates and
 * dialog clicks arrive through the main looper, so every step is followed by settle(). Server
 * records persist across saves, so assertions read the last or newly appended record.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.FarmerProfileActivity;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FarmerProfileTest extends AppTestBase {

    @Test
    public void aMemberProfileFromHomeReachesTheServerAsSent() {
        UserHomeActivity home = signIn();
        home.onClick_NewFarmerEntry(null);
        FarmerProfileActivity f = follow(home, FarmerProfileActivity.class);
        // District and block are filled without user input, so the looper must run before they are
        // read.
        settle();
        assertEquals("Patna", selected(f, R.id.ddlDISTRICT));
        assertEquals("Phulwari Sharif", selected(f, R.id.ddlBLOCK));
        // Position 1 is Yes, which the record sends as Yes; position 2 is No.
        pick(f, R.id.ddlIS_THEY_MEMBER_OF_SHG, 1);
        memberChain(f);
        // Choosing a member fills the member id, member name and husband name fields from the
        // chosen member.
        assertEquals("80006", text(f, R.id.txtMEMBER_ID));
        assertEquals("Anita Devi", text(f, R.id.txtMEMBER_NAME));
        assertEquals("Rajesh Kumar", text(f, R.id.txtHUSBAND_NAME));
        // Bank sync asks for confirmation; the positive button runs it, and the list then has four
        // entries.
        f.OnClick_SyncBank(null);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, ((Spinner) f.findViewById(R.id.spinnerBank)).getCount());
        pick(f, R.id.spinnerBank, 1);
        // The branch list is synced only after a bank is picked, because branches belong to the
        // chosen bank.
        f.OnClick_SyncBankBranch(null);
        confirm(DialogInterface.BUTTON_POSITIVE);
        pick(f, R.id.spinnerBankBranch, 1);
        assertEquals("Kurkuri Branch", selected(f, R.id.spinnerBankBranch));
        fixAndPhoto(f);
        fill(f, "9431000011");
        ((CheckBox) f.findViewById(R.id.chkIS_KISHAN)).setChecked(true);
        // The total is recomputed as the areas are typed: own 2 plus leased 0.75 gives 2.75.
        assertEquals("2.75", text(f, R.id.txtTOTAL_LAND_HOLDING_AREA));
        upload(f);

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_FARMER_PROFILE);
        // The last record is the one this upload added.
        Map<String, String> r = sent.get(sent.size() - 1);
        assertEquals("Yes", r.get("IS_THEY_MEMBER_OF_SHG"));
        // Related fields are joined with bars so that one failed assertion shows every value in
        // the group.
        assertEquals("10|Patna|1001|Phulwari Sharif", r.get("DISTRICT_ID") + "|" + r.get("DISTRICT_NAME") + "|"
                + r.get("BLOCK_ID") + "|" + r.get("BLOCK_NAME"));
        assertEquals("6002|Durga Gram Sangathan|7003|Kamal Jeevika SHG|80006|Anita Devi", r.get("VO_ID") + "|"
                + r.get("VO_NAME") + "|" + r.get("SHG_ID") + "|" + r.get("SHG_NAME") + "|" + r.get("SHG_MEMBER_ID")
                + "|" + r.get("SHG_MEMBER_NAME"));
        assertEquals("3|Dakshin Bihar Gramin Bank|301|Kurkuri Branch", r.get("BANK_ID") + "|" + r.get("BANK_NAME")
                + "|" + r.get("BRANCH_ID") + "|" + r.get("BRANCH_NAME"));
        // The latitude and longitude come from the simulated fix in fixAndPhoto, and IS_KISHAN is
        // Y because of the ticked box.
        assertEquals("9431000011|2|0.75|Y|25.59|85.13|AE1001", r.get("PHONE_NUMBER") + "|"
                + r.get("LAND_HOLDING_OWN_AREA") + "|" + r.get("LAND_HOLDING_LEASED_AREA") + "|" + r.get("IS_KISHAN")
                + "|" + r.get("LATITUDE") + "|" + r.get("LONGITUDE") + "|" + r.get("CREATED_BY"));
        // The photo is sent as Base64 JPEG data, which begins with these characters.
        assertTrue(r.get("PHOTO").startsWith("/9j/"));
        assertEquals("SAVE", title());
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Confirming the SAVE dialog closes the form.
        assertTrue(f.isFinishing());
    }

    @Test
    public void requiredFieldsAreRefusedWithTheirMessages() {
        UserHomeActivity home = signIn();
        home.onClick_NewFarmerEntry(null);
        FarmerProfileActivity f = follow(home, FarmerProfileActivity.class);
        settle();
        // With nothing chosen, the membership question is the first check.
        refused(f, "Please select is they member of SHG or Not ?");
        // The VO spinner stays hidden until membership is Yes.
        assertFalse(f.findViewById(R.id.ddlVO).isShown());
        pick(f, R.id.ddlIS_THEY_MEMBER_OF_SHG, 1);
        assertTrue(f.findViewById(R.id.ddlVO).isShown());
        // Yes lists the VOs of the preset block at once.
        settle();
        // Four entries without a sync: choosing Yes loads the VOs of the preset block straight
        // away.
        assertEquals(4, ((Spinner) f.findViewById(R.id.ddlVO)).getCount());
        // Syncing the VO list again still leaves no VO selected, so the VO check fires.
        f.onClick_SyncVO(null);
        settle();
        refused(f, "Please select VO");
        // Switching to No hides the VO chain and moves validation on to the typed fields.
        pick(f, R.id.ddlIS_THEY_MEMBER_OF_SHG, 2);
        assertFalse(f.findViewById(R.id.ddlVO).isShown());
        refused(f, "Please enter MEMBER NAME");
        ((EditText) f.findViewById(R.id.txtMEMBER_NAME)).setText("Ramesh Prasad");
        refused(f, "Please enter HUSBAND NAME");
        ((EditText) f.findViewById(R.id.txtHUSBAND_NAME)).setText("Shivnath Prasad");
        refused(f, "Please enter PHONE NUMBER");
        ((EditText) f.findViewById(R.id.txtPHONE_NUMBER)).setText("5431000011");
        // This number has ten digits but is refused; a leading 5 fails, while numbers starting
        // with 7, 8 and 9 pass in these tests.
        refused(f, "Please enter 10 digit valid phone number");
        ((EditText) f.findViewById(R.id.txtPHONE_NUMBER)).setText("74310");
        // Too short a number gets the same message.
        refused(f, "Please enter 10 digit valid phone number");
        ((EditText) f.findViewById(R.id.txtPHONE_NUMBER)).setText("7431000011");
        refused(f, "Please enter LAND HOLDING OWN AREA");
        ((EditText) f.findViewById(R.id.txtLAND_HOLDING_OWN_AREA)).setText("1");
        refused(f, "Please enter LAND HOLDING LEASED AREA");
        // A partial number leaves the total as it is; a profile without a photo is refused.
        ((EditText) f.findViewById(R.id.txtLAND_HOLDING_LEASED_AREA)).setText(".");
        refused(f, "Please take PHOTO");
        // Because every attempt was refused, no record with the typed name reached the server.
        assertTrue(server.records(WebServiceHelper.UPLOAD_FARMER_PROFILE).stream()
                .noneMatch(r -> "Ramesh Prasad".equals(r.get("MEMBER_NAME"))));
    }

    @Test
    public void noAfterYesSendsNoMemberAndTheSameProfileTwiceIsADuplicate() {
        UserHomeActivity home = signIn();
        home.onClick_NewFarmerEntry(null);
        FarmerProfileActivity f = follow(home, FarmerProfileActivity.class);
        settle();
        pick(f, R.id.ddlIS_THEY_MEMBER_OF_SHG, 1);
        memberChain(f);
        // Switching from Yes to No after the chain was filled must drop the VO, SHG and member
        // picked before.
        pick(f, R.id.ddlIS_THEY_MEMBER_OF_SHG, 2);
        fixAndPhoto(f);
        // A phone number different from the first test's keeps this profile from matching that
        // one.
        fill(f, "8431000012");
        int before = server.records(WebServiceHelper.UPLOAD_FARMER_PROFILE).size();
        upload(f);
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_FARMER_PROFILE);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        // With No and no bank picked, every id is sent as 0 and every name as empty.
        assertEquals("No|0||0||0||0|", r.get("IS_THEY_MEMBER_OF_SHG") + "|" + r.get("VO_ID") + "|" + r.get("VO_NAME")
                + "|" + r.get("SHG_ID") + "|" + r.get("SHG_NAME") + "|" + r.get("SHG_MEMBER_ID") + "|"
                + r.get("SHG_MEMBER_NAME") + "|" + r.get("BANK_ID") + "|" + r.get("BANK_NAME"));
        assertEquals("SAVE", title());

        // The same form saved again adds no server record and gets the DUPLICATE title.
        upload(f);
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_FARMER_PROFILE).size());
        assertEquals("DUPLICATE", title());
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Confirming the duplicate dialog leaves the form open.
        assertFalse(f.isFinishing());
    }

    /** VO list from the server for the block, then SHG and member lists; the second VO, its SHG and member. */
    private static void memberChain(FarmerProfileActivity f) {
        // The sync replaces the list shown on Yes; settle lets the new adapter and its first
        // selection take effect.
        f.onClick_SyncVO(null);
        settle();
        assertEquals(4, ((Spinner) f.findViewById(R.id.ddlVO)).getCount());
        // Each pick loads the next level, so the order VO, SHG, member cannot be changed.
        pick(f, R.id.ddlVO, 1);
        assertEquals("Durga Gram Sangathan", selected(f, R.id.ddlVO));
        pick(f, R.id.ddlSHG, 1);
        assertEquals("Kamal Jeevika SHG", selected(f, R.id.ddlSHG));
        pick(f, R.id.ddlSHG_MEMBERS, 1);
        assertEquals("Anita Devi", selected(f, R.id.ddlSHG_MEMBERS));
    }

    /** A fix within 30 m opens the camera; the camera app answers with its preview bitmap. */
    private static void fixAndPhoto(FarmerProfileActivity f) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.59);
        fix.setLongitude(85.13);
        // The accuracy is set to 12 m, inside the 30 m the helper's description requires before
        // the camera opens.
        fix.setAccuracy(12f);
        // The fix is stamped with the current time, so it is as fresh as the clock allows.
        fix.setTime(System.currentTimeMillis());
        // The photo control is hidden until a usable fix arrives.
        assertFalse(f.findViewById(R.id.imgphoto1).isShown());
        shadowOf((LocationManager) f.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
        assertEquals("25.59", text(f, R.id.txtLatitude));
        assertTrue(f.findViewById(R.id.imgphoto1).isShown());
        f.findViewById(R.id.imgphoto1).performClick();
        // Tapping the photo shows a dialog, and its positive button starts the camera.
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent camera = shadowOf(f).getNextStartedActivity();
        // Other started activities are skipped until the capture intent is found; if there is
        // none, getNextStartedActivity returns null and the loop throws.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            camera = shadowOf(f).getNextStartedActivity();
        }
        // Answers as a camera app does with a small bitmap in the data extra; the test then
        // expects it uploaded as JPEG.
        shadowOf(f).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(400, 350, Bitmap.Config.ARGB_8888)));
        settle();
    }

    /**
     * Only the phone number varies, so calls with different numbers make distinct profiles.
     * Irrigated plus non-irrigated (2 + 0.75) matches own plus leased.
     */
    private static void fill(FarmerProfileActivity f, String phone) {
        ((EditText) f.findViewById(R.id.txtMEMBER_NAME)).setText("Anita Devi");
        ((EditText) f.findViewById(R.id.txtHUSBAND_NAME)).setText("Rajesh Kumar");
        ((EditText) f.findViewById(R.id.txtAADHAAR_NUMBER)).setText("234512341001");
        ((EditText) f.findViewById(R.id.txtPHONE_NUMBER)).setText(phone);
        ((EditText) f.findViewById(R.id.txtACCOUNT_NUMBER)).setText("30012345678");
        ((EditText) f.findViewById(R.id.txtLAND_HOLDING_OWN_AREA)).setText("2");
        ((EditText) f.findViewById(R.id.txtLAND_HOLDING_LEASED_AREA)).setText("0.75");
        ((EditText) f.findViewById(R.id.txtIRRIGATED_LAND_AREA)).setText("2");
        ((EditText) f.findViewById(R.id.txtNONIRRIGATED_LAND_AREA)).setText("0.75");
    }

    /** Save, then "अपलोड" in its Edit/Upload dialog. */
    private static void upload(FarmerProfileActivity f) {
        f.onClick_Save(null);
        assertEquals("Edit(संपादित)/Upload(अपलोड)", title());
        // In the Edit/Upload dialog the negative button is Upload; the positive button is Edit.
        confirm(DialogInterface.BUTTON_NEGATIVE);
    }

    private static void refused(FarmerProfileActivity f, String message) {
        // The latest dialog is kept so that assertSame proves the refused save opened none.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        f.onClick_Save(null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Clicks can start syncs, further dialogs or activities, so the looper runs afterwards.
        settle();
    }

    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // The selection listener fires only after the looper runs, and it may load the next
        // spinner.
        settle();
    }

    /** Runs the main looper through a few frames, so that layouts report spinner selections. */
    private static void settle() {
        // Five steps of 20 ms move the clock 100 ms in total, letting posted and delayed work run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String selected(Activity a, int id) {
        // String.valueOf gives the text null when nothing is selected, so the assertion fails with
        // a message instead of an exception.
        return String.valueOf(((Spinner) a.findViewById(id)).getSelectedItem());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title() {
        // String.valueOf keeps a dialog with no title from throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
