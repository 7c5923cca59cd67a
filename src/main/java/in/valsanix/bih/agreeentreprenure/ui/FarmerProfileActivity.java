/*
 * Collects one farmer's profile on a single screen and uploads it as 31 ordered strings through
 * WebServiceHelper.UploadFarmer_Profile. Cascading spinners pick the district and block and, for
 * self-help group members, the VO, SHG and member. Each level reads its list from local SQLite
 * through DataBaseHelper; when that list is empty, an AsyncTask fetches it, stores it through
 * SQLiteHelper and reloads the spinner. Every spinner keeps a placeholder at position 0, so
 * position p maps to element p-1 of the matching list field, and the _var…ID strings hold "0"
 * until a real item is chosen. While location tracking runs, the photo view stays disabled until a
 * fix under 30 metres arrives, and saving is refused until a photo exists.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.entity.BLOCK;
import in.valsanix.bih.agreeentreprenure.entity.DISTRICT;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.LocationTrack;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;
import in.valsanix.bih.agreeentreprenure.util.Validator;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity that is its own click listener. onClick acts only on the photo ImageView; the sync,
 * save and bank-update handlers are separate public methods that take a View.
 */
public class FarmerProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Cascading selectors: district fills block; block fills bank and, when the SHG answer is Yes,
     * VO; VO fills SHG; SHG fills members. The yes/no spinner enables or resets the last three.
     */
    Spinner ddlDISTRICT, ddlBLOCK, ddlVO, ddlSHG, ddlSHG_MEMBERS,ddlIS_THEY_MEMBER_OF_SHG;
    EditText txtMEMBER_ID, txtMEMBER_NAME, txtHUSBAND_NAME, txtAADHAAR_NUMBER, txtPHONE_NUMBER,
            txtACCOUNT_NUMBER, txtLAND_HOLDING_OWN_AREA, txtLAND_HOLDING_LEASED_AREA,
            txtTOTAL_LAND_HOLDING_AREA, txtIRRIGATED_LAND_AREA, txtNONIRRIGATED_LAND_AREA,
            txtBANK, txtBRANCH;
    /**
     * The bank list is keyed by the chosen block, and the branch list by bank and block.
     */
    Spinner spBank, spBankBranch;
    /**
     * lnSHGMEMBER wraps the SHG-member inputs and is visible only while the answer to the SHG
     * question is Yes; init hides it at start.
     */
    LinearLayout lnSHGMEMBER,linHUSBAND_NAME, linPHOTO, linMEMBER_ID, linMEMBER_NAME, linDISTRICT, linBLOCK, linVO, linSHG,
            linAADHAAR_NUMBER, linPHONE_NUMBER, linACCOUNT_NUMBER, linLAND_HOLDING_OWN_AREA, linLAND_HOLDING_LEASED_AREA,
            linIRRIGATED_LAND_AREA, linNONIRRIGATED_LAND_AREA, linBANK, linBRANCH, linIS_KISHAN;

    CheckBox chkIS_KISHAN;

    /**
     * txtLatitude and txtLongitude receive the last fix whose accuracy was under 30 metres and are
     * sent as params 27 and 28 of the upload. lblPhoto shows the GPS wait text or the accuracy
     * text.
     */
    TextView lblPhoto, txtLatitude, txtLongitude;
    /**
     * img4 and ib point at the same view (imgphoto1). ib receives clicks, while img4 is enabled or
     * disabled by location state and shows the photo thumbnail.
     */
    ImageView imgPHOTO, img4;
    //bank details
    ArrayList<BANK> BankList;
    /**
     * Mirror the bank and branch spinners minus the placeholder, so spinner index i reads element
     * i-1. Each load method replaces its list wholesale.
     */
    ArrayList<BANK_BRANCH> BranchList;
    ArrayAdapter<String> Bankadapter, Branchadapter,IS_THEY_MEMBER_OF_SHGAdapter;
    /**
     * "0" means nothing chosen. These IDs and names go unchanged into upload params 16 to 19, and
     * _varBranchID is also the value the branch loader tries to reselect.
     */
    String _varBankName = "", _varBankID = "0", _varBranchName = "", _varBranchID = "0";

    /**
     * Shared by the bank, branch, VO, SHG and member sync tasks and the bank-update dialogs, which
     * set its message and show it. Each task dismisses it when its reply arrives.
     */
    ProgressDialog progressDialog;
    DataBaseHelper localDBHelper;

    ArrayAdapter<String> DISTRICTadapter, BLOCKadapter, VOadapter, SHGadapter, SHG_MEMBERSadapter;

    /**
     * Each list holds the rows behind one spinner in display order. The spinner adds a placeholder
     * at position 0, so position 3 shows and selects element 2.
     */
    ArrayList<DISTRICT> DISTRICTList = new ArrayList<DISTRICT>();
    ArrayList<BLOCK> BLOCKList = new ArrayList<BLOCK>();
    ArrayList<VO> VOList = new ArrayList<VO>();
    ArrayList<SHG> SHGList = new ArrayList<SHG>();
    ArrayList<SHG_MEMBERS> SHG_MEMBERSList = new ArrayList<SHG_MEMBERS>();

    /**
     * Selected IDs start as "0" and names start unset. The sync handlers treat "0" as no
     * selection, and answering No to SHG membership resets the VO, SHG and member values to "0"
     * and "".
     */
    String _varDISTRICT_NAME, _varDISTRICT_ID = "0", _varBLOCK_NAME, _varBLOCK_ID = "0", _varVO_NAME, _varVO_ID = "0", _varSHG_NAME;
    String _varSHG_ID = "0", _varSHG_MEMBERS_NAME, _varSHG_MEMBERS_ID = "0";

    /**
     * Side length passed twice to Utiilties.GenerateThumbnail when the captured photo is shown.
     */
    int ThumbnailSize = 350;
    private ImageView ib;
    /**
     * JPEG bytes of the captured photo, null until the camera returns a picture. Validation
     * refuses to save while this is null, and sendPendingData Base64-encodes it as param 25.
     */
    byte[] imgData = null;
    /**
     * Request code for the location permission request; onRequestPermissionsResult restarts
     * location capture only for this code.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    LocationTrack locationTrack;
    LinearLayout lnInfo, lncamer, lnanimatloc;
    Chronometer chronometer;
    /**
     * Static, so the latest fix outlives this activity instance. It is written on every listener
     * callback, whatever the accuracy.
     */
    static Location LastLocation;
    private LocationManager mLocationManager;
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Location manager that holds this activity's listener registration. onDestroy unregisters
     * through it, and it stays null when no registration happened.
     */
    LocationManager mlocManager = null;
    /**
     * Turned on by startTimer when the first location message reaches mHandler, so later messages
     * skip that call.
     */
    private boolean isTimerStarted = false;
    private String mProviderName;


    /**
     * Builds the screen in this order: views, then database helper and shared progress dialog,
     * then the seeded district and block, then the two initial spinners, then every selection and
     * text listener, and finally location capture when GPS is on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_profile);
        // init must run first, because every listener set below and every loader dereferences the
        // views it looks up.
        init();
        // The helper must exist before loadDISTRICT and before any listener reads the local
        // tables.
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(this);
        // Non-cancelable, so the user cannot dismiss the sync progress with Back.
        progressDialog.setCancelable(false);

        // Seeded from the app-wide values so loadDISTRICT and loadBLOCK can find the user's
        // district and block, preselect them and lock those spinners.
        _varDISTRICT_ID = GlobalVariables.District_ID;
        _varBLOCK_ID = GlobalVariables.Block_ID;

        // The yes/no adapter holds the three fixed entries of IS_THEY_MEMBER_OF_SHGArr, and the
        // listener below indexes that array with the spinner position.
        loadIS_THEY_MEMBER_OF_SHG();
        loadDISTRICT();
        // The SHG-member inputs start disabled with server-generated text in the member ID field;
        // only a Yes answer enables them and clears that text.
        ddlVO.setEnabled(false);
        ddlSHG.setEnabled(false);
        ddlSHG_MEMBERS.setEnabled(false);
        txtMEMBER_ID.setEnabled(false);
        txtMEMBER_ID.setText("Auto Generat on Server");
        ddlIS_THEY_MEMBER_OF_SHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Position doubles as the ID: 0 is the placeholder, 1 is Yes and 2 is No. The name
                // is the array text at that position.
                _varIS_THEY_MEMBER_OF_SHG_ID =String.valueOf(i);
                _varIS_THEY_MEMBER_OF_SHG_NAME =IS_THEY_MEMBER_OF_SHGArr[i].toString();
                // Yes enables the chain. If a block is already selected, VO is filled from the
                // local table, or synced from the server when the table has none for that block.
                if(_varIS_THEY_MEMBER_OF_SHG_NAME.equalsIgnoreCase("Yes")){
                    ddlVO.setEnabled(true);
                    ddlSHG.setEnabled(true);
                    ddlSHG_MEMBERS.setEnabled(true);
                    txtMEMBER_ID.setEnabled(true);
                    txtMEMBER_ID.setText("");
                    lnSHGMEMBER.setVisibility(View.VISIBLE);
                    // Position 0 is the placeholder, so with no block chosen, VO loading waits
                    // until the block listener runs.
                    if (ddlBLOCK.getSelectedItemPosition() > 0) {
                        VOList = localDBHelper.getVOListForBlock(_varBLOCK_ID);
                        if (VOList.size() <= 0) {
                            new SYNCVODetails().execute();
                        } else {
                            loadVO();
                        }
                    }
                }else{
                    // Both No and the placeholder land here. The chain is disabled, its lists
                    // emptied, adapters removed and IDs reset to "0" with empty names, so an
                    // upload carries no VO, SHG or member left over from an earlier Yes.
                    ddlVO.setEnabled(false);
                    ddlSHG.setEnabled(false);
                    ddlSHG_MEMBERS.setEnabled(false);
                    txtMEMBER_ID.setEnabled(false);
                    txtMEMBER_ID.setText("Automatically generated on Server");
                    lnSHGMEMBER.setVisibility(View.GONE);
                    ddlVO.setSelection(0);
                    ddlSHG.setSelection(0);
                    ddlSHG_MEMBERS.setSelection(0);
                    VOList.clear();
                    SHGList.clear();
                    SHG_MEMBERSList.clear();
                    ddlVO.setAdapter(null);
                    ddlSHG.setAdapter(null);
                    ddlSHG_MEMBERS.setAdapter(null);
                    _varVO_ID="0";
                    _varSHG_ID="0";
                    _varSHG_MEMBERS_ID="0";
                    _varVO_NAME="";
                    _varSHG_NAME="";
                    _varSHG_MEMBERS_NAME="";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ddlDISTRICT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Position 0 is ignored and keeps the earlier district. Otherwise element i-1
                // gives the ID and name, and that district's blocks are read from the local table
                // and shown.
                if (i>0){
                DISTRICT dt= DISTRICTList.get(i-1);
                _varDISTRICT_ID =dt.getDISTRICT_ID();
                _varDISTRICT_NAME =dt.getDISTRICT_NAME();

                BLOCKList=localDBHelper.getBlockList(_varDISTRICT_ID,"");
                loadBLOCK();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlBLOCK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int Pos, long l) {
                // A real block reloads the bank spinner for that block and, when the SHG answer is
                // Yes, the VO spinner. Choosing the placeholder changes nothing.
                if(Pos!=0){
                    BLOCK blObj = BLOCKList.get(Pos - 1);
                    _varBLOCK_ID = blObj.getBlockCode();
                    _varBLOCK_NAME = blObj.getBlockName();
                    loadBankData();
                    if (_varIS_THEY_MEMBER_OF_SHG_NAME.equalsIgnoreCase("Yes")) {
                        // Sync VO list from server when none is stored locally
                        VOList = localDBHelper.getVOListForBlock(_varBLOCK_ID);
                        if (VOList.size() <= 0) {
                            new SYNCVODetails().execute();
                        } else {
                            loadVO();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlVO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int Pos, long l) {
                // Element Pos-1 supplies the VO ID. Its SHGs come from the local table, or from
                // SYNCSHGDetails when none are stored; that task's completion fills the spinner.
                if (Pos != 0) {
                    VO blObj = VOList.get(Pos - 1);
                    _varVO_ID = blObj.getVOID();
                    _varVO_NAME = blObj.getVOName();
                    SHGList = localDBHelper.getSHGList(_varVO_ID);
                    if (SHGList.size() <= 0) {
                        new SYNCSHGDetails().execute();
                    } else {
                        loadSHG();
                    }
                } else if (Pos == 0) {
                    ddlVO.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int Pos, long l) {
                // The SHG ID selects its members. With none stored, loadSHG_MEMBER first shows
                // only the placeholder, clearing the previous SHG's members, and
                // SYNCSHGMembersDetails refills the list when the server answers.
                if (Pos != 0) {
                    SHG blObj = SHGList.get(Pos - 1);
                    _varSHG_ID = blObj.getSHGID();
                    _varSHG_NAME = blObj.getSHGName();
                    SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    if (SHG_MEMBERSList.size() <= 0) {
                        loadSHG_MEMBER();
                        new SYNCSHGMembersDetails().execute();
                    } else {
                        loadSHG_MEMBER();
                    }
                } else if (Pos == 0) {
                    ddlSHG.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlSHG_MEMBERS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int Pos, long l) {
                // The member at Pos-1 sets the member ID and name. setMemeberDeatil then copies
                // the stored member ID, name and husband name into the text fields, which stay
                // editable before upload.
                if (Pos != 0) {
                    SHG_MEMBERS blObj = SHG_MEMBERSList.get(Pos - 1);
                    _varSHG_MEMBERS_ID = blObj.getMEMBER_ID();
                    _varSHG_MEMBERS_NAME = blObj.getMEMBER_Name();

                    setMemeberDeatil(_varSHG_MEMBERS_ID);
                } else if (Pos == 0) {
                    ddlSHG_MEMBERS.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // A real bank clears the account number and the cached branches, then reloads the
                // branch spinner. Position 0 only resets the bank ID to "0".
                if (index > 0) {
                    BANK blObj = BankList.get(index-1);
                    _varBankID = blObj.getBANK_ID();
                    _varBankName = blObj.getBANK_FULL_NAME();
                    BranchList=null;
                    txtACCOUNT_NUMBER.setText("");



                    if(_varDISTRICT_ID!="0"){
                        // Resetting the branch ID first means loadBranchpinnerData matches nothing
                        // and shows the placeholder for the new bank.
                        _varBranchID="0";
                        loadBranchpinnerData();
                    }else{
                        loadBranchpinnerDataView();
                    }

                    if (_varBankName.contains("Please")) {


                    }

                } else {
                    _varBankID = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spBankBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // Element index-1 supplies the branch ID and name; the placeholder puts the ID
                // back to "0".
                if (index != 0) {
                    BANK_BRANCH blObj = BranchList.get(index-1);
                    _varBranchID = blObj.getBRANCH_ID();
                    _varBranchName = blObj.getBRANCH_NAME();
                } else if (index == 0) {
                    _varBranchID = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        txtLAND_HOLDING_OWN_AREA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Total = own + leased, counting an empty or null field as 0. Own "2" with leased
                // "0.75" gives "2.75". Own "2" with leased "1" gives "3.0", because Double's text
                // form always keeps a decimal. The total is recomputed only while the edited field
                // is non-empty, so clearing a field keeps the previous total. Text that is not a
                // number, such as ".", leaves the previous total.
                if (charSequence.length() > 0) {
                    try {
                        Double ownArea = Double.parseDouble(txtLAND_HOLDING_OWN_AREA.getText() == null || txtLAND_HOLDING_OWN_AREA.getText().toString().trim().isEmpty() ? "0" : txtLAND_HOLDING_OWN_AREA.getText().toString().trim());
                        Double leasedArea = Double.parseDouble(txtLAND_HOLDING_LEASED_AREA.getText() == null || txtLAND_HOLDING_LEASED_AREA.getText().toString().trim().isEmpty() ? "0" : txtLAND_HOLDING_LEASED_AREA.getText().toString().trim());
                        Double total = ownArea + leasedArea;
                        txtTOTAL_LAND_HOLDING_AREA.setText(total + "");
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Uses the same formula as the own-area watcher, so editing either field refreshes the
        // read-only total. The total itself is not among the upload params.
        txtLAND_HOLDING_LEASED_AREA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.length() > 0) {
                    try {
                        Double ownArea = Double.parseDouble(txtLAND_HOLDING_OWN_AREA.getText() == null || txtLAND_HOLDING_OWN_AREA.getText().toString().trim().isEmpty() ? "0" : txtLAND_HOLDING_OWN_AREA.getText().toString().trim());
                        Double leasedArea = Double.parseDouble(txtLAND_HOLDING_LEASED_AREA.getText() == null || txtLAND_HOLDING_LEASED_AREA.getText().toString().trim().isEmpty() ? "0" : txtLAND_HOLDING_LEASED_AREA.getText().toString().trim());
                        Double total = ownArea + leasedArea;
                        txtTOTAL_LAND_HOLDING_AREA.setText(total + "");
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // With GPS off, only an informational dialog appears and initForLatLang is not called. No
        // location listener is registered and no permission is requested during this visit.
        if (!Utiilties.isGPSEnabled(this)) {
            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
            alertDialog2.setIcon(R.drawable.gps);
            alertDialog2.setTitle("GPS IS OFF");
            alertDialog2.setMessage("Please turn your GPS for capturing building location.");
            alertDialog2.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog a = alertDialog2.create();
            // The window animation style is set on the created dialog before show so it applies to
            // this dialog.
            a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            a.show();
        } else {
            initForLatLang();
        }
    }

    /**
     * Reads MEMBERS_LIST rows whose MEMBER_ID equals the argument, passed as a bound parameter.
     * With several rows, the last row's values stay in the fields; with none, the fields keep
     * their text. It opens its own DataBaseHelper and closes the cursor and the database before
     * returning.
     */
    private void setMemeberDeatil(String _varSHG_MEMBERS_ID) {

        DataBaseHelper localObjHelper = new DataBaseHelper(this);

        String selectQuery = "SELECT * FROM MEMBERS_LIST where MEMBER_ID=?";


        SQLiteDatabase db = localObjHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{_varSHG_MEMBERS_ID});
        int x = cursor.getCount();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                txtMEMBER_ID.setText(cursor.getString(cursor.getColumnIndex("MEMBER_ID")));
                txtMEMBER_NAME.setText(cursor.getString(cursor.getColumnIndex("MEMBER_NAME")));
                txtHUSBAND_NAME.setText(cursor.getString(cursor.getColumnIndex("HUSBAND_NAME")));
            }
        }
        cursor.close();
        db.close();


    }

    /**
     * Looks up every view used elsewhere. It must run after setContentView, because findViewById
     * searches the inflated layout.
     */
    private void init() {

        ddlDISTRICT = (Spinner) findViewById(R.id.ddlDISTRICT);
        ddlBLOCK = (Spinner) findViewById(R.id.ddlBLOCK);
        lnSHGMEMBER = (LinearLayout) findViewById(R.id.lnSHGMEMBER);
        ddlVO = (Spinner) findViewById(R.id.ddlVO);
        ddlSHG = (Spinner) findViewById(R.id.ddlSHG);
        ddlSHG_MEMBERS = (Spinner) findViewById(R.id.ddlSHG_MEMBERS);

        txtMEMBER_ID = (EditText) findViewById(R.id.txtMEMBER_ID);
        txtMEMBER_NAME = (EditText) findViewById(R.id.txtMEMBER_NAME);
        txtHUSBAND_NAME = (EditText) findViewById(R.id.txtHUSBAND_NAME);

        txtAADHAAR_NUMBER = (EditText) findViewById(R.id.txtAADHAAR_NUMBER);
        txtPHONE_NUMBER = (EditText) findViewById(R.id.txtPHONE_NUMBER);
        spBank = (Spinner) findViewById(R.id.spinnerBank);
        spBankBranch = (Spinner) findViewById(R.id.spinnerBankBranch);
        txtACCOUNT_NUMBER = (EditText) findViewById(R.id.txtACCOUNT_NUMBER);
        txtLAND_HOLDING_OWN_AREA = (EditText) findViewById(R.id.txtLAND_HOLDING_OWN_AREA);
        txtLAND_HOLDING_LEASED_AREA = (EditText) findViewById(R.id.txtLAND_HOLDING_LEASED_AREA);
        txtTOTAL_LAND_HOLDING_AREA = (EditText) findViewById(R.id.txtTOTAL_LAND_HOLDING_AREA);
        // Disabled because the own-area and leased-area watchers write it.
        txtTOTAL_LAND_HOLDING_AREA.setEnabled(false);
        txtIRRIGATED_LAND_AREA = (EditText) findViewById(R.id.txtIRRIGATED_LAND_AREA);
        txtNONIRRIGATED_LAND_AREA = (EditText) findViewById(R.id.txtNONIRRIGATED_LAND_AREA);


        lblPhoto = (TextView) findViewById(R.id.lblPhoto);
        txtLatitude = (TextView) findViewById(R.id.txtLatitude);
        txtLongitude = (TextView) findViewById(R.id.txtLongitude);

        lncamer = (LinearLayout) findViewById(R.id.lncamera);
        img4 = (ImageView) findViewById(R.id.imgphoto1);
        lnanimatloc = (LinearLayout) findViewById(R.id.lnanimatloc);

        // Same id as img4, so clicks on the thumbnail shown by setImgtoImageView open the photo
        // dialog.
        ib = (ImageView) findViewById(R.id.imgphoto1);
        ib.setOnClickListener(this);


        chkIS_KISHAN = (CheckBox) findViewById(R.id.chkIS_KISHAN);
        ddlIS_THEY_MEMBER_OF_SHG = (Spinner) findViewById(R.id.ddlIS_THEY_MEMBER_OF_SHG);
        lnSHGMEMBER.setVisibility(View.GONE);
    }
    public  String _varIS_THEY_MEMBER_OF_SHG_NAME;
    /**
     * Positions 0, 1 and 2 are the placeholder, Yes and No. The listener stores the position as
     * the ID and the text as the name, and the name is what the upload sends as param 0.
     */
    public final String[] IS_THEY_MEMBER_OF_SHGArr = new String[]{"-कृपया चुनें-","Yes", "No"};
    String _varIS_THEY_MEMBER_OF_SHG_ID="0";
    /**
     * The same dropdown layout serves the closed and the open spinner; the null check covers a
     * layout without this spinner.
     */
    private void loadIS_THEY_MEMBER_OF_SHG() {
        IS_THEY_MEMBER_OF_SHGAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, IS_THEY_MEMBER_OF_SHGArr);
        IS_THEY_MEMBER_OF_SHGAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlIS_THEY_MEMBER_OF_SHG != null) {
            ddlIS_THEY_MEMBER_OF_SHG.setAdapter(IS_THEY_MEMBER_OF_SHGAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the photo view is handled. Camera launches the system capture intent with request
        // code 0, whose bitmap arrives in onActivityResult; Cancel just closes the dialog.
        if (view == ib) {
            AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
            alertDlg.setIcon(R.drawable.cameraico);
            alertDlg.setTitle("Photo");
            alertDlg.setMessage("Take photo");

            alertDlg.setPositiveButton("Camera", new DialogInterface.OnClickListener() {


                public void onClick(DialogInterface dialog, int which) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without EXTRA_OUTPUT, the camera app returns a small bitmap in the result's
                    // "data" extra, which is what onActivityResult reads.
                    startActivityForResult(takePictureIntent, 0);
                }
            });

            alertDlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            AlertDialog a = alertDlg.create();
            a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            a.show();

        }
    }

    /**
     * Produces the stored photo. It returns JPEG bytes, not text; sendPendingData Base64-encodes
     * them later.
     */
    public byte[] getBase64Image(Bitmap selectedImage) {
        // Capture time, drawn onto the image by Utiilties.DrawText together with three empty
        // strings.
        String addfull = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        int rotate = getWindowManager().getDefaultDisplay().getRotation();

        // Only ROTATION_270 alters the bitmap; the other three cases leave it unchanged.
        switch (rotate) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                break;
            case Surface.ROTATION_180:
                break;
            case Surface.ROTATION_270:
                // The rotation comes from the screen, not from the image. At ROTATION_270 the
                // bitmap is cut to its top-left 400×350 pixels, or less where the source is
                // narrower than 400 or shorter than 350.
                selectedImage = Bitmap.createBitmap(selectedImage, 0, 0, Math.min(400, selectedImage.getWidth()), Math.min(350, selectedImage.getHeight()), new Matrix(), true);
                break;
        }
        // Every path then goes through Utiilties.GenerateThumbnail with 350 and 400 before the
        // timestamp is drawn.
        selectedImage = Utiilties.GenerateThumbnail(selectedImage, 350, 400);

        Bitmap thumbImg = Utiilties.DrawText(selectedImage, "", "", addfull, "");
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 80. The bitmap is recycled only after its bytes are copied
        // out, since a recycled bitmap can no longer be compressed.
        thumbImg.compress(Bitmap.CompressFormat.JPEG, 80, bao);
        byte[] ba = bao.toByteArray();
        thumbImg.recycle();
        return ba;
    }

    /**
     * Decodes the stored JPEG again and shows a ThumbnailSize by ThumbnailSize thumbnail,
     * stretched with FIT_XY to the view's bounds. imgData must not be null here.
     */
    public void setImgtoImageView(byte[] imgData) {
        Bitmap bm = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);

        img4.setImageBitmap(Utiilties.GenerateThumbnail(bm, ThumbnailSize, ThumbnailSize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode 0 is RESULT_CANCELED and -1 is RESULT_OK, so a cancelled camera leaves
        // imgData and the thumbnail as they were.
        if (resultCode != 0) {
            if (requestCode == 0) {
                if (resultCode == -1 && data != null) {
                    Bitmap selectedImage = (Bitmap) data.getExtras().get("data");
                    // The returned bitmap is rotated if needed, scaled, stamped and compressed
                    // before it replaces any earlier photo.
                    imgData = getBase64Image(selectedImage);
                    setImgtoImageView(imgData);
                }
            } else if (requestCode == 1) {
                if (resultCode == -1 && data != null) {
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    if (selectedImage != null) {
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        if (c != null) {

                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            String picturePath = c.getString(columnIndex);
                            Bitmap selectedImageBmp = BitmapFactory.decodeFile(picturePath);
                            ExifInterface ei = null;
                            try {
                                ei = new ExifInterface(picturePath);
                                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_NORMAL);
                                Log.d("EXIF", "Exif: " + orientation);
                                Matrix matrix = new Matrix();
                                if (orientation == 6) {
                                    matrix.postRotate(90);
                                } else if (orientation == 3) {
                                    matrix.postRotate(180);
                                } else if (orientation == 8) {
                                    matrix.postRotate(270);
                                }
                                selectedImageBmp = Bitmap.createBitmap(selectedImageBmp, 0, 0, selectedImageBmp.getWidth(), selectedImageBmp.getHeight(), matrix, true); // rotating bitmap
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            c.close();


                        }
                    }
                }
                setImgtoImageView(imgData);
            }
        }
    }

    //region LOAD DATA District, Block, VO, SHG, SHGMembers

    //region District

    public void loadDISTRICT() {

        // Reads all districts with an empty filter and builds names with a placeholder at index 0,
        // so name j+1 belongs to DISTRICTList element j. A district whose ID equals the seeded
        // _varDISTRICT_ID, ignoring case, becomes DID; the spinner is then preselected and
        // disabled, so the user cannot move to another district. With no match, DID stays 0 and
        // the spinner stays enabled at the placeholder.
        DISTRICTList=localDBHelper.getDistrictList("");

        String[] Arr = new String[DISTRICTList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-कृपया चुनें-";
        for (DISTRICT dt : DISTRICTList) {
            Arr[j + 1] = dt.getDISTRICT_NAME();
            if(_varDISTRICT_ID.equalsIgnoreCase(dt.getDISTRICT_ID()))
            {
                _varDISTRICT_ID = (j + 1) + "";
                DID = j + 1;
                Log.e("Found", "at " + j);
            }
            j++;
        }

        DISTRICTadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, Arr);
        DISTRICTadapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlDISTRICT.setAdapter(DISTRICTadapter);
        if (DID > 0) {
            ddlDISTRICT.setSelection(DID);
            ddlDISTRICT.setEnabled(false);
        }
    }
    //endregion District

    //region Block
    public void loadBLOCK() {

        // Builds block names with a placeholder at index 0 and removes CR-LF pairs from each name.
        // Codes are compared as integers, so block code "05" matches _varBLOCK_ID "5", and a
        // non-numeric code or ID throws NumberFormatException. A match preselects and locks the
        // block spinner, as loadDISTRICT does for districts.
        String[] Arr = new String[BLOCKList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-कृपया चुनें-";
        for (BLOCK agobj : BLOCKList) {
            Arr[j + 1] = agobj.getBlockName().replace("\r\n", "");
            Log.e(Arr[j + 1], "i=" + (j + 1) + " Code=" + agobj.getBlockCode());
            if (Integer.parseInt(agobj.getBlockCode()) == Integer.parseInt(_varBLOCK_ID))
            {
                DID = j + 1;
            }
            j++;
        }
        BLOCKadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, Arr);
        BLOCKadapter.setDropDownViewResource(R.layout.dropdownlist);

        if (ddlBLOCK != null) {
            ddlBLOCK.setAdapter(BLOCKadapter);
        }

        if (DID > 0) {
            ddlBLOCK.setSelection(DID);
            ddlBLOCK.setEnabled(false);
        }
    }


    //endregion Block


    //region VO
    public void loadVO() {

        // Same pattern as loadBLOCK, with VO IDs compared as integers against _varVO_ID; that ID
        // is "0" before any choice, so nothing is preselected then. Unlike the block spinner, a
        // matched VO is selected but the spinner stays enabled.
        String[] Arr = new String[VOList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-कृपया चुनें-";
        for (VO agobj : VOList) {
            Arr[j + 1] = agobj.getVOName().replace("\r\n", "");
            Log.e(Arr[j + 1], "i=" + (j + 1) + " Code=" + agobj.getVOID());
            if (Integer.parseInt(agobj.getVOID()) == Integer.parseInt(_varVO_ID))
            {
                DID = j + 1;
            }
            j++;
        }

        VOadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, Arr);
        VOadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlVO != null) {
            ddlVO.setAdapter(VOadapter);
        }

        if (DID > 0) {
            ddlVO.setSelection(DID);
        }
    }
    //endregion VO

    //region SHG
    public void loadSHG() {

        // Same pattern for SHGs, matched numerically against _varSHG_ID. After a sync, this
        // reselects the chosen SHG when its ID is in the new list.
        String[] Arr = new String[SHGList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-कृपया चुनें-";
        for (SHG agobj : SHGList) {
            Arr[j + 1] = agobj.getSHGName().replace("\r\n", "");
            Log.e(Arr[j + 1], "i=" + (j + 1) + " Code=" + agobj.getSHGID());
            if (Integer.parseInt(agobj.getSHGID()) == Integer.parseInt(_varSHG_ID))
            {
                DID = j + 1;
            }
            j++;
        }

        SHGadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, Arr);
        SHGadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG != null) {
            ddlSHG.setAdapter(SHGadapter);
        }

        if (DID > 0) {
            ddlSHG.setSelection(DID);
        }
    }
    //endregion SHG

    //region SHG Member

    public void loadSHG_MEMBER() {

        // Same pattern for members, matched numerically against _varSHG_MEMBERS_ID. An empty list
        // yields a one-entry array holding only the placeholder.
        String[] Arr = new String[SHG_MEMBERSList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-कृपया चुनें-";
        for (SHG_MEMBERS agobj : SHG_MEMBERSList) {
            Arr[j + 1] = agobj.getMEMBER_Name().replace("\r\n", "");
            Log.e(Arr[j + 1], "i=" + (j + 1) + " Code=" + agobj.getMEMBER_ID());
            if (Integer.parseInt(agobj.getMEMBER_ID()) == Integer.parseInt(_varSHG_MEMBERS_ID))
            {
                DID = j + 1;
            }
            j++;
        }

        SHG_MEMBERSadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, Arr);
        SHG_MEMBERSadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG_MEMBERS != null) {
            ddlSHG_MEMBERS.setAdapter(SHG_MEMBERSadapter);
        }

        if (DID > 0) {
            ddlSHG_MEMBERS.setSelection(DID);
        }
    }

    //endregion SHG Member

//endregion

    //region Sync All Data
    public void onClick_SyncVO(View view) {
        // A block ID of "0" means no block was chosen, so the sync is refused with a toast.
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select CLF", Toast.LENGTH_SHORT).show();
        } else {
            new SYNCVODetails().execute();
        }

    }

    public void onClick_SyncSHG(View view) {
        // Needs a chosen VO, because the SHG sync reads _varVO_ID when it runs.
        if (_varVO_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
        } else {
            new SYNCSHGDetails().execute();
        }

    }

    public void onClick_SyncSHGMembers(View view) {
        // Needs a chosen SHG, because the member sync reads _varSHG_ID in its background step.
        if (_varSHG_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select SHG", Toast.LENGTH_SHORT).show();
        } else {
            new SYNCSHGMembersDetails().execute();
        }

    }

    //endregion Sync All Data

    //region Save Button Click
    public void onClick_Save(View view) {

        // Validation returns the text "yes" or "no", and only "yes" opens the confirm dialog. The
        // dialog's positive button just closes it for further editing; only the negative button
        // starts the upload through sendPendingData.
        String volidate = validateRecordBeforeSaving("");
        if (volidate.equalsIgnoreCase("yes")) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            builder3.setCancelable(false);
            builder3.setIcon(R.drawable.uploadimgn);
            builder3.setTitle("Edit(संपादित)/Upload(अपलोड)");
            builder3.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            builder3.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            builder3.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();

                    sendPendingData();
                }
            });


            builder3.show();

        }

    }
    //endregion Save Button Click

    //region Send data
    private void sendPendingData() {
        // Packs the form into 31 positional strings whose order must match what
        // WebServiceHelper.UploadFarmer_Profile reads: 0 SHG answer, 1–10 hierarchy IDs and names,
        // 11–15 member and contact text, 16–20 bank, branch and account, 21–24 land areas, 25
        // photo, 26 Kishan flag, 27–28 coordinates, 29 user and 30 app version name.
        String[] params = new String[31];

        params[0] = _varIS_THEY_MEMBER_OF_SHG_NAME;
        params[1] = _varDISTRICT_ID;
        params[2] = _varDISTRICT_NAME;
        params[3] = _varBLOCK_ID;
        params[4] = _varBLOCK_NAME;
        params[5] = _varVO_ID;
        params[6] = _varVO_NAME;
        params[7] = _varSHG_ID;
        params[8] = _varSHG_NAME;
        params[9] = _varSHG_MEMBERS_ID;
        params[10] = _varSHG_MEMBERS_NAME;
        params[11] = txtMEMBER_ID.getText().toString();
        params[12] = txtMEMBER_NAME.getText().toString();
        params[13] = txtHUSBAND_NAME.getText().toString();
        params[14] = txtAADHAAR_NUMBER.getText().toString();
        params[15] = txtPHONE_NUMBER.getText().toString();
        params[16] = _varBankID;
        params[17] = _varBankName;
        params[18] = _varBranchID;
        params[19] = _varBranchName;
        params[20] = txtACCOUNT_NUMBER.getText().toString();
        params[21] = txtLAND_HOLDING_OWN_AREA.getText().toString();
        params[22] = txtLAND_HOLDING_LEASED_AREA.getText().toString();
        params[23] = txtIRRIGATED_LAND_AREA.getText().toString();
        params[24] = txtNONIRRIGATED_LAND_AREA.getText().toString();
        // validateRecordBeforeSaving has already refused a null photo, so imgData is set here.
        // NO_WRAP keeps the Base64 text on one line.
        params[25] = Base64.encodeToString(imgData, Base64.NO_WRAP);
        // The check box state travels as "Y" or "N".
        params[26] = chkIS_KISHAN.isChecked() ? "Y" : "N";
        params[27] = txtLatitude.getText().toString();
        params[28] = txtLongitude.getText().toString();
        params[29] = GlobalVariables.USERID;
        try {
            // If the package lookup fails, params[30] stays null and the upload still proceeds.
            String version = this.getPackageManager() .getPackageInfo(this.getPackageName(), 0).versionName;
            params[30] = version;

        } catch (PackageManager.NameNotFoundException e) {
        }
        // An AsyncTask instance can run only once, so each upload creates a new one.
        UploadFarmerProfile _obj = new UploadFarmerProfile();
        _obj.execute(params);

    }
    //endregion Send data

    //region Upload Farmer Profile
    private class UploadFarmerProfile extends AsyncTask<String, Void, String> {

        /**
         * Its own progress dialog, independent of the shared progressDialog used by the sync
         * tasks.
         */
        private final ProgressDialog dialog = new ProgressDialog(FarmerProfileActivity.this);
        String bcid = "-1", totalTappers = "0";

        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            bcid = arg0[0];
            totalTappers = arg0[20];

            // The network call runs on the background thread. A null result means no response and
            // leads to the server-busy dialog.
            String result = WebServiceHelper.UploadFarmer_Profile(arg0);
            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Skips all dialogs when the activity is already finishing, because a dialog cannot be
            // shown on a closing window.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {
                    String mbMsg = result.toString();

                    // The substring checks run in order, so a reply containing both "Exception"
                    // and the success text counts as an exception. A reply matching none of the
                    // three shows the generic failure dialog.
                    if (mbMsg.contains("Exception")) {

                        AlertDialog.Builder builder = null;
                        builder = new AlertDialog.Builder(FarmerProfileActivity.this);
                        builder.setTitle("EXCEPTION");
                        builder.setMessage("Record Not Saved: " + mbMsg);
                        builder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    } else if (mbMsg.contains("Duplicate")) {

                        AlertDialog.Builder builder = null;
                        builder = new AlertDialog.Builder(FarmerProfileActivity.this);
                        builder.setTitle("DUPLICATE");
                        builder.setMessage("Record Not Saved: " + mbMsg);
                        builder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    } else if (mbMsg.contains("Record saved successfully")) {

                        AlertDialog.Builder builder = null;
                        builder = new AlertDialog.Builder(FarmerProfileActivity.this);
                        builder.setTitle("SAVE");
                        builder.setMessage("Record Saved to server successfully.");
                        builder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Only the success path closes this activity, after the
                                        // user dismisses the dialog; failures keep the form filled
                                        // for another attempt.
                                        FarmerProfileActivity.this.finish();
                                    }
                                });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = null;
                        builder = new AlertDialog.Builder(FarmerProfileActivity.this);
                        builder.setTitle("FAILED");
                        builder.setMessage("Record Not Saved");
                        builder.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                } catch (final NumberFormatException e) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                AlertDialog.Builder adb = new AlertDialog.Builder(FarmerProfileActivity.this);
                adb.setTitle("सर्वर");
                adb.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                adb.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                adb.show();
            }
        }
    }

    //endregion Upload Farmer Profile

    //region Validate data before send
    private String validateRecordBeforeSaving(String IMGName) {
        // Checks run top to bottom and stop at the first failure, which shows a toast, focuses the
        // failing view where there is one and returns "no". Passing every check returns "yes". VO,
        // SHG, member and member ID are required only for a Yes answer. Aadhaar, bank, branch,
        // account number and the irrigated areas are not checked here.
        if (ddlIS_THEY_MEMBER_OF_SHG != null && ddlIS_THEY_MEMBER_OF_SHG.getSelectedItem() != null && (String) ddlIS_THEY_MEMBER_OF_SHG.getSelectedItem() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select is they member of SHG or Not ?", Toast.LENGTH_SHORT).show();
            ddlIS_THEY_MEMBER_OF_SHG.requestFocus();
            return "no";
        }

        if (ddlDISTRICT != null && ddlDISTRICT.getSelectedItem() != null && (String) ddlDISTRICT.getSelectedItem() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select DISTRICT", Toast.LENGTH_SHORT).show();
            ddlDISTRICT.requestFocus();
            return "no";
        }

        if (ddlBLOCK != null && ddlBLOCK.getSelectedItem() != null && (String) ddlBLOCK.getSelectedItem() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
            ddlBLOCK.requestFocus();
            return "no";
        }

        // The SHG-chain checks apply only when the stored answer name is "Yes", compared ignoring
        // case.
        if(_varIS_THEY_MEMBER_OF_SHG_NAME.equalsIgnoreCase("Yes")) {
            if (ddlVO != null && ddlVO.getSelectedItem() != null && (String) ddlVO.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
                ddlVO.requestFocus();
                return "no";
            }

            if (ddlSHG != null && ddlSHG.getSelectedItem() != null && (String) ddlSHG.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SHG", Toast.LENGTH_SHORT).show();
                ddlSHG.requestFocus();
                return "no";
            }

            if (ddlSHG_MEMBERS != null && ddlSHG_MEMBERS.getSelectedItem() != null && (String) ddlSHG_MEMBERS.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select SHG MEMBERS", Toast.LENGTH_SHORT).show();
                ddlSHG_MEMBERS.requestFocus();
                return "no";
            }

            if (txtMEMBER_ID.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter MEMBER ID", Toast.LENGTH_SHORT).show();
                txtMEMBER_ID.requestFocus();
                return "no";
            }
        }
        if (txtMEMBER_NAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter MEMBER NAME", Toast.LENGTH_SHORT).show();
            txtMEMBER_NAME.requestFocus();
            return "no";
        }
        if (txtHUSBAND_NAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter HUSBAND NAME", Toast.LENGTH_SHORT).show();
            txtHUSBAND_NAME.requestFocus();
            return "no";
        }
        if (txtPHONE_NUMBER.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter PHONE NUMBER", Toast.LENGTH_SHORT).show();
            txtPHONE_NUMBER.requestFocus();
            return "no";
        }

        // The whole number is validated here, after the empty check above.
        if (Validator.isValidPhoneNumber(txtPHONE_NUMBER.getText().toString().trim())) {
        } else {
            Toast.makeText(this, "Please enter 10 digit valid phone number", Toast.LENGTH_SHORT).show();
            txtPHONE_NUMBER.requestFocus();
            return "no";
        }

        // Both area fields must be non-empty, even though the total watchers count an empty field
        // as 0.
        if (txtLAND_HOLDING_OWN_AREA.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter LAND HOLDING OWN AREA", Toast.LENGTH_SHORT).show();
            txtLAND_HOLDING_OWN_AREA.requestFocus();
            return "no";
        } if (txtLAND_HOLDING_LEASED_AREA.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter LAND HOLDING LEASED AREA", Toast.LENGTH_SHORT).show();
            txtLAND_HOLDING_LEASED_AREA.requestFocus();
            return "no";
        }
        // The photo check comes last and focuses nothing, since the photo comes from the camera
        // rather than from a field.
        if (imgData == null) {
            Toast.makeText(this, "Please take PHOTO", Toast.LENGTH_SHORT).show();
            return "no";
        }
        return "yes";
    }
    //endregion Validate data before send

    //region bank details

    public void loadBankData() {
        BankList = new ArrayList<BANK>();
        Log.e("B ID1", _varBankID);
        Log.e("_varBLOCK_ID ID1", _varBLOCK_ID);
        // Banks are filtered by the current block. The list is read before the array is sized, so
        // Arr has one slot per bank plus the placeholder.
        BankList = localDBHelper.getBankList(_varBLOCK_ID);

        String[] Arr = new String[BankList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-Please Select-";
        for (BANK agobj : BankList) {
            Arr[j + 1] = agobj.getBANK_FULL_NAME();

            // The current _varBankID is kept across reloads, so after SYNCBank finishes the
            // previously chosen bank is reselected if it is still listed. For example, bank "12"
            // at list index 4 gives DID 5.
            if (_varBankID.equalsIgnoreCase(agobj.getBANK_ID())) {
                DID = j + 1;
                Log.e("Found", "at " + j);
            }
            j++;
        }
        Bankadapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, Arr);
        Bankadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spBank.setAdapter(Bankadapter);
        // With no bank chosen, the spinner stays at the placeholder. With a chosen bank missing
        // from the new list, DID is 0, so the selection also falls back to the placeholder.
        if (!_varBankID.equals("0")) {
            spBank.setSelection(DID);
        }
        Bankadapter.notifyDataSetChanged();
    }

    /**
     * Same as loadBankData, but it reads the unfiltered bank list from getBankListView and wraps
     * setSelection in a try.
     */
    public void loadBankDataView() {
        BankList = new ArrayList<BANK>();
        Log.e("B ID1", _varBankID);
        Log.e("_varBLOCK_ID ID1", _varBLOCK_ID);
        BankList = localDBHelper.getBankListView();

        String[] Arr = new String[BankList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-Please Select-";
        for (BANK agobj : BankList) {
            Arr[j + 1] = agobj.getBANK_FULL_NAME();

            if (_varBankID.equalsIgnoreCase(agobj.getBANK_ID())) {
                DID = j + 1;
                Log.e("Found", "at " + j);
            }
            j++;
        }
        Bankadapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, Arr);
        Bankadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spBank.setAdapter(Bankadapter);
        if (!_varBankID.equals("0")) {
            try {
                spBank.setSelection(DID);
            }catch (Exception ex){}

        }
        Bankadapter.notifyDataSetChanged();
    }

    public void loadBranchpinnerData() {
        // Loads branches for the chosen bank within the current block. IDs are compared as
        // integers against _varBranchID, so "0" after a bank change preselects nothing, while an
        // ID kept across a branch sync is reselected.
        BranchList = localDBHelper.getBankBranchList(_varBankID, _varBLOCK_ID);

        String[] Arr = new String[BranchList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-Please Select-";
        for (BANK_BRANCH agobj : BranchList) {
            Arr[j + 1] = agobj.getBRANCH_NAME().replace("\r\n", "");
            Log.e(Arr[j + 1], "i=" + (j + 1) + " Code=" + agobj.getBRANCH_ID());
            if (Integer.parseInt(agobj.getBRANCH_ID()) == Integer.parseInt(_varBranchID))
            {
                DID = j + 1;
            }
            j++;
        }
        Branchadapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, Arr);
        Branchadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        if (spBankBranch != null) {
            spBankBranch.setAdapter(Branchadapter);
        }

        if (DID > 0) {
            try {
                spBankBranch.setSelection(DID);
            }catch (Exception ex){

            }

        }
        Branchadapter.notifyDataSetChanged();
    }

    public void loadBranchpinnerDataView() {
        // Variant that reads branches by bank alone through getBankBranchListView, with the same
        // placeholder and numeric matching.
        BranchList = localDBHelper.getBankBranchListView(_varBankID);

        String[] Arr = new String[BranchList.size() + 1];
        int DID = 0, j = 0;
        Arr[j] = "-Please Select-";
        for (BANK_BRANCH agobj : BranchList) {
            Arr[j + 1] = agobj.getBRANCH_NAME().replace("\r\n", "");
            Log.e(Arr[j + 1], "i=" + (j + 1) + " Code=" + agobj.getBRANCH_ID());
            if (Integer.parseInt(agobj.getBRANCH_ID()) == Integer.parseInt(_varBranchID))
            {
                DID = j + 1;
            }
            j++;
        }
        Branchadapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, Arr);
        Branchadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        if (spBankBranch != null) {
            spBankBranch.setAdapter(Branchadapter);
        }

        if (DID > 0) {
            spBankBranch.setSelection(DID);
        }
        Branchadapter.notifyDataSetChanged();
    }
    //endregion bank details

    //region SYNC Details
    public void OnClick_SyncBank(View v) {
        // Asks before refreshing banks. Offline, a second dialog can open the wireless settings.
        // Online with both district and block IDs still "0", a toast appears. Otherwise the shared
        // progress dialog is shown and SYNCBank fetches banks for the current block.
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setIcon(R.drawable.wifi);
        adb.setTitle("अपडेट बैंक  V: 4.4");
        adb.setMessage("यदि आप नए जोड़े गए बैंक का नाम नहीं देख पा रहे हैं, तो 'अपडेट' बटन पर क्लिक करें");
        adb.setPositiveButton("अपडेट", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!Utiilties.isOnline(FarmerProfileActivity.this)) {
                    AlertDialog.Builder adbs = new AlertDialog.Builder(FarmerProfileActivity.this);
                    adbs.setIcon(R.drawable.wifi);
                    adbs.setTitle("इंटरनेट नहीं है V: 4.4");
                    adbs.setMessage("रिमोट सर्वर से डेटा को सिंक्रोनाइज़ करने के लिए इंटरनेट कनेक्शन की आवश्यकता होती है।");
                    adbs.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    adbs.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog a = adbs.create();
                    a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    a.show();
                } else {
                    if (_varDISTRICT_ID.equalsIgnoreCase("0") && _varBLOCK_ID.equalsIgnoreCase("0")) {
                        Toast.makeText(FarmerProfileActivity.this, "कृपया बैंक सूची अपडेट करने के लिए ब्लॉक का चयन करें", Toast.LENGTH_SHORT).show();
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        progressDialog.show();
                        progressDialog.setMessage("कृपया बैंक विवरण अपडेट करने की प्रतीक्षा करें");

                        new SYNCBank().execute();
                    }
                }
            }
        });
        adb.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog a = adb.create();
        a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        a.show();

    }

    /**
     * Same flow for branches, except the online path needs a chosen bank and shows a dialog rather
     * than a toast when _varBankID is "0".
     */
    public void OnClick_SyncBankBranch(View v) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setIcon(R.drawable.wifi);
        adb.setTitle("अपडेट बैंक शाखा  V: 4.4");
        adb.setMessage("यदि आप नई जोड़ी गई बैंक शाखा का नाम देखना चाहते हैं, तो 'अपडेट' बटन पर क्लिक करें।");

        adb.setPositiveButton("अपडेट", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!Utiilties.isOnline(FarmerProfileActivity.this)) {
                    AlertDialog.Builder adbs = new AlertDialog.Builder(FarmerProfileActivity.this);
                    adbs.setIcon(R.drawable.wifi);
                    adbs.setTitle("इंटरनेट नहीं है V: 4.4");
                    adbs.setMessage("रिमोट सर्वर से डेटा को सिंक्रोनाइज़ करने के लिए इंटरनेट कनेक्शन की आवश्यकता होती है।");
                    adbs.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    adbs.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog a = adbs.create();
                    a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    a.show();
                } else {
                    if (_varBankID.equalsIgnoreCase("0")) {
                        AlertDialog.Builder adbs = new AlertDialog.Builder(FarmerProfileActivity.this);
                        adbs.setTitle("बैंक V: 4.4");
                        adbs.setMessage("कृपया बैंक चुनें।");
                        adbs.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog a = adbs.create();
                        a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                        a.show();
                    } else {
                        Toast.makeText(FarmerProfileActivity.this, "कृपया प्रतीक्षा करें", Toast.LENGTH_SHORT).show();
                        // The branch list is read again from the local table before the sync, and
                        // loadBranchpinnerData rebuilds it once data returns.
                        BranchList = localDBHelper.getBankBranchList(_varBankID, _varBLOCK_ID);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        progressDialog.setMessage("कृपया बैंक शाखा विवरण अपडेट करने की प्रतीक्षा करें।");
                        progressDialog.show();
                        new SYNCBankBranch().execute();
                    }
                }
            }
        });
        adb.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog a = adb.create();
        a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        a.show();

    }

    /**
     * Fetches branches for the chosen bank and district in the background, stores them under the
     * current block and reloads the branch spinner. A null reply shows a non-cancelable try-later
     * dialog.
     */
    private class SYNCBankBranch extends AsyncTask<Void, Void, ArrayList<BANK_BRANCH>> {
        protected void onPreExecute() {
            // The caller has already shown the dialog, so this only refreshes its message while it
            // is visible.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.setMessage("कृपया बैंक शाखा विवरण अपडेट करने की प्रतीक्षा करें।");
                progressDialog.show();
            }
        }

        @Override
        protected ArrayList<BANK_BRANCH> doInBackground(Void... params) {
            ArrayList<BANK_BRANCH> list = WebServiceHelper.loadBANKDBRANCHDetails(_varBankID, _varDISTRICT_ID);
            return list;
        }

        protected void onPostExecute(final ArrayList<BANK_BRANCH> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(FarmerProfileActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqlhelper = new SQLiteHelper(FarmerProfileActivity.this);
                // Stored rows are keyed by _varBLOCK_ID, which loadBranchpinnerData filters on
                // right after.
                sqlhelper.insertBANKBranchDetails(result, _varBLOCK_ID);
                loadBranchpinnerData();
            } else {
                builder.setTitle("RETURN NULL V: 4.4");
                builder.setMessage("Return null. Please try later.");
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
     * Fetches banks for the current block, stores them under that block, shows a toast and
     * rebuilds the bank spinner through loadBankData. A null reply shows a dialog quoting
     * GlobalVariables.Block_ID.
     */
    private class SYNCBank extends AsyncTask<Void, Void, ArrayList<BANK>> {
        protected void onPreExecute() {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.setMessage("अपडेट हो रहा है..");
                progressDialog.show();
            }
        }

        @Override
        protected ArrayList<BANK> doInBackground(Void... params) {
            TelephonyManager manager = (TelephonyManager) getSystemService("phone");
            String version = "";
            try {
                version = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // _varBLOCK_ID is read on the background thread when the task runs, so the request
            // uses the block selected at that moment.
            ArrayList<BANK> list = WebServiceHelper.loadBANKDetails(_varBLOCK_ID);

            return list;
        }

        protected void onPostExecute(final ArrayList<BANK> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(FarmerProfileActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqlhelper = new SQLiteHelper(FarmerProfileActivity.this);
                sqlhelper.insertBANKDetails(result, _varBLOCK_ID);
                Toast.makeText(FarmerProfileActivity.this, "बैंक विवरण अपडेट किया गया", Toast.LENGTH_SHORT).show();

                loadBankData();
            } else {
                builder.setTitle("RESULT NULL V: 4.4");
                builder.setMessage(" Please try later. Block Id:" + GlobalVariables.Block_ID);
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
     * Member sync: fetches the chosen SHG's members, stores them, re-reads them from the local
     * table for _varSHG_ID and rebuilds the member spinner. A null reply shows the server-busy
     * dialog.
     */
    private class SYNCSHGMembersDetails extends AsyncTask<Void, Void, ArrayList<SHG_MEMBERS>> {
        protected void onPreExecute() {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.setMessage("Please wait syncing SHG Members details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SHG_MEMBERS> doInBackground(Void... params) {
            ArrayList<SHG_MEMBERS> list = WebServiceHelper.loadSHGMemberList(_varSHG_ID);
            return list;
        }

        protected void onPostExecute(final ArrayList<SHG_MEMBERS> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(FarmerProfileActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqlhelper = new SQLiteHelper(FarmerProfileActivity.this);
                sqlhelper.insertSHGMembersDetails(result);
                Toast.makeText(FarmerProfileActivity.this, "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                // _varSHG_ID is read again at completion, so if the user picked another SHG in the
                // meantime, that SHG's stored members are shown.
                SHG_MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                loadSHG_MEMBER();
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
     * SHG sync follows the same steps keyed by _varVO_ID and ends in loadSHG.
     */
    private class SYNCSHGDetails extends AsyncTask<Void, Void, ArrayList<SHG>> {
        protected void onPreExecute() {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.setMessage("Please wait syncing SHG details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SHG> doInBackground(Void... params) {
            ArrayList<SHG> list = WebServiceHelper.loadSHGList(_varVO_ID);
            return list;
        }

        protected void onPostExecute(final ArrayList<SHG> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(FarmerProfileActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqlhelper = new SQLiteHelper(FarmerProfileActivity.this);
                sqlhelper.insertSHGDetails(result);
                Toast.makeText(FarmerProfileActivity.this, "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                SHGList = localDBHelper.getSHGList(_varVO_ID);
                loadSHG();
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
     * VO sync is keyed by block. Unlike the other sync tasks, it shows the shared dialog without
     * dismissing it first.
     */
    private class SYNCVODetails extends AsyncTask<Void, Void, ArrayList<VO>> {
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing VO details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<VO> doInBackground(Void... params) {
            ArrayList<VO> list = WebServiceHelper.loadVOListForBlock(_varBLOCK_ID);
            return list;
        }

        protected void onPostExecute(final ArrayList<VO> result) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(FarmerProfileActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqlhelper = new SQLiteHelper(FarmerProfileActivity.this);
                sqlhelper.insertVODetails(result);
                Toast.makeText(FarmerProfileActivity.this, "VO Details Loaded", Toast.LENGTH_SHORT).show();
                // After storing, the VOs are re-read for the current block, and loadVO rebuilds
                // the spinner and reselects by _varVO_ID.
                VOList = localDBHelper.getVOListForBlock(_varBLOCK_ID);
                loadVO();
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
    //endregion SYNC Details



    Handler mHandler = new Handler() {
        // Runs on the thread that created it, the main thread here, since the field is initialised
        // with the activity. Address and lat-long messages share one branch: the
        // "lat-long-accuracy-time" text from updateUILocation is split on "-", logged, and starts
        // the timer once. A negative latitude adds a leading "-", so "-1.5000000-…" splits into ""
        // then "1.5000000", which shifts the logged fields.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPDATE_ADDRESS:
                case UPDATE_LATLNG:
                    String[] sLatlong = ((String) msg.obj).split("-");
                    Log.e("", "Lat-Long" + sLatlong[0] + "   " + sLatlong[1]);
                    if (isTimerStarted == false) {
                        startTimer();
                    }

                    break;
            }
        }
    };
    /**
     * Constant initialisers make these final fields compile-time constants, which is why the
     * switch in mHandler can use them as case labels even though they are declared after it.
     */
    private final int UPDATE_ADDRESS = 1;
    private final int UPDATE_LATLNG = 2;


    /**
     * Adds both location permissions to the list, asks only for those not yet granted on API 23
     * and later, then calls TakeLatLangValue at once. Without the fine permission that call
     * returns early, and capture restarts from onRequestPermissionsResult after the user grants
     * it.
     */
    public void initForLatLang() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = findUnAskedPermissions(permissions);

        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
        TakeLatLangValue("btnlatlang");
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        mProviderName = mLocationManager.getBestProvider(criteria, true);
    }


    /**
     * Requires the fine location permission. With GPS on, it registers mlistener for GPS and
     * network fixes with no minimum time and a 0.01 metre minimum distance. It then disables the
     * photo and shows the waiting animation until mlistener accepts a fix.
     */
    public void TakeLatLangValue(String msg) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Utiilties.isGPSEnabled(this)) {
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.01f, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.01f, mlistener);
            lblPhoto.setEnabled(false);
            img4.setEnabled(false);
            lblPhoto.setText("Wait for GPS");
            lnanimatloc.setVisibility(View.VISIBLE);
            lncamer.setVisibility(View.GONE);


            // A stored GlobalVariables.glocation skips the call to locationManager. When that call
            // happens, re-registering the same listener for a provider replaces the earlier
            // request rather than adding a second one.
            if (GlobalVariables.glocation != null) {
                Log.e("TakeLatLangValue", "set");
            } else {
                locationManager(msg);
            }
        } else {
            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns the wanted permissions that hasPermission reports as not granted, in their original
     * order; an empty result means there is nothing to ask.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }


    /**
     * Before API 23, permissions are granted at install, so the method answers true; from API 23
     * on it asks checkSelfPermission.
     */
    private boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    private boolean hasRuntimePermissions() {
        // Greater than LOLLIPOP_MR1 (22) means API 23 and up, the same bound as the M check in
        // hasPermission.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Latitude and longitude get seven decimals, so 25.61 becomes "25.6100000". Accuracy is a
     * float in metres and time is epoch milliseconds, all joined by "-".
     */
    private void updateUILocation(Location location) {
        Message.obtain(mHandler, UPDATE_LATLNG, new DecimalFormat("#.0000000").format(location.getLatitude())
                + "-" + new DecimalFormat("#.0000000").format(location.getLongitude())
                + "-" + location.getAccuracy() + "-" + location.getTime() + "").sendToTarget();

    }

    /**
     * Accepts a fix only while GPS is on and latitude is positive. Accuracy strictly between 0 and
     * 30 metres writes the coordinates, enables the photo and swaps the animation for the camera
     * row; 12.5 is accepted, while 30 or 45 keeps the screen waiting or returns it there,
     * disabling the photo again even after an earlier good fix. The coordinates of the last
     * accepted fix stay in the text views.
     */
    private final LocationListener mlistener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            if (Utiilties.isGPSEnabled(FarmerProfileActivity.this)) {
                // Every fix is stored in LastLocation and the global before the accuracy test, so
                // GlobalVariables.glocation may hold an inaccurate fix.
                LastLocation = location;
                GlobalVariables.glocation = location;
                updateUILocation(GlobalVariables.glocation);

                if (location.getLatitude() > 0) {
                    if (location.getAccuracy() > 0 && location.getAccuracy() < 30) {
                        txtLatitude.setText(location.getLatitude() + "");
                        txtLongitude.setText(location.getLongitude() + "");

                        ContentValues values = new ContentValues();
                        values.put("Latitude", location.getLatitude());
                        values.put("Longitude", location.getLongitude());

                        img4.setEnabled(true);
                        lblPhoto.setText("Location found at radius (" + location.getAccuracy() + ") meters.\nMinimum the radius more accurate location will");
                        lnanimatloc.setVisibility(View.GONE);
                        lncamer.setVisibility(View.VISIBLE);
                        Log.e("LocationListener", "set");
                    } else {
                        lblPhoto.setText("Wait for GPS for location");
                        lblPhoto.setText("Capturing Location");
                        img4.setEnabled(false);
                        lblPhoto.setText("Wait for location...");
                        lblPhoto.setText("Loc. found at radius: " + location.getAccuracy() + " meters" +
                                "\nRequired radius 30 meters\nPlease wait for accurate location...");
                        lnanimatloc.setVisibility(View.VISIBLE);
                        lncamer.setVisibility(View.GONE);
                    }

                }

            } else {
                lblPhoto.setText("Wait for GPS");
                Toast.makeText(FarmerProfileActivity.this, "Turn On GPS", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };




    /**
     * Only sets the flag read by mHandler; nothing else happens here.
     */
    public void startTimer() {
        isTimerStarted = true;
    }


    /**
     * Registers both providers again only when GPS is on, the device is online and at least one of
     * the two location permissions is held. With GPS off, it shows a toast and the turnGPSOn
     * dialog and re-enables the photo view; with GPS on but offline, it only logs.
     */
    private void locationManager(String msg) {
        if (Utiilties.isGPSEnabled(FarmerProfileActivity.this) && Utiilties.isOnline(FarmerProfileActivity.this)) {
            if (ActivityCompat.checkSelfPermission(FarmerProfileActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(FarmerProfileActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            img4.setEnabled(false);
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.01f, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.01f, mlistener);
        } else if (!Utiilties.isGPSEnabled(FarmerProfileActivity.this)) {
            Toast.makeText(FarmerProfileActivity.this, "Please turn on GPS", Toast.LENGTH_LONG).show();
            turnGPSOn();
            img4.setEnabled(true);
        } else {
            Log.e("locationManager", "set");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores grantResults and checks the fine permission directly, so any grant of that
        // permission restarts capture through TakeLatLangValue.
        if (requestCode == ALL_PERMISSIONS_RESULT && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            TakeLatLangValue("btnlatlang");
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops fixes being delivered to a destroyed activity. mlocManager
        // is null when no registration happened, for example with GPS off at start.
        if (mlocManager != null) {
            mlocManager.removeUpdates(mlistener);
        }
        super.onDestroy();
    }

    public void turnGPSOn() {
        // Returning from the settings screen does not register location updates by itself, and the
        // close button only dismisses the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("GPS REQUIRED");

        alertDialog.setMessage("Please turn on your GPS to get latitude & longitude value");

        // Opens the location settings screen
        alertDialog.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        });

        alertDialog.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog a = alertDialog.create();
        a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

        a.show();
    }


}
