/*
 * Collects one seed-sale record on a form and uploads it to the server. Each drop-down is built by
 * a load method that reads a table through DataBaseHelper, puts a placeholder at position 0 and
 * the names after it, so spinner position n maps to list element n-1; the selection listeners copy
 * the chosen ID and name into the _var fields. When a local table is empty, or a sync button is
 * pressed, a background task fetches the data through WebServiceHelper, stores it with
 * SQLiteHelper and calls the matching load method again. Changing season reloads crops, changing
 * crop reloads seed varieties, and changing SHG reloads its members, so each dependent list is
 * rebuilt from the ID its parent listener has just stored. On save the form is validated, the user
 * confirms, and the _var fields plus the quantity, rate and total text go to the server as one
 * 22-element array whose reply picks the result dialog.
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
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;

public class INPUTE_SALE_SEED_ACTIVITY extends AppCompatActivity {
    /**
     * Row key for saveData's update; with the default "0" the update changes a row only if one has
     * ID "0", and otherwise saveData inserts a new row.
     */
    String ID = "0";
    String IS;
    private String mProviderName;

    /**
     * Replaced by a new DataBaseHelper in each load method; the SHG listener and the member sync
     * task read members through whichever instance it holds at that moment.
     */
    DataBaseHelper localDBHelper;
    /**
     * Shared by every sync task, so when two syncs run together the later onPreExecute overwrites
     * the message and the first task to finish dismisses the dialog for both.
     */
    ProgressDialog progressDialog;
    Spinner ddlSEASON, ddlCROP, ddlSEED_TYPE, ddlCOMPANY, ddlSHG, ddlSHG_MEMBERS, ddlNON_SHG_FARMER, ddlSEED_VARITY, ddlUNIT;
    EditText txtSEED_QUANTITY, txtUNIT_RATE_PER_KG, txtTOTAL_COST_OF_SEED_SALE_IN_RS;
    RadioButton rdbSHG, rdbNONSHG;
    LinearLayout linSHG_MEMBERS, linSHG, linNON_SHG_FARMER, linSEASON, linCROP, linSEED_TYPE, linCOMPANY, linIS_SHG_NON_SHG, linSEED_QUANTITY;

    /**
     * The ID fields hold "0" until a real entry is chosen, and several listeners write "0" back
     * when the placeholder is picked; loadSHG_MEMBER parses _varSHG_MEMBERS_ID with
     * Integer.parseInt, so that field must stay numeric.
     */
    String _varSEASON_ID = "0";
    String _varSEASON_NAME;
    String _varCROP_ID = "0";
    String _varCROP_NAME;
    String _varSEED_TYPE_ID = "0";
    String _varSEED_TYPE_NAME;
    String _varCOMPANY_ID = "0";
    String _varCOMPANY_NAME;

    String _varSHG_ID = "0";
    String _varSHG_NAME;
    String _varSHG_MEMBERS_ID = "0";
    String _varSHG_MEMBERS_NAME;
    String _varNON_SHG_FARMER_ID = "0";
    String _varNON_SHG_FARMER_NAME;

    /**
     * Each list holds the records behind its spinner in the same order, one position behind:
     * spinner position 3 shows element 2. Each load method replaces a list and its adapter
     * together, so a listener's index n-1 lands on the record whose name is shown.
     */
    ArrayList<SEASON> SEASONList = new ArrayList<SEASON>();
    ArrayList<CROP> CROPList = new ArrayList<CROP>();
    ArrayList<SEED_VARITY> SEED_VARITYList = new ArrayList<SEED_VARITY>();
    String _varSEED_VARITY_ID = "0";
    String _varSEED_VARITY_NAME = "";
    ArrayList<SEED_TYPE> SEED_TYPEList = new ArrayList<SEED_TYPE>();
    public final String[] COMPANYArr = {"-कृपया चुनें-", ".."};
    ArrayList<COMPANY> COMPANYList = new ArrayList<COMPANY>();
    public final String[] SHG_MEMBERSArr = {"-कृपया चुनें-", ".."};

    ArrayList<SHG> SHGList = new ArrayList<SHG>();
    ArrayList<SHG_MEMBERS> SHG_MEMBERSList = new ArrayList<SHG_MEMBERS>();
    ArrayList<NON_SHG_FARMER> NON_SHG_FARMERList = new ArrayList<NON_SHG_FARMER>();
    /**
     * Fixed unit choices; the unit listener stores the position as the unit ID, so Kg is "1", Gram
     * "2", Lt "3" and the placeholder "0".
     */
    public final String[] UNITArr = new String[]{"-कृपया चुनें-", "Kg", "Gram", "Lt"};
    String _varUNIT_ID = "0";
    String _varUNIT_NAME;

    /**
     * Either "SHG" or "NON_SHG", set by the radio handler; it decides which selections
     * validateRecordBeforeSaving checks and is sent as params[9] on upload.
     */
    String SHG_NONSHG = "SHG";

    ArrayAdapter<String> SEASIONAdapter, CROPAdapter, SEED_TYPEAdapter, COMPANYAdapter, SHGAdapter, SHG_MEMBERSAdapter,
            NON_SHG_FARMERAdapter, SEED_VARITYAdapter, UNITAdapter;
    /**
     * Of this set, loadSHG_MEMBER builds SHG_MEMBERSadapter, while loadSHG and loadCOMPANY build
     * SHGAdapter and COMPANYAdapter from the line above.
     */
    ArrayAdapter<String> SHGadapter, SHG_MEMBERSadapter, COMPANYadapter;
    ImageView btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpute_sale_seed);
        localDBHelper = new DataBaseHelper(this);
        // Created once and reused by every sync task; setCancelable(false) keeps the user from
        // dismissing it with Back while a fetch is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // init must run first: the load methods other than loadUNIT call setAdapter on spinners
        // that init looks up, without a null check.
        init();
        // At this point no season is chosen, so loadCROP reads crops for season "0" and
        // loadSHG_MEMBER sees the still-empty member list and shows only the placeholder. The
        // loaders for seed type, company, SHG and non-SHG farmer each start a server sync when
        // their local table is empty, so several syncs can start together on a first run.
        loadSEASION();
        loadCROP();
        loadSEED_TYPE();
        loadCOMPANY();
        loadSHG();
        loadSHG_MEMBER();
        loadUNIT();
        loadNON_SHG_FARMER();
        // One watcher serves both the rate and the quantity field, so editing either recomputes
        // the total as rate times quantity.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Edits to the rate or the quantity field reach this code. An empty rate leaves
                // the total field holding its last value.
                String rateText = txtUNIT_RATE_PER_KG.getText().toString();
                if (rateText.length() > 0) {
                    try {
                        // For rate "12.5" and quantity "4" the total becomes 50.0; a blank
                        // quantity counts as 0, giving 0.0. Text that Double cannot parse, such as
                        // a lone ".", throws NumberFormatException, which is caught so the total
                        // keeps its old value.
                        double sum = Double.parseDouble(rateText) *
                                (txtSEED_QUANTITY.getText().toString().trim().length() > 0 ? Double.parseDouble(txtSEED_QUANTITY.getText().toString().trim()) : 0);
                        // Concatenation uses Double's string form, so 50 shows as "50.0" and
                        // values of ten million or more switch to exponent form such as "1.0E7";
                        // this text is what validation checks and what the upload sends as
                        // params[21].
                        txtTOTAL_COST_OF_SEED_SALE_IN_RS.setText(sum + "");
                    } catch (NumberFormatException e) {
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        txtUNIT_RATE_PER_KG.addTextChangedListener(totalWatcher);
        txtSEED_QUANTITY.addTextChangedListener(totalWatcher);
        // Position 0 is the placeholder; any other position n reads SEASONList element n-1.
        ddlSEASON.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (index != 0) {
                    SEASON SEASONBean = SEASONList.get(index - 1);
                    _varSEASON_ID = SEASONBean.getSEASON_ID();
                    _varSEASON_NAME = SEASONBean.getSEASON_NAME();
                    // Crops depend on the season, so the crop spinner is rebuilt for the new
                    // _varSEASON_ID; the stored crop ID is not cleared here.
                    loadCROP();
                } else {
                    _varSEASON_ID = "0";
                    // Moving the crop spinner to the placeholder does not clear _varCROP_ID,
                    // because the crop listener has no branch for position 0.
                    ddlCROP.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ddlUNIT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {

                // The position itself becomes the unit ID: choosing "Gram" at position 2 stores
                // "2" and the name "Gram", and the placeholder stores "0" with the placeholder
                // text as its name.
                _varUNIT_ID = String.valueOf(index);
                _varUNIT_NAME = UNITArr[index].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ddlSEED_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // There is no branch for position 0, so going back to the placeholder keeps the
                // last seed type's ID and name; validation still rejects the form because it
                // checks the spinner's selected text.
                if (index != 0) {
                    SEED_TYPE SEEDTYPE = SEED_TYPEList.get(index - 1);
                    _varSEED_TYPE_ID = SEEDTYPE.getSEED_TYPE_ID();
                    _varSEED_TYPE_NAME = SEEDTYPE.getSEED_TYPE_NAME();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ddlCOMPANY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // As with seed type, reselecting the placeholder leaves the previous company in
                // the _var fields.
                if (index != 0) {
                    COMPANY COMPANYBean = COMPANYList.get(index - 1);
                    _varCOMPANY_ID = COMPANYBean.getCOMPANY_ID();
                    _varCOMPANY_NAME = COMPANYBean.getCOMPANY_NAME();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (index != 0) {
                    SHG SHGBean = SHGList.get(index - 1);
                    _varSHG_ID = SHGBean.getSHGID();
                    _varSHG_NAME = SHGBean.getSHGName();
                    // Members come from the local table first. When none are stored, the spinner
                    // is reset to the placeholder at once and a server sync for this SHG runs; its
                    // onPostExecute re-reads the table and calls loadSHG_MEMBER again when rows
                    // arrive.
                    SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    if (SHG_MEMBERSList.size() <= 0) {
                        loadSHG_MEMBER();
                        new SYNCSHGMembersDetails().execute();
                    } else {
                        loadSHG_MEMBER();
                    }

                } else if (index == 0) {
                    _varSHG_ID = "0";
                    // If the member spinner was on a member, this fires its listener, which resets
                    // _varSHG_MEMBERS_ID to "0"; if it was already at position 0, no new selection
                    // event is raised.
                    ddlSHG_MEMBERS.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ddlSHG_MEMBERS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (index != 0) {
                    // SHG_MEMBERSList must be the list the current member adapter was built from,
                    // or index n-1 picks a different member than the one shown.
                    SHG_MEMBERS SHG_MEMBERSBean = SHG_MEMBERSList.get(index - 1);
                    _varSHG_MEMBERS_ID = SHG_MEMBERSBean.getMEMBER_ID();
                    _varSHG_MEMBERS_NAME = SHG_MEMBERSBean.getMEMBER_Name();

                } else if (index == 0) {
                    _varSHG_MEMBERS_ID = "0";
                    // Selecting position 0 again while already there changes nothing visible; the
                    // ID reset above is the effect that matters.
                    ddlSHG_MEMBERS.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ddlNON_SHG_FARMER.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (index != 0) {
                    // Same offset rule as the other lists: position n reads NON_SHG_FARMERList
                    // element n-1.
                    NON_SHG_FARMER NON_SHG_FARMERBean = NON_SHG_FARMERList.get(index - 1);
                    _varNON_SHG_FARMER_ID = NON_SHG_FARMERBean.getNON_SHG_FARMER_ID();
                    _varNON_SHG_FARMER_NAME = NON_SHG_FARMERBean.getNON_SHG_FARMER_NAME();
                } else if (index == 0) {
                    _varNON_SHG_FARMER_ID = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ddlCROP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (index != 0) {
                    // A real crop stores its ID and rebuilds the seed-variety spinner, which
                    // loadSEED_VARITY filters by that ID.
                    CROP CROPBean = CROPList.get(index - 1);
                    _varCROP_ID = CROPBean.getCROP_ID();
                    _varCROP_NAME = CROPBean.getCROP_NAME();
                    loadSEED_VARITY();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Looks up the views by ID; it must run before any load method, listener or watcher touches a
     * spinner or text field.
     */
    private void init() {
        ddlSEASON = (Spinner) findViewById(R.id.ddlSEASON);
        ddlCROP = (Spinner) findViewById(R.id.ddlCROP);
        ddlSEED_TYPE = (Spinner) findViewById(R.id.ddlSEED_TYPE);
        ddlCOMPANY = (Spinner) findViewById(R.id.ddlCOMPANY);
        txtSEED_QUANTITY = (EditText) findViewById(R.id.txtSEED_QUANTITY);
        linSHG = (LinearLayout) findViewById(R.id.linSHG);
        linSHG_MEMBERS = (LinearLayout) findViewById(R.id.linSHG_MEMBERS);
        linNON_SHG_FARMER = (LinearLayout) findViewById(R.id.linNON_SHG_FARMER);
        ddlSHG = (Spinner) findViewById(R.id.ddlSHG);
        ddlSHG_MEMBERS = (Spinner) findViewById(R.id.ddlSHG_MEMBERS);
        ddlNON_SHG_FARMER = (Spinner) findViewById(R.id.ddlNON_SHG_FARMER);
        ddlUNIT = (Spinner) findViewById(R.id.ddlUNIT);
        rdbNONSHG = (RadioButton) findViewById(R.id.rdbNONSHG);
        rdbSHG = (RadioButton) findViewById(R.id.rdbSHG);
        // The non-SHG farmer section starts hidden to match SHG_NONSHG's initial "SHG";
        // onRadioButtonrdbSHG_NON_SHG_Clicked swaps the visible sections later.
        linNON_SHG_FARMER.setVisibility(View.GONE);
        ddlSEED_VARITY = (Spinner) findViewById(R.id.ddlSEED_VARITY);
        btnSave = (ImageView) findViewById(R.id.imgsave);
        txtUNIT_RATE_PER_KG = (EditText) findViewById(R.id.txtUNIT_RATE_PER_KG);
        txtTOTAL_COST_OF_SEED_SALE_IN_RS = (EditText) findViewById(R.id.txtTOTAL_COST_OF_SEED_SALE_IN_RS);
    }

    /**
     * With GlobalVariables.isOffline set, the connectivity check is skipped and the sync starts
     * directly; otherwise a device without a connection gets a dialog whose button opens the
     * wireless settings screen, and no sync runs.
     */
    public void onClick_SyncSEED_TYPE(View view) {
        if (!GlobalVariables.isOffline) {
            if (!Utiilties.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.wifi);
                alertDialogBuilder.setTitle("NO INTERNET");
                alertDialogBuilder
                        .setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                alertDialogBuilder.setPositiveButton("Turn On Network Connection",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                // The dialog's window exists once create() has returned, so the animation style is
                // set between create and show.
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
            } else {
                new SYNCSEED_TYPEDetails().execute();
            }
        } else {
            new SYNCSEED_TYPEDetails().execute();
        }
    }

    /**
     * Unlike the other sync handlers, this one checks connectivity without looking at
     * GlobalVariables.isOffline, and its dialog also offers a Cancel button.
     */
    public void onClick_SyncSEED_VARITY(View view) {
        if (!Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("NO INTERNET");
            alertDialogBuilder
                    .setMessage("Internet connection required to syncronze data from remote server.");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });
            alertDialogBuilder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();

        } else {
            Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
            new SYNCSEED_VARITYDetails().execute();
        }
    }


    /**
     * Rebuilds the variety spinner for _varCROP_ID; with three stored varieties it gets four
     * entries, the placeholder first. It does not start a sync when the table has nothing for that
     * crop; onClick_SyncSEED_VARITY fetches them.
     */
    private void loadSEED_VARITY() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        SEED_VARITYList = localDBHelper.getSEED_VARIETY(_varCROP_ID);
        items = new String[SEED_VARITYList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (SEED_VARITY SEED_VARITYBean : SEED_VARITYList) {
            items[i] = SEED_VARITYBean.getSEED_VARITY_NAME();
            if (_varSEED_VARITY_ID.equalsIgnoreCase(SEED_VARITYBean.getSEED_VARITY_ID())) {
                selectedIndex = i;
            }
            i++;
        }
        SEED_VARITYAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        SEED_VARITYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEED_VARITY.setAdapter(SEED_VARITYAdapter);
    }

    /**
     * If no seed types are stored, a sync starts in the background while this call goes on to show
     * a placeholder-only spinner. The sync's onPostExecute calls loadSEED_TYPE again only when the
     * server returned rows, so an empty reply does not start another round.
     */
    private void loadSEED_TYPE() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        SEED_TYPEList = localDBHelper.getSEED_TYPE();
        if (SEED_TYPEList.size() <= 0) {
            new SYNCSEED_TYPEDetails().execute();
        }
        items = new String[SEED_TYPEList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (SEED_TYPE SEED_TYPEBean : SEED_TYPEList) {
            items[i] = SEED_TYPEBean.getSEED_TYPE_NAME();
            if (_varSEED_TYPE_ID.equalsIgnoreCase(SEED_TYPEBean.getSEED_TYPE_ID())) {
                selectedIndex = i;
            }
            i++;
        }
        SEED_TYPEAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        SEED_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEED_TYPE.setAdapter(SEED_TYPEAdapter);
    }

    /**
     * The dialog is not cancelable, so the user must pick a button: the positive one only closes
     * it so the form can be edited, and the negative one closes it and starts the upload. When
     * validation fails nothing is shown here, because validation has already shown its own
     * message.
     */
    public void onClick_Save(View view) {
        String isValid = validateRecordBeforeSaving();
        if (isValid.equalsIgnoreCase("yes")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alert.setCancelable(false);
            alert.setIcon(R.drawable.uploadimgn);
            alert.setTitle("Edit(संपादित)/Upload(अपलोड)");
            alert.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            alert.setPositiveButton("संपादित करें",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
            alert.setNegativeButton("अपलोड",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            sendPendingData();
                        }
                    });
            alert.show();
        }
    }

    /**
     * Packs the form into a fixed 22-slot array that is passed unchanged to
     * WebServiceHelper.UploadInputSaleSeed, so each slot's index is part of the contract with that
     * method.
     */
    private void sendPendingData() {
        String[] params = new String[22];
        params[0] = _varSEASON_ID;
        params[1] = _varSEASON_NAME;
        params[2] = _varCROP_ID;
        params[3] = _varCROP_NAME;
        params[4] = _varSEED_TYPE_ID;
        params[5] = _varSEED_TYPE_NAME;
        params[6] = _varCOMPANY_ID;
        params[7] = _varCOMPANY_NAME;
        params[8] = txtSEED_QUANTITY.getText().toString();
        // Slot 9 carries the mode; the SHG, member and non-SHG farmer slots after it are all sent,
        // and the side not chosen carries "0" or whatever was last selected there.
        params[9] = SHG_NONSHG;
        params[10] = _varSHG_ID;
        params[11] = _varSHG_NAME;
        params[12] = _varSHG_MEMBERS_ID;
        params[13] = _varSHG_MEMBERS_NAME;
        params[14] = _varNON_SHG_FARMER_ID;
        params[15] = _varNON_SHG_FARMER_NAME;
        params[16] = GlobalVariables.USERID;
        // Stays "0" when the package lookup throws NameNotFoundException, so a failed lookup still
        // sends "0" in slot 17.
        String versionName = "0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        params[17] = versionName;
        // The unit travels as its spinner position and label, such as "2" and "Gram"; rate and
        // total go as the raw field text, such as "12.5" and "50.0".
        params[18] = _varUNIT_ID;
        params[19] = _varUNIT_NAME;
        params[20] = txtUNIT_RATE_PER_KG.getText().toString();
        params[21] = txtTOTAL_COST_OF_SEED_SALE_IN_RS.getText().toString();
        new UploadInputSaleSeed().execute(params);
    }

    /**
     * Writes the form to the local INPUTE_SALE_SEED table after validation. It stores the
     * selection fields, quantity, creator and date, but not the mode, unit, rate or total that the
     * upload sends.
     */
    public void saveData() {
        String isValid = validateRecordBeforeSaving();
        if (isValid.equalsIgnoreCase("Yes")) {
            DataBaseHelper helper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put("SEASON_ID", _varSEASON_ID);
            initialValues.put("SEASON_NAME", _varSEASON_NAME);
            initialValues.put("CROP_ID", _varCROP_ID);
            initialValues.put("CROP_NAME", _varCROP_NAME);
            initialValues.put("SEED_TYPE_ID", _varSEED_TYPE_ID);
            initialValues.put("SEED_TYPE_NAME", _varSEED_TYPE_NAME);
            initialValues.put("COMPANY_ID", _varCOMPANY_ID);
            initialValues.put("COMPANY_NAME", _varCOMPANY_NAME);
            initialValues.put("SEED_QUANTITY", txtSEED_QUANTITY.getText().toString());
            initialValues.put("SHG_ID", _varSHG_ID);
            initialValues.put("SHG_NAME", _varSHG_NAME);
            initialValues.put("SHG_MEMBERS_ID", _varSHG_MEMBERS_ID);
            initialValues.put("SHG_MEMBERS_NAME", _varSHG_MEMBERS_NAME);
            initialValues.put("NON_SHG_FARMER_ID", _varNON_SHG_FARMER_ID);
            initialValues.put("NON_SHG_FARMER_NAME", _varNON_SHG_FARMER_NAME);
            initialValues.put("CREATED_BY", GlobalVariables.USERID);
            initialValues.put("CREATED_ON", Utiilties.getDateString());

            // update returns the number of rows changed; when no row has this ID the record is
            // inserted instead. insert returns the new row ID or -1, so check > 0 means one of the
            // two paths wrote a row, and that result is only logged.
            int rowCount = db.update("INPUTE_SALE_SEED", initialValues, "ID=?", new String[]{ID});
            long check = 0;
            if (rowCount <= 0) {
                check = db.insert("INPUTE_SALE_SEED", null, initialValues);
            } else check = rowCount;
            if (check > 0) {
                Log.e("Inserted", ID);
            }
            db.close();
            // --------close local db-----------
            SQLiteDatabase db_ = helper.getWritableDatabase();
            db_.close();
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows a toast, focuses the
     * field and returns "no". A spinner with no selected item is skipped. Only spinner checks set
     * the flag to "yes"; the text checks can only return "no", so the result is "yes" once some
     * spinner check passed and nothing failed.
     */
    private String validateRecordBeforeSaving() {
        String validationFlag = "no";
        if (ddlSEASON != null && ddlSEASON.getSelectedItem() != null) {
            validationFlag = "yes";
            // The == compares references. It matches because every placeholder in this class comes
            // from the same string literal, which Java interns, and the adapter hands back that
            // very array element; a placeholder text built at run time would not match.
            if ((String) ddlSEASON.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select SEASON",
                        Toast.LENGTH_SHORT).show();
                ddlSEASON.requestFocus();
                validationFlag = "no";
                return validationFlag;
            }
        }
        if (ddlCROP != null && ddlCROP.getSelectedItem() != null) {
            validationFlag = "yes";
            if ((String) ddlCROP.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select CROP",
                        Toast.LENGTH_SHORT).show();
                ddlCROP.requestFocus();
                validationFlag = "no";
                return validationFlag;
            }
        }
        if (ddlSEED_TYPE != null && ddlSEED_TYPE.getSelectedItem() != null) {
            validationFlag = "yes";
            if ((String) ddlSEED_TYPE.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select SEED TYPE",
                        Toast.LENGTH_SHORT).show();
                ddlSEED_TYPE.requestFocus();
                validationFlag = "no";
                return validationFlag;
            }
        }
        if (ddlCOMPANY != null && ddlCOMPANY.getSelectedItem() != null) {
            validationFlag = "yes";
            if ((String) ddlCOMPANY.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select COMPANY",
                        Toast.LENGTH_SHORT).show();
                ddlCOMPANY.requestFocus();
                validationFlag = "no";
                return validationFlag;
            }
        }

        // Only the chosen mode's selections are validated: SHG and member in SHG mode, the non-SHG
        // farmer otherwise.
        if (SHG_NONSHG.equalsIgnoreCase("SHG")) {
            if (ddlSHG != null && ddlSHG.getSelectedItem() != null) {
                validationFlag = "yes";
                if ((String) ddlSHG.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select SHG",
                            Toast.LENGTH_SHORT).show();
                    ddlSHG.requestFocus();
                    validationFlag = "no";
                    return validationFlag;
                }
            }
            if (ddlSHG_MEMBERS != null && ddlSHG_MEMBERS.getSelectedItem() != null) {
                validationFlag = "yes";
                if ((String) ddlSHG_MEMBERS.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select SHG MEMBERS",
                            Toast.LENGTH_SHORT).show();
                    ddlSHG_MEMBERS.requestFocus();
                    validationFlag = "no";
                    return validationFlag;
                }
            }
        } else {
            if (ddlNON_SHG_FARMER != null && ddlNON_SHG_FARMER.getSelectedItem() != null) {
                validationFlag = "yes";
                if ((String) ddlNON_SHG_FARMER.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select NON SHG FARMER",
                            Toast.LENGTH_SHORT).show();
                    ddlNON_SHG_FARMER.requestFocus();
                    validationFlag = "no";
                    return validationFlag;
                }
            }
        }
        // Only blankness is checked; any non-blank text, numeric or not, passes and is uploaded as
        // typed.
        if (txtSEED_QUANTITY.getText().toString().trim().length() <= 0) {
            Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please enter SEED QUANTITY",
                    Toast.LENGTH_SHORT).show();
            txtSEED_QUANTITY.requestFocus();
            return "no";
        }
        if (ddlUNIT != null && ddlUNIT.getSelectedItem() != null) {
            validationFlag = "yes";
            if ((String) ddlUNIT.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select UNIT of quantity in Kg/Grm./Lt.",
                        Toast.LENGTH_SHORT).show();
                ddlUNIT.requestFocus();
                validationFlag = "no";
                return validationFlag;
            }
        }
        if (txtUNIT_RATE_PER_KG.getText().toString().trim().length() <= 0) {
            Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please enter UNIT_RATE_PER_KG",
                    Toast.LENGTH_SHORT).show();
            txtUNIT_RATE_PER_KG.requestFocus();
            return "no";
        }
        // The watcher fills the total once a parsable rate is typed, so this check mainly fails
        // when the rate text could not be parsed before any total was shown.
        if (txtTOTAL_COST_OF_SEED_SALE_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please enter TOTAL_COST_OF_SEED_SALE_IN_RS",
                    Toast.LENGTH_SHORT).show();
            txtTOTAL_COST_OF_SEED_SALE_IN_RS.requestFocus();
            return "no";
        }

        return validationFlag;
    }

    /**
     * Loads one stored record by ID into the form. Each stored ID is parsed with Integer.parseInt
     * and used as a spinner position, so SEASON_ID "3" selects position 3, and a non-numeric ID
     * throws NumberFormatException. The selections then fire the listeners, which set the _var
     * fields again from the lists at those positions. If several rows match, the last one wins.
     */
    public void showDataForUpdating(String ID) {
        DataBaseHelper dataBaseHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM INPUTE_SALE_SEED where ID=?",
                new String[]{ID});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // 1 Select Season
                _varSEASON_ID = cursor.getString(cursor
                        .getColumnIndex("SEASON_ID"));
                _varSEASON_NAME = cursor.getString(cursor
                        .getColumnIndex("SEASON_NAME"));
                ddlSEASON.setSelection(Integer.parseInt(_varSEASON_ID));

                // 2. CROP
                _varCROP_ID = cursor.getString(cursor
                        .getColumnIndex("CROP_ID"));
                _varCROP_NAME = cursor.getString(cursor
                        .getColumnIndex("CROP_NAME"));
                ddlCROP.setSelection(Integer.parseInt(_varCROP_ID));
                //3. Seed type
                _varSEED_TYPE_ID = cursor.getString(cursor
                        .getColumnIndex("SEED_TYPE_ID"));
                _varSEED_TYPE_NAME = cursor.getString(cursor
                        .getColumnIndex("SEED_TYPE_NAME"));
                ddlSEED_TYPE.setSelection(Integer.parseInt(_varSEED_TYPE_ID));
                //4.Company
                _varCOMPANY_ID = cursor.getString(cursor
                        .getColumnIndex("COMPANY_ID"));
                _varCOMPANY_NAME = cursor.getString(cursor
                        .getColumnIndex("COMPANY_NAME"));
                ddlCOMPANY.setSelection(Integer.parseInt(_varCOMPANY_ID));
                // 5.Seed quantity
                txtSEED_QUANTITY.setText(cursor.getString(cursor
                        .getColumnIndex("SEED_QUANTITY")));
                // A null SHG_NONSHG column would throw at equalsIgnoreCase. setChecked changes
                // only the radio state; onRadioButtonrdbSHG_NON_SHG_Clicked is not called from
                // here, so SHG_NONSHG and the section visibility stay as they were.
                String sSHG_NONSHG = cursor.getString(cursor
                        .getColumnIndex("SHG_NONSHG"));
                if (sSHG_NONSHG.equalsIgnoreCase("SHG")) {
                    rdbSHG.setChecked(true);
                } else {
                    rdbNONSHG.setChecked(true);
                }

                //8. Select SHG
                _varSHG_ID = cursor.getString(cursor
                        .getColumnIndex("SHG_ID"));
                _varSHG_NAME = cursor.getString(cursor
                        .getColumnIndex("SHG_NAME"));
                ddlSHG.setSelection(Integer.parseInt(_varSHG_ID));
                //9. Select SHG MEMBERS
                _varSHG_MEMBERS_ID = cursor.getString(cursor
                        .getColumnIndex("SHG_MEMBERS_ID"));
                _varSHG_MEMBERS_NAME = cursor.getString(cursor
                        .getColumnIndex("SHG_MEMBERS_NAME"));
                ddlSHG_MEMBERS.setSelection(Integer.parseInt(_varSHG_MEMBERS_ID));
                //10. Select NON SHG  FARMER
                _varNON_SHG_FARMER_ID = cursor.getString(cursor
                        .getColumnIndex("NON_SHG_FARMER_ID"));
                _varNON_SHG_FARMER_NAME = cursor.getString(cursor
                        .getColumnIndex("NON_SHG_FARMER_NAME"));
                ddlNON_SHG_FARMER.setSelection(Integer.parseInt(_varNON_SHG_FARMER_ID));
            }
        }
        // The database is closed before the cursor; all values were already copied out in the loop
        // above.
        db.close();
        cursor.close();
    }

    /**
     * The unit list is fixed, so it needs no database read or sync; the null check lets this run
     * even if init did not find the spinner.
     */
    private void loadUNIT() {
        UNITAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, UNITArr);
        UNITAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlUNIT != null)
            ddlUNIT.setAdapter(UNITAdapter);
    }

    /**
     * Reads the companies stored under the "S" argument; an empty result starts the company sync,
     * whose onPostExecute reloads this spinner when rows arrive.
     */
    private void loadCOMPANY() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        COMPANYList = localDBHelper.getCOMPANY("S");
        if (COMPANYList.size() <= 0) {
            new SYNCCOMPANYDetails().execute();
        }
        items = new String[COMPANYList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (COMPANY COMPANYBean : COMPANYList) {
            items[i] = COMPANYBean.getCOMPANY_NAME();
            if (_varCOMPANY_ID.equalsIgnoreCase(COMPANYBean.getCOMPANY_ID())) {
                selectedIndex = i;
            }

            i++;
        }
        COMPANYAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        COMPANYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCOMPANY.setAdapter(COMPANYAdapter);
    }

    /**
     * Closes the form; input that was not uploaded is dropped.
     */
    public void onClick_Home(View view) {
        finish();
    }

    /**
     * Same pattern as the seed-type sync handler: skip the connectivity check in offline mode,
     * otherwise sync only when a connection is available.
     */
    public void onClick_SyncCOMPANY(View view) {
        if (!GlobalVariables.isOffline) {
            if (!Utiilties.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.wifi);
                alertDialogBuilder.setTitle("NO INTERNET");
                alertDialogBuilder
                        .setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                alertDialogBuilder.setPositiveButton("Turn On Network Connection",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
            } else {
                new SYNCCOMPANYDetails().execute();
            }
        } else {
            new SYNCCOMPANYDetails().execute();
        }
    }

    /**
     * Fetches companies off the main thread and stores them on the main thread in onPostExecute. A
     * null result shows a server-busy dialog; an empty list is still passed to
     * insertCOMPANYDetails, after which only a toast is shown and the spinner is not rebuilt.
     */
    private class SYNCCOMPANYDetails extends
            AsyncTask<Void, Void, ArrayList<COMPANY>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing COMPANY data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<COMPANY> doInBackground(Void... params) {
            return WebServiceHelper.loadCOMPANYData();

        }

        @Override
        protected void onPostExecute(ArrayList<COMPANY> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The builder is made before the branch but used only when the result is null.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this)
                        .insertCOMPANYDetails(result);
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                        "COMPANY Details updated", Toast.LENGTH_SHORT).show();
                if (result.size() > 0) {
                    loadCOMPANY();
                } else {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record fpound",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Seasons are read from the local table only; nothing in this method starts a sync for them.
     */
    private void loadSEASION() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        SEASONList = localDBHelper.getSEASON();
        items = new String[SEASONList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (SEASON SEASONBean : SEASONList) {
            items[i] = SEASONBean.getSEASON_NAME();
            if (_varSEASON_ID.equalsIgnoreCase(SEASONBean.getSEASON_ID())) {
                selectedIndex = i;
            }

            i++;
        }
        SEASIONAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        SEASIONAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSEASON.setAdapter(SEASIONAdapter);
    }

    /**
     * Crops are filtered by _varSEASON_ID, so at startup, before a season is chosen, the query
     * uses "0".
     */
    private void loadCROP() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        CROPList = localDBHelper.getCROP(_varSEASON_ID);
        items = new String[CROPList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (CROP CROPBean : CROPList) {
            items[i] = CROPBean.getCROP_NAME();
            if (_varCROP_ID.equalsIgnoreCase(CROPBean.getCROP_ID())) {
                selectedIndex = i;
            }

            i++;
        }
        CROPAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        CROPAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCROP.setAdapter(CROPAdapter);
    }

    /**
     * Unlike the other loaders it reads no database: it shows whatever SHG_MEMBERSList holds, so
     * callers set the list first. When a member's ID equals _varSHG_MEMBERS_ID as an integer, for
     * example "07" and "7", that member is selected again after the rebuild; otherwise the new
     * adapter leaves the spinner on the placeholder. Both IDs must parse as integers or
     * NumberFormatException is thrown.
     */
    public void loadSHG_MEMBER() {
        String[] items = new String[SHG_MEMBERSList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (SHG_MEMBERS SHG_MEMBERSBean : SHG_MEMBERSList) {
            // Removes each "\r\n" pair stored in a name so every entry shows as one line in the
            // drop-down.
            items[i] = SHG_MEMBERSBean.getMEMBER_Name().replace("\r\n", "");
            // The member name serves as the log tag, with position and ID as the message.
            Log.e(items[i], "i=" + i + " Code=" + SHG_MEMBERSBean.getMEMBER_ID());
            if (Integer.parseInt(SHG_MEMBERSBean.getMEMBER_ID()) == Integer.parseInt(_varSHG_MEMBERS_ID)) {
                selectedIndex = i;
            }
            i++;
        }
        SHG_MEMBERSadapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        SHG_MEMBERSadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG_MEMBERS != null)
            ddlSHG_MEMBERS.setAdapter(SHG_MEMBERSadapter);
        // Position 0 is the placeholder, so the selection is restored only when a real member
        // matched.
        if (selectedIndex > 0)
            ddlSHG_MEMBERS.setSelection(selectedIndex);
    }

    /**
     * SHGs are read for the current GlobalVariables.USERID; an empty result starts the SHG sync,
     * which reloads this spinner when the server returns rows.
     */
    private void loadSHG() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        SHGList = localDBHelper.getSHGListForUSER_ID(GlobalVariables.USERID);
        if (SHGList.size() <= 0) {
            new SYNCSHGDetails().execute();
        }
        items = new String[SHGList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (SHG SHGBean : SHGList) {
            items[i] = SHGBean.getSHGName();
            if (_varSHG_ID.equalsIgnoreCase(SHGBean.getSHGID())) {
                selectedIndex = i;
            }

            i++;
        }
        SHGAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        SHGAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlSHG.setAdapter(SHGAdapter);
    }

    /**
     * Same flow as loadSHG for non-SHG farmers: read by user ID, start a sync when nothing is
     * stored.
     */
    private void loadNON_SHG_FARMER() {
        String[] items = null;
        localDBHelper = new DataBaseHelper(INPUTE_SALE_SEED_ACTIVITY.this);
        NON_SHG_FARMERList = localDBHelper.getNONSHGFARMER(GlobalVariables.USERID);
        if (NON_SHG_FARMERList.size() <= 0) {
            new SYNCNON_SHG_FARMERDetails().execute();
        }
        items = new String[NON_SHG_FARMERList.size() + 1];
        int i = 1;
        int selectedIndex = 0;
        items[0] = "-कृपया चुनें-";
        for (NON_SHG_FARMER NON_SHG_FARMERBean : NON_SHG_FARMERList) {
            items[i] = NON_SHG_FARMERBean.getNON_SHG_FARMER_NAME();
            if (_varNON_SHG_FARMER_ID.equalsIgnoreCase(NON_SHG_FARMERBean.getNON_SHG_FARMER_ID())) {
                selectedIndex = i;
            }
            i++;
        }
        NON_SHG_FARMERAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, items);
        NON_SHG_FARMERAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlNON_SHG_FARMER.setAdapter(NON_SHG_FARMERAdapter);
    }

    public void onClick_SyncSHG(View view) {
        if (!GlobalVariables.isOffline) {
            if (!Utiilties.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.wifi);
                alertDialogBuilder.setTitle("NO INTERNET");
                alertDialogBuilder
                        .setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                alertDialogBuilder.setPositiveButton("Turn On Network Connection",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
            } else {
                new SYNCSHGDetails().execute();
            }
        } else {
            new SYNCSHGDetails().execute();
        }
    }

    /**
     * The member sync fetches for the current _varSHG_ID, which is "0" when no SHG has been
     * chosen.
     */
    public void onClick_SyncSHG_MEMBERS(View view) {
        if (!GlobalVariables.isOffline) {
            if (!Utiilties.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.wifi);
                alertDialogBuilder.setTitle("NO INTERNET");
                alertDialogBuilder
                        .setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                alertDialogBuilder.setPositiveButton("Turn On Network Connection",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
            } else {
                new SYNCSHGMembersDetails().execute();
            }
        } else {
            new SYNCSHGMembersDetails().execute();
        }
    }

    /**
     * Handles both radio buttons. Choosing non-SHG hides the SHG sections and clears the SHG and
     * member selections, so they upload as "0" and empty names; choosing SHG shows them again but
     * leaves the non-SHG farmer selection as it was. The toast echoes the resulting mode.
     */
    public void onRadioButtonrdbSHG_NON_SHG_Clicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.rdbNONSHG:
                if (checked) {
                    SHG_NONSHG = "NON_SHG";
                }

                // The sections switch even when checked is false; only the mode string depends on
                // it.
                linSHG_MEMBERS.setVisibility(View.GONE);
                linSHG.setVisibility(View.GONE);
                linNON_SHG_FARMER.setVisibility(View.VISIBLE);
                _varSHG_ID = "0";
                _varSHG_NAME = "";
                _varSHG_MEMBERS_ID = "0";
                _varSHG_MEMBERS_NAME = "";
                ddlSHG.setSelection(0);
                ddlSHG_MEMBERS.setSelection(0);
                break;
            case R.id.rdbSHG:
                if (checked) {
                    SHG_NONSHG = "SHG";
                }
                linSHG_MEMBERS.setVisibility(View.VISIBLE);
                linSHG.setVisibility(View.VISIBLE);
                linNON_SHG_FARMER.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        Toast.makeText(getApplicationContext(), SHG_NONSHG, Toast.LENGTH_SHORT).show();
    }

    /**
     * The season warning does not stop the handler: the crop sync still runs, and
     * WebServiceHelper.loadCropNSeason takes no season argument.
     */
    public void onClick_SyncCROP(View view) {
        if (_varSEASON_ID.equalsIgnoreCase("0")) {
            Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "Please select SEASON",
                    Toast.LENGTH_SHORT).show();
            ddlSEASON.setFocusable(true);
        }
        if (!GlobalVariables.isOffline) {
            if (!Utiilties.isOnline(this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.wifi);
                alertDialogBuilder.setTitle("NO INTERNET");
                alertDialogBuilder
                        .setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                alertDialogBuilder.setPositiveButton("Turn On Network Connection",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
            } else {
                new SYNCCROPsDetails().execute();
            }
        } else {
            new SYNCCROPsDetails().execute();
        }
    }

    /**
     * Same result handling as the company sync: null shows the server-busy dialog, while a
     * non-null list is stored and the spinner reloads only when the list is not empty.
     */
    private class SYNCNON_SHG_FARMERDetails extends
            AsyncTask<Void, Void, ArrayList<NON_SHG_FARMER>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing NON SHG FARMER details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<NON_SHG_FARMER> doInBackground(Void... params) {
            // The list is fetched for GlobalVariables.USERID, the same key loadNON_SHG_FARMER
            // reads the local table with.
            return WebServiceHelper.loadNONSHGFarmerList(GlobalVariables.USERID);

        }

        @Override
        protected void onPostExecute(ArrayList<NON_SHG_FARMER> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this)
                        .insertNONSHGFarmerDetails(result);
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                        "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                if (result.size() > 0) {
                    loadNON_SHG_FARMER();
                } else {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record fpound",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Fetches the members of one SHG; on success the spinner is rebuilt from the local table
     * rather than from the reply.
     */
    private class SYNCSHGMembersDetails extends
            AsyncTask<Void, Void, ArrayList<SHG_MEMBERS>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SHG Members details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SHG_MEMBERS> doInBackground(Void... params) {
            // _varSHG_ID is read when the background work runs, so the fetch is for the SHG
            // selected at that moment.
            return WebServiceHelper.loadSHGMemberListFromFarmerT(_varSHG_ID);

        }

        @Override
        protected void onPostExecute(ArrayList<SHG_MEMBERS> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this)
                        .insertSHGMembersDetails(result);
                // Re-reading for _varSHG_ID means the spinner shows only the stored members of the
                // SHG selected now, even if the selection changed while the fetch ran.
                SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                if (SHG_MEMBERSList.size() > 0) {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                            "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                    loadSHG_MEMBER();
                } else {
                    // With no match, SHG_MEMBERSList is now empty but the spinner keeps the
                    // adapter it had.
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record found",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Fetches SHGs for GlobalVariables.USERID and stores them under that same user ID, the key
     * loadSHG reads back with.
     */
    private class SYNCSHGDetails extends
            AsyncTask<Void, Void, ArrayList<SHG>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SHG details for USER ID:" + GlobalVariables.USERID);
            progressDialog.show();
        }

        @Override
        protected ArrayList<SHG> doInBackground(Void... params) {
            return WebServiceHelper.loadSHGListForUSERID(GlobalVariables.USERID);

        }

        @Override
        protected void onPostExecute(ArrayList<SHG> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this)
                        .insertSHGDetailsWithUSERID(result, GlobalVariables.USERID);
                if (result.size() > 0) {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                            "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                    loadSHG();
                } else {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record found",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Fetches crops with no season filter, stores them with insertCROP_MASTER and rebuilds the
     * crop spinner for the current _varSEASON_ID.
     */
    private class SYNCCROPsDetails extends
            AsyncTask<Void, Void, ArrayList<CROP>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing crops and technology used data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<CROP> doInBackground(Void... params) {
            return WebServiceHelper.loadCropNSeason();

        }

        @Override
        protected void onPostExecute(ArrayList<CROP> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this)
                        .insertCROP_MASTER(result);
                if (result.size() > 0) {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                            "Crop Details updated", Toast.LENGTH_SHORT).show();
                    loadCROP();
                } else {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record fpound",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Runs the upload with its own progress dialog rather than the shared one, so a sync finishing
     * meanwhile cannot dismiss it.
     */
    private class UploadInputSaleSeed extends AsyncTask<String, Void, String> {
        String bcid = "-1";
        String totalTappers = "0";
        private final ProgressDialog dialog = new ProgressDialog(
                INPUTE_SALE_SEED_ACTIVITY.this);

        @Override
        protected void onPreExecute() {
            // NOTE: You can call UI Element here.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        // Call after onPreExecute method
        @Override
        protected String doInBackground(String... params) {
            // bcid keeps params[0], the season ID slot.
            bcid = params[0];

            return WebServiceHelper.UploadInputSaleSeed(params);

        }

        @Override
        protected void onPostExecute(String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // After the progress dialog is dismissed, a finishing activity gets no result dialog,
            // since a dialog cannot be shown on a window that is going away.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {
                    String getResult = result.toString();
                    // The reply text is matched in this order: "Exception", "Duplicate", then
                    // "Record saved successfully"; the first match picks the dialog, so a reply
                    // containing both "Exception" and the success text counts as an error. Only
                    // the success dialog finishes the activity when its button is pressed.
                    if (getResult.contains("Exception")) {
                        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                        alertDialogBuilder.setTitle("EXCEPTION");
                        alertDialogBuilder
                                .setMessage("Record Not Saved: " + getResult);
                        alertDialogBuilder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (getResult.contains("Duplicate")) {
                        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                        alertDialogBuilder.setTitle("DUPLICATE");
                        alertDialogBuilder
                                .setMessage("Record Not Saved: " + getResult);
                        alertDialogBuilder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else if (getResult.contains("Record saved successfully")) {
                        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                        alertDialogBuilder.setTitle("SAVE");
                        alertDialogBuilder
                                .setMessage("Record Saved to server successfully.");
                        alertDialogBuilder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        // Any other non-null reply, including an empty string, shows a generic
                        // failure without the reply text.
                        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                        alertDialogBuilder.setTitle("FAILED");
                        alertDialogBuilder.setMessage("Record Not Saved");
                        alertDialogBuilder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                } catch (NumberFormatException ex) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(),
                                "Unable to resolve host mobapp.....!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {

                // A null result from the web call shows the server-busy dialog, and the form stays
                // filled for another try.
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
                alertDialogBuilder.setTitle("सर्वर");
                alertDialogBuilder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alertDialogBuilder.setPositiveButton("बंद करे",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Stores results with insertSEED_TYPEDetails and reloads the spinner only when rows came back,
     * which is what keeps loadSEED_TYPE from starting another sync after an empty reply.
     */
    private class SYNCSEED_TYPEDetails extends
            AsyncTask<Void, Void, ArrayList<SEED_TYPE>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SEED_TYPE data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SEED_TYPE> doInBackground(Void... params) {
            return WebServiceHelper.loadSEED_TYPEData();

        }

        @Override
        protected void onPostExecute(ArrayList<SEED_TYPE> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this)
                        .insertSEED_TYPEDetails(result);
                Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                        "Seed Type Details updated", Toast.LENGTH_SHORT).show();
                if (result.size() > 0) {
                    loadSEED_TYPE();
                } else {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record fpound",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Fetches all varieties with no crop filter; after storing them, loadSEED_VARITY rebuilds the
     * spinner for the crop currently in _varCROP_ID.
     */
    private class SYNCSEED_VARITYDetails extends
            AsyncTask<Void, Void, ArrayList<SEED_VARITY>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing SEED_VARITY data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SEED_VARITY> doInBackground(Void... params) {
            return WebServiceHelper.loadSEED_VARITYData();

        }

        @Override
        protected void onPostExecute(ArrayList<SEED_VARITY> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(INPUTE_SALE_SEED_ACTIVITY.this);
            alertDialogBuilder.setCancelable(false);
            if (result != null) {
                new SQLiteHelper(INPUTE_SALE_SEED_ACTIVITY.this).insertSEED_VARIETYDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this,
                            "Seed Type Details updated", Toast.LENGTH_SHORT).show();
                    loadSEED_VARITY();
                } else {
                    Toast.makeText(INPUTE_SALE_SEED_ACTIVITY.this, "No record fpound",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                alertDialogBuilder.setTitle("SERVER IS BUSY");
                alertDialogBuilder
                        .setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }
}
