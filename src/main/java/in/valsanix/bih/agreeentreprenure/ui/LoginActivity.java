/*
 * Drives the login screen. It pre-fills the user ID, asks for storage permission on create and on
 * each resume until the user refuses it, and shows the app version. Login first checks the typed
 * ID and password against the local UserDetail table and opens the home screen on a match.
 * Otherwise it runs LoginTask, which calls the web service or, when GlobalVariables.isOffline is
 * set, repeats the local check. GlobalVariables is the shared state: checkOnline and the dialogs
 * set isOffline, and LoginTask sets USER_TYPE and, on success, USERID and LoggedUser.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.UserInfo;
import in.valsanix.bih.agreeentreprenure.util.CommonPref;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.MarshmallowPermission;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

public class LoginActivity extends Activity {
    Activity thisActivity;
    MarshmallowPermission MARSHMALLOW_PERMISSION;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    TelephonyManager tm;
    String version;
    /**
     * Static, so a value read by readPhoneState outlives this activity instance; it stays empty
     * until readPhoneState runs.
     */
    private static String imei = "";
    private CheckBox show_hide_password;
    private static CheckBox enable_disable_swachh, enable_disable_other;
    public String zonecode;
    public String maxid;
    Button btn_Register;
    /**
     * Set only by onRequestPermissionsResult after a refusal, so onResume stops asking again for
     * the life of this activity instance.
     */
    boolean storagePermissionDenied = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content; this removes the
        // title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        thisActivity = this;
        setContentView(R.layout.activity_login);

        // The answer arrives later in onRequestPermissionsResult; layout setup carries on without
        // waiting for it.
        writeExternalstoragePermission();

        ((EditText) findViewById(R.id.UserText)).setText(CommonPref.getUserDetails(getApplicationContext()).get_UserID());
        // Final so the anonymous checkbox listener below can refer to it.
        final EditText userPass = (EditText) findViewById(R.id.PassText);

        show_hide_password = (CheckBox) findViewById(R.id.show_hide_password);
        show_hide_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                if (isChecked) {
                    show_hide_password.setText(R.string.hide_pwd);// change the text to "Hide"
                    userPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// show password
                } else {
                    show_hide_password.setText(R.string.show_pwd);// change the text to "Show"
                    userPass.setTransformationMethod(PasswordTransformationMethod.getInstance());// hide password
                }

            }
        });

        // Runs after the preference value was written into UserText, so a stored database row,
        // when present, replaces it.
        getUserID();
    }

    /**
     * Writes each row's UserID into the user field in turn, so only the last row read stays; with
     * no rows the field keeps the preference value. The cursor is closed in both cases.
     */
    private void getUserID()
    {
        DataBaseHelper myDB = new DataBaseHelper(this);
        Cursor cursor = myDB.getUserID();
        if(cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String user_id = cursor.getString(cursor.getColumnIndex("UserID"));
                EditText txt_user = (EditText) findViewById(R.id.UserText);
                txt_user.setText(user_id);

            }
        }
        cursor.close();
    }

    /**
     * Does nothing when the permission is already granted. Both branches send the same request
     * under code 1, and the rationale branch only adds a toast first.
     */
    public void writeExternalstoragePermission() {
        //write external storage permission
        // Here, thisActivity is the current activity
        if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(thisActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                Toast.makeText(getApplicationContext(),"shouldShowRequestPermissionRationale",Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(thisActivity,new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(thisActivity,new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE is an
                // app-defined int constant. The callback method gets the
                // result of the request.
            }
        }
    }

    /**
     * Handles only request code 1 and returns before super; other codes get the default handling.
     * A cancelled request gives empty arrays, which counts here as a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                Toast.makeText(getApplicationContext(),"permission was granted, thx:)",Toast.LENGTH_LONG).show();
            } else {
                storagePermissionDenied = true;
                Toast.makeText(getApplicationContext(),"permission denied! Oh:(",Toast.LENGTH_LONG).show();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reads a device identifier into imei and writes the version name plus that identifier into
     * txtVersion. When tm is null, imei keeps its previous value.
     */
    public void readPhoneState() {
        //READ_PHONE_STATE
        MARSHMALLOW_PERMISSION = new MarshmallowPermission(this,Manifest.permission.READ_PHONE_STATE);
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if(MARSHMALLOW_PERMISSION.result == PackageManager.PERMISSION_DENIED || MARSHMALLOW_PERMISSION.result == PackageManager.PERMISSION_GRANTED) {
            try {
                if (tm != null) {

                    if (getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", getPackageName()) != 0) {
                        imei = tm.getDeviceId();
                    } else {
                        imei = tm.getDeviceId();
                    }
                }

            } catch (Exception e) {
                // Fallback when reading the device ID throws, for example a SecurityException
                // without the phone-state permission.
                imei = tm.getSubscriberId();
                e.printStackTrace();
            }
        }

        else {
            try {
                if (tm != null) {
                    imei = tm.getDeviceId();
                }
            } catch (Exception e) {
                imei = tm.getSubscriberId();
                e.printStackTrace();
            }
        }


        ((EditText) findViewById(R.id.UserText)).setText(CommonPref.getUserDetails(getApplicationContext()).get_UserID());

        try {
            // A NameNotFoundException here is handled with a short toast and leaves the label as
            // it was.
            version = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView tv = (TextView) this.findViewById(R.id.txtVersion);
            tv.setText("ऐप संस्करण" + version + " ( " + imei + " )");
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(thisActivity, "ऐप संस्करण (version) पढ़ने में असमर्थ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the version name alone into txtVersion. Because onResume calls it, it replaces any
     * label readPhoneState wrote, so the identifier suffix disappears after the next resume.
     */
    public void setAppVersion() {
        try {
            String version = thisActivity.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView tv = (TextView) this.findViewById(R.id.txtVersion);
            tv.setText("ऐप संस्करण" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(thisActivity, "ऐप संस्करण (version) पढ़ने में असमर्थ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also runs right after onCreate on first start, so the permission check and the version label
     * are refreshed every time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!storagePermissionDenied)
            writeExternalstoragePermission();
        setAppVersion();
    }

    /**
     * Sets GlobalVariables.isOffline from the network state: false when online. When offline it
     * asks the user: Turn On clears the flag and opens wireless settings, and Continue Offline
     * sets it. Dismissing the dialog any other way leaves the flag unchanged.
     */
    protected void checkOnline() {

        if (!Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Title
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET");

            // Setting Dialog Message
            alertDialog
                    .setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection OR Continue With Off-line Mode.");

            // On pressing Settings button
            alertDialog.setPositiveButton("Turn On Network Connection",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalVariables.isOffline = false;
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });

            // on pressing cancel button
            alertDialog.setNegativeButton("Continue Offline",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalVariables.isOffline = true;
                        }
                    });

            final AlertDialog alert = alertDialog.create();
            // Set on the created dialog's window before show, so the show animation uses this
            // style.
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            GlobalVariables.isOffline = false;
        }

    }


    /**
     * Button handler from the layout. It validates the ID and then the password, and tries the
     * local table before any network call.
     */
    public void Login(View arg) {
        EditText userIDText = (EditText) findViewById(R.id.UserText);
        EditText userPasswordText = (EditText) findViewById(R.id.PassText);

        // Index 0 is the user ID and index 1 the password; LoginTask.doInBackground reads them in
        // this order.
        String[] conn = {userIDText.getText().toString(),
                userPasswordText.getText().toString()};

        // The literal text "null" is rejected the same as an empty field.
        if (conn[0].equals("") || conn[0].equals("null")) {
            userIDText.setError("उपयोगकर्ता आईडी दर्ज करें");
        } else if (conn[0].length() > 0) {
            // Only this length check trims the password. The untrimmed text is what gets compared
            // and sent, so " abc" is checked as " abc", with its leading space.
            if (conn[1].trim().length() > 0) {
                boolean IsExist;

                // For example, user "U1" with a password that matches a UserDetail row skips the
                // network entirely.
                IsExist = isexist(conn[0], conn[1]);

                if (IsExist) {
                    // Only USERID is set on this path; LoggedUser and USER_TYPE keep their earlier
                    // values. This screen also stays on the back stack, because finish is not
                    // called.
                    GlobalVariables.USERID = conn[0];
                    Intent i = new Intent(this, UserHomeActivity.class);
                    startActivity(i);

                } else {
                    //If Internet connection exists then It will hit Web Service to get userinformation else it will Go For next Activity.
                    if (Utiilties.isOnline(this)) {
                        // Runs the credential check on a background thread; the outcome is handled
                        // in LoginTask.onPostExecute.
                        new LoginTask().execute(conn);
                    } else {
                        // With no local match and no network, this user cannot log in until
                        // connected; the dialog offers wireless settings or dismissal.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                        // Setting Dialog Title
                        alertDialog.setIcon(R.drawable.wifi);
                        alertDialog.setTitle("इंटरनेट नहीं है");

                        // Setting Dialog Message
                        alertDialog.setMessage("पहली बार लॉगिन करने के लिए इंटरनेट कनेक्शन आवश्यक है।");

                        // On pressing Settings button
                        alertDialog.setPositiveButton("चालू करें",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                        startActivity(intent);
                                    }
                                });

                        // on pressing cancel button
                        alertDialog.setNegativeButton("रद्द करें",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        final AlertDialog alert = alertDialog.create();
                        alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                        alert.show();
                    }
                }
            } else {
                userPasswordText.setError("कृपया पासवर्ड दर्ज करें");
            }

        } else {
            userIDText.setError("उपयोगकर्ता आईडी दर्ज करें");
        }

    }


    /**
     * Returns true when at least one UserDetail row has exactly this UserID and UserPassword. The
     * values are bound through ? placeholders, so they are not parsed as SQL, and String.valueOf
     * turns a null argument into the text "null". Each call opens and closes its own database;
     * LoginTask also calls it from a background thread.
     */
    public Boolean isexist(String PA_Code, String PINCODE) {
        Boolean value = false;
        SQLiteDatabase db;
        SQLiteHelper sHelper = new SQLiteHelper(this);
        db = sHelper.getReadableDatabase();//open database
        Cursor cursor = db
                .rawQuery(
                        " SELECT * FROM UserDetail WHERE UserID=? AND UserPassword=?",
                        new String[]{String.valueOf(PA_Code), String.valueOf(PINCODE)});//check record matching with enter input,
        cursor.moveToFirst();

        if (cursor.getCount() > 0) {

            value = true;
        }
        cursor.close();
        db.close();
        return value;
    }

    /**
     * Unlike Login, skips the local table check and goes straight to LoginTask, which does that
     * check itself when offline mode is on. The no-network dialog appears only while offline mode
     * is off. Choosing Continue Offline sets the flag but does not retry, so the caller must call
     * this again.
     */
    public void LoginByQRCode(String userid, String user_password) {
        String[] conn = {userid, user_password};

        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Title
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET");

            // Setting Dialog Message
            alertDialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");

            // On pressing Settings button
            alertDialog.setPositiveButton("Turn On Network Connection",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });

            // on pressing cancel button
            alertDialog.setNegativeButton("Continue Offline",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalVariables.isOffline = true;
                        }
                    });

            final AlertDialog alert = alertDialog.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            new LoginTask().execute(conn);
        }
    }

    /**
     * A USER_TYPE of "OTHERS" gets an information dialog only. Otherwise ForgotPasswordActivity
     * opens, unless offline mode is off and there is no network. Because LoginTask sets USER_TYPE
     * to "SWACHH", the first branch no longer applies after any completed login attempt on this
     * screen.
     */
    public void OnClick_ForgotPassword(View view) {


        if (GlobalVariables.USER_TYPE.equalsIgnoreCase("OTHERS") ) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Title
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO SERVICE");

            // Setting Dialog Message
            alertDialog.setMessage("This features is added for LSA Staff/Resource Persons");

            alertDialog.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    dialog.dismiss();

                }
            });

            final AlertDialog alert = alertDialog.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();

        } else {

            //maintain Internet services
            if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                // Setting Dialog Title
                alertDialog.setIcon(R.drawable.wifi);
                alertDialog.setTitle("NO INTERNET");

                // Setting Dialog Message
                alertDialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");

                // On pressing Settings button
                alertDialog.setPositiveButton("Turn On Network Connection",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        });

                final AlertDialog alert = alertDialog.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alert.show();
            } else
                startActivity(new Intent(this, ForgotPasswordActivity.class));

        }
    }

    /**
     * Takes {userID, password} and produces a UserInfo. Both dialogs are built when the task is
     * constructed, so an instance must be created on the UI thread, as every call here does. Per
     * AsyncTask rules, each instance can execute only once.
     */
    private class LoginTask extends AsyncTask<String, Void, UserInfo> {

        private final ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();

        @Override
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("प्रमाणित कर रहा है...");
            this.dialog.show();
        }

        @Override
        protected UserInfo doInBackground(String... params) {
            // Offline mode replaces the web call with the same local query Login uses, wrapping
            // its boolean in a fresh UserInfo.
            if (GlobalVariables.isOffline) {
                UserInfo userInfo = new UserInfo();
                userInfo.set_isAuthenticated(isexist(params[0], params[1]));
                return userInfo;

            }
            // A null return is treated in onPostExecute as an unreachable server.
            return WebServiceHelper.Login(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(final UserInfo result) {
            // The result is handled only while the progress dialog still shows. If the dialog was
            // closed first, for example with the back key, the result is dropped.
            if (this.dialog.isShowing()) {

                dialog.dismiss();
                // Set before the result is checked, so it changes even when the login fails.
                GlobalVariables.USER_TYPE="SWACHH";
                EditText userIDText = (EditText) findViewById(R.id.UserText);
                SQLiteHelper r = new SQLiteHelper(LoginActivity.this);

                Intent intent = new Intent(LoginActivity.this, UserHomeActivity.class);

                if (result != null) {
                    // An authenticated flag of false means the credentials were rejected; a null
                    // result is handled separately below.
                    if (!result.get_isAuthenticated()) {

                        // Setting Dialog Title
                        alertDialog.setTitle("लॉगिन विफल");
                        alertDialog.setMessage("अमान्य प्रयोक्ता आईडी या पासवर्ड। कृपया पुन: प्रयास करें.");
                        alertDialog.setButton("ओके", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else {
                        try {

                            // USERID comes from the server's UserInfo. LoggedUser's user ID is
                            // then replaced by the trimmed text of the user field, which after a
                            // QR login may differ from the ID that was passed in.
                            GlobalVariables.USERID = result.get_UserID();
                            GlobalVariables.LoggedUser = result;
                            GlobalVariables.LoggedUser.set_UserID(userIDText.getText().toString().trim());
                            GlobalVariables.LoggedUser.set_VillID( result.get_VillID());

                            // The user is saved with type "SWACHH" before the home screen starts,
                            // and finish removes the login screen so back does not return to it.
                            // Any exception in this block shows a failure toast.
                            r.insertUserDetails(GlobalVariables.LoggedUser,"SWACHH");
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            Toast.makeText(LoginActivity.this, "लॉगिन विफल", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else
                {
                    if (this.dialog.isShowing())
                        this.dialog.dismiss();
                    // The same AlertDialog instance serves both failure messages, so its title,
                    // message and button are overwritten here.
                    alertDialog.setTitle("सर्वर पहुँच योग्य नहीं");
                    alertDialog.setMessage("बाद में कोशिश करें।");
                    alertDialog.setButton("ओके", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        }
    }

}
