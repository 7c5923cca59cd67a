/*
 * Asks for a mobile number and an Aadhaar number, checks their lengths, and fetches a password
 * from a web service on a background task, then shows the reply in a dialog. onCreate makes both
 * inputs numeric, and onResume writes the version label. onCLick_GetPassword checks that the
 * device is online or that GlobalVariables.isOffline is set, validates the lengths, and starts a
 * GetMyPassword task. Each task shows a progress dialog, calls WebServiceHelper off the main
 * thread, and on the main thread turns the reply into one of three results: a password dialog, an
 * error toast, or a server-unreachable dialog.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.MarshmallowPermission;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

public class ForgotPasswordActivity extends Activity {
    private static CheckBox enable_disable_swachh;
    private static CheckBox enable_disable_other;
    private static CheckBox show_hide_password;
    private static String imei = "";
    Activity thisActivity;
    String version;
    TelephonyManager tm;
    Button btn_Register;
    MarshmallowPermission MARSHMALLOW_PERMISSION;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public String maxid;
    public String zonecode;

    public void onCreate(final Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds content; Android
        // throws if it is requested after that.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        thisActivity = this;
        setContentView(R.layout.activity_forgot_password);

        final EditText editUser = findViewById(R.id.UserText);
        final EditText pwdText = findViewById(R.id.AadhaarText);
        // The numeric input type only chooses the keyboard. The 10- and 12-digit lengths are
        // checked when the button is clicked.
        editUser.setInputType(InputType.TYPE_CLASS_NUMBER);
        pwdText.setInputType(InputType.TYPE_CLASS_NUMBER);

    }


    public void OnClick_ScannQRCode(View v) {
        Intent i = new Intent(ForgotPasswordActivity.this, activity_scanned_barcode.class);
        // The scanner is started with request code 0, so its result comes back to this activity
        // under that code.
        startActivityForResult(i, 0);
    }

    public void setAppVersion() {

        try {
            // Flag 0 asks for only the basic package info, which is enough to read versionName.
            String versionName = thisActivity.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            TextView lblver = findViewById(R.id.txtVersion);
            lblver.setText("App Version : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is set again on every resume, not just in onCreate, so it is always filled
        // when the screen is visible.
        setAppVersion();

    }

    public void onCLick_GetPassword(View view) {

        // A true GlobalVariables.isOffline lets the request go ahead even when Utiilties.isOnline
        // reports no connection. If both are false, the network dialog is shown instead.
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            EditText editMobile = findViewById(R.id.UserText);
            EditText editAadhaar = findViewById(R.id.AadhaarText);

            String mobilenumber = editMobile.getText().toString();
            String aadhaarno = editAadhaar.getText().toString();

            String[] varMyKey = new String[]{mobilenumber, aadhaarno};

            // The lengths are measured on the untrimmed text, and trim runs only when the task is
            // built. For example, a 10-character entry with a leading space passes this check but
            // sends 9 digits.
            if (varMyKey[0].length() != 10) {
                Toast.makeText(thisActivity,
                        "Please Enter 10 digit mobile number.",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The Aadhaar check is only reached after the mobile number passes, so the user
                // sees at most one toast per click.
                if (varMyKey[1].length() != 12) {
                    Toast.makeText(thisActivity,
                            "Please Enter 12 digit Aadhaar number.",
                            Toast.LENGTH_SHORT).show();
                } else {

                    // A fresh task is built on every click because an AsyncTask instance can be
                    // executed only once.
                    GetMyPassword asyncSendData = new GetMyPassword(varMyKey[0].trim(), varMyKey[1].trim());
                    asyncSendData.execute();
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            // The only button opens the system wireless settings. The dialog can still be closed
            // with Back.
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            AlertDialog alert = builder.create();
            // getWindow() is read after create() so the custom animation style is applied before
            // the dialog is shown.
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        }

    }


    /**
     * Runs the same flow as GetMyPassword but calls WebServiceHelper.GetMyPasswordOtherStaff: show
     * progress, query in the background, then show the password, an error or a server-unreachable
     * dialog.
     */
    private class GetMyPasswordOtherStaff extends AsyncTask<Void, Void, String> {
        /**
         * The progress dialog is built when the task is constructed, so the task must be created
         * on the main thread while the activity is alive.
         */
        private final ProgressDialog dialog = new ProgressDialog(ForgotPasswordActivity.this);
        /**
         * The "0" defaults are always replaced by the constructor's arguments.
         */
        String mobnum = "0", imisnum = "0";

        GetMyPasswordOtherStaff(String mobileno, String aadhaarno) {
            this.mobnum = mobileno;
            this.imisnum = aadhaarno;
        }

        @Override
        protected void onPreExecute() {
            // A tap outside the dialog will not dismiss it while the request runs.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("Uploading...");
            this.dialog.show();
        }

        @Override
        protected String doInBackground(final Void... args) {
            // Runs on a worker thread. A null return is treated in onPostExecute as the server
            // being unreachable, and an empty string as an error.
            return WebServiceHelper.GetMyPasswordOtherStaff(mobnum.trim(), imisnum.trim());
        }

        @Override
        protected void onPostExecute(final String result) {

            // The dialog is dismissed before the isFinishing check so it is not left attached to a
            // window that is going away.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Once the activity is finishing, no new dialog or toast is shown, since building a
            // dialog on a finishing activity can fail.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {


                    // A non-null but empty reply gives the plain "Error!!" toast rather than a
                    // dialog.
                    if (result.length() > 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);

                        builder.setTitle("PASSWORD");
                        // The server's text is shown word for word as the dialog message.
                        builder.setMessage(result);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();


                    } else {
                        Toast.makeText(getApplicationContext(), "Error!!", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Any exception thrown while building or showing the dialog is reported as a
                    // toast with its message.
                    Toast.makeText(getApplicationContext(), "Error!!" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {

                // A null reply from the helper leads here.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(ForgotPasswordActivity.this);

                builder2.setTitle("SERVER UNREACHABLE");
                builder2.setMessage("Server is busy or down. Please try later.");
                builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder2.show();
            }
        }
    }


    /**
     * This is the task onCLick_GetPassword starts. It follows the same steps as
     * GetMyPasswordOtherStaff but calls WebServiceHelper.GetMyPassword with the trimmed mobile and
     * Aadhaar numbers.
     */
    private class GetMyPassword extends AsyncTask<Void, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(ForgotPasswordActivity.this);
        String mobnum = "0", imisnum = "0";

        GetMyPassword(String mobileno, String aadhaarno) {
            this.mobnum = mobileno;
            this.imisnum = aadhaarno;
        }

        @Override
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("Uploading...");
            this.dialog.show();
        }

        @Override
        protected String doInBackground(final Void... args) {
            // Both values are trimmed again here, on the worker thread.
            return WebServiceHelper.GetMyPassword(mobnum.trim(), imisnum.trim());
        }

        @Override
        protected void onPostExecute(final String result) {

            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Same guard as the other task: no UI is built once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {


                    if (result.length() > 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);

                        builder.setTitle("PASSWORD");
                        builder.setMessage(result);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();


                    } else {
                        Toast.makeText(getApplicationContext(), "Error!!", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Error!!" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {

                AlertDialog.Builder builder2 = new AlertDialog.Builder(ForgotPasswordActivity.this);

                builder2.setTitle("SERVER UNREACHABLE");
                builder2.setMessage("Server is busy or down. Please try later.");
                builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder2.show();
            }
        }
    }

}
