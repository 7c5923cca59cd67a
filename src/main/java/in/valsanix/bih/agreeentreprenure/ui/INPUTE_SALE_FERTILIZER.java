/*
 * Records one fertilizer sale entered on an Android form and passes it to
 * WebServiceHelper.UploadInputSaleFertilizer on a background thread. Pick lists for season,
 * company, fertilizer name, SHG, SHG members and non-SHG farmers are built from the local
 * database. When a list is empty, an AsyncTask fetches it from WebServiceHelper, stores it through
 * SQLiteHelper and calls the matching loader again. Spinner listeners copy the chosen item's id
 * and name into the _var fields, which validateRecordBeforeSaving, sendPendingData and saveData
 * later read. Every list built here puts a placeholder at position 0 to stand for no choice. A
 * radio pair switches between the SHG and non-SHG farmer branches, and a text watcher keeps the
 * total cost equal to rate times quantity.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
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

/**
 * Form state lives in instance fields shared by the UI thread and the inner AsyncTask classes.
 * Several tasks read these fields, such as _varSHG_ID or _varFERTILIZER_TYPE_ID, inside
 * doInBackground, so the value at that moment is the one fetched, not the one current when the
 * task was started.
 */
public class INPUTE_SALE_FERTILIZER extends AppCompatActivity {

    EditText txtQUANTITY, txtUNIT_RATE_PER_KG, txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS;
    /**
     * ddlBRAND is bound in init and checked in validation, but this class gives it no adapter or
     * selection listener, and no _var field records a brand.
     */
    Spinner ddlSEASION, ddlFERTILIZER_TYPE, ddlNAME, ddlBRAND, ddlCOMPANY, ddlUNIT,
            ddlSHG, ddlSHG_MEMBERS, ddlNON_SHG_FARMER;
    /**
     * linFERTILIZER_TYPE's visibility is set from the FORM extra in onCreate and also decides
     * whether validation checks the fertilizer type at all.
     */
    LinearLayout linFERTILIZER_TYPE, linSHG, linSHG_MEMBERS, linNON_SHG_FARMER;

    ArrayAdapter<String> SEASIONAdapter;
    ProgressDialog progressDialog;
    ImageView btnSave;
    TextView txtheader;

    DataBaseHelper localDBHelper;
    /**
     * Row key used by saveData's update-then-insert. Nothing in this class assigns the field after
     * construction; showDataForUpdating takes its own ID parameter, which hides this field inside
     * that method.
     */
    String ID = "0";

    ArrayList<SEASON> SEASONList = new ArrayList<SEASON>();

    ArrayAdapter<String> FERTILIZER_TYPEAdapter;
    /**
     * The type listener uses the position in this array as the type id, so "Water Soluble
     * Fertilizers" at index 2 is stored and sent as "2". Inserting or reordering entries changes
     * the ids given to new records and the position that showDataForUpdating restores from a
     * stored id.
     */
    public final String[] FERTILIZER_TYPEArr = {
            "-कृपया चुनें-"
            , "Bulk", "Water Soluble Fertilizers", "Organic and Bio- Fertilizers", "Micronutrients", "Nano"

    };
    ArrayAdapter<String> NAMEAdapter;

    ArrayList<NAME> NAMEList = new ArrayList<NAME>();
    ArrayAdapter<String> COMPANYAdapter;


    ArrayAdapter<String> COMPANYadapter;
    ArrayList<COMPANY> COMPANYList = new ArrayList<COMPANY>();
    /**
     * Only the first entry is read, as the placeholder that validation compares the company
     * selection against. The company spinner itself is filled by loadCOMPANY from the local
     * database.
     */
    public final String[] COMPANYArr = {
            "-कृपया चुनें-"
            , ".."

    };
    ArrayAdapter<String> UNITAdapter;
    /**
     * As with the type array, the selected index becomes the unit id and the entry becomes the
     * unit name, so choosing "Gram" records id "2" and name "Gram".
     */
    public final String[] UNITArr = {
            "-कृपया चुनें-"
            , "Kg", "Gram", "Lt"

    };

    /**
     * Each pair holds the id and display name of the current selection. Ids start at "0", which
     * the listeners and loaders treat as nothing chosen and which keeps the loaders from locking a
     * spinner. Names start null, and most listeners leave the last name in place when they reset
     * an id to "0".
     */
    String _varSEASION_NAME, _varSEASION_ID = "0",
            _varFERTILIZER_TYPE_NAME, _varFERTILIZER_TYPE_ID = "0",
            _varNAME_NAME, _varNAME_ID = "0",
            _varCOMPANY_NAME, _varCOMPANY_ID = "0",
            _varUNIT_NAME, _varUNIT_ID = "0";


    ArrayAdapter<String> SHG_MEMBERSadapter;
    ArrayAdapter<String> SHGAdapter, NON_SHG_FARMERAdapter;

    ArrayList<SHG> SHGList = new ArrayList<SHG>();
    ArrayList<SHG_MEMBERS> SHG_MEMBERSList = new ArrayList<SHG_MEMBERS>();
    ArrayList<NON_SHG_FARMER> NON_SHG_FARMERList = new ArrayList<NON_SHG_FARMER>();

    /**
     * The SHG-side and non-SHG-side selections are kept side by side and are all uploaded. The
     * radio handler clears only the SHG side when the non-SHG branch is chosen.
     */
    String _varSHG_ID = "0", _varSHG_NAME, _varSHG_MEMBERS_ID = "0", _varSHG_MEMBERS_NAME, _varNON_SHG_FARMER_ID = "0", _varNON_SHG_FARMER_NAME;

    /**
     * Either "SHG" or "NON_SHG", and only the radio handler changes it. It picks which branch
     * validateRecordBeforeSaving checks and is sent as its own upload field. The "SHG" default
     * matches init hiding the non-SHG section.
     */
    String SHG_NONSHG = "SHG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because findViewById returns views only from the
        // current content view.
        setContentView(R.layout.activity_inpute_sale_fertilizer);
        localDBHelper = new DataBaseHelper(this);

        init();
        // All the sync tasks share this one dialog, and it must exist before the load calls below,
        // since loadCOMPANY, loadSHG and loadNON_SHG_FARMER may start tasks whose onPreExecute
        // shows it.
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the back key does not hide it; only a task's onPostExecute dismisses
        // it.
        progressDialog.setCancelable(false);

        init();
        // With no FORM extra, the type section keeps whatever visibility the layout gives it. With
        // one, the section is shown only when the value equals FERTILIZER_DEMAND, ignoring case,
        // and is hidden otherwise.
        if (getIntent().hasExtra("FORM")) {
            String FORM = getIntent().getStringExtra("FORM");
            if (FORM.equalsIgnoreCase("FERTILIZER_DEMAND")) {
                linFERTILIZER_TYPE.setVisibility(View.VISIBLE);

            } else {
                linFERTILIZER_TYPE.setVisibility(View.GONE);

            }


        }
        // Season comes from the local database only, and type and unit come from fixed arrays.
        // Company, SHG and non-SHG farmer lists start a background sync when their local copy is
        // empty. In that case each task's onPreExecute runs inside execute(), so the shared dialog
        // shows the message of the last task started, and the first task to finish hides it for
        // all of them.
        loadSEASION();
        loadFERTILIZER_TYPE();
        loadSHG();
        // Runs with the empty initial member list, so the member spinner starts with only the
        // placeholder until an SHG is chosen.
        loadSHG_MEMBER();
        loadUNIT();
        loadNON_SHG_FARMER();
        loadCOMPANY();


        // the total is recalculated from the unit rate and the quantity whenever either changes
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The total is recomputed when the rate or the quantity changes. An empty quantity
                // counts as 0. For example, rate 12.5 and quantity 4 gives 50.0.
                String rateText = txtUNIT_RATE_PER_KG.getText().toString().trim();
                // An empty rate leaves the total untouched rather than clearing it, so deleting
                // the rate keeps the last computed total on screen.
                if (rateText.length() > 0) {
                    try {
                        double unitrate = Double.parseDouble(rateText);
                        // A parse failure in either field goes to the catch below. For example,
                        // rate "10" with quantity "." clears the total, and validation then
                        // refuses to save because the total is empty.
                        double qty = txtQUANTITY.getText().toString().trim().length() > 0 ? Double.parseDouble(txtQUANTITY.getText().toString().trim()) : 0;
                        double amt = unitrate * qty;
                        // The product is a double, so rate 10 and quantity 3 shows "30.0", and
                        // that text is what gets uploaded as the total.
                        txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS.setText("" + amt);
                    } catch (NumberFormatException e) {
                        txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS.setText("");
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher can serve both fields because onTextChanged reads both boxes directly
        // instead of using the changed text s.
        txtUNIT_RATE_PER_KG.addTextChangedListener(totalWatcher);
        txtQUANTITY.addTextChangedListener(totalWatcher);
        ddlSEASION.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so list items are shifted by one: position 3
                // reads SEASONList index 2. Choosing the placeholder resets only the id, not the
                // name.
                if (position != 0) {
                    SEASON selectedItem = SEASONList.get(position - 1);
                    _varSEASION_ID = selectedItem.getSEASON_ID();
                    _varSEASION_NAME = selectedItem.getSEASON_NAME();

                } else {
                    _varSEASION_ID = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlFERTILIZER_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The type id is simply the spinner position as text, and the name is read from
                // the same fixed array. Position 0 therefore gives id "0" with the placeholder as
                // name.
                _varFERTILIZER_TYPE_ID = String.valueOf(position);
                _varFERTILIZER_TYPE_NAME = FERTILIZER_TYPEArr[position].toString();
                // Choosing the placeholder leaves the name list and the name id from the previous
                // type in place.
                if (!_varFERTILIZER_TYPE_ID.equalsIgnoreCase("0")) {
                    _varNAME_ID = "0";
                    // An earlier loadNAME may have disabled ddlNAME after selecting a saved name.
                    // It is re-enabled here so the user can pick from the new type's list.
                    ddlNAME.setEnabled(true);
                    loadNAME();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlUNIT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Like the type spinner, the unit id is the position, so the placeholder gives id
                // "0", which validation rejects.
                _varUNIT_ID = String.valueOf(position);
                _varUNIT_NAME = UNITArr[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlNAME.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder keeps the previous name id and name, unlike the season,
                // SHG, member and non-SHG spinners, which reset their id to "0".
                if (position != 0) {
                    NAME selectedItem = NAMEList.get(position - 1);
                    _varNAME_ID = selectedItem.getNAME_ID();
                    _varNAME_NAME = selectedItem.getNAME_THIS();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlCOMPANY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with the name spinner, the placeholder leaves the previous company id in
                // place. The index is shifted by one for the placeholder.
                if (position != 0) {
                    COMPANY selectedItem = COMPANYList.get(position - 1);
                    _varCOMPANY_ID = selectedItem.getCOMPANY_ID();
                    _varCOMPANY_NAME = selectedItem.getCOMPANY_NAME();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    SHG selectedItem = SHGList.get(position - 1);
                    _varSHG_ID = selectedItem.getSHGID();
                    _varSHG_NAME = selectedItem.getSHGName();


                    // The member list is replaced with the rows stored locally for the new SHG
                    // before the member spinner is rebuilt, so members of a previously chosen SHG
                    // are no longer offered.
                    SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    // With no stored members, the spinner is first rebuilt with only the
                    // placeholder, and then SYNCSHGMembersDetails fetches members for _varSHG_ID.
                    // That field must already hold the new id, which the assignment above ensures
                    // before execute is called.
                    if (SHG_MEMBERSList.size() <= 0) {
                        loadSHG_MEMBER();
                        new SYNCSHGMembersDetails().execute();

                    } else {

                        loadSHG_MEMBER();


                    }


                } else if (position == 0) {
                    // Clearing the SHG also puts the member spinner back on its placeholder. The
                    // member list loaded for the earlier SHG stays in SHG_MEMBERSList.
                    _varSHG_ID = "0";
                    ddlSHG_MEMBERS.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlSHG_MEMBERS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The shifted index reads from SHG_MEMBERSList as it was when the spinner was
                    // last rebuilt, so the list and the adapter have to be replaced together, as
                    // loadSHG_MEMBER does.
                    SHG_MEMBERS selectedItem = SHG_MEMBERSList.get(position - 1);
                    _varSHG_MEMBERS_ID = selectedItem.getMEMBER_ID();
                    _varSHG_MEMBERS_NAME = selectedItem.getMEMBER_Name();


                } else if (position == 0) {
                    _varSHG_MEMBERS_ID = "0";
                    ddlSHG_MEMBERS.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlNON_SHG_FARMER.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Same shift by one for the placeholder. Picking the placeholder resets only
                    // the id, and the name keeps its last value.
                    NON_SHG_FARMER selectedItem = NON_SHG_FARMERList.get(position - 1);
                    _varNON_SHG_FARMER_ID = selectedItem.getNON_SHG_FARMER_ID();
                    _varNON_SHG_FARMER_NAME = selectedItem.getNON_SHG_FARMER_NAME();

                } else if (position == 0) {
                    _varNON_SHG_FARMER_ID = "0";

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Binds every view the activity reads and hides the non-SHG farmer section, matching the "SHG"
     * default of SHG_NONSHG. It must run after setContentView.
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

        ddlSHG = (Spinner) findViewById(R.id.ddlSHG);
        ddlSHG_MEMBERS = (Spinner) findViewById(R.id.ddlSHG_MEMBERS);
        ddlNON_SHG_FARMER = (Spinner) findViewById(R.id.ddlNON_SHG_FARMER);
        txtUNIT_RATE_PER_KG = (EditText) findViewById(R.id.txtUNIT_RATE_PER_KG);
        txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS = (EditText) findViewById(R.id.txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS);
        btnSave = (ImageView) findViewById(R.id.imgsave);

        linSHG = (LinearLayout) findViewById(R.id.linSHG);
        linSHG_MEMBERS = (LinearLayout) findViewById(R.id.linSHG_MEMBERS);
        linNON_SHG_FARMER = (LinearLayout) findViewById(R.id.linNON_SHG_FARMER);
        linNON_SHG_FARMER.setVisibility(View.GONE);


    }

    /**
     * Proceeds only when validation returns "yes"; on "no", the failing check has already shown
     * its own toast and focused the field. The user then chooses between going back to edit and
     * uploading.
     */
    public void onClick_Save(View v) {


        String canSave = validateRecordBeforeSaving();
        if (canSave.equalsIgnoreCase("yes")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setIcon(R.drawable.uploadimgn);
            builder.setTitle("Edit(संपादित)/Upload(अपलोड)");
            builder.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");

            // The positive button only closes the dialog and leaves the form as it is for editing.
            // Uploading is on the negative button below.
            builder.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            builder.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    // sendPendingData does not validate again and relies on the check made just
                    // before this dialog was shown.
                    sendPendingData();
                }
            });

            builder.show();



        }

    }


    /**
     * Gathers the current selections and text fields into a String array and starts
     * UploadInputSaleFertilizer with it. Nothing is written to the local database on this path.
     */
    private void sendPendingData() {

        String SEASION_ID = _varSEASION_ID;
        String SEASION_NAME = _varSEASION_NAME;
        String FERTILIZER_TYPE_ID = _varFERTILIZER_TYPE_ID;
        String FERTILIZER_TYPE_NAME = _varFERTILIZER_TYPE_NAME;
        String NAME_ID = _varNAME_ID;
        String NAME_NAME = _varNAME_NAME;
        String COMPANY_ID = _varCOMPANY_ID;
        String COMPANY_NAME = _varCOMPANY_NAME;
        // Quantity, rate and total are sent exactly as typed. Validation only checked their
        // trimmed length, so " 5 " is uploaded with its spaces.
        String QUANTITY = txtQUANTITY.getText().toString();

        String SHGvsNONSHG = SHG_NONSHG;
        String SHG_ID = _varSHG_ID;
        String SHG_NAME = _varSHG_NAME;
        String MEMBER_ID = _varSHG_MEMBERS_ID;
        String MEMBER_NAME = _varSHG_MEMBERS_NAME;
        String NON_SHG_FARMER_ID = _varNON_SHG_FARMER_ID;
        String NON_SHG_FARMER_NAME = _varNON_SHG_FARMER_NAME;


        String UNIT_ID = _varUNIT_ID;
        String UNIT_NAME = _varUNIT_NAME;
        String Entry_By = GlobalVariables.USERID;
        // Stays "0" when the package lookup throws NameNotFoundException, which is caught and
        // ignored.
        String appversion = "0";
        try {
            appversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }


        String UNIT_RATE_PER_KG = txtUNIT_RATE_PER_KG.getText().toString();
        String TOTAL_COST_OF_FERTILIZER_SALE_IN_RS = txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS.getText().toString();

        // The 22 values are passed by position, so this order (season, type, name, company, SHG
        // mode, SHG, member, non-SHG farmer, quantity, unit, user, version, rate, total) decides
        // which value the upload call sees in each slot.
        new UploadInputSaleFertilizer().execute(
                SEASION_ID,
                SEASION_NAME,
                FERTILIZER_TYPE_ID,
                FERTILIZER_TYPE_NAME,
                NAME_ID,
                NAME_NAME,
                COMPANY_ID,
                COMPANY_NAME,
                SHGvsNONSHG,
                SHG_ID,
                SHG_NAME,
                MEMBER_ID,
                MEMBER_NAME,
                NON_SHG_FARMER_ID,
                NON_SHG_FARMER_NAME,
                QUANTITY,
                UNIT_ID,
                UNIT_NAME,
                Entry_By,
                appversion,
                UNIT_RATE_PER_KG,
                TOTAL_COST_OF_FERTILIZER_SALE_IN_RS);



    }


    public void onClick_Home(View v) {
        this.finish();
    }

    /**
     * Runs the same validation and then writes season, type, name, company, quantity, creator and
     * timestamp to the FERTILIZER_DEMAND table. Unit, rate, total and the SHG or farmer fields are
     * not stored by this method.
     */
    public void saveData() {
        String canSave = validateRecordBeforeSaving();
        if (canSave.equalsIgnoreCase("Yes")) {
            DataBaseHelper dhelp = new DataBaseHelper(this);
            SQLiteDatabase db = dhelp.getWritableDatabase();
            ContentValues values;

            values = new ContentValues();
            values.put("SEASION_ID", _varSEASION_ID);
            values.put("SEASION_NAME", _varSEASION_NAME);
            values.put("FERTILIZER_TYPE_ID", _varFERTILIZER_TYPE_ID);
            values.put("FERTILIZER_TYPE_NAME", _varFERTILIZER_TYPE_NAME);
            values.put("NAME_ID", _varNAME_ID);
            values.put("NAME_NAME", _varNAME_NAME);
            values.put("COMPANY_ID", _varCOMPANY_ID);
            values.put("COMPANY_NAME", _varCOMPANY_NAME);
            values.put("QUANTITY", txtQUANTITY.getText().toString());
            values.put("CREATED_BY", GlobalVariables.USERID);
            values.put("CREATED_ON", Utiilties.getDateString());
            // update returns the number of rows changed. When no row has this ID, for example the
            // default "0" on a new record, it returns 0 and the row is inserted instead. insert
            // returns the new row id, or -1 if it fails.
            long l = db.update("FERTILIZER_DEMAND", values, "ID=?", new String[]{ID});
            if (l <= 0)
                l = db.insert("FERTILIZER_DEMAND", null, values);
            if (l > 0) {
                Log.e("Inserted", ID);
            }

            db.close();
            db = dhelp.getWritableDatabase();
            db.close();


        }


    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast, focusing
     * that field and returning "no". Each spinner check is skipped when its getSelectedItem is
     * null.
     */
    private String validateRecordBeforeSaving() {
        String flag = "no";
        // Every spinner check follows the same pattern: compare the selected item with the
        // placeholder, and set flag to "yes" when it is something else.
        if (ddlSEASION != null && ddlSEASION.getSelectedItem() != null) {

            if (ddlSEASION.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SEASON", Toast.LENGTH_SHORT).show();
                ddlSEASION.requestFocus();
                return "no";
            } else {
                flag = "yes";
            }
        }
        // The type is required only while its section is visible, which onCreate decides from the
        // FORM extra.
        if (ddlFERTILIZER_TYPE != null && ddlFERTILIZER_TYPE.getSelectedItem() != null && linFERTILIZER_TYPE.getVisibility() == View.VISIBLE) {

            if (ddlFERTILIZER_TYPE.getSelectedItem() == FERTILIZER_TYPEArr[0]) {
                Toast.makeText(this, "Please select FERTILIZER TYPE", Toast.LENGTH_SHORT).show();
                ddlFERTILIZER_TYPE.requestFocus();
                return "no";
            } else {
                flag = "yes";
            }

        }
        if (ddlNAME != null && ddlNAME.getSelectedItem() != null) {

            if (ddlNAME.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select NAME", Toast.LENGTH_SHORT).show();
                ddlNAME.requestFocus();
                return "no";
            } else {
                flag = "yes";
            }

        }
        if (ddlBRAND != null && ddlBRAND.getSelectedItem() != null) {

            if (ddlBRAND.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select BRAND", Toast.LENGTH_SHORT).show();
                ddlBRAND.requestFocus();
                return "no";
            } else {
                flag = "yes";
            }

        }
        if (ddlCOMPANY != null && ddlCOMPANY.getSelectedItem() != null) {

            if (ddlCOMPANY.getSelectedItem() == COMPANYArr[0]) {
                Toast.makeText(this, "Please select COMPANY", Toast.LENGTH_SHORT).show();
                ddlCOMPANY.requestFocus();
                return "no";
            } else {
                flag = "yes";
            }

        }

        // Only one branch is checked: the SHG and member spinners in SHG mode, or the non-SHG
        // farmer spinner otherwise. Selections in the hidden branch are not validated.
        if (SHG_NONSHG.equalsIgnoreCase("SHG")) {
            if (ddlSHG != null && ddlSHG.getSelectedItem() != null) {

                if (ddlSHG.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select SHG", Toast.LENGTH_SHORT).show();
                    ddlSHG.requestFocus();
                    return "no";
                } else {
                    flag = "yes";
                }

            }
            if (ddlSHG_MEMBERS != null && ddlSHG_MEMBERS.getSelectedItem() != null) {

                if (ddlSHG_MEMBERS.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select SHG MEMBERS", Toast.LENGTH_SHORT).show();
                    ddlSHG_MEMBERS.requestFocus();
                    return "no";
                } else {
                    flag = "yes";
                }

            }
        } else {
            if (ddlNON_SHG_FARMER != null && ddlNON_SHG_FARMER.getSelectedItem() != null) {

                if (ddlNON_SHG_FARMER.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select NON SHG FARMER", Toast.LENGTH_SHORT).show();
                    ddlNON_SHG_FARMER.requestFocus();
                    return "no";
                } else {
                    flag = "yes";
                }

            }
        }


        // Only emptiness is checked here. A quantity that is not a number passes this check but
        // leaves the total blank through the watcher, and the total check below then stops the
        // save.
        if (txtQUANTITY.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter QUANTITY", Toast.LENGTH_SHORT).show();
            txtQUANTITY.requestFocus();
            return "no";
        }
        if (ddlUNIT != null && ddlUNIT.getSelectedItem() != null) {

            if (ddlUNIT.getSelectedItem() == UNITArr[0]) {
                Toast.makeText(this, "Please select UNIT of quantity in Kg/Grm./Lt.", Toast.LENGTH_SHORT).show();
                ddlUNIT.requestFocus();
                return "no";
            } else {
                flag = "yes";
            }

        }
        if (txtUNIT_RATE_PER_KG.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter unit rate", Toast.LENGTH_SHORT).show();
            txtUNIT_RATE_PER_KG.requestFocus();
            return "no";
        }
        // The watcher clears this field when the rate or quantity does not parse. For example,
        // changing the rate to "abc" blanks the total, and saving stops at this check.
        if (txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL_COST_OF_FERTILIZER_SALE_IN_RS", Toast.LENGTH_SHORT).show();
            txtTOTAL_COST_OF_FERTILIZER_SALE_IN_RS.requestFocus();
            return "no";
        }

        // The result is "yes" only if no check failed and at least one spinner check ran and
        // passed. If every spinner check was skipped because nothing was selected, the result is
        // "no" even though no toast was shown.
        return flag;
    }


    /**
     * Reloads a FERTILIZER_DEMAND row into the _var fields and the form. If several rows match,
     * the loop applies each one, so the last row wins. Each stored id is parsed as an integer and
     * used directly as a spinner position, and an id that is not numeric throws
     * NumberFormatException.
     */
    public void showDataForUpdating(String ID) {
        DataBaseHelper dhelp = new DataBaseHelper(this);
        SQLiteDatabase db = dhelp.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM FERTILIZER_DEMAND where ID=?", new String[]{ID});
        cur.getCount();
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                _varSEASION_ID = cur.getString(cur.getColumnIndex("SEASION_ID"));
                _varSEASION_NAME = cur.getString(cur.getColumnIndex("SEASION_NAME"));
                ddlSEASION.setSelection(Integer.parseInt(_varSEASION_ID));

                _varFERTILIZER_TYPE_ID = cur.getString(cur.getColumnIndex("FERTILIZER_TYPE_ID"));
                _varFERTILIZER_TYPE_NAME = cur.getString(cur.getColumnIndex("FERTILIZER_TYPE_NAME"));
                ddlFERTILIZER_TYPE.setSelection(Integer.parseInt(_varFERTILIZER_TYPE_ID));

                _varNAME_ID = cur.getString(cur.getColumnIndex("NAME_ID"));
                _varNAME_NAME = cur.getString(cur.getColumnIndex("NAME_NAME"));
                ddlNAME.setSelection(Integer.parseInt(_varNAME_ID));

                _varCOMPANY_ID = cur.getString(cur.getColumnIndex("COMPANY_ID"));
                _varCOMPANY_NAME = cur.getString(cur.getColumnIndex("COMPANY_NAME"));
                ddlCOMPANY.setSelection(Integer.parseInt(_varCOMPANY_ID));

                txtQUANTITY.setText(cur.getString(cur.getColumnIndex("QUANTITY")));
            }

        }
        db.close();
        cur.close();
    }

    /**
     * The no-internet dialog appears only when the app is not in offline mode and
     * Utiilties.isOnline reports no connection. In offline mode the reload runs without any check.
     * Here the reload reads only the local database.
     */
    public void onClick_SyncSEASION(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            // The window exists only after create(), and the animation has to be set before show()
            // to take effect on the opening.
            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alert11.show();
        } else {
            loadSEASION();

        }
    }

    /**
     * Same connectivity gate as the season button, but the reload only rebuilds the spinner from
     * the fixed type array.
     */
    public void onClick_SyncFERTILIZER_TYPE(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;


            alert11.show();
        } else {
            loadFERTILIZER_TYPE();

        }
    }

    /**
     * With a connection, a fresh name list is fetched only once a type is chosen, since the fetch
     * is keyed by _varFERTILIZER_TYPE_ID. With type id "0" the button does nothing.
     */
    public void onClick_SyncNAME(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;


            alert11.show();
        } else {
            if (!_varFERTILIZER_TYPE_ID.equalsIgnoreCase("0")) {
                new INPUTE_SALE_FERTILIZER.SYNCNAMEDetails().execute();
            }

        }
    }

    /**
     * Fetches brands and stores them locally. No spinner is rebuilt afterwards, because this class
     * gives ddlBRAND no adapter.
     */
    public void onClick_SyncBRAND(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;


            alert11.show();
        } else {

            new INPUTE_SALE_FERTILIZER.SYNCBRANDDetails().execute();

        }
    }

    /**
     * Fetches companies even if a local copy exists. SYNCCOMPANYDetails calls loadCOMPANY again
     * when rows come back.
     */
    public void onClick_SyncCOMPANY(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;


            alert11.show();
        } else {

            new INPUTE_SALE_FERTILIZER.SYNCCOMPANYDetails().execute();

        }
    }


    /**
     * Rebuilds the season spinner from the local database with the placeholder at index 0, so
     * three stored seasons give a four-entry array and position p maps to SEASONList index p-1.
     */
    private void loadSEASION() {
        localDBHelper = new DataBaseHelper(this);
        SEASONList = localDBHelper.getSEASON();
        int size = SEASONList.size() + 1;
        String[] SEASONArr = new String[size];
        SEASONArr[0] = "-कृपया चुनें-";
        int i = 1;
        for (SEASON localItemGroupObject : SEASONList) {
            SEASONArr[i] = localItemGroupObject.getSEASON_NAME();
            _varSEASION_ID.equalsIgnoreCase(localItemGroupObject.getSEASON_ID());
            i++;
        }
        // Replacing the adapter is not followed by any reselection here, unlike the company, SHG,
        // farmer and name loaders.
        SEASIONAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, SEASONArr);
        SEASIONAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEASION.setAdapter(SEASIONAdapter);
    }


    private void loadFERTILIZER_TYPE() {

        FERTILIZER_TYPEAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, FERTILIZER_TYPEArr);
        FERTILIZER_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        // Guarded against a null spinner, so a layout without ddlFERTILIZER_TYPE does not throw
        // here.
        if (ddlFERTILIZER_TYPE != null) {
            ddlFERTILIZER_TYPE.setAdapter(FERTILIZER_TYPEAdapter);
        }


    }

    private void loadUNIT() {

        UNITAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, UNITArr);
        UNITAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlUNIT != null) {
            ddlUNIT.setAdapter(UNITAdapter);
        }


    }

    /**
     * Loads companies stored under the "F" argument. When none are stored, a sync starts, but the
     * spinner is still built now with only the placeholder, and the task calls this method again
     * when it returns rows.
     */
    private void loadCOMPANY() {
        localDBHelper = new DataBaseHelper(this);
        COMPANYList = localDBHelper.getCOMPANY("F");
        if (COMPANYList.size() <= 0) {
            new SYNCCOMPANYDetails().execute();
        }

        int size = COMPANYList.size() + 1;
        String[] companyNames = new String[size];
        companyNames[0] = "-कृपया चुनें-";
        int i = 1;
        int j = 0;
        for (COMPANY localItemGroupObject : COMPANYList) {
            companyNames[i] = localItemGroupObject.getCOMPANY_NAME();
            // j ends as the position of the last company whose id equals _varCOMPANY_ID, or 0 if
            // none does. With id "7" held by the second list item, j is 2.
            j = (_varCOMPANY_ID.equalsIgnoreCase(localItemGroupObject.getCOMPANY_ID())) ? i : j;
            i++;
        }
        COMPANYAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, companyNames);
        COMPANYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCOMPANY.setAdapter(COMPANYAdapter);

        // A company id other than "0" selects the matching entry and disables the spinner, so a
        // preset company cannot be changed on this screen.
        if (!_varCOMPANY_ID.equals("0")) {
            ddlCOMPANY.setSelection(j);
            ddlCOMPANY.setEnabled(false);
        }
    }

    /**
     * Builds the member spinner from SHG_MEMBERSList exactly as it stands. Callers must put the
     * right SHG's members in that field first, as the SHG listener and SYNCSHGMembersDetails do.
     */
    public void loadSHG_MEMBER() {
        int coutner = 0, k = 0;

        String[] SHG_MEMBERSArr = new String[SHG_MEMBERSList.size() + 1];
        SHG_MEMBERSArr[coutner] = "-कृपया चुनें-";
        coutner++;
        for (SHG_MEMBERS localItemGroupObject : SHG_MEMBERSList) {
            // Only the two-character sequence "\r\n" is removed, so a name ending in a lone "\n"
            // keeps it.
            SHG_MEMBERSArr[coutner] = localItemGroupObject.getMEMBER_Name().replace("\r\n", "");
            Log.e(SHG_MEMBERSArr[coutner], "i=" + coutner + " Code=" + localItemGroupObject.getMEMBER_ID());
            // Ids are compared as integers, so member id "007" matches a held id of "7". A member
            // id, or a held id, that is not numeric throws NumberFormatException and stops the
            // rebuild.
            if (Integer.parseInt(localItemGroupObject.getMEMBER_ID()) == Integer.parseInt(_varSHG_MEMBERS_ID)) {
                k = coutner;
            }
            coutner++;
        }
        SHG_MEMBERSadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, SHG_MEMBERSArr);
        SHG_MEMBERSadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG_MEMBERS != null)
            ddlSHG_MEMBERS.setAdapter(SHG_MEMBERSadapter);

        // With no match, k stays 0 and the current selection is left alone. Unlike the other
        // loaders, a matched member is selected but the spinner is not disabled.
        if (k > 0) {


            ddlSHG_MEMBERS.setSelection(k);
        }
    }

    /**
     * Loads the SHGs stored for the current user, starting SYNCSHGDetails when there are none. As
     * with companies, the spinner is built at once and rebuilt when the task returns rows.
     */
    private void loadSHG() {
        localDBHelper = new DataBaseHelper(this);
        SHGList = localDBHelper.getSHGListForUSER_ID(GlobalVariables.USERID);
        if (SHGList.size() <= 0) {
            new SYNCSHGDetails().execute();
        }

        int size = SHGList.size() + 1;
        String[] SHGArr = new String[size];
        SHGArr[0] = "-कृपया चुनें-";
        int i = 1;
        int j = 0;
        for (SHG localItemGroupObject : SHGList) {
            SHGArr[i] = localItemGroupObject.getSHGName();
            j = (_varSHG_ID.equalsIgnoreCase(localItemGroupObject.getSHGID())) ? i : j;
            i++;
        }
        SHGAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, SHGArr);
        SHGAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSHG.setAdapter(SHGAdapter);


        // A preset SHG id selects and locks the SHG spinner, the same rule loadCOMPANY applies.
        if (!_varSHG_ID.equals("0")) {
            ddlSHG.setSelection(j);
            ddlSHG.setEnabled(false);
        }
    }

    /**
     * Loads the current user's non-SHG farmers and follows the same pattern: sync when empty,
     * placeholder at index 0, and select and lock when an id is preset.
     */
    private void loadNON_SHG_FARMER() {
        localDBHelper = new DataBaseHelper(this);
        NON_SHG_FARMERList = localDBHelper.getNONSHGFARMER(GlobalVariables.USERID);
        if (NON_SHG_FARMERList.size() <= 0) {
            new SYNCNON_SHG_FARMERDetails().execute();
        }

        int size = NON_SHG_FARMERList.size() + 1;
        String[] NON_SHG_FARMERArr = new String[size];
        NON_SHG_FARMERArr[0] = "-कृपया चुनें-";
        int i = 1;
        int j = 0;
        for (NON_SHG_FARMER localItemGroupObject : NON_SHG_FARMERList) {
            NON_SHG_FARMERArr[i] = localItemGroupObject.getNON_SHG_FARMER_NAME();
            j = (_varNON_SHG_FARMER_ID.equalsIgnoreCase(localItemGroupObject.getNON_SHG_FARMER_ID())) ? i : j;
            i++;
        }
        NON_SHG_FARMERAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, NON_SHG_FARMERArr);
        NON_SHG_FARMERAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlNON_SHG_FARMER.setAdapter(NON_SHG_FARMERAdapter);


        if (!_varNON_SHG_FARMER_ID.equals("0")) {
            ddlNON_SHG_FARMER.setSelection(j);
            ddlNON_SHG_FARMER.setEnabled(false);
        }
    }


    public void onClick_SyncSHG(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alert11.show();
        } else {

            new INPUTE_SALE_FERTILIZER.SYNCSHGDetails().execute();

        }
    }

    public void onClick_SyncSHG_MEMBERS(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("NO INTERNET");
            dlgAlert.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
            dlgAlert.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });


            AlertDialog alert11 = dlgAlert.create();

            alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alert11.show();
        } else {

            new INPUTE_SALE_FERTILIZER.SYNCSHGMembersDetails().execute();

        }
    }

    /**
     * The mode string changes only when the clicked button is checked, but the section visibility
     * and the clearing below run on every click of that button.
     */
    public void onRadioButtonrdbSHG_NON_SHG_Clicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.rdbNONSHG:
                if (checked) {
                    SHG_NONSHG = "NON_SHG";


                }
                linSHG_MEMBERS.setVisibility(View.GONE);
                linSHG.setVisibility(View.GONE);
                linNON_SHG_FARMER.setVisibility(View.VISIBLE);
                // Switching to non-SHG clears the SHG and member ids to "0" and their names to
                // empty, and puts both spinners back on the placeholder.
                _varSHG_ID = "0";
                _varSHG_NAME = "";
                _varSHG_MEMBERS_ID = "0";
                _varSHG_MEMBERS_NAME = "";
                ddlSHG.setSelection(0);
                ddlSHG_MEMBERS.setSelection(0);


                break;
            // Switching back to SHG shows the SHG sections but leaves any non-SHG farmer id in
            // place, and that id is still uploaded.
            case R.id.rdbSHG:
                if (checked) {
                    SHG_NONSHG = "SHG";


                }
                linSHG_MEMBERS.setVisibility(View.VISIBLE);
                linSHG.setVisibility(View.VISIBLE);
                linNON_SHG_FARMER.setVisibility(View.GONE);

                break;

        }
        // Shows the resulting mode string, "SHG" or "NON_SHG", after every click.
        Toast.makeText(getApplicationContext(), SHG_NONSHG, Toast.LENGTH_SHORT).show();
    }


    /**
     * Loads the fertilizer names stored for the current type id. When none are stored, a sync for
     * that type starts while the spinner is built with only the placeholder, and the task calls
     * this method again when rows arrive.
     */
    private void loadNAME() {
        localDBHelper = new DataBaseHelper(this);
        NAMEList = localDBHelper.getNAME(_varFERTILIZER_TYPE_ID);
        if (NAMEList.size() <= 0) {
            new SYNCNAMEDetails().execute();
        }

        int size = NAMEList.size() + 1;
        String[] NAMEArr = new String[size];
        NAMEArr[0] = "-कृपया चुनें-";
        int i = 1;
        int j = 0;
        for (NAME localItemGroupObject : NAMEList) {
            NAMEArr[i] = localItemGroupObject.getNAME_THIS();
            j = (_varNAME_ID.equalsIgnoreCase(localItemGroupObject.getNAME_ID())) ? i : j;
            i++;
        }
        NAMEAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, NAMEArr);
        NAMEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlNAME.setAdapter(NAMEAdapter);


        // As with the company spinner, a non-"0" name id selects and locks the spinner. A name
        // picked earlier is cleared when the type changes, before this list reloads.
        if (!_varNAME_ID.equals("0")) {
            ddlNAME.setSelection(j);
            ddlNAME.setEnabled(false);
        }
    }


    /**
     * Fetches the name list for whatever _varFERTILIZER_TYPE_ID holds when doInBackground runs,
     * stores it locally and reloads the name spinner.
     */
    private class SYNCNAMEDetails extends AsyncTask<Void, Void, ArrayList<NAME>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing fertilizer data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<NAME> doInBackground(Void... arg0) {
            ArrayList<NAME> itemLst = WebServiceHelper.loadNAMEData(_varFERTILIZER_TYPE_ID);
            return itemLst;
        }

        @Override
        protected void onPostExecute(final ArrayList<NAME> itemList) {
            // The dialog is the shared one, so this may also hide the progress of another sync
            // that is still running.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
            dlgAlert.setCancelable(false);
            // A null list is treated as a server failure and shown in a dialog. An empty list is
            // still passed to the insert call and produces only a "no record" toast.
            if (itemList != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(INPUTE_SALE_FERTILIZER.this);
                localSQLiteHelper.insertNAMEDetails(itemList);

                if (itemList.size() > 0) {
                    loadNAME();
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "fertilizer Details updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
            } else {
                dlgAlert.setTitle("SERVER IS BUSY");
                dlgAlert.setMessage("Server is busy or down. Please try later.");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.show();
            }
        }
    }

    /**
     * Same flow as the name sync, but the "updated" toast is shown before the size check, so an
     * empty result shows both toasts.
     */
    private class SYNCCOMPANYDetails extends AsyncTask<Void, Void, ArrayList<COMPANY>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing COMPANY data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<COMPANY> doInBackground(Void... arg0) {
            ArrayList<COMPANY> itemLst = WebServiceHelper.loadCOMPANYData();
            return itemLst;
        }

        @Override
        protected void onPostExecute(final ArrayList<COMPANY> itemList) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
            dlgAlert.setCancelable(false);
            if (itemList != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(INPUTE_SALE_FERTILIZER.this);
                localSQLiteHelper.insertCOMPANYDetails(itemList);
                Toast.makeText(INPUTE_SALE_FERTILIZER.this, "COMPANY Details updated", Toast.LENGTH_SHORT).show();
                if (itemList.size() > 0) {
                    // loadCOMPANY reads the local database again with its "F" argument rather than
                    // using itemList directly.
                    loadCOMPANY();

                } else {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
            } else {
                dlgAlert.setTitle("SERVER IS BUSY");
                dlgAlert.setMessage("Server is busy or down. Please try later.");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.show();
            }
        }
    }

    /**
     * Stores brands locally only. Nothing in this class rebuilds a spinner from them.
     */
    private class SYNCBRANDDetails extends AsyncTask<Void, Void, ArrayList<BRAND>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing BRAND data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<BRAND> doInBackground(Void... arg0) {
            ArrayList<BRAND> itemLst = WebServiceHelper.loadBRANDData();
            return itemLst;
        }

        @Override
        protected void onPostExecute(final ArrayList<BRAND> itemList) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
            dlgAlert.setCancelable(false);
            if (itemList != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(INPUTE_SALE_FERTILIZER.this);
                localSQLiteHelper.insertBRANDDetails(itemList);
                Toast.makeText(INPUTE_SALE_FERTILIZER.this, "BRAND Details updated", Toast.LENGTH_SHORT).show();
            } else {
                dlgAlert.setTitle("SERVER IS BUSY");
                dlgAlert.setMessage("Server is busy or down. Please try later.");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.show();
            }
        }
    }


    /**
     * Fetches the non-SHG farmers for GlobalVariables.USERID, stores them, and reloads the farmer
     * spinner when any were returned.
     */
    private class SYNCNON_SHG_FARMERDetails extends AsyncTask<Void, Void, ArrayList<NON_SHG_FARMER>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing NON SHG FARMER details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<NON_SHG_FARMER> doInBackground(Void... arg0) {
            ArrayList<NON_SHG_FARMER> itemLst = WebServiceHelper.loadNONSHGFarmerList(GlobalVariables.USERID);
            return itemLst;
        }

        @Override
        protected void onPostExecute(final ArrayList<NON_SHG_FARMER> itemList) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
            dlgAlert.setCancelable(false);
            if (itemList != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(INPUTE_SALE_FERTILIZER.this);
                localSQLiteHelper.insertNONSHGFarmerDetails(itemList);
                Toast.makeText(INPUTE_SALE_FERTILIZER.this, "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                if (itemList.size() > 0) {
                    loadNON_SHG_FARMER();

                } else {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
            } else {
                dlgAlert.setTitle("SERVER IS BUSY");
                dlgAlert.setMessage("Server is busy or down. Please try later.");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.show();
            }
        }
    }

    /**
     * Fetches members for the SHG id held when doInBackground runs. Changing the SHG while the
     * task runs means members of the earlier id are fetched.
     */
    private class SYNCSHGMembersDetails extends AsyncTask<Void, Void, ArrayList<SHG_MEMBERS>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SHG Members details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SHG_MEMBERS> doInBackground(Void... arg0) {
            ArrayList<SHG_MEMBERS> itemLst = WebServiceHelper.loadSHGMemberListFromFarmerT(_varSHG_ID);
            return itemLst;
        }

        @Override
        protected void onPostExecute(final ArrayList<SHG_MEMBERS> itemList) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
            dlgAlert.setCancelable(false);
            if (itemList != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(INPUTE_SALE_FERTILIZER.this);
                localSQLiteHelper.insertSHGMembersDetails(itemList);
                // The list is read back from the local database for the current _varSHG_ID instead
                // of using itemList, so the spinner shows what is stored for the SHG selected now.
                SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                if (SHG_MEMBERSList.size() > 0) {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                    loadSHG_MEMBER();
                } else {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "No record found", Toast.LENGTH_SHORT).show();
                }
            } else {
                dlgAlert.setTitle("SERVER IS BUSY");
                dlgAlert.setMessage("Server is busy or down. Please try later.");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.show();
            }
        }
    }

    /**
     * Fetches the SHGs for the current user and stores them with that user id, which is the key
     * loadSHG queries by.
     */
    private class SYNCSHGDetails extends AsyncTask<Void, Void, ArrayList<SHG>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SHG details for USER ID:" + GlobalVariables.USERID);
            progressDialog.show();
        }

        @Override
        protected ArrayList<SHG> doInBackground(Void... arg0) {
            ArrayList<SHG> itemLst = WebServiceHelper.loadSHGListForUSERID(GlobalVariables.USERID);
            return itemLst;
        }

        @Override
        protected void onPostExecute(final ArrayList<SHG> itemList) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
            dlgAlert.setCancelable(false);
            if (itemList != null) {
                SQLiteHelper localSQLiteHelper = new SQLiteHelper(INPUTE_SALE_FERTILIZER.this);
                localSQLiteHelper.insertSHGDetailsWithUSERID(itemList, GlobalVariables.USERID);
                if (itemList.size() > 0) {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                    loadSHG();
                } else {
                    Toast.makeText(INPUTE_SALE_FERTILIZER.this, "No record found", Toast.LENGTH_SHORT).show();
                }
            } else {
                dlgAlert.setTitle("SERVER IS BUSY");
                dlgAlert.setMessage("Server is busy or down. Please try later.");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dlgAlert.show();
            }
        }
    }


    /**
     * Sends one sale record and turns the text the web service returns into a dialog.
     */
    private class UploadInputSaleFertilizer extends AsyncTask<String, Void, String> {
        String bcid = "-1";
        String totalTappers = "0";

        /**
         * A dialog of its own, separate from the shared progressDialog, so a sync task finishing
         * during the upload cannot hide this progress indicator.
         */
        private final ProgressDialog dialog = new ProgressDialog(INPUTE_SALE_FERTILIZER.this);

        @Override
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        @Override
        protected String doInBackground(final String... args) {


            bcid = args[0];

            // The whole argument array goes to the upload call unchanged, in the order
            // sendPendingData built it.
            return WebServiceHelper.UploadInputSaleFertilizer(args);


        }

        @Override
        protected void onPostExecute(final String result) {

            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Once the activity is finishing, no result dialog is built, so none is attached to a
            // window that is going away.
            if (isFinishing()) {
                return;
            }
            if (result != null) {


                try {

                    String r = result.toString();
                    // The checks run in order and the first substring found wins. A reply
                    // containing both "Exception" and "Record saved successfully" is shown as an
                    // exception, and any reply matching none of the three is shown as a failure.
                    if (r.contains("Exception")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
                        builder.setTitle("EXCEPTION");
                        builder.setMessage("Record Not Saved: " + r);
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (r.contains("Duplicate")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
                        builder.setTitle("DUPLICATE");
                        builder.setMessage("Record Not Saved: " + r);
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else if (r.contains("Record saved successfully")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
                        builder.setTitle("SAVE");
                        builder.setMessage("Record Saved to server successfully.");
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only a successful save closes the screen, and only after the
                                // user dismisses this dialog. Every other outcome leaves the form
                                // filled in so the user can retry.
                                INPUTE_SALE_FERTILIZER.this.finish();
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
                        builder.setTitle("FAILED");
                        builder.setMessage("Record Not Saved");
                        builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                    }
                } catch (NumberFormatException ex) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                // A null result from the upload call is reported as the server being busy or down.
                AlertDialog.Builder builder = new AlertDialog.Builder(INPUTE_SALE_FERTILIZER.this);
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
}
