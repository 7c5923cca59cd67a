/*
 * Collects one neera collection-centre record and writes it to the NEERA_COL_CENTER table of the
 * local SQLite database. The record holds a district, block, gram panchayat and village picked
 * from cascading spinners, centre details typed into text fields, a GPS position and a camera
 * photo. Each spinner's selection fills the next spinner from the local database. When the gram
 * panchayat or village list is empty locally, it is downloaded through WebServiceHelper in an
 * AsyncTask, stored and reloaded. A new record first gets a placeholder row whose ID is kept in
 * _FAMILY_ID, Save later updates that same row, and an edit preloads an existing row by ID.
 * Location updates go to a listener that unlocks the photo control only once a reading is accurate
 * to under 30 metres, and Save stores the accepted coordinates.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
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
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.LocationTrack;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NeearCollCenterActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout lnVill,  lnanimatloc,lncamer, lnInfo;
    Spinner spDIstrict, spBlock, spGramPanchayat, spVillage;
    /**
     * The entity lists back the spinners with an offset of one: spinner position p maps to list
     * index p - 1, because position 0 always holds the placeholder label.
     */
    ArrayList<DISTRICT> DistrictList = new ArrayList();
    ArrayList<BLOCK> BLOCKList = new ArrayList();
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList();
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList();
    /**
     * Selected location names and IDs, where an ID of "0" means nothing has been chosen yet. Save
     * writes these exactly as the spinner listeners last set them.
     */
    String _varDistrcitName = "";
    String _varDistrcitID = "0";
    String _varBlockName = "";
    String _varBlockID = "0";
    String _varGramPanchayat = "";
    String _varGramPanchayatID = "0";
    String _varVillage = "";
    String _varVillageID = "0";
    /**
     * _varCreatedBy keeps its "0" default in this code and is passed both to the block lookup and
     * to the gram panchayat insert.
     */
    public String _varCreatedBy = "0";
    DataBaseHelper localDBHelper;
    /**
     * Today's date, captured in onCreate, is the starting date of the picker that onCreateDialog
     * builds.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    private EditText txtKENDRA_INCHARGE_NAME;
    private EditText txtMOBILE_NUMBER;
    private EditText txtADDRESS;
    private EditText txtNEERA_COLLECTION_CAPACITY;
    private EditText txtNUMBER_OF_SELLER_CENTER;

    LinearLayout lnPanchayat, lnBlock;
    ArrayAdapter<String> Districtadapter, Blockadapter,GRAMPANCHAYATadaptert,VILLAGEadapter;
    ImageView img4, btnSave;
    TextView tvMsg;
    ListView list;
    ScrollView llKYCreg;
    String _varBtnFor, dfm = "", dto = "";
    /**
     * Row ID in NEERA_COL_CENTER that Save updates. createFAMILY_ID sets it for a new record and
     * the ID extra sets it when editing; otherwise it stays 0.
     */
    long _FAMILY_ID = 0;
    /**
     * Edge length passed to GenerateThumbnail for the on-screen preview. showImage raises it to
     * 510, and every later preview keeps that size.
     */
    int ThumbnailSize = 350;
    /**
     * JPEG bytes of the current photo, written unchanged into the PHOTO column on save. A record
     * saved without any photo therefore stores null there.
     */
    byte[] imgData = null;
    TextView lblPhoto, txtLatitude, txtLongitude;
    private ImageView ib;
    Chronometer chronometer;
    private static final int ALL_PERMISSIONS_RESULT = 101;
    /**
     * permissions is the wanted list, and permissionsToRequest is the part of it not yet granted.
     * initForLatLang appends both location permissions to permissions each time it runs.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList();
    private ArrayList<String> permissions = new ArrayList();
    private LocationManager mLocationManager;
    private String mProviderName;
    /**
     * LastLocation is static, so the newest location outlives this activity instance;
     * GlobalVariables.glocation receives the same object.
     */
    static Location LastLocation;
    LocationTrack locationTrack;
    /**
     * Stays null until TakeLatLangValue or locationManager registers for updates. onResume and
     * onPause use this to decide whether there is a listener to re-register or remove.
     */
    LocationManager mlocManager = null;

    String _varPARWYECHAK_DATE, _varSURVEY_DATE, _varDateTo;
    private boolean isTimerStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neeracollcenter);

        // The helper must exist before loadDistrictSpinnerData and the spinner listeners query it.
        localDBHelper = new DataBaseHelper(this);
        // Binds the spinners, photo view and save button, which the listeners attached below
        // dereference, so it has to come first.
        initialiseControl();

        lnBlock = (LinearLayout) findViewById(R.id.lnBlock);
        lnPanchayat = (LinearLayout) findViewById(R.id.lnPanchayat);
        lblPhoto = (TextView) findViewById(R.id.lblPhoto);
        txtLatitude = (TextView) findViewById(R.id.txtLatitude);
        txtLongitude = (TextView) findViewById(R.id.txtLongitude);

        lncamer = (LinearLayout) findViewById(R.id.lncamera);
        lnanimatloc= (LinearLayout) findViewById(R.id.lnanimatloc);

        // ib and img4 both come from R.id.imgphoto1, so they are one view, and taps on it reach
        // onClick.
        ib = (ImageView) findViewById(R.id.imgphoto1);
        ib.setOnClickListener(this);
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);


        txtKENDRA_INCHARGE_NAME = (EditText) findViewById(R.id.txtKENDRA_INCHARGE_NAME);
        txtMOBILE_NUMBER = (EditText) findViewById(R.id.txtMOBILE_NUMBER);
        txtADDRESS = (EditText) findViewById(R.id.txtADDRESS);
        txtNEERA_COLLECTION_CAPACITY = (EditText) findViewById(R.id.txtNEERA_COLLECTION_CAPACITY);
        txtNUMBER_OF_SELLER_CENTER = (EditText) findViewById(R.id.txtNUMBER_OF_SELLER_CENTER);

        lnVill = (LinearLayout) findViewById(R.id.lnVill);

        // District and block preselection come from GlobalVariables. An empty Block_ID falls back
        // to "0", which loadBLOCKpinnerData then compares numerically with each block code.
        _varDistrcitID = GlobalVariables.District_ID;
        if(GlobalVariables.Block_ID.length()>0){
            _varBlockID = GlobalVariables.Block_ID;
        }else{
            _varBlockID = "0";
        }

        Log.e("Dist Co", _varDistrcitID);
        // Fills the district spinner and, on a match, selects and locks it. The listener attached
        // just below receives that selection once the spinner is laid out, and it loads the
        // blocks.
        loadDistrictSpinnerData();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy",
                Locale.getDefault());
        sdf.format(new Date());

        spDIstrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and is ignored. Any other position reads the
                // district at index position - 1. That replaces the spinner position that
                // loadDistrictSpinnerData left in _varDistrcitID with the real district ID before
                // the blocks are fetched.
                if (position > 0) {
                    DISTRICT obj = DistrictList.get(position - 1);
                    _varDistrcitID = obj.getDISTRICT_ID();
                    _varDistrcitName = obj.getDISTRICT_NAME();
                    BLOCKList = localDBHelper.getBlockList(_varDistrcitID,_varCreatedBy);
                    loadBLOCKpinnerData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Choosing a block loads its gram panchayats from the local database and downloads
                // them only when none are stored; in that case SyncGPRecords refills the spinner
                // from onPostExecute. Going back to the placeholder resets the gram panchayat
                // spinner to its own placeholder.
                if (position != 0) {
                    BLOCK obj = BLOCKList.get(position - 1);
                    _varBlockID = obj.getBlockCode();
                    _varBlockName = obj.getBlockName();
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_varBlockID);
                   if(GRAMPANCHAYATNameList.size()<=0){
                       new SyncGPRecords(_varBlockID).execute();
                   }else{
                       loadGPSpinnerData();
                   }

                } else if (position == 0) {
                    spGramPanchayat.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spGramPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The village level mirrors the block level: it reads locally first, downloads
                // through SyncVillageRecords only on an empty list, and resets the village spinner
                // when the placeholder is picked.
                if (position != 0) {
                    GRAMPANCHAYAT obj = GRAMPANCHAYATNameList.get(position - 1);
                    _varGramPanchayatID = obj.getGramPanchayat_ID();
                    _varGramPanchayat = obj.getGramPanchayat_NAME();
                    VILLAGENameList=localDBHelper.getVillageList(_varGramPanchayatID);
                    if(VILLAGENameList.size()<=0){
                        new SyncVillageRecords(_varGramPanchayatID).execute();
                    }else{
                        loadVillageSpinnerData();
                    }
                } else if (position == 0) {
                    spVillage.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the village ID and name are recorded, since there is no further level to
                // load.
                if (position != 0) {
                    VILLAGE obj = VILLAGENameList.get(position - 1);
                    _varVillageID = obj.getVillage_Code();
                    _varVillage = obj.getVillage_Name();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Location tracking starts here only when GPS is already on. Otherwise the user is told,
        // and nothing is registered until TakeLatLangValue or locationManager runs later.
        if (!Utiilties.isGPSEnabled(this)) {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(NeearCollCenterActivity.this);
            myAlertDialog.setIcon(R.drawable.gps);
            myAlertDialog.setTitle("GPS IS OFF");
            myAlertDialog.setMessage("Please turn your GPS for capturing building location.");

            myAlertDialog.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = myAlertDialog.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            // Get the location manager
            initForLatLang();
        }

        // A NEW extra reserves a row through createFAMILY_ID so Save has an ID to update. EDIT
        // takes the row ID from the ID extra, swaps the save button image and fills the form. If
        // both extras are present, both steps run and the EDIT ID replaces the reserved one.
        if (getIntent().hasExtra("NEW")) {
            createFAMILY_ID();
        }
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            // The ID extra must be a decimal integer string, because Integer.parseInt throws on
            // anything else.
            _FAMILY_ID = Integer.parseInt(getIntent().getStringExtra("ID"));
            showDataForUpdating(_FAMILY_ID + "");

        }
    }

    /**
     * The permission request result comes back asynchronously. Location updates start here only
     * when the permissions are already held; otherwise they start once the result arrives.
     */
    public void initForLatLang() {
        // check permissions
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only permissions not yet granted are collected. On API 23 and above those are requested,
        // and the answer arrives in onRequestPermissionsResult.
        permissionsToRequest = findUnAskedPermissions(permissions);
        if (android.os.Build.VERSION.SDK_INT >= 23)
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        ALL_PERMISSIONS_RESULT);

        // This is checked again right after the request call. It is empty only when both
        // permissions were already held, in which case updates start at once.
        if (findUnAskedPermissions(permissions).isEmpty()) {
            TakeLatLangValue("btnlatlang");
        }

        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Passing true restricts getBestProvider to enabled providers, and a default Criteria sets
        // no accuracy or power requirement.
        mProviderName = mLocationManager.getBestProvider(criteria, true);
    }

    /**
     * Loads one saved centre into the form by binding ID as a query argument. For each matching
     * row it sets the stored gram panchayat and village IDs, reloads those spinners, fills the
     * five text fields and shows the photo through showImage.
     */
    public void showDataForUpdating(String ID) {
        SQLiteDatabase db = new DataBaseHelper(this).getReadableDatabase();
        Cursor c = null;
        String selectquery = "SELECT * FROM NEERA_COL_CENTER where ID=?";
        c = db.rawQuery(selectquery, new String[]{ID});
        c.getCount();
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                _varGramPanchayatID = c.getString(c.getColumnIndex("GP_ID"));
                // loadGPSpinnerData matches against GRAMPANCHAYATNameList as it stands at this
                // moment. The stored gram panchayat is therefore preselected and locked only if
                // that list already contains its ID.
                loadGPSpinnerData();
                _varVillageID = c.getString(c.getColumnIndex("VILLAGE_ID"));
                // loadVillageSpinnerData likewise matches against the current VILLAGENameList. On
                // a match it replaces _varVillageID with the spinner position.
                loadVillageSpinnerData();

                txtKENDRA_INCHARGE_NAME.setText(c.getString(c.getColumnIndex("KENDRA_INCHARGE_NAME")));
                txtMOBILE_NUMBER.setText(c.getString(c.getColumnIndex("MOBILE_NUMBER")));
                txtADDRESS.setText(c.getString(c.getColumnIndex("ADDRESS")));
                txtNEERA_COLLECTION_CAPACITY.setText(c.getString(c.getColumnIndex("NEERA_COLLECTION_CAPACITY")));
                txtNUMBER_OF_SELLER_CENTER.setText(c.getString(c.getColumnIndex("NUMBER_OF_SELLER_CENTER")));

                showImage(ID);
            }
        }
        db.close();
        c.close();
    }

    /**
     * Shows the stored photo of one row. A non-null PHOTO blob is decoded and shown as a 510-pixel
     * thumbnail, while a null blob shows the take-photo drawable. In both cases the view's click
     * listener is set to this activity. This method reads through SQLiteHelper, while
     * showDataForUpdating uses DataBaseHelper.
     */
    public void showImage(String ID) {
        ThumbnailSize = 510;
        SQLiteDatabase db = new SQLiteHelper(this).getReadableDatabase();
        Cursor c = null;
        String selectquery = "SELECT PHOTO FROM NEERA_COL_CENTER where ID=?";
        c = db.rawQuery(selectquery, new String[]{String.valueOf(ID)});
        c.getCount();

        if (c.moveToNext()) {
            if (!c.isNull(0)) {
                // Keeping the blob in imgData matters: saveSurveyInfo writes imgData back, so an
                // edit that takes no new photo keeps the old one.
                imgData = c.getBlob(0);
                Bitmap bmp = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp, ThumbnailSize, ThumbnailSize));
                img4.setOnClickListener(this);
            } else {
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageResource(R.drawable.takephoto);
                img4.setOnClickListener(this);
            }
        }
        c.close();
        db.close();
    }

    /**
     * Starts tracking for the photo step when GPS is on. It registers mlistener with both the gps
     * and network providers, with no minimum time and a 0.01 metre minimum distance. It then locks
     * the photo control and shows the waiting animation until the listener accepts a reading. With
     * GPS off it only shows a toast.
     */
    public void TakeLatLangValue(String Qsn) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!Utiilties.isGPSEnabled(this)) {
            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
        } else {
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocManager.requestLocationUpdates("gps", 0, 0.01F, mlistener);
            mlocManager.requestLocationUpdates("network", 0, 0.01F, mlistener);
            lblPhoto.setEnabled(false);
            img4.setEnabled(false);

            lblPhoto.setText("Wait for GPS");
            lnanimatloc.setVisibility(View.VISIBLE);
            lncamer.setVisibility(View.GONE);
            // A location already stored in GlobalVariables.glocation skips the extra registration
            // done by locationManager.
            if (GlobalVariables.glocation != null) //a location was found
            {
                Log.e("TakeLatLangValue", "set");

            } else {
                locationManager(Qsn);
            }
        }
    }
    /**
     * Returns, in input order, the permissions from wanted that hasPermission reports as not
     * granted; an empty result means all are held. Below API 23 the result is always empty,
     * because hasPermission returns true there.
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
     * On API 23 and above this asks the system for the actual grant state. Below that there are no
     * runtime grants, so the permission counts as held.
     */
    private boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            if (android.os.Build.VERSION.SDK_INT >= 23)
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    private boolean hasRuntimePermissions() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 upward.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Packs one location into a single string for mHandler: latitude and longitude to seven
     * decimals, then accuracy and time, joined by '-'. For example, 25.6 and 85.1 with accuracy
     * 12.0 give "25.6000000-85.1000000-12.0-" followed by the time in milliseconds. The handler
     * splits on '-'.
     */
    private void updateUILocation(Location location) {
        //Send result to a handler
        Message.obtain(mHandler, UPDATE_LATLNG, new DecimalFormat("#.0000000").format(location.getLatitude()) + "-" +
                new DecimalFormat("#.0000000").format
                        (location.getLongitude()) + "-" + location.getAccuracy() + "-" + location.getTime()).sendToTarget();
    }

    /**
     * Only sets the flag; mHandler calls it on the first location message it handles.
     */
    public void startTimer() {
        isTimerStarted = true;
    }

    /**
     * Registers mlistener on both providers only when GPS is on, the device is online and at least
     * one location permission is granted. With neither permission it returns silently. With GPS
     * off it shows a toast, opens the turn-on dialog and re-enables the photo control. With GPS on
     * but offline it only logs.
     */
    private void locationManager(String Quetionname) {
        if (Utiilties.isGPSEnabled(this) && Utiilties.isOnline(this)) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            img4.setEnabled(false);
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocManager.requestLocationUpdates("gps", 0, 0.01F, mlistener);
            mlocManager.requestLocationUpdates("network", 0, 0.01F, mlistener);

        } else {
            if (!Utiilties.isGPSEnabled(this)) {
                Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
                turnGPSOn();
                img4.setEnabled(true);
            } else {
                Log.e("locationManager", "set");
            }

        }
    }

    /**
     * Asks the user to enable GPS. The positive button opens the system location settings, and the
     * negative one only closes the dialog. Nothing waits for the user to come back; onResume
     * re-registers only if mlocManager was already set.
     */
    public void turnGPSOn() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("GPS REQUIRED");
        dialog.setMessage("Please turn on your GPS to get latitude & longitude value");
        dialog.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // continue by opening GPS settings
                dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        dialog.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = dialog.create();
        alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alert.show();
    }

    /**
     * Message codes for mHandler, and both are handled by the same branch.
     */
    private static final int UPDATE_ADDRESS = 1;
    private static final int UPDATE_LATLNG = 2;
    /**
     * Created on the activity's thread, so this constructor binds that thread's looper and
     * messages are handled there. For either code it logs the first two '-' separated parts built
     * by updateUILocation and sets isTimerStarted on the first message. The case then falls
     * through to default, which only breaks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE_ADDRESS:
                case UPDATE_LATLNG:
                    String latlong = (String) msg.obj;
                    String[] latlongArray = latlong.split("-");
                    Log.e("", "Lat-Long" + latlongArray[0] + "   " + latlongArray[1]);
                    if (!isTimerStarted) {
                        startTimer();
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Handles every reading from both providers. With GPS on, each reading is stored in
     * LastLocation and GlobalVariables.glocation and sent to mHandler. It changes the UI only if
     * its latitude is above 0. Accepting a reading writes the coordinates into the two TextViews
     * that Save stores and unlocks the photo control. For example, accuracy 18.5 is accepted,
     * while 42.0 keeps waiting with that radius shown.
     */
    private final LocationListener mlistener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (Utiilties.isGPSEnabled(NeearCollCenterActivity.this)) // Check if GPS enabled
            {
                LastLocation = location;

                GlobalVariables.glocation = location; //a location was found
                updateUILocation(GlobalVariables.glocation);

                // A reading with latitude 0 or below leaves the UI unchanged, although it was
                // already stored globally above.
                if (location.getLatitude() > 0) {
                    // Both bounds are exclusive: an accuracy of exactly 0 or exactly 30 is
                    // rejected, and 29.9 is accepted.
                    if (location.getAccuracy() > 0 && location.getAccuracy() < 30) {
                        txtLatitude.setText("" + location.getLatitude());
                        txtLongitude.setText("" + location.getLongitude());

                        ContentValues cv = new ContentValues();
                        cv.put("Latitude", location.getLatitude());
                        cv.put("Longitude", location.getLongitude());

                        img4.setEnabled(true);
                        lblPhoto.setText("Location found at radius (" + location.getAccuracy() + ") meters.\nMinimum the radius more accurate location will");
                        lnanimatloc.setVisibility(View.GONE);
                        lncamer.setVisibility(View.VISIBLE);
                        Log.e("LocationListener", "set");

                    } else {
                        // Of the texts set in turn here, the last one stays on screen. It shows
                        // the current radius against the 30 metre requirement while the photo
                        // control stays locked.
                        lblPhoto.setText("Wait for GPS for location");

                        lblPhoto.setText("Capturing Location");
                        img4.setEnabled(false);

                        lblPhoto.setText("Wait for location...");
                        lblPhoto.setText("Loc. found at radius: " + location.getAccuracy() + " meters\nRequired radius 30 meters\nPlease wait for accurate location...");
                        lnanimatloc.setVisibility(View.VISIBLE);
                        lncamer.setVisibility(View.GONE);
                    }
                }
            } else {
                // If GPS goes off while tracking, the reading is dropped and the user is prompted
                // to turn it on.
                lblPhoto.setText("Wait for GPS");

                Toast.makeText(NeearCollCenterActivity.this, "Turn On GPS", Toast.LENGTH_LONG).show();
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tracking starts only when both location permissions are held after the user's answer. A
        // partial or denied answer leaves tracking off until initForLatLang runs again.
        if (requestCode == ALL_PERMISSIONS_RESULT && findUnAskedPermissions(this.permissions).isEmpty()) {
            TakeLatLangValue("btnlatlang");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers both providers after a pause, but only once an earlier call has created
        // mlocManager.
        if (mlocManager != null) {
            mlocManager.requestLocationUpdates("gps", 0, 0.01F, mlistener);
            mlocManager.requestLocationUpdates("network", 0, 0.01F, mlistener);
        }
    }

    @Override
    protected void onPause() {
        // Removing the listener while paused stops location callbacks for the hidden activity;
        // onResume registers it again.
        if (mlocManager != null) {
            mlocManager.removeUpdates(mlistener);
        }
        super.onPause();
    }


    /**
     * Rebuilds the block spinner with the placeholder at 0 and the block names, stripped of CRLF
     * pairs, from position 1. A block whose code numerically equals _varBlockID is selected and
     * the spinner locked; if several match, the last wins. For example, _varBlockID "203" with
     * codes 201 and 203 selects position 2. Both sides go through Integer.parseInt, so codes must
     * be numeric strings.
     */
    public void loadBLOCKpinnerData() {

        int i;
        i = 0;
        String[] lablesp = new String[BLOCKList.size() + 1];
        lablesp[0] = "-कृपया चुनें-";
        int catID = 0;
        for (BLOCK obj : BLOCKList) {
            lablesp[++i] = obj.getBlockName().replace("\r\n", "");
            Log.e(lablesp[i], "i=" + i + " Code=" + obj.getBlockCode());

            if (Integer.parseInt(obj.getBlockCode()) == Integer.parseInt(_varBlockID)) {
                catID = i;
            }
        }

        Blockadapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, lablesp);

        Blockadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spBlock != null) {
            spBlock.setAdapter(Blockadapter);
        }
        // Selecting a position fires the block listener, which then loads that block's gram
        // panchayats.
        if (catID > 0) {
            spBlock.setSelection(catID);
            spBlock.setEnabled(false);
        }
    }
    /**
     * Uses the same scheme as loadBLOCKpinnerData for gram panchayats, matching
     * _varGramPanchayatID numerically. The match is selected and locked, and the gram panchayat
     * listener then loads its villages.
     */
    public void loadGPSpinnerData() {
        int i;
        i = 0;
        String[] lablesp = new String[GRAMPANCHAYATNameList.size() + 1];
        lablesp[0] = "-कृपया चुनें-";
        int catID = 0;
        for (GRAMPANCHAYAT obj : GRAMPANCHAYATNameList) {
            lablesp[++i] = obj.getGramPanchayat_NAME().replace("\r\n", "");
            Log.e(lablesp[i], "i=" + i + " Code=" + obj.getGramPanchayat_ID());
            if (Integer.parseInt(obj.getGramPanchayat_ID()) == Integer.parseInt(_varGramPanchayatID)) {
                catID = i;
            }
        }

        GRAMPANCHAYATadaptert = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, lablesp);
        GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spGramPanchayat != null) {
            spGramPanchayat.setAdapter(GRAMPANCHAYATadaptert);
        }
        if (catID > 0) {
            spGramPanchayat.setSelection(catID);
            if (catID > 0) {
                spGramPanchayat.setSelection(catID);
                spGramPanchayat.setEnabled(false);
            }
        }
    }

    /**
     * Uses the same scheme for villages, but matches with a case-insensitive string compare
     * against _varVillageID. On a match, _varVillageID is replaced by the spinner position as a
     * string. For example, code "1005" third in the list turns it into "3" until the village
     * listener sets the code again.
     */
    public void loadVillageSpinnerData() {
        int i;
        i = 0;
        String[] lablesp = new String[VILLAGENameList.size() + 1];
        lablesp[0] = "-कृपया चुनें-";
        int catID = 0;
        for (VILLAGE obj : VILLAGENameList) {
            lablesp[++i] = obj.getVillage_Name().replace("\r\n", "");
            Log.e(lablesp[i], "i=" + i + " Code=" + obj.getVillage_Code());
            if (_varVillageID.equalsIgnoreCase(obj.getVillage_Code())) {
                _varVillageID = "" + i;
                Log.e("Found", "at " + (i - 1));
                catID = i;
            }
        }

        VILLAGEadapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, lablesp);

        VILLAGEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spVillage != null) {
            spVillage.setAdapter(VILLAGEadapter);
        }
        if (catID > 0) {
            spVillage.setSelection(catID);
            spVillage.setEnabled(false);
        }
        VILLAGEadapter.notifyDataSetChanged();

    }

    /**
     * Any click routed here opens the photo dialog, and its Camera button launches the system
     * capture intent with request code 0. While tracking runs, the photo view stays disabled until
     * the listener accepts a reading, so the dialog is reachable only after an accurate location.
     */
    @Override
    public void onClick(View view) {
        if (view == ib) {
            _varBtnFor = "FD";
        }
        AlertDialog.Builder myAlertBuilder = new AlertDialog.Builder(
                NeearCollCenterActivity.this);
        myAlertBuilder.setIcon(R.drawable.cameraico);
        myAlertBuilder.setTitle("Photo");
        myAlertBuilder.setMessage("Take photo");

        // Positive button
        myAlertBuilder.setPositiveButton("Camera",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        Intent camintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camintent, 0);
                    }
                });

        // Negative Button
        myAlertBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = myAlertBuilder.create();
        alert11.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alert11.show();

    }

    /**
     * Legacy dialog hook: every id yields a date picker opened on the date captured in onCreate.
     */
    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this, datePickerListener, year, month, day);
    }

    /**
     * Builds a month/day/year string from the picked date, adding 1 because the picker's month is
     * zero-based. For example, month index 2 and day 7 start the string as "3/7/". The string is
     * then parsed with the Date(String) constructor.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String selDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            new Date(selDate);

        }
    };

    /**
     * Binds the views that the other methods dereference. img4 is the same photo view that
     * onCreate binds again as ib.
     */
    public void initialiseControl() {
        spDIstrict = (Spinner) this.findViewById(R.id.spinnerDistrict);
        spBlock = (Spinner) this.findViewById(R.id.spinnerBlock);
        spGramPanchayat = (Spinner) this.findViewById(R.id.spinnerGP);
        spVillage = (Spinner) this.findViewById(R.id.spinnerVillage);

        img4 = (ImageView) this.findViewById(R.id.imgphoto1);

        btnSave = (ImageView) this.findViewById(R.id.imgsave);
    }

    /**
     * Reads the district list from the local database and fills the district spinner. The district
     * whose ID equals _varDistrcitID, ignoring case, is selected and locked. _varDistrcitID is
     * then overwritten with its spinner position until the district listener restores the real ID.
     * For example, an ID found at list index 4 gives position 5, so the field briefly reads "5".
     */
    public void loadDistrictSpinnerData() {
        DistrictList = localDBHelper.getDistrictList("");
        String[] lablesp = new String[DistrictList.size() + 1];
        lablesp[0] = "-कृपया चुनें-";
        int catID = 0;
        int i = 0;
        for (DISTRICT obj : DistrictList) {
            lablesp[++i] = obj.getDISTRICT_NAME();
            if (_varDistrcitID.equalsIgnoreCase(obj.getDISTRICT_ID())) {
                _varDistrcitID = "" + i;
                Log.e("Found", "at " + (i - 1));
                catID = i;
            }
        }

        Districtadapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, lablesp);

        Districtadapter.setDropDownViewResource(R.layout.dropdownlist);
        spDIstrict.setAdapter(Districtadapter);
        if (catID > 0) {
            spDIstrict.setSelection(catID);
            spDIstrict.setEnabled(false);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing UserHomeActivity
     * instance, this one included.
     */
    public void onClick_Home(View view) {
        Intent intent = new Intent(getBaseContext(), UserHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Saves only when validation returns "yes". On failure, validateRecordBeforeSaving has already
     * shown its own toast and focused the control.
     */
    public void onClick_Save(View view) {
        String chk = validateRecordBeforeSaving("yes");
        if (chk.equalsIgnoreCase("yes")) {
            saveSurveyInfo();
        }
    }

    /**
     * Writes the whole form into the row with ID _FAMILY_ID using UPDATE, never INSERT, so that
     * row must already exist from createFAMILY_ID or the edit ID. The location fields are whatever
     * the listeners last set, the coordinates are the TextView texts, and CREATED_BY is
     * GlobalVariables.USERID. Returns the number of rows updated, or 0 when the update throws.
     */
    private long saveSurveyInfo() {
        SQLiteDatabase db = new DataBaseHelper(this).getWritableDatabase();

        long result = 0;
        ContentValues cv = new ContentValues();
        cv.put("DISTRICT_ID", _varDistrcitID);
        cv.put("DISTRICT_NAME", _varDistrcitName);
        cv.put("BLOCK_ID", _varBlockID);
        cv.put("BLOCK_NAME", _varBlockName);
        cv.put("GP_ID", _varGramPanchayatID);
        cv.put("GP_NAME", _varGramPanchayat);
        cv.put("VILLAGE_ID", _varVillageID);
        cv.put("VILLAGE_NAME", _varVillage);

        cv.put("KENDRA_INCHARGE_NAME", txtKENDRA_INCHARGE_NAME.getText().toString());
        cv.put("MOBILE_NUMBER", txtMOBILE_NUMBER.getText().toString());
        cv.put("ADDRESS", txtADDRESS.getText().toString());
        cv.put("NEERA_COLLECTION_CAPACITY", txtNEERA_COLLECTION_CAPACITY.getText().toString());
        cv.put("NUMBER_OF_SELLER_CENTER", txtNUMBER_OF_SELLER_CENTER.getText().toString());

        cv.put("LATITUDE", txtLatitude.getText().toString());
        cv.put("LONGITUDE", txtLongitude.getText().toString());

        cv.put("PHOTO", imgData);
        cv.put("CREATED_BY", GlobalVariables.USERID);


        String[] whereArgs = {_FAMILY_ID + ""};

        try {

            // update returns the affected-row count: 1 for a normal save, and 0 when no row has
            // that ID. That happens, for example, when createFAMILY_ID's insert failed and left
            // _FAMILY_ID at -1.
            result = db.update("NEERA_COL_CENTER", cv, "ID=?", whereArgs);

            db.close();
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(NeearCollCenterActivity.this);
            myAlertDialog.setIcon(R.drawable.wifi);
            myAlertDialog.setTitle("INFO");
            // Only a successful update closes the activity, via the dialog's OK button. A failed
            // one leaves the form open for another attempt.
            if (result > 0) {
                myAlertDialog.setMessage("Data Saved");

                myAlertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                dialog.cancel();
                                finish();
                            }
                        });
                AlertDialog alert = myAlertDialog.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alert.show();
            } else {
                myAlertDialog.setMessage("Data Not Saved");

                myAlertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = myAlertDialog.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alert.show();
            }

        } catch (Exception e) {
            // An exception is reported as a toast, and result stays 0.
            Toast.makeText(this, "EXCEP::" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Gives a new record a row to update later. An existing placeholder row is reused, so repeated
     * NEW visits without saving keep using the same row. Otherwise a row holding only
     * KENDRA_INCHARGE_NAME "EmptyRec" is inserted and its ID kept. Saving overwrites that name, so
     * the row stops counting as a placeholder.
     */
    private void createFAMILY_ID() {

        long max_ID = getEmptyRowExistOrNot();
        if (max_ID > 0) {
            _FAMILY_ID = max_ID;
        } else {
            SQLiteDatabase db = new DataBaseHelper(this).getWritableDatabase();

            long result = 0;
            ContentValues cv = new ContentValues();
            cv.put("KENDRA_INCHARGE_NAME", "EmptyRec");

            try {

                // insert returns the new row ID, or -1 if the insert fails, and that value becomes
                // _FAMILY_ID either way.
                result = db.insert("NEERA_COL_CENTER", null, cv);

                db.close();
                _FAMILY_ID = result;

            } catch (Exception e) {
                Toast.makeText(this, "EXCEP::NEERA_COL_CENTER" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * ID of the last NEERA_COL_CENTER placeholder row (KENDRA_INCHARGE_NAME 'EmptyRec'), or 0 when
     * there is none.
     */
    private long getEmptyRowExistOrNot() {
        long emptyRec = 0;
        SQLiteDatabase db = new DataBaseHelper(this).getReadableDatabase();
        Cursor crs = db.rawQuery("Select ID from NEERA_COL_CENTER where KENDRA_INCHARGE_NAME=?", new String[]{"EmptyRec"});
        while (crs.moveToNext()) {
            emptyRec = crs.getLong(0);
        }
        crs.close();
        db.close();
        return emptyRec;
    }

    /**
     * Checks the form in a fixed order and stops at the first problem: it shows a toast, focuses
     * that control and returns "no". Returning "yes" means every check passed. Each spinner check
     * applies only when the spinner exists and has a selected item, and it compares that item's
     * label with the placeholder text.
     */
    private String validateRecordBeforeSaving(String SaveFrom) {

        if (spDIstrict != null && spDIstrict.getSelectedItem() != null &&
                spDIstrict.getSelectedItem().toString() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select district", Toast.LENGTH_SHORT).show();
            spDIstrict.requestFocus();
            return "no";
        }else if (spBlock != null && spBlock.getSelectedItem() != null &&
                spBlock.getSelectedItem().toString() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
            spBlock.requestFocus();
            return "no";
        } else if (spGramPanchayat != null && spGramPanchayat.getSelectedItem() != null &&
                spGramPanchayat.getSelectedItem().toString() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
            spGramPanchayat.requestFocus();
            return "no";
        }else if (spVillage != null && spVillage.getSelectedItem() != null &&
                spVillage.getSelectedItem().toString() == "-कृपया चुनें-") {
            Toast.makeText(this, "Please select Village", Toast.LENGTH_SHORT).show();
            spVillage.requestFocus();
            return "no";
        }   else if (txtMOBILE_NUMBER.getText().toString().trim().length() < 10) {
            Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
            txtMOBILE_NUMBER.requestFocus();
            return "no";
        }
        else if (txtMOBILE_NUMBER.getText().toString().trim().length() > 0) {
            if (isValid(txtMOBILE_NUMBER.getText().toString().substring(0, 1)) == false) {
                Toast.makeText(this, "Please enter 10 digit valid mobile number", Toast.LENGTH_SHORT).show();
                txtMOBILE_NUMBER.requestFocus();
                return "no";
            }
        }
        return "yes";
    }

    /**
     * Returns true only when the string is exactly "6", "7", "8" or "9"; any other string,
     * including a longer one such as "98", returns false.
     */
    public boolean isValid(String singleNumber) {
        // allowed first digits of a mobile number
        String[] nums = {"6", "7", "8", "9"};
        boolean isFound = false;
        for (int i = 0; i < nums.length; i++) {
            if (singleNumber.equalsIgnoreCase(nums[i])) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * A looser variant that checks the spinners in the same order. It returns "no" at the first
     * placeholder selection, and "yes" when at least one spinner has a selected item and none
     * failed. It returns "no" when no spinner has any selected item.
     */
    private String validatePartialRecordBeforeSaving(String SaveFrom) {
        String flag = "no";
        if (spDIstrict != null && spDIstrict.getSelectedItem() != null) {
            flag = "yes";
            if (spDIstrict.getSelectedItem().toString() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select DISTRICT", Toast.LENGTH_SHORT).show();
                spDIstrict.requestFocus();
                return "no";
            }
        }
        if (spBlock != null && spBlock.getSelectedItem() != null) {
            flag = "yes";
            if (spBlock.getSelectedItem().toString() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
                spBlock.requestFocus();
                return "no";
            }
        }
        if (spGramPanchayat != null && spGramPanchayat.getSelectedItem() != null) {
            flag = "yes";
            if (spGramPanchayat.getSelectedItem().toString() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
                spGramPanchayat.requestFocus();
                return "no";
            }
        }
        if (spVillage != null && spVillage.getSelectedItem() != null) {
            flag = "yes";
            if (spVillage.getSelectedItem().toString() == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select Village", Toast.LENGTH_SHORT).show();
                spVillage.requestFocus();
                return "no";
            }
        }
        return flag;
    }

    /**
     * Counts all rows of SURVEY_FAMILY_MEMBERS; the ORDER BY does not change the count.
     */
    public int isCommitteMemebersAdded() {
        int dcnt = 0;
        String selectquery = "SELECT * FROM SURVEY_FAMILY_MEMBERS  ORDER BY ID  DESC";

        SQLiteDatabase db = null;
        Cursor c = null;
        db = new DataBaseHelper(this).getReadableDatabase();
        c = db.rawQuery(selectquery, null);
        dcnt = c.getCount();
        c.close();
        db.close();
        return dcnt;
    }

    /**
     * Sets a ListView's height to the sum of all its row heights. Each row view is built and
     * measured with measure(0, 0), that is MeasureSpec.UNSPECIFIED, and one divider per row is
     * added. For example, 3 rows of 48 px with a 2 px divider give 150 px. Does nothing when the
     * list has no adapter.
     */
    public static void updateListViewHeight(ListView listView) {
        ListAdapter listAdap = listView.getAdapter();
        if (listAdap == null) {
            return;
        }
        int totalHeight = 0;
        int adapCnt = listAdap.getCount();

        for (int i = 0; i < adapCnt; i++) {
            View lItem = listAdap.getView(i, null, listView);
            lItem.measure(0, 0);
            totalHeight += lItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * adapCnt);
        listView.setLayoutParams(params);
    }

    public void OnClick_VerifyFAMILY_MEMBER_OCCUPATION(View v) {
        VerifyFAMILY_MEMBER_OCCUPATION();

    }

    protected void VerifyFAMILY_MEMBER_OCCUPATION() {

    }

    /**
     * Manual village refresh. Offline, it offers the wireless settings screen. Online, it requires
     * real selections in both the block and gram panchayat spinners, and after a Yes it downloads
     * villages for the _varGramPanchayatID set by the gram panchayat listener. With no selected
     * block item nothing is shown at all.
     */
    public void onClick_SyncVill(View view) {
        if (!Utiilties.isOnline(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");
            builder.setPositiveButton("Turn On Network Connection",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            if (spBlock != null && spBlock.getSelectedItem() != null) {
                if (!"-कृपया चुनें-".equals(spBlock.getSelectedItem().toString())
                        && spGramPanchayat.getSelectedItem() != null
                        && !"-कृपया चुनें-".equals(spGramPanchayat.getSelectedItem().toString())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.drawable.wifi);
                    builder.setTitle("Update Village");
                    builder.setMessage("Do you want to update Village");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                    new SyncVillageRecords(_varGramPanchayatID).execute();
                                }
                            });
                    //region No button
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                    //endregion
                    AlertDialog alert = builder.create();
                    alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    alert.show();
                } else {
                    Toast.makeText(this, "Please select Panchayat first", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Downloads one gram panchayat's villages off the UI thread, with doInBackground calling
     * WebServiceHelper. Back on the UI thread, onPostExecute stores the villages under that ID,
     * reads them back, reloads the spinner and confirms with a dialog. A null result is treated as
     * an unreachable server, and an empty list only gets a toast.
     */
    public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {
        /**
         * Each task owns its own progress dialog: it is shown in onPreExecute, and every outcome
         * branch dismisses it if it is still showing.
         */
        private final android.app.AlertDialog progressDialog = new android.app.AlertDialog.Builder(NeearCollCenterActivity.this).create();
        String _gp_id;

        public SyncVillageRecords(String gp_id) {
            _gp_id = gp_id;
        }

        // can use UI thread here
        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Downloading data Village List.");
        }

        // automatically done on worker thread (separate from UI thread)
        protected ArrayList<VILLAGE> doInBackground(Void... args) {
            ArrayList<VILLAGE> villages = WebServiceHelper.loadVillageList(_gp_id);
            return villages;
        }

        protected void onProgressUpdate(String... progress) {
        }

        // can use UI thread here
        protected void onPostExecute(final ArrayList<VILLAGE> result) {

            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper db = new DataBaseHelper(NeearCollCenterActivity.this);
                    db.insertVILLAGEData(result, _gp_id);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    Toast.makeText(NeearCollCenterActivity.this.getApplicationContext(),
                            "Village list Downloaded.", Toast.LENGTH_SHORT).show();
                    // Reading back through getVillageList makes VILLAGENameList match the labels
                    // built from it. The village listener relies on that match for its position -
                    // 1 lookup.
                    VILLAGENameList = db.getVillageList(_gp_id);
                    loadVillageSpinnerData();

                    AlertDialog.Builder alert1 = new AlertDialog.Builder(NeearCollCenterActivity.this);
                    alert1.setTitle("DONE");
                    alert1.setMessage("Village data updated.");
                    alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    alert1.show();
                } else {
                    // The no-record toast appears only if the progress dialog was still showing at
                    // this point.
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        Toast.makeText(NeearCollCenterActivity.this.getApplicationContext(),
                                "No record found to download for GramPanchayat ID:" + _gp_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeearCollCenterActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        }
    }

    /**
     * Follows the same flow for the gram panchayats of one block, storing them with _varCreatedBy.
     * On success the spinner is reloaded without a confirmation dialog.
     */
    public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
        private final AlertDialog progressDialog = new AlertDialog.Builder(NeearCollCenterActivity.this).create();

        String _blk_id;

        public SyncGPRecords(String blk_id) {
            _blk_id = blk_id;
        }

        // can use UI thread here
        protected void onPreExecute() {
            this.progressDialog.show();
            progressDialog.setMessage("Downloading Gram Panchayat List..");

        }

        // automatically done on worker thread (separate from UI thread)
        protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... args) {

            ArrayList<GRAMPANCHAYAT> panchayats = WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);
            return panchayats;
        }

        protected void onProgressUpdate(String... progress) {
        }

        // can use UI thread here
        protected void onPostExecute(final ArrayList<GRAMPANCHAYAT> result) {

            if (result != null) {
                if (result.size() > 0) {
                    DataBaseHelper db = new DataBaseHelper(NeearCollCenterActivity.this);
                    db.insertGRAMPANCHAYATData(result, _blk_id,_varCreatedBy);
                    // The spinner is reloaded whether or not the progress dialog is still showing.
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    Toast.makeText(NeearCollCenterActivity.this.getApplicationContext(),
                            "Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
                    // loadGPSpinnerData then preselects and locks a gram panchayat only if one
                    // matches the _varGramPanchayatID currently held.
                    GRAMPANCHAYATNameList = db.getGramPanchayatList(_blk_id);
                    loadGPSpinnerData();
                } else {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                        Toast.makeText(NeearCollCenterActivity.this.getApplicationContext(),
                                "No record found to download for BLOCK ID:" + _blk_id, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NeearCollCenterActivity.this);
                builder.setTitle("SERVER UNREACHABLE");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Turns a bitmap into the bytes stored as the photo. A timestamp in the "MMM dd, yyyy hh:mm a"
     * pattern is passed with a 350 by 400 thumbnail through the Utiilties helpers. The result is
     * JPEG-encoded at quality 80 and returned as raw JPEG bytes.
     */
    public byte[] getBase64Image(Bitmap bitmap) {
        String tstamp = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        if (rotation == Surface.ROTATION_0) {
        } else if (rotation == Surface.ROTATION_90) {
        } else if (rotation == Surface.ROTATION_180) {
        } else if (rotation == Surface.ROTATION_270) {
            // At ROTATION_270 the bitmap is copied whole, at its own width and height.
            Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), new Matrix(), true);
            bitmap = cropped;
        }
        Bitmap out = Utiilties.GenerateThumbnail(bitmap, 350, 400);

        out = Utiilties.DrawText(out, "", "", tstamp, "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        out.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] data = baos.toByteArray();
        // The thumbnail can be recycled here because only its compressed bytes leave this method,
        // and callers decode a fresh bitmap from them.
        out.recycle();
        return data;
    }

    /**
     * Decodes the stored bytes and shows a square thumbnail of ThumbnailSize, which is 350 until
     * showImage has run and 510 after.
     */
    public void setImgtoImageView(byte[] data) {
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp, ThumbnailSize, ThumbnailSize));
    }

    /**
     * Handles an image result, and a cancelled result changes nothing. For request code 0, the
     * camera's "data" extra, a small preview bitmap, goes through getBase64Image into imgData and
     * is shown. For request code 1, the picked image's file path is looked up through MediaStore's
     * DATA column, rotated by its EXIF orientation, converted and shown.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_OK && data != null) {
                        imgData = getBase64Image((Bitmap) data.getExtras().get("data"));
                        setImgtoImageView(imgData);
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK && null != data) {

                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        if (selectedImage != null) {
                            Cursor cursor = getContentResolver().query(selectedImage,
                                    filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();

                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                String picturePath = cursor.getString(columnIndex);
                                Bitmap GalBitmap = BitmapFactory.decodeFile(picturePath);

                                try {
                                    ExifInterface exif = new ExifInterface(picturePath);
                                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                    Log.d("EXIF", "Exif: " + orientation);
                                    Matrix matrix = new Matrix();
                                    // Per the EXIF standard, orientations 6, 3 and 8 need a
                                    // clockwise turn of 90, 180 and 270 degrees to display
                                    // upright. Any other value leaves the matrix as identity.
                                    if (orientation == 6) {
                                        matrix.postRotate(90);
                                    } else if (orientation == 3) {
                                        matrix.postRotate(180);
                                    } else if (orientation == 8) {
                                        matrix.postRotate(270);
                                    }
                                    GalBitmap = Bitmap.createBitmap(GalBitmap, 0, 0, GalBitmap.getWidth(), GalBitmap.getHeight(), matrix, true); // rotating bitmap
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imgData = getBase64Image(GalBitmap);
                                cursor.close();
                            }
                        }
                    }
                    setImgtoImageView(imgData);
                    break;
            }
        }
    }
}
