/*
 * Collects one farmer crop record (season, an SHG member or a non-SHG farmer, crop, crop variety,
 * ticked technologies and area) through chained spinners, and uploads it to the server. Every
 * spinner is filled from a local database list with a placeholder at index 0, so a selected
 * position p maps to list item p-1, and the listeners copy that item's ID and name into the _var
 * fields that validation, saving and upload read. Choosing a season reloads the crops, choosing a
 * crop reloads the varieties, and choosing an SHG reloads its members, fetching them from the
 * server when the local table has none. Each technology checkbox writes or deletes its row in the
 * database as soon as it changes, and validation and upload read the ticked IDs back as one
 * string. The AsyncTask classes fetch master lists through WebServiceHelper, store them through
 * SQLiteHelper and refresh the matching spinner on the UI thread.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All selection state lives in instance fields that the listeners, the loaders and the background
 * tasks share. An ID of "0" means nothing has been chosen yet.
 */
public class FARMER_TRANSACTION_ACTIVITY extends AppCompatActivity {
    /**
     * Row key that saveData passes to its update. When no FARMER_TRANSACTION row has this ID, the
     * update changes 0 rows and saveData inserts a new row instead.
     */
    String ID = "0";
    /**
     * Reassigned by every loader, and read by the SHG listener and by the member sync when it
     * re-queries members after storing them.
     */
    DataBaseHelper localDBHelper;
    /**
     * One dialog shared by all sync tasks. Whichever task finishes first dismisses it, and the
     * last onPreExecute to run sets the message shown.
     */
    ProgressDialog progressDialog;
    ImageView btnSave;
    RadioButton rdbSHG,rdbNONSHG;
    LinearLayout linSHG,linSHG_MEMBERS,linNONSHGFARMER;
    ArrayAdapter <String> SEASIONAdapter;
    ArrayAdapter <String> SHGAdapter;
    ArrayAdapter <String> NONSHG_FarmerAdapter;
    ArrayAdapter <String> SHG_MEMBERSadapter;
    ArrayAdapter <String> CROPAdapter;
    ArrayAdapter <String> CROP_VARIETYAdapter;
    ArrayAdapter <String> TECHNOLOGY_USEDAdapter;
    EditText txtAREA_INACRE;
    /**
     * Technology IDs listed here are drawn ticked and disabled by loadTechnologyUsed. Entries are
     * compared to checkbox IDs as strings through toString.
     */
    ArrayList arr_candidate_id = new ArrayList();
    /**
     * Each of these lists runs in parallel with its spinner's item array: list index i is spinner
     * position i+1, because position 0 holds the placeholder.
     */
    ArrayList <SEASON> SEASONList= new ArrayList<SEASON>();
    ArrayList <SHG> SHGList = new ArrayList<SHG>();
    ArrayList <SHG_MEMBERS> SHG_MEMBERSList = new ArrayList<SHG_MEMBERS>();
    ArrayList <NON_SHG_FARMER> NONSHG_FarmerList = new ArrayList<NON_SHG_FARMER>();
    ArrayList <CROP> CROPList = new ArrayList<CROP>();
    ArrayList <CROP_VARIETY> CROP_VARIETYList = new ArrayList<CROP_VARIETY>();
    ArrayList <TECHNOLOGY_USED> TECHNOLOGY_USEDList = new ArrayList<TECHNOLOGY_USED>();
    /**
     * Holds only the most recently built checkbox. Each click listener captures its own box when
     * it is created, so reassigning this field does not affect listeners already built.
     */
    CheckBox checkBox;
    /**
     * The ID fields start at "0" and the name fields at null until a spinner selection sets them.
     * sendPendingData sends these values as they stand.
     */
    String _varSEASION_ID="0",_varSEASION_NAME;
    String _varSHG_ID="0",_varSHG_NAME;
    String _varSHG_MEMBERS_ID="0",_varSHG_MEMBERS_NAME;
    String _varCROP_ID="0",_varCROP_NAME;
    String _varCROP_VARIETY_ID="0",_varCROP_VARIETY_NAME;
    String _varTECHNOLOGY_USED_ID="0",_varTECHNOLOGY_USED_NAME;
    LinearLayout linearcheckBox,linCROP_VARIETY,linCROP,linTECHNOLOGY_USED,linSHG_NONSHG,linAREA_INACRE;
    /**
     * Stays empty until a radio button is clicked. Validation and upload treat any value other
     * than "SHG", including this empty one, as the non-SHG branch.
     */
    String SHG_NONSHG="";
    Spinner ddlSHG, ddlSEASION,ddlSHG_MEMBERS,ddlCROP,ddlCROP_VARIETY,ddlTECHNOLOGY_USED,ddlNONSHGFARMER;
    /**
     * Copied from GlobalVariables in onCreate. onClick_SyncSHG starts the SHG sync only when this
     * is not "0".
     */
    String _varBLOCK_ID="0";
    /**
     * The name starts as "" rather than null, so the non-SHG branch of sendPendingData never sends
     * a null name.
     */
    String _varNONSHG_FARMER_ID="0", _varNONSHG_FARMER_NAME="";
    /**
     * Builds the screen in a fixed order: views first, then spinner contents, then the checkbox
     * rows, and finally the selection listeners that chain the spinners together.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_transaction);
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(this);
        // The shared sync dialog cannot be dismissed by the user. Only a task's onPostExecute
        // closes it.
        progressDialog.setCancelable(false);
        // Must run before any loader, because each loader calls setAdapter on a spinner that init
        // looks up. Without it those spinner fields would be null.
        init();
        loadSEASION();
        // Only onClick_SyncSHG reads the block ID. The loaders work from the user ID instead.
        _varBLOCK_ID=GlobalVariables.Block_ID;
        // When the local SHG list is empty, this starts a server sync and shows a placeholder-only
        // spinner until the sync reloads it.
        loadSHG();
        loadNONSHGFARMER();
        // SHG_MEMBERSList is still empty at this point, so the member spinner holds only the
        // placeholder until an SHG is chosen.
        loadSHG_MEMBER();
        // Ticks left by an earlier visit are cleared, so the unticked boxes match what is stored.
        // A recreated screen gets its boxes' ticks back and keeps them.
        if (savedInstanceState == null) {
            removeData();
        }
        // The checkbox rows are built after the stored ticks have been cleared.
        loadTECHNOLOGY_USED();
        ddlSEASION.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder. For example, position 2 reads SEASONList.get(1),
                // the second season, and reloads the crops for its ID.
                if(position!=0){
                    SEASON SEASON_ =SEASONList.get(position-1);
                    _varSEASION_ID=SEASON_.getSEASON_ID();
                    _varSEASION_NAME=SEASON_.getSEASON_NAME();
                    loadCROP();
                }
                else {
                    // The crop spinner keeps the items of the previously chosen season; only its
                    // selection goes back to the placeholder.
                    _varSEASION_ID="0";
                    ddlCROP.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing an SHG swaps the member list for that SHG's locally stored members
                // before the spinner is rebuilt.
                if(position!=0){
                    SHG SHG_ =SHGList.get(position-1);
                    _varSHG_ID=SHG_.getSHGID();
                    _varSHG_NAME=SHG_.getSHGName();
                    SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    // With no local members, the spinner is first rebuilt as placeholder-only, and
                    // the server fetch then fills it. The task reads _varSHG_ID when it runs, so
                    // it uses the ID set just above.
                    if(SHG_MEMBERSList.size()<=0){
                        loadSHG_MEMBER();
                        new SYNCSHGMembersDetails().execute();
                    }
                    else {
                        loadSHG_MEMBER();
                    }
                }
                else if(position==0){
                    // Only the SHG ID is reset here. The member ID goes back to "0" through the
                    // member listener once its spinner shows position 0.
                    _varSHG_ID="0";
                    ddlSHG_MEMBERS.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        ddlSHG_MEMBERS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0){
                    // Reads from the list loaded for the current SHG, so positions match the
                    // spinner as built by loadSHG_MEMBER.
                    SHG_MEMBERS SHG_MEMBERS_ =SHG_MEMBERSList.get(position-1);
                    _varSHG_MEMBERS_ID=SHG_MEMBERS_.getMEMBER_ID();
                    _varSHG_MEMBERS_NAME=SHG_MEMBERS_.getMEMBER_Name();

                }
                else if(position==0){
                    _varSHG_MEMBERS_ID="0";
                    ddlSHG_MEMBERS.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        ddlNONSHGFARMER.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0){
                    // Maps position p to NONSHG_FarmerList item p-1. The name stays as the last
                    // chosen farmer's name when the placeholder is chosen again, because only the
                    // ID is reset.
                    NON_SHG_FARMER NONSHG_FARMER_ =NONSHG_FarmerList.get(position-1);
                    _varNONSHG_FARMER_ID=NONSHG_FARMER_.getNON_SHG_FARMER_ID();
                    _varNONSHG_FARMER_NAME=NONSHG_FARMER_.getNON_SHG_FARMER_NAME();
                }
                else if(position==0){
                    _varNONSHG_FARMER_ID="0";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        ddlCROP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // There is no branch for position 0, so choosing the placeholder leaves
                // _varCROP_ID and the loaded varieties as they were.
                if(position!=0){
                    CROP CROP_ =CROPList.get(position-1);
                    _varCROP_ID=CROP_.getCROP_ID();
                    _varCROP_NAME=CROP_.getCROP_NAME();
                    // Varieties are filtered by the crop ID just stored, which is why the ID is
                    // assigned before this call.
                    loadCROP_VARIETY();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        ddlCROP_VARIETY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0){
                    CROP_VARIETY CROP_VARIETY_ =CROP_VARIETYList.get(position-1);
                    _varCROP_VARIETY_ID=CROP_VARIETY_.getCROPS_VERITY_ID();
                    _varCROP_VARIETY_NAME=CROP_VARIETY_.getCROPS_VERITY_NAME();
                }
                else {
                    // The variety name keeps its last value; validation relies on the spinner's
                    // selected item, not on this ID.
                    _varCROP_VARIETY_ID="0";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        // This spinner sets only the single technology fields that saveData stores. Upload takes
        // its technology IDs from the ticked checkboxes instead.
        ddlTECHNOLOGY_USED.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(position!=0){
                    TECHNOLOGY_USED TECHNOLOGY_USED_ =TECHNOLOGY_USEDList.get(position-1);
                    _varTECHNOLOGY_USED_ID=TECHNOLOGY_USED_.getTECHNOLOGY_USED_ID();
                    _varTECHNOLOGY_USED_NAME=TECHNOLOGY_USED_.getTECHNOLOGY_USED_NAME();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }
    /**
     * Closes the screen without saving or uploading.
     */
    public void onClick_Home(View v){finish();}
    /**
     * Looks up the views the listeners and loaders use. Only the non-SHG farmer section is hidden
     * here; the SHG sections keep their layout visibility until a radio button is clicked.
     */
    private void init(){
        ddlSEASION = findViewById(R.id.ddlSEASION);
        rdbNONSHG = findViewById(R.id.rdbNONSHG);
        rdbSHG = findViewById(R.id.rdbSHG);
        linearcheckBox = (LinearLayout) findViewById(R.id.linearcheckBox);
        ddlSHG = findViewById(R.id.ddlSHG);
        ddlSHG_MEMBERS = findViewById(R.id.ddlSHG_MEMBERS);
        ddlCROP = findViewById(R.id.ddlCROP);
        ddlCROP_VARIETY = findViewById(R.id.ddlCROP_VARIETY);
        ddlTECHNOLOGY_USED= findViewById(R.id.ddlTECHNOLOGY_USED);
        txtAREA_INACRE = (EditText) findViewById(R.id.txtAREA_INACRE);
        linSHG_MEMBERS = (LinearLayout) findViewById(R.id.linSHG_MEMBERS);
        linSHG = (LinearLayout) findViewById(R.id.linSHG);
        linNONSHGFARMER = (LinearLayout) findViewById(R.id.linNONSHGFARMER);
        ddlNONSHGFARMER = findViewById(R.id.ddlNONSHGFARMER);

        btnSave = (ImageView) findViewById(R.id.imgsave);
        linNONSHGFARMER.setVisibility(View.GONE);
    }
    /**
     * Rebuilds the member spinner from SHG_MEMBERSList and restores the previous member when it is
     * still present. For example, with three members and _varSHG_MEMBERS_ID equal to the second
     * member's ID, the array has 4 entries and selectedCode becomes 2.
     */
    public void loadSHG_MEMBER() {
        String[] spinnerArray = new String[SHG_MEMBERSList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int i = 1;

        int selectedCode = 0;
        for (SHG_MEMBERS obj : SHG_MEMBERSList) {
            // Line breaks are stripped from stored member names before display.
            spinnerArray[i] = obj.getMEMBER_Name().replace("\r\n","");
            Log.e(spinnerArray[i], "i=" + i + " Code=" + obj.getMEMBER_ID() + "");
            // IDs are compared as integers, so "07" matches "7". Any non-numeric member ID, or a
            // null selection ID, throws NumberFormatException here.
            if(Integer.parseInt(obj.getMEMBER_ID())  ==  Integer.parseInt(_varSHG_MEMBERS_ID))
                selectedCode = i;

            i++;
        }
        SHG_MEMBERSadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, spinnerArray);
        SHG_MEMBERSadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG_MEMBERS != null)
            ddlSHG_MEMBERS.setAdapter(SHG_MEMBERSadapter);

        // With no match, selectedCode stays 0 and no selection is set after setAdapter, so the
        // spinner stays at its first item, the placeholder.
        if (selectedCode > 0)
            ddlSHG_MEMBERS.setSelection(selectedCode);
    }
    /**
     * Validates first, then offers a choice. The positive button only closes the dialog so the
     * user can keep editing, and the negative button starts the upload.
     */
    public void onClick_Save(View v) {
        if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setIcon(R.drawable.uploadimgn);
            alertDialogBuilder.setTitle("Edit(संपादित)/Upload(अपलोड)");
            alertDialogBuilder.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            alertDialogBuilder.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    arg0.cancel();
                }
            });
            alertDialogBuilder.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    // The upload reads the _var fields at this moment, so edits made before the
                    // click are included.
                    sendPendingData();
                }
            });
            alertDialogBuilder.show();
        }
    }
    /**
     * Packs the form into a 16-slot string array in the order the upload call receives it. Slots
     * 10 and 12 hold the fixed values "" and "n/a".
     */
    private void sendPendingData() {
        String[] ShgMemberData = new String[16];
        ShgMemberData[0] = _varSEASION_ID;
        ShgMemberData[1] = _varSEASION_NAME;
        ShgMemberData[2] = SHG_NONSHG;
        // In the SHG branch, slots 4 to 6 carry the SHG name, the member ID and the member name,
        // with null names sent as "".
        if(SHG_NONSHG.equalsIgnoreCase("SHG")){
            ShgMemberData[3] = _varSHG_ID;
            String SHG_TYPE_NAME = (_varSHG_NAME==null) ? "" : _varSHG_NAME;
            ShgMemberData[4] = SHG_TYPE_NAME;
            ShgMemberData[5] = _varSHG_MEMBERS_ID;
            String CONTACT_NO= (_varSHG_MEMBERS_NAME==null)?"":_varSHG_MEMBERS_NAME;
            ShgMemberData[6] = CONTACT_NO;
        }else{
            // Slot 3 always carries _varSHG_ID. After the non-SHG radio has been clicked, that
            // value is "0", because the radio handler resets it.
            ShgMemberData[3] = _varSHG_ID;
            ShgMemberData[4] = "";
            ShgMemberData[5] = _varNONSHG_FARMER_ID;
            ShgMemberData[6] = _varNONSHG_FARMER_NAME;
        }
        ShgMemberData[7] = _varCROP_ID;
        ShgMemberData[8] = _varCROP_NAME;
        ShgMemberData[9] = _varCROP_VARIETY_ID;
        ShgMemberData[10] = "";
        // The same stored-tick lookup validation used just before, so the IDs sent match the ones
        // that passed the check.
        ShgMemberData[11] = getTechnologyUsedIDs(GlobalVariables.USERID);
        ShgMemberData[12] = "n/a";
        ShgMemberData[13] = txtAREA_INACRE.getText().toString();
        ShgMemberData[14] = GlobalVariables.USERID;
        // Slot 15 falls back to "0" when the package lookup throws NameNotFoundException.
        String versionName="0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ShgMemberData[15] = versionName;
        // AsyncTask passes the array as the varargs parameter of doInBackground, where args[0] is
        // the season ID.
        new UploadFarmerTransaction().execute(ShgMemberData);
    }
    /**
     * Shows the no-network alert only when offline mode is off and no connection is found. In
     * offline mode the sync starts without the network check.
     */
    public void onClick_SyncNONSHGFARMER(View v){
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("NO INTERNET");
            alertDialogBuilder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    // Opens the system wireless settings; the alert has no other button.
                    Intent net = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(net);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            // The window exists once create() has run, so the animation style can be set on it
            // before show().
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();

        } else {
            new SYNCNONSHGFARMERDetails().execute();
        }
    }
    /**
     * Writes the form to FARMER_TRANSACTION as an update-or-insert, but only after the same
     * validation the upload uses. It stores the single technology spinner values, not the ticked
     * checkbox IDs.
     */
    public void saveData() {
        if (validateRecordBeforeSaving().equalsIgnoreCase("Yes")) {
            DataBaseHelper localDBHelper = new DataBaseHelper(this);
            SQLiteDatabase sqldb = localDBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("SEASION_ID",_varSEASION_ID);
            cv.put("SEASION_NAME",_varSEASION_NAME);
            cv.put("SHG_ID",_varSHG_ID);
            cv.put("SHG_NAME",_varSHG_NAME);
            cv.put("SHG_MEMBERS_ID",_varSHG_MEMBERS_ID);
            cv.put("SHG_MEMBERS_NAME",_varSHG_MEMBERS_NAME);
            cv.put("CROP_ID",_varCROP_ID);
            cv.put("CROP_NAME",_varCROP_NAME);
            cv.put("CROP_VARIETY_ID",_varCROP_VARIETY_ID);
            cv.put("CROP_VARIETY_NAME",_varCROP_VARIETY_NAME);
            cv.put("TECHNOLOGY_USED_ID",_varTECHNOLOGY_USED_ID);
            cv.put("TECHNOLOGY_USED_NAME",_varTECHNOLOGY_USED_NAME);
            cv.put("AREA_INACRE",txtAREA_INACRE.getText().toString());
            cv.put("CREATED_BY", GlobalVariables.USERID);
            cv.put("CREATED_ON",Utiilties.getDateString());
            // Returns the number of rows changed. For example, with ID "0" and no such row it
            // returns 0, so the next line inserts instead.
            long update = sqldb.update("FARMER_TRANSACTION", cv, "ID=?", new String[]{ID});
            // insert returns the new row ID, or -1 when it fails, so only a positive value means a
            // row was written.
            long sq = (update <= 0) ? sqldb.insert("FARMER_TRANSACTION", null, cv) : update;
            if (sq > 0) {
                Log.e("Inserted", ID + "");
            }
            sqldb.close();
            localDBHelper.getWritableDatabase().close();
        }
    }
    /**
     * Returns the strings "yes" or "no", and callers compare them ignoring case. Checks run in
     * screen order, and the first failure shows a toast, moves focus to the field where it can and
     * stops.
     */
    private String validateRecordBeforeSaving() {
        // getSelectedItem returns the adapter's array element, and position 0 holds the same
        // interned literal, so == is true exactly when the placeholder is selected.
        if(ddlSEASION != null && ddlSEASION.getSelectedItem() != null
                && ddlSEASION.getSelectedItem() == "-कृपया चुनें-"){
            Toast.makeText(this, "Please select SEASION", Toast.LENGTH_SHORT).show();
            ddlSEASION.requestFocus();
            return "no";
        }
        // Only the "SHG" branch checks the SHG and member spinners. Any other value, including the
        // initial empty string, checks the non-SHG farmer spinner.
        if(SHG_NONSHG.equalsIgnoreCase("SHG")){
            if(ddlSHG != null && ddlSHG.getSelectedItem() != null
                    && ddlSHG.getSelectedItem() == "-कृपया चुनें-"){
                Toast.makeText(this, "Please select SHG", Toast.LENGTH_SHORT).show();
                ddlSHG.requestFocus();
                return "no";
            }
            if(ddlSHG_MEMBERS != null && ddlSHG_MEMBERS.getSelectedItem() != null
                    && ddlSHG_MEMBERS.getSelectedItem() == "-कृपया चुनें-"){
                Toast.makeText(this, "Please select SHG MEMBERS", Toast.LENGTH_SHORT).show();
                ddlSHG_MEMBERS.requestFocus();
                return "no";
            }
        }else{
            if(ddlNONSHGFARMER != null && ddlNONSHGFARMER.getSelectedItem() != null
                    && ddlNONSHGFARMER.getSelectedItem() == "-कृपया चुनें-"){
                Toast.makeText(this, "Please select NON SHG FARMER", Toast.LENGTH_SHORT).show();
                ddlNONSHGFARMER.requestFocus();
                return "no";
            }
        }
        if(ddlCROP != null && ddlCROP.getSelectedItem() != null
                && ddlCROP.getSelectedItem() == "-कृपया चुनें-"){
            Toast.makeText(this, "Please select CROP", Toast.LENGTH_SHORT).show();
            ddlCROP.requestFocus();
            return "no";
        }
        if(ddlCROP_VARIETY != null && ddlCROP_VARIETY.getSelectedItem() != null
                && ddlCROP_VARIETY.getSelectedItem() == "-कृपया चुनें-"){
            Toast.makeText(this, "Please select CROP VARIETY", Toast.LENGTH_SHORT).show();
            ddlCROP_VARIETY.requestFocus();
            return "no";
        }
        // An empty string from the stored ticks means no technology checkbox is ticked; there is
        // no field to focus.
        String TECHNOLOGY_ID = getTechnologyUsedIDs(GlobalVariables.USERID);
        if (TECHNOLOGY_ID.length() > 0) {
        } else {
            Toast.makeText(this, "Please select TECHNOLOGY USED", Toast.LENGTH_SHORT).show();
            return "no";
        }
        // Only blank input fails. Any non-blank text, such as "abc", passes this check.
        if (txtAREA_INACRE.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter AREA INACRE", Toast.LENGTH_SHORT).show();
            txtAREA_INACRE.requestFocus();
            return "no";
        }
        return "yes";
    }
    /**
     * Loads the FARMER_TRANSACTION row with the given ID back into the fields and the widgets.
     * When several rows match, the last one read wins.
     */
    public void showDataForUpdating(String idToUpdate) {
        DataBaseHelper localDBHelper = new DataBaseHelper(this);
        SQLiteDatabase sqldb = localDBHelper.getReadableDatabase();
        Cursor cursor = sqldb.rawQuery("SELECT * FROM FARMER_TRANSACTION where ID=?", new String[]{idToUpdate});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                _varSEASION_ID=cursor.getString(cursor.getColumnIndex("SEASION_ID"));
                _varSEASION_NAME=cursor.getString(cursor.getColumnIndex("SEASION_NAME"));
                // Each stored ID is parsed and passed to setSelection as a spinner position. A
                // null or non-numeric value throws NumberFormatException.
                ddlSEASION.setSelection(Integer.parseInt(_varSEASION_ID));
                String _SHG_NONSHG=cursor.getString(cursor.getColumnIndex("SHG_NONSHG"));
                // setChecked changes only the radio state; it does not run
                // onRadioButtonrdbSHG_NONSHG_Clicked.
                if(_SHG_NONSHG.equalsIgnoreCase("SHG"))
                    rdbSHG.setChecked(true);
                else
                    rdbNONSHG.setChecked(true);
                _varSHG_ID=cursor.getString(cursor.getColumnIndex("SHG_ID"));
                _varSHG_NAME=cursor.getString(cursor.getColumnIndex("SHG_NAME"));
                ddlSHG.setSelection(Integer.parseInt(_varSHG_ID));
                _varSHG_MEMBERS_ID=cursor.getString(cursor.getColumnIndex("SHG_MEMBERS_ID"));
                _varSHG_MEMBERS_NAME=cursor.getString(cursor.getColumnIndex("SHG_MEMBERS_NAME"));
                ddlSHG_MEMBERS.setSelection(Integer.parseInt(_varSHG_MEMBERS_ID));
                _varCROP_ID=cursor.getString(cursor.getColumnIndex("CROP_ID"));
                _varCROP_NAME=cursor.getString(cursor.getColumnIndex("CROP_NAME"));
                ddlCROP.setSelection(Integer.parseInt(_varCROP_ID));
                _varCROP_VARIETY_ID=cursor.getString(cursor.getColumnIndex("CROP_VARIETY_ID"));
                _varCROP_VARIETY_NAME=cursor.getString(cursor.getColumnIndex("CROP_VARIETY_NAME"));
                ddlCROP_VARIETY.setSelection(Integer.parseInt(_varCROP_VARIETY_ID));
                _varTECHNOLOGY_USED_ID=cursor.getString(cursor.getColumnIndex("TECHNOLOGY_USED_ID"));
                _varTECHNOLOGY_USED_NAME=cursor.getString(cursor.getColumnIndex("TECHNOLOGY_USED_NAME"));
                ddlTECHNOLOGY_USED.setSelection(Integer.parseInt(_varTECHNOLOGY_USED_ID));
                txtAREA_INACRE.setText(cursor.getString(cursor.getColumnIndex("AREA_INACRE")));
            }
        }
        sqldb.close();
        cursor.close();
    }
    /**
     * Rebuilds the season spinner from the local table. Crop loading depends on the season ID that
     * the listener takes from this list.
     */
    private void loadSEASION() {
        localDBHelper = new DataBaseHelper(this);
        SEASONList = localDBHelper.getSEASON();
        String[] spinnerArray = new String[SEASONList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int i = 1;
        for (SEASON obj : SEASONList) {
            spinnerArray[i] = obj.getSEASON_NAME();
            if(_varSEASION_ID.equalsIgnoreCase( obj.getSEASON_ID()));
            i++;
        }
        SEASIONAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, spinnerArray);
        SEASIONAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEASION.setAdapter(SEASIONAdapter);
    }
    /**
     * Fills the SHG spinner from the SHGs stored for the current user. When there are none, it
     * starts a server sync and still shows a placeholder-only spinner.
     */
    private void loadSHG() {
        localDBHelper = new DataBaseHelper(this);
        SHGList = localDBHelper.getSHGListForUSER_ID(GlobalVariables.USERID);
        if(SHGList.size()<=0){
            // The task runs asynchronously, so the array below is built from the still-empty list.
            // The task's onPostExecute calls loadSHG again when the server returns rows.
            new SYNCSHGDetails().execute();
        }
        String[] spinnerArray = new String[SHGList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int i = 1;
        for (SHG obj : SHGList) {
            spinnerArray[i] = obj.getSHGName();
            if(_varSHG_ID.equalsIgnoreCase( obj.getSHGID()));
            i++;
        }
        SHGAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, spinnerArray);
        SHGAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSHG.setAdapter(SHGAdapter);
    }
    /**
     * Same pattern as loadSHG, for the non-SHG farmers stored for the current user, with
     * SYNCNONSHGFARMERDetails as the fallback fetch.
     */
    private void loadNONSHGFARMER() {
        localDBHelper = new DataBaseHelper(this);
        NONSHG_FarmerList = localDBHelper.getNONSHGFARMER(GlobalVariables.USERID);
        if(NONSHG_FarmerList.size()<=0){
            new SYNCNONSHGFARMERDetails().execute();
        }
        String[] spinnerArray = new String[NONSHG_FarmerList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int i = 1;
        for (NON_SHG_FARMER obj : NONSHG_FarmerList) {
            spinnerArray[i] = obj.getNON_SHG_FARMER_NAME();
            if(_varNONSHG_FARMER_ID.equalsIgnoreCase( obj.getNON_SHG_FARMER_ID()));
            i++;
        }
        NONSHG_FarmerAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, spinnerArray);
        NONSHG_FarmerAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlNONSHGFARMER.setAdapter(NONSHG_FarmerAdapter);
    }
    /**
     * Lists the crops stored for the current season ID. It runs from the season listener and after
     * a crop sync.
     */
    private void loadCROP() {
        localDBHelper = new DataBaseHelper(this);
        CROPList = localDBHelper.getCROP(_varSEASION_ID);
        String[] spinnerArray = new String[CROPList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int i = 1;
        for (CROP obj : CROPList) {
            spinnerArray[i] = obj.getCROP_NAME();
            if(_varCROP_ID.equalsIgnoreCase( obj.getCROP_ID()));
            i++;
        }
        CROPAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, spinnerArray);
        CROPAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCROP.setAdapter(CROPAdapter);
    }
    /**
     * Lists the varieties for the current crop ID. After a variety sync with no crop chosen, the
     * query runs with "0".
     */
    private void loadCROP_VARIETY() {
        localDBHelper = new DataBaseHelper(this);
        CROP_VARIETYList = localDBHelper.getCROP_VARIETY(_varCROP_ID);
        String[] spinnerArray = new String[CROP_VARIETYList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int i = 1;
        for (CROP_VARIETY obj : CROP_VARIETYList) {
            spinnerArray[i] = obj.getCROPS_VERITY_NAME();
            if(_varCROP_VARIETY_ID.equalsIgnoreCase( obj.getCROPS_VERITY_ID()));
            i++;
        }
        CROP_VARIETYAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, spinnerArray);
        CROP_VARIETYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCROP_VARIETY.setAdapter(CROP_VARIETYAdapter);
    }
    /**
     * Builds technology checkboxes rather than filling ddlTECHNOLOGY_USED, so the technology
     * spinner keeps whatever its layout gives it.
     */
    private void loadTECHNOLOGY_USED() {
        loadTechnologyUsed();
    }
    /**
     * Needs a network connection unless offline mode is on. The request itself uses the user ID,
     * and it is skipped without notice while the block ID is "0".
     */
    public void onClick_SyncSHG(View v){
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("NO INTERNET");
            alertDialogBuilder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent net = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(net);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }
        else {
            if(!_varBLOCK_ID.equalsIgnoreCase("0"))
                new SYNCSHGDetails().execute();
        }
    }
    /**
     * Fetches members for the current _varSHG_ID, which is "0" if no SHG has been chosen.
     */
    public void onClick_SyncSHG_MEMBERS(View v){
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("NO INTERNET");
            alertDialogBuilder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent net = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(net);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();

        } else {
            new SYNCSHGMembersDetails().execute();
        }
    }
    /**
     * Sets the mode, shows the matching section and shows the mode in a toast. The mode value
     * changes only when the clicked radio button is checked.
     */
    public void onRadioButtonrdbSHG_NONSHG_Clicked(View v){
        boolean checked = ((RadioButton) v).isChecked();
        switch(v.getId()) {
            case R.id.rdbNONSHG:
                if (checked) {
                    SHG_NONSHG = "NONSHG";
                }
                linSHG_MEMBERS.setVisibility(View.GONE);
                linSHG.setVisibility(View.GONE);
                linNONSHGFARMER.setVisibility(View.VISIBLE);
                // Clears every SHG selection so a later switch back cannot send a stale SHG.
                // Moving the spinners to the placeholder also fires their listeners, which reset
                // the IDs again.
                _varSHG_ID="0";
                _varSHG_NAME="";
                _varSHG_MEMBERS_ID="0";
                _varSHG_MEMBERS_NAME="";
                ddlSHG.setSelection(0);
                ddlSHG_MEMBERS.setSelection(0);
                break;
            case R.id.rdbSHG:
                if (checked) {
                    SHG_NONSHG = "SHG";
                }
                // The SHG branch leaves the non-SHG farmer fields as they are; sendPendingData
                // ignores them in that mode.
                linSHG_MEMBERS.setVisibility(View.VISIBLE);
                linSHG.setVisibility(View.VISIBLE);
                linNONSHGFARMER.setVisibility(View.GONE);
                break;
        }
        Toast.makeText(getApplicationContext(),SHG_NONSHG,Toast.LENGTH_SHORT).show();
    }
    /**
     * Fetches the whole variety master list. On success, the task reloads the varieties for the
     * current crop.
     */
    public void onClick_SyncCROPVARIETY(View v){
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("NO INTERNET");
            alertDialogBuilder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent net = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(net);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();

        } else {
            new SYNCCROP_VerietyDetails().execute();
        }
    }
    /**
     * A season is required first, because the task reloads the crops for _varSEASION_ID when it
     * finishes. setFocusable only makes the spinner focusable; it does not move focus.
     */
    public void onClick_SyncCROP(View v){
        if(_varSEASION_ID.equalsIgnoreCase("0")){
            Toast.makeText(this, "Please select Seasion", Toast.LENGTH_SHORT).show();
            ddlSEASION.setFocusable(true);
        }else {
            if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setIcon(R.drawable.wifi);
                alertDialogBuilder.setTitle("NO INTERNET");
                alertDialogBuilder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent net = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(net);
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();

            } else {
                new SYNCCROP_TECHNOLOHYDetails().execute();
            }
        }
    }
    //TECHNOLOGY_USED
    public void loadTechnologyUsed() {
        // Clearing first stops a reload from adding a second set of boxes.
        linearcheckBox.removeAllViewsInLayout();
        DataBaseHelper localDBHelper = new DataBaseHelper(this);
        ArrayList<TECHNOLOGY_USED> lst = localDBHelper.getTECHNOLOGY_USED();
        // The container height is built up in pixels: 45 to start, plus 55 for each list entry,
        // plus 45 more in setHeight. For example, 3 technologies give 45 + 165 + 45 = 255.
        int top_Distance = 45;
        if (lst.size() > 0) {
            // Keyed by technology ID in list order. A repeated ID keeps its first position but
            // takes the later name, while the height above still counts both entries.
            Map<String, String> ENROLLED_CANDIDATE_MAP_IDSelected = new LinkedHashMap<String, String>();
            for (TECHNOLOGY_USED u : lst) {
                Log.e("CANDIDATE ", u.getTECHNOLOGY_USED_NAME().toString());
                ENROLLED_CANDIDATE_MAP_IDSelected.put(u.getTECHNOLOGY_USED_ID(), u.getTECHNOLOGY_USED_NAME());
                top_Distance = top_Distance + 55;
            }
            for (Map.Entry<String, String> entry : ENROLLED_CANDIDATE_MAP_IDSelected.entrySet()) {
                System.out.print(entry.getKey() + ": ");
                System.out.println(entry.getValue());
                checkBox = new CheckBox(this);
                // The checkbox view ID is the numeric technology ID, which the click listener
                // reads back as the ID to store. A non-numeric ID throws NumberFormatException.
                checkBox.setId(Integer.parseInt(entry.getKey().toString()));
                checkBox.setText(entry.getValue().toString());
                // Linear scan of the pre-ticked IDs. A match is drawn ticked and disabled, so the
                // user cannot untick it.
                for (int i = 0; i < arr_candidate_id.size(); i++) {
                    Log.e("MID: ", entry.getKey().toString());
                    Log.e("MID M: ", arr_candidate_id.get(i).toString());
                    if(entry.getKey().toString().equalsIgnoreCase(arr_candidate_id.get(i).toString()) ){
                        Log.e("MID IN: ", entry.getKey().toString());
                        checkBox.setChecked(true);
                        checkBox.setEnabled(false);
                    }
                }
                // Each box gets its own listener that holds that box, not the shared checkBox
                // field.
                checkBox.setOnClickListener(getOnClickDoSomething(checkBox));
                linearcheckBox.addView(checkBox);
            }
        }
        setHeight(top_Distance + 45);
    }
    /**
     * Sets the container's layout height in pixels. An empty technology list still gets 90.
     */
    public void setHeight(int top) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) linearcheckBox.getLayoutParams();
        params.height = top;
        linearcheckBox.setLayoutParams(params);
    }
    /**
     * CheckBox is a subclass of Button, so the boxes can be passed here. By the time onClick runs,
     * isChecked already shows the new state.
     */
    View.OnClickListener getOnClickDoSomething(final Button button) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    Log.e("RN", button.getText().toString());
                    Log.e("VAL", button.getText().toString());
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "ADDED ID: " + button.getId() + " VALUE: " + button.getText().toString(), Toast.LENGTH_SHORT).show();
                    // A tick stores the ID for the current user at once, so validation and upload
                    // see it without a separate save.
                    insertCheckedData(button.getId() + "");
                } else {
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "REMOVED ID: " + button.getId() + " VALUE: " + button.getText().toString(), Toast.LENGTH_SHORT).show();
                    String VAL = button.getText().toString();
                    // An untick deletes by technology ID only.
                    removeUnCheckedData(button.getId() + "");
                }
            }
        };
    }
    /**
     * Each of these helpers opens a fresh DataBaseHelper for a single call.
     */
    public void insertCheckedData(String id) {
        DataBaseHelper localDBHelper = new DataBaseHelper(this);
        localDBHelper.insertCheckedData(id,GlobalVariables.USERID);

    }
    public void removeUnCheckedData(String id) {
        DataBaseHelper localDBHelper = new DataBaseHelper(this);
        localDBHelper.deleteCheckedData(id);
    }
    /**
     * Runs on a fresh start and after a successful upload, so earlier ticks are not carried into a
     * new record.
     */
    public void removeData() {
        DataBaseHelper localDBHelper = new DataBaseHelper(this);
        localDBHelper.deleteData();
    }
    /**
     * Validation and upload both call this. An empty result means nothing is ticked.
     */
    public String getTechnologyUsedIDs(String USER_ID) {
        DataBaseHelper localDBHelper = new DataBaseHelper(this);
        return localDBHelper.getTechUsedIDsData(USER_ID);
    }
    /*
    * SYNC
    * */
    private class SYNCCROP_VerietyDetails extends AsyncTask<Void, Void, ArrayList<CROP_VARIETY>> {
        /**
         * Every sync task follows the same path: show the shared dialog on the UI thread, call the
         * web service in doInBackground, then store the result and refresh the spinner in
         * onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing crops and technology used data.");
            progressDialog.show();
        }
        @Override
        protected ArrayList<CROP_VARIETY> doInBackground(Void... arg0) {
            // Runs off the UI thread. A null return is treated as a server failure in
            // onPostExecute.
            return WebServiceHelper.loadCropVerietyData();
        }
        @Override
        protected void onPostExecute(ArrayList<CROP_VARIETY> result) {
            if (progressDialog.isShowing()) {progressDialog.dismiss();}
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            // Any non-null result is stored, even an empty one. Only a non-empty result reloads
            // the variety spinner.
            if (result != null) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FARMER_TRANSACTION_ACTIVITY.this);
                localDBHelper.insertCROP_VerietyDetails(result);
                Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "Crop Veriety updated", Toast.LENGTH_SHORT).show();
                if(result.size()>0){
                    loadCROP_VARIETY();
                }else {
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null result stores nothing and shows a dialog that only closes.
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }
    /**
     * Fetches the crop master list. On success, loadCROP refreshes the crops for the season that
     * onClick_SyncCROP required.
     */
    private class SYNCCROP_TECHNOLOHYDetails extends AsyncTask<Void, Void, ArrayList<CROP>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing crops and technology used data.");
            progressDialog.show();
        }
        @Override
        protected ArrayList<CROP> doInBackground(Void... arg0) {
            return WebServiceHelper.loadCropNSeason();
        }
        @Override
        protected void onPostExecute(ArrayList<CROP> result) {
            if (progressDialog.isShowing()) {progressDialog.dismiss();}
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FARMER_TRANSACTION_ACTIVITY.this);
                // The result is stored before its size is checked, so an empty reply is still
                // passed to insertCROP_MASTER.
                localDBHelper.insertCROP_MASTER(result);
                if(result.size()>0){
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "Crop Details updated", Toast.LENGTH_SHORT).show();
                    loadCROP();
                }else {
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }
    /**
     * Fetches the non-SHG farmers for the current user. A non-empty result reloads the spinner
     * through loadNONSHGFARMER.
     */
    private class SYNCNONSHGFARMERDetails extends AsyncTask<Void, Void, ArrayList<NON_SHG_FARMER>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing NON SHG FARMER details.");
            progressDialog.show();
        }
        @Override
        protected ArrayList<NON_SHG_FARMER> doInBackground(Void... arg0) {
            return WebServiceHelper.loadNONSHGFarmerList(GlobalVariables.USERID);
        }
        @Override
        protected void onPostExecute(ArrayList<NON_SHG_FARMER> result) {
            if (progressDialog.isShowing()) {progressDialog.dismiss();}
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FARMER_TRANSACTION_ACTIVITY.this);
                localDBHelper.insertNONSHGFarmerDetails(result);
                Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                if(result.size()>0){
                    loadNONSHGFARMER();
                }else {
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }
    /**
     * Fetches members for one SHG. It runs from the SHG listener when no local members exist, or
     * from the members sync button.
     */
    private class SYNCSHGMembersDetails extends AsyncTask<Void, Void, ArrayList<SHG_MEMBERS>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SHG Members details.");
            progressDialog.show();
        }
        @Override
        protected ArrayList<SHG_MEMBERS> doInBackground(Void... arg0) {
            // _varSHG_ID is read when the background step runs, so a change made between execute
            // and this point is what gets fetched.
            return WebServiceHelper.loadSHGMemberListFromFarmerT(_varSHG_ID);
        }
        @Override
        protected void onPostExecute(ArrayList<SHG_MEMBERS> result) {
            if (progressDialog.isShowing()) {progressDialog.dismiss();}
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(FARMER_TRANSACTION_ACTIVITY.this);
                sqLiteHelper.insertSHGMembersDetails(result);
                // The success message and the reload depend on re-querying the local table for the
                // current SHG, not on the size of the server result.
                SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                if(SHG_MEMBERSList.size()>0){
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                    loadSHG_MEMBER();
                }else {
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "No record found", Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }
    /**
     * Fetches the current user's SHG list. On a non-empty result, loadSHG rebuilds the spinner
     * from the stored rows.
     */
    private class SYNCSHGDetails extends AsyncTask<Void, Void, ArrayList<SHG>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SHG details for USER ID:"+GlobalVariables.USERID);
            progressDialog.show();
        }
        @Override
        protected ArrayList<SHG> doInBackground(Void... arg0) {

            return WebServiceHelper.loadSHGListForUSERID(GlobalVariables.USERID);
        }
        @Override
        protected void onPostExecute(ArrayList<SHG> result) {
            if (progressDialog.isShowing()) {progressDialog.dismiss();}
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDBHelper = new SQLiteHelper(FARMER_TRANSACTION_ACTIVITY.this);
                // Rows are stored against the user ID, the same key loadSHG queries with.
                localDBHelper.insertSHGDetailsWithUSERID(result,GlobalVariables.USERID);
                if(result.size()>0){
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                    loadSHG();
                }else {
                    Toast.makeText(FARMER_TRANSACTION_ACTIVITY.this, "No record found", Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }
    /*
     * UPLOAD DATA
     */
    private class UploadFarmerTransaction extends AsyncTask<String, Void, String> {
        /**
         * Takes args[0], the season ID, when the upload runs.
         */
        String bcid="-1";
        String totalTappers="0";
        /**
         * A separate dialog from the shared sync dialog, created with the activity as its context
         * when the task is constructed.
         */
        private final ProgressDialog dialog = new ProgressDialog(FARMER_TRANSACTION_ACTIVITY.this);
        @Override
        protected void onPreExecute() {
            // Only touches outside the dialog are blocked; cancelability is left at the builder
            // default.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }
        @Override
        protected String doInBackground(String... args) {
            bcid = args[0];
            // Sends all 16 slots and returns the server's reply text, or null when nothing came
            // back.
            String valu = WebServiceHelper.UploadFarmer_Transaction(args);
            return valu;
        }
        @Override
        protected void onPostExecute(String result) {
            if (dialog.isShowing()) {dialog.dismiss();}
            // Once the activity is finishing, no result dialog is shown, and the stored ticks are
            // not cleared either.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {
                    String res = result.toString();
                    // The replies are matched by substring in a fixed order. A reply containing
                    // both "Exception" and the success phrase shows the exception alert.
                    if (res.contains("Exception")) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
                        alertDialogBuilder.setTitle("EXCEPTION");
                        alertDialogBuilder.setMessage("Record Not Saved: " + res);
                        alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                    } else if (res.contains("Duplicate")) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
                        alertDialogBuilder.setTitle("DUPLICATE");
                        alertDialogBuilder.setMessage("Record Not Saved: " + res);
                        alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                    } else if (res.contains("Record saved successfully")) {
                        // The stored ticks are cleared before the success dialog appears, and
                        // closing that dialog ends the activity.
                        removeData();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
                        alertDialogBuilder.setTitle("SAVE");
                        alertDialogBuilder.setMessage("Record Saved to server successfully.");
                        alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                finish();
                            }
                        });
                        alertDialogBuilder.show();
                    } else {
                        // Any other reply, such as an empty string, is reported as not saved.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
                        alertDialogBuilder.setTitle("FAILED");
                        alertDialogBuilder.setMessage("Record Not Saved");
                        alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                    }
                } catch (NumberFormatException ex) {
                    // Picks between two toasts by whether the reply text contains the
                    // host-resolution exception name.
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null reply shows a dialog that only closes, and the form stays filled so it
                // can be uploaded again.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FARMER_TRANSACTION_ACTIVITY.this);
                alertDialogBuilder.setTitle("सर्वर");
                alertDialogBuilder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }
}
