/*
 * Robolectric tests of the AE funding status flow. They fill the entry screen opened from the home
 * screen, save to the AE_FUNDING_STATUS table, reopen the saved row from the list and upload it to
 * the fake server. Each test drives the screens through their click handlers, then checks toasts,
 * dialogs, view state, table counts and the records the server received. For the yes/no spinners,
 * position 1 is Yes and 2 is No.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.AE_FUNDING_STATUS_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AeFundingStatusTest extends AppTestBase {

    @Test
    public void newEntryIsSavedEditedThroughTheListAndUploadedFromHome() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewAEFundTran(null);
        AE_FUNDING_STATUS_ACTIVITY fund = follow(home, AE_FUNDING_STATUS_ACTIVITY.class);
        select(fund, R.id.ddlIS_FUND_REQUEST_SUBMITTED, 1);
        fund.findViewById(R.id.imgviewDATE_OF_SUBMISSION).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month argument 2 appears as 03 in the dd-MM-yyyy
        // text checked next.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05-03-2024", text(fund, R.id.txtDATE_OF_SUBMISSION));
        select(fund, R.id.ddlFUND_RECEIVED_STATUS, 1);
        select(fund, R.id.ddlPROJECT_TYPE, 2);
        select(fund, R.id.ddlFUND_TYPE, 1);
        ((EditText) fund.findViewById(R.id.txtGRANT_AMOUNT)).setText("50000");
        fund.findViewById(R.id.imgsave).performClick();
        assertEquals("Record saved to local DB", ShadowToast.getTextOfLatestToast());
        // Spinner positions become stored names: 1 gives Yes and, for fund type, Grant, while
        // project type position 2 gives NRLM. The grant source is filled by the screen rather than
        // typed, and CREATED_BY is the signed-in user.
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS WHERE IS_FUND_REQUEST_SUBMITTED='Yes'"
                + " AND DATE_OF_SUBMISSION='05-03-2024' AND PROJECT_TYPE_NAME='NRLM' AND FUND_TYPE_NAME='Grant'"
                + " AND GRANT_SOURCE_ORGANISATION='ValsaNix' AND GRANT_AMOUNT='50000' AND CREATED_BY='AE1001'"));
        fund.onClick_Home(null);
        assertTrue(fund.isFinishing());
        // Resuming the home screen by hand is what makes it recount the local rows, so the count
        // now shows 1.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals("1", text(home, R.id.Tv_AEFundTran));

        home.OnClick_EditAEFundTran(null);
        GOAT_DISTRIBUTION_LIST list = follow(home, GOAT_DISTRIBUTION_LIST.class);
        assertEquals(1, ((ListView) list.findViewById(R.id.listBatchCreation)).getAdapter().getCount());
        // The list is driven through its own onItemClick, the same method the adapter's row click
        // calls.
        list.onItemClick(0);
        AE_FUNDING_STATUS_ACTIVITY edit = follow(list, AE_FUNDING_STATUS_ACTIVITY.class);
        assertEquals("Yes", ((Spinner) edit.findViewById(R.id.ddlIS_FUND_REQUEST_SUBMITTED)).getSelectedItem());
        assertEquals("05-03-2024", text(edit, R.id.txtDATE_OF_SUBMISSION));
        assertEquals("NRLM", ((Spinner) edit.findViewById(R.id.ddlPROJECT_TYPE)).getSelectedItem());
        assertEquals("50000", text(edit, R.id.txtGRANT_AMOUNT));
        // Switching to No and saving replaces the same row: the count stays 1 and the submission
        // date is cleared to "".
        select(edit, R.id.ddlIS_FUND_REQUEST_SUBMITTED, 2);
        ((EditText) edit.findViewById(R.id.txtGRANT_AMOUNT)).setText("75000");
        edit.onClick_Save(null);
        assertEquals("Record saved to local DB", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS WHERE IS_FUND_REQUEST_SUBMITTED='No'"
                + " AND DATE_OF_SUBMISSION='' AND GRANT_AMOUNT='75000'"));

        // The server's earlier records are counted first, so the check holds whatever else has
        // been sent before.
        int before = server.records(WebServiceHelper.UPLOAD_AE_LOAN_STATUS).size();
        home.OnClick_UploadAEFundTran(null);
        idle();
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_AE_LOAN_STATUS);
        assertEquals(before + 1, sent.size());
        assertEquals("No", sent.get(before).get("IS_FUND_REQUEST_SUBMITTED"));
        assertEquals("75000", sent.get(before).get("GRANT_AMOUNT"));
        assertEquals("AE1001", sent.get(before).get("CREATED_BY"));
        // After a successful upload the local row is deleted.
        assertEquals(0, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        // The status dialog's message carries the count of uploaded records, which is 1 here.
        assertTrue(shadowOf(status).getMessage().toString().contains("अपलोड किया गया:1"));
        // Closing the dialog with its negative button refreshes the home count, now 0.
        status.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0", text(home, R.id.Tv_AEFundTran));
    }

    @Test
    public void validationNamesTheFirstMissingChoiceAndFundTypeSwitchesGrantAndLoan() {
        AE_FUNDING_STATUS_ACTIVITY fund = open();
        fund.onClick_Save(null);
        assertEquals("Please select IS FUND REQUEST SUBMITTED", ShadowToast.getTextOfLatestToast());
        select(fund, R.id.ddlIS_FUND_REQUEST_SUBMITTED, 1);
        fund.onClick_Save(null);
        assertEquals("Please select FUND RECEIVED STATUS", ShadowToast.getTextOfLatestToast());
        select(fund, R.id.ddlFUND_RECEIVED_STATUS, 1);
        fund.onClick_Save(null);
        assertEquals("Please select PROJECT TYPE", ShadowToast.getTextOfLatestToast());
        select(fund, R.id.ddlPROJECT_TYPE, 1);
        fund.onClick_Save(null);
        assertEquals("Please select FUND TYPE", ShadowToast.getTextOfLatestToast());
        select(fund, R.id.ddlFUND_TYPE, 1);
        // Choosing Grant fills the source organisation automatically and shows the amount field.
        assertEquals("ValsaNix", text(fund, R.id.txtGRANT_SOURCE_ORGANISATION));
        assertTrue(fund.findViewById(R.id.txtGRANT_AMOUNT).isShown());
        fund.onClick_Save(null);
        assertEquals("Please enter GRANT AMOUNT", ShadowToast.getTextOfLatestToast());
        ((EditText) fund.findViewById(R.id.txtGRANT_AMOUNT)).setText("0");
        fund.onClick_Save(null);
        assertEquals("0 (zero) is not acceptable in GRANT AMOUNT", ShadowToast.getTextOfLatestToast());
        // Switching to Loan clears and hides both grant fields, so their values cannot carry into
        // a loan entry.
        select(fund, R.id.ddlFUND_TYPE, 2);
        assertEquals("", text(fund, R.id.txtGRANT_SOURCE_ORGANISATION));
        assertEquals("", text(fund, R.id.txtGRANT_AMOUNT));
        assertFalse(fund.findViewById(R.id.txtGRANT_AMOUNT).isShown());
        assertFalse(fund.findViewById(R.id.txtGRANT_SOURCE_ORGANISATION).isShown());
        fund.onClick_Save(null);
        assertEquals("Please select LOAN SOURCE", ShadowToast.getTextOfLatestToast());
        // Loan source position 3 passes the source check, but the loan amount is still missing.
        select(fund, R.id.ddlLOAN_SOURCE, 3);
        fund.onClick_Save(null);
        assertEquals("Please enter LOAN AMOUNT", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
    }

    @Test
    public void fundsNotReceivedClearTheFundingFieldsAndOnlyOneNewEntryIsAllowed() {
        AE_FUNDING_STATUS_ACTIVITY fund = open();
        select(fund, R.id.ddlIS_FUND_REQUEST_SUBMITTED, 2);
        select(fund, R.id.ddlFUND_RECEIVED_STATUS, 1);
        select(fund, R.id.ddlPROJECT_TYPE, 3);
        select(fund, R.id.ddlFUND_TYPE, 2);
        select(fund, R.id.ddlLOAN_SOURCE, 2);
        ((EditText) fund.findViewById(R.id.txtLOAN_AMOUNT)).setText("20000");
        // Setting funds received to No after the rest is filled disables project type and resets
        // the loan source and amount.
        select(fund, R.id.ddlFUND_RECEIVED_STATUS, 2);
        assertFalse(fund.findViewById(R.id.ddlPROJECT_TYPE).isEnabled());
        assertEquals(0, ((Spinner) fund.findViewById(R.id.ddlLOAN_SOURCE)).getSelectedItemPosition());
        assertEquals("", text(fund, R.id.txtLOAN_AMOUNT));
        fund.onClick_Save(null);
        assertEquals("Record saved to local DB", ShadowToast.getTextOfLatestToast());
        // Cleared choices are stored as id '0' with an empty name, and the amount as an empty
        // string.
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS WHERE IS_FUND_REQUEST_SUBMITTED='No'"
                + " AND FUND_RECEIVED_STATUS_NAME='No' AND PROJECT_TYPE_ID='0' AND PROJECT_TYPE_NAME=''"
                + " AND LOAN_SOURCE_ID='0' AND LOAN_SOURCE_NAME='' AND LOAN_AMOUNT=''"));

        AE_FUNDING_STATUS_ACTIVITY second = open();
        select(second, R.id.ddlIS_FUND_REQUEST_SUBMITTED, 2);
        select(second, R.id.ddlFUND_RECEIVED_STATUS, 2);
        // A second new entry is refused with both a toast and an alert, and the table keeps one
        // row.
        second.onClick_Save(null);
        assertEquals("Sorry! You have already made an entry", ShadowToast.getTextOfLatestToast());
        assertEquals("One transaction is already made by you.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
    }

    @Test
    public void uploadDeletesWhatTheServerSavedAndKeepsTheRest() {
        UserHomeActivity home = signIn();
        home.OnClick_UploadAEFundTran(null);
        // With the table empty, the upload stops at this toast.
        assertEquals("No record for upload", ShadowToast.getTextOfLatestToast());

        insertRow();
        int before = server.records(WebServiceHelper.UPLOAD_AE_LOAN_STATUS).size();
        home.OnClick_UploadAEFundTran(null);
        idle();
        assertEquals(0, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
        // The same row, with the same ID 1, is saved again, and the server gains only one record
        // in total, so it refused this one.
        insertRow();
        home.OnClick_UploadAEFundTran(null);
        idle();
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_AE_LOAN_STATUS).size());
        // A row the server did not save stays in the local table for a later try.
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
        String status = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The status message counts one failure and names the Duplicate reason.
        assertTrue(status, status.contains("अनुत्तीर्ण होना :1") && status.contains("Duplicate"));

        // Offline, the upload shows the no-internet alert and neither sends nor deletes anything.
        setOnline(false);
        home.OnClick_UploadAEFundTran(null);
        assertEquals("इंटरनेट नहीं है V: 4.4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(before + 1, server.records(WebServiceHelper.UPLOAD_AE_LOAN_STATUS).size());
        assertEquals(1, count("SELECT COUNT(*) FROM AE_FUNDING_STATUS"));
    }

    /**
     * Signs in and opens a fresh entry screen through the home screen's add handler.
     */
    private static AE_FUNDING_STATUS_ACTIVITY open() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewAEFundTran(null);
        return follow(home, AE_FUNDING_STATUS_ACTIVITY.class);
    }

    /** A saved loan entry as the screen writes it, always with ID 1. */
    private static void insertRow() {
        ContentValues v = new ContentValues();
        // The fixed ID makes a second insert identical to the first, which the upload test relies
        // on for its duplicate case.
        v.put("ID", 1);
        v.put("IS_FUND_REQUEST_SUBMITTED", "Yes");
        v.put("DATE_OF_SUBMISSION", "12-01-2024");
        v.put("FUND_RECEIVED_STATUS_ID", "1");
        v.put("FUND_RECEIVED_STATUS_NAME", "Yes");
        v.put("PROJECT_TYPE_ID", "3");
        v.put("PROJECT_TYPE_NAME", "BTDP");
        v.put("FUND_TYPE_ID", "2");
        v.put("FUND_TYPE_NAME", "Loan");
        v.put("GRANT_SOURCE_ORGANISATION", "");
        v.put("GRANT_AMOUNT", "");
        v.put("LOAN_SOURCE_ID", "3");
        v.put("LOAN_SOURCE_NAME", "Bank Loan");
        v.put("LOAN_AMOUNT", "31415");
        v.put("CREATED_BY", "AE1001");
        v.put("CREATED_ON", "2024-01-12 10:00:00");
        // The row is written straight to the database, skipping the screen and its one-entry
        // check.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("AE_FUNDING_STATUS", null, v);
    }

    /**
     * Reads the visible text of a TextView, or of an EditText, by its id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
