/*
 * Exercises WebServiceHelper against the SOAP server reached through the inherited server field:
 * sign-in accepts only the matching password, a panchayat code yields only villages whose codes
 * start with it, and an uploaded profile row is held by the server while an identical resend is
 * answered Duplicate.
 */
package in.valsanix.bih.agreeentreprenure;

import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.UserInfo;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class WebServiceHelperTest extends AppTestBase {

    @Test
    public void loginSucceedsWithTheRightPasswordOnly() {
        UserInfo user = WebServiceHelper.Login("AE1001", "Pass@1001");
        assertTrue(user.get_isAuthenticated());
        assertEquals("Sunita Devi", user.get_UserName());
        // The call is chained directly, so a failed sign-in must still return a UserInfo, not
        // null.
        assertFalse(WebServiceHelper.Login("AE1001", "wrong").get_isAuthenticated());
    }

    @Test
    public void villageListIsFilteredByPanchayat() {
        ArrayList<VILLAGE> villages = WebServiceHelper.loadVillageList("100101");
        assertFalse(villages.isEmpty());
        for (VILLAGE v : villages) {
            assertTrue(v.getVillage_Code().startsWith("100101"));
        }
    }

    @Test
    public void uploadIsHeldByTheServerAndARepeatIsADuplicate() {
        String[] row = new String[80];
        // Distinct values v0 to v79 fill every cell, so the second upload below resends an
        // identical row.
        for (int i = 0; i < row.length; i++) row[i] = "v" + i;
        row[3] = "Upload Test";
        row[62] = "AE1001";
        assertEquals("Record saved successfully", WebServiceHelper.UploadPROFILE_ENTRY(row));
        List<Map<String, String>> held = server.records(WebServiceHelper.UPLOAD_PROFILE_ENTRY);
        assertEquals("Upload Test", held.get(held.size() - 1).get("NAME"));
        assertEquals("Duplicate", WebServiceHelper.UploadPROFILE_ENTRY(row));
    }
}
