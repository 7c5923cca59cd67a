/*
 * Runs app startup: onCreate requests write-storage permission, prepares the local database
 * through DataBaseHelper, then checks connectivity. Without a connection, a dialog either sends
 * the user to wireless settings, after which onResume repeats the check because recheckOnline was
 * set, or turns GlobalVariables.isOffline on and opens LoginActivity. With a connection, the
 * CheckUpdate task asks WebServiceHelper.CheckVersion for the server's version info off the main
 * thread. In onPostExecute it compares that version code with the installed one and either offers
 * a download or continues to LoginActivity. The shared progressDialog is shown before the check
 * and dismissed when the check ends or the activity is destroyed.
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
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.Versioninfo;
import in.valsanix.bih.agreeentreprenure.util.CommonPref;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.MarshmallowPermission;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.io.IOException;
import java.util.ArrayList;

public class SplashActivity extends Activity {
    String version;
    
    /**
     * Request code matched in onRequestPermissionsResult; the request itself is sent with
     * MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE, and because both equal 1 the result reaches
     * that case.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
   
    /**
     * Static, so its value outlives this activity instance; CheckUpdate sends it to the version
     * service, and readPhoneState is the only method that assigns it.
     */
    private static String imei="";
    TextView txtloading;
    ProgressBar mprogressBar;
    TelephonyManager tm;      
    MarshmallowPermission MARSHMALLOW_PERMISSION;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    ProgressDialog progressDialog;
    /**
     * Set when the user leaves for wireless settings, so that onResume runs checkOnline once more
     * on return; it is cleared before the recheck so that later resumes do not repeat it.
     */
    boolean recheckOnline = false;
    ArrayList<NIGRANICOMMITTEEMEMBERS> nigraniData = new ArrayList<NIGRANICOMMITTEEMEMBERS>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        
		txtloading = (TextView)findViewById(R.id.txtloading);
		mprogressBar = (ProgressBar)findViewById(R.id.progressVersion);
		// Not cancelable, so the user cannot dismiss it while the update check is still running.
		progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
		
        // The permission request is asynchronous: the database setup and the online check below
        // run right away without waiting for the user's answer, which arrives later in
        // onRequestPermissionsResult.
        writeExternalstoragePermission();
        
        DataBaseHelper helper = new DataBaseHelper(this);
        // The database must exist before anything else; an IOException becomes an Error, so
        // startup stops here instead of reaching openDataBase.
        try {
            helper.createDataBase();
            Log.e("DB", "Created successfully");
        } catch (IOException e) {
            Log.e("DB", "Failed");
            throw new Error("Unable to create database");
        }

        // Opening and at once closing the database makes an unreadable database fail during
        // startup, since the SQLException is rethrown.
        try {
            helper.openDataBase();
            helper.close();

        } catch (SQLException sqle) {
            throw sqle;
        }
        PreferenceManager.getDefaultSharedPreferences(this);
        start();
    }
    public void writeExternalstoragePermission()
    {

        // Asks only when the permission is not yet granted; both branches send the same request,
        // and the rationale branch only shows a toast first.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getApplicationContext(),"shouldShowRequestPermissionRationale",Toast.LENGTH_LONG).show();
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

            } else {


                    // No explanation needed, we can request the permission.

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                    // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE is an
                    // app-defined int constant. The callback method gets the
                    // result of the request.
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Results for any other request code fall through to the superclass.
        switch (requestCode) {
            // An empty grantResults array, as when the request is cancelled, is treated as denied.
            case REQUEST_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getApplicationContext(),"permission was granted, thx:)",Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getApplicationContext(),"permission denied! Oh:(",Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    public void readPhoneState()
    {
        // The helper's result picks the path: when it is -1 or 0, control goes to the branch that
        // checks READ_PHONE_STATE itself before reading any id.
        MARSHMALLOW_PERMISSION = new MarshmallowPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE);
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (((MARSHMALLOW_PERMISSION.result != -1) && (MARSHMALLOW_PERMISSION.result != 0))) {
            // The device id is read first and then overwritten by the subscriber id, so when both
            // calls succeed imei holds the subscriber id; exceptions are only printed.
            try {
                if (tm != null) {
                    imei = tm.getDeviceId();
                }
                imei = tm.getSubscriberId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                if (tm != null&&(this.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE,this.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
                    imei = tm.getDeviceId();
                    imei = tm.getSubscriberId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Stores the installed versionName and logs it together with imei.
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            Log.e("App Version : ",version+" ( "+imei+" )");
        } catch (PackageManager.NameNotFoundException e1) {
           imei = tm.getSubscriberId();
        }
        
    }
    private void start(){
        checkOnline();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from the wireless settings screen triggers a recheck; the first check
        // comes from onCreate through start.
        if (recheckOnline) {
            recheckOnline = false;
            checkOnline();
        }
    }
    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    
    protected void checkOnline() {
        // With no connection the user chooses between settings and offline mode; with one, the
        // version check starts.
        if (!Utiilties.isOnline(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। कृपया नेटवर्क कनेक्शन चालू करें या ऑफ-लाइन मोड के साथ जारी रखें.");
            builder.setPositiveButton("चकनेक्शन चालू करें ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing isOffline and setting recheckOnline makes the connection test run
                    // again in onResume once the user returns from settings.
                    GlobalVariables.isOffline = false;
                    recheckOnline = true;
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("ऑफ-लाइन", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Offline mode is recorded in GlobalVariables before LoginActivity opens, and
                    // the splash finishes so that back does not return here.
                    GlobalVariables.isOffline= true;
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            GlobalVariables.isOffline = false;
            // The message is also set and shown in onPreExecute, so the dialog is already visible
            // when the task starts.
            progressDialog.setMessage("कृपया अपडेट के लिए जाँच की प्रतीक्षा करें.");
            progressDialog.show();
            new CheckUpdate().execute();
        }
    }
    private class CheckUpdate extends AsyncTask<Void, Void, Versioninfo> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("कृपया अपडेट के लिए जाँच की प्रतीक्षा करें.");
            progressDialog.show();
        }

        @Override
        protected Versioninfo doInBackground(Void... params) {
            TelephonyManager telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

            // versionCode stays null if the package lookup fails, and that null is passed to
            // CheckVersion as it is.
            String versionCode = null;
            try {
                versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Runs on a background thread, so the network call does not block the UI; the result,
            // possibly null, goes to onPostExecute.
            return WebServiceHelper.CheckVersion(imei, versionCode);
        }

        @Override
        protected void onPostExecute(final Versioninfo versioninfo) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Defaults to 1 when the installed version cannot be read, so any server version above
            // 1 then prompts an update.
            int versionUpdate = 1;
            try {
                versionUpdate = Integer.parseInt(String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            // Not cancelable, so the update dialog must be answered through one of its buttons.
            builder.setCancelable(false);
            if (versioninfo != null) {
                // The time of the check is saved only when the server returned version info.
                CommonPref.setCheckUpdate(SplashActivity.this, System.currentTimeMillis());
                // Example: a server code of 5 against an installed 4 shows the update dialog,
                // while equal codes or a lower server code go straight to LoginActivity.
                if (versioninfo.getVersionCode() > versionUpdate) {
                    builder.setTitle("अपडेट");
                    builder.setMessage(versioninfo.getAdminMsg());
                    builder.setPositiveButton("डाउनलोड", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens the server's app URL with whatever app handles ACTION_VIEW;
                            // the splash is not finished, so it stays in the back stack.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(versioninfo.getAppUrl()));
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("अभी नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // A null reply does not block startup: after a toast the user goes on to
                // LoginActivity.
                Toast.makeText(SplashActivity.this, "Result NULL- allVersion Updation Check UP", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
