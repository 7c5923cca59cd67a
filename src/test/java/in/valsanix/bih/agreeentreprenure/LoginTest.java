/*
 * Covers sign-in and password recovery. The cases are: a server sign-in that stores the user
 * locally, an offline sign-in that uses that stored copy, a rejected password, errors for empty
 * fields, the show-password box, and the forgot-password screen. That screen checks number lengths
 * before showing the password the server returns. Local state is read by counting UserDetail rows.
 */
package in.valsanix.bih.agreeentreprenure;

import android.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.ui.ForgotPasswordActivity;
import in.valsanix.bih.agreeentreprenure.ui.LoginActivity;
import in.valsanix.bih.agreeentreprenure.ui.UserHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void serverSignInStoresTheUserAndShowsHome() {
        UserHomeActivity home = signIn();
        // The user is stored with the password, which is what the offline test later signs in
        // against.
        assertEquals(1, count("SELECT COUNT(*) FROM UserDetail WHERE UserID='AE1001' AND UserPassword='Pass@1001'"));
        // The ID line is the user's name followed by the ID in brackets.
        assertEquals("Sunita Devi ( आईडी: AE1001)", ((TextView) home.findViewById(R.id.textID)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.textName)).getText().toString().contains("Patna"));
    }

    @Test
    public void aStoredUserSignsInAgainLocallyWhileOffline() {
        signIn();
        setOnline(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen is prefilled with the stored user ID.
        assertEquals("AE1001", ((EditText) login.findViewById(R.id.UserText)).getText().toString());
        ((EditText) login.findViewById(R.id.PassText)).setText("Pass@1001");
        // With the network down, only the stored row can let this sign-in reach home.
        login.Login(null);
        follow(login, UserHomeActivity.class);
    }

    @Test
    public void aWrongPasswordShowsLoginFailed() {
        LoginActivity login = login("AE1001", "nope");
        assertEquals("लॉगिन विफल", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A failed sign-in starts no screen and stores no user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, count("SELECT COUNT(*) FROM UserDetail"));
    }

    @Test
    public void emptyFieldsAreRefusedAndThePasswordCanBeShown() {
        LoginActivity login = login("", "");
        EditText user = login.findViewById(R.id.UserText);
        EditText pass = login.findViewById(R.id.PassText);
        // With both fields empty only the user field is flagged; the password error appears once a
        // user ID is entered.
        assertEquals("उपयोगकर्ता आईडी दर्ज करें", user.getError().toString());
        user.setText("AE1001");
        login.Login(null);
        assertEquals("कृपया पासवर्ड दर्ज करें", pass.getError().toString());

        CheckBox show = login.findViewById(R.id.show_hide_password);
        show.setChecked(true);
        // Checking the box removes the password masking, and unchecking it restores the masking.
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.setChecked(false);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgotPasswordChecksTheNumbersThenShowsTheServersAnswer() {
        LoginActivity login = login("", "");
        login.OnClick_ForgotPassword(null);
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        EditText mobile = forgot.findViewById(R.id.UserText);
        EditText aadhaar = forgot.findViewById(R.id.AadhaarText);

        // Nine digits are refused, because the mobile number needs ten.
        mobile.setText("943100000");
        forgot.onCLick_GetPassword(null);
        assertEquals("Please Enter 10 digit mobile number.", ShadowToast.getTextOfLatestToast());
        mobile.setText("9431000001");
        // Eleven digits are refused, because the Aadhaar number needs twelve.
        aadhaar.setText("23451234100");
        forgot.onCLick_GetPassword(null);
        assertEquals("Please Enter 12 digit Aadhaar number.", ShadowToast.getTextOfLatestToast());
        aadhaar.setText("234512341001");
        forgot.onCLick_GetPassword(null);
        // idle lets the server request finish before its answer dialog is read.
        idle();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PASSWORD", shadowOf(answer).getTitle().toString());
        assertTrue(shadowOf(answer).getMessage().toString().contains("Pass@1001"));
    }
}
