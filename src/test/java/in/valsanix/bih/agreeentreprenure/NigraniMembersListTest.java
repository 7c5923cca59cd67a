/*
 * Robolectric tests for the list screen that shows one section's saved records. The section name
 * goes in through GlobalVariables.Details_For and the user through GlobalVariables.Created_By,
 * both read when the screen starts. The section picks the table and its display columns, and the
 * screen lists the user's rows newest first and deletes the shown record after a confirmed long
 * click. Rows are inserted directly with bound values, and both globals are blanked after each
 * test.
 */
package in.valsanix.bih.agreeentreprenure;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.ui.NIGRANI_MEMBERS_LIST;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class NigraniMembersListTest extends AppTestBase {

    /**
     * Both globals are static, so blanking them keeps one test's section or user from reaching the
     * next.
     */
    @After
    public void clearTheSection() {
        GlobalVariables.Details_For = "";
        GlobalVariables.Created_By = "";
    }

    /** Rows as the screens that write these tables would leave them (no code in the app writes them). */
    private static void rows(String... inserts) {
        // Entries come in pairs: an INSERT, then its values joined by | and split here into bind
        // arguments. A value that itself contains | would become two arguments.
        SQLiteDatabase db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int i = 0; i < inserts.length; i += 2) {
            db.execSQL(inserts[i], inserts[i + 1].split("\\|"));
        }
        db.close();
    }

    /** The list for a section, started as a caller would (nothing in the app starts it). */
    private static NIGRANI_MEMBERS_LIST open(String detailsFor) {
        // Set before the build so the screen sees the section while starting; the label shows it
        // as given.
        GlobalVariables.Details_For = detailsFor;
        NIGRANI_MEMBERS_LIST list = Robolectric.buildActivity(NIGRANI_MEMBERS_LIST.class, new Intent()).setup().get();
        idle();
        return list;
    }

    private static String row(NIGRANI_MEMBERS_LIST list, int position) {
        // Each row is a single TextView; a fresh view from the adapter gives a row's text even if
        // the ListView has not laid that row out.
        ListView view = list.findViewById(R.id.listBatchCreation);
        return ((TextView) view.getAdapter().getView(position, null, view)).getText().toString();
    }

    private static int size(NIGRANI_MEMBERS_LIST list) {
        ListAdapter adapter = ((ListView) list.findViewById(R.id.listBatchCreation)).getAdapter();
        return adapter.getCount();
    }

    /**
     * Of four rows, only the user's two in this section show: the EmptyRec placeholder and the
     * other user's row drop out. The newer row comes first with number 2 and the older with 1,
     * then the name, and on the second line the activated flag, gender and mobile.
     */
    @Test
    public void theCommitteeMembersOfTheUserAreListedNewestFirst() {
        signIn();
        GlobalVariables.Created_By = "AE1001";
        String insert = "INSERT INTO Nigrani_Committee_Members (DETAILS_FOR, CREATED_BY, KYC_ID, NAME,"
                + " ACTIVATED_NEW_MEMBER_ADDEDD, GENDER, MOBILE_NUMBER) VALUES (?,?,?,?,?,?,?)";
        rows(insert, "NIGRANI COMMITTEE SHG_MEMBERS|AE1001|K-1|Sita Devi|Y|F|9431000011",
                insert, "NIGRANI COMMITTEE SHG_MEMBERS|AE1001|K-2|Gita Devi|N|F|9431000012",
                insert, "EmptyRec|AE1001|K-3|-|-|-|-",
                insert, "NIGRANI COMMITTEE SHG_MEMBERS|AE1002|K-4|Rita Devi|Y|F|9431000014");
        NIGRANI_MEMBERS_LIST list = open("NIGRANI COMMITTEE SHG_MEMBERS");
        assertEquals("NIGRANI COMMITTEE SHG_MEMBERS", ((TextView) list.findViewById(R.id.txtlbl)).getText().toString());
        // Two rows, not four.
        assertEquals(2, size(list));
        assertEquals("2  Gita Devi\nN  F  9431000012", row(list, 0));
        assertEquals("1  Sita Devi\nY  F  9431000011", row(list, 1));
        // The home button simply finishes the list.
        list.OnClick_GoHome(null);
        assertTrue(list.isFinishing());
    }

    /**
     * Each section name selects a table and three display columns: the first line shows the first
     * column, the second line the other three joined by two spaces. Switching Created_By to
     * another user empties the employer list.
     */
    @Test
    public void theSectionPicksTheTableAndItsColumns() {
        signIn();
        GlobalVariables.Created_By = "AE1001";
        rows("INSERT INTO JOB_FAIR_CMD_YMD_DETAILS (DETAILS_FOR, CREATED_BY, DISTRICT_NAME, BLOCK_NAME, DATE_FOR,"
                        + " SELCTION_FOR) VALUES (?,?,?,?,?,?)", "CMD/YMD DETAILS|AE1001|Patna|Bikram|2024-05-01|CMD",
                "INSERT INTO EMPLOYER_WINDOW (CREATED_BY, NAME, SECTOR, NO_OF_POSITIONS, SALARY_RANGE)"
                        + " VALUES (?,?,?,?,?)", "AE1001|Sudha Dairy|Dairy|12|9000-12000",
                "INSERT INTO CANDIDATES_REGISTRAION (CREATED_BY, NAME, FATHER_NAME, DoB, CATEGORY_NAME)"
                        + " VALUES (?,?,?,?,?)", "AE1001|Amit Kumar|Ram Kumar|2001-02-03|OBC");
        // CMD/YMD DETAILS reads JOB_FAIR_CMD_YMD_DETAILS: district, then block, date and
        // selection.
        assertEquals("1  Patna\nBikram  2024-05-01  CMD", row(open("CMD/YMD DETAILS"), 0));
        assertEquals("1  Sudha Dairy\nDairy  12  9000-12000", row(open("EMPLOYER WINDOW"), 0));
        assertEquals("1  Amit Kumar\nRam Kumar  2001-02-03  OBC", row(open("Candidates"), 0));
        GlobalVariables.Created_By = "AE1002";
        assertEquals(0, size(open("EMPLOYER WINDOW")));
    }

    /**
     * A long click shows a refusal toast but still raises a confirmation dialog; confirming
     * deletes the record from the current section's table only, and the list reloads.
     */
    @Test
    public void aConfirmedLongClickDeletesTheShownRecordFromItsSectionsTable() {
        signIn();
        GlobalVariables.Created_By = "AE1001";
        rows("INSERT INTO EMPLOYER_WINDOW (CREATED_BY, NAME, SECTOR, NO_OF_POSITIONS, SALARY_RANGE)"
                + " VALUES (?,?,?,?,?)", "AE1001|Sudha Dairy|Dairy|12|9000-12000",
                "INSERT INTO CANDIDATES_REGISTRAION (CREATED_BY, NAME, FATHER_NAME, DoB, CATEGORY_NAME)"
                + " VALUES (?,?,?,?,?)", "AE1001|Amit Kumar|Ram Kumar|2001-02-03|OBC",
                "INSERT INTO Nigrani_Committee_Members (DETAILS_FOR, CREATED_BY, KYC_ID, NAME, ACTIVATED_NEW_MEMBER_ADDEDD,"
                + " GENDER, MOBILE_NUMBER) VALUES (?,?,?,?,?,?,?)", "NIGRANI COMMITTEE SHG_MEMBERS|AE1001|5|Sita Devi|Y|F|9431000011",
                "INSERT INTO Nigrani_Committee_Members (DETAILS_FOR, CREATED_BY, KYC_ID, NAME, ACTIVATED_NEW_MEMBER_ADDEDD,"
                + " GENDER, MOBILE_NUMBER) VALUES (?,?,?,?,?,?,?)", "NIGRANI COMMITTEE SHG_MEMBERS|AE1001|1|Gita Devi|N|F|9431000012");
        NIGRANI_MEMBERS_LIST list = open("EMPLOYER WINDOW");
        ListView view = list.findViewById(R.id.listBatchCreation);
        view.getAdapter().getView(0, null, view).performLongClick();
        // The toast appears even though the delete dialog follows, so both are checked in turn.
        assertEquals("Sorry! long click is not allowed.", ShadowToast.getTextOfLatestToast());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Record deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("SELECT COUNT(*) FROM EMPLOYER_WINDOW"));
        // The adapter was rebuilt after the delete, so the removed row is no longer offered.
        assertEquals(0, size(list));
        // The candidates table is untouched: the delete stays within the section's table.
        assertEquals(1, count("SELECT COUNT(*) FROM CANDIDATES_REGISTRAION"));

        // The committee list deletes the row shown (Gita Devi), not the one whose id is her KYC number.
        list = open("NIGRANI COMMITTEE SHG_MEMBERS");
        // Row 0 is the newer member, whose KYC_ID is 1; afterwards the older member (KYC_ID 5)
        // must remain both in the table and as the only listed row.
        view = list.findViewById(R.id.listBatchCreation);
        view.getAdapter().getView(0, null, view).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, count("SELECT COUNT(*) FROM Nigrani_Committee_Members WHERE NAME='Sita Devi'"));
        assertEquals("1  Sita Devi\nY  F  9431000011", row(list, 0));
    }
}
