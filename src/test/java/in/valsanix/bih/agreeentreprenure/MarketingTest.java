/*
 * Tests the marketing screen, which records a month's sale of one commodity, a staple or a fruit
 * or vegetable, and uploads it to UPLOAD_MARKETING. The commodity type decides which item list is
 * shown and checked, and only the item of that type is sent. This file's own saveAndUpload presses
 * the screen's save image, confirms the upload, checks the SAVE reply, and returns the single new
 * record.
 */
package in.valsanix.bih.agreeentreprenure;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.ui.MARKETING_ACTIVITY;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MarketingTest extends AppTestBase {

    private static MARKETING_ACTIVITY open() {
        UserHomeActivity home = signIn();
        home.OnClick_AddNewMarketing(null);
        return follow(home, MARKETING_ACTIVITY.class);
    }

    /**
     * Sets quantity, rate and commission as given; Save checks them in that order.
     */
    private static void amounts(MARKETING_ACTIVITY screen, String quantity, String rate, String commission) {
        ((EditText) screen.findViewById(R.id.txtQUANTITY_IN_KG)).setText(quantity);
        ((EditText) screen.findViewById(R.id.txtRATE_IN_RS_PER_KG)).setText(rate);
        ((EditText) screen.findViewById(R.id.txtCOMMISSION_IN_RS)).setText(commission);
    }

    /** Save, then the dialog's "अपलोड" button; returns what the server received. */
    private static Map<String, String> saveAndUpload(MARKETING_ACTIVITY screen) {
        // Counting first lets the new record be picked by index.
        int before = server.records(WebServiceHelper.UPLOAD_MARKETING).size();
        // Clicks the save image itself rather than calling the handler, so the layout's click
        // wiring is exercised too.
        screen.findViewById(R.id.imgsave).performClick();
        // The confirmation's negative button starts the upload.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // A successful upload answers with a dialog titled SAVE.
        assertEquals("SAVE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        List<Map<String, String>> sent = server.records(WebServiceHelper.UPLOAD_MARKETING);
        assertEquals(before + 1, sent.size());
        return sent.get(before);
    }

    @Test
    public void aStaplesSaleIsSentToTheServer() {
        MARKETING_ACTIVITY screen = open();
        // Both empty lists were synced on opening and are shown by name.
        assertEquals(8, count("SELECT COUNT(*) FROM FRUITS_N_VEGETABLES"));
        assertEquals(5, count("SELECT COUNT(*) FROM STAPLES"));
        Spinner staples = screen.findViewById(R.id.ddlSTAPLES);
        // Position 4 holds Rice, yet Rice is sent as STAPLES_ID 1, so the ID comes from the row
        // behind the entry.
        assertEquals("Rice", staples.getItemAtPosition(4));
        // Month position 10 is sent as month 10, October.
        select(screen, R.id.ddlMONTH, 10);
        // Type 2 is Staples: the staples list is shown and the fruits list hidden.
        select(screen, R.id.ddlTYPE_OF_COMMODITY, 2);
        assertTrue(screen.findViewById(R.id.ddlSTAPLES).isShown());
        assertFalse(screen.findViewById(R.id.ddlFRUITS_N_VEGETABLES).isShown());
        select(screen, R.id.ddlSTAPLES, 4);
        amounts(screen, "250", "22", "125");

        Map<String, String> r = saveAndUpload(screen);

        assertEquals("10", r.get("MONTH_ID"));
        assertEquals("October", r.get("MONTH_NAME"));
        assertEquals("2", r.get("TYPE_OF_COMMODITY_ID"));
        assertEquals("Staples", r.get("TYPE_OF_COMMODITY_NAME"));
        assertEquals("1", r.get("STAPLES_ID"));
        assertEquals("Rice", r.get("STAPLES_NAME"));
        assertEquals("250", r.get("QUANTITY_IN_KG"));
        assertEquals("22", r.get("RATE_IN_RS_PER_KG"));
        assertEquals("125", r.get("COMMISSION_IN_RS"));
        assertEquals("AE1001", r.get("CREATED_BY"));
        // The upload leaves no row in the local MARKETING table.
        assertEquals(0, count("SELECT COUNT(*) FROM MARKETING"));
        // Pressing the SAVE dialog's positive button closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void monthTypeTheShownItemAndTheAmountsAreRequired() {
        MARKETING_ACTIVITY screen = open();
        amounts(screen, "1", "2", "3");
        screen.onClick_Save(null);
        assertEquals("Please select MONTH", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlMONTH, 1);
        screen.onClick_Save(null);
        assertEquals("Please select TYPE OF COMMODITY", ShadowToast.getTextOfLatestToast());
        // Type 1 makes the fruits-and-vegetables list the one that Save checks.
        select(screen, R.id.ddlTYPE_OF_COMMODITY, 1);
        screen.onClick_Save(null);
        assertEquals("Please select FRUITS N VEGETABLES", ShadowToast.getTextOfLatestToast());
        select(screen, R.id.ddlFRUITS_N_VEGETABLES, 1);
        // Each row breaks one amount; a rate of one space is refused like an empty one.
        String[][] cases = {{"", "2", "3", "Please enter QUANTITY IN KG"}, {"1", " ", "3", "Please enter RATE IN RS PER KG"},
                {"1", "2", "", "Please enter COMMISSION IN RS"}};
        for (String[] c : cases) {
            amounts(screen, c[0], c[1], c[2]);
            screen.onClick_Save(null);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The hidden staples spinner is not checked.
        amounts(screen, "1", "2", "3");
        screen.onClick_Save(null);
        assertEquals("Edit(संपादित)/Upload(अपलोड)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void switchingTheTypeSendsOnlyTheItemOfTheChosenType() {
        MARKETING_ACTIVITY screen = open();
        select(screen, R.id.ddlMONTH, 2);
        select(screen, R.id.ddlTYPE_OF_COMMODITY, 2);
        select(screen, R.id.ddlSTAPLES, 5);
        // Switching to type 1 after picking staple 5 drops that staple, so the record carries
        // STAPLES_ID 0 and an empty name.
        select(screen, R.id.ddlTYPE_OF_COMMODITY, 1);
        Spinner fruits = screen.findViewById(R.id.ddlFRUITS_N_VEGETABLES);
        // Tomato sits at position 8 but is sent as ID 3.
        assertEquals("Tomato", fruits.getItemAtPosition(8));
        select(screen, R.id.ddlFRUITS_N_VEGETABLES, 8);
        amounts(screen, "40", "18", "36");

        Map<String, String> r = saveAndUpload(screen);

        assertEquals("1", r.get("TYPE_OF_COMMODITY_ID"));
        assertEquals("3", r.get("FRUITS_N_VEGITABLES_ID"));
        assertEquals("Tomato", r.get("FRUITS_N_VEGITABLES_NAME"));
        assertEquals("0", r.get("STAPLES_ID"));
        assertEquals("", r.get("STAPLES_NAME"));
    }

    @Test
    public void staplesSyncOfflineOffersTheNetworkSettings() {
        MARKETING_ACTIVITY screen = open();
        // With the network down, the staples sync stops at the NO INTERNET dialog.
        setOnline(false);
        screen.onClick_SyncSTAPLES(null);
        assertEquals("NO INTERNET", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
