/*
 * Collects one nursery record on a form and uploads it to a web service. Spinner listeners store
 * each choice as a position ID and a name in the _var fields, and sendPendingData later reads
 * those fields together with the text boxes. The plant list depends on the chosen plant type. It
 * is read from a local table and, when that is empty, fetched by SYNCPLANTDetails, stored locally,
 * and read again. Saving runs validateRecordBeforeSaving, then a confirmation dialog, then the
 * UploadNursery background task, whose reply text decides which dialog is shown.
 * showDataForUpdating can refill the form from a row of the local NURSERY table.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;

/**
 * Holds the whole form as fields so that the listeners, the loaders and the background tasks can
 * all work on the same selection and widget state.
 */
public class NURSERY_ACTIVITY extends AppCompatActivity {
    /************************** This Activity for NURSERY ****************************************/
    String ID = "0";
    Spinner ddlMODEL, ddlMONTH, ddlPLANT;
    EditText txtNUMMBER_OF_SAPLING, txtNUMBER_OF_SAPLING_SOLD, txtNUMBER_OF_SAPLING_DIED, txtUNIT_RATE_OF_SAMPLING,
            txtCOST_IN_RS, txtINCOME_IN_RS;
    LinearLayout linMODEL, linMONTH, linPLANT, linNUMMBER_OF_SAPLING, linNUMBER_OF_SAPLING_SOLD, linNUMBER_OF_SAPLING_DIED,
            linCOST_IN_RS, linINCOME_IN_RS, linSUBSIDY_RECEIVED_IN_RS;
    ArrayAdapter<String> MODELAdapter, MONTHAdapter, PLANTAdapter;
    /**
     * The index in this array becomes the model ID: "MGNREGA" sits at position 2, so choosing it
     * sets _varMODEL_ID to "2", and showDataForUpdating turns a stored ID back into a position.
     * Reordering the array changes which ID each model gets.
     */
    public final String[] MODELArr = {"-कृपया चुनें-", "Forest Department", "MGNREGA", "Own"};
    /**
     * The ID fields start at "0", the placeholder position, and keep that value until a listener
     * or showDataForUpdating overwrites them.
     */
    String _varMODEL_ID = "0", _varMODEL_NAME, _varMONTH_ID = "0", _varMONTH_NAME;
    /**
     * Month IDs also come from the position, so "March" is sent as "3" and "December" as "12".
     */
    public final String[] MONTHArr = {"-कृपया चुनें-", "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    String _varPLANT_ID = "0", _varPLANT_NAME;
    /**
     * Holds the plants in the same order as the plant spinner, minus the placeholder, so spinner
     * position p maps to PLANTList index p - 1. It is replaced each time loadPLANT runs.
     */
    ArrayList<PLANT> PLANTList = new ArrayList<>();
    /**
     * Shared by SYNCPLANTDetails for its wait message, and made non-cancelable in onCreate so the
     * user cannot dismiss it while a sync runs.
     */
    ProgressDialog progressDialog;
    DataBaseHelper localDBHelper;
    Spinner ddlPLANT_TYPE;
    String _varPLANT_TYPE_ID = "0", _varPLANT_TYPE_NAME;
    /**
     * Plant type IDs are positions as well: "Fruit" is sent as "1" and "Non-fruit" as "2". The ID
     * is passed to both the local plant query and the web plant query.
     */
    public final String[] PLANT_TYPEArr = {"-कृपया चुनें-", "Fruit", "Non-fruit"};
    ArrayAdapter<String> PLANT_TYPEAdapter;
    private String mProviderName;
    TextView lblNUMBER_OF_PLANT;
    EditText txtNUMBER_OF_PLANTS_RECEIVED_GROWN, txtNUMBER_OF_PLANTS_SOLD,
            txtNUMBER_OF_PLANTS_DIED, txtTOTAL_NURSERY_AREA_IN_ACRES,
            txtSUBSIDY_RECEIVED_IN_RS;
    ImageView btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery);
        localDBHelper = new DataBaseHelper(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // init must run before the loaders and listeners because they use the spinner fields that
        // init assigns.
        init();
        loadMODEL();
        loadMONTH();
        loadPLANT_TYPE();
        ddlMODEL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position itself is stored as the ID, which keeps it in line with the
                // index of MODELArr.
                _varMODEL_ID = String.valueOf(i);
                _varMODEL_NAME = MODELArr[i].toString();
                // An "Own" model relabels the plant-count caption as plants grown, and any other
                // model labels it as plants received. The label is the only thing that changes,
                // and the same text box is used in both cases.
                if (_varMODEL_NAME.equalsIgnoreCase("Own")) {
                    lblNUMBER_OF_PLANT.setText("NO.OF PLANT GROWN");
                } else {
                    lblNUMBER_OF_PLANT.setText("NO.OF PLANTS RECEIVED");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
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
        ddlPLANT_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _varPLANT_TYPE_ID = String.valueOf(i);
                _varPLANT_TYPE_NAME = PLANT_TYPEArr[i].toString();
                // Choosing the placeholder of the plant type spinner does not reload plants, so
                // the plant spinner keeps whatever list it last had.
                if (!_varPLANT_TYPE_ID.equalsIgnoreCase("0")) {
                    loadPLANT();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlPLANT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position 0 is the placeholder entry, so the list is shifted by one
                if (position != 0) {
                    // The stored plant ID comes from the list entry rather than from the position,
                    // so plant IDs can be any strings the data source supplies.
                    PLANT item = PLANTList.get(position - 1);
                    _varPLANT_ID = item.getPLANT_ID();
                    _varPLANT_NAME = item.getPLANT_NAME();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds only the views that the rest of the class reads. The widget fields that are not
     * assigned here stay null.
     */
    private void init() {
        ddlMODEL = (Spinner) findViewById(R.id.ddlMODEL);
        ddlMONTH = (Spinner) findViewById(R.id.ddlMONTH);
        ddlPLANT = (Spinner) findViewById(R.id.ddlPLANT);
        txtNUMMBER_OF_SAPLING = (EditText) findViewById(R.id.txtNUMMBER_OF_SAPLING);
        txtNUMBER_OF_SAPLING_SOLD = (EditText) findViewById(R.id.txtNUMBER_OF_SAPLING_SOLD);
        txtNUMBER_OF_SAPLING_DIED = (EditText) findViewById(R.id.txtNUMBER_OF_SAPLING_DIED);
        txtUNIT_RATE_OF_SAMPLING = (EditText) findViewById(R.id.txtUNIT_RATE_OF_SAMPLING);
        txtCOST_IN_RS = (EditText) findViewById(R.id.txtCOST_IN_RS);
        txtINCOME_IN_RS = (EditText) findViewById(R.id.txtINCOME_IN_RS);
        linMODEL = (LinearLayout) findViewById(R.id.linMODEL);
        linPLANT = (LinearLayout) findViewById(R.id.linPLANT);
        btnSave = (ImageView) findViewById(R.id.imgsave);

        ddlPLANT_TYPE = (Spinner) findViewById(R.id.ddlPLANT_TYPE);
        lblNUMBER_OF_PLANT = (TextView) findViewById(R.id.lblNUMBER_OF_PLANT);
        linSUBSIDY_RECEIVED_IN_RS = (LinearLayout) findViewById(R.id.linSUBSIDY_RECEIVED_IN_RS);
        txtNUMBER_OF_PLANTS_RECEIVED_GROWN = (EditText) findViewById(R.id.txtNUMBER_OF_PLANTS_RECEIVED_GROWN);
        txtNUMBER_OF_PLANTS_SOLD = (EditText) findViewById(R.id.txtNUMBER_OF_PLANTS_SOLD);
        txtNUMBER_OF_PLANTS_DIED = (EditText) findViewById(R.id.txtNUMBER_OF_PLANTS_DIED);
        txtTOTAL_NURSERY_AREA_IN_ACRES = (EditText) findViewById(R.id.txtTOTAL_NURSERY_AREA_IN_ACRES);
        txtSUBSIDY_RECEIVED_IN_RS = (EditText) findViewById(R.id.txtSUBSIDY_RECEIVED_IN_RS);
    }

    private void loadPLANT_TYPE() {
        // The same layout is used for the closed spinner and for its drop-down rows.
        PLANT_TYPEAdapter = new ArrayAdapter<>(this, R.layout.dropdownlist, PLANT_TYPEArr);
        PLANT_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlPLANT_TYPE != null) {
            ddlPLANT_TYPE.setAdapter(PLANT_TYPEAdapter);
        }
    }

    /**
     * Validation comes first, and the confirmation dialog only appears when every check passes.
     */
    public void onClick_Save(View view) {
        if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.drawable.uploadimgn);
            alertDialog.setTitle("Edit(संपादित)/Upload(अपलोड)");
            alertDialog.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें।" +
                    " यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            // This positive button only closes the dialog and leaves the form as it is, so the
            // user can keep editing. No data is sent from it.
            alertDialog.setPositiveButton("संपादित करें",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
            // The upload is started from the negative button, after the dialog is closed.
            alertDialog.setNegativeButton("अपलोड",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            sendPendingData();
                        }
                    });
            alertDialog.show();
        }
    }

    private void sendPendingData() {
        // The app's version name is sent in this slot. It stays "0" if the package lookup fails.
        String MOBILE = "0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            MOBILE = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The array is passed on as it is, so its order is the order the upload receives.
        // UploadNursery reads element 0, the model ID, into bcid. Any reordering changes what each
        // position carries.
        String[] toSync = new String[]{_varMODEL_ID, _varMODEL_NAME, _varMONTH_ID, _varMONTH_NAME, _varPLANT_ID,
                _varPLANT_NAME, txtNUMMBER_OF_SAPLING.getText().toString(), txtNUMBER_OF_SAPLING_SOLD.getText().toString(),
                txtNUMBER_OF_SAPLING_DIED.getText().toString(), txtCOST_IN_RS.getText().toString(), txtINCOME_IN_RS.getText().toString(),
                GlobalVariables.USERID, MOBILE,
                _varPLANT_TYPE_ID, _varPLANT_TYPE_NAME,
                txtNUMBER_OF_PLANTS_RECEIVED_GROWN.getText().toString(),
                txtNUMBER_OF_PLANTS_SOLD.getText().toString(),
                txtNUMBER_OF_PLANTS_DIED.getText().toString(),
                txtTOTAL_NURSERY_AREA_IN_ACRES.getText().toString(),
                txtSUBSIDY_RECEIVED_IN_RS.getText().toString(),
                txtUNIT_RATE_OF_SAMPLING.getText().toString()
        };
        // The network call runs off the main thread inside UploadNursery, and the reply is handled
        // in its onPostExecute.
        new UploadNursery().execute(toSync);
    }

    /**
     * Returns "yes" or "no" as a string and stops at the first failed check, showing one toast and
     * moving focus to the field at fault.
     */
    private String validateRecordBeforeSaving() {
        if (ddlMODEL != null && ddlMODEL.getSelectedItem() != null) {
            // The comparison is by reference. It matches because the placeholder in every adapter
            // array is the same string literal, and Java interns identical literals.
            if (ddlMODEL.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(NURSERY_ACTIVITY.this, "Please select MODEL", Toast.LENGTH_SHORT).show();
                ddlMODEL.requestFocus();
                return "no";
            }
        }
        if (ddlMONTH != null && ddlMONTH.getSelectedItem() != null) {
            if (ddlMONTH.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(NURSERY_ACTIVITY.this, "Please select MONTH", Toast.LENGTH_SHORT).show();
                ddlMONTH.requestFocus();
                return "no";
            }
        }

        if (ddlPLANT_TYPE != null && ddlPLANT_TYPE.getSelectedItem() != null) {
            if (ddlPLANT_TYPE.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(NURSERY_ACTIVITY.this, "Please select PLANT TYPE", Toast.LENGTH_SHORT).show();
                ddlPLANT_TYPE.requestFocus();
                return "no";
            }
        }

        if (ddlPLANT != null && ddlPLANT.getSelectedItem() != null) {
            if (ddlPLANT.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(NURSERY_ACTIVITY.this, "Please select PLANT", Toast.LENGTH_SHORT).show();
                ddlPLANT.requestFocus();
                return "no";
            }
        }

        // An empty or blank value is rejected before parsing, so the sapling count and the sold
        // count are both present when they are compared.
        if (txtNUMMBER_OF_SAPLING.getText().toString().trim().length() <= 0) {
            Toast.makeText(NURSERY_ACTIVITY.this, "Please enter NUMMBER OF SAPLING", Toast.LENGTH_SHORT).show();
            txtNUMMBER_OF_SAPLING.requestFocus();
            return "no";
        }
        if (txtNUMBER_OF_SAPLING_SOLD.getText().toString().trim().length() <= 0) {
            Toast.makeText(NURSERY_ACTIVITY.this, "Please enter NUMBER OF SAPLING SOLD", Toast.LENGTH_SHORT).show();
            txtNUMBER_OF_SAPLING_SOLD.requestFocus();
            return "no";
        }
        // The untrimmed text is parsed here, while the emptiness checks above looked at the
        // trimmed text.
        long NUMMBER_OF_SAPLING = Long.parseLong(txtNUMMBER_OF_SAPLING.getText().toString());
        long NUMBER_OF_SAPLING_SOLD = Long.parseLong(txtNUMBER_OF_SAPLING_SOLD.getText().toString());
        // Sold may equal the total. For example, 100 saplings with 100 sold passes, and 100
        // saplings with 101 sold is rejected.
        if (NUMMBER_OF_SAPLING < NUMBER_OF_SAPLING_SOLD) {
            Toast.makeText(NURSERY_ACTIVITY.this, "NUMBER OF SAPLING can not less then NUMBER OF SAPLING SOLD", Toast.LENGTH_SHORT).show();
            txtNUMBER_OF_SAPLING_SOLD.requestFocus();
            return "no";
        }

        if (txtNUMBER_OF_SAPLING_DIED.getText().toString().trim().length() <= 0) {
            Toast.makeText(NURSERY_ACTIVITY.this, "Please enter NUMBER OF SAPLING DIED", Toast.LENGTH_SHORT).show();
            txtNUMBER_OF_SAPLING_DIED.requestFocus();
            return "no";
        }
        long NUMBER_OF_SAPLING_DIED = Long.parseLong(txtNUMBER_OF_SAPLING_DIED.getText().toString());
        // Died and sold together may reach the total but not go past it. For 100 saplings with 60
        // sold, 40 died passes (a sum of 100) and 50 died is rejected (a sum of 110).
        if ((NUMBER_OF_SAPLING_DIED + NUMBER_OF_SAPLING_SOLD > NUMMBER_OF_SAPLING)) {
            Toast.makeText(NURSERY_ACTIVITY.this,
                    "NUMBER_OF_SAPLING_DIED plus NUMBER_OF_SAPLING_SOLD can not be graeter then NUMMBER_OF_SAPLING",
                    Toast.LENGTH_SHORT).show();
            txtNUMBER_OF_SAPLING_DIED.requestFocus();
            return "no";
        }
        // Only the unit rate is checked among the remaining fields. Cost, income and the plant
        // fields may be left empty.
        if (txtUNIT_RATE_OF_SAMPLING.getText().toString().trim().length() <= 0) {
            Toast.makeText(NURSERY_ACTIVITY.this, "Please enter unit rate of sampling IN RS", Toast.LENGTH_SHORT).show();
            txtUNIT_RATE_OF_SAMPLING.requestFocus();
            return "no";
        }
        return "yes";
    }

    /**
     * Fills the form from the local NURSERY row with this ID. Model and month spinners are restored
     * by treating stored IDs as positions, so that relies on the array order above. The plant
     * spinner is restored by matching the stored ID in PLANTList. Plant type and the plant
     * counts, area and subsidy fields are not restored.
     */
    public void showDataForUpdating(String ID) {
        // Opens its own helper and readable database rather than using localDBHelper, and closes
        // that database at the end.
        DataBaseHelper SQLH = new DataBaseHelper(NURSERY_ACTIVITY.this);
        SQLiteDatabase db = SQLH.getReadableDatabase();
        Cursor rs = db.rawQuery("SELECT * FROM NURSERY where ID=?", new String[]{ID});
        rs.getCount();
        // If no row has this ID, the form is left unchanged.
        if (rs.getCount() > 0) {
            while (rs.moveToNext()) {
                _varMODEL_ID = rs.getString(rs.getColumnIndex("MODEL_ID"));
                _varMODEL_NAME = rs.getString(rs.getColumnIndex("MODEL_NAME"));
                // The stored ID is used directly as a spinner position, so a model ID of "3"
                // selects "Own".
                ddlMODEL.setSelection(Integer.parseInt(_varMODEL_ID));

                _varMONTH_ID = rs.getString(rs.getColumnIndex("MONTH_ID"));
                _varMONTH_NAME = rs.getString(rs.getColumnIndex("MONTH_NAME"));
                ddlMONTH.setSelection(Integer.parseInt(_varMONTH_ID));

                _varPLANT_ID = rs.getString(rs.getColumnIndex("PLANT_ID"));
                _varPLANT_NAME = rs.getString(rs.getColumnIndex("PLANT_NAME"));
                // Only plants that are currently in PLANTList can be matched, and a match selects
                // p + 1 to skip the placeholder.
                for (int p = 0; p < PLANTList.size(); p++) {
                    if (_varPLANT_ID.equalsIgnoreCase(PLANTList.get(p).getPLANT_ID())) {
                        ddlPLANT.setSelection(p + 1);
                    }
                }

                // These text boxes receive the stored strings exactly as they are.
                txtNUMMBER_OF_SAPLING.setText(rs.getString(rs.getColumnIndex("NUMMBER_OF_SAPLING")));
                txtNUMBER_OF_SAPLING_SOLD.setText(rs.getString(rs.getColumnIndex("NUMBER_OF_SAPLING_SOLD")));
                txtNUMBER_OF_SAPLING_DIED.setText(rs.getString(rs.getColumnIndex("NUMBER_OF_SAPLING_DIED")));

                txtCOST_IN_RS.setText(rs.getString(rs.getColumnIndex("COST_IN_RS")));
                txtINCOME_IN_RS.setText(rs.getString(rs.getColumnIndex("INCOME_IN_RS")));

            }
        }
        db.close();
        rs.close();
    }

    /**
     * The model list is a fixed array, so a reload only rebuilds the adapter. The online check
     * still decides whether the reload happens or the no-internet dialog is shown.
     */
    public void onClick_SyncMODEL(View view) {
        // GlobalVariables.isOffline lets the action go ahead without a connection check.
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            loadMODEL();
        } else {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET");
            alertDialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system wireless settings screen and leaves this activity
                    // underneath it.
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            // The dialog is created before it is shown so that its window attributes can be
            // reached to set the animation style.
            android.app.AlertDialog alertDialog1 = alertDialog.create();
            WindowManager.LayoutParams WMLP = alertDialog1.getWindow().getAttributes();
            WMLP.windowAnimations = R.style.alert_animation;
            alertDialog1.show();
        }
    }

    /**
     * Works like onClick_SyncMODEL, but rebuilds the fixed month list.
     */
    public void onClick_SyncMONTH(View view) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            loadMONTH();
        } else {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET");
            alertDialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            android.app.AlertDialog alertDialog1 = alertDialog.create();
            WindowManager.LayoutParams WMLP = alertDialog1.getWindow().getAttributes();
            WMLP.windowAnimations = R.style.alert_animation;
            alertDialog1.show();
        }
    }

    /**
     * Unlike the model and month actions, this one fetches plants from the web service for the
     * plant type selected at that moment.
     */
    public void onClick_SyncPLANT(View view) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            new SYNCPLANTDetails().execute();
        } else {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET");
            alertDialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            android.app.AlertDialog alertDialog1 = alertDialog.create();
            WindowManager.LayoutParams WMLP = alertDialog1.getWindow().getAttributes();
            WMLP.windowAnimations = R.style.alert_animation;
            alertDialog1.show();
        }
    }

    public void onClick_Home(View view) {
        finish();
    }

    /**
     * Replaces the model adapter, which puts the spinner back at the placeholder and leaves the
     * stored model fields as they were.
     */
    private void loadMODEL() {
        MODELAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, MODELArr);
        MODELAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlMODEL != null) {
            ddlMODEL.setAdapter(MODELAdapter);
        }
    }

    /**
     * Rebuilds the month adapter from the fixed array in the same way as loadMODEL.
     */
    private void loadMONTH() {
        MONTHAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, MONTHArr);
        MONTHAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlMONTH != null) {
            ddlMONTH.setAdapter(MONTHAdapter);
        }
    }

    /**
     * Builds the plant spinner for the current _varPLANT_TYPE_ID. The local cache comes first, and
     * a web sync is started only when the cache has no plants for that type.
     */
    private void loadPLANT() {
        localDBHelper = new DataBaseHelper(this);
        PLANTList = localDBHelper.getPLANT(_varPLANT_TYPE_ID);
        if (PLANTList.size() <= 0) {
            // The sync runs asynchronously. The adapter below is still built at once, with only
            // the placeholder, and SYNCPLANTDetails calls loadPLANT again once it has stored a
            // non-empty result.
            new SYNCPLANTDetails().execute();
        }
        // One extra slot holds the placeholder. With 3 plants the array has 4 entries, and plant k
        // of the list lands at position k + 1, which is the offset the plant listener undoes.
        String[] PLANT = new String[PLANTList.size() + 1];
        PLANT[0] = "-कृपया चुनें-";
        int i = 1;
        for (PLANT item : PLANTList) {
            PLANT[i] = item.getPLANT_NAME();
            if (_varPLANT_ID.equalsIgnoreCase(item.getPLANT_ID())) {

            }
            i++;
        }
        // Setting a new adapter clears the previous plant selection on screen.
        PLANTAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, PLANT);
        PLANTAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlPLANT.setAdapter(PLANTAdapter);
    }

    /**
     * Fetches the plants of the current plant type, caches them locally, and refreshes the
     * spinner. It shares the activity's progressDialog with no other task.
     */
    private class SYNCPLANTDetails extends AsyncTask<Void, Void, ArrayList<PLANT>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing PLANT data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<PLANT> doInBackground(Void... voids) {
            // Reads _varPLANT_TYPE_ID on the background thread when the task runs, not when it is
            // created.
            return WebServiceHelper.loadPLANTData(_varPLANT_TYPE_ID);
        }

        @Override
        protected void onPostExecute(ArrayList<PLANT> result) {
            // The wait dialog is closed before the result is checked, so it is closed in every
            // branch.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(NURSERY_ACTIVITY.this);
            alertDialog.setCancelable(false);
            // A null result means the service call failed and leads to the server-busy dialog. An
            // empty list only shows a toast and leaves the cache alone.
            if (result != null) {
                if (result.size() > 0) {
                    SQLiteHelper localDB = new SQLiteHelper(NURSERY_ACTIVITY.this);
                    // Stores the rows under the plant type they were fetched for, so the next
                    // getPLANT for that type reads them from the cache.
                    localDB.insertPLANTDetails(result, _varPLANT_TYPE_ID);
                    Toast.makeText(NURSERY_ACTIVITY.this, "PLANT Details updated", Toast.LENGTH_SHORT).show();

                    if (result.size() > 0) {
                        // Re-reads the cache through loadPLANT instead of using the result
                        // directly, so the spinner and PLANTList come from the same source.
                        loadPLANT();
                    } else {
                        Toast.makeText(NURSERY_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NURSERY_ACTIVITY.this, "PLANT Details Not Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Only the null case shows this dialog, and it has a single OK button that just
                // closes it.
                alertDialog.setTitle("SERVER IS BUSY");
                alertDialog.setMessage("Server is busy or down. Please try later.");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }
    }

    /**
     * Sends the form array to the upload service and turns the reply text into one of several
     * dialogs.
     */
    private class UploadNursery extends AsyncTask<String, Void, String> {
        String bcid = "-1", totalTappers = "0";
        /**
         * Each upload has its own progress dialog, separate from the activity's progressDialog.
         */
        private final ProgressDialog dialog = new ProgressDialog(NURSERY_ACTIVITY.this);

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Keeps the first array element, the model ID, on the task.
            bcid = arg0[0];

            String response = "";
            // Returns the service reply as it is, and it is classified as text in onPostExecute.
            response = WebServiceHelper.UploadNursery(arg0);
            return response;
        }

        @Override
        protected void onPostExecute(String str) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Stops once the activity is finishing, so no dialog is opened on a closing window.
            if (isFinishing()) {
                return;
            }
            // A null reply leads to the server-busy dialog. Any other reply is matched by the
            // substrings it contains.
            if (str != null) {
                try {
                    String response = str.toString();
                    // The checks run in order, so a reply that contains "Exception" is reported as
                    // an exception even if it also holds "Duplicate" or the success text. Any
                    // reply that matches none of them is reported as failed.
                    if (response.contains("Exception")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NURSERY_ACTIVITY.this);
                        alertDialog.setTitle("EXCEPTION");
                        alertDialog.setMessage("Record Not Saved: " + response);
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else if (response.contains("Duplicate")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NURSERY_ACTIVITY.this);
                        alertDialog.setTitle("DUPLICATE");
                        alertDialog.setMessage("Record Not Saved: " + response);
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else if (response.contains("Record saved successfully")) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NURSERY_ACTIVITY.this);
                        alertDialog.setTitle("SAVE");
                        alertDialog.setMessage("Record Saved to server successfully.");
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The success dialog is the only one that closes the activity, and
                                // it does so when the user dismisses it. Every other outcome
                                // leaves the form open so the user can correct it and upload
                                // again.
                                finish();
                            }
                        });
                        alertDialog.show();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NURSERY_ACTIVITY.this);
                        alertDialog.setTitle("FAILED");
                        alertDialog.setMessage("Record Not Saved");
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                } catch (NumberFormatException ex) {
                    if (str.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Shown when the upload call returned null, meaning no reply text came back.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NURSERY_ACTIVITY.this);
                alertDialog.setTitle("सर्वर");
                alertDialog.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }
    }
}
