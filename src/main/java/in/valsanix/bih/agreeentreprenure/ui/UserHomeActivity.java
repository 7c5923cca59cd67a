/*
 * Serves as the signed-in user's home dashboard. It shows the user's district and block from the
 * local user table, shows a count of local records for each table, and has buttons that open
 * entry, edit, demand and report screens. Counts and user globals are reloaded from the local
 * database in onCreate and again in onResume, so returning from an entry screen refreshes them. An
 * upload reads the pending rows of one table and starts one AsyncTask per row. Those tasks share
 * activity-level counters, so the last reply to arrive shows a summary, and a local row is deleted
 * only when the server reply reports it saved. Master-data sync tasks fetch lists from
 * WebServiceHelper, store them through SQLiteHelper and relabel their buttons with the received
 * count, while a scanned QR result comes back through onActivityResult and is sent to the server
 * as a session ID.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.appbar.AppBarLayout;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK_COMMISSION;
import in.valsanix.bih.agreeentreprenure.ui.COMPANY;
import in.valsanix.bih.agreeentreprenure.ui.CROP;
import in.valsanix.bih.agreeentreprenure.ui.FRUITS_N_VEGETABLES;
import in.valsanix.bih.agreeentreprenure.ui.NAME;
import in.valsanix.bih.agreeentreprenure.ui.SEASON;
import in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.ui.STAPLES;
import in.valsanix.bih.agreeentreprenure.ui.TECHNOLOGY_USED;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.util.GPSTracker;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The class keeps view references, upload counters and toggle flags as instance state. The nested
 * AsyncTask classes are inner rather than static so their callbacks can read and write these
 * fields and build dialogs on this activity. The app bar listener interface lets the collapsing
 * header fade its two title views as the user scrolls.
 */
@SuppressWarnings({"Convert2Lambda", "InnerClassMayBeStatic"})
public class UserHomeActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    // Static, so every instance of this activity shares one dialog object, and onCreate replaces
    // it with a fresh non-cancelable one each time. All nine sync tasks show and dismiss this
    // shared dialog. The upload tasks and the session task each create their own dialog instead.
    public static ProgressDialog progressDialog;
    public static String UserPhoto;
    // The fraction of the app bar's scroll range at or beyond which the toolbar title fades in.
    // With a 400px range this is reached at an offset of 360px.
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    // Has the same value as the literal request code 1 that onCreate passes with its camera-only
    // request, and as case 1 in onRequestPermissionsResult.
    private static final int REQUEST_LOCATION = 1;

    private LinearLayout mTitleContainer;
    private Toolbar mToolbar;
    String version;
    private AppBarLayout mAppBarLayout;
    private GPSTracker gpsTracker;
    LocationManager locationManager;
    ConnectivityManager cm;
    String strlatitude, strlongitude;
    long i;
    Button btnFarmerTran, btnFarmerProfi,
            btnAEAppln, btnAEMain;
    LinearLayout lnAEFundStatus, lnAEShopDetails, lnDemand, lnOthersACtivity,
            lndailywlog, lndailywlogDist;
    // Defaults to "0" and is replaced by the FirstTime intent extra only when that extra is
    // present.
    String firstTime = "0";
    SQLiteHelper helper;
    Animation animBlink;
    TextView Tv_PROFILE_ENTRY, Tv_AEFundTran,
            Tv_AEShopDetails, Tv_FarmerTransaction,
            Tv_UNFIXEDNEEARASELLCENTERCOUNT, Tv_NEERAPRODUCTSELLCOUNT;
    LinearLayout lnSYNCRONISE;
    Button btnSyncSeason, btnSyncCrops, btnSyncAgro, btnSyncBank, btnSyncSeedVerity, btnSyncSeedCompany,
            btnSyncFertilizerCompany, btnSyncStaples, btnSyncFruitsVeg, btnSyncFertilizers;
    TextView txtSyncLabel;
    // The fraction of scroll at or beyond which the title container fades out. It sits well below
    // the toolbar threshold of 0.9, so between 30% and 90% collapsed neither the container nor the
    // toolbar title is shown.
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    // The length of every fade started by the two scroll handlers, in milliseconds.
    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    private TextView mTitle;

    // These two flags record the target of the last fade started on each view. The handlers start
    // a new animation only when the scroll crosses a threshold, not on every offset callback. The
    // initial values match the zero-duration hide of mTitle in onCreate and the container being
    // visible at start.
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;
    final AnimationDrawable drawable = new AnimationDrawable();
    final Handler handler = new Handler();
    SHG sh = new SHG();
    VILLAGE vl = new VILLAGE();
    // Matched by the case that toasts whether camera permission was granted or denied.
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    SurfaceView surfaceView;
    TextView txtBarcodeValue;
    // Passed when the camera surface finds camera permission missing. There is no case for 201 in
    // onRequestPermissionsResult, so its result goes to the default branch.
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    // The processor in initialiseDetectorsAndSources sets intentData and isEmail from the first
    // detected barcode: an email address, or the display value otherwise.
    String intentData = "";
    boolean isEmail = false;
    Button btnAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        lnOthersACtivity = findViewById(R.id.lnOthersACtivity);
        lnDemand = findViewById(R.id.lnDemand);
        lnAEFundStatus = findViewById(R.id.lnAEFundStatus);
        lnAEShopDetails = findViewById(R.id.lnAEShopDetails);
        btnFarmerTran = findViewById(R.id.btnFarmerTran);
        btnFarmerProfi = findViewById(R.id.btnFarmerProfi);
        btnAEAppln = findViewById(R.id.btnAEAppln);
        btnAEMain = findViewById(R.id.btnAEMain);
        lnSYNCRONISE = findViewById(R.id.lnSYNCRONISE);
        btnSyncSeason = findViewById(R.id.btnSyncSeason);
        btnSyncCrops = findViewById(R.id.btnSyncCrops);
        btnSyncAgro = findViewById(R.id.btnSyncAgro);
        btnSyncBank = findViewById(R.id.btnSyncBank);
        btnSyncSeedVerity = findViewById(R.id.btnSyncSeedVerity);
        btnSyncSeedCompany = findViewById(R.id.btnSyncSeedCompany);
        btnSyncFertilizerCompany = findViewById(R.id.btnSyncFertilizerCompany);
        btnSyncStaples = findViewById(R.id.btnSyncStaples);
        txtSyncLabel = findViewById(R.id.txtSyncLabel);
        btnSyncFruitsVeg = findViewById(R.id.btnSyncFruitsVeg);
        btnSyncFertilizers = findViewById(R.id.btnSyncFertilizers);


        // The AE workspace panels and the sync panel start hidden. onClick_AEWorkSpace and
        // onClick_ShowSyncButtons toggle them, and their flags (isclicked false, isSynClicked
        // true) assume exactly this starting state.
        lnAEFundStatus.setVisibility(View.GONE);
        lnAEShopDetails.setVisibility(View.GONE);
        btnAEAppln.setVisibility(View.GONE);
        lnSYNCRONISE.setVisibility(View.GONE);

        // If fine location is not granted yet, location and camera are requested together under
        // code 101. Any exception is only logged, so onCreate continues either way.
        try {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(UserHomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the package cannot be found, the empty catch leaves version null. Every upload
        // array carries this value as one of its fields.
        try {
            PackageInfo manager = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Must exist before getUserDetails and ShowPending below, because both query through it.
        localDBHelper = new DataBaseHelper(UserHomeActivity.this);
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        surfaceView = findViewById(R.id.surfaceView);
        // bindActivity assigns mAppBarLayout and mTitle, so it must run before the listener
        // registration and the zero-duration fade on the next two lines.
        bindActivity();
        mAppBarLayout.addOnOffsetChangedListener(this);
        // A duration of 0 hides the toolbar title at once, which matches mIsTheTitleVisible
        // starting as false.
        startAlphaAnimation(mTitle, 0, View.INVISIBLE);

        // These four views must be found before ShowPending runs at the end of onCreate, because
        // it writes the counts into them.
        Tv_PROFILE_ENTRY = findViewById(R.id.Tv_PROFILE_ENTRY);
        Tv_AEFundTran = findViewById(R.id.Tv_AEFundTran);
        Tv_AEShopDetails = findViewById(R.id.Tv_AEShopDetails);
        Tv_FarmerTransaction = findViewById(R.id.Tv_FarmerTransaction);

        lndailywlog = findViewById(R.id.lndailywlog);
        // Recreated on each onCreate and made non-cancelable, so a user cannot dismiss a running
        // sync's dialog by tapping back.
        progressDialog = new ProgressDialog(UserHomeActivity.this);
        progressDialog.setCancelable(false);

        if (getIntent().getStringExtra("FirstTime") != null) {
            firstTime = getIntent().getStringExtra("FirstTime");
        }
        helper = new SQLiteHelper(UserHomeActivity.this);
        final TextView lastVisit = findViewById(R.id.textLastVisit);
        // Last_Visited is only displayed here; this screen never changes it.
        lastVisit.setText("Last Visited : " + GlobalVariables.Last_Visited);
        animBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // Both calls read GlobalVariables.USERID. getUserDetails fills the name, district and
        // block labels and the session globals, and ShowPending then fills the pending and master
        // counts.
        getUserDetails();
        ShowPending();
        // When location is already granted, only the camera is requested, under code 1. This check
        // sees the same grant state as the earlier one, so each onCreate issues exactly one of the
        // two requests.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(UserHomeActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 1 and 100 have cases here. Results for 101 from onCreate and 201 from the
        // camera surface fall to default and are ignored.
        switch (requestCode) {
            // The grant is tested but no action follows either way, so a camera grant or denial
            // under code 1 produces no feedback.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }

                break;
            case MY_CAMERA_REQUEST_CODE:
                // Only the first permission's result decides which toast is shown.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
                }
                break;


            default:
                break;
        }


    }

    // Created in onCreate and used for user details, the counts in ShowPending, and deleteData.
    // The upload and edit checks open their own SQLiteHelper instances instead.
    DataBaseHelper localDBHelper;

    // Builds a new GPSTracker on every call and keeps it in gpsTracker so onDestroy can stop it.
    // When GPS is off, it shows the tracker's settings prompt and leaves GlobalVariables.Lat and
    // Lang as they were.
    public void getLocation() {
        gpsTracker = new GPSTracker(UserHomeActivity.this);
        if (Utiilties.isGPSEnabled(UserHomeActivity.this)) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();

            // Coordinates are kept as decimal strings, so a latitude of 25.6 is stored as "25.6".
            GlobalVariables.Lat = String.valueOf(latitude);
            GlobalVariables.Lang = String.valueOf(longitude);
        } else {
            gpsTracker.showSettingsAlert(UserHomeActivity.this);
        }

    }

    // Queries the local user row for GlobalVariables.USERID and, for each row returned, fills the
    // header labels and overwrites the session globals. If several rows match, the last one wins.
    // If none match, the labels keep their layout text and the globals stay untouched.
    private void getUserDetails() {
        Cursor cursor = localDBHelper.getUserDetails(GlobalVariables.USERID);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                final TextView textDesig = findViewById(R.id.textName);
                final TextView textDesig2 = findViewById(R.id.textID);
                // The ID label shows the user name followed by the user ID in parentheses after a
                // Hindi "ID" prefix. The district label is red and the ID label blue.
                textDesig2.setText(cursor.getString(cursor.getColumnIndex("UserName")) + " ( आईडी: " + cursor.getString(cursor.getColumnIndex("UserID")) + ")");
                textDesig.setText("जिला : " + cursor.getString(cursor.getColumnIndex("DistrictName")));
                textDesig.setTextColor(Color.RED);
                textDesig2.setTextColor(Color.BLUE);
                final TextView textname = findViewById(R.id.textDesig);
                textname.setText("प्रखंड: " + cursor.getString(cursor.getColumnIndex("BlockName")));
                // The password stored here is the one UpdateSessionID sends when a scanned result
                // carries a SESSIONID extra.
                GlobalVariables.PWD = cursor.getString(cursor.getColumnIndex("UserPassword"));
                GlobalVariables.Block_ID = cursor.getString(cursor.getColumnIndex("BlockCode"));
                GlobalVariables.USERID = cursor.getString(cursor.getColumnIndex("UserID"));
                GlobalVariables.District_ID = cursor.getString(cursor.getColumnIndex("DistrictCode"));
                GlobalVariables.VILLAGE_ID = cursor.getString(cursor.getColumnIndex("VillageCode"));
            }
        }
        // Closed on every path, including the empty case, because getCount is checked without
        // moving the cursor.
        cursor.close();
    }

    // Only looks up the four header views. onCreate relies on it having run before it registers
    // the offset listener and starts the first fade.
    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
        mTitle = findViewById(R.id.main_textview_title);
        mTitleContainer = findViewById(R.id.main_linearlayout_title);
        mAppBarLayout = findViewById(R.id.main_appbar);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. The absolute value divided by the total range therefore runs from 0 to 1. For
        // a 500px range and an offset of -150 the percentage is 0.3, which hides the title
        // container while the toolbar title stays hidden.
        int maxScroll = appBarLayout.getTotalScrollRange();
        // When the range and offset are both 0, the float division yields NaN. Both handlers test
        // !(p >= limit), which is true for NaN, so the toolbar title stays hidden and the
        // container stays visible.
        float percentage = Math.abs(verticalOffset) / (float) maxScroll;

        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
    }

    // Fades the toolbar title in once the percentage reaches 0.9 and out again below it. Moving
    // from 0.85 to 0.92 starts one fade-in, and a later 0.95 starts nothing because
    // mIsTheTitleVisible is already true.
    private void handleToolbarTitleVisibility(float percentage) {
        if (!(percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR)) {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        } else {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        }
    }

    // The mirror of the toolbar handler for the title container: it is visible below 0.3 and faded
    // out at or above it, with mIsTheTitleContainerVisible preventing repeated fades.
    private void handleAlphaOnTitle(float percentage) {
        if (!(percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS)) {
            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(mTitleContainer, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        } else {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(mTitleContainer, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }
        }
    }

    // Animates alpha only and never changes the view's visibility property, so a faded-out view
    // still occupies its layout space. The visibility argument only picks the direction, 0 to 1
    // for VISIBLE and 1 to 0 otherwise.
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        // Without fill-after, the view would snap back to full opacity once the animation ended,
        // undoing every fade-out.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    // Returning from an entry, edit or upload screen reruns both loaders, so the header and all
    // counts reflect the current database.
    @Override
    protected void onResume() {
        super.onResume();
        getUserDetails();
        ShowPending();
    }

    // Back never navigates away. It asks whether to close the app, and the non-cancelable dialog
    // forces a choice. Yes calls finishAffinity, which finishes this activity together with the
    // activities beneath it in the same task.
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
        builder.setTitle("Exit");
        builder.setMessage("बैक प्रेस की अनुमति नहीं है। क्या एप्लिकेशन को बंद करना चाहते हैं?")
                .setCancelable(false)
                .setPositiveButton(" हाँ ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishAffinity();
                        finish();
                    }
                })
                .setNegativeButton(" नही ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert11 = builder.create();
        alert11.show();
    }

    // Writes one count per local table, each filtered by GlobalVariables.USERID inside
    // getRecordsOthers. The four TextViews hold bare counts, which the upload handlers compare
    // against "0". The sync buttons embed the count in brackets, so twelve season rows give
    // "Season List [12]".
    public void ShowPending() {
        Tv_PROFILE_ENTRY.setText(localDBHelper.getRecordsOthers("PROFILE_ENTRY", GlobalVariables.USERID));
        Tv_AEFundTran.setText(localDBHelper.getRecordsOthers("AE_FUNDING_STATUS", GlobalVariables.USERID));
        Tv_AEShopDetails.setText(localDBHelper.getRecordsOthers("AE_SHOP_DETAILS", GlobalVariables.USERID));
        Tv_FarmerTransaction.setText(localDBHelper.getRecordsOthers("FARMER_TRANSACTION", GlobalVariables.USERID));

        btnSyncSeason.setText("Season List [" + localDBHelper.getRecordsOthers("SEASON_MASTER", GlobalVariables.USERID) + "]");
        btnSyncCrops.setText("Crop List [" + localDBHelper.getRecordsOthers("CROP_MASTER", GlobalVariables.USERID) + "]");
        btnSyncAgro.setText("AGRO ECOLO... [" + localDBHelper.getRecordsOthers("TECHNOLOGY_USED", GlobalVariables.USERID) + "]");
        btnSyncBank.setText("BANK - COMM... [" + localDBHelper.getRecordsOthers("BANK_COMMISSION", GlobalVariables.USERID) + "]");
        btnSyncSeedVerity.setText("SEED VARIETY [" + localDBHelper.getRecordsOthers("SEED_VARIETY", GlobalVariables.USERID) + "]");
        btnSyncSeedCompany.setText("ALL COMPANY [" + localDBHelper.getRecordsOthers("COMPANY", GlobalVariables.USERID) + "]");
        btnSyncStaples.setText("STAPLES LIST [" + localDBHelper.getRecordsOthers("STAPLES", GlobalVariables.USERID) + "]");
        // The fertilizer button counts the NAME table, the same table SYNCFertilizersDetails fills
        // through insertNAMEDetails.
        btnSyncFertilizers.setText("FERTILIZERS LIST [" + localDBHelper.getRecordsOthers("NAME", GlobalVariables.USERID) + "]");
        btnSyncFruitsVeg.setText("FRUITS N VEGIT... [" + localDBHelper.getRecordsOthers("FRUITS_N_VEGETABLES", GlobalVariables.USERID) + "]");

    }

    // Removes every row of the given table with no condition. The name is concatenated straight
    // into the SQL, so callers must pass a plain table name.
    public void deleteData(String tableName) {
        SQLiteDatabase db = localDBHelper.getWritableDatabase();
        String sqlDelete = "Delete from " + tableName;
        db.execSQL(sqlDelete);

    }

    // A one-button alert with the edit icon and the shared alert animation. The edit handlers use
    // it alongside a toast when there is nothing to edit.
    public void POPUpMsg(String Msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(UserHomeActivity.this);
        adb.setIcon(R.drawable.edit1);
        adb.setTitle("Alert");
        adb.setMessage(Msg);
        adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog2 = adb.create();
        dialog2.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        dialog2.show();
    }

    // Returns "yes" when the table has at least one matching row and "no" otherwise. DetailsFor is
    // not read. Only PROFILE_ENTRY, AE_FUNDING_STATUS and AE_SHOP_DETAILS assign the cursor, so
    // callers pass one of those three names.
    public String isDataExistInLocalDB(String TablaName, String DetailsFor) {

        SQLiteHelper h = new SQLiteHelper(UserHomeActivity.this);
        SQLiteDatabase db = h.getReadableDatabase();
        Cursor cur = null;
        // LIKE without wildcards matches the whole value while ignoring ASCII case, so this drops
        // rows whose NAME equals EmptyRec in any case. Rows with a NULL NAME are dropped too,
        // because the comparison yields NULL.
        if (TablaName.equalsIgnoreCase("PROFILE_ENTRY")) {
            cur = db.rawQuery(" SELECT * FROM " + TablaName
                    + " WHERE NAME NOT LIKE '" + "EmptyRec" + "'", null);

        }

        if (TablaName.equalsIgnoreCase("AE_FUNDING_STATUS")) {
            cur = db.rawQuery(" SELECT * FROM " + TablaName, null);

        }
        if (TablaName.equalsIgnoreCase("AE_SHOP_DETAILS")) {
            cur = db.rawQuery(" SELECT * FROM " + TablaName, null);

        }
        cur.moveToFirst();
        // getCount gives the size of the whole result regardless of the cursor's position.
        int _dataExistInLocalTable = cur.getCount();
        cur.close();
        // This closes the database opened through the fresh helper created above. The activity's
        // own localDBHelper is a separate object.
        db.close();
        String exist = _dataExistInLocalTable > 0 ? "yes" : "no";

        return exist;
    }

    // Accepts any table name and counts every row with no filter. The name is concatenated into
    // the SQL like in deleteData.
    public String isDataExistInLocalDB(String TablaName) {
        SQLiteHelper h = new SQLiteHelper(UserHomeActivity.this);
        SQLiteDatabase db = h.getReadableDatabase();

        Cursor cur = db.rawQuery(" SELECT * FROM " + TablaName, null);
        cur.moveToFirst();
        int _dataExistInLocalTable = cur.getCount();
        cur.close();
        db.close();
        String exist = _dataExistInLocalTable > 0 ? "yes" : "no";

        return exist;
    }


    // Formats epoch milliseconds as day, abbreviated month and four-digit year, then a 12-hour
    // time with an AM/PM marker. It uses the device's default locale and time zone.
    public String getCurrentDate(long dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        String date = sdf.format(dateTime);

        return date;
    }

    // When offline, offers the wireless settings screen or a close button. Every path except the
    // close button sets GlobalVariables.isOffline to false, which makes OnClick_AddNewSeed test
    // connectivity before opening its screen.
    protected void checkOnline() {
        if (!Utiilties.isOnline(UserHomeActivity.this)) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setMessage("Internet Connection is requird to download data");
            builder.setPositiveButton("Turn On Network Connection",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            GlobalVariables.isOffline = false;
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });

            builder.setNegativeButton("बंद करे",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alert.show();
        } else {
            GlobalVariables.isOffline = false;
        }
    }

    // Confirms and then starts the upload chosen by GlobalVariables.Details_For. When offline, it
    // defers to checkOnlineForUpload, which re-tests and prompts for network settings.
    public void UploadDetails() {

        if (Utiilties.isOnline(UserHomeActivity.this)) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.uploadbtn);
            alertDialogBuilder.setTitle("अपलोड");
            alertDialogBuilder
                    .setMessage("क्या आप सुनिश्चित हैं, सर्वर पर डेटा अपलोड करना चाहते हैं?");
            // The positive slot carries the Hindi "no" label and only dismisses. The negative slot
            // below carries "yes" and is the one that starts the upload.
            alertDialogBuilder
                    .setPositiveButton("नहीं ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
            alertDialogBuilder
                    .setNegativeButton("हाँ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Refreshes the district and block IDs and names in
                                    // GlobalVariables just before any row is read for upload.
                                    getMoreUserDetails();
                                    // Only these two tables are handled here. AE_FUNDING_STATUS
                                    // goes through OnClick_UploadAEFundTran instead, and any other
                                    // Details_For value closes the dialog without uploading.
                                    if (GlobalVariables.Details_For.equalsIgnoreCase("PROFILE_ENTRY")) {
                                        sendPendingPROFILE_ENTRY("PROFILE_ENTRY");
                                    } else if (GlobalVariables.Details_For.equalsIgnoreCase("AE_SHOP_DETAILS")) {
                                        sendPendingAE_SHOP_DETAILS("AE_SHOP_DETAILS");
                                    }

                                }
                            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            // checkOnlineForUpload tests connectivity again and shows its prompt only if still
            // offline. A connection that returns between the two checks therefore shows nothing at
            // all.
            checkOnlineForUpload();
        }
    }

    // Shows a Hindi no-internet alert with a button to the wireless settings and a cancel button.
    // Unlike checkOnline, it never touches GlobalVariables.isOffline.
    protected void checkOnlineForUpload() {
        if (!Utiilties.isOnline(UserHomeActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("इंटरनेट नहीं है");
            builder.setMessage(" सर्वर पर डेटा अपलोड करने के लिए इंटरनेट कनेक्शन आवश्यक है.");
            builder.setPositiveButton("इंटरनेट कनेक्शन",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(i);
                        }
                    });
            builder.setNegativeButton("रद्द करे",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;


            alert.show();
        }
    }

    // Narrower than getUserDetails: it sets only the district and block IDs and names, and touches
    // no views, so a dialog callback can call it without changing the header.
    private void getMoreUserDetails() {
        Cursor cursor = localDBHelper.getUserDetails(GlobalVariables.USERID);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                GlobalVariables.District_ID = cursor.getString(cursor.getColumnIndex("DistrictCode"));
                GlobalVariables.Block_ID = cursor.getString(cursor.getColumnIndex("BlockCode"));
                GlobalVariables.District_Name = cursor.getString(cursor.getColumnIndex("DistrictName"));
                GlobalVariables.Block_Name = cursor.getString(cursor.getColumnIndex("BlockName"));
            }
        }
        cursor.close();
    }

    // These counters are shared by the three upload flows. A sendPending method resets them and
    // sets _totalRec and _trackUploadAttempetCount to the row count. Each upload task's
    // onPostExecute then decrements the attempt count and increments either the success or failure
    // count, and the summary appears when the attempt count reaches zero. One batch must therefore
    // finish before another starts, because a new batch resets these fields.
    int _varOnPostCounter = 0;
    int _varOnPostCounterSHG = 0;
    int _recUploadedSuccessfully = 0;
    int _recFailed = 0;
    int _totalRec = 0;
    int _trackUploadAttempetCount = 0;
    // Collects every server reply on its own line, success messages included, and is printed at
    // the end of the summary dialog. It is reset to empty only when a batch with at least one row
    // starts.
    public String errorMSG = "";

    // Loads every PROFILE_ENTRY row except EmptyRec names and flattens each row into a String
    // array in fixed column order. It then starts one UploadPROFILE_ENTRY task per row; DetailsFor
    // is not read. For example, three rows set _totalRec and _trackUploadAttempetCount to 3. If
    // the replies are success, Duplicate and null, the third callback brings the count to 0 and
    // the summary reads 3 total, 1 uploaded, 2 failed.
    public void sendPendingPROFILE_ENTRY(String DetailsFor) {
        _recUploadedSuccessfully = 0;
        _recFailed = 0;
        _totalRec = 0;
        _trackUploadAttempetCount = 0;

        SQLiteHelper h = new SQLiteHelper(UserHomeActivity.this);
        SQLiteDatabase db = h.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM PROFILE_ENTRY WHERE NAME NOT LIKE '" + "EmptyRec" + "' ", null);

        if (cur.getCount() > 0) {
            // Both counters are set before any task starts. AsyncTask.execute runs tasks one after
            // another on a single background executor, and each onPostExecute runs on the main
            // thread, so the counter updates in the callbacks do not interleave.
            _trackUploadAttempetCount = cur.getCount();
            _totalRec = cur.getCount();
            errorMSG = "";
            while (cur.moveToNext()) {
                // UploadPROFILE_ENTRY reads index 0, the local ID used to delete the row after
                // success, and index 20, the MOBILE_NUMBER value, by position. Inserting a column
                // earlier in this list shifts what it reads. A NULL PHOTO_URL becomes an empty
                // string; otherwise the blob is sent as Base64 with no line wrapping.
                final String[] str = {cur.getString(cur.getColumnIndex("ID")), cur.getString(cur.getColumnIndex("TYPE_ID")),
                        cur.getString(cur.getColumnIndex("TYPE_NAME")),
                        cur.getString(cur.getColumnIndex("NAME")),
                        cur.getString(cur.getColumnIndex("FATHER_HUSBAND_NAME")),
                        cur.getString(cur.getColumnIndex("DATE_OF_BIRTH")),
                        cur.getString(cur.getColumnIndex("GENDER_ID")),
                        cur.getString(cur.getColumnIndex("GENDER_NAME")),
                        cur.getString(cur.getColumnIndex("HIGHEST_QUALIFICATION")),
                        cur.getString(cur.getColumnIndex("DATE_OF_JOINING")),
                        cur.getString(cur.getColumnIndex("ADDRESS")),
                        cur.getString(cur.getColumnIndex("DISTRICT_ID")),
                        cur.getString(cur.getColumnIndex("DISTRICT_NAME")),
                        cur.getString(cur.getColumnIndex("BLOCK_ID")),
                        cur.getString(cur.getColumnIndex("BLOCK_NAME")),
                        cur.getString(cur.getColumnIndex("GRAM_PANCHAYAT_ID")),
                        cur.getString(cur.getColumnIndex("GRAM_PANCHAYAT_NAME")),
                        cur.getString(cur.getColumnIndex("VILLAGE_ID")),
                        cur.getString(cur.getColumnIndex("VILLAGE_NAME")),
                        cur.getString(cur.getColumnIndex("PIN_CODE")),
                        cur.getString(cur.getColumnIndex("MOBILE_NUMBER")),
                        cur.getString(cur.getColumnIndex("AADHAAR_NUMBER")),
                        cur.getString(cur.getColumnIndex("PAN_NUMBER")),
                        cur.getString(cur.getColumnIndex("ACCOUNT_NUMBER")),
                        cur.getString(cur.getColumnIndex("BANK_ID")),
                        cur.getString(cur.getColumnIndex("BANK_NAME")),
                        cur.getString(cur.getColumnIndex("BRANCH_ID")),
                        cur.getString(cur.getColumnIndex("BRANCH_NAME")),
                        cur.getString(cur.getColumnIndex("IFSC_CODE")),
                        cur.getString(cur.getColumnIndex("CLF_ID")),
                        cur.getString(cur.getColumnIndex("CLF_NAME")),
                        cur.getString(cur.getColumnIndex("VO_ID")),
                        cur.getString(cur.getColumnIndex("VO_NAME")),
                        cur.getString(cur.getColumnIndex("SHG_ID")),
                        cur.getString(cur.getColumnIndex("SHG_NAME")),
                        cur.getString(cur.getColumnIndex("SHG_MEMBER_ID")),
                        cur.getString(cur.getColumnIndex("SHG_MEMBER_NAME")),
                        cur.getString(cur.getColumnIndex("TRAINING_SUBJECT_ID")),
                        cur.getString(cur.getColumnIndex("TRAINING_SUBJECT_NAME")),
                        cur.getString(cur.getColumnIndex("TRAINING_PERIOD_IN_DAYS")),
                        cur.getString(cur.getColumnIndex("TRAINING_MODE_ID")),
                        cur.getString(cur.getColumnIndex("TRAINING_MODE_NAME")),
                        cur.getString(cur.getColumnIndex("COURSE_ID")),
                        cur.getString(cur.getColumnIndex("COURSE_NAME")),
                        cur.getString(cur.getColumnIndex("DATE_FROM")),
                        cur.getString(cur.getColumnIndex("DATE_TO")),
                        cur.getString(cur.getColumnIndex("COURSE_TRAINING_MODE_ID")),
                        cur.getString(cur.getColumnIndex("COURSE_TRAINING_MODE_NAME")),
                        cur.getString(cur.getColumnIndex("IS_SEED_LICENCE")),
                        cur.getString(cur.getColumnIndex("SEED_LICENCE")),
                        cur.getString(cur.getColumnIndex("IS_FERTILIZER_LICENCE")),
                        cur.getString(cur.getColumnIndex("FERTILIZER_LICENCE")),
                        cur.getString(cur.getColumnIndex("IS_INSECTICIDE_LICENCE")),
                        cur.getString(cur.getColumnIndex("INSECTICIDE_LICENCE")),
                        cur.getString(cur.getColumnIndex("IS_PESTICIDE_LICENCE")),
                        cur.getString(cur.getColumnIndex("PESTICIDE_LICENCE")),
                        cur.getString(cur.getColumnIndex("IS_BANKING_LICENCE")),
                        cur.getString(cur.getColumnIndex("BANKING_LICENCE")),
                        cur.getString(cur.getColumnIndex("LIST_OF_CBOs_ID")),
                        cur.getString(cur.getColumnIndex("LIST_OF_CBOs_NAME")),
                        cur.getString(cur.getColumnIndex("NO_MAHILA_KISHAN")),
                        cur.getString(cur.getColumnIndex("NO_OF_BENIFITED_MAHILA")),
                        cur.getString(cur.getColumnIndex("CREATED_BY")),
                        cur.getString(cur.getColumnIndex("CREATED_ON")),
                        cur.isNull(cur.getColumnIndex("PHOTO_URL")) ? "" : Base64.encodeToString(cur.getBlob(cur.getColumnIndex("PHOTO_URL")), Base64.NO_WRAP),
                        cur.getString(cur.getColumnIndex("LATITUDE")),
                        cur.getString(cur.getColumnIndex("LONGITUDE")),
                        cur.getString(cur.getColumnIndex("TO_CLF_ID")),
                        cur.getString(cur.getColumnIndex("TO_CLF_NAME")),
                        cur.getString(cur.getColumnIndex("TO_VO_ID")),
                        cur.getString(cur.getColumnIndex("TO_VO_NAME")),
                        cur.getString(cur.getColumnIndex("TO_SHG_ID")),
                        cur.getString(cur.getColumnIndex("TO_SHG_NAME")),
                        cur.getString(cur.getColumnIndex("TO_PG_ID")),
                        cur.getString(cur.getColumnIndex("TO_PG_NAME")), version};
                // Each row gets its own task and its own progress dialog. The array is fully built
                // before the loop advances, so closing the cursor afterwards leaves the queued
                // tasks with their data.
                new UploadPROFILE_ENTRY().execute(str);
            }
        } else {
            // With no rows, the counters stay at zero and no task runs, so no summary dialog
            // appears, only this toast.
            Toast.makeText(UserHomeActivity.this, "आपका कोई अपलोड लंबित नहीं है!", Toast.LENGTH_SHORT).show();
        }
        cur.close();
        db.close();
    }

    // Follows the same batch pattern as the profile upload, over every AE_SHOP_DETAILS row. Here
    // the local ID goes last, at index 33 after version at 32, which is where
    // UploadAE_SHOP_DETAILS reads it. DetailsFor is not read.
    public void sendPendingAE_SHOP_DETAILS(String DetailsFor) {
        _recUploadedSuccessfully = 0;
        _recFailed = 0;
        _totalRec = 0;
        _trackUploadAttempetCount = 0;

        SQLiteHelper h = new SQLiteHelper(UserHomeActivity.this);
        SQLiteDatabase db = h.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM AE_SHOP_DETAILS", null);

        if (cur.getCount() > 0) {
            _trackUploadAttempetCount = cur.getCount();
            _totalRec = cur.getCount();
            errorMSG = "";
            while (cur.moveToNext()) {
                // A NULL PHOTO becomes an empty string. Otherwise the blob is encoded as Base64
                // with NO_WRAP, so the encoded text contains no line breaks.
                final String[] str = {cur.getString(cur.getColumnIndex("SHOP_NAME")),
                        cur.isNull(cur.getColumnIndex("PHOTO")) ? "" : Base64.encodeToString(cur.getBlob(cur.getColumnIndex("PHOTO")), Base64.NO_WRAP),
                        cur.getString(cur.getColumnIndex("STATE_ID")),
                        cur.getString(cur.getColumnIndex("STATE_NAME")),
                        cur.getString(cur.getColumnIndex("DISTRICT_ID")),
                        cur.getString(cur.getColumnIndex("DISTRICT_NAME")),
                        cur.getString(cur.getColumnIndex("BLOCK_ID")),
                        cur.getString(cur.getColumnIndex("BLOCK_NAME")),
                        cur.getString(cur.getColumnIndex("PANCHAYAT_ID")),
                        cur.getString(cur.getColumnIndex("PANCHAYAT_NAME")),
                        cur.getString(cur.getColumnIndex("VILLAGE_ID")),
                        cur.getString(cur.getColumnIndex("VILLAGE_NAME")),
                        cur.getString(cur.getColumnIndex("SHOP_SPACE_INSQFT")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_GODOWN_PREMISES")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_RACKS")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_TABLE")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_CHAIRS")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_WEIGHING_BALANCE")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_SMART_PHONE")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_FIRE_EXTINGUISHER")),
                        cur.getString(cur.getColumnIndex("IS_BIKE_FOR_DAILY_TRAVEL")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_VISITING_CARDS")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_STOCKS_DISPLAY_BOARD")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_SHOP_BOARD")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_SHOP_LETTER_HEAD")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_STOCK_REGISTER")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_SALES_REGISTER")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_PURCHASE_REGISTER")),
                        cur.getString(cur.getColumnIndex("IS_HAVING_BILL_BOOK")),
                        cur.getString(cur.getColumnIndex("CREATED_BY")),
                        cur.getString(cur.getColumnIndex("LATITUDE")),
                        cur.getString(cur.getColumnIndex("LONGITUDE")), version, cur.getString(cur.getColumnIndex("ID"))};
                // One task per shop row. Each successful reply also shows a short "Record saved"
                // toast on top of the batch summary.
                new UploadAE_SHOP_DETAILS().execute(str);
            }
        } else {
            // With no shop rows, the counters stay reset and no summary follows.
            Toast.makeText(UserHomeActivity.this, "No record for upload", Toast.LENGTH_SHORT).show();
        }
        cur.close();
        db.close();
    }

    // Request code 0 is the only code handled in onActivityResult, so the scanner's result is
    // processed there.
    public void OnClick_ScannQRCode(View view) {
        final Intent intent = new Intent(UserHomeActivity.this, activity_scanned_barcode.class);
        startActivityForResult(intent, 0);
    }

    // Asks before scanning. If starting the scanner activity throws, it opens the store listing
    // given by the market URI instead of failing.
    public void getReadQRCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
        builder.setTitle("SCANNER");
        builder.setMessage("QR SCANNER");
        builder.setPositiveButton("SCANN", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    final Intent intent = new Intent(UserHomeActivity.this, activity_scanned_barcode.class);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    final Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);

                }
            }
        });
        // The neutral button closes the dialog without scanning.
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only request code 0 is handled. A RESULT_OK intent with SESSIONID sends the user ID, the
        // stored password and that session ID. Otherwise a SCAN_RESULT value is cleaned and sent
        // with an empty password. Any exception in the block, including a null data intent, is
        // caught and only logged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // qrcode
            case 0:
                try {
                    if (resultCode == RESULT_OK) {
                        if (data.hasExtra("SESSIONID")) {
                            String sid = "";
                            final String uid = GlobalVariables.USERID;
                            final String pwd = GlobalVariables.PWD;
                            sid = data.getStringExtra("SESSIONID");
                            Log.e("uid", uid);
                            // The task dismisses its own dialog and reports through toasts, so
                            // nothing else on this screen changes.
                            final UpdateSessionID task = new UpdateSessionID(uid, pwd, sid);
                            task.execute();
                        } else if (data.hasExtra("SCAN_RESULT")) {
                            String sid = data.getStringExtra("SCAN_RESULT");
                            Log.e("scan result", " " + sid);
                            try {
                                final String uid = GlobalVariables.USERID;
                                final String pwd = "";
                                // Removes every occurrence of the literal prefix "Text: ", so
                                // "Text: A1B2" becomes "A1B2". A value without the prefix is sent
                                // unchanged.
                                final String esid = sid.replace("Text: ", "");
                                Log.e("uid", uid);
                                Log.e("pwd", pwd);
                                final UpdateSessionID task = new UpdateSessionID(uid, pwd, esid);
                                task.execute();

                            } catch (Exception e) {
                                // Only exceptions thrown while building or starting the task land
                                // here. They show a toast and a dialog echoing the raw scan text,
                                // and both of its buttons simply close it.
                                Toast.makeText(getApplicationContext(), " Card Not Supported", Toast.LENGTH_LONG).show();

                                final AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                                builder.setTitle("Card Not Supported With full information.");
                                builder.setMessage("Your Scan Detail:" + sid);
                                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });

                                builder.show();
                            }
                        }
                    }
                    // Tested separately from the OK branch. A cancelled scan only writes a log
                    // line.
                    if (resultCode == RESULT_CANCELED) {
                        Log.e("scan result", " cancle");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        }
    }

    // Opens the URL in whatever app handles ACTION_VIEW when online, and otherwise offers the
    // network settings. WebPageFor is not read. The settings button also clears
    // GlobalVariables.isOffline.
    public void loadWebPage(String url, String WebPageFor) {

        if (Utiilties.isOnline(UserHomeActivity.this)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            // Internet connection is not available
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setMessage("इंटरनेट कनेक्शन की आवश्यकता है");

            builder.setPositiveButton("नेटवर्क कनेक्शन चालू करें",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            GlobalVariables.isOffline = false;
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    });

            builder.setNegativeButton("बंद करे",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alert.show();
        }
    }


    public void OnClick_AddPROFILE_ENTRY(View view) {
        getUserDetails();
        // A blank or whitespace-only USERID means there is no session, so the screen finishes and
        // asks for a fresh login. The toast still shows after finish, because finish only
        // schedules the close.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(UserHomeActivity.this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        } else {
            // The NEW extra marks a fresh entry and DETAILS_FOR names the table. The same table
            // name is also written to GlobalVariables.Details_For.
            final Intent it = new Intent(UserHomeActivity.this, ProfileEntryActivity.class);
            it.putExtra("NEW", "ENTER NEW");
            it.putExtra("DETAILS_FOR", "PROFILE_ENTRY");
            GlobalVariables.Details_For = "PROFILE_ENTRY";
            startActivity(it);
        }
    }

    // Opens GOAT_DISTRIBUTION_LIST only when at least one non-EmptyRec profile row exists. The
    // three edit handlers open that same screen with no extras, differing only in the
    // GlobalVariables.Details_For value they set.
    public void OnClick_EditPROFILE_ENTRY(View view) {

        if (isDataExistInLocalDB("PROFILE_ENTRY", "PROFILE_ENTRY").equalsIgnoreCase("yes")) {
            final Intent in = new Intent(UserHomeActivity.this, GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "PROFILE_ENTRY";
            startActivity(in);
        } else {
            // With nothing to edit, the user sees both a toast and a popup carrying the same Hindi
            // message.
            Toast.makeText(UserHomeActivity.this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }

    // Details_For is set before the count check so that UploadDetails, if reached, dispatches to
    // the profile upload.
    public void OnClick_UploadPROFILE_ENTRY(View view) {

        GlobalVariables.Details_For = "PROFILE_ENTRY";
        // Compares the label's text rather than querying again, so the decision uses the count
        // from the last ShowPending call. Any other text, including a non-numeric one, goes on to
        // the upload.
        if (Tv_PROFILE_ENTRY.getText().equals("0")) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.uploadbtn);
            alertDialogBuilder.setTitle("अपलोड");
            alertDialogBuilder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alertDialog.show();
        } else {
            UploadDetails();
        }
    }

    // Strips the web service file name from SERVICEURL to get its folder. It then appends the
    // mobile report page with the user ID as the q parameter and opens the result through
    // loadWebPage.
    public void onClick_ShowReport(View view) {
        String loginPage = WebServiceHelper.SERVICEURL;
        loginPage = loginPage.replace("WebserviceAgreeEnterp.asmx", "");
        loadWebPage(loginPage + "rptmobilehome.aspx?q=" + GlobalVariables.USERID, "C");
    }


    public void onClick_ShowAEFundTranReport(View view) {

    }


    public void onClick_ShowAEShopDetailsReport(View view) {

    }

    //#1 Farmer profile
    public void onClick_NewFarmerEntry(View view) {
        // Unlike the other entry handlers, the farmer profile screen opens only when online. The
        // user details are refreshed first, so the USERID check below sees the value from the user
        // row.
        getUserDetails();
        if (!Utiilties.isOnline(UserHomeActivity.this)) {

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("इंटरनेट नहीं है V: 4.4");
            alertDialogBuilder.setMessage("रिमोट सर्वर से डेटा को सिंक्रोनाइज़ करने के लिए इंटरनेट कनेक्शन की आवश्यकता होती है।");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });
            alertDialogBuilder.setNegativeButton("रद्द करें",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            // When online, the same blank-USERID rule applies: finish and ask for login, otherwise
            // open the farmer profile screen with FARMER_PROFILE as the table.
            if (GlobalVariables.USERID.trim().length() <= 0) {
                finish();
                Toast.makeText(UserHomeActivity.this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
            } else {
                final Intent it = new Intent(UserHomeActivity.this, FarmerProfileActivity.class);
                it.putExtra("NEW", "ENTER NEW");
                it.putExtra("DETAILS_FOR", "FARMER_PROFILE");
                GlobalVariables.Details_For = "FARMER_PROFILE";
                startActivity(it);
            }
        }
    }

    //#2 Fund Transfer
    public void OnClick_AddNewAEFundTran(View view) {
        // Refreshes the user globals first, then applies the usual blank-USERID check before
        // opening the fund-status entry screen.
        getUserDetails();
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(UserHomeActivity.this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        } else {
            final Intent iit = new Intent(UserHomeActivity.this, AE_FUNDING_STATUS_ACTIVITY.class);
            iit.putExtra("NEW", "ENTER NEW");
            iit.putExtra("DETAILS_FOR", "AE_FUNDING_STATUS");
            GlobalVariables.Details_For = "AE_FUNDING_STATUS";
            startActivity(iit);
        }
    }

    // Same as the profile edit, checked against AE_FUNDING_STATUS, which counts every row with no
    // EmptyRec filter.
    public void OnClick_EditAEFundTran(View view) {
        if (isDataExistInLocalDB("AE_FUNDING_STATUS", "AE_FUNDING_STATUS").equalsIgnoreCase("yes")) {
            final Intent intt = new Intent(UserHomeActivity.this, GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "AE_FUNDING_STATUS";
            startActivity(intt);
        } else {
            Toast.makeText(UserHomeActivity.this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }

    public void OnClick_UploadAEFundTran(View view) {
        // Unlike the profile and shop uploads, there is no count check and no confirmation dialog.
        // When online it calls sendPendingAELoanStatus directly, which toasts if there are no
        // rows.
        if (!Utiilties.isOnline(UserHomeActivity.this)) {

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.wifi);
            alertDialogBuilder.setTitle("इंटरनेट नहीं है V: 4.4");
            alertDialogBuilder.setMessage("रिमोट सर्वर से डेटा को सिंक्रोनाइज़ करने के लिए इंटरनेट कनेक्शन की आवश्यकता होती है।");
            alertDialogBuilder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(myIntent);
                }
            });
            alertDialogBuilder.setNegativeButton("रद्द करें",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            sendPendingAELoanStatus();
        }
    }

    //#3 Shop details
    public void OnClick_AddNewAEShopDetails(View view) {
        // Does not call getUserDetails first, so it relies on the USERID already set by onCreate
        // or onResume.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(UserHomeActivity.this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        } else {
            final Intent iit = new Intent(UserHomeActivity.this, AE_SHOP_DETAILS_ACTIVITY.class);
            iit.putExtra("NEW", "ENTER NEW");
            iit.putExtra("DETAILS_FOR", "AE_SHOP_DETAILS");
            GlobalVariables.Details_For = "AE_SHOP_DETAILS";
            startActivity(iit);
        }

    }

    public void OnClick_EditAEShopDetails(View view) {
        // Opens the shared list screen for shop rows when the table has any row at all.
        if (isDataExistInLocalDB("AE_SHOP_DETAILS", "AE_SHOP_DETAILS").equalsIgnoreCase("yes")) {
            final Intent intt = new Intent(UserHomeActivity.this, GOAT_DISTRIBUTION_LIST.class);
            GlobalVariables.Details_For = "AE_SHOP_DETAILS";
            startActivity(intt);
        } else {
            Toast.makeText(UserHomeActivity.this, "माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं", Toast.LENGTH_SHORT).show();
            POPUpMsg("माफ़ करना! संपादन के लिए कोई रिकॉर्ड नहीं");
        }
    }

    public void OnClick_UploadAEShopDetails(View view) {
        // Sets Details_For to AE_SHOP_DETAILS so UploadDetails dispatches to
        // sendPendingAE_SHOP_DETAILS.
        GlobalVariables.Details_For = "AE_SHOP_DETAILS";

        // A zero count from the last ShowPending shows a no-records dialog instead of the
        // confirmation.
        if (Tv_AEShopDetails.getText().equals("0")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.uploadbtn);
            alertDialogBuilder.setTitle("अपलोड");
            alertDialogBuilder.setMessage("माफ़ करना! सर्वर पर अपलोड करने के लिए कोई रिकॉर्ड नहीं मिला।");
            alertDialogBuilder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alertDialog.show();
        } else {
            UploadDetails();
        }
    }

    //#4 FARMER TRANSACTION
    public void OnClick_AddNewFarmerTransaction(View view) {

        // Checks only for a blank USERID, then opens the transaction entry screen with
        // FARMER_TRANSACTION as the table.
        if (GlobalVariables.USERID.trim().length() <= 0) {
            finish();
            Toast.makeText(UserHomeActivity.this, "फिर से लॉगिन करें", Toast.LENGTH_SHORT).show();
        } else {
            final Intent iit = new Intent(UserHomeActivity.this, FARMER_TRANSACTION_ACTIVITY.class);
            iit.putExtra("NEW", "ENTER NEW");
            iit.putExtra("DETAILS_FOR", "FARMER_TRANSACTION");
            GlobalVariables.Details_For = "FARMER_TRANSACTION";
            startActivity(iit);
        }
    }

    public void OnClick_EditFarmerTransaction(View view) {

    }


    public void OnClick_UploadFarmerTransaction(View view) {

    }

    public void OnClick_AddNewSeed(View view) {
        // When GlobalVariables.isOffline is true, the seed demand screen opens without any
        // connectivity check. When it is false, the screen opens only if online; otherwise a
        // prompt appears whose only button leads to the settings.
        if (!GlobalVariables.isOffline) {
            if (!Utiilties.isOnline(UserHomeActivity.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
                builder.setIcon(R.drawable.wifi);
                builder.setTitle("NO INTERNET");
                builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection.");
                builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
                final AlertDialog alert = builder.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

                alert.show();
            } else {
                Intent in = new Intent(UserHomeActivity.this, SEED_DEMAND_ACTIVITY.class);
                startActivity(in);
            }
        } else {
            Intent in = new Intent(UserHomeActivity.this, SEED_DEMAND_ACTIVITY.class);
            startActivity(in);
        }
    }

    public void OnClick_AddNewFertilizer(View view) {
        // Four handlers open this same demand screen. The FORM extra alone tells it which demand
        // to show: fertilizer, pesticide, insecticide or plant growth regulator.
        Intent in = new Intent(UserHomeActivity.this, FERTILIZER_DEMANDS_ACTIVITY.class);
        in.putExtra("FORM", "FERTILIZER_DEMAND");
        startActivity(in);
    }

    public void OnClick_AddNewPesticide(View view) {
        Intent in = new Intent(UserHomeActivity.this, FERTILIZER_DEMANDS_ACTIVITY.class);
        in.putExtra("FORM", "PESTICIDE_DEMAND");
        startActivity(in);
    }

    public void OnClick_AddNewInsecticides(View view) {
        Intent in = new Intent(UserHomeActivity.this, FERTILIZER_DEMANDS_ACTIVITY.class);
        in.putExtra("FORM", "INSECTICIDE_DEMAND");
        startActivity(in);
    }

    public void OnClick_AddNewPlantGrowth(View view) {
        Intent in = new Intent(UserHomeActivity.this, FERTILIZER_DEMANDS_ACTIVITY.class);
        in.putExtra("FORM", "PLANT_GROWTH_REGULATOR_DEMAND");
        startActivity(in);
    }

    public void OnClick_AddNewDigitalBanking(View view) {
        Intent in = new Intent(UserHomeActivity.this, DIGITAL_BANKING_ACTIVITY.class);
        startActivity(in);
    }

    public void OnClick_AddNewNurserySectionOne(View view) {
        Intent in = new Intent(UserHomeActivity.this, NURSERY_ACTIVITY.class);
        startActivity(in);
    }

    public void OnClick_AddNewNurserySectionTwo(View view) {
        Intent in = new Intent(UserHomeActivity.this, NURSERY_SEC_TWO_ACTIVITY.class);
        startActivity(in);
    }

    public void OnClick_AddNewMarketing(View view) {
        Intent in = new Intent(UserHomeActivity.this, MARKETING_ACTIVITY.class);
        startActivity(in);
    }

    public void OnClick_AddNewMushroom(View view) {
        // The mushroom, dairy and bee-keeping handlers share one cost-and-income screen,
        // distinguished only by the GOODS extra.
        Intent in = new Intent(UserHomeActivity.this, GOODS_COST_N_INCOME_ACTIVITY.class);
        in.putExtra("GOODS", "MUSHROOM");
        startActivity(in);

    }

    public void OnClick_AddNewDairy(View view) {
        Intent in = new Intent(UserHomeActivity.this, GOODS_COST_N_INCOME_ACTIVITY.class);
        in.putExtra("GOODS", "MILK");
        startActivity(in);
    }

    public void OnClick_AddNewApiculture(View view) {
        Intent in = new Intent(UserHomeActivity.this, GOODS_COST_N_INCOME_ACTIVITY.class);
        in.putExtra("GOODS", "BEE-KEEPING");
        startActivity(in);
    }

    public void OnClick_AddNewInputSaleSeed(View view) {
        Intent in = new Intent(UserHomeActivity.this, INPUTE_SALE_SEED_ACTIVITY.class);
        startActivity(in);
    }

    public void OnClick_AddNewInputSaleFertilizer(View view) {
        Intent in = new Intent(UserHomeActivity.this, INPUTE_SALE_FERTILIZER.class);
        startActivity(in);
    }


    public void OnClick_AddNewAEApplication(View view) {
        Intent in = new Intent(UserHomeActivity.this, AE_APPLICATION_ACTIVITY.class);
        startActivity(in);
    }


    // False while the general activities are shown. onClick_AEWorkSpace flips it on each tap.
    boolean isclicked = false;

    // Swaps between the two groups of controls. The first tap shows the AE fund, shop and
    // application controls and hides demand, other activities, farmer transaction and farmer
    // profile. The next tap reverses that. The AE main button's text turns blue at size 28 in
    // workspace mode and gray at 25 otherwise, both in scaled pixels.
    public void onClick_AEWorkSpace(View v) {
        if (!isclicked) {
            lnAEFundStatus.setVisibility(View.VISIBLE);
            lnAEShopDetails.setVisibility(View.VISIBLE);
            btnAEAppln.setVisibility(View.VISIBLE);
            lnOthersACtivity.setVisibility(View.GONE);
            lnDemand.setVisibility(View.GONE);
            btnFarmerTran.setVisibility(View.GONE);
            btnFarmerProfi.setVisibility(View.GONE);
            isclicked = true;
            btnAEMain.setTextColor(Color.BLUE);
            btnAEMain.setTextSize(28);
        } else {
            btnAEMain.setTextSize(25);
            btnAEMain.setTextColor(Color.GRAY);
            isclicked = false;
            lnAEFundStatus.setVisibility(View.GONE);
            lnAEShopDetails.setVisibility(View.GONE);
            btnAEAppln.setVisibility(View.GONE);
            lnOthersACtivity.setVisibility(View.VISIBLE);
            lnDemand.setVisibility(View.VISIBLE);
            btnFarmerTran.setVisibility(View.VISIBLE);
            btnFarmerProfi.setVisibility(View.VISIBLE);

        }
    }

    //SYNC CONTROL
    boolean isSynClicked = true;

    // isSynClicked starts true while the panel is hidden. Each tap flips the panel's visibility
    // and swaps the label's left icon between plus and minus.
    public void onClick_ShowSyncButtons(View view) {
        if (isSynClicked) {
            lnSYNCRONISE.setVisibility(View.VISIBLE);
            txtSyncLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.minum, 0, 0, 0);
            isSynClicked = false;
        } else {
            lnSYNCRONISE.setVisibility(View.GONE);
            txtSyncLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
            isSynClicked = true;
        }
    }

    // Each sync button passes a fixed label to SyncData, and that label must match a branch in
    // SyncData's dispatch.
    public void onClick_SyncSeason(View view) {
        SyncData("SEASONS");
    }

    public void onClick_SyncCrops(View view) {
        SyncData("CROPS");
    }

    public void onClick_SyncAgroCultivation(View view) {
        SyncData("AGRO CULTIVATION");
    }

    // When online, asks for confirmation with the label in the title and message. When offline,
    // shows a single-button notice and starts nothing.
    public void SyncData(final String TextMsg) {
        if (Utiilties.isOnline(UserHomeActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setIcon(R.drawable.downloadmn);
            builder.setTitle("SYNC: " + TextMsg);
            builder.setMessage("Are you sure? want to sync and update " + TextMsg + " details");
            // As in UploadDetails, the positive slot is the "NO" button and only dismisses.
            builder.setPositiveButton("NO ", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Each label from the onClick_Sync handlers matches exactly one branch,
                    // ignoring case; a label with no branch only closes the dialog. A new task
                    // object is created on every click, because an AsyncTask instance can run only
                    // once.
                    if (TextMsg.equalsIgnoreCase("SEASONS")) {
                        new SYNCSeason().execute();
                    } else if (TextMsg.equalsIgnoreCase("CROPS")) {
                        new SYNCCrops().execute();
                    } else if (TextMsg.equalsIgnoreCase("AGRO CULTIVATION")) {
                        new SYNCAgro().execute();
                    } else if (TextMsg.equalsIgnoreCase("BANK AND COMMISSIONS")) {
                        new SYNBANK().execute();
                    } else if (TextMsg.equalsIgnoreCase("SEED VERITY")) {
                        new SYNSeedVerity().execute();
                    } else if (TextMsg.equalsIgnoreCase("SEED AND FERTILIZER COMPANY")) {
                        new SYNCCOMPANYDetails().execute();
                    } else if (TextMsg.equalsIgnoreCase("STAPLES")) {
                        new SYNCSTAPLESDetails().execute();
                    } else if (TextMsg.equalsIgnoreCase("FERTILIZERS")) {
                        new SYNCFertilizersDetails().execute();
                    } else if (TextMsg.equalsIgnoreCase("FRUITS AND VEGITABLES")) {
                        new SYNCFRUITS_N_VEGETABLESDetails().execute();
                    }
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();

        } else {
            // The offline notice only dismisses; unlike checkOnline, it does not offer the
            // settings screen.
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.downloadmn);
            alertDialogBuilder.setTitle("NO INTERNET");
            alertDialogBuilder.setMessage("Please turn your device internet connection and try again");
            alertDialogBuilder
                    .setPositiveButton("OK ",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alertDialog.show();
        }
    }

    public void onClick_SyncBank(View view) {
        // The label "BANK AND COMMISSIONS" selects SYNBANK in SyncData.
        SyncData("BANK AND COMMISSIONS");
    }

    public void onClick_SYnSeedVerity(View view) {
        SyncData("SEED VERITY");
    }

    public void onClick_SyncAllComp(View view) {
        SyncData("SEED AND FERTILIZER COMPANY");
    }

    public void onClick_SyncStaples(View view) {
        SyncData("STAPLES");
    }

    public void onClick_SyncFertilizers(View view) {
        SyncData("FERTILIZERS");
    }

    public void onClick_SyncFruitsVeg(View view) {
        SyncData("FRUITS AND VEGITABLES");
    }

    public void OnClick_AddNewFarmerEconomic(View view) {
        // Opens the farmer economic background screen with no extras and no login or network
        // check.
        final Intent it = new Intent(UserHomeActivity.this, FARMER_ECONOMIC_BACKGROUND_ACTIVITY.class);
        startActivity(it);
    }


    // finishAffinity closes this activity and the ones beneath it in the task, and LoginActivity
    // is then started fresh. CLEAR_TOP would also remove any activities above an existing
    // LoginActivity instance.
    public void OnClick_Logout(View view) {
        Button b = findViewById(R.id.btnLogout);
        b.setVisibility(View.VISIBLE);
        finishAffinity();
        Intent it = new Intent(getBaseContext(), LoginActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        finish();
    }

    //UPLOAD SECTION
    //UPLOAD AE LOAN STATUS
    public void sendPendingAELoanStatus() {
        // Same batch pattern as the other uploads, over every AE_FUNDING_STATUS row. Each array
        // has 17 values: the row's columns, then GlobalVariables.USERID at index 14, CREATED_ON at
        // 15 and version at 16.
        _recUploadedSuccessfully = 0;
        _recFailed = 0;
        _totalRec = 0;
        _trackUploadAttempetCount = 0;

        SQLiteHelper h = new SQLiteHelper(UserHomeActivity.this);
        SQLiteDatabase db = h.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT * FROM AE_FUNDING_STATUS", null);

        if (cur.getCount() > 0) {
            _trackUploadAttempetCount = cur.getCount();
            _totalRec = cur.getCount();
            errorMSG = "";
            while (cur.moveToNext()) {
                // Index 0 is the local ID, which UploadAE_LOAN_STATUS keeps so it can delete the
                // row after a successful reply.
                final String[] str = {cur.getString(cur.getColumnIndex("ID")),
                        cur.getString(cur.getColumnIndex("IS_FUND_REQUEST_SUBMITTED")),
                        cur.getString(cur.getColumnIndex("DATE_OF_SUBMISSION")),
                        cur.getString(cur.getColumnIndex("FUND_RECEIVED_STATUS_ID")),
                        cur.getString(cur.getColumnIndex("FUND_RECEIVED_STATUS_NAME")),
                        cur.getString(cur.getColumnIndex("PROJECT_TYPE_ID")),
                        cur.getString(cur.getColumnIndex("PROJECT_TYPE_NAME")),
                        cur.getString(cur.getColumnIndex("FUND_TYPE_ID")),
                        cur.getString(cur.getColumnIndex("FUND_TYPE_NAME")),
                        cur.getString(cur.getColumnIndex("GRANT_SOURCE_ORGANISATION")),
                        cur.getString(cur.getColumnIndex("GRANT_AMOUNT")),
                        cur.getString(cur.getColumnIndex("LOAN_SOURCE_ID")),
                        cur.getString(cur.getColumnIndex("LOAN_SOURCE_NAME")),
                        cur.getString(cur.getColumnIndex("LOAN_AMOUNT")),
                        GlobalVariables.USERID, cur.getString(cur.getColumnIndex("CREATED_ON")), version};
                new UploadAE_LOAN_STATUS().execute(str);
            }
        } else {
            Toast.makeText(UserHomeActivity.this, "No record for upload", Toast.LENGTH_SHORT).show();
        }
        cur.close();
        db.close();
    }

    // Sends the user ID, password and session ID through WebServiceHelper.UpdateSessionID off the
    // main thread and reads the reply as a number. Any positive value toasts success, while zero
    // or a negative value toasts failure. A non-numeric reply toasts a host-resolution message
    // when it names UnknownHostException, or a failure toast otherwise. A null reply only closes
    // the progress dialog.
    private class UpdateSessionID extends AsyncTask<Void, Void, String> {
        /**
         * Each task owns its dialog, so concurrent tasks never dismiss each other's progress
         * indicator.
         */
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        String _uid, _pwd, _sid;

        UpdateSessionID(String uID, String pWd, String SID) {
            _uid = uID;
            _pwd = pWd;
            _sid = SID;
        }

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Validating...");
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            return WebServiceHelper.UpdateSessionID(_uid, _pwd, _sid);
        }

        @Override
        protected void onPostExecute(final String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null) {
                try {
                    // A reply of "12" parses to 12 and shows Done. A reply of "0" shows Failed. A
                    // reply of "error" throws NumberFormatException and is handled in the catch
                    // below.
                    long userId = Long.parseLong(result.toString());

                    if (userId > 0) {
                        Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host.!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    // Uploads one funding-status row. The reply text decides whether the row counts as uploaded,
    // and therefore deleted locally, or as failed. When the last outstanding row of the batch
    // finishes, it shows the summary.
    private class UploadAE_LOAN_STATUS extends AsyncTask<String, Void, String> {
        String bcid = "-1", totalTappers = "0";
        private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("अपलोड हो रहा है...");
            dialog.show();
        }

        @Override
        protected String doInBackground(final String... params) {
            // params[0] is the local row ID. It is assigned on the background thread and read in
            // onPostExecute, which AsyncTask runs on the main thread after doInBackground returns.
            bcid = params[0];
            return WebServiceHelper.UploadAE_LOAN_STATUS(params);
        }

        @Override
        protected void onPostExecute(final String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null) {
                try {
                    final String ss = result.toString();
                    // The attempt count drops before the reply is classified, so every non-null
                    // reply counts toward finishing the batch whatever its content.
                    _trackUploadAttempetCount = _trackUploadAttempetCount - 1;
                    // Order matters here: "Exception" is tested first, then "Duplicate", then the
                    // success phrase. A reply containing both "Exception" and "Record saved
                    // successfully" therefore counts as a failure and keeps the local row.
                    if (ss.contains("Exception")) {
                        _recFailed = _recFailed + 1;
                        errorMSG = errorMSG + ss + " \n";
                    } else if (ss.contains("Duplicate")) {
                        _recFailed = _recFailed + 1;
                        errorMSG = errorMSG + ss + " \n";
                    } else if (ss.contains("Record saved successfully")) {
                        SQLiteHelper db = new SQLiteHelper(UserHomeActivity.this);
                        _recUploadedSuccessfully = _recUploadedSuccessfully + 1;
                        errorMSG = errorMSG + ss + "\n";
                        // Only a reply containing the success phrase removes the local row, so
                        // failed rows stay pending and appear in the next upload.
                        db.deletePendingUpload(bcid, "AE_FUNDING_STATUS");
                    } else {
                        _recFailed = _recFailed + 1;
                        errorMSG = errorMSG + ss + "\n";
                    }
                } catch (NumberFormatException e) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null reply also counts as one finished attempt and one failure. The
                // server-busy dialog is skipped when the activity is finishing, so no window is
                // attached to a dying activity.
                _trackUploadAttempetCount = _trackUploadAttempetCount - 1;
                _recFailed = _recFailed + 1;
                AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);

                builder.setTitle("सर्वर");
                builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                if (!isFinishing()) {
                    builder.show();
                }
            }
            // Shown once, by whichever reply brings the attempt count to zero. Closing it calls
            // ShowPending, so the counts reflect the rows just deleted. If the activity is
            // finishing, the summary is skipped, although the counters still reach zero.
            if (_trackUploadAttempetCount == 0 && !isFinishing()) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
                alertDialogBuilder.setIcon(R.drawable.uploadingdone);
                alertDialogBuilder.setTitle("अपलोड स्थिति");
                alertDialogBuilder.setMessage("कुल रिकॉर्ड:" + _totalRec + "\nअपलोड किया गया:" + _recUploadedSuccessfully + "\nअनुत्तीर्ण होना :" + _recFailed + "\n" + errorMSG);
                alertDialogBuilder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShowPending();
                    }
                });

                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

                alertDialog.show();
            }
        }
    }

//UPLOAD AE_SHOP_DETAILS
private class UploadAE_SHOP_DETAILS extends AsyncTask<String, Void, String> {
    /**
     * bcid stays "-1" until doInBackground reads the real ID from the last array position.
     */
    String bcid = "-1", totalTappers = "0";
    private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);

    @Override
    protected void onPreExecute() {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("अपलोड हो रहा है...");
        dialog.show();
    }

    @Override
    protected String doInBackground(final String... params) {
        // Index 33 holds the local ID because sendPendingAE_SHOP_DETAILS appends it after version.
        bcid = params[33];
        return WebServiceHelper.UploadAE_SHOP_DETAILS(params);
    }

    @Override
    protected void onPostExecute(final String result) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (result != null) {
            try {
                final String ss = result.toString();
                _trackUploadAttempetCount = _trackUploadAttempetCount - 1;
                // Same classification order as the funding upload: "Exception", then "Duplicate",
                // then the success phrase, with anything else counted as a failure.
                if (ss.contains("Exception")) {
                    _recFailed = _recFailed + 1;
                    errorMSG = errorMSG + ss + " \n";
                } else if (ss.contains("Duplicate")) {
                    _recFailed = _recFailed + 1;
                    errorMSG = errorMSG + ss + " \n";
                } else if (ss.contains("Record saved successfully")) {
                    SQLiteHelper db = new SQLiteHelper(UserHomeActivity.this);
                    _recUploadedSuccessfully = _recUploadedSuccessfully + 1;
                    errorMSG = errorMSG + ss + "\n";
                    // The successful row is removed from AE_SHOP_DETAILS by its ID, and a short
                    // toast confirms each saved shop.
                    db.deletePendingUpload(bcid, "AE_SHOP_DETAILS");
                    Toast.makeText(UserHomeActivity.this, "Record saved", Toast.LENGTH_SHORT).show();
                } else {
                    _recFailed = _recFailed + 1;
                    errorMSG = errorMSG + ss + "\n";
                }
            } catch (NumberFormatException e) {
                if (result.contains("java.net.UnknownHostException")) {
                    Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null reply from the web service counts as a finished attempt and a failure, and
            // shows the server-busy dialog if the activity is still alive.
            _trackUploadAttempetCount = _trackUploadAttempetCount - 1;
            _recFailed = _recFailed + 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);

            builder.setTitle("सर्वर");
            builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
            builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            if (!isFinishing()) {
                builder.show();
            }
        }
        // The summary lists the total, uploaded and failed counts followed by every collected
        // reply. Its close button refreshes the counts through ShowPending.
        if (_trackUploadAttempetCount == 0 && !isFinishing()) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
            alertDialogBuilder.setIcon(R.drawable.uploadingdone);
            alertDialogBuilder.setTitle("अपलोड स्थिति");
            alertDialogBuilder.setMessage("कुल रिकॉर्ड:" + _totalRec + "\nअपलोड किया गया:" + _recUploadedSuccessfully + "\nअनुत्तीर्ण होना :" + _recFailed + "\n" + errorMSG);
            alertDialogBuilder.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    dialog.cancel();
                    ShowPending();
                }
            });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

            alertDialog.show();
        }
    }
}

    //UPLOAD PROFILE ENTRY
private class UploadPROFILE_ENTRY extends AsyncTask<String, Void, String> {
	/**
	 * bcid receives the local ID and totalTappers the MOBILE_NUMBER value, both by position from
	 * the array built in sendPendingPROFILE_ENTRY.
	 */
	String bcid = "-1", totalTappers = "0";
	private final ProgressDialog dialog = new ProgressDialog(UserHomeActivity.this);
	@Override
	protected void onPreExecute() {
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage("अपलोड हो रहा है...");
		dialog.show();
	}

	@Override
	protected String doInBackground(final String... params) {
		// params[0] is the ID column and params[20] the MOBILE_NUMBER column, in the order
		// sendPendingPROFILE_ENTRY reads them from the cursor.
		bcid = params[0];
		totalTappers = params[20];
		return WebServiceHelper.UploadPROFILE_ENTRY(params);
	}

	@Override
	protected void onPostExecute(final String result) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (result != null) {
			try {
				final String ss = result.toString();
				// The attempt count drops first, so a reply of any content still moves the batch
				// toward its summary.
				_trackUploadAttempetCount = _trackUploadAttempetCount - 1 ;
				if (ss.contains("Exception")) {
					_recFailed = _recFailed + 1;
					errorMSG = errorMSG + ss + " \n";
				} else if (ss.contains("Duplicate")) {
					_recFailed = _recFailed + 1;
					errorMSG = errorMSG + ss + " \n";
				} else if (ss.contains("Record saved successfully")) {
					SQLiteHelper db = new SQLiteHelper(UserHomeActivity.this);
					_recUploadedSuccessfully = _recUploadedSuccessfully + 1;
					errorMSG = errorMSG + ss + "\n";
					// Deletes the uploaded profile row by its local ID, so the next ShowPending
					// count drops by one.
					db.deletePendingUpload(bcid, "PROFILE_ENTRY");
				} else {
					_recFailed = _recFailed + 1;
					errorMSG = errorMSG + ss + "\n";
				}
			} catch (NumberFormatException e) {

				if (result.contains("java.net.UnknownHostException")) {

					Toast.makeText(getApplicationContext(),
							"Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT)
							.show();
				} else {

					Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !",
							Toast.LENGTH_SHORT).show();
				}
			}

		} else {
			// A null reply counts as a failure without adding text to errorMSG, so the summary's
			// failed count can exceed the number of reply lines.
			_trackUploadAttempetCount = _trackUploadAttempetCount - 1;
			_recFailed = _recFailed + 1;

			AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);

			builder.setTitle("सर्वर");
			builder.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
			builder.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			if (!isFinishing()) {
				builder.show();
			}
		}
		// Reached by every reply. Only the one that brings the count to zero, while the activity
		// is alive, shows the summary.
		if(_trackUploadAttempetCount==0 && !isFinishing()) {
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserHomeActivity.this);
			alertDialogBuilder.setIcon(R.drawable.uploadingdone);
			alertDialogBuilder.setTitle("अपलोड स्थिति");
			alertDialogBuilder.setMessage("कुल रिकॉर्ड:"+_totalRec+"\nअपलोड किया गया:"+_recUploadedSuccessfully+"\nअनुत्तीर्ण होना :"+_recFailed+"\n"+errorMSG);
			alertDialogBuilder.setNegativeButton("बंद करे",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					dialog.cancel();
					ShowPending();
				}
			});

			final AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

			alertDialog.show();
		}
	}
}

    // Fetches the season list on a background thread. On the main thread, a non-null list, even an
    // empty one, goes to SQLiteHelper.insertSEASON and the button is relabelled with its size. A
    // null list means the call failed and shows a non-cancelable server-busy dialog.
    private class SYNCSeason extends AsyncTask<Void, Void, ArrayList<SEASON>> {
        @Override
        protected void onPreExecute() {
            // Uses the shared static dialog, whose message is overwritten by whichever sync task
            // starts last.
            progressDialog.setMessage("Please wait syncing SEASONs list");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SEASON> doInBackground(final Void... params) {
            ArrayList<SEASON> seed_lst = WebServiceHelper.loadSEASON();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<SEASON> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertSEASON(result);
                if (result.size() > 0) {
                    // The label comes from the received list size. ShowPending recomputes it from
                    // the SEASON_MASTER table on the next resume.
                    btnSyncSeason.setText("Season List [" + result.size() + "]");
                    Toast.makeText(UserHomeActivity.this, "Seasons master updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Same flow as the season sync, but for crops: loadCropNSeason fills CROP_MASTER through
    // insertCROP_MASTER, which is the table ShowPending counts for this button.
    private class SYNCCrops extends AsyncTask<Void, Void, ArrayList<CROP>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing Crops list");
            progressDialog.show();
        }

        @Override
        protected ArrayList<CROP> doInBackground(final Void... params) {
            ArrayList<CROP> seed_lst = WebServiceHelper.loadCropNSeason();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<CROP> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertCROP_MASTER(result);
                if (result.size() > 0) {
                    btnSyncCrops.setText("Crop List [" + result.size() + "]");
                    Toast.makeText(UserHomeActivity.this, "Crop master updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs the technology-used master into the TECHNOLOGY_USED table, which backs the
    // agro-ecology button's count.
    private class SYNCAgro extends AsyncTask<Void, Void, ArrayList<TECHNOLOGY_USED>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing Technology used");
            progressDialog.show();
        }

        @Override
        protected ArrayList<TECHNOLOGY_USED> doInBackground(final Void... params) {
            ArrayList<TECHNOLOGY_USED> seed_lst = WebServiceHelper.loadTechnologyData();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<TECHNOLOGY_USED> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertTECHNOLOGY(result);
                if (result.size() > 0) {
                    // This label is written with slightly different text from the one ShowPending
                    // uses, so the button's wording changes until the next resume.
                    btnSyncAgro.setText("AGRO ECOLOG... [" + result.size() + "]");
                    Toast.makeText(UserHomeActivity.this, "Technology used master updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs the bank and commission master through insertBANKDetails. ShowPending counts the
    // BANK_COMMISSION table for this button.
    private class SYNBANK extends AsyncTask<Void, Void, ArrayList<BANK_COMMISSION>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing Bank data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<BANK_COMMISSION> doInBackground(final Void... params) {
            ArrayList<BANK_COMMISSION> seed_lst = WebServiceHelper.loadBANK_COMMISSIONDetails();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<BANK_COMMISSION> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertBANKDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(UserHomeActivity.this, "Bank Details updated", Toast.LENGTH_SHORT).show();
                    // The count replaces the button label only for a non-empty list. An empty list
                    // still reaches insertBANKDetails above, but the label stays as it was.
                    btnSyncBank.setText("BANK & COMM.. [" + result.size() + "]");
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs seed varieties through insertSEED_VARIETYDetails. ShowPending reads the matching count
    // from the SEED_VARIETY table.
    private class SYNSeedVerity extends AsyncTask<Void, Void, ArrayList<SEED_VARITY>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing seed variety data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<SEED_VARITY> doInBackground(final Void... params) {
            ArrayList<SEED_VARITY> seed_lst = WebServiceHelper.loadSEED_VARITYData();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<SEED_VARITY> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertSEED_VARIETYDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(UserHomeActivity.this, "Seed Verity Details updated", Toast.LENGTH_SHORT).show();
                    btnSyncSeedVerity.setText("SEED VARIETY [" + result.size() + "]");
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs the combined seed and fertilizer company list through insertCOMPANYDetails.
    // ShowPending counts the COMPANY table for this button.
    private class SYNCCOMPANYDetails extends AsyncTask<Void, Void, ArrayList<COMPANY>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing COMPANY data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<COMPANY> doInBackground(final Void... params) {
            ArrayList<COMPANY> seed_lst = WebServiceHelper.loadCOMPANYData();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<COMPANY> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertCOMPANYDetails(result);
                if (result.size() > 0) {
                    btnSyncSeedCompany.setText("ALL COMPANY [" + result.size() + "]");
                    Toast.makeText(UserHomeActivity.this, "COMPANY Details updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs the staples list through insertSTAPLESDetails. ShowPending counts the STAPLES table
    // for this button.
    private class SYNCSTAPLESDetails extends AsyncTask<Void, Void, ArrayList<STAPLES>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing STAPLES data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<STAPLES> doInBackground(final Void... params) {
            ArrayList<STAPLES> seed_lst = WebServiceHelper.loadSTAPLES();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<STAPLES> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertSTAPLESDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(UserHomeActivity.this, "STAPLES Details updated", Toast.LENGTH_SHORT).show();
                    btnSyncStaples.setText("STAPLES [" + result.size() + "]");
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs the fertilizer names into the NAME table through insertNAMEDetails. That is the table
    // ShowPending counts for the fertilizers button.
    private class SYNCFertilizersDetails extends AsyncTask<Void, Void, ArrayList<NAME>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing fertilizer data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<NAME> doInBackground(final Void... params) {
            ArrayList<NAME> seed_lst = WebServiceHelper.loadNAMEData("");
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<NAME> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                localDB.insertNAMEDetails(result);
                if (result.size() > 0) {
                    btnSyncFertilizers.setText("FERTILIZERS [" + result.size() + "]");
                    Toast.makeText(UserHomeActivity.this, "fertilizer Details updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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

    // Syncs fruits and vegetables through insertFRUITS_N_VEGETABLESDetails. ShowPending counts the
    // FRUITS_N_VEGETABLES table for this button.
    private class SYNCFRUITS_N_VEGETABLESDetails extends AsyncTask<Void, Void, ArrayList<FRUITS_N_VEGETABLES>> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing FRUITS_N_VEGETABLES data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<FRUITS_N_VEGETABLES> doInBackground(final Void... params) {
            ArrayList<FRUITS_N_VEGETABLES> seed_lst = WebServiceHelper.loadFRUITS_N_VEGETABLESData();
            return seed_lst;
        }

        @Override
        protected void onPostExecute(final ArrayList<FRUITS_N_VEGETABLES> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.this);
            builder.setCancelable(false);
            if (result != null) {
                SQLiteHelper localDB = new SQLiteHelper(UserHomeActivity.this);
                // The insert runs before the size check, so an empty list is passed to the
                // database helper too.
                localDB.insertFRUITS_N_VEGETABLESDetails(result);
                if (result.size() > 0) {
                    Toast.makeText(UserHomeActivity.this, "FRUITS_N_VEGETABLES Details updated", Toast.LENGTH_SHORT).show();
                    btnSyncFruitsVeg.setText("FRUITS N VEGI.. [" + result.size() + "]");
                } else {
                    Toast.makeText(UserHomeActivity.this, "No record fpound", Toast.LENGTH_SHORT).show();
                }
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


    //QR CODE SCAN SECTION

    private void initialiseDetectorsAndSources() {

        // Builds a barcode detector for every format and a camera source that feeds it. The camera
        // starts and stops with the preview surface's lifetime. Detections update the value label
        // and the action button on the main thread.
        barcodeDetector = new BarcodeDetector.Builder(UserHomeActivity.this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // Asks for a 1920x1080 preview with autofocus. CameraSource picks the closest size the
        // camera supports.
        cameraSource = new CameraSource.Builder(UserHomeActivity.this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        // The camera can start only once the surface exists, so starting and stopping are tied to
        // the surface callbacks rather than to the activity lifecycle.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // With permission granted, the preview starts on this surface. Without it,
                    // permission is requested under 201, and the camera stays off until the
                    // surface is created again.
                    if (ActivityCompat.checkSelfPermission(UserHomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(UserHomeActivity.this, new
                                String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                // Stops the camera when the surface goes away. The camera source itself is not
                // released here.
                cameraSource.stop();
            }
        });

        // Receives the detector's results. Each non-empty batch posts one UI update based on its
        // first barcode.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                // Called when the detector is released; it only tells the user that scanning has
                // stopped.
                Toast.makeText(getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Detections arrive off the main thread, so the array is captured here and read
                // inside the posted Runnable.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    // Posting to the label's view queue runs the text and button changes on the
                    // main thread.
                    txtBarcodeValue.post(new Runnable() {

                        public void run() {

                            // An email barcode sets isEmail and uses the address. Any other
                            // barcode clears isEmail and uses its display value, with the button
                            // relabelled for launching a URL.
                            if (barcodes.valueAt(0).email != null) {
                                txtBarcodeValue.removeCallbacks(null);
                                intentData = barcodes.valueAt(0).email.address;
                                txtBarcodeValue.setText(intentData);
                                isEmail = true;
                                btnAction.setText("ADD CONTENT TO THE MAIL");
                            } else {
                                isEmail = false;
                                btnAction.setText("LAUNCH URL");
                                intentData = barcodes.valueAt(0).displayValue;
                                txtBarcodeValue.setText(intentData);
                            }
                        }
                    });

                }
            }

        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    // gpsTracker is set only by getLocation, so GPS is stopped here only if a location was
    // requested during this activity's life.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gpsTracker != null) {
            gpsTracker.stopUsingGPS();
        }
    }


}
