/*
 * Drives the goods cost-and-income screen from the signed-in home screen and checks what reaches
 * the server's UPLOAD_GOODS_COST_N_INCOME record list. Each test opens the screen through a home
 * button (mushroom, dairy or bee-keeping), which presets the goods name and header. It then sets
 * month, cost and income with fill and saves. The inherited saveAndUpload walks the save and
 * upload dialogs, and the test compares its result with SAVE or DUPLICATE. The screen's state then
 * decides whether dismissing that dialog closes it.
 */
package in.valsanix.bih.agreeentreprenure;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.GOODS_COST_N_INCOME_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GoodsCostIncomeTest extends AppTestBase {

    /**
     * Sets the month spinner by position. The position equals the month number, so 8 is sent as
     * month 8, August, while position 0 is the unselected state that Save rejects.
     */
    private static void fill(GOODS_COST_N_INCOME_ACTIVITY screen, int month, String cost, String income) {
        ((Spinner) screen.findViewById(R.id.ddlMONTH)).setSelection(month);
        // Lets the main-looper work posted by the selection finish before the amounts are set.
        idle();
        ((EditText) screen.findViewById(R.id.txtCOST_IN_RS)).setText(cost);
        ((EditText) screen.findViewById(R.id.txtINCOME_IN_RS)).setText(income);
    }

    private static String text(GOODS_COST_N_INCOME_ACTIVITY screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aMushroomMonthIsSentToTheServer() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewMushroom(null);
        GOODS_COST_N_INCOME_ACTIVITY screen = follow(home, GOODS_COST_N_INCOME_ACTIVITY.class);
        assertEquals("MUSHROOM", text(screen, R.id.txtGOODS_NAME));
        fill(screen, 8, "3200", "5100");
        // Counted first so the new record can be picked by index, whatever the list already holds.
        int before = server.records(WebServiceHelper.UPLOAD_GOODS_COST_N_INCOME).size();

        assertEquals("SAVE", saveAndUpload(screen));

        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_GOODS_COST_N_INCOME);
        assertEquals(before + 1, sent.size());
        Map<String, String> r = sent.get(before);
        assertEquals("MUSHROOM", r.get("GOODS_NAME"));
        assertEquals("8", r.get("MONTH_ID"));
        assertEquals("August", r.get("MONTH_NAME"));
        assertEquals("3200", r.get("COST_IN_RS"));
        assertEquals("5100", r.get("INCOME_IN_RS"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        // A successful upload leaves no row in the local GOODS_COST_N_INCOME table.
        assertEquals(0, count("SELECT COUNT(*) FROM GOODS_COST_N_INCOME"));
        // Pressing the positive button of the SAVE dialog closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachKindIsSentUnderItsOwnNameAndTheSameFiguresTwiceAreADuplicate() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewDairy(null);
        GOODS_COST_N_INCOME_ACTIVITY dairy = follow(home, GOODS_COST_N_INCOME_ACTIVITY.class);
        assertEquals("MILK", text(dairy, R.id.txtGOODS_NAME));
        assertEquals("DAIRY FORM", text(dairy, R.id.txtheader));
        fill(dairy, 4, "777", "999");
        assertEquals("SAVE", saveAndUpload(dairy));
        // Saving the same goods, month, cost and income a second time gives DUPLICATE instead of a
        // second SAVE.
        assertEquals("DUPLICATE", saveAndUpload(dairy));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Dismissing the DUPLICATE dialog leaves the screen open, unlike the SAVE case.
        assertFalse(dairy.isFinishing());

        home.OnClick_AddNewApiculture(null);
        GOODS_COST_N_INCOME_ACTIVITY bees = follow(home, GOODS_COST_N_INCOME_ACTIVITY.class);
        assertEquals("BEE-KEEPING", text(bees, R.id.txtGOODS_NAME));
        assertNotEquals("DAIRY FORM", text(bees, R.id.txtheader));
        // Bee-keeping uses month 4 and the same figures as dairy and still saves, so the duplicate
        // check includes the goods name.
        fill(bees, 4, "777", "999");
        assertEquals("SAVE", saveAndUpload(bees));
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_GOODS_COST_N_INCOME);
        assertEquals("BEE-KEEPING", sent.get(sent.size() - 1).get("GOODS_NAME"));
    }

    @Test
    public void nameMonthCostAndIncomeAreRequired() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewMushroom(null);
        GOODS_COST_N_INCOME_ACTIVITY screen = follow(home, GOODS_COST_N_INCOME_ACTIVITY.class);
        ((EditText) screen.findViewById(R.id.txtGOODS_NAME)).setText(" ");
        fill(screen, 1, "1", "2");
        screen.onClick_Save(null);
        assertEquals("Please enter GOODS NAME", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.txtGOODS_NAME)).setText("MUSHROOM");
        // Each row holds the month position, cost, income and expected toast, and makes exactly
        // one field invalid; an income of one space is refused like an empty one.
        String[][] cases = {{"0", "1", "2", "Please select MONTH"}, {"1", "", "2", "Please enter COST IN RS"},
                {"1", "1", " ", "Please enter INCOME IN RS"}};
        for (String[] c : cases) {
            fill(screen, Integer.parseInt(c[0]), c[1], c[2]);
            screen.onClick_Save(null);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        fill(screen, 1, "1", "2");
        screen.onClick_Save(null);
        // With every field valid, Save opens the edit-or-upload confirmation instead of a toast.
        assertEquals("Edit(संपादित)/Upload(अपलोड)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
