/*
 * Collects a goods name, a month and cost and income amounts in rupees, and uploads them to a
 * server. onCreate inflates the layout, binds the views in init, fills the month spinner through
 * loadMONTH and may prefill the goods name from the "GOODS" intent extra. The spinner listener
 * keeps _varMONTH_ID and _varMONTH_NAME in step with the chosen position. The save button runs
 * validateRecordBeforeSaving, then an edit/upload dialog whose upload choice calls
 * sendPendingData, which starts an AsyncTask that posts the fields through WebServiceHelper and
 * shows a dialog for the server's reply. showDataForUpdating can refill the form from the local
 * GOODS_COST_N_INCOME table by ID.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

public class GOODS_COST_N_INCOME_ACTIVITY extends AppCompatActivity {

    DataBaseHelper localDBHelper = null;
    LinearLayout linGOODS_NAME, linMONTH, linCOST_IN_RS, linINCOME_IN_RS;
    TextView txtheader;
    ImageView btnSave;
    ProgressDialog progressDialog;
    String ID = "0";
    private String mProviderName;

    EditText txtGOODS_NAME, txtCOST_IN_RS, txtINCOME_IN_RS;
    /**
     * _varMONTH_ID holds the spinner position as a string, so "0" is the placeholder and "1" to
     * "12" stand for January to December; _varMONTH_NAME is the matching MONTHArr entry, and both
     * are sent as upload parameters.
     */
    String _varMONTH_ID, _varMONTH_NAME;
    Spinner ddlMONTH;
    ArrayAdapter<String> MONTHAdapter;
    /**
     * Index 0 is a Hindi "please choose" placeholder, so each month's index equals its calendar
     * number (March is at index 3); the listener and showDataForUpdating both rely on this
     * alignment.
     */
    public final String[] MONTHArr = {"-कृपया चुनें-", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};



    public GOODS_COST_N_INCOME_ACTIVITY() {
        super();
        // Starts at the placeholder position "0" until the spinner listener or showDataForUpdating
        // sets it, while _varMONTH_NAME stays null until then.
        _varMONTH_ID = "0";

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_cost_n_income);
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // init must run before loadMONTH, which sets the adapter only when ddlMONTH is already
        // bound, and before the extra handling below, which writes to txtGOODS_NAME.
        init();
        loadMONTH();
        // A "GOODS" extra prefills the goods name, and the value "MILK" in any letter case also
        // changes the header text.
        if (getIntent().hasExtra("GOODS")) {
            txtGOODS_NAME.setText(getIntent().getStringExtra("GOODS"));
            if (getIntent().getStringExtra("GOODS").equalsIgnoreCase("MILK"))
                txtheader.setText("DAIRY FORM");

        }
        // Maps the chosen position to both month fields; choosing "May" at position 5 sets
        // _varMONTH_ID to "5" and _varMONTH_NAME to "May".
        ddlMONTH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _varMONTH_ID = String.valueOf(i);
                _varMONTH_NAME = MONTHArr[i].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }



    private void init() {
        txtGOODS_NAME = findViewById(R.id.txtGOODS_NAME);
        ddlMONTH = findViewById(R.id.ddlMONTH);
        txtCOST_IN_RS = findViewById(R.id.txtCOST_IN_RS);
        txtINCOME_IN_RS = findViewById(R.id.txtINCOME_IN_RS);
        txtheader = findViewById(R.id.txtheader);
        btnSave = findViewById(R.id.imgsave);
    }



    /**
     * A confirmation dialog appears only when validation returns "yes". Its positive button
     * ("edit") just closes the dialog so the user can keep editing, while its negative button
     * ("upload") closes it and starts the upload, so nothing is sent without that second tap.
     */
    public void onClick_Save(View view) {
        if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
            final AlertDialog.Builder DuplicateDialog = new AlertDialog.Builder(this);
            DuplicateDialog.setCancelable(false);
            DuplicateDialog.setIcon(R.drawable.uploadimgn);
            DuplicateDialog.setTitle("Edit(संपादित)/Upload(अपलोड)");
            DuplicateDialog.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            DuplicateDialog.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int idx) {

                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            DuplicateDialog.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int idx) {
                    dialog.dismiss();
                    sendPendingData();
                }
            });
            DuplicateDialog.show();
        }
    }

    /**
     * The app's versionName is sent as the last parameter, and stays "0" if the package lookup
     * fails. The parameter order is goods name, month ID, month name, cost, income, user ID,
     * version, and WebServiceHelper.UploadGOODS_COST_N_INCOME receives it as its params array.
     */
    private void sendPendingData() {
        String version = "0";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        new UploadGOODS_COST_N_INCOME().execute(txtGOODS_NAME.getText().toString(), _varMONTH_ID, _varMONTH_NAME, txtCOST_IN_RS.getText().toString(), txtINCOME_IN_RS.getText().toString(), GlobalVariables.USERID,
                version)
        ;
    }

    /**
     * Checks the fields in order and stops at the first failure, showing a toast and focusing that
     * field. The result is the string "yes" or "no", which onClick_Save compares
     * case-insensitively. Blank or whitespace-only text counts as empty, and the amounts are not
     * checked to be numeric.
     */
    private String validateRecordBeforeSaving() {

        String saveStatus = "no";

        if (txtGOODS_NAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(GOODS_COST_N_INCOME_ACTIVITY.this, "Please enter GOODS NAME", Toast.LENGTH_SHORT).show();
            txtGOODS_NAME.requestFocus();
        } else if (ddlMONTH != null && ddlMONTH.getSelectedItem() != null && ((((String) ddlMONTH.getSelectedItem() == "-कृपया चुनें-")))) {
            Toast.makeText(GOODS_COST_N_INCOME_ACTIVITY.this, "Please select MONTH", Toast.LENGTH_SHORT).show();
            ddlMONTH.requestFocus();
         } else if (txtCOST_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(GOODS_COST_N_INCOME_ACTIVITY.this, "Please enter COST IN RS", Toast.LENGTH_SHORT).show();
            txtCOST_IN_RS.requestFocus();
        } else if (txtINCOME_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(GOODS_COST_N_INCOME_ACTIVITY.this, "Please enter INCOME IN RS", Toast.LENGTH_SHORT).show();
            txtINCOME_IN_RS.requestFocus();
        } else {
            // without a month spinner selection the record is not valid
            saveStatus = (ddlMONTH != null && ddlMONTH.getSelectedItem() != null) ? "yes" : "no";
        }
        return saveStatus;
    }


    /**
     * Fills the form from the local row whose ID matches; if several rows match, the last one read
     * wins. The stored MONTH_ID goes through Integer.parseInt and is used as the spinner position,
     * so it must be a numeric string between 0 and 12 that lines up with MONTHArr, and a
     * non-numeric value throws NumberFormatException.
     */
    public void showDataForUpdating(String ID) {
        DataBaseHelper dbHelper = new DataBaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM GOODS_COST_N_INCOME where ID=?", new String[]{ID});
        cursor.getCount();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                txtGOODS_NAME.setText(cursor.getString(cursor.getColumnIndex("GOODS_NAME")));
                _varMONTH_ID = cursor.getString(cursor.getColumnIndex("MONTH_ID"));
                _varMONTH_NAME = cursor.getString(cursor.getColumnIndex("MONTH_NAME"));ddlMONTH.setSelection(Integer.parseInt(_varMONTH_ID));
                txtCOST_IN_RS.setText(cursor.getString(cursor.getColumnIndex("COST_IN_RS")));
                txtINCOME_IN_RS.setText(cursor.getString(cursor.getColumnIndex("INCOME_IN_RS")));
            }
        }
        db.close();
        cursor.close();

    }





    /**
     * Runs the upload off the main thread: onPreExecute shows a progress dialog, doInBackground
     * calls WebServiceHelper with the parameters passed by sendPendingData, and onPostExecute
     * turns the reply text into an alert.
     */
    private class UploadGOODS_COST_N_INCOME extends AsyncTask<String, Void, String> {
        String bcid = "-1";
        String totalTappers = "0";
        /**
         * A dialog of its own, separate from the activity's progressDialog field, created when
         * sendPendingData constructs the task.
         */
        private final ProgressDialog dialog = new ProgressDialog(GOODS_COST_N_INCOME_ACTIVITY.this);

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            bcid = params[0];
            String result = null;
            result = WebServiceHelper.UploadGOODS_COST_N_INCOME(params);
            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Returning when the activity is finishing avoids building alert dialogs on a window
            // that is going away.
            if (isFinishing()) {
                return;
            }

            // Replies are matched by substring in a fixed order, so a reply containing both
            // "Exception" and "Duplicate" is reported as an exception. Only a reply containing
            // "Record saved successfully" counts as success, and the button on that alert also
            // finishes the activity; any other non-null text gets the generic failure alert.
            if (result != null) {

                try {
                    String responce = result.toString();
                    if (responce.contains("Exception")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GOODS_COST_N_INCOME_ACTIVITY.this);
                        alertDialog.setTitle("EXCEPTION");
                        alertDialog.setMessage("Record Not Saved: " + responce);
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }else if (responce.contains("Duplicate")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GOODS_COST_N_INCOME_ACTIVITY.this);
                        alertDialog.setTitle("DUPLICATE");
                        alertDialog.setMessage("Record Not Saved: " + responce);
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else if (responce.contains("Record saved successfully")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GOODS_COST_N_INCOME_ACTIVITY.this);
                        alertDialog.setTitle("SAVE");
                        alertDialog.setMessage("Record Saved to server successfully.");
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        alertDialog.show();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GOODS_COST_N_INCOME_ACTIVITY.this);
                        alertDialog.setTitle("FAILED");
                        alertDialog.setMessage("Record Not Saved");
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                } catch (NumberFormatException nfe) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null reply is shown as a Hindi message saying the server is busy or down.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(GOODS_COST_N_INCOME_ACTIVITY.this);
                alertDialog.setTitle("सर्वर");
                alertDialog.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        }
    }


    /**
     * Reloads the month list when the app is flagged offline or the device is online, and
     * otherwise offers to open the wireless settings screen. loadMONTH reads only the built-in
     * array, so no network call is made on this path.
     */
    public void onClick_SyncMONTH(View view) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            loadMONTH();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setIcon(R.drawable.wifi);
            dialog.setTitle("NO INTERNET");
            dialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            AlertDialog alert = dialog.create();
            // The animation style is set on the created dialog's window before show, so it applies
            // when the alert appears.
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        }
    }

    public void onClick_Home(View view) {
        finish();
    }

    /**
     * Rebuilding the adapter resets the list to MONTHArr. The null check means nothing is set if
     * init has not yet bound the spinner.
     */
    private void loadMONTH() {
        MONTHAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, MONTHArr);
        MONTHAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if(ddlMONTH != null)
                ddlMONTH.setAdapter(MONTHAdapter);

    }
}
