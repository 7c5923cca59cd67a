/*
 * Collects one shop's details and writes them as a row of the local AE_SHOP_DETAILS table: shop
 * name, a cascading state/district/block/panchayat/village location, floor space, sixteen yes/no
 * facility checkboxes, a camera photo and GPS coordinates. onCreate binds the views, fills the
 * five spinners from DataBaseHelper in parent-to-child order, and starts location updates; picking
 * a block or panchayat reloads the next spinner, downloading its list through WebServiceHelper in
 * an AsyncTask when the local table has none. The shared _var*_ID fields carry each level's choice
 * from listeners and loaders to saveData and showDataForUpdating. While a fix is awaited the photo
 * button is disabled; mlistener enables it once accuracy is under 30 meters. With an "EDIT" extra
 * the row named by the "ID" extra is shown and later updated in place.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import in.valsanix.bih.agreeentreprenure.entity.BLOCK;
import in.valsanix.bih.agreeentreprenure.entity.DISTRICT;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.STATE;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.LocationTrack;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class AE_SHOP_DETAILS_ACTIVITY extends AppCompatActivity implements View.OnClickListener{
    /**
     * Row key of the record being edited, or "0" for a new one. saveData tries an update with ID=?
     * first and inserts when nothing was updated, and its one-entry check only blocks a save while
     * this is still "0".
     */
    String ID = "0";
    //region VARIABLES
    LinearLayout linBLOCK,linDISTRICT,linPANCHAYAT,linVILLAGE,linPHOTO,linSHOP_NAME,linSTATE,
    linSHOP_SPACE_INSQFT,linIS_HAVING_GODOWN_PREMISES,linIS_HAVING_RACKS,linIS_HAVING_TABLE,
    linIS_HAVING_CHAIRS,linIS_HAVING_WEIGHING_BALANCE,linIS_HAVING_SMART_PHONE,linIS_HAVING_FIRE_EXTINGUISHER,
    linIS_BIKE_FOR_DAILY_TRAVEL,linIS_HAVING_VISITING_CARDS,linIS_HAVING_STOCKS_DISPLAY_BOARD,
    linIS_HAVING_SHOP_BOARD,linIS_HAVING_SHOP_LETTER_HEAD,linIS_HAVING_STOCK_REGISTER,
    linIS_HAVING_SALES_REGISTER,linIS_HAVING_PURCHASE_REGISTER,linIS_HAVING_BILL_BOOK;
    /**
     * Side length in pixels passed to Utiilties.GenerateThumbnail when a photo is shown. SetImage
     * raises it to 510 when a saved photo is loaded, and setImgtoImageView then keeps using the
     * larger size for photos taken afterwards.
     */
    int ThumbnailSize = 350;

    ImageView btnSave;
    DataBaseHelper localDBHelper;

    /**
     * JPEG bytes of the current photo, null until the camera returns one or SetImage loads a
     * stored one. saveData writes it to the PHOTO column unchanged, so saving without a photo
     * stores a null.
     */
    byte[] imgData=null;

    ImageView imgPHOTO;
    TextView lblPhoto;
    EditText txtSHOP_NAME;
    Spinner ddlSTATE;
    Spinner ddlDISTRICT;
    Spinner ddlBLOCK;
    Spinner ddlPANCHAYAT;
    Spinner ddlVILLAGE;
    EditText txtSHOP_SPACE_INSQFT;
    CheckBox chkIS_HAVING_GODOWN_PREMISES;
    CheckBox chkIS_HAVING_RACKS;
    CheckBox chkIS_HAVING_TABLE;
    CheckBox chkIS_HAVING_CHAIRS;
    CheckBox chkIS_HAVING_WEIGHING_BALANCE;
    CheckBox chkIS_HAVING_SMART_PHONE;
    CheckBox chkIS_HAVING_FIRE_EXTINGUISHER;
    CheckBox chkIS_BIKE_FOR_DAILY_TRAVEL;
    CheckBox chkIS_HAVING_VISITING_CARDS;
    CheckBox chkIS_HAVING_STOCKS_DISPLAY_BOARD;
    CheckBox chkIS_HAVING_SHOP_BOARD;
    CheckBox chkIS_HAVING_SHOP_LETTER_HEAD;
    CheckBox chkIS_HAVING_STOCK_REGISTER;
    CheckBox chkIS_HAVING_SALES_REGISTER;
    CheckBox chkIS_HAVING_PURCHASE_REGISTER;
    CheckBox chkIS_HAVING_BILL_BOOK;

    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Location permissions wanted by initForLatLang. findUnAskedPermissions filters them into
     * permissionsToRequest, which holds only those not yet granted and is what gets sent to
     * requestPermissions.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only retries location
     * capture when it gets this code back.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;


    LocationTrack locationTrack;
    /**
     * Set whenever TakeLatLangValue or locationManager registers mlistener. onDestroy uses it to
     * unregister the listener, and stays silent when it is still null because updates were never
     * requested.
     */
    LocationManager mlocManager = null;
    /**
     * Turned true by startTimer on the first location message the handler receives, so that
     * startTimer runs only once per activity instance.
     */
    private boolean isTimerStarted = false;
    /**
     * Message codes for mHandler; both fall into the same case, so either one is handled as a
     * coordinate string.
     */
    private final int UPDATE_ADDRESS = 1;
    private final int UPDATE_LATLNG = 2;

    //endregion

    //region--------LAT-LONG VARIABLES----------
    static Location LastLocation;
    private LocationManager mLocationManager;
    private String mProviderName;
    LinearLayout lnInfo;
    LinearLayout lnanimatloc;
    LinearLayout lncamer;
    /**
     * These labels hold the coordinates of the last fix accepted by mlistener, and saveData stores
     * their text as LATITUDE and LONGITUDE. They are written only for fixes with positive latitude
     * and accuracy under 30 meters.
     */
    TextView txtLatitude;
    TextView txtLongitude;
    Chronometer chronometer;

    //endregion

    //region---------SPINNER STATE---------------------
    ArrayAdapter<String> STATEAdapter;
    ArrayAdapter<String> STATEadapter;
    /**
     * Fixed choices for the state spinner. The state listener stores the selected position itself
     * as _varSTATE_ID, and showDataForUpdating parses it back into a position, so position 1 is
     * saved as STATE_ID "1".
     */
    public final String[] STATEArr = new String[]{"-कृपया चुनें-","Bihar"};
    ArrayList<STATE> STATEList = new ArrayList<STATE>();
    /**
     * Selected state position as a string; "0" stands for the placeholder at index 0.
     */
    String _varSTATE_ID = "0";
    String _varSTATE_NAME;
    //endregion

    //region---------SPINNER DISTRICT---------------------
    ArrayAdapter<String> DISTRICTAdapter;
    ArrayAdapter<String> DISTRICTadapter;
    public final String[] DISTRICTArr = new String[]{"-कृपया चुनें-",".."};
    /**
     * Districts in spinner order, offset by one because spinner position 0 is the placeholder:
     * position n maps to DISTRICTList.get(n-1).
     */
    ArrayList<DISTRICT> DISTRICTList = new ArrayList<DISTRICT>();
    /**
     * District code used to query blocks. onCreate overwrites it with GlobalVariables.District_ID
     * before any loader runs, and loadDISTRICT then selects and disables the spinner when that
     * code is found.
     */
    String _varDISTRICT_ID = "0";
    String _varDISTRICT_NAME;
    //endregion

    //region---------SPINNER BLOCK---------------------
    ArrayAdapter<String> BLOCKAdapter;
    ArrayAdapter<String> BLOCKadapter;
    public final String[] BLOCKArr = new String[]{"-कृपया चुनें-",".."};
    ArrayList<BLOCK> BLOCKList = new ArrayList<BLOCK>();
    /**
     * Block code used to query panchayats. loadBLOCK disables the block spinner whenever this is
     * not "0", which fixes the block after it comes from GlobalVariables.Block_ID or from a saved
     * record.
     */
    String _varBLOCK_ID = "0";
    String _varBLOCK_NAME;
    //endregion

    //region---------SPINNER PANCHAYAT---------------------
    ArrayAdapter<String> PANCHAYATAdapter;
    ArrayAdapter<String> PANCHAYATadapter;
    public final String[] PANCHAYATArr = new String[]{"-कृपया चुनें-",".."};
    ArrayList<GRAMPANCHAYAT> PANCHAYATList = new ArrayList<GRAMPANCHAYAT>();
    /**
     * Panchayat code used to query villages and to preselect a panchayat in loadPANCHAYAT; "0"
     * means nothing is chosen yet.
     */
    String _varPANCHAYAT_ID = "0";
    String _varPANCHAYAT_NAME;
    //endregion

    //region---------SPINNER VILLAGE---------------------
    ArrayAdapter<String> VILLAGEAdapter;
    ArrayAdapter<String> VILLAGEadapter;
    public final String[] VILLAGEArr = new String[]{"-कृपया चुनें-",".."};
    ArrayList<VILLAGE> VILLAGEList = new ArrayList<VILLAGE>();
    /**
     * Village code preselected by loadVILLAGE and saved as VILLAGE_ID; "0" means no village is
     * chosen yet.
     */
    String _varVILLAGE_ID = "0";
    String _varVILLAGE_NAME;
    //endregion

/*#################################################LIFE CYCLE METHODS######################################################*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ae_shop_details);

        // Helper for the district/block/panchayat/village lookups. The load methods below replace
        // it with a fresh instance on each call, while the spinner listeners use whichever
        // instance is current.
        localDBHelper = new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);

        // init has to run before anything else here, because the loaders and listeners below
        // dereference the spinner, checkbox and label fields it binds.
        init();

        // Seeding these from the global values lets loadDISTRICT and loadBLOCK preselect and lock
        // the user's own district and block on a new record.
        _varDISTRICT_ID = GlobalVariables.District_ID;
        _varBLOCK_ID = GlobalVariables.Block_ID;

        // Order matters: each loader queries with the id chosen at the level above, so blocks need
        // _varDISTRICT_ID, panchayats need _varBLOCK_ID, and villages need _varPANCHAYAT_ID.
        loadSTATE();
        loadDISTRICT();
        loadBLOCK();
        loadPANCHAYAT();
        loadVILLAGE();


        //region------------------STATE DropDown Change------------------------------------------
        ddlSTATE.
                setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // The position, not a code, becomes the state id, so the placeholder
                        // yields "0" and "Bihar" yields "1". showDataForUpdating relies on this
                        // when it calls setSelection(Integer.parseInt(STATE_ID)).
                        _varSTATE_ID= String.valueOf(i);
                        _varSTATE_NAME=STATEArr[i].toString();

                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
        //endregion

        //region------------------DISTRICT DropDown Change------------------------------------------
        ddlDISTRICT.
                setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position 0 is the placeholder and leaves the earlier district choice
                        // untouched. For position n the district is DISTRICTList entry n-1,
                        // because the list has no placeholder.
                        if (i != 0) {
                            DISTRICT objSelectedDISTRICT =DISTRICTList.get(i-1);
                            _varDISTRICT_ID = objSelectedDISTRICT.getDISTRICT_ID();
                            _varDISTRICT_NAME = objSelectedDISTRICT.getDISTRICT_NAME();

                            BLOCKList = localDBHelper.getBlockList(_varDISTRICT_ID,"");
                            // loadBLOCK queries the blocks again for the new _varDISTRICT_ID and
                            // rebuilds the block spinner, reselecting _varBLOCK_ID if that code
                            // belongs to the new district.
                            loadBLOCK();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
        //endregion

        //region------------------BLOCK DropDown Change------------------------------------------
        ddlBLOCK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For a real block, the panchayat list is read from the local database first. When
                // it is empty, SyncGPRecords downloads and stores it and then reloads the spinner
                // itself; otherwise the spinner is rebuilt at once.
                if (i != 0) {
                    BLOCK objSelectedBLOCK =BLOCKList.get(i-1);
                    _varBLOCK_ID = objSelectedBLOCK.getBlockCode();
                    _varBLOCK_NAME = objSelectedBLOCK.getBlockName();

                    PANCHAYATList = localDBHelper.getGramPanchayatList(_varBLOCK_ID);
                    if(PANCHAYATList.size()<=0)
                        new SyncGPRecords(_varBLOCK_ID).execute();
                    else
                        loadPANCHAYAT();
                }else
                    ddlPANCHAYAT.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //endregion

        //region------------------GRAMPANCHAYAT DropDown Change------------------------------------------
        ddlPANCHAYAT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same pattern one level down: villages come from the local table when present,
                // and from SyncVillageRecords when the local query for this panchayat returns
                // nothing.
                if (i != 0) {
                    GRAMPANCHAYAT objSelectedGRAMPANCHAYAT =PANCHAYATList.get(i-1);
                    _varPANCHAYAT_ID = objSelectedGRAMPANCHAYAT.getGramPanchayat_ID();
                    _varPANCHAYAT_NAME = objSelectedGRAMPANCHAYAT.getGramPanchayat_NAME();

                    VILLAGEList = localDBHelper.getVillageList(_varPANCHAYAT_ID);
                    if(VILLAGEList.size()<=0)
                        new SyncVillageRecords(_varPANCHAYAT_ID).execute();
                    else
                        loadVILLAGE();
                }else
                if(i==0)
                    ddlVILLAGE.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //endregion

        //region------------------VILLAGE DropDown Change------------------------------------------
        ddlVILLAGE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Shifted by one like the other spinners: position n reads VILLAGEList entry
                    // n-1, which loadVILLAGE fills in the same order it builds the labels.
                    VILLAGE objSelectedGRAMPANCHAYAT =VILLAGEList.get(i-1);
                    _varVILLAGE_ID = objSelectedGRAMPANCHAYAT.getVillage_Code();
                    _varVILLAGE_NAME = objSelectedGRAMPANCHAYAT.getVillage_Name();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //endregion

        //region onclick chk IS_HAVING_GODOWN_PREMISES
        chkIS_HAVING_GODOWN_PREMISES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_GODOWN_PREMISES.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_RACKS
        chkIS_HAVING_RACKS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_RACKS.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_TABLE
        chkIS_HAVING_TABLE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_TABLE.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_CHAIRS
        chkIS_HAVING_CHAIRS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_CHAIRS.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_WEIGHING_BALANCE
        chkIS_HAVING_WEIGHING_BALANCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_WEIGHING_BALANCE.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_SMART_PHONE
        chkIS_HAVING_SMART_PHONE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_SMART_PHONE.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_FIRE_EXTINGUISHER
        chkIS_HAVING_FIRE_EXTINGUISHER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_FIRE_EXTINGUISHER.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_BIKE_FOR_DAILY_TRAVEL
        chkIS_BIKE_FOR_DAILY_TRAVEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_BIKE_FOR_DAILY_TRAVEL.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_VISITING_CARDS
        chkIS_HAVING_VISITING_CARDS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_VISITING_CARDS.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_STOCKS_DISPLAY_BOARD
        chkIS_HAVING_STOCKS_DISPLAY_BOARD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_STOCKS_DISPLAY_BOARD.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_SHOP_BOARD
        chkIS_HAVING_SHOP_BOARD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_SHOP_BOARD.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_SHOP_LETTER_HEAD
        chkIS_HAVING_SHOP_LETTER_HEAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_SHOP_LETTER_HEAD.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_STOCK_REGISTER
        chkIS_HAVING_STOCK_REGISTER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_STOCK_REGISTER.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_SALES_REGISTER
        chkIS_HAVING_SALES_REGISTER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_SALES_REGISTER.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_PURCHASE_REGISTER
        chkIS_HAVING_PURCHASE_REGISTER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_PURCHASE_REGISTER.isChecked();
            }
        });
        //endregion

        //region onclick chk IS_HAVING_BILL_BOOK
        chkIS_HAVING_BILL_BOOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkIS_HAVING_BILL_BOOK.isChecked();
            }
        });
        //endregion


        if (!Utiilties.isGPSEnabled(AE_SHOP_DETAILS_ACTIVITY.this)) {
            // With GPS off only a notice is shown and no location request is made, so the
            // coordinate labels stay unfilled and the photo button keeps its default enabled
            // state.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
            alertDialogBuilder.setIcon(R.drawable.gps);
            alertDialogBuilder.setTitle("GPS IS OFF");
            alertDialogBuilder.setMessage("Please turn your GPS for capturing location.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertD.show();
        } else {

            // Asks for location permissions when needed and registers mlistener, which later fills
            // the coordinate labels and gates the photo button.
            initForLatLang();

        }



        if (getIntent().hasExtra("NEW")) {

        }

        // Edit mode runs after the loaders and listeners are set up, so the saved record's values
        // override the default selections. The save button gets the edit drawable, and ID switches
        // saveData to updating this row.
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            ID = getIntent().getStringExtra("ID");
            showDataForUpdating(""+ID);

        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Location capture is retried only when the fine-location permission ended up granted. A
        // grant of coarse location alone does not restart it from here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ALL_PERMISSIONS_RESULT && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
            TakeLatLangValue("btnlatlang");
    }

    @Override
    protected void onDestroy() {
        // Unregistering mlistener stops location callbacks from reaching this activity's views
        // once it is destroyed.
        if (mlocManager != null)
            mlocManager.removeUpdates(mlistener);
        super.onDestroy();
    }

    public void onClick_Home(View  v)
    {
        finish();
    }
    //endregion


/*####################################### Initializing user control starts******************************************/
    private void init()
    {

        // Binds every view the rest of the class uses; all later methods assume these fields are
        // non-null.
        txtSHOP_NAME=(EditText)findViewById(R.id.txtSHOP_NAME);
        imgPHOTO=(ImageView) findViewById(R.id.imgPHOTO);
        ddlSTATE=(Spinner) findViewById(R.id.ddlSTATE);
        ddlDISTRICT=(Spinner) findViewById(R.id.ddlDISTRICT);
        ddlBLOCK=(Spinner) findViewById(R.id.ddlBLOCK);
        ddlPANCHAYAT=(Spinner) findViewById(R.id.ddlPANCHAYAT);
        ddlVILLAGE=(Spinner) findViewById(R.id.ddlVILLAGE);
        txtSHOP_SPACE_INSQFT=(EditText)findViewById(R.id.txtSHOP_SPACE_INSQFT);
        chkIS_HAVING_GODOWN_PREMISES=(CheckBox) findViewById(R.id.chkIS_HAVING_GODOWN_PREMISES);
        chkIS_HAVING_RACKS=(CheckBox) findViewById(R.id.chkIS_HAVING_RACKS);
        chkIS_HAVING_TABLE=(CheckBox) findViewById(R.id.chkIS_HAVING_TABLE);
        chkIS_HAVING_CHAIRS=(CheckBox) findViewById(R.id.chkIS_HAVING_CHAIRS);
        chkIS_HAVING_WEIGHING_BALANCE=(CheckBox) findViewById(R.id.chkIS_HAVING_WEIGHING_BALANCE);
        chkIS_HAVING_SMART_PHONE=(CheckBox) findViewById(R.id.chkIS_HAVING_SMART_PHONE);
        chkIS_HAVING_FIRE_EXTINGUISHER=(CheckBox) findViewById(R.id.chkIS_HAVING_FIRE_EXTINGUISHER);
        chkIS_BIKE_FOR_DAILY_TRAVEL=(CheckBox) findViewById(R.id.chkIS_BIKE_FOR_DAILY_TRAVEL);
        chkIS_HAVING_VISITING_CARDS=(CheckBox) findViewById(R.id.chkIS_HAVING_VISITING_CARDS);
        chkIS_HAVING_STOCKS_DISPLAY_BOARD=(CheckBox) findViewById(R.id.chkIS_HAVING_STOCKS_DISPLAY_BOARD);
        chkIS_HAVING_SHOP_BOARD=(CheckBox) findViewById(R.id.chkIS_HAVING_SHOP_BOARD);
        chkIS_HAVING_SHOP_LETTER_HEAD=(CheckBox) findViewById(R.id.chkIS_HAVING_SHOP_LETTER_HEAD);
        chkIS_HAVING_STOCK_REGISTER=(CheckBox) findViewById(R.id.chkIS_HAVING_STOCK_REGISTER);
        chkIS_HAVING_SALES_REGISTER=(CheckBox) findViewById(R.id.chkIS_HAVING_SALES_REGISTER);
        chkIS_HAVING_PURCHASE_REGISTER=(CheckBox) findViewById(R.id.chkIS_HAVING_PURCHASE_REGISTER);
        chkIS_HAVING_BILL_BOOK=(CheckBox) findViewById(R.id.chkIS_HAVING_BILL_BOOK);
        btnSave=(ImageView) findViewById(R.id.imgsave);
        lblPhoto=(TextView)findViewById(R.id.lblPhoto);
        lncamer=(LinearLayout) findViewById(R.id.lncamera);
        lnanimatloc=(LinearLayout) findViewById(R.id.lnanimatloc);
        // Tapping the photo routes to onClick(View), which offers the camera dialog.
        imgPHOTO.setOnClickListener(this);

        txtLatitude=(TextView)findViewById(R.id.txtLatitude);
        txtLongitude=(TextView)findViewById(R.id.txtLongitude);
    }
    //endregion

    ///#region----------Click event--------------------------------------------------------------------------
    @Override
    public void onClick(View view) {

        // The positive button launches the system camera with request code 0, which
        // onActivityResult handles by building imgData from the returned preview bitmap.
        if(view==imgPHOTO)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
            alertDialogBuilder.setIcon(R.drawable.cameraico);
            alertDialogBuilder.setTitle("Photo");
            alertDialogBuilder.setMessage("Take photo");
            alertDialogBuilder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(i, 0);
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alertD = alertDialogBuilder.create();
            alertD.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertD.show();
        }

    }
    //endregion


    /*----------Save Data in Local DB---------------------------*/
    public void onClick_Save(View v) {
        // Entry point from the layout's save button; all checks and writes happen in saveData.
        saveData();
    }

    public void saveData() {

        // validateRecordBeforeSaving returns "yes" or "no" in lower case, so the match is
        // case-insensitive; on "no" the method returns with nothing written.
        String isValidated = validateRecordBeforeSaving();
        if(isValidated.equalsIgnoreCase("Yes")) {

            // one transaction is allow for this
            DataBaseHelper dbh = new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
            // For a new record (ID "0") any count above zero from isTransactionOnceDone stops the
            // save and shows the info dialog; an edit updates its own row.
            int intRecordCount = dbh.isTransactionOnceDone("AE_SHOP_DETAILS");
            if (intRecordCount > 0 && ID.equals("0")) {
                Toast.makeText(AE_SHOP_DETAILS_ACTIVITY.this, "Sorry! You have already made an entry", Toast.LENGTH_SHORT).show();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.infos);
                alertDialogBuilder.setTitle("Info");
                alertDialogBuilder.setMessage("One transaction is already made by you.");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
                return;
            }


            // A separate helper and writable handle are opened for the write; both are closed at
            // the end of the method.
            DataBaseHelper dbHelper =new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues Val = new ContentValues();

            Val.put("SHOP_NAME", txtSHOP_NAME.getText().toString());
            Val.put("STATE_ID", _varSTATE_ID);
            Val.put("STATE_NAME", _varSTATE_NAME);
            Val.put("DISTRICT_ID", _varDISTRICT_ID);
            Val.put("DISTRICT_NAME", _varDISTRICT_NAME);
            Val.put("BLOCK_ID", _varBLOCK_ID);
            Val.put("BLOCK_NAME", _varBLOCK_NAME);
            Val.put("PANCHAYAT_ID", _varPANCHAYAT_ID);
            Val.put("PANCHAYAT_NAME", _varPANCHAYAT_NAME);
            Val.put("VILLAGE_ID", _varVILLAGE_ID);
            Val.put("VILLAGE_NAME", _varVILLAGE_NAME);
            // Floor space is stored as the raw text typed, with no conversion to a number.
            Val.put("SHOP_SPACE_INSQFT", txtSHOP_SPACE_INSQFT.getText().toString());
            // Each checkbox is stored as "Y" or "N"; showDataForUpdating ticks a box only when the
            // column equals "Y" ignoring case.
            Val.put("IS_HAVING_GODOWN_PREMISES", (chkIS_HAVING_GODOWN_PREMISES.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_RACKS", (chkIS_HAVING_RACKS.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_TABLE", (chkIS_HAVING_TABLE.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_CHAIRS", (chkIS_HAVING_CHAIRS.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_WEIGHING_BALANCE", (chkIS_HAVING_WEIGHING_BALANCE.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_SMART_PHONE", (chkIS_HAVING_SMART_PHONE.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_FIRE_EXTINGUISHER", (chkIS_HAVING_FIRE_EXTINGUISHER.isChecked()?"Y":"N"));
            Val.put("IS_BIKE_FOR_DAILY_TRAVEL", (chkIS_BIKE_FOR_DAILY_TRAVEL.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_VISITING_CARDS", (chkIS_HAVING_VISITING_CARDS.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_STOCKS_DISPLAY_BOARD", (chkIS_HAVING_STOCKS_DISPLAY_BOARD.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_SHOP_BOARD", (chkIS_HAVING_SHOP_BOARD.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_SHOP_LETTER_HEAD", (chkIS_HAVING_SHOP_LETTER_HEAD.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_STOCK_REGISTER", (chkIS_HAVING_STOCK_REGISTER.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_SALES_REGISTER", (chkIS_HAVING_SALES_REGISTER.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_PURCHASE_REGISTER", (chkIS_HAVING_PURCHASE_REGISTER.isChecked()?"Y":"N"));
            Val.put("IS_HAVING_BILL_BOOK", (chkIS_HAVING_BILL_BOOK.isChecked()?"Y":"N"));

            // The creator is the logged-in user kept in GlobalVariables.USERID, and CREATED_ON is
            // rewritten with the current date string on every save, edits included.
            Val.put("CREATED_BY", GlobalVariables.USERID);
            Val.put("CREATED_ON", Utiilties.getDateString());
            Val.put("PHOTO", imgData);
            // Whatever the coordinate labels show is saved, which is the last fix that passed the
            // accuracy check.
            Val.put("LATITUDE", txtLatitude.getText().toString());
            Val.put("LONGITUDE", txtLongitude.getText().toString());


            // update returns the number of rows changed: editing row 7 returns 1 and stops there,
            // while a new record (ID "0") matches no row, returns 0, and falls through to insert,
            // which returns the new row id or -1.
            long id= db.update("AE_SHOP_DETAILS", Val, "ID=?", new String[]{ID});
            if(id <=0 ) {
                id = db.insert("AE_SHOP_DETAILS", null, Val);
            }

            // The confirmation only appears for a positive result; a failed insert (-1) just
            // closes the database with no message.
            if (id > 0) {
                Log.e("Inserted", ID);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
                alertDialogBuilder.setIcon(R.drawable.infos);
                alertDialogBuilder.setTitle("Data Saved");
                alertDialogBuilder.setMessage("Data saved to local database successfully");
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Closing the confirmation also finishes the activity, so the
                                // screen ends after each successful save.
                                finish();

                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();

            }

            db.close();
            dbHelper.getWritableDatabase().close();
        }
    }

    private String validateRecordBeforeSaving() {

        // A trimmed empty shop name fails first; for example, a name of only spaces shows the
        // toast and moves focus to the field.
        if(txtSHOP_NAME.getText().toString().trim().length()<=0)
        {
            Toast.makeText(AE_SHOP_DETAILS_ACTIVITY.this,"Please enter SHOP NAME",Toast.LENGTH_SHORT).show();
            txtSHOP_NAME.requestFocus();
            return "no";
        }
        // status turns "yes" only once a spinner with a selected item passes its check, so if none
        // of the five spinners has a selection the method ends with "no" and no message.
        String status="no";

        if(ddlSTATE !=null&& ddlSTATE.getSelectedItem()!=null) {

            // A spinner still showing its placeholder label stops validation with a toast and
            // focus on that spinner.
            if ((String) ddlSTATE.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select STATE", Toast.LENGTH_SHORT).show();
                ddlSTATE.requestFocus();
                return "no";
            }
            status = "yes";
        }


        // District, block, panchayat and village are checked the same way, in that order, so the
        // first unfilled level is the one reported.
        if(ddlDISTRICT !=null&& ddlDISTRICT.getSelectedItem() !=null) {

            if ((String) ddlDISTRICT.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select DISTRICT", Toast.LENGTH_SHORT).show();
                ddlDISTRICT.requestFocus();
                return "no";
            }
            status = "yes";
        }


        if(ddlBLOCK !=null&& ddlBLOCK.getSelectedItem() !=null) {

            if ((String) ddlBLOCK.getSelectedItem() == "-कृपया चुनें-") {

                Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
                ddlBLOCK.requestFocus();
                return "no";
            }
            status ="yes";
        }


        if(ddlPANCHAYAT !=null&& ddlPANCHAYAT.getSelectedItem()!=null) {
            if ((String) ddlPANCHAYAT.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select PANCHAYAT", Toast.LENGTH_SHORT).show();
                ddlPANCHAYAT.requestFocus();
                return "no";
            }
            status = "yes";
        }


        if(ddlVILLAGE !=null&& ddlVILLAGE.getSelectedItem()!=null) {
            if ((String) ddlVILLAGE.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select VILLAGE", Toast.LENGTH_SHORT).show();
                ddlVILLAGE.requestFocus();
                return "no";
            }
            status = "yes";
        }


        // Floor space must be non-blank after trimming; its content is not otherwise checked.
        if(txtSHOP_SPACE_INSQFT.getText().toString().trim().length()<=0)
        {
            Toast.makeText(AE_SHOP_DETAILS_ACTIVITY.this,"Please enter SHOP SPACE INSQFT",Toast.LENGTH_SHORT).show();
            txtSHOP_SPACE_INSQFT.requestFocus();
            return "no";
        }



        return status;
    }

    /**
     * Fills the form from the AE_SHOP_DETAILS row whose ID equals the given id. An unknown id
     * leaves the form as the loaders set it.
     */
    public void showDataForUpdating(String id){

        DataBaseHelper dbh = new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);

        SQLiteDatabase db = dbh.getReadableDatabase();

        Cursor c=db.rawQuery("SELECT * FROM AE_SHOP_DETAILS where ID=?",new String[]{id});

        int i=c.getCount();

        if(c.getCount()>0) {
            while (c.moveToNext()) {

                txtSHOP_NAME.setText(c.getString(c.getColumnIndex("SHOP_NAME")));
                // The photo is read by SetImage in its own query, which also puts the stored bytes
                // into imgData so a later save keeps them.
                SetImage(id);
                _varSTATE_ID = c.getString(c.getColumnIndex("STATE_ID"));
                _varSTATE_NAME = c.getString(c.getColumnIndex("STATE_NAME"));
                // STATE_ID is a spinner position as a string, so it must parse as an integer
                // within the spinner's two entries.
                ddlSTATE.setSelection(Integer.parseInt(_varSTATE_ID));
                _varDISTRICT_ID = c.getString(c.getColumnIndex("DISTRICT_ID"));
                _varDISTRICT_NAME = c.getString(c.getColumnIndex("DISTRICT_NAME"));
                // With _varDISTRICT_ID restored, loadDISTRICT reselects and locks the saved
                // district.
                loadDISTRICT();
                // All three remaining ids are restored before the three loaders run, because each
                // loader queries with its parent's id and preselects its own saved code.
                _varBLOCK_ID = c.getString(c.getColumnIndex("BLOCK_ID"));
                _varBLOCK_NAME = c.getString(c.getColumnIndex("BLOCK_NAME"));
                _varPANCHAYAT_ID = c.getString(c.getColumnIndex("PANCHAYAT_ID"));
                _varPANCHAYAT_NAME = c.getString(c.getColumnIndex("PANCHAYAT_NAME"));
                _varVILLAGE_ID = c.getString(c.getColumnIndex("VILLAGE_ID"));
                _varVILLAGE_NAME = c.getString(c.getColumnIndex("VILLAGE_NAME"));
                loadBLOCK();
                loadPANCHAYAT();
                loadVILLAGE();
                txtSHOP_SPACE_INSQFT.setText(c.getString(c.getColumnIndex("SHOP_SPACE_INSQFT")));
                // Each flag column ticks its box only when it holds "Y" in any case; any other
                // value clears the box.
                if(c.getString(c.getColumnIndex("IS_HAVING_GODOWN_PREMISES")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_GODOWN_PREMISES.setChecked(true);
                else
                    chkIS_HAVING_GODOWN_PREMISES.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_RACKS")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_RACKS.setChecked(true);
                else
                    chkIS_HAVING_RACKS.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_TABLE")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_TABLE.setChecked(true);
                else
                    chkIS_HAVING_TABLE.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_CHAIRS")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_CHAIRS.setChecked(true);
                else
                    chkIS_HAVING_CHAIRS.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_WEIGHING_BALANCE")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_WEIGHING_BALANCE.setChecked(true);
                else
                    chkIS_HAVING_WEIGHING_BALANCE.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_SMART_PHONE")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_SMART_PHONE.setChecked(true);
                else
                    chkIS_HAVING_SMART_PHONE.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_FIRE_EXTINGUISHER")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_FIRE_EXTINGUISHER.setChecked(true);
                else
                    chkIS_HAVING_FIRE_EXTINGUISHER.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_BIKE_FOR_DAILY_TRAVEL")).equalsIgnoreCase("Y"))
                    chkIS_BIKE_FOR_DAILY_TRAVEL.setChecked(true);
                else
                    chkIS_BIKE_FOR_DAILY_TRAVEL.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_VISITING_CARDS")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_VISITING_CARDS.setChecked(true);
                else
                    chkIS_HAVING_VISITING_CARDS.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_STOCKS_DISPLAY_BOARD")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_STOCKS_DISPLAY_BOARD.setChecked(true);
                else
                    chkIS_HAVING_STOCKS_DISPLAY_BOARD.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_SHOP_BOARD")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_SHOP_BOARD.setChecked(true);
                else
                    chkIS_HAVING_SHOP_BOARD.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_SHOP_LETTER_HEAD")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_SHOP_LETTER_HEAD.setChecked(true);
                else
                    chkIS_HAVING_SHOP_LETTER_HEAD.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_STOCK_REGISTER")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_STOCK_REGISTER.setChecked(true);
                else
                    chkIS_HAVING_STOCK_REGISTER.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_SALES_REGISTER")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_SALES_REGISTER.setChecked(true);
                else
                    chkIS_HAVING_SALES_REGISTER.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_PURCHASE_REGISTER")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_PURCHASE_REGISTER.setChecked(true);
                else
                    chkIS_HAVING_PURCHASE_REGISTER.setChecked(false);

                if(c.getString(c.getColumnIndex("IS_HAVING_BILL_BOOK")).equalsIgnoreCase("Y"))
                    chkIS_HAVING_BILL_BOOK.setChecked(true);
                else
                    chkIS_HAVING_BILL_BOOK.setChecked(false);

            }

        }
        db.close();
        c.close();

    }

    //#region LOAD STATE
    private void loadSTATE() {

        // The state spinner always gets the placeholder plus one fixed entry, independent of the
        // database.
        STATEAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, STATEArr);
        STATEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if(ddlSTATE != null) {
            ddlSTATE.setAdapter(STATEAdapter);
        }

        // Position 1 is forced and the spinner disabled, so the state listener reports position 1
        // and the saved STATE_ID is "1".
        ddlSTATE.setSelection(1);
        ddlSTATE.setEnabled(false);
    }
    //endregion

    //#region LOAD DISTRICT
    private void loadDISTRICT() {

        // All districts are loaded (empty filter argument), and the label array is one longer to
        // hold the placeholder at index 0.
        DISTRICTList = localDBHelper.getDistrictList("");
        String[] _arrDISTRICT = new String[DISTRICTList.size()+1];
        _arrDISTRICT[0]="-कृपया चुनें-";
        int intCnt=1;
        int intSelectedIndexDISTRICT = 0;

        for (DISTRICT objDISTRICT : DISTRICTList) {

            _arrDISTRICT[intCnt] = objDISTRICT.getDISTRICT_NAME();

            // Matching ignores case. If the wanted code belongs to the third district, intCnt is 3
            // at that point, so spinner position 3 is selected while the log reports list index 2.
            if(_varDISTRICT_ID.equalsIgnoreCase(objDISTRICT.getDISTRICT_ID())) {
                _varDISTRICT_NAME = objDISTRICT.getDISTRICT_NAME();

                Log.e("Found", "at " + (intCnt-1));

                intSelectedIndexDISTRICT = intCnt;
            }
            intCnt++;
        }
        DISTRICTAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrDISTRICT);
        DISTRICTAdapter.setDropDownViewResource(R.layout.dropdownlist);

        ddlDISTRICT.setAdapter(DISTRICTAdapter);

        // The district is locked only when a match was found; otherwise the spinner stays on the
        // placeholder and stays selectable.
        if(intSelectedIndexDISTRICT >0) {
            ddlDISTRICT.setSelection(intSelectedIndexDISTRICT);
            ddlDISTRICT.setEnabled(false);
        }


    }
    //endregion

    //#region LOAD BLOCK
    private void loadBLOCK() {
        // A fresh helper replaces localDBHelper, and the blocks are queried for whatever
        // _varDISTRICT_ID currently holds.
        localDBHelper=new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
        BLOCKList = localDBHelper.getBlockList(_varDISTRICT_ID, "");
        String[] _arrBLOCK = new String[BLOCKList.size() + 1];
        _arrBLOCK[0] = "-कृपया चुनें-";
        int intCnt = 1;
        int intSelectedIndexBLOCK = 0;
        for (BLOCK objBLOCK : BLOCKList) {
            _arrBLOCK[intCnt] = objBLOCK.getBlockName();
            // The position of the entry whose code equals _varBLOCK_ID, ignoring case, is
            // remembered; the last match wins if codes repeat.
            if(_varBLOCK_ID.equalsIgnoreCase(objBLOCK.getBlockCode()))
                intSelectedIndexBLOCK = intCnt;

            intCnt++;
        }
        BLOCKAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrBLOCK);
        BLOCKAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlBLOCK.setAdapter(BLOCKAdapter);

        // Any id other than "0" selects the remembered position (0 when nothing matched) and
        // disables the spinner, so the block cannot be changed by hand afterwards.
        if(!_varBLOCK_ID.equals("0")) {
            ddlBLOCK.setSelection(intSelectedIndexBLOCK);
            ddlBLOCK.setEnabled(false);
        }
    }
    //endregion

    //#region LOAD PANCHAYAT
    private void loadPANCHAYAT() {
        localDBHelper=new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
        // Panchayats are queried for the current _varBLOCK_ID and listed after the placeholder, in
        // the order the helper returns them.
        PANCHAYATList = localDBHelper.getGramPanchayatList(_varBLOCK_ID);
        String[] _arrPANCHAYAT = new String[PANCHAYATList.size()+1];
        int intSelectedIndexPANCHAYAT = 0;
        _arrPANCHAYAT[0]="-कृपया चुनें-";
        int intCnt=1;
        for (GRAMPANCHAYAT objGRAMPANCHAYAT : PANCHAYATList) {

            _arrPANCHAYAT[intCnt] = objGRAMPANCHAYAT.getGramPanchayat_NAME();
            if(_varPANCHAYAT_ID.equalsIgnoreCase(objGRAMPANCHAYAT.getGramPanchayat_ID()))
                intSelectedIndexPANCHAYAT = intCnt;

            intCnt++;
        }
        PANCHAYATAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrPANCHAYAT);
        PANCHAYATAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlPANCHAYAT.setAdapter(PANCHAYATAdapter);
        // Unlike block and district, the panchayat spinner is never disabled; a set id only moves
        // the selection to the matching entry, or to 0 when none matched.
        if(!_varPANCHAYAT_ID.equals("0"))
        ddlPANCHAYAT.setSelection(intSelectedIndexPANCHAYAT);
    }
    //endregion

    //#region LOAD VILLAGE
    private void loadVILLAGE() {
        localDBHelper=new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
        // Villages are queried for the current _varPANCHAYAT_ID; with the initial "0" the list
        // holds whatever the helper returns for that code.
        VILLAGEList = localDBHelper.getVillageList(_varPANCHAYAT_ID);
        String[] _arrVILLAGE = new String[VILLAGEList.size()+1];

        int intSelectedIndexVillage = 0;
        _arrVILLAGE[0]="-कृपया चुनें-";

        int intCnt=1;
        for (VILLAGE objVILLAGE : VILLAGEList) {
            _arrVILLAGE[intCnt] = objVILLAGE.getVillage_Name();

            if(_varVILLAGE_ID.equalsIgnoreCase(objVILLAGE.getVillage_Code()))
                intSelectedIndexVillage = intCnt;

            intCnt++;
        }
        VILLAGEAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, _arrVILLAGE);
        VILLAGEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlVILLAGE.setAdapter(VILLAGEAdapter);
        // A set village code moves the selection to its entry, or to position 0 when no entry
        // matched; the spinner stays enabled.
        if(!_varVILLAGE_ID.equals("0"))
        ddlVILLAGE.setSelection(intSelectedIndexVillage);
    }
    //endregion

    public void  SetImage(String id){
        // Saved photos are shown with a 510-pixel thumbnail side, and the field keeps that value
        // for later photos on this screen.
        ThumbnailSize =510;
        SQLiteHelper sqlite = new SQLiteHelper(this);
        SQLiteDatabase db = sqlite.getReadableDatabase();

        // The row is read through SQLiteHelper rather than DataBaseHelper, and only the first
        // returned row is used.
        Cursor c=db.rawQuery("SELECT PHOTO FROM AE_SHOP_DETAILS where ID=?",new String[] {String.valueOf(id)});
        int i=c.getCount();

        if(c.moveToNext())
        {
            // A non-null PHOTO blob is decoded, kept in imgData, and shown as a thumbnail; a null
            // one shows the take-photo drawable and leaves imgData unchanged.
            if(!c.isNull(0)) {
                imgData = c.getBlob(0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                imgPHOTO.setScaleType(ImageView.ScaleType.FIT_XY);
                imgPHOTO.setImageBitmap(Utiilties.GenerateThumbnail(bitmap, ThumbnailSize, ThumbnailSize));
                imgPHOTO.setOnClickListener(this);
            }else{
                imgPHOTO.setScaleType(ImageView.ScaleType.FIT_XY);
                imgPHOTO.setImageResource(R.drawable.takephoto);
                imgPHOTO.setOnClickListener(this);
            }
        }

        c.close();
        db.close();
    }



/*################################## GPS PART######################################*/
/*----------Capur Latitude & Longitude---------------------------*/

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Returns null for every id, so no dialog is ever created through this callback.
        Dialog dialog = null;
        if (id == -1) {
            return null;
        }
        return dialog;
    }


    public void initForLatLang(){
        // Both location permissions are appended on each call, and findUnAskedPermissions keeps
        // only those not yet granted.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        permissionsToRequest = findUnAskedPermissions(permissions);
        // Runtime requests are made only on API 23 and later. The request does not wait for an
        // answer, so TakeLatLangValue below runs at once and registers updates only if fine
        // location is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);

        }

        TakeLatLangValue("btnlatlang");


        // The best provider among those currently enabled is picked with default criteria and kept
        // in mProviderName.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Finding current provider
        Criteria criteria = new Criteria();
        mProviderName = mLocationManager.getBestProvider(criteria, true);

    }

    public void TakeLatLangValue(String type){
        int hasWriteLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Nothing is registered while GPS is off; the user is only told to turn it on.
        if(Utiilties.isGPSEnabled(AE_SHOP_DETAILS_ACTIVITY.this))
        {
            // Get LocationManager object from System Service LOCATION_SERVICE
            mlocManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

            // Calling location update method and register location listener
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Both GPS and network providers feed the same listener with a minimum time of 0
                // and a minimum distance of 0.01 meters, so fixes arrive as often as either
                // provider produces them.
                mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,(float) .01, mlistener);
                mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,(float) .01, mlistener);
            }
            // The photo controls are disabled and the waiting animation shown until mlistener
            // accepts a fix with accuracy under 30 meters.
            lblPhoto.setEnabled(false);
            imgPHOTO.setEnabled(false);
            lblPhoto.setText("Wait for GPS");
            lnanimatloc.setVisibility(View.VISIBLE);
            lncamer.setVisibility(View.GONE);
            // When no location has been stored in GlobalVariables.glocation yet, locationManager
            // is also called, which needs network connectivity as well as GPS to register.
            if (GlobalVariables.glocation != null) {
                Log.e("TakeLatLangValue","set");
            } else if(GlobalVariables.glocation==null) {

                locationManager(type);


            }

        }else{
            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Returns the wanted permissions that hasPermission reports as missing. Below API 23
     * hasPermission always returns true, so the result is empty there.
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

    private boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install, so true is returned without a check.
        // hasRuntimePermissions (SDK > 22) and the M check (SDK >= 23) select the same devices.
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    private boolean hasRuntimePermissions() {
        // True from API 23 upward, the level at which permissions are granted at run time.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Receives fixes from both providers. Every fix is stored globally and posted to mHandler, but
     * only fixes with positive latitude and accuracy under 30 meters fill the coordinate labels
     * and enable the photo button.
     */
    private final LocationListener mlistener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            if (Utiilties.isGPSEnabled(AE_SHOP_DETAILS_ACTIVITY.this)) {
                // The fix is kept both in the static LastLocation and in
                // GlobalVariables.glocation, which TakeLatLangValue checks to decide whether
                // locationManager is called.
                LastLocation=location;

                GlobalVariables.glocation=location;//location info global class
                updateUILocation(GlobalVariables.glocation);//post lat/long to the handler

                // Only fixes with latitude above zero reach the accuracy check; any other fix
                // leaves the labels and buttons unchanged.
                if(location.getLatitude()>0){
                    // Accuracy is a radius in meters and must lie strictly between 0 and 30: a
                    // 12.5 meter fix is accepted, while a 45 meter fix keeps the photo button
                    // disabled and shows the required 30 meter radius.
                    if (location.getAccuracy()>0 && location.getAccuracy() < 30) {
                        txtLatitude.setText("" + location.getLatitude());
                        txtLongitude.setText("" + location.getLongitude());
                        ContentValues cv = new ContentValues();
                        cv.put("Latitude", location.getLatitude());
                        cv.put("Longitude", location.getLongitude());
                        imgPHOTO.setEnabled(true);
                        lblPhoto.setText("Location found at radius ("+location.getAccuracy()+") meters.\nMinimum the radius more accurate location will");
                        lnanimatloc.setVisibility(View.GONE);
                        lncamer.setVisibility(View.VISIBLE);
                        Log.e("LocationListener","set");
                    }else{
                        lblPhoto.setText("Wait for GPS for location");
                        lblPhoto.setText("Capturing Location");
                        imgPHOTO.setEnabled(false);
                        lblPhoto.setText("Wait for location...");

                        // Of the successive setText calls in this branch, only this last one
                        // remains visible, showing the current radius against the 30 meter target.
                        lblPhoto.setText("Loc. found at radius: "+location.getAccuracy()+ " meters\n" +"Required radius 30 meters"+"\nPlease wait for accurate location...");
                        lnanimatloc.setVisibility(View.VISIBLE);
                        lncamer.setVisibility(View.GONE);
                    }
                }


            }
            else {
                // A fix that arrives while GPS is off only prompts the user; nothing is stored.
                lblPhoto.setText("Wait for GPS");
                Toast.makeText(AE_SHOP_DETAILS_ACTIVITY.this,"Turn On GPS",Toast.LENGTH_LONG).show();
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


    private void updateUILocation(Location location) {

        // The handler message is "lat-lon-accuracy-time" with coordinates at seven decimals, so
        // 25.6 and 85.1 with accuracy 8 become "25.6000000-85.1000000-8.0-" followed by the fix
        // time in milliseconds.
        Message.obtain(mHandler, UPDATE_LATLNG, new DecimalFormat("#.0000000").format(location.getLatitude()) + "-" + new DecimalFormat("#.0000000").format(location.getLongitude()) + "-" + location.getAccuracy() + "-" + location.getTime()).sendToTarget();

    }


    /**
     * Created with no looper argument, so it is bound to the thread that constructs the activity
     * and its messages run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_ADDRESS:
                case UPDATE_LATLNG:

                    String location = (String) msg.obj;
                    // The string is split on "-", and the first two parts are logged as latitude
                    // and longitude.
                    String locationArr[] = location.split("-");
                    Log.e("", "Lat-Long" + locationArr[0] + "   " + locationArr[1]);
                    if (isTimerStarted == false) {
                        startTimer();
                    }
                    break;
            }
        }
    };

    public void startTimer() {

        // Only sets the flag that keeps mHandler from calling this again.
        isTimerStarted = true;
    }



    private void locationManager(String type){

        // Registration here needs both GPS and network connectivity, and it returns silently when
        // neither fine nor coarse location is granted.
        if (Utiilties.isGPSEnabled(AE_SHOP_DETAILS_ACTIVITY.this) && Utiilties.isOnline(AE_SHOP_DETAILS_ACTIVITY.this)) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The photo button is disabled again until mlistener accepts an accurate fix.
            imgPHOTO.setEnabled(false);
            mlocManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
            // Calling location update method and register location listener
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) .01, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) .01, mlistener);




        }else{
            // GPS off: the settings prompt is shown and the photo button is re-enabled. GPS on but
            // offline: only a log entry is written.
            if(!Utiilties.isGPSEnabled(AE_SHOP_DETAILS_ACTIVITY.this)) {
                Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
                turnGPSOn();
                imgPHOTO.setEnabled(true);

            }else{
                Log.e("locationManager","set");
            }
        }

    }

    /**
     * The positive button opens the system location settings; the negative button only closes the
     * dialog.
     */
    public void turnGPSOn()
    {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("GPS REQUIRED");
        alertDialogBuilder.setMessage("Please turn on your GPS to get latitude & longitude value");
        alertDialogBuilder.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int rid) {
                dialog.dismiss();
                startActivity(new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialogBuilder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int rid) {
                dialog.dismiss();
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alertDialog.show();

    }

    ////##############################CAMERA PART

    /*------------Draw text to image & get Byte array--------------*/
    public byte[] getBase64Image(Bitmap bmp) {

        int i=0;
        // Timestamp text in the pattern "MMM dd, yyyy hh:mm a", drawn onto the photo below.
        String strTimeStamp = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        String TimeStamp= strTimeStamp;


        Bitmap toSave  = null;
        // The display rotation is mapped to 0 to 3; only 3 (ROTATION_270) produces a copy, while
        // every other value reuses the given bitmap.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0 :
                i = 0;
                //Portrait
                break;
            case Surface.ROTATION_90 :
                //Landscape
                i = 1;
                break;
            case Surface.ROTATION_180 :
                //InvertedPortrait
                i = 2;
                break;
            case Surface.ROTATION_270 :
                //InvertedLandscape
                i = 3;
                break;
            default :
                i = 0;
                break;
        }
        if (i==0) {
            toSave=bmp;
        } else if (i==3){
            // With the display at ROTATION_270 the whole photo is copied at its own size. The
            // identity Matrix means no rotation is applied.
            toSave = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), new Matrix(), true);
        }else {
            toSave=bmp;
        }

        // Every photo is reduced through Utiilties.GenerateThumbnail to the 350 by 400 size before
        // the timestamp is drawn on it.
        int intWidth = 350;
        int intHeight = 400;
        Bitmap thumbImage =null;
        thumbImage= Utiilties.GenerateThumbnail(toSave, intWidth, intHeight);
        toSave=thumbImage;
        toSave = Utiilties. DrawText(toSave,"","",TimeStamp ,"");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The stamped bitmap is encoded as JPEG at quality 80, and these raw bytes (not Base64
        // text) are returned. The bitmap is then recycled, so only the bytes remain usable.
        toSave.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        byte[] imageInByte = stream.toByteArray();
        toSave.recycle();
        return imageInByte;
    }

    public void setImgtoImageView(byte[] imgData){
        // Decodes the JPEG bytes and shows a square thumbnail of ThumbnailSize pixels; imgData
        // itself is not changed here.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);

        imgPHOTO.setScaleType(ImageView.ScaleType.FIT_XY);
        imgPHOTO.setImageBitmap(Utiilties.GenerateThumbnail(bitmap, ThumbnailSize, ThumbnailSize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is a cancellation and changes nothing; -1 is success.
        if (resultCode != 0) {
            switch (requestCode) {
                case 0:

                    // after clicking photo from camera
                    if (resultCode == -1) {

                        if (data != null) {
                            // Without an output URI the camera returns only a small preview bitmap
                            // in the "data" extra, and that bitmap is what gets stamped and
                            // stored.
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            imgData=getBase64Image(bitmap);
                            setImgtoImageView(imgData);

                        }

                    }
                    break;
                // Request code 1 resolves the returned content Uri to a file path through the
                // MediaStore DATA column, decodes that file, and rotates it to its EXIF
                // orientation before stamping.
                case 1:

                    if (resultCode == -1) {
                        if (null != data) {
                            Uri selectedImage = data.getData();
                            String[] filePathColumn = { MediaStore.Images.Media.DATA };

                            if (selectedImage != null) {
                                Cursor cursor = getContentResolver().query(selectedImage,
                                        filePathColumn, null, null, null);
                                if (cursor != null) {
                                    cursor.moveToFirst();

                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    String picturePath = cursor.getString(columnIndex);
                                    Bitmap bmImg = BitmapFactory.decodeFile(picturePath);
                                    try {
                                        ExifInterface ei = new ExifInterface(picturePath);
                                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
                                        Log.d("EXIF", "Exif: " + orientation);
                                        Matrix matrix = new Matrix();
                                        // EXIF orientation 6 needs a 90 degree turn, 3 needs 180
                                        // and 8 needs 270; any other value keeps the identity
                                        // matrix, so the bitmap is copied unrotated.
                                        if (orientation == 6) {
                                            matrix.postRotate(90);
                                        }
                                        else if (orientation == 3) {
                                            matrix.postRotate(180);
                                        }
                                        else if (orientation == 8) {
                                            matrix.postRotate(270);
                                        }
                                        bmImg = Bitmap.createBitmap(bmImg, 0, 0, bmImg.getWidth(), bmImg.getHeight(), matrix, true); // rotating bitmap
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    imgData=getBase64Image(bmImg);
                                    cursor.close();
                                }
                            }
                        }
                    }
                    // Runs for any request code 1 result, using whatever imgData holds at that
                    // moment.
                    setImgtoImageView(imgData);
            }
        }
    }



    /*-------------------Async task------------------------------------------------------------------------------*/
    @SuppressLint("StaticFieldLeak")
    public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {

        /**
         * The progress dialog is built when the task is constructed, so the task must be created
         * on the UI thread while the activity is alive.
         */
        private final AlertDialog progressDialog = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this).create();
        String _gp_id;
        /**
         * Stores the panchayat code used for the download, for the local insert, and for the
         * message on an empty result.
         */
        public SyncVillageRecords(String GramPanchayatID){

            _gp_id=GramPanchayatID;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown and then given its message; both happen on the UI thread before
            // the download starts.
            progressDialog.show();
            progressDialog.setMessage("Downloading data Village List.");

        }

        @Override
        protected ArrayList<VILLAGE> doInBackground(Void... Params) {

            ArrayList<VILLAGE> returnObject = null;

            // Runs off the UI thread. A null result is treated in onPostExecute as the server
            // being unreachable, while an empty list means no villages exist for this panchayat.
            returnObject = WebServiceHelper.loadVillageList(_gp_id);

            return returnObject;
        }


        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(ArrayList<VILLAGE> VILLAGEList) {
            // traps the return data, performed on UI Thread, Can modify UI

            if(VILLAGEList!=null)
            {
                // Downloaded villages are stored under this panchayat code, so the next selection
                // of the same panchayat is served from the local table without another download.
                if (VILLAGEList.size()>0){
                    // insert records to the local device
                    DataBaseHelper dbh = new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
                    dbh.insertVILLAGEData(VILLAGEList,_gp_id);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "Village list Downloaded.", Toast.LENGTH_SHORT).show();

                    // The activity's village list is replaced, and loadVILLAGE then queries again
                    // using _varPANCHAYAT_ID to rebuild the spinner.
                    AE_SHOP_DETAILS_ACTIVITY.this.VILLAGEList = dbh.getVillageList(_gp_id);
                    loadVILLAGE();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
                    alertDialogBuilder.setTitle("DONE");
                    alertDialogBuilder.setMessage("Village data updated.");
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    alertDialogBuilder.show();

                }else{
                    // The no-record toast only appears if the progress dialog was still showing.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No record found to download for GramPanchayat ID:" + _gp_id, Toast.LENGTH_SHORT).show();
                    }
                }

            }else{

                // dismiss the progress dialog
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null result shows an OK-only dialog; nothing is stored, and the spinner keeps
                // its current list.
                AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
                alertDialogBuilder1.setTitle("SERVER UNREACHABLE");
                alertDialogBuilder1.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder1.show();
            }

        }



    }


    /*------------Async task for PANCHAYAT records -----------------------------------------*/
    @SuppressLint("StaticFieldLeak")
    public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {

        /**
         * Same life cycle as SyncVillageRecords, but keyed by block code and filling the panchayat
         * spinner.
         */
        private final AlertDialog progressDialog = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this).create();
        String _blk_id;
        public SyncGPRecords(String BlockID){

            _blk_id=BlockID;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            progressDialog.setMessage("Downloading Gram Panchayat List..");

        }

        @Override
        protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... Params) {

            ArrayList<GRAMPANCHAYAT> returnObject = null;

            // Runs off the UI thread; a null result means the server call failed, and an empty
            // list means the block has no panchayats.
            returnObject = WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);

            return returnObject;
        }


        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATList) {
            // traps the return data, performed on UI Thread, Can modify UI

            if(GRAMPANCHAYATList!=null)
            {
                if (GRAMPANCHAYATList.size()>0){
                    // insert records to the local device
                    DataBaseHelper dbh = new DataBaseHelper(AE_SHOP_DETAILS_ACTIVITY.this);
                    // Stores the downloaded panchayats under this block code so later selections
                    // of the block read them locally.
                    dbh.insertGRAMPANCHAYATData(GRAMPANCHAYATList,_blk_id,"");

                    // The panchayat spinner is reloaded from the local database after the insert,
                    // even if the progress dialog was dismissed earlier.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
                    }

                    // load PANCHAYAT into the dropdown
                    PANCHAYATList=dbh.getGramPanchayatList(_blk_id);
                    // loadPANCHAYAT queries again for _varBLOCK_ID and rebuilds the spinner,
                    // preselecting _varPANCHAYAT_ID if it appears in the new list.
                    loadPANCHAYAT();




                }else{
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        // As in the village task, the empty-result toast is only shown while the
                        // progress dialog is still visible.
                        Toast.makeText(getApplicationContext(), "No record found to download for BLOCK ID:" + _blk_id, Toast.LENGTH_SHORT).show();
                    }
                }

            }else{

                // dismiss the progress dialog
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a failed download the panchayat spinner keeps its previous contents, and the
                // user must reselect the block to try again.
                AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(AE_SHOP_DETAILS_ACTIVITY.this);
                alertDialogBuilder1.setTitle("SERVER UNREACHABLE");
                alertDialogBuilder1.setMessage("Server is busy or down. Please try later.");
                alertDialogBuilder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder1.show();
            }

        }



    }

}
