/*
 * Collects one marketing record (month, commodity type, one fruit-and-vegetable or staple item,
 * quantity, rate and commission) and uploads it to a web service. onCreate fills the month and
 * type spinners from fixed arrays and the item spinners from lists read from the local database,
 * starting a background sync whenever a list is empty. Selection listeners keep the _var fields in
 * step with the spinners, and a change of commodity type shows one item layout and resets the
 * other item's ID and name. Saving validates the form, asks for confirmation, then packs the
 * fields into a 13-element array for an AsyncTask that reports the server's answer.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;

public class MARKETING_ACTIVITY extends AppCompatActivity {
    DataBaseHelper localDBHelper;
    ProgressDialog progressDialog;
    private String mProviderName;
    String ID = "0";
    /**
     * Index 0 is the placeholder, so a month's position equals its month number (January is 1,
     * December is 12). The month listener stores that position as _varMONTH_ID, and
     * showDataForUpdating parses it back into a spinner position.
     */
    public final String[] MONTHArr = {"-कृपया चुनें-", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    ArrayAdapter<String> MONTHAdapter;
    /**
     * The position becomes the type ID (1 for "Fruits & Vegetables", 2 for "Staples"). The type
     * listener compares these exact names to decide which item layout to show.
     */
    public final String[] TYPE_OF_COMMODITYArr = {"-कृपया चुनें-", "Fruits & Vegetables", "Staples"};
    ArrayAdapter<String> TYPE_OF_COMMODITYAdapter;
    public final String[] FRUITS_N_VEGETABLESArr = {"-कृपया चुनें-", ".."};
    ArrayAdapter<String> FRUITS_N_VEGETABLESadapter;
    /**
     * Filled from the local database by loadFRUITS_N_VEGETABLES. Spinner position p maps to list
     * index p-1 because the placeholder takes position 0.
     */
    ArrayList<FRUITS_N_VEGETABLES> FRUITS_N_VEGETABLESList = new ArrayList<FRUITS_N_VEGETABLES>();
    public final String[] STAPLESArr = {"-कृपया चुनें-", ".."};
    ArrayAdapter<String> STAPLESadapter;
    /**
     * Staples rows with the same offset-by-one mapping to spinner positions as the fruits list.
     */
    ArrayList<STAPLES> STAPLESList = new ArrayList<STAPLES>();
    Spinner ddlMONTH, ddlTYPE_OF_COMMODITY, ddlFRUITS_N_VEGETABLES, ddlSTAPLES;
    EditText txtQUANTITY_IN_KG, txtRATE_IN_RS_PER_KG, txtCOMMISSION_IN_RS;
    LinearLayout linFRUITS_N_VEGETABLES, linSTAPLES, linMONTH, linTYPE_OF_COMMODITY, linQUANTITY_IN_KG, linRATE_IN_RS_PER_KG,linCOMMISSION_IN_RS;
    ImageView btnSave;
    /**
     * The _var fields hold the current selections and are what sendPendingData uploads. An ID of
     * "0" means nothing was chosen for that field.
     */
    String _varMONTH_ID = "0";
    String _varMONTH_NAME;
    String _varTYPE_OF_COMMODITY_ID = "0";
    String _varTYPE_OF_COMMODITY_NAME;
    String _varFRUITS_N_VEGETABLES_ID = "0";
    ArrayAdapter<String> FRUITS_N_VEGETABLESAdapter;
    String _varFRUITS_N_VEGETABLES_NAME = "";
    String _varSTAPLES_ID = "0";
    ArrayAdapter<String> STAPLESAdapter;
    String _varSTAPLES_NAME;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_marketing);
            localDBHelper = new DataBaseHelper(this);
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            // init must run before the loaders, because each loader sets an adapter on a spinner
            // found by init, and loadFRUITS_N_VEGETABLES and loadSTAPLES call setAdapter without a
            // null check.
            init();
            loadMONTH();
            loadTYPE_OF_COMMODITY();
            loadFRUITS_N_VEGETABLES();
            loadSTAPLES();
            // Commodity-specific layouts stay hidden until a commodity type is chosen
            linFRUITS_N_VEGETABLES.setVisibility(View.GONE);
            linSTAPLES.setVisibility(View.GONE);
            // Listeners are attached after the adapters are set, so they read positions against
            // arrays and lists that are already in place.
            ddlMONTH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position itself is the ID. For example, choosing "March" at position 3
                    // gives _varMONTH_ID "3" and _varMONTH_NAME "March". The placeholder gives
                    // "0".
                    _varMONTH_ID = String.valueOf(position);
                    _varMONTH_NAME = MONTHArr[position].toString();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            ddlTYPE_OF_COMMODITY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    _varTYPE_OF_COMMODITY_ID = String.valueOf(position);
                    _varTYPE_OF_COMMODITY_NAME = TYPE_OF_COMMODITYArr[position].toString();
                    // The placeholder (position 0) matches neither branch, so the item layouts and
                    // item fields keep their previous state.
                    if(_varTYPE_OF_COMMODITY_NAME.equalsIgnoreCase("Fruits & Vegetables")){
                        linFRUITS_N_VEGETABLES.setVisibility(View.VISIBLE);
                        linSTAPLES.setVisibility(View.GONE);
                        // Clearing the hidden item means the upload carries "0" and an empty name
                        // for staples once fruits and vegetables are chosen. The branch below does
                        // the same for fruits and vegetables.
                        _varSTAPLES_ID="0";
                        _varSTAPLES_NAME="";
                    }else if(_varTYPE_OF_COMMODITY_NAME.equalsIgnoreCase("Staples")){
                        linFRUITS_N_VEGETABLES.setVisibility(View.GONE);
                        linSTAPLES.setVisibility(View.VISIBLE);
                        _varFRUITS_N_VEGETABLES_NAME = "";
                        _varFRUITS_N_VEGETABLES_ID = "0";
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            ddlFRUITS_N_VEGETABLES.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting the placeholder leaves the previously chosen ID and name in place.
                    if(position!=0){
                        // For example, position 2 reads list index 1.
                        FRUITS_N_VEGETABLES ogn=FRUITS_N_VEGETABLESList.get(position-1);
                        _varFRUITS_N_VEGETABLES_ID = ogn.getFRUITS_N_VEGETABLES_ID();
                        _varFRUITS_N_VEGETABLES_NAME = ogn.getFRUITS_N_VEGETABLES_NAME();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            ddlSTAPLES.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same mapping as the fruits spinner: position 0 is ignored and position p
                    // reads STAPLESList index p-1.
                    if(position!=0){
                        STAPLES ogn=STAPLESList.get(position-1);
                        _varSTAPLES_ID = ogn.getSTAPLES_ID();
                        _varSTAPLES_NAME = ogn.getSTAPLES_NAME();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
    }

    /**
     * Binds the views the rest of the class uses. It must run after setContentView, otherwise
     * findViewById has no layout to search.
     */
    private void init() {
        ddlMONTH = (Spinner) findViewById(R.id.ddlMONTH);
        ddlTYPE_OF_COMMODITY = (Spinner) findViewById(R.id.ddlTYPE_OF_COMMODITY);
        ddlFRUITS_N_VEGETABLES = (Spinner) findViewById(R.id.ddlFRUITS_N_VEGETABLES);
        ddlSTAPLES = (Spinner) findViewById(R.id.ddlSTAPLES);
        txtQUANTITY_IN_KG = (EditText) findViewById(R.id.txtQUANTITY_IN_KG);
        txtRATE_IN_RS_PER_KG = (EditText) findViewById(R.id.txtRATE_IN_RS_PER_KG);
        txtCOMMISSION_IN_RS = (EditText) findViewById(R.id.txtCOMMISSION_IN_RS);
        linFRUITS_N_VEGETABLES = (LinearLayout) findViewById(R.id.linFRUITS_N_VEGITABLES);
        linSTAPLES = (LinearLayout) findViewById(R.id.linSTAPLES);
        btnSave=(ImageView)findViewById(R.id.imgsave);
    }

    /**
     * validateRecordBeforeSaving has already shown a toast when it returns "no", so nothing more
     * happens in that case. On "yes" a confirmation dialog offers two choices: the edit button
     * only closes the dialog and leaves the form filled, and the upload button starts
     * sendPendingData.
     */
    public void onClick_Save(View v) {
        String msg = validateRecordBeforeSaving();
        if(msg.equalsIgnoreCase("yes")){
            AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
            // The dialog is not cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.uploadimgn);
            builder.setTitle("Edit(संपादित)/Upload(अपलोड)");
            builder.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            builder.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            builder.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendPendingData();
                }
            });
            builder.show();
        }
    }

    private void sendPendingData() {
        // The array is passed to the upload task as it is. Its positions are therefore what
        // WebServiceHelper.UploadMARKETING receives: 0–7 are selection IDs and names, 8–10 are the
        // raw text typed in the fields (not parsed as numbers), 11 is the user ID and 12 is the
        // app version name.
        String[] parm = new String[13];
        parm[0] =_varMONTH_ID;
        parm[1] =_varMONTH_NAME;
        parm[2] =_varTYPE_OF_COMMODITY_ID;
        parm[3] =_varTYPE_OF_COMMODITY_NAME;
        parm[4] =_varFRUITS_N_VEGETABLES_ID;
        parm[5] =_varFRUITS_N_VEGETABLES_NAME;
        parm[6] =_varSTAPLES_ID;
        parm[7] =_varSTAPLES_NAME;
        parm[8] =txtQUANTITY_IN_KG.getText().toString();
        parm[9] =txtRATE_IN_RS_PER_KG.getText().toString();
        parm[10] =txtCOMMISSION_IN_RS.getText().toString();
        parm[11] = GlobalVariables.USERID;
        // Falls back to "0" if the package lookup fails, so index 12 always holds some value.
        String version="0";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version="0";
        }
        parm[12] = version;

        // The network call runs on a background thread. The reply is handled on the UI thread in
        // onPostExecute.
        new MARKETING_ACTIVITY.UploadMARKETING().execute(parm);
    }

    /**
     * Uses its own progress dialog rather than the activity's shared progressDialog, so an item
     * sync and an upload do not change each other's dialog.
     */
    private class UploadMARKETING extends AsyncTask<String, Void, String> {
        String bcid="-1";
        String totalTappers="0";
        private final ProgressDialog dialog = new ProgressDialog(MARKETING_ACTIVITY.this);
        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            bcid = params[0];
            // Returns the server's raw reply string. A null reply is treated in onPostExecute as
            // the server being busy or down.
            return WebServiceHelper.UploadMARKETING(params);
        }
        @Override
        protected void onPostExecute(final String success) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Skips every dialog when the activity is already closing, because showing a dialog
            // then would have no window to attach to.
            if (isFinishing()) {
                return;
            }
            if (success != null) {
                try {
                    String data = success.toString();
                    // The checks run in this order, so a reply that contains "Exception" is
                    // reported as an exception even if it also contains other markers. Only the
                    // "Record saved successfully" branch closes the activity, and it does so when
                    // its dialog's button is pressed.
                    if (data.contains("Exception")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
                        builder.setTitle("EXCEPTION");
                        builder.setMessage("Record Not Saved: " + data);
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (data.contains("Duplicate")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
                        builder.setTitle("DUPLICATE");
                        builder.setMessage("Record Not Saved: " + data);
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (data.contains("Record saved successfully")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
                        builder.setTitle("SAVE");
                        builder.setMessage("Record Saved to server successfully.");
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
                        builder.setTitle("FAILED");
                        builder.setMessage("Record Not Saved");
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                } catch (NumberFormatException ne) {
                    if (success.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Reached when the web service call returns null.
                AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Fills the form from the local MARKETING row with this ID. The stored month and type IDs are
     * passed to setSelection as spinner positions, so Integer.parseInt throws if either is null or
     * not numeric. The item spinners select the list entry whose ID matches the stored one.
     */
    public void showDataForUpdating(String ID) {
        // Opens its own helper and readable database instead of using localDBHelper, and closes
        // them at the end of the method.
        DataBaseHelper dH = new DataBaseHelper(MARKETING_ACTIVITY.this);
        final SQLiteDatabase db = dH.getReadableDatabase();
        String qry = "SELECT * FROM MARKETING where ID=?";
        final Cursor c = db.rawQuery(qry, new String[]{ID});
        int count = c.getCount();
        if (count > 0) {
            // If several rows matched, each one overwrites the form, so the last row wins.
            while (c.moveToNext()) {
                _varMONTH_ID = c.getString(c.getColumnIndex("MONTH_ID"));
                _varMONTH_NAME = c.getString(c.getColumnIndex("MONTH_NAME"));
                ddlMONTH.setSelection(Integer.parseInt(_varMONTH_ID));
                _varTYPE_OF_COMMODITY_ID = c.getString(c.getColumnIndex("TYPE_OF_COMMODITY_ID"));
                _varTYPE_OF_COMMODITY_NAME = c.getString(c.getColumnIndex("TYPE_OF_COMMODITY_NAME"));
                ddlTYPE_OF_COMMODITY.setSelection(Integer.parseInt(_varTYPE_OF_COMMODITY_ID));
                _varFRUITS_N_VEGETABLES_ID = c.getString(c.getColumnIndex("FRUITS_N_VEGETABLES_ID"));
                _varFRUITS_N_VEGETABLES_NAME = c.getString(c.getColumnIndex("FRUITS_N_VEGETABLES_NAME"));
                // The loop keeps the last matching index and shifts it by one for the placeholder.
                // For example, a stored ID matching list index 4 selects position 5. With no match
                // the position stays 0, the placeholder. equalsIgnoreCase is called on the stored
                // value, so a null stored ID throws here.
                int _fvPos = 0;
                for (int i = 0; i < FRUITS_N_VEGETABLESList.size(); i++) {
                    if (_varFRUITS_N_VEGETABLES_ID.equalsIgnoreCase(FRUITS_N_VEGETABLESList.get(i).getFRUITS_N_VEGETABLES_ID())) {
                        _fvPos = i + 1;
                    }
                }
                ddlFRUITS_N_VEGETABLES.setSelection(_fvPos);
                _varSTAPLES_ID = c.getString(c.getColumnIndex("STAPLES_ID"));
                _varSTAPLES_NAME = c.getString(c.getColumnIndex("STAPLES_NAME"));
                // Same search as for fruits and vegetables, over STAPLESList, with a null stored
                // STAPLES_ID also throwing.
                int _stPos = 0;
                for (int i = 0; i < STAPLESList.size(); i++) {
                    if (_varSTAPLES_ID.equalsIgnoreCase(STAPLESList.get(i).getSTAPLES_ID())) {
                        _stPos = i + 1;
                    }
                }
                ddlSTAPLES.setSelection(_stPos);
                txtQUANTITY_IN_KG.setText(c.getString(c.getColumnIndex("QUANTITY_IN_KG")));
                txtRATE_IN_RS_PER_KG.setText(c.getString(c.getColumnIndex("RATE_IN_RS_PER_KG")));
                txtCOMMISSION_IN_RS.setText(c.getString(c.getColumnIndex("COMMISSION_IN_RS")));

            }
        }
        db.close();
        c.close();
    }

    /**
     * Returns "yes" only when at least one spinner check ran and passed and all three text fields
     * are non-blank. Each failing check shows a toast, focuses the field and returns "no" at once,
     * so only the first problem is reported.
     */
    private String validateRecordBeforeSaving() {
        String success = "no";
        if (ddlMONTH != null && ddlMONTH.getSelectedItem() != null) {
            // A selected placeholder entry is rejected. Spinners that are null or have no
            // selection skip this check.
            if ((String) ddlMONTH.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(MARKETING_ACTIVITY.this, "Please select MONTH", Toast.LENGTH_SHORT).show();
                ddlMONTH.requestFocus();
                return "no";
            }
            success = "yes";
        }

        if (ddlTYPE_OF_COMMODITY != null && ddlTYPE_OF_COMMODITY.getSelectedItem() != null) {
            if ((String) ddlTYPE_OF_COMMODITY.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(MARKETING_ACTIVITY.this, "Please select TYPE OF COMMODITY", Toast.LENGTH_SHORT).show();
                ddlTYPE_OF_COMMODITY.requestFocus();
                return "no";
            }
            success = "yes";
        }
        // Only the spinner of the chosen commodity type is shown and checked
        if (ddlFRUITS_N_VEGETABLES != null && linFRUITS_N_VEGETABLES.getVisibility() == View.VISIBLE && ddlFRUITS_N_VEGETABLES.getSelectedItem() != null) {
            if ((String) ddlFRUITS_N_VEGETABLES.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(MARKETING_ACTIVITY.this, "Please select FRUITS N VEGETABLES", Toast.LENGTH_SHORT).show();
                ddlFRUITS_N_VEGETABLES.requestFocus();
                return "no";
            }
            success = "yes";
        }
        if (ddlSTAPLES != null && linSTAPLES.getVisibility() == View.VISIBLE && ddlSTAPLES.getSelectedItem() != null) {
            if ((String) ddlSTAPLES.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(MARKETING_ACTIVITY.this, "Please select STAPLES", Toast.LENGTH_SHORT).show();
                ddlSTAPLES.requestFocus();
                return "no";
            }
            success = "yes";
        }
        // Only blank input is rejected. The text is not parsed, so any non-blank value, numeric or
        // not, is sent as typed.
        if (txtQUANTITY_IN_KG.getText().toString().trim().length() <= 0) {
            Toast.makeText(MARKETING_ACTIVITY.this, "Please enter QUANTITY IN KG", Toast.LENGTH_SHORT).show();
            txtQUANTITY_IN_KG.requestFocus();
            return "no";
        }
        if (txtRATE_IN_RS_PER_KG.getText().toString().trim().length() <= 0) {
            Toast.makeText(MARKETING_ACTIVITY.this, "Please enter RATE IN RS PER KG", Toast.LENGTH_SHORT).show();
            txtRATE_IN_RS_PER_KG.requestFocus();
            return "no";
        }
        if (txtCOMMISSION_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(MARKETING_ACTIVITY.this, "Please enter COMMISSION IN RS", Toast.LENGTH_SHORT).show();
            txtCOMMISSION_IN_RS.requestFocus();
            return "no";
        }
        return success;
    }

    public void onClick_SyncFRUITS_N_VEGETABLES(View v) {
        // Proceeds when the global offline flag is set or a network is available. For fruits and
        // vegetables this calls loadFRUITS_N_VEGETABLES, which reaches the server only when the
        // local list is empty. The staples button below always starts a server sync.
        if (GlobalVariables.isOffline || Utiilties.isOnline(MARKETING_ACTIVITY.this)) {
            loadFRUITS_N_VEGETABLES();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            // Opens the system wireless settings. The dialog offers no other button.
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            // The dialog is created before it is shown so that the window animation can be set on
            // its window attributes.
            AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }
    }

    public void onClick_SyncSTAPLES(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(MARKETING_ACTIVITY.this)) {
            // Unlike the fruits button, this always fetches from the server, even when local
            // staples already exist.
            new SYNCSTAPLESDetails().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }
    }

    public void onClick_Home(View v) {
        finish();
    }

    /**
     * The same row layout is used for the closed spinner and its drop-down list. The adapter is
     * only attached if init found the spinner.
     */
    private void loadMONTH() {
        MONTHAdapter = new ArrayAdapter<String>(MARKETING_ACTIVITY.this, R.layout.dropdownlist, MONTHArr);
        MONTHAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlMONTH != null) {
            ddlMONTH.setAdapter(MONTHAdapter);
        }
    }

    private void loadTYPE_OF_COMMODITY() {
        TYPE_OF_COMMODITYAdapter = new ArrayAdapter<String>(MARKETING_ACTIVITY.this, R.layout.dropdownlist, TYPE_OF_COMMODITYArr);
        TYPE_OF_COMMODITYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTYPE_OF_COMMODITY != null) {
            ddlTYPE_OF_COMMODITY.setAdapter(TYPE_OF_COMMODITYAdapter);
        }
    }

    private void loadFRUITS_N_VEGETABLES() {
        // Replaces the helper created in onCreate with a new one on each call.
        localDBHelper = new DataBaseHelper(this);
        FRUITS_N_VEGETABLESList = localDBHelper.getFRUITS_N_VEGETABLES();
        // With an empty local list a background sync starts, and this call still builds a spinner
        // that holds only the placeholder. When the sync returns rows, its onPostExecute calls
        // this method again and rebuilds the adapter. An empty sync result does not call back, so
        // the two methods cannot loop.
        if (FRUITS_N_VEGETABLESList.size() <= 0) {
            new SYNCFRUITS_N_VEGETABLESDetails().execute();
        }
        // One slot more than the list holds, for the placeholder at index 0. For example, 3 rows
        // give 4 entries, with row i at index i+1.
        String[] _arr = new String[FRUITS_N_VEGETABLESList.size() + 1];
        _arr[0] = "-कृपया चुनें-";
        int _cnt = 1;
        for (FRUITS_N_VEGETABLES obj : FRUITS_N_VEGETABLESList) {
            _arr[_cnt] = obj.getFRUITS_N_VEGETABLES_NAME();
            if (_varFRUITS_N_VEGETABLES_ID.equalsIgnoreCase(obj.getFRUITS_N_VEGETABLES_ID())) {
            }
            _cnt++;
        }
        FRUITS_N_VEGETABLESAdapter = new ArrayAdapter<String>(MARKETING_ACTIVITY.this, R.layout.dropdownlist, _arr);
        FRUITS_N_VEGETABLESAdapter.setDropDownViewResource(R.layout.dropdownlist);
        // Setting a new adapter replaces the spinner's entries with the freshly read list.
        ddlFRUITS_N_VEGETABLES.setAdapter(FRUITS_N_VEGETABLESAdapter);
    }

    private void loadSTAPLES() {
        localDBHelper = new DataBaseHelper(this);
        STAPLESList = localDBHelper.getSTAPLES();
        // Same empty-list sync and reload pattern as loadFRUITS_N_VEGETABLES, using the staples
        // table and task.
        if (STAPLESList.size() <= 0) {
            new SYNCSTAPLESDetails().execute();
        }
        // Sized list length plus one, with the placeholder at index 0 and row i at index i+1.
        String[] _arr = new String[STAPLESList.size() + 1];
        _arr[0] = "-कृपया चुनें-";
        int _cnt = 1;
        for (STAPLES obj : STAPLESList) {
            _arr[_cnt] = obj.getSTAPLES_NAME();
            if (_varSTAPLES_ID.equalsIgnoreCase(obj.getSTAPLES_ID())) {
            }
            _cnt++;
        }
        STAPLESAdapter = new ArrayAdapter<String>(MARKETING_ACTIVITY.this, R.layout.dropdownlist, _arr);
        STAPLESAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSTAPLES.setAdapter(STAPLESAdapter);


    }

    /**
     * Shares the activity's progressDialog, which onCreate made non-cancelable, so the screen is
     * blocked until the sync returns.
     */
    private class SYNCFRUITS_N_VEGETABLESDetails extends AsyncTask<Void, Void, ArrayList<FRUITS_N_VEGETABLES>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing FRUITS_N_VEGETABLES data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<FRUITS_N_VEGETABLES> doInBackground(Void... params) {
            return WebServiceHelper.loadFRUITS_N_VEGETABLESData();
        }

        @Override
        protected void onPostExecute(ArrayList<FRUITS_N_VEGETABLES> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
            builder.setCancelable(false);
            if (result != null) {
                // Any non-null result is written to the local database through SQLiteHelper, even
                // an empty one. Only a non-empty result reloads the spinner.
                new SQLiteHelper(MARKETING_ACTIVITY.this).insertFRUITS_N_VEGETABLESDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(MARKETING_ACTIVITY.this, "FRUITS_N_VEGETABLES Details updated", Toast.LENGTH_SHORT).show();
                    // Re-reads the database rather than using result directly, so the spinner
                    // shows what was actually stored.
                    loadFRUITS_N_VEGETABLES();
                } else
                    Toast.makeText(MARKETING_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
            } else {
                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Fetches staples from the server, stores them locally and reloads the staples spinner. It
     * shares the activity's progress dialog, like the fruits and vegetables sync.
     */
    private class SYNCSTAPLESDetails extends AsyncTask<Void, Void, ArrayList<STAPLES>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing STAPLES data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<STAPLES> doInBackground(Void... params) {
            return WebServiceHelper.loadSTAPLES();
        }

        @Override
        protected void onPostExecute(ArrayList<STAPLES> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(MARKETING_ACTIVITY.this);
            builder.setCancelable(false);
            if (result != null) {
                // As with fruits and vegetables, any non-null result is stored, and only a
                // non-empty one triggers loadSTAPLES.
                new SQLiteHelper(MARKETING_ACTIVITY.this).insertSTAPLESDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(MARKETING_ACTIVITY.this, "STAPLES Details updated", Toast.LENGTH_SHORT).show();
                    loadSTAPLES();
                } else
                    Toast.makeText(MARKETING_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
            } else {
                // A null result means the web service call failed, so nothing is stored and the
                // spinner keeps its current entries.
                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }
}
