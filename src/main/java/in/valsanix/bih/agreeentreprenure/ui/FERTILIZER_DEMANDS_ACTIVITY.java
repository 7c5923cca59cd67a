/*
 * Runs a form screen where the user picks season, fertilizer type, product name, brand, company
 * and unit, enters quantity and unit rate, and uploads one demand record to a web service. Spinner
 * choices come from local database tables; the brand, company and name lists are fetched from the
 * server on a background task when the local table returns nothing. Each spinner listener writes
 * the chosen ID and name into shared _var fields, which sendPendingData later packs into the
 * upload. A text watcher keeps the total cost equal to rate times quantity. The views must be
 * bound by init before any load method or listener touches them.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
 * Every spinner built from a list puts a placeholder at position 0, so position i maps to list
 * index i - 1 and position 0 means no choice.
 */
public class FERTILIZER_DEMANDS_ACTIVITY extends AppCompatActivity {
    /**
     * Replaced with a new helper by each load method; the last one created is the one held here.
     */
    DataBaseHelper localDBHelper;
    ImageView btnSave;
    Spinner ddlSEASION,ddlFERTILIZER_TYPE,ddlNAME,ddlBRAND,ddlCOMPANY,ddlUNIT;
    ArrayAdapter<String> SEASIONAdapter;
    /**
     * Row key for the update in saveData. Nothing in this class changes it, so the update targets
     * ID "0" and falls back to an insert when that row does not exist.
     */
    String ID = "0";
    /**
     * Filled by loadSEASION and read by the season listener; it must stay in step with the adapter
     * items or get(i - 1) returns the wrong season.
     */
    ArrayList<SEASON> SEASONList = new ArrayList<SEASON>();
    LinearLayout linSEASION,linFERTILIZER_TYPE,linNAME,linBRAND,linCOMPANY,linQUANTITY;
    /**
     * The position in this array is also the fertilizer type ID. For example, choosing "Bulk" at
     * index 1 sets the ID to "1", which loadNAME passes to the local query and to the name sync.
     */
    public final String[] FERTILIZER_TYPEArr = {"-कृपया चुनें-", "Bulk", "Water Soluble Fertilizers", "Organic and Bio- Fertilizers", "Micronutrients", "Nano"};
    ArrayAdapter<String> FERTILIZER_TYPEAdapter;
    ArrayList<NAME> NAMEList = new ArrayList<NAME>();
    ArrayAdapter<String> NAMEAdapter;
    ArrayList<BRAND> BRANDList = new ArrayList<BRAND>();
    public final String[] BRANDArr = {"-कृपया चुनें-", ".."};
    ArrayAdapter<String> BRANDAdapter;
    ArrayList<COMPANY> COMPANYList = new ArrayList<COMPANY>();
    ProgressDialog progressDialog;
    public final String[] COMPANYArr = {"-कृपया चुनें-", ".."};
    ArrayAdapter<String> COMPANYAdapter;
    /**
     * As with the fertilizer types, the position is used as the unit ID; "Gram" at index 2 gives
     * unit ID "2".
     */
    public final String[] UNITArr = {"-कृपया चुनें-", "Kg", "Gram", "Lt"};
    ArrayAdapter<String> UNITAdapter;
    TextView txtheader;
    /**
     * The ID fields start at "0" to mean no choice, while the name fields stay null until a real
     * item is picked. They are written by the spinner listeners and showDataForUpdating and read
     * by sendPendingData and saveData.
     */
    String _varUNIT_ID = "0",  _varUNIT_NAME, _varSEASION_ID = "0", _varSEASION_NAME,
            _varFERTILIZER_TYPE_ID = "0", _varFERTILIZER_TYPE_NAME,
            _varNAME_ID = "0", _varNAME_NAME, _varBRAND_ID = "0", _varBRAND_NAME,
            _varCOMPANY_ID = "0", _varCOMPANY_NAME;
    EditText txtQUANTITY,txtUNIT_RATE_PER_KG,txtTOTAL_COST_OF_FERTILIZER_IN_RS;
    ArrayAdapter<String> BRANDadapter;
    ArrayAdapter<String> COMPANYadapter;
    private String mProviderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because findViewById returns null until the content
        // view exists.
        setContentView(R.layout.activity_fertilizer_demands);

        localDBHelper = new DataBaseHelper(this);

        init();
        // One shared progress dialog serves the name, brand and company sync tasks. It cannot be
        // cancelled, so the user cannot dismiss it while a sync is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        init();
        // The FORM extra decides whether the fertilizer type row is shown. Only the value
        // FERTILIZER_DEMAND (compared ignoring case) shows it. When the extra is missing, the row
        // keeps the visibility set in the layout.
        if (getIntent().hasExtra("FORM")) {
            if(getIntent().getStringExtra("FORM").equalsIgnoreCase("FERTILIZER_DEMAND")) {
                linFERTILIZER_TYPE.setVisibility(View.VISIBLE);
            }
                else
            {
                linFERTILIZER_TYPE.setVisibility(View.GONE);
            }
        }
        // Shows the FORM value with underscores turned into spaces, so FERTILIZER_DEMAND is
        // displayed as "FERTILIZER DEMAND".
        txtheader.setText(getIntent().getStringExtra("FORM").replace('_',' '));

        // Season, type and unit adapters are always built from local or fixed data. The brand and
        // company loads may also start a server sync that rebuilds their spinner when it finishes.
        loadSEASION();
        loadFERTILIZER_TYPE();
        loadUNIT();
        loadBRAND();
        loadCOMPANY();

        // A single watcher is attached to both the rate field and the quantity field, so editing
        // either one recomputes the total.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String rateText = txtUNIT_RATE_PER_KG.getText().toString();
                // Only the rate must be non-empty to compute. An empty rate skips the update and
                // leaves whatever total was there before.
                if(rateText.length() > 0){
                    try {
                        double _varQuantity = 0;
                        if(txtQUANTITY.getText().toString().trim().length()>0){
                            _varQuantity = Double.parseDouble(txtQUANTITY.getText().toString().trim());
                        }

                        // Total cost is rate times quantity, and an empty quantity counts as 0. For
                        // example, rate "25.5" and quantity "4" give "102.0". The total is recomputed
                        // when the rate or the quantity text changes.
                        double val = Double.parseDouble(rateText)* _varQuantity;
                        txtTOTAL_COST_OF_FERTILIZER_IN_RS.setText(""+val);
                    } catch (NumberFormatException e) {
                        // Partial input such as "." leaves the previous total in place.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Both registrations use the same watcher object. It reads both fields on every change, no
        // matter which field fired.
        txtUNIT_RATE_PER_KG.addTextChangedListener(totalWatcher);
        txtQUANTITY.addTextChangedListener(totalWatcher);

        // Turns the spinner position into the season at SEASONList index i - 1. Choosing the
        // placeholder resets only the ID to "0"; the season name keeps its last value.
        ddlSEASION.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    SEASON item = SEASONList.get(i - 1);
                    _varSEASION_ID = item.getSEASON_ID();
                    _varSEASION_NAME = item.getSEASON_NAME();

                }
                else
                {
                    _varSEASION_ID ="0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Unlike the other list spinners, this one stores the raw position as the ID, and the
        // placeholder itself sets the ID to "0". Picking a real type reloads the product names for
        // that type. Going back to the placeholder leaves the name list as it was.
        ddlFERTILIZER_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _varFERTILIZER_TYPE_ID = String.valueOf(i);
                _varFERTILIZER_TYPE_NAME = FERTILIZER_TYPEArr[i].toString();
                if(!_varFERTILIZER_TYPE_ID.equalsIgnoreCase("0")) {
                    loadNAME();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Picking the placeholder sets the unit ID to "0" and the unit name to the placeholder
        // text.
        ddlUNIT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _varUNIT_ID = String.valueOf(i);
                _varUNIT_NAME = UNITArr[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Picking the placeholder changes nothing, so an earlier brand choice stays in the brand
        // fields.
        ddlBRAND.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                if (i != 0) {
                    BRAND item = BRANDList.get(i - 1);
                    _varBRAND_ID = item.getBRAND_ID();
                    _varBRAND_NAME = item.getBRAND_NAME();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // As with brand, position 0 keeps whatever company was chosen before.
        ddlCOMPANY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                if (i != 0) {
                    COMPANY item = COMPANYList.get(i - 1);
                    _varCOMPANY_ID = item.getCOMPANY_ID();
                    _varCOMPANY_NAME = item.getCOMPANY_NAME();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reads from NAMEList, which loadNAME rebuilds for the current fertilizer type. A position
        // therefore refers to the list loaded most recently.
        ddlNAME.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    NAME item = NAMEList.get(i - 1);
                    _varNAME_ID = item.getNAME_ID();
                    _varNAME_NAME = item.getNAME_THIS();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Binds every view field used by the listeners and load methods. It must run after
     * setContentView, and before any of those fields are read.
     */
    private void init() {
        ddlSEASION = (Spinner) findViewById(R.id.ddlSEASION);
        ddlFERTILIZER_TYPE = (Spinner) findViewById(R.id.ddlFERTILIZER_TYPE);
        ddlNAME = (Spinner) findViewById(R.id.ddlNAME);
        ddlBRAND = (Spinner) findViewById(R.id.ddlBRAND);
        ddlCOMPANY = (Spinner) findViewById(R.id.ddlCOMPANY);
        txtQUANTITY = (EditText) findViewById(R.id.txtQUANTITY);
        ddlUNIT = (Spinner) findViewById(R.id.ddlUNIT);
        linFERTILIZER_TYPE = (LinearLayout) findViewById(R.id.linFERTILIZER_TYPE);
        txtheader = (TextView) findViewById(R.id.txtheader);
        txtUNIT_RATE_PER_KG = (EditText) findViewById(R.id.txtUNIT_RATE_PER_KG);
        txtTOTAL_COST_OF_FERTILIZER_IN_RS = (EditText) findViewById(R.id.txtTOTAL_COST_OF_FERTILIZER_IN_RS);
        btnSave = (ImageView) findViewById(R.id.imgsave);

    }


    /**
     * Acts only when validation returns "yes". The confirmation dialog cannot be cancelled, so the
     * user has to press one of its two buttons.
     */
    public void onClick_Save(View v) {

        if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setIcon(R.drawable.uploadimgn);
            builder.setTitle("Edit(संपादित)/Upload(अपलोड)");
            builder.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            // This button only closes the dialog, so the user can keep editing the form.
            builder.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // This button closes the dialog and starts the upload with the current form values.
            builder.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendPendingData();
                }
            });
            builder.show();
        }
    }


    /**
     * Packs the form into a 19-slot array whose positions are the order the upload reads them in.
     * Adding or moving an entry shifts every later index. Slot 15 is sent as an empty string.
     */
    private void sendPendingData() {
        String[] params = new String[19];
        params[0] = _varSEASION_ID;
        params[1] = _varSEASION_NAME;
        params[2] = _varFERTILIZER_TYPE_ID;
        params[3] = _varFERTILIZER_TYPE_NAME;
        params[4] = _varNAME_ID;
        params[5] = _varNAME_NAME;
        params[6] = _varBRAND_ID;
        params[7] = _varBRAND_NAME;
        params[8] =_varCOMPANY_ID;
        params[9] = _varCOMPANY_NAME;
        params[10] = txtQUANTITY.getText().toString();
        params[11] = _varUNIT_ID;
        params[12] =_varUNIT_NAME;
        // The form kind is taken from the launching intent, so the same upload serves each FORM
        // value this screen handles.
        params[13] = getIntent().getStringExtra("FORM");
        params[14] = GlobalVariables.USERID;
        params[15] = "";
        // If the package lookup fails, the version is sent as "0".
        String version = "0";
        try {
            PackageInfo pInfo = null;
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        params[16] = version;
        params[17] = txtUNIT_RATE_PER_KG.getText().toString();
        params[18] = txtTOTAL_COST_OF_FERTILIZER_IN_RS.getText().toString();

        // The network call runs in UploadDemand's background step; the result dialogs are shown
        // back on the UI thread.
        new UploadDemand().execute(params);
    }

    /**
     * Closes this screen without saving or uploading anything.
     */
    public void onClick_Home(View v) {
        finish();
    }

    /**
     * Validates the form, then writes it to the local FERTILIZER_DEMAND table: update first, then
     * insert. The row holds the season, type, name, brand, company, quantity, creator and creation
     * date. The unit, rate and total are not stored.
     */
    public void saveData() {
        if (validateRecordBeforeSaving().equalsIgnoreCase("Yes")) {
            DataBaseHelper localDBHelper = new DataBaseHelper(this);
            SQLiteDatabase sqLiteDatabase = localDBHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put("SEASION_ID", _varSEASION_ID);
            contentValues.put("SEASION_NAME", _varSEASION_NAME);
            contentValues.put("FERTILIZER_TYPE_ID", _varFERTILIZER_TYPE_ID);
            contentValues.put("FERTILIZER_TYPE_NAME",_varFERTILIZER_TYPE_NAME );
            contentValues.put("NAME_ID", _varNAME_ID);
            contentValues.put("NAME_NAME", _varNAME_NAME);
            contentValues.put("BRAND_ID", _varBRAND_ID);
            contentValues.put("BRAND_NAME", _varBRAND_NAME);
            contentValues.put("COMPANY_ID", _varCOMPANY_ID);
            contentValues.put("COMPANY_NAME", _varCOMPANY_NAME);
            contentValues.put("QUANTITY", txtQUANTITY.getText().toString());

            contentValues.put("CREATED_BY", GlobalVariables.USERID);
            contentValues.put("CREATED_ON", Utiilties.getDateString());

            // update returns the number of rows changed. When that is 0, insert runs, and its
            // result is the new row ID, or -1 on failure. A positive value in either case is only
            // logged.
            long affectedColumns = sqLiteDatabase.update("FERTILIZER_DEMAND", contentValues, "ID=?", new String[]{ID});
            if (affectedColumns <= 0) {
                affectedColumns = sqLiteDatabase.insert("FERTILIZER_DEMAND", null, contentValues);
            }
            if (affectedColumns > 0) {
                Log.e("Inserted", ID);
            }

            sqLiteDatabase.close();
            localDBHelper.getWritableDatabase().close();
        }

    }

    /**
     * Returns "yes" or "no", and callers compare it ignoring case. Checks run in form order, and
     * the first failure shows a toast, focuses that field and returns "no". Brand is never
     * checked. bResult becomes "yes" only when at least one spinner check finds a selected item.
     * If no spinner has a selection, filled text fields still end in "no".
     */
    private String validateRecordBeforeSaving() {
        String bResult = "no";
        if (ddlSEASION != null && ddlSEASION.getSelectedItem() != null) {
            String Status = (String) ddlSEASION.getSelectedItem();
            if (Status == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SEASON", Toast.LENGTH_SHORT).show();
                ddlSEASION.requestFocus();
                return "no";
            }
            bResult = "yes";
        }
        // The fertilizer type is required only when FORM is FERTILIZER_DEMAND, the same case in
        // which onCreate shows its row.
        if (getIntent().getStringExtra("FORM").equalsIgnoreCase("FERTILIZER_DEMAND")) {
            if (ddlFERTILIZER_TYPE != null && ddlFERTILIZER_TYPE.getSelectedItem() != null) {
                String Status = (String) ddlFERTILIZER_TYPE.getSelectedItem();
                if (Status == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select FERTILIZER TYPE", Toast.LENGTH_SHORT).show();
                    ddlFERTILIZER_TYPE.requestFocus();
                    return "no";
                }
                bResult = "yes";
            }
        }
        if (ddlNAME != null && ddlNAME.getSelectedItem() != null) {
            String Status = (String) ddlNAME.getSelectedItem();
            if (Status == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select NAME", Toast.LENGTH_SHORT).show();
                ddlNAME.requestFocus();
                return "no";
            }
            bResult = "yes";
        }
        if (ddlCOMPANY != null && ddlCOMPANY.getSelectedItem() != null) {
            String Status = (String) ddlCOMPANY.getSelectedItem();
            if (Status == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select COMPANY", Toast.LENGTH_SHORT).show();
                ddlCOMPANY.requestFocus();
                return "no";
            }
            bResult = "yes";
        }
        // Whitespace-only input counts as empty, because the text is trimmed before the length
        // check.
        if (txtQUANTITY.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter QUANTITY", Toast.LENGTH_SHORT).show();
            txtQUANTITY.requestFocus();
            return "no";
        }
        if (ddlUNIT != null && ddlUNIT.getSelectedItem() != null) {
            String Status = (String) ddlUNIT.getSelectedItem();
            if (Status == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select UNIT of quantity in Kg/Grm./Lt.", Toast.LENGTH_SHORT).show();
                ddlUNIT.requestFocus();
                return "no";
            }
            bResult = "yes";
        }
        if (txtUNIT_RATE_PER_KG.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter unit rate", Toast.LENGTH_SHORT).show();
            txtUNIT_RATE_PER_KG.requestFocus();
            return "no";
        }
        // The watcher normally fills this field, so it is empty only when no parsable rate has
        // been entered yet or the user cleared it.
        if (txtTOTAL_COST_OF_FERTILIZER_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL_COST_OF_FERTILIZER_SALE_IN_RS", Toast.LENGTH_SHORT).show();
            txtTOTAL_COST_OF_FERTILIZER_IN_RS.requestFocus();
            return "no";
        }
        return bResult;
    }


    /**
     * Loads the FERTILIZER_DEMAND row with the given ID into the fields and spinners. Each stored
     * ID string is parsed as an int and used directly as a spinner position, so the stored IDs
     * must be numeric. If several rows match, the last one wins. Rate, unit and total are not
     * restored.
     */
    public void showDataForUpdating(String Id) {
        String[] args = {Id};
        SQLiteOpenHelper localDBHelper = new DataBaseHelper(this);
        SQLiteDatabase sqLiteDatabase = localDBHelper.getReadableDatabase();
        // The ID is passed as a bound argument rather than concatenated into the SQL text.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM FERTILIZER_DEMAND where ID=?", args);
        int cursorCount = cursor.getCount();
        if (cursorCount > 0) {
            while (cursor.moveToNext()) {
                _varSEASION_ID = cursor.getString(cursor.getColumnIndex("SEASION_ID"));
                _varSEASION_NAME = cursor.getString(cursor.getColumnIndex("SEASION_NAME"));
                ddlSEASION.setSelection(Integer.parseInt(_varSEASION_ID));
                _varFERTILIZER_TYPE_ID = cursor.getString(cursor.getColumnIndex("FERTILIZER_TYPE_ID"));
                _varFERTILIZER_TYPE_NAME= cursor.getString(cursor.getColumnIndex("FERTILIZER_TYPE_NAME"));
                ddlFERTILIZER_TYPE.setSelection(Integer.parseInt(_varFERTILIZER_TYPE_ID));
                _varNAME_ID = cursor.getString(cursor.getColumnIndex("NAME_ID"));
                _varNAME_NAME = cursor.getString(cursor.getColumnIndex("NAME_NAME"));
                ddlNAME.setSelection(Integer.parseInt(_varNAME_ID));
                _varBRAND_ID = cursor.getString(cursor.getColumnIndex("BRAND_ID"));
                _varBRAND_NAME = cursor.getString(cursor.getColumnIndex("BRAND_NAME"));
                ddlBRAND.setSelection(Integer.parseInt(_varBRAND_ID));
                _varCOMPANY_ID = cursor.getString(cursor.getColumnIndex("COMPANY_ID"));
                _varCOMPANY_NAME = cursor.getString(cursor.getColumnIndex("COMPANY_NAME"));
                ddlCOMPANY.setSelection(Integer.parseInt(_varCOMPANY_ID));
                txtQUANTITY.setText(cursor.getString(cursor.getColumnIndex("QUANTITY")));

            }
        }
        sqLiteDatabase.close();
        cursor.close();


    }

    /**
     * Each sync handler goes ahead when the global offline flag is set or the device reports a
     * connection. Otherwise it shows a no-internet alert whose button opens the wireless settings.
     * For season, the work is only a rebuild from the local table, with no server call.
     */
    public void onClick_SyncSEASION(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            loadSEASION();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent newAct = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(newAct);
                }
            });
            AlertDialog alertDialog = builder.create();
            // The animation style is set on the window attributes after create and before show, so
            // it applies when the dialog appears.
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();

        }

    }
    /**
     * Rebuilds the fixed fertilizer type list. No data comes from the server, even though the same
     * connectivity check guards it.
     */
    public void onClick_SyncFERTILIZER_TYPE(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            loadFERTILIZER_TYPE();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent newAct = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(newAct);
                }
            });
            AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();

        }

    }
    /**
     * Fetches names for the fertilizer type currently selected; with the type still "0", that ID
     * is what gets sent.
     */
    public void onClick_SyncNAME(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            new FERTILIZER_DEMANDS_ACTIVITY.SYNCNAMEDetails().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent newAct = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(newAct);
                }
            });
            AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();

        }

    }
    /**
     * Fetches brands from the server whatever the current local list holds.
     */
    public void onClick_SyncBRAND(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
            new FERTILIZER_DEMANDS_ACTIVITY.SYNCBRANDDetails().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent newAct = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(newAct);
                }
            });
            AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();

        }

    }
    /**
     * Fetches companies from the server; loadCOMPANY then reads the local table filtered by "F".
     */
    public void onClick_SyncCOMPANY(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
        new FERTILIZER_DEMANDS_ACTIVITY.SYNCCOMPANYDetails().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent newAct = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(newAct);
                }
            });
            AlertDialog alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.alert_animation;
            alertDialog.show();

        }

    }
    /**
     * Builds an item array one longer than the list, with the placeholder first. Two seasons give
     * three items: placeholder, season 1 and season 2. Setting a new adapter returns the spinner
     * to position 0.
     */
    private void loadSEASION() {
        localDBHelper = new DataBaseHelper(this);
        SEASONList = localDBHelper.getSEASON();

        String[] items = new String[SEASONList.size() + 1];
        int counter = 1;
        items[0] = "-कृपया चुनें-";
        for (SEASON eachItem : SEASONList) {
            items[counter] = eachItem.getSEASON_NAME();
            if (_varSEASION_ID.equalsIgnoreCase(eachItem.getSEASON_ID())) {
            }
            counter += 1;
        }
        SEASIONAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, items);
        SEASIONAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEASION.setAdapter(SEASIONAdapter);

    }
    /**
     * The adapter is set only when the spinner view was found, so a layout without this spinner
     * skips it.
     */
    private void loadFERTILIZER_TYPE() {
        FERTILIZER_TYPEAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, FERTILIZER_TYPEArr);
        FERTILIZER_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlFERTILIZER_TYPE != null) {
            ddlFERTILIZER_TYPE.setAdapter(FERTILIZER_TYPEAdapter);
        }
    }
    /**
     * Same null guard as the fertilizer type loader, over the fixed unit array.
     */
    private void loadUNIT() {
        UNITAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, UNITArr);
        UNITAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlUNIT != null) {
            ddlUNIT.setAdapter(UNITAdapter);
        }
    }
    /**
     * Reads all brands from the local table and rebuilds the brand spinner.
     */
    private void loadBRAND() {
        localDBHelper = new DataBaseHelper(this);
        BRANDList = localDBHelper.getBRAND();

        // An empty local brand table starts a server sync. When the sync returns brands, it calls
        // loadBRAND again to rebuild the spinner from the refreshed table. Until then the spinner
        // shows only the placeholder.
        if(BRANDList.size()<=0)
        {
            new FERTILIZER_DEMANDS_ACTIVITY.SYNCBRANDDetails().execute();
        }
        // With an empty list this array holds only the placeholder, so the spinner still has one
        // entry while the sync runs.
        String[] items = new String[BRANDList.size() + 1];
        int counter = 1;
        items[0] = "-कृपया चुनें-";
        for (BRAND eachItem : BRANDList) {
            items[counter] = eachItem.getBRAND_NAME();
            if (_varBRAND_ID.equalsIgnoreCase(eachItem.getBRAND_ID())) {
            }
            counter += 1;
        }
        BRANDAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, items);
        BRANDAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlBRAND.setAdapter(BRANDAdapter);
    }
    /**
     * Reads local companies filtered by "F". When that returns nothing it starts a company sync,
     * then builds the spinner from whatever was found.
     */
    private void loadCOMPANY() {
        localDBHelper = new DataBaseHelper(this);
        COMPANYList = localDBHelper.getCOMPANY("F");

        if(COMPANYList.size()<=0)
        {
            new FERTILIZER_DEMANDS_ACTIVITY.SYNCCOMPANYDetails().execute();
        }
        String[] items = new String[COMPANYList.size() + 1];
        int counter = 1;
        items[0] = "-कृपया चुनें-";
        for (COMPANY eachItem : COMPANYList) {
            items[counter] = eachItem.getCOMPANY_NAME();
            if (_varCOMPANY_ID.equalsIgnoreCase(eachItem.getCOMPANY_ID())) {
            }
            counter += 1;
        }
        COMPANYAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, items);
        COMPANYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCOMPANY.setAdapter(COMPANYAdapter);
    }
    /**
     * Depends on _varFERTILIZER_TYPE_ID being set first, so it runs from the type listener after
     * that field is written. An empty result starts a name sync for the same type.
     */
    private void loadNAME() {
        localDBHelper = new DataBaseHelper(this);
        NAMEList = localDBHelper.getNAME(_varFERTILIZER_TYPE_ID);

        if(NAMEList.size()<=0)
        {
            new FERTILIZER_DEMANDS_ACTIVITY.SYNCNAMEDetails().execute();
        }
        String[] items = new String[NAMEList.size() + 1];
        int counter = 1;
        items[0] = "-कृपया चुनें-";
        for (NAME eachItem : NAMEList) {
            items[counter] = eachItem.getNAME_THIS();
            if (_varNAME_ID.equalsIgnoreCase(eachItem.getNAME_ID())) {
            }
            counter += 1;
        }
        NAMEAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, items);
        NAMEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlNAME.setAdapter(NAMEAdapter);
    }



    /**
     * Sends the packed form to the server and shows one dialog for the result. It uses its own
     * progress dialog, separate from the shared sync dialog.
     */
    private class UploadDemand extends AsyncTask<String, Void, String> {

        String bcid = "-1";
        private final ProgressDialog dialog = new ProgressDialog(FERTILIZER_DEMANDS_ACTIVITY.this);
        String totalTappers = "0";

        // can use UI thread here

        protected void onPreExecute() {
            // Touching outside does not close the uploading dialog, so it stays up until the
            // result arrives.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            // Keeps the first argument, the season ID, on the task.
            this.bcid = args[0];
            String lastId = WebServiceHelper.UploadDEMAND(args);
            return lastId;
        }


        /**
         * Matches the server reply by substring in a fixed order: "Exception", "Duplicate", the
         * success text, then anything else. A reply containing both "Exception" and the success
         * text is therefore reported as an exception. Only the success dialog closes the screen,
         * when its button is pressed. A null reply shows the server-busy dialog.
         */
        protected void onPostExecute(final String lastId) {

            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Skips every result dialog if the activity is already finishing, since none could be
            // shown on it.
            if (isFinishing()) {
                return;
            }
            if (lastId != null) {
                try {
                    String testResult = lastId.toString();
                    if (testResult.contains("Exception")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
                        builder.setTitle("EXCEPTION");
                        builder.setMessage("Record Not Saved: " + testResult);
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (testResult.contains("Duplicate")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
                        builder.setTitle("DUPLICATE");
                        builder.setMessage("Record Not Saved: " + testResult);
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (testResult.contains("Record saved successfully")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
                        builder.setTitle("SAVE");
                        builder.setMessage("Record Saved to server successfully.");
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                finish();

                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
                        builder.setTitle("FAILED");
                        builder.setMessage("Record Not Saved");
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                } catch (NumberFormatException nfe) {
                    if (lastId.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }

    }
    /**
     * Fetches product names for the fertilizer type ID, read on the background thread when the
     * task runs. A null result shows the server-busy dialog. A non-null result is stored locally.
     * If it has items, loadNAME rebuilds the spinner; if it is empty, only a toast appears and no
     * reload happens.
     */
    private class SYNCNAMEDetails extends AsyncTask<Void, Void, ArrayList<NAME>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing fertilizer data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<NAME> doInBackground(Void... Void) {
            // The type ID is read from the shared field at run time, so changing the selection
            // before this runs changes what is fetched.
            ArrayList<NAME> fertiliserList = WebServiceHelper.loadNAMEData(_varFERTILIZER_TYPE_ID);
            return fertiliserList;

        }

        @Override
        protected void onPostExecute(ArrayList<NAME> fertiliserList) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
            builder.setCancelable(false);
            if (null != fertiliserList) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FERTILIZER_DEMANDS_ACTIVITY.this);
                // Stores the fetched list even when it is empty; only a non-empty list triggers
                // the reload below.
                localDBHelper.insertNAMEDetails(fertiliserList);
                if (fertiliserList.size() > 0) {
                    loadNAME();
                    Toast.makeText(FERTILIZER_DEMANDS_ACTIVITY.this, "fertilizer Details updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FERTILIZER_DEMANDS_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }

            } else {
                    builder.setTitle("SERVER IS BUSY");
                    builder.setMessage("Server is busy or down. Please try later.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                builder.show();
            }
        }
    }


    /**
     * Fetches all brands and stores them locally. The spinner is reloaded only for a non-empty
     * list, and a null list shows the server-busy dialog.
     */
    private class SYNCBRANDDetails extends AsyncTask<Void, Void, ArrayList<BRAND>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing BRAND data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<BRAND> doInBackground(Void... Void) {
            // Fetches the full brand list with no filter, unlike the company and name loaders.
            ArrayList<BRAND> fertiliserList = WebServiceHelper.loadBRANDData();
            return fertiliserList;

        }

        @Override
        protected void onPostExecute(ArrayList<BRAND> fertiliserList) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
            builder.setCancelable(false);
            if (null != fertiliserList) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FERTILIZER_DEMANDS_ACTIVITY.this);
                localDBHelper.insertBRANDDetails(fertiliserList);
                // This toast appears for any non-null result, including an empty list, which
                // stores nothing new and does not reload the spinner.
                Toast.makeText(FERTILIZER_DEMANDS_ACTIVITY.this, "BRAND Details updated", Toast.LENGTH_SHORT).show();
                if (fertiliserList.size() > 0) {
                    loadBRAND();
                }

            } else {
                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }


    /**
     * Fetches companies from the server and stores them locally. A non-empty result reloads the
     * company spinner; an empty result shows a no-record toast; a null result shows the
     * server-busy dialog.
     */
    private class SYNCCOMPANYDetails extends AsyncTask<Void, Void, ArrayList<COMPANY>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing COMPANY data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<COMPANY> doInBackground(Void... Void) {
            ArrayList<COMPANY> fertiliserList = WebServiceHelper.loadCOMPANYData();
            return fertiliserList;

        }

        @Override
        protected void onPostExecute(ArrayList<COMPANY> fertiliserList) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(FERTILIZER_DEMANDS_ACTIVITY.this);
            builder.setCancelable(false);
            if (null != fertiliserList) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FERTILIZER_DEMANDS_ACTIVITY.this);
                // Stores the fetched companies before loadCOMPANY reads them back with the "F"
                // filter, so only stored rows matching that filter reach the spinner.
                localDBHelper.insertCOMPANYDetails(fertiliserList);
                Toast.makeText(FERTILIZER_DEMANDS_ACTIVITY.this, "COMPANY Details updated", Toast.LENGTH_SHORT).show();
                if (fertiliserList.size() > 0) {
                    loadCOMPANY();

                } else {
                    Toast.makeText(FERTILIZER_DEMANDS_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }

            } else {
                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }
}
