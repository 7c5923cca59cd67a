/*
 * Tests for the digital banking entry screen, driven through a signed-in home screen. Each test
 * opens the screen, picks a month and a bank in spinners and types five amounts. It then checks
 * one of three things: the record the fake server received, the toast naming the first missing
 * field, or the dialog shown. Server record lists are shared and grow across saves, so a test
 * counts them before saving and reads the entry appended after.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.DIGITAL_BANKING_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DigitalBankingTest extends AppTestBase {

    /**
     * Opens the screen the way a user does: the home click handler is called with a null view, and
     * the started activity is then followed.
     */
    private static DIGITAL_BANKING_ACTIVITY open() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewDigitalBanking(null);
        return follow(home, DIGITAL_BANKING_ACTIVITY.class);
    }

    /**
     * The month is a spinner position; position 0 is refused as no month. The amounts must come in
     * the order deposit, withdrawal, tickets, recharge, other, and fewer than five throws an index
     * error.
     */
    private static void fill(DIGITAL_BANKING_ACTIVITY screen, int month, String... amounts) {
        Spinner months = screen.findViewById(R.id.ddlMONTH);
        months.setSelection(month);
        // Runs the main looper so the month selection is delivered before the amounts are typed.
        idle();
        int[] ids = {R.id.txtDESPOSITE_IN_RS, R.id.txtWITHDRAWAL_IN_RS, R.id.txtTICKETS_IN_RS,
                R.id.txtRECHARGE_UTILITY_BILLS_IN_RS, R.id.txtOTHER_IN_RS};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(amounts[i]);
        }
    }

    @Test
    public void aMonthOfAmountsForABankIsSentToTheServer() {
        DIGITAL_BANKING_ACTIVITY screen = open();
        // The empty commission table was synced on opening: one spinner entry a bank, by name.
        Spinner banks = screen.findViewById(R.id.ddlBANK);
        // Three entries, with the name at position 2 fixing which row is picked; the uploaded
        // record must then carry that row's id and name.
        assertEquals(3, banks.getCount());
        assertEquals("State Bank of India", banks.getItemAtPosition(2));
        banks.setSelection(2);
        // Month position 3 must come out as MONTH_ID 3 and the name March, so the position is the
        // month number; tickets and recharge stay empty.
        fill(screen, 3, "1500", "700", "", "", "35");
        // The index of the new record is the count before saving.
        int before = server.records(WebServiceHelper.UPLOAD_DIGITAL_BANKING).size();

        // The save must end with the SAVE outcome and not DUPLICATE.
        assertEquals("SAVE", saveAndUpload(screen));

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_DIGITAL_BANKING);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        assertEquals("3", r.get("MONTH_ID"));
        assertEquals("March", r.get("MONTH_NAME"));
        assertEquals("1500", r.get("DESPOSITE_IN_RS"));
        assertEquals("700", r.get("WITHDRAWAL_IN_RS"));
        assertEquals("35", r.get("OTHER_IN_RS"));
        assertEquals("1", r.get("BANK_ID"));
        assertEquals("State Bank of India", r.get("BANK_NAME"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        // Nothing is kept on the device.
        assertEquals(0, count("SELECT COUNT(*) FROM DIGITAL_BANKING"));
        // After a successful save, the positive button of the result dialog closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void monthDepositWithdrawalAndOtherAreRequired() {
        DIGITAL_BANKING_ACTIVITY screen = open();
        fill(screen, 0, "1", "2", "", "", "3");
        // Captured so the later assertSame proves no refused save opened a dialog.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        screen.onClick_Save(null);
        assertEquals("Please select MONTH", ShadowToast.getTextOfLatestToast());
        // Deposit is emptied here, but the bank check fires first, so the checks run month, bank,
        // deposit, withdrawal, other.
        fill(screen, 5, "", "2", "", "", "3");
        screen.onClick_Save(null);
        assertEquals("Please select BANK", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlBANK, 1);
        screen.onClick_Save(null);
        assertEquals("Please enter DESPOSITE IN RS", ShadowToast.getTextOfLatestToast());
        // A single space in withdrawal is refused like an empty field.
        fill(screen, 5, "1", " ", "", "", "3");
        screen.onClick_Save(null);
        assertEquals("Please enter WITHDRAWAL IN RS", ShadowToast.getTextOfLatestToast());
        fill(screen, 5, "1", "2", "", "", "");
        screen.onClick_Save(null);
        assertEquals("Please enter OTHER IN RS", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        // Tickets and recharge may stay empty.
        fill(screen, 5, "1", "2", "", "", "3");
        screen.onClick_Save(null);
        // The Edit/Upload dialog appears only once every required check passes.
        assertEquals("Edit(संपादित)/Upload(अपलोड)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void theSameMonthSentTwiceIsADuplicateAndTheFormStays() {
        DIGITAL_BANKING_ACTIVITY screen = open();
        select(screen, R.id.ddlBANK, 1);
        // All five amounts are filled so that both saves send identical data.
        fill(screen, 11, "91", "92", "93", "94", "95");
        assertEquals("SAVE", saveAndUpload(screen));
        // The second identical save is reported as DUPLICATE.
        assertEquals("DUPLICATE", saveAndUpload(screen));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Unlike SAVE, confirming the duplicate dialog keeps the form open for editing.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bankSyncOfflineOffersTheNetworkSettings() {
        DIGITAL_BANKING_ACTIVITY screen = open();
        // Going offline after the screen opened makes the bank sync show a NO INTERNET dialog
        // instead of calling the server.
        setOnline(false);
        screen.onClick_SyncBANK(null);
        assertEquals("NO INTERNET", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
