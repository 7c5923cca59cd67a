/*
 * Collects one seed-demand record through a form of dropdowns and text fields and uploads it to a
 * web service. Each dropdown list comes from the local database through DataBaseHelper, with a
 * placeholder in front, so spinner position p matches list entry p - 1. Picking a season loads
 * that season's crops, and picking a crop loads its crop varieties and seed varieties. For seed
 * type, seed variety, brand and company, an empty local table starts a background task: it fetches
 * the list through WebServiceHelper, stores it through SQLiteHelper and calls the loader again.
 * The chosen IDs and names sit in the _var fields, which the listeners write and sendPendingData
 * reads, and saving validates, asks for confirmation, then lets UploadSeedDemand post the values
 * in a fixed order and report the answer.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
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
import in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;

public class SEED_DEMAND_ACTIVITY extends AppCompatActivity {
    /**
     * Holds the most recent DataBaseHelper. Every load method replaces it with a fresh instance
     * before reading, so the first loader call overwrites the one made in onCreate.
     */
    DataBaseHelper localDBHelper;
    Spinner ddlSEASION;
    Spinner ddlCROP;
    Spinner ddlCROP_VARIETY;
    EditText txtCULTIVATION_AREA;
    Spinner ddlSEED_TYPE;
    Spinner ddlSEED_VERIETY;
    Spinner ddlBRAND;
    Spinner ddlCOMPANY;
    EditText txtQUANTITY_IN_KG;
    String ID = "0";
    Spinner ddlUNIT;
    LinearLayout linSEASION,linCROP,linCROP_VARIETY,linCULTIVATION_AREA,linSEED_TYPE,
    linSEED_VERIETY,linBRAND,linCOMPANY,linQUANTITY_IN_KG;
    /**
     * Each list keeps its entries in the same order as its spinner items after the placeholder,
     * which is why the listeners read get(position - 1). The loaders replace the list object as a
     * whole rather than adding to it.
     */
    ArrayList<SEASON> SEASONList = new ArrayList<>();
    ArrayAdapter<String> SEASIONAdapter;
    public final String[] CROPArr = {"-कृपया चुनें-", ".."};
    ArrayList<CROP> CROPList = new ArrayList<>();
    ArrayAdapter<String> CROPAdapter;
    public final String[] CROP_VARIETYArr = {"-कृपया चुनें-", ".."};
    ArrayList<CROP_VARIETY> CROP_VARIETYList = new ArrayList<>();
    ArrayAdapter<String> CROP_VARIETYAdapter;
    public final String[] SEED_TYPEArr = {"-कृपया चुनें-", ".."};
    ArrayList<SEED_TYPE> SEED_TYPEList = new ArrayList<>();
    ArrayAdapter<String> SEED_TYPEAdapter;
    public final String[] SEED_VERIETYArr = {"-कृपया चुनें-", ".."};
    ArrayList<SEED_VARITY> SEED_VERIETYList = new ArrayList<>();
    ArrayAdapter<String> SEED_VERIETYAdapter;
    public final String[] BRANDArr = {"-कृपया चुनें-", ".."};
    ArrayList<BRAND> BRANDList = new ArrayList<>();
    ArrayAdapter<String> BRANDAdapter;
    public final String[] COMPANYArr = {"-कृपया चुनें-", ".."};
    ArrayList<COMPANY> COMPANYList = new ArrayList<>();
    ArrayAdapter<String> COMPANYAdapter;

    /**
     * Every ID starts as "0", the value used for "nothing chosen". The season listener writes it
     * back when the placeholder is picked, and onClick_SyncSEEDVARIETY refuses to run while the
     * crop ID is still "0". The names start as null and stay null until a real entry is picked,
     * and sendPendingData passes whatever they hold.
     */
    String _varSEASION_ID="0",_varSEASION_NAME,
            _varCROP_ID="0",_varCROP_NAME,
            _varCROP_VARIETY_ID="0",_varCROP_VARIETY_NAME,
            _varSEED_TYPE_ID="0",_varSEED_TYPE_NAME,
            _varSEED_VERIETY_ID="0",_varSEED_VERIETY_NAME,
            _varBRAND_ID="0",_varBRAND_NAME,
            _varCOMPANY_ID="0",_varCOMPANY_NAME;
    /**
     * All six sync tasks share this dialog and set their own message on it. onCreate can start
     * both the seed type fetch and the company fetch; then the second message replaces the first,
     * and whichever task finishes first dismisses the dialog for both.
     */
    ProgressDialog progressDialog;
    EditText txtUNIT_RATE_PER_KG,txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS;
    ImageView btnSave;
    String _varUNIT_NAME,_varUNIT_ID="0";
    /**
     * The unit ID is just the position in this array as text, so Kg is sent as "1", Gram as "2",
     * Lt as "3", and the placeholder gives "0".
     */
    public final String[] UNITArr = {"-कृपया चुनें-", "Kg","Gram","Lt"};
    ArrayAdapter<String> UNITAdapter;

    ArrayAdapter<String> CROP_VARIETYadapter;

    private String mProviderName;
    ArrayAdapter<String> SEED_TYPEadapter;

    ArrayAdapter<String> SEED_VERIETYadapter;

    ArrayAdapter<String> BRANDadapter;

    ArrayAdapter<String> COMPANYadapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seed_demand);
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // init must run before any loader, because the loaders call setAdapter on the spinner
        // fields that init looks up; if the order were swapped, those fields would still be null.
        init();

        // Seasons, units, seed types and companies do not depend on other choices, so they are
        // filled at start. Crops wait for a season, and the variety lists wait for a crop. The
        // brand spinner is not filled here; it gets its items through onClick_SyncBRAND, which
        // calls loadBRAND.
        loadSEASION();
        loadUNIT();

        loadSEED_TYPE();
        loadCOMPANY();

        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Total is rate times quantity, with an empty quantity counted as 0; for example,
                // rate 40 and quantity 2.5 give "100.0". It is recomputed when the rate or the
                // quantity text changes, and an empty rate leaves the total as it was. Text that
                // is not a plain decimal number, such as ".", also leaves the total as it was.
                String rateText = txtUNIT_RATE_PER_KG.getText().toString();
                if (rateText.length() > 0) {
                    try {
                        // Double.parseDouble ignores leading and trailing whitespace, so an
                        // untrimmed rate still parses. A rate made only of spaces passes the
                        // length test, then throws into the empty catch.
                        double total_cost = Double.parseDouble(rateText) * (txtQUANTITY_IN_KG.getText().toString().trim().length()>0? Double.parseDouble(txtQUANTITY_IN_KG.getText().toString().trim()):0);
                        // The total is written by joining a double to a string, so it takes Java's
                        // default text for a double. 100 shows as "100.0", and from ten million
                        // upward the text switches to exponent form, for example 1.0E7. Validation
                        // later checks only that this field is not empty.
                        txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS.setText(""+total_cost);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // One watcher instance serves both fields. It reads both fields itself instead of using
        // the changed text it is given, so it does not matter which field fired.
        txtUNIT_RATE_PER_KG.addTextChangedListener(totalWatcher);
        txtQUANTITY_IN_KG.addTextChangedListener(totalWatcher);


        // Position 0 is the placeholder, so a real pick at position p reads SEASONList index p -
        // 1; for example, the second season in the spinner is position 2 and list index 1. The ID
        // is stored before loadCROP runs, because loadCROP reads _varSEASION_ID to choose which
        // crops to list.
        ddlSEASION.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0) {
                    SEASON season;
                    season = SEASONList.get(position - 1);
                    _varSEASION_ID = season.getSEASON_ID();
                    _varSEASION_NAME = season.getSEASON_NAME();
                    loadCROP();
                }else{
                    // Going back to the placeholder resets the season ID and moves the crop
                    // spinner to its placeholder. The crop listener does nothing at position 0, so
                    // _varCROP_ID keeps its last value.
                    _varSEASION_ID = "0";
                    ddlCROP.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ddlUNIT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the raw position, so the unit ID follows the order of UNITArr. The
                // placeholder at position 0 also sets the name to the placeholder text, which
                // validation then rejects.
                _varUNIT_ID=String.valueOf(position);
                _varUNIT_NAME= UNITArr[position].toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ddlCROP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real crop updates the crop fields. Both dependent lists are then rebuilt
                // from _varCROP_ID, and loadSEED_VARITY may start a server fetch if the local
                // lookup for this crop ID returns nothing.
                if(position!=0) {
                    CROP crop;
                    crop = CROPList.get(position - 1);
                    _varCROP_ID = crop.getCROP_ID();
                    _varCROP_NAME = crop.getCROP_NAME();
                    loadCROP_VARIETY();loadSEED_VARITY();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ddlCROP_VARIETY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same offset rule as the other lists: position p maps to CROP_VARIETYList index p
                // - 1. Picking the placeholder leaves the stored variety as it was.
                if(position!=0){
                    CROP_VARIETY variety;
                    variety = CROP_VARIETYList.get(position - 1);
                    _varCROP_VARIETY_ID = variety.getCROPS_VERITY_ID();
                    _varCROP_VARIETY_NAME = variety.getCROPS_VERITY_NAME(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlSEED_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Seed type follows the same offset rule; list index p - 1 supplies both the ID
                // and the name that go into the upload.
                if(position!=0) {
                    SEED_TYPE type;
                    type = SEED_TYPEList.get(position - 1);
                    _varSEED_TYPE_ID = type.getSEED_TYPE_ID();
                    _varSEED_TYPE_NAME = type.getSEED_TYPE_NAME();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlSEED_VERIETY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Seed variety entries come from SEED_VERIETYList, which loadSEED_VARITY rebuilds
                // on every crop pick, so a position refers to the list built for the most recent
                // crop.
                if(position!=0) {
                    SEED_VARITY varity;
                    varity = SEED_VERIETYList.get(position - 1);
                    _varSEED_VERIETY_ID = varity.getSEED_VARITY_ID();
                    _varSEED_VERIETY_NAME = varity.getSEED_VARITY_NAME();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ddlBRAND.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Brand picks map into BRANDList, which stays empty until loadBRAND has run
                // through onClick_SyncBRAND. Until then the spinner has no items, and _varBRAND_ID
                // stays "0".
                if(position!=0) {
                    BRAND brand;
                    brand = BRANDList.get(position - 1);
                    _varBRAND_ID = brand.getBRAND_ID();
                    _varBRAND_NAME = brand.getBRAND_NAME();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlCOMPANY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Company picks map into COMPANYList index p - 1. loadCOMPANY fills that list
                // using the fixed argument "S".
                if(position!=0) {
                    COMPANY company;
                    company = COMPANYList.get(position - 1);
                    _varCOMPANY_ID = company.getCOMPANY_ID();
                    _varCOMPANY_NAME = company.getCOMPANY_NAME();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });




    }



    /**
     * Looks up each view once. The loaders, listeners, validation and upload all read the spinner
     * and text fields found here, so any field added to the form needs a lookup here first.
     */
    private void init() {
        ddlSEASION = (Spinner) findViewById(R.id.ddlSEASION);
        ddlCROP = (Spinner) findViewById(R.id.ddlCROP);
        ddlCROP_VARIETY = (Spinner) findViewById(R.id.ddlCROP_VARIETY);
        txtCULTIVATION_AREA = (EditText) findViewById(R.id.txtCULTIVATION_AREA);
        txtUNIT_RATE_PER_KG = (EditText) findViewById(R.id.txtUNIT_RATE_PER_KG);
        txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS = (EditText) findViewById(R.id.txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS);
        ddlSEED_TYPE = (Spinner) findViewById(R.id.ddlSEED_TYPE);
        ddlSEED_VERIETY = (Spinner) findViewById(R.id.ddlSEED_VERIETY);
        ddlBRAND = (Spinner) findViewById(R.id.ddlBRAND);
        ddlCOMPANY = (Spinner) findViewById(R.id.ddlCOMPANY);
        txtQUANTITY_IN_KG = (EditText) findViewById(R.id.txtQUANTITY_IN_KG);
        ddlUNIT = (Spinner) findViewById(R.id.ddlUNIT);
        btnSave = (ImageView) findViewById(R.id.imgsave);
    }

    /**
     * Goes on only when validation answers "yes". Otherwise validateRecordBeforeSaving has already
     * shown a toast and moved focus, and nothing else happens.
     */
    public void onClick_Save(View v) {
        String validateRecord  = validateRecordBeforeSaving();
        if(validateRecord.equalsIgnoreCase("yes")){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            // The dialog cannot be closed by the back key or an outside touch, so one of its two
            // buttons must be pressed. The positive button, labelled for editing, only closes the
            // dialog so the form can be changed. The negative button, labelled for upload, closes
            // it and starts the upload.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setIcon(R.drawable.uploadimgn);
            alertDialogBuilder.setTitle("Edit(संपादित)/Upload(अपलोड)");
            alertDialogBuilder
                    .setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।")
                    .setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
            alertDialogBuilder.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // The values are read from the fields when this button is pressed, because
                    // sendPendingData reads them only now.
                    sendPendingData();
                }
            });

            final AlertDialog alertDialog1 = alertDialogBuilder.create();
            alertDialog1.show();
        }
    }
    /**
     * Packs the form into 23 strings in a fixed order and passes them as the task's varargs.
     * UploadSeedDemand hands the whole array to WebServiceHelper.UploadSEED_DEMAND, so position
     * alone ties each value to its meaning, and moving one value shifts every value after it.
     * Index 0 is the season ID, 16 the unit ID, 18 the user ID, 19 an empty string and 20 the app
     * version. Cultivation area is sent as typed; the other typed fields are trimmed.
     */
    private void sendPendingData() {
        new UploadSeedDemand().execute(_varSEASION_ID, _varSEASION_NAME, _varCROP_ID, _varCROP_NAME,
                _varCROP_VARIETY_ID, _varCROP_VARIETY_NAME, txtCULTIVATION_AREA.getText().toString(),
                _varSEED_TYPE_ID, _varSEED_TYPE_NAME, _varSEED_VERIETY_ID, _varSEED_VERIETY_NAME,
                _varBRAND_ID, _varBRAND_NAME, _varCOMPANY_ID, _varCOMPANY_NAME,
                txtQUANTITY_IN_KG.getText().toString().trim(),_varUNIT_ID,_varUNIT_NAME,
                GlobalVariables.USERID,"",getVersionName(),
                txtUNIT_RATE_PER_KG.getText().toString().trim(),
                txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS.getText().toString().trim());
    }

    /**
     * Returns the string "yes" or "no". The checks run in this order and stop at the first
     * failure, with a toast and focus on that field: season, crop, seed type, seed variety,
     * company, quantity, unit, rate, total. Crop variety, brand and cultivation area are not
     * checked. The result starts as "no" and becomes "yes" once any checked spinner has a selected
     * item.
     */
    private String validateRecordBeforeSaving() {
        String isAllDataAvailabel = "no";
        if (ddlSEASION != null && (ddlSEASION.getSelectedItem() != null)) {
            isAllDataAvailabel = "yes";
            // The placeholder is found with ==, which compares references. It matches because
            // every adapter here holds the same string literal, which Java interns into one shared
            // object. A placeholder with the same text but built at run time would compare
            // unequal.
            if ((String) ddlSEASION.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SEASON", Toast.LENGTH_SHORT).show();
                ddlSEASION.requestFocus();
                return "no";
            }
        }
        
        
        // A crop spinner whose list came back empty holds only the placeholder, so this check
        // fails until crops exist for the chosen season.
        if (ddlCROP != null && (ddlCROP.getSelectedItem() != null)) {
            isAllDataAvailabel = "yes";
            if ((String) ddlCROP.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select CROP", Toast.LENGTH_SHORT).show();
                ddlCROP.requestFocus();
                return "no";
            }
        }
        
        
        if (ddlSEED_TYPE != null && (ddlSEED_TYPE.getSelectedItem() != null)) {
            isAllDataAvailabel = "yes";
            if ((String) ddlSEED_TYPE.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SEED TYPE", Toast.LENGTH_SHORT).show();
                ddlSEED_TYPE.requestFocus();
                return "no";
            }
        }
        
        
        // Seed varieties are loaded per crop. If the fetch started by loadSEED_VARITY has not
        // filled the list yet, only the placeholder is there, and this check stops the save.
        if (ddlSEED_VERIETY != null && (ddlSEED_VERIETY.getSelectedItem() != null)) {
            isAllDataAvailabel = "yes";
            if ((String) ddlSEED_VERIETY.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SEED VERIETY", Toast.LENGTH_SHORT).show();
                ddlSEED_VERIETY.requestFocus();
                return "no";
            }
        }
        
        
        if (ddlCOMPANY != null && (ddlCOMPANY.getSelectedItem() != null)) {
            isAllDataAvailabel = "yes";
            if ((String) ddlCOMPANY.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select COMPANY", Toast.LENGTH_SHORT).show();
                ddlCOMPANY.requestFocus();
                return "no";
            }
        }

        // Only emptiness is tested here; a value such as "0" or "abc" passes and is sent as typed,
        // apart from trimming.
        if (!(txtQUANTITY_IN_KG.getText().toString().trim().length() > 0)) {
            Toast.makeText(this, "Please enter QUANTITY", Toast.LENGTH_SHORT).show();
            txtQUANTITY_IN_KG.requestFocus();
            return "no";
        }
        
        
        // ddlUNIT holds UNITArr from loadUNIT onward, so this block runs whenever the spinner
        // exists, and picking any of Kg, Gram or Lt satisfies it.
        if (ddlUNIT != null && (ddlUNIT.getSelectedItem() != null)) {
            isAllDataAvailabel = "yes";
            if ((String) ddlUNIT.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select ddlUNIT of quantity : Kg or Gram", Toast.LENGTH_SHORT).show();
                ddlUNIT.requestFocus();
                return "no";
            }
        }
        // Rate and total are checked only for presence, not for number format or for being rate
        // times quantity.
        if (!(txtUNIT_RATE_PER_KG.getText().toString().trim().length() > 0)) {
            Toast.makeText(this, "Please enter UNIT_RATE_PER_KG", Toast.LENGTH_SHORT).show();
            txtUNIT_RATE_PER_KG.requestFocus();
            return "no";
        }
        if (!(txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS.getText().toString().trim().length() > 0)) {
            Toast.makeText(this, "Please enter TOTAL_COST_OF_SEED_PURCHASE_IN_RS", Toast.LENGTH_SHORT).show();
            txtTOTAL_COST_OF_SEED_PURCHASE_IN_RS.requestFocus();
            return "no";
        }
        // Reaching this line means no check failed. The value is "yes" when any checked spinner
        // had a selected item, and otherwise still "no".
        return isAllDataAvailabel;
    }
    
    /**
     * Fills the form from the stored SEED_DEMAND row with the given ID. Each stored ID is parsed
     * as an int and used directly as the spinner position, counting the placeholder as 0, so an ID
     * of 3 selects whichever item sits fourth. Integer.parseInt throws NumberFormatException on a
     * null or non-numeric ID. Unit, rate and total are not restored.
     */
    public void showDataForUpdating(String _varID) {
        DataBaseHelper dbUtils = new DataBaseHelper(SEED_DEMAND_ACTIVITY.this);
        SQLiteDatabase db = dbUtils.getReadableDatabase();

        String selectQuery = "SELECT * FROM SEED_DEMAND where ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{_varID});
        cursor.getCount();
        if (cursor.getCount() > 0) {
            // If more than one row matches, each later row overwrites the fields, so the last row
            // decides.
            while (cursor.moveToNext()) {
                _varSEASION_ID = cursor.getString(cursor.getColumnIndex("SEASION_ID"));
                _varSEASION_NAME = cursor.getString(cursor.getColumnIndex("SEASION_NAME"));
                // The name is kept from the row, while the spinner shows the item at that
                // position, so the two come from different sources.
                int spinnerValue_ddlSEASION = Integer.parseInt(_varSEASION_ID);
                ddlSEASION.setSelection(spinnerValue_ddlSEASION);

                _varCROP_ID = cursor.getString(cursor.getColumnIndex("CROP_ID"));
                _varCROP_NAME = cursor.getString(cursor.getColumnIndex("CROP_NAME"));
                int spinnerValue_ddlCROP = Integer.parseInt(_varCROP_ID);
                ddlCROP.setSelection(spinnerValue_ddlCROP);

                _varCROP_VARIETY_ID = cursor.getString(cursor.getColumnIndex("CROP_VARIETY_ID"));
                _varCROP_VARIETY_NAME = cursor.getString(cursor.getColumnIndex("CROP_VARIETY_NAME"));
                int spinnerValue_ddlCROP_VARIETY = Integer.parseInt(_varCROP_VARIETY_ID);
                ddlCROP_VARIETY.setSelection(spinnerValue_ddlCROP_VARIETY);

                // Cultivation area and quantity go straight into their text fields without
                // parsing.
                txtCULTIVATION_AREA.setText(cursor.getString(cursor.getColumnIndex("CULTIVATION_AREA")));

                _varSEED_TYPE_ID = cursor.getString(cursor.getColumnIndex("SEED_TYPE_ID"));
                _varSEED_TYPE_NAME = cursor.getString(cursor.getColumnIndex("SEED_TYPE_NAME"));
                int spinnerValue_ddlSEED_TYPE = Integer.parseInt(_varSEED_TYPE_ID);
                ddlSEED_TYPE.setSelection(spinnerValue_ddlSEED_TYPE);

                _varSEED_VERIETY_ID = cursor.getString(cursor.getColumnIndex("SEED_VERIETY_ID"));
                _varSEED_VERIETY_NAME = cursor.getString(cursor.getColumnIndex("SEED_VERIETY_NAME"));
                int spinnerValue_ddlSEED_VERIETY = Integer.parseInt(_varSEED_VERIETY_ID);
                ddlSEED_VERIETY.setSelection(spinnerValue_ddlSEED_VERIETY);

                _varBRAND_ID = cursor.getString(cursor.getColumnIndex("BRAND_ID"));
                _varBRAND_NAME = cursor.getString(cursor.getColumnIndex("BRAND_NAME"));
                int spinnerValue_ddlBRAND = Integer.parseInt(_varBRAND_ID);
                ddlBRAND.setSelection(spinnerValue_ddlBRAND);

                _varCOMPANY_ID = cursor.getString(cursor.getColumnIndex("COMPANY_ID"));
                _varCOMPANY_NAME = cursor.getString(cursor.getColumnIndex("COMPANY_NAME"));
                int spinnerValue_ddlCOMPANY = Integer.parseInt(_varCOMPANY_ID);
                ddlCOMPANY.setSelection(spinnerValue_ddlCOMPANY);

                txtQUANTITY_IN_KG.setText(cursor.getString(cursor.getColumnIndex("QUANTITY_IN_KG")));

            }
        }
        // Closes the database before the cursor. Both are closed only on the normal path, since an
        // exception from parseInt leaves the method before these lines.
        db.close();
        cursor.close();

    }

    /**
     * Builds the season names with the placeholder at index 0, so the array is one longer than the
     * list; for example, three seasons give a four-item spinner with their names at positions 1 to
     * 3.
     */
    private void loadSEASION() {
            localDBHelper = new DataBaseHelper(this);
            SEASONList = localDBHelper.getSEASON();
            String[] names = new String[SEASONList.size() + 1];
            int sp = 0, i = 0;
            names[i++] = "-कृपया चुनें-";
            for (SEASON season : SEASONList) {
                names[i] = season.getSEASON_NAME();
                if (_varSEASION_ID.equalsIgnoreCase(season.getSEASON_ID())) {
                    sp = i;
                }
                i++;
            }
            SEASIONAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
            SEASIONAdapter.setDropDownViewResource(R.layout.dropdownlist);
            // Setting a new adapter replaces all earlier items, so the spinner and SEASONList stay
            // in step only if the list is not changed without rebuilding the adapter.
            ddlSEASION.setAdapter(SEASIONAdapter);
    }

    /**
     * Unit items come from the fixed UNITArr, not from the database, so they never need a sync.
     * The null check guards against findViewById having found no such view.
     */
    private void loadUNIT() {

            UNITAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, UNITArr);
            UNITAdapter.setDropDownViewResource(R.layout.dropdownlist);
            if (ddlUNIT != null) {
                ddlUNIT.setAdapter(UNITAdapter);
            }

    }

    /**
     * Lists the crops returned for the current _varSEASION_ID, so it must run after the season
     * listener stores that ID. Each call builds a new adapter, which drops the crops of the season
     * chosen before.
     */
    private void loadCROP() {
            localDBHelper = new DataBaseHelper(this);
            CROPList = localDBHelper.getCROP(_varSEASION_ID);
            String[] names = new String[CROPList.size()+1];
            int sp = 0, i = 0;
            names[i++] = "-कृपया चुनें-";
            for (CROP crop : CROPList) {
                names[i] = crop.getCROP_NAME();
                if (_varCROP_ID.equalsIgnoreCase(crop.getCROP_ID())) {
                    sp = i;
                }
                i++;
            }
            CROPAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
            CROPAdapter.setDropDownViewResource(R.layout.dropdownlist);
            ddlCROP.setAdapter(CROPAdapter);
    }

    /**
     * Same pattern keyed on _varCROP_ID, called from the crop listener and after a crop-variety
     * sync. Unlike the seed loaders, it never starts a fetch on an empty result; new crop
     * varieties come only through onClick_SyncCROPVARIETY.
     */
    private void loadCROP_VARIETY() {
            localDBHelper = new DataBaseHelper(this);
            CROP_VARIETYList = localDBHelper.getCROP_VARIETY(_varCROP_ID);
            String[] names = new String[CROP_VARIETYList.size()+1];
            int sp = 0, i = 0;
            names[i++] = "-कृपया चुनें-";
            for (CROP_VARIETY variety : CROP_VARIETYList) {
                names[i] = variety.getCROPS_VERITY_NAME();
                if (_varCROP_VARIETY_ID.equalsIgnoreCase(variety.getCROPS_VERITY_ID())) {
                    sp = i;
                }
                i++;
            }
            CROP_VARIETYAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
            CROP_VARIETYAdapter.setDropDownViewResource(R.layout.dropdownlist);
            ddlCROP_VARIETY.setAdapter(CROP_VARIETYAdapter);
    }

    /**
     * The guard passes when GlobalVariables.isOffline is set or the device is online, so the flag
     * skips the connectivity test. Once past the guard, this button always fetches seed types,
     * while loadSEED_TYPE fetches only when the local table is empty.
     */
    public void onClick_SyncSEED_TYPE(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(SEED_DEMAND_ACTIVITY.this)) {
            new SYNCSEED_TYPEDetails().execute();
        } else {
            // With no connection, a dialog offers one button that opens the system wireless
            // settings. Nothing is retried, so the user taps the sync button again afterwards.
            AlertDialog.Builder internetalert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            internetalert.setIcon(R.drawable.wifi);
            internetalert.setTitle("NO INTERNET");
            internetalert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            internetalert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    SEED_DEMAND_ACTIVITY.this.startActivity(intent);
                }
            });

            AlertDialog a = internetalert.create();
            // The animation style is written into the window's attribute object just before the
            // dialog is shown.
            Window window = a.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.alert_animation;
            a.show();
        }

    }
    public void onClick_SyncSEEDVARIETY(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(SEED_DEMAND_ACTIVITY.this)) {
            // A crop must be chosen first, because "0" in _varCROP_ID means none. The request
            // itself takes no crop; the crop is used only afterwards, when loadSEED_VARITY reads
            // the stored rows.
            if (!_varCROP_ID.equalsIgnoreCase("0")) {
                new SYNCSEED_VARITYDetails().execute();
            } else {
                Toast.makeText(SEED_DEMAND_ACTIVITY.this, "Please select crop first", Toast.LENGTH_SHORT).show();
            }
        } else {
            AlertDialog.Builder internetalert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            internetalert.setIcon(R.drawable.wifi);
            internetalert.setTitle("NO INTERNET");
            internetalert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            internetalert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    SEED_DEMAND_ACTIVITY.this.startActivity(intent);
                }
            });

            AlertDialog a = internetalert.create();
            Window window = a.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.alert_animation;
            a.show();
        }

    }

    /**
     * Fetches crop varieties with no crop filter. When rows come back, the task reloads the crop
     * variety spinner for the current crop.
     */
    public void onClick_SyncCROPVARIETY(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(SEED_DEMAND_ACTIVITY.this)) {
            new SYNCCROP_VerietyDetails().execute();
        } else {
            AlertDialog.Builder internetalert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            internetalert.setIcon(R.drawable.wifi);
            internetalert.setTitle("NO INTERNET");
            internetalert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            internetalert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    SEED_DEMAND_ACTIVITY.this.startActivity(intent);
                }
            });

            AlertDialog a = internetalert.create();
            Window window = a.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.alert_animation;
            a.show();
        }

    }

    /**
     * Fetches crop data through loadCropNSeason, stores it with insertCROP_MASTER, then rebuilds
     * the crop spinner for the current season; the season spinner itself is not reloaded.
     */
    public void onClick_SyncCROP(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(SEED_DEMAND_ACTIVITY.this)) {
            new SYNCCROP_TECHNOLOHYDetails().execute();
            } else {
            AlertDialog.Builder internetalert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            internetalert.setIcon(R.drawable.wifi);
            internetalert.setTitle("NO INTERNET");
            internetalert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            internetalert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    SEED_DEMAND_ACTIVITY.this.startActivity(intent);
                }
            });

            AlertDialog a = internetalert.create();
            Window window = a.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.alert_animation;
            a.show();
        }

    }
    /**
     * Unlike the seed type and crop buttons, this one calls the loader rather than the task. The
     * server is contacted only when no company rows are stored; otherwise the spinner is just
     * rebuilt from local data.
     */
    public void onClick_SyncCOMPANY(View v) {
        if (GlobalVariables.isOffline || Utiilties.isOnline(SEED_DEMAND_ACTIVITY.this)) {
            loadCOMPANY();
        } else {
            AlertDialog.Builder internetalert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            internetalert.setIcon(R.drawable.wifi);
            internetalert.setTitle("NO INTERNET");
            internetalert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            internetalert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    SEED_DEMAND_ACTIVITY.this.startActivity(intent);
                }
            });

            AlertDialog a = internetalert.create();
            Window window = a.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.alert_animation;
            a.show();
        }

    }
        /**
         * Like the company button, this calls the brand loader, loadBRAND, which reads the local
         * table and fetches only when it is empty.
         */
        public void onClick_SyncBRAND(View v) {
        // Same connectivity guard as the other sync buttons; the offline flag lets the call
        // through without a network check.
        if (GlobalVariables.isOffline || Utiilties.isOnline(SEED_DEMAND_ACTIVITY.this)) {
            loadBRAND();
        } else {
            AlertDialog.Builder internetalert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            internetalert.setIcon(R.drawable.wifi);
            internetalert.setTitle("NO INTERNET");
            internetalert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            internetalert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    SEED_DEMAND_ACTIVITY.this.startActivity(intent);
                }
            });

            AlertDialog a = internetalert.create();
            Window window = a.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.alert_animation;
            a.show();
        }

    }
    /**
     * When no seed types are stored, this starts a fetch and still builds the spinner from the
     * empty list, which gives only the placeholder for now. The fetch runs in the background, and
     * its onPostExecute calls this method again if rows came back; that second call finds rows and
     * does not fetch again.
     */
    private void loadSEED_TYPE() {
            localDBHelper = new DataBaseHelper(this);
            SEED_TYPEList = localDBHelper.getSEED_TYPE();
            if (SEED_TYPEList.size() <= 0) {
                new SYNCSEED_TYPEDetails().execute();
            }
            String[] names = new String[SEED_TYPEList.size() + 1];
            int sp = 0, i = 0;
            names[i++] = "-कृपया चुनें-";
            for (SEED_TYPE type : SEED_TYPEList) {
                names[i] = type.getSEED_TYPE_NAME();
                if (_varSEED_TYPE_ID.equalsIgnoreCase(type.getSEED_TYPE_ID())) {
                    sp = i;
                }
                i++;
            }
            SEED_TYPEAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
            SEED_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
            ddlSEED_TYPE.setAdapter(SEED_TYPEAdapter);
    }

    /**
     * Reads seed varieties for _varCROP_ID. An empty result starts SYNCSEED_VARITYDetails, whose
     * request carries no crop, and the spinner is rebuilt once that task has stored rows.
     */
    private void loadSEED_VARITY() {
        localDBHelper = new DataBaseHelper(this);
        SEED_VERIETYList = localDBHelper.getSEED_VARIETY(_varCROP_ID);
        if (SEED_VERIETYList.size() <= 0) {
            new SYNCSEED_VARITYDetails().execute();
        }
        String[] names = new String[SEED_VERIETYList.size() + 1];
        int sp = 0, i = 0;
        names[i++] = "-कृपया चुनें-";
        for (SEED_VARITY varity : SEED_VERIETYList) {
            names[i] = varity.getSEED_VARITY_NAME();
            if (_varSEED_VERIETY_ID.equalsIgnoreCase(varity.getSEED_VARITY_ID())) {
                sp = i;
            }
            i++;
        }
        SEED_VERIETYAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
        SEED_VERIETYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEED_VERIETY.setAdapter(SEED_VERIETYAdapter);
}

    /**
     * Same read, fetch-if-empty and rebuild pattern for brands. It runs only from
     * onClick_SyncBRAND, and again after a brand fetch that returned rows.
     */
    private void loadBRAND() {
        localDBHelper = new DataBaseHelper(this);
        BRANDList = localDBHelper.getBRAND();
        if (BRANDList.size() <= 0) {
            new SYNCBRANDDetails().execute();
        }
        String[] names = new String[BRANDList.size() + 1];
        int sp = 0, i = 0;
        names[i++] = "-कृपया चुनें-";
        for (BRAND brand : BRANDList) {
            names[i] = brand.getBRAND_NAME();
            if (_varBRAND_ID.equalsIgnoreCase(brand.getBRAND_ID())) {
                sp = i;
            }
            i++;
        }
        BRANDAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
        BRANDAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlBRAND.setAdapter(BRANDAdapter);
    }

    /**
     * Reads companies with the fixed argument "S". An empty result starts SYNCCOMPANYDetails, and
     * the spinner shows only the placeholder until that task reloads it.
     */
    private void loadCOMPANY() {
        localDBHelper = new DataBaseHelper(this);
        COMPANYList = localDBHelper.getCOMPANY("S");
        if (COMPANYList.size() <= 0) {
            new SYNCCOMPANYDetails().execute();
        }
        String[] names = new String[COMPANYList.size() + 1];
        int sp = 0, i = 0;
        names[i++] = "-कृपया चुनें-";
        for (COMPANY company : COMPANYList) {
            names[i] = company.getCOMPANY_NAME();
            if (_varCOMPANY_ID.equalsIgnoreCase(company.getCOMPANY_ID())) {
                sp = i;
            }
            i++;
        }
        COMPANYAdapter = new ArrayAdapter<>(SEED_DEMAND_ACTIVITY.this, R.layout.dropdownlist, names);
        COMPANYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCOMPANY.setAdapter(COMPANYAdapter);

    }
    /**
     * Runs the company request off the main thread. onPreExecute and onPostExecute run on the main
     * thread and share progressDialog with the other sync tasks. onPostExecute treats a null
     * result as an unreachable server and an empty list as no data.
     */
    private class SYNCCOMPANYDetails extends AsyncTask<Void, Void, ArrayList<COMPANY>> {

        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing COMPANY data.");
            progressDialog.show();
        }
        protected ArrayList<COMPANY> doInBackground(Void... info) {
            ArrayList<COMPANY> cropData = null;
            cropData = WebServiceHelper.loadCOMPANYData();
            return cropData;
        }

        protected void onPostExecute(ArrayList<COMPANY> cropData) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            alertDialog.setCancelable(false);
            // Rows are stored before anything is shown. A non-empty list reloads the spinner; an
            // empty list only shows a toast, so loadCOMPANY is not run again after an empty answer
            // and cannot start another fetch from here.
            if (cropData != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(SEED_DEMAND_ACTIVITY.this);
                localSQLiteHelper.insertCOMPANYDetails(cropData);
                if(cropData.size()>0) {
                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "COMPANY Details updated", Toast.LENGTH_SHORT).show();
                    loadCOMPANY();
                }else {
                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "No record of seed company found", Toast.LENGTH_SHORT).show();

                }
            } else {
                // The builder was made non-cancelable above, so this dialog closes only through
                // its OK button.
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
     * Fetches brands and follows the same lifecycle as the company task: shared progress dialog,
     * store, then reload.
     */
    private class SYNCBRANDDetails extends AsyncTask<Void, Void, ArrayList<BRAND>> {

        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing BRAND data.");
            progressDialog.show();
        }
        protected ArrayList<BRAND> doInBackground(Void... info) {
            ArrayList<BRAND> cropData = null;
            cropData = WebServiceHelper.loadBRANDData();
            return cropData;
        }

        protected void onPostExecute(ArrayList<BRAND> cropData) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            alertDialog.setCancelable(false);
            if (cropData != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(SEED_DEMAND_ACTIVITY.this);
                localSQLiteHelper.insertBRANDDetails(cropData);
                // The "updated" toast is shown for any non-null list, so an empty answer gives
                // this toast and then the no-record toast.
                Toast.makeText(SEED_DEMAND_ACTIVITY.this, "BRAND Details updated", Toast.LENGTH_SHORT).show();

                if(cropData.size()>0) {
                    loadBRAND();
                }else{
                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }

            } else {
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
     * Fetches seed varieties with no crop filter. Whatever rows come back are stored, and
     * loadSEED_VARITY then shows those that the local lookup returns for the current crop.
     */
    private class SYNCSEED_VARITYDetails extends AsyncTask<Void, Void, ArrayList<SEED_VARITY>> {

        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SEED_VARITY data.");
            progressDialog.show();
        }
        protected ArrayList<SEED_VARITY> doInBackground(Void... info) {
            ArrayList<SEED_VARITY> cropData = null;
            cropData = WebServiceHelper.loadSEED_VARITYData();
            return cropData;
        }

        protected void onPostExecute(ArrayList<SEED_VARITY> cropData) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            alertDialog.setCancelable(false);
            if (cropData != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(SEED_DEMAND_ACTIVITY.this);
                localSQLiteHelper.insertSEED_VARIETYDetails(cropData);

                if(cropData.size()>0) {
                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "Seed Variety Details updated", Toast.LENGTH_SHORT).show();
                    loadSEED_VARITY();
                }else {

                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();

                }

            } else {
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
     * Fetches seed types. It is started either through loadSEED_TYPE, when the table is empty at
     * onCreate, or by onClick_SyncSEED_TYPE.
     */
    private class SYNCSEED_TYPEDetails extends AsyncTask<Void, Void, ArrayList<SEED_TYPE>> {

        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SEED_TYPE data.");
            progressDialog.show();
        }
        protected ArrayList<SEED_TYPE> doInBackground(Void... info) {
            ArrayList<SEED_TYPE> cropData = null;
            cropData = WebServiceHelper.loadSEED_TYPEData();
            return cropData;
        }

        protected void onPostExecute(ArrayList<SEED_TYPE> cropData) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            alertDialog.setCancelable(false);
            if (cropData != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(SEED_DEMAND_ACTIVITY.this);
                localSQLiteHelper.insertSEED_TYPEDetails(cropData);
                Toast.makeText(SEED_DEMAND_ACTIVITY.this, "Seed Type Details updated", Toast.LENGTH_SHORT).show();

                // Reloading only when rows came back ends the cycle between loadSEED_TYPE and this
                // task: an empty answer is reported by a toast, and nothing is fetched again.
                if(cropData.size()>0) {
                    loadSEED_TYPE();
                }else{
                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }

            } else {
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
     * Fetches crop varieties. It is started only by onClick_SyncCROPVARIETY and uses the same
     * progress text as the crop task.
     */
    private class SYNCCROP_VerietyDetails extends AsyncTask<Void, Void, ArrayList<CROP_VARIETY>> {

        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing crops and technology used data.");
            progressDialog.show();
        }

        protected ArrayList<CROP_VARIETY> doInBackground(Void... info) {
            ArrayList<CROP_VARIETY> cropData = null;
            cropData = WebServiceHelper.loadCropVerietyData();
            return cropData;
        }

        protected void onPostExecute(ArrayList<CROP_VARIETY> cropData) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            alertDialog.setCancelable(false);
            if (cropData != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(SEED_DEMAND_ACTIVITY.this);
                localSQLiteHelper.insertCROP_VerietyDetails(cropData);
                Toast.makeText(SEED_DEMAND_ACTIVITY.this, "Crop Veriety updated", Toast.LENGTH_SHORT).show();
                if(cropData.size()>0) {
                    loadCROP_VARIETY();
                }else{
                    Toast.makeText(SEED_DEMAND_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();

                }
            } else {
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
     * Unlike the other tasks, this one reloads the crop spinner for any non-null answer, even an
     * empty one. loadCROP never starts a fetch, so no loop can arise.
     */
    private class SYNCCROP_TECHNOLOHYDetails extends AsyncTask<Void, Void, ArrayList<CROP>> {

        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing crops and technology used data.");
            progressDialog.show();
        }
        protected ArrayList<CROP> doInBackground(Void... info) {
            ArrayList<CROP> cropData = null;
              cropData = WebServiceHelper.loadCropNSeason();
            return cropData;
        }

        protected void onPostExecute(ArrayList<CROP> cropData) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
            alertDialog.setCancelable(false);
            if (cropData != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(SEED_DEMAND_ACTIVITY.this);
                localSQLiteHelper.insertCROP_MASTER(cropData);
                Toast.makeText(SEED_DEMAND_ACTIVITY.this, "Crops Details updated", Toast.LENGTH_SHORT).show();
                loadCROP();
            } else {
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
     * Returns the versionName reported by the package manager, or "0" when the package lookup
     * fails. The value is sent as one of the upload fields.
     */
    private String getVersionName() {
        String _versionName = "0";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            _versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return _versionName;
    }
    /**
     * Uploads one record with its own progress dialog instead of the shared progressDialog, so an
     * upload and a sync show separate dialogs.
     */
    private class UploadSeedDemand extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(SEED_DEMAND_ACTIVITY.this);
        String bcid = "-1";
        String totalTappers = "0";

        // can use UI thread here
        protected void onPreExecute() {
            // Only outside touches are blocked. Unlike progressDialog, this dialog is not made
            // non-cancelable, so the back key can close it while the upload goes on.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            bcid = args[0];
            // By sendPendingData's order, args[0] is the season ID. The whole array goes to the
            // web service helper unchanged, and the string it returns decides which dialog
            // follows.
            return WebServiceHelper.UploadSEED_DEMAND(args);
        }

        // can use UI thread here
        protected void onPostExecute(final String result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Stops before building any dialog when the activity is finishing, since a dialog
            // cannot be shown on an activity that is going away.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {
                    String rowsAffected = result.toString();

                    // The response text is matched by substring in a fixed order, and the first
                    // match wins. A message containing both "Exception" and "Duplicate" is shown
                    // as EXCEPTION, and success is reported only when neither word appears and
                    // "Record saved successfully" does.
                    if (rowsAffected.contains("Exception")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
                        alert.setTitle("EXCEPTION");
                        // The raw server text follows the prefix, so the user sees the server's
                        // own reason.
                        alert.setMessage("Record Not Saved: "+ rowsAffected);
                        alert.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alert.show();

                    }else  if (rowsAffected.contains("Duplicate")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
                        alert.setTitle("DUPLICATE");
                        alert.setMessage("Record Not Saved: "+ rowsAffected);
                        alert.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alert.show();
                    }else if (rowsAffected.contains("Record saved successfully")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
                        alert.setTitle("SAVE");
                        alert.setMessage("Record Saved to server successfully.");
                        alert.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Only the success path closes the screen, and only after
                                        // the user acknowledges it. The failure paths leave the
                                        // form filled so it can be sent again.
                                        finish();
                                    }
                                });
                        alert.show();

                    } else{
                        // Any text that matches none of the three phrases, an empty string
                        // included, ends here as a plain failure.
                        AlertDialog.Builder alert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
                        alert.setTitle("FAILED");
                        alert.setMessage("Record Not Saved");
                        alert.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alert.show();
                    }

                } catch (NumberFormatException e) {
                    // Tells a host-resolution failure apart by the exception class name inside the
                    // result text and shows its own toast for it. Any other text gets a generic
                    // not-uploaded toast.
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(SEED_DEMAND_ACTIVITY.this.getApplicationContext(),
                                "Unable to resolve host appserver.example.....!", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(SEED_DEMAND_ACTIVITY.this.getApplicationContext(),
                                "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null result is treated as the server being busy or down and is shown in a
                // dialog with a single close button.
                AlertDialog.Builder alert = new AlertDialog.Builder(SEED_DEMAND_ACTIVITY.this);
                alert.setTitle("सर्वर");
                alert.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alert.setPositiveButton("बंद करे",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert.show();
            }
        }
    }


}
