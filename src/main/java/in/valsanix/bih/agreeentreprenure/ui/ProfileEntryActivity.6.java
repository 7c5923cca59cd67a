package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {
    EditText txtNAME, txtFATHER_HUSBAND_NAME, txtDATE_OF_BIRTH, txtHIGHEST_QUALIFICATION, txtDATE_OF_JOINING;
    EditText txtADDRESS, txtPIN_CODE, txtMOBILE_NUMBER, txtAADHAAR_NUMBER, txtPAN_NUMBER, txtACCOUNT_NUMBER;
    EditText txtIFSC_CODE, txtTRAINING_PERIOD_IN_DAY;
    EditText txtDATE_FROM, txtDATE_TO;
    EditText txtNO_MAHILA_KISHAN, txtNO_OF_BENIFITED_MAHILA;
    EditText txtFERTILIZER_LICENCE, txtSEED_LICENCE,txtINSECTICIDE_LICENCE,txtBANKING_LICENCE,txtPESTICIDE_LICENCE;
    CheckBox chkIS_SEED_LICENCE,chkIS_FERTILIZER_LICENCE,chkIS_INSECTICIDE_LICENCE,chkIS_PESTICIDE_LICENCE,chkIS_BANKING_LICENCE;



    String _varGENDER_ID,_varGENDER_NAME,_varTO_CLF_NAME,_varTO_VO_NAME,_varTO_SHG_NAME,_varTO_PG_NAME;
    String _varTYPE_ID,_varTYPE_NAME;
    /**
     * IDs start as "0" and are saved unchanged if never set; the matching name fields start null.
     */
    String _varTO_CLF_ID = "0", _varTO_VO_ID = "0", _varTO_SHG_ID = "0", _varTO_PG_ID = "0";

    String _varDISTRICT_ID = "0", _varDISTRICT_NAME,_varBLOCK_ID = "0", _varBLOCK_NAME,_varGRAM_PANCHAYAT_ID = "0", _varGRAM_PANCHAYAT_NAME,_varVILLAGE_ID = "0", _varVILLAGE_NAME;
    String _varBANK_ID = "0", _varBANK_NAME, _varBRANCH_ID = "0", _varBRANCH_NAME,_varCLF_ID = "0",_varCLF_NAME,_varVO_ID = "0",_varVO_NAME, _varSHG_ID = "0",_varSHG_NAME,_varSHG_MEMBER_ID = "0",_varSHG_MEMBER_NAME;
    String _varTRAINING_SUBJECT_ID = "0", _varTRAINING_SUBJECT_NAME,_varTRAINING_MODE_ID = "0",_varTRAINING_MODE_NAME,_varLIST_OF_CBOs_ID = "0", _varLIST_OF_CBOs_NAME;

    /**
     * Key of the PROFILE_ENTRY row that saveSurveyInfo updates; 0 until createFAMILY_ID assigns
     * one.
     */
    long _FAMILY_ID=0;
    String _varCOURSE_ID = "0", _varCOURSE_NAME ,_varCOURSE_TRAINING_MODE_ID = "0",_varCOURSE_TRAINING_MODE_NAME ="";


    DataBaseHelper localDBHelper;


    TextView txtLatitude, txtLongitude;
    LinearLayout lnanimatloc, lncamer;
    TextView lblPhoto;

    byte[] imgData = null;

    ImageView img4;

    //for latlang
    private LocationManager mLocationManager;
    private String mProviderName;
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    LocationManager mlocManager = null;
    private boolean isTimerStarted = false;
    Handler mHandler;
    private final LocationListener mlistener;



    private long saveSurveyInfo() {
        SQLiteDatabase dbWritable;
        DataBaseHelper localdbHelper = new DataBaseHelper(this);
        dbWritable = localdbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TYPE_ID", _varTYPE_ID);
        values.put("TYPE_NAME", _varTYPE_NAME);
        values.put("NAME", txtNAME.getText().toString());
        values.put("FATHER_HUSBAND_NAME", txtFATHER_HUSBAND_NAME.getText().toString());
        values.put("DATE_OF_BIRTH", txtDATE_OF_BIRTH.getText().toString());
        values.put("GENDER_ID", _varGENDER_ID);
        values.put("GENDER_NAME", _varGENDER_NAME);
        values.put("HIGHEST_QUALIFICATION", txtHIGHEST_QUALIFICATION.getText().toString());
        values.put("DATE_OF_JOINING", txtDATE_OF_JOINING.getText().toString());
        values.put("ADDRESS", txtADDRESS.getText().toString());
        values.put("DISTRICT_ID", _varDISTRICT_ID);
        values.put("DISTRICT_NAME", _varDISTRICT_NAME);
        values.put("BLOCK_ID", _varBLOCK_ID);
        values.put("BLOCK_NAME", _varBLOCK_NAME);
        values.put("GRAM_PANCHAYAT_ID", _varGRAM_PANCHAYAT_ID);
        values.put("GRAM_PANCHAYAT_NAME", _varGRAM_PANCHAYAT_NAME);
        values.put("VILLAGE_ID", _varVILLAGE_ID);
        values.put("VILLAGE_NAME", _varVILLAGE_NAME);
        values.put("PIN_CODE", txtPIN_CODE.getText().toString());

        values.put("MOBILE_NUMBER", txtMOBILE_NUMBER.getText().toString());
        values.put("AADHAAR_NUMBER", txtAADHAAR_NUMBER.getText().toString());
        values.put("PAN_NUMBER", txtPAN_NUMBER.getText().toString());
        values.put("ACCOUNT_NUMBER", txtACCOUNT_NUMBER.getText().toString());
        values.put("BANK_ID", _varBANK_ID);
        values.put("BANK_NAME", _varBANK_NAME);
        values.put("BRANCH_ID", _varBRANCH_ID);
        values.put("BRANCH_NAME", _varBRANCH_NAME);
        values.put("IFSC_CODE", txtIFSC_CODE.getText().toString());
        values.put("CLF_ID", _varCLF_ID);
        values.put("CLF_NAME", _varCLF_NAME);
        values.put("VO_ID", _varVO_ID);
        values.put("VO_NAME", _varVO_NAME);
        values.put("SHG_ID", _varSHG_ID);
        values.put("SHG_NAME", _varSHG_NAME);
        values.put("SHG_MEMBER_ID", _varSHG_MEMBER_ID);
        values.put("SHG_MEMBER_NAME", _varSHG_MEMBER_NAME);

        values.put("TRAINING_SUBJECT_ID", _varTRAINING_SUBJECT_ID);
        values.put("TRAINING_SUBJECT_NAME", _varTRAINING_SUBJECT_NAME);
        values.put("TRAINING_PERIOD_IN_DAYS", txtTRAINING_PERIOD_IN_DAY.getText().toString());

        values.put("COURSE_ID", _varCOURSE_ID);
        values.put("COURSE_NAME", _varCOURSE_NAME);

        values.put("DATE_FROM", txtDATE_FROM.getText().toString());
        values.put("DATE_TO", txtDATE_TO.getText().toString());
        values.put("TRAINING_MODE_ID", _varTRAINING_MODE_ID);
        values.put("TRAINING_MODE_NAME", _varTRAINING_MODE_NAME);
        // Stored as a blob of the captured image bytes; the value is null when no photo was taken.
        values.put("PHOTO_URL", imgData);

        values.put("COURSE_TRAINING_MODE_ID", _varCOURSE_TRAINING_MODE_ID);
        values.put("COURSE_TRAINING_MODE_NAME", _varCOURSE_TRAINING_MODE_NAME);

        // Each checkbox is stored as "Y" or "N", next to its licence text, which is saved even
        // when the box is unchecked.
        values.put("IS_SEED_LICENCE", chkIS_SEED_LICENCE.isChecked()?"Y":"N");
        values.put("SEED_LICENCE", txtSEED_LICENCE.getText().toString());

        values.put("IS_FERTILIZER_LICENCE", chkIS_FERTILIZER_LICENCE.isChecked()?"Y":"N");
        values.put("FERTILIZER_LICENCE", txtFERTILIZER_LICENCE.getText().toString());

        values.put("IS_INSECTICIDE_LICENCE", chkIS_INSECTICIDE_LICENCE.isChecked()?"Y":"N");
        values.put("INSECTICIDE_LICENCE", txtINSECTICIDE_LICENCE.getText().toString());

        values.put("IS_PESTICIDE_LICENCE", chkIS_PESTICIDE_LICENCE.isChecked()?"Y":"N");
        values.put("PESTICIDE_LICENCE", txtPESTICIDE_LICENCE.getText().toString());

        values.put("IS_BANKING_LICENCE", chkIS_BANKING_LICENCE.isChecked()?"Y":"N");
        values.put("BANKING_LICENCE", txtBANKING_LICENCE.getText().toString());

        values.put("LIST_OF_CBOs_ID", _varLIST_OF_CBOs_ID);
        values.put("LIST_OF_CBOs_NAME", _varLIST_OF_CBOs_NAME);

        values.put("NO_MAHILA_KISHAN", txtNO_MAHILA_KISHAN.getText().toString());
        values.put("NO_OF_BENIFITED_MAHILA", txtNO_OF_BENIFITED_MAHILA.getText().toString());

        values.put("CREATED_BY", GlobalVariables.USERID);
        values.put("CREATED_ON", Utiilties.getDateString());

        // The coordinates are saved as whatever text the two labels show at save time.
        values.put("LATITUDE", txtLatitude.getText().toString());
        values.put("LONGITUDE", txtLongitude.getText().toString());
        values.put("TO_CLF_ID", _varTO_CLF_ID);
        values.put("TO_CLF_NAME", _varTO_CLF_NAME);
        values.put("TO_VO_ID", _varTO_VO_ID);
        values.put("TO_VO_NAME", _varTO_VO_NAME);
        values.put("TO_SHG_ID", _varTO_SHG_ID);
        values.put("TO_SHG_NAME", _varTO_SHG_NAME);
        values.put("TO_PG_ID", _varTO_PG_ID);
        values.put("TO_PG_NAME", _varTO_PG_NAME);


        // Update the existing record first; insert a new one if nothing was updated
        long rowId = dbWritable.update("PROFILE_ENTRY",
                values, "ID=?",
                new String[]{_FAMILY_ID + ""});
        // update() returns the number of rows changed, not an ID, so 0 means no row has ID
        // _FAMILY_ID. insert() returns -1 on failure, so "<= 0" catches both cases. On the update
        // path the returned value is therefore the count (normally 1), not the row ID.
        if(rowId<=0) {
            rowId = dbWritable.insert("PROFILE_ENTRY", null, values);
        }

        try {
            // The database is closed before the dialog is built, so it is released whether saving
            // succeeded or not.
            dbWritable.close();
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("INFO");
            if (rowId > 0) {
                builder.setMessage("Data Saved");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // The screen closes only after a successful save; after a failure it stays
                        // open so the entry can be retried.
                        finish();
                    }
                });


            } else {
                builder.setMessage("Data Not Saved");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
                });

            }
            builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();
        } catch (Exception ex) {
            // Errors while showing the dialog only produce a toast; the row ID is still returned.
            Toast.makeText(ProfileEntryActivity.this, "EXCEP::" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return rowId;
    }






    public void initForLatLang() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = findUnAskedPermissions(permissions);
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionsToRequest.size() > 0) {
                    // requestPermissions() is asynchronous, so TakeLatLangValue below runs before
                    // the user has answered. Request code 101 identifies this request in the
                    // result callback.
                    requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 101);
                }
            }
        }
        TakeLatLangValue("btnlatlang");
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Passing true limits the choice to enabled providers, so this can be null when none is
        // enabled.
        mProviderName = mLocationManager.getBestProvider(criteria, true);
    }

    public void TakeLatLangValue(String strname) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (Utiilties.isGPSEnabled(this)) {
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A minimum time of 0 ms and a minimum distance of 0.01 m deliver updates as often as
            // the provider produces them. GPS and network both feed the same listener.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) .01, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) .01, mlistener);

            // Photo controls stay disabled and the camera layout stays hidden while a fix is
            // awaited.
            lblPhoto.setEnabled(false);
            img4.setEnabled(false);
            lblPhoto.setText("Wait for GPS");
            lnanimatloc.setVisibility(View.VISIBLE);
            lncamer.setVisibility(View.GONE);

            // With a stored global location this only logs. Otherwise locationManager() checks
            // connectivity and requests updates again.
            if (GlobalVariables.glocation != null) {
                Log.e("TakeLatLangValue", "set");
            } else {
                locationManager(strname);
            }
        } else {
            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
        }
    }

    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    private boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so this reports true without
        // checking.
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean canMakeSmores() {
        // True from API 23, the same threshold as Build.VERSION_CODES.M.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    private void updateUILocation(Location location) {
        // Message code 2 carries "lat-lon-accuracy-time" joined by '-'. For example, 25.5941,
        // 85.1376, accuracy 12.0 and time 1000 become "25.5941000-85.1376000-12.0-1000". The
        // "#.0000000" pattern gives 7 decimals and drops a leading zero, so 0.5 becomes
        // ".5000000".
        Message.obtain(mHandler, 2,
                new DecimalFormat("#.0000000").format(location.getLatitude()) + "-" +
                        new DecimalFormat("#.0000000").format(location.getLongitude()) + "-" +
                        location.getAccuracy() + "-" +
                        location.getTime()
        ).sendToTarget();
    }

    /**
     * Only sets the flag; no timer is scheduled here.
     */
    public void startTimer() {

        isTimerStarted = true;
    }

    private void locationManager(String strname) {
        // Updates are requested only when GPS is on and the device is online. With GPS on but
        // offline, the code only logs.
        if (Utiilties.isGPSEnabled(this) && Utiilties.isOnline(this)) {
            // Returns silently only when neither fine nor coarse location is granted; either one
            // is enough to continue.
            if (ActivityCompat.checkSelfPermission(ProfileEntryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ProfileEntryActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            img4.setEnabled(false);
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) .01, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) .01, mlistener);
        } else if (!Utiilties.isGPSEnabled(this)) {


            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
            // Alert for turn on GPS


            turnGPSOn();
            // The image control is enabled again so the form is not left locked while GPS is off.
            img4.setEnabled(true);
        } else {
            Log.e("locationManager", "set");
        }
    }

    public void turnGPSOn() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("GPS REQUIRED");
        adb.setMessage("Please turn on your GPS to get latitude & longitude value");
        adb.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Opens the system location settings; the user must come back and request a fix
                // again.
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        adb.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The negative button only closes the prompt and leaves GPS off.
                dialogInterface.dismiss();
            }
        });
        adb.create().getWindow().getAttributes().windowAnimations = R.style.AppTheme;
        adb.show();
    }

    // Reuses an empty placeholder row if one exists, otherwise inserts a new one
    private void createFAMILY_ID() {
        // A positive result is the ID of an existing placeholder row. saveSurveyInfo then updates
        // that row by _FAMILY_ID instead of inserting a second one.
        long emptyRec = localDBHelper.getEmptyRowExistOrNot();
        if (emptyRec > 0) {
            _FAMILY_ID = emptyRec;
        } else {
            SQLiteDatabase myDB = null;
            myDB = new DataBaseHelper(this).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("NAME", "EmptyRec");
            try {
                long rowId = 0;
                // insert() reports failure by returning -1 rather than throwing, so _FAMILY_ID can
                // become -1. In that case the save's update matches nothing and falls back to
                // insert. If an exception is thrown, _FAMILY_ID keeps its previous value.
                rowId = myDB.insert("PROFILE_ENTRY", null, values);
                myDB.close();
                _FAMILY_ID = rowId;
            } catch (Exception ex) {
                Toast.makeText(this, "EXCEP::" + "PROFILE_ENTRY" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
