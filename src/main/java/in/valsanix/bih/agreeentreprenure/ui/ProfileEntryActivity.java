/*
 * Collects one profile record on a single screen and stores it in the local SQLite table
 * PROFILE_ENTRY, together with a camera photo and a GPS position. Choices are kept in paired
 * _var…_ID and _var…_NAME fields. Fixed lists store the spinner position, while database-backed
 * lists store the id of the row at position minus one, because position 0 of each spinner is the
 * placeholder. Picking a level reads the next level from DataBaseHelper; when that is empty, an
 * AsyncTask downloads it through WebServiceHelper, inserts it through SQLiteHelper and rebuilds
 * the spinner. onCreate binds views, fills lists, wires listeners and starts location updates,
 * then either reserves a row for a new record or loads an existing one; the ids must be set before
 * a load method runs for that method to preselect. Saving validates the form and updates the
 * reserved row, inserting a new row when none matched.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.DatePicker;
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
import in.valsanix.bih.agreeentreprenure.entity.CLF;
import in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE;
import in.valsanix.bih.agreeentreprenure.entity.DISTRICT;
import in.valsanix.bih.agreeentreprenure.entity.GENDER;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.PG;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.LocationTrack;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;
import in.valsanix.bih.agreeentreprenure.util.Validator;
import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Profile entry screen. Holds the screen's views, data lists and location state;
 * its initializers set up the date pickers, the message handler and the location listener.
 *
 * This screen captures a profile through chained spinners (district → block → panchayat → village,
 * block → CLF → VO → SHG → member, a separate TO_ chain, and bank → branch). Each choice loads the
 * next level from the local database and falls back to a sync task when the local table is empty.
 *
 * Profile entry screen built from fixed-choice dropdowns and a cascading block → CLF → VO → SHG →
 * member chain, plus a second TO_ chain of CLF, VO and SHG.
 *
 * Form screen whose spinners start at a "-कृपया चुनें-" placeholder at position 0. An id field of
 * "0" means nothing is chosen yet. An id other than "0" usually locks that spinner after loading.
 *
 * Entry screen for a profile record. Clicks on the photo image and the date icons come back to
 * this activity through View.OnClickListener.
 *
 * This activity holds the profile entry form's widgets as fields. The validation below reads them
 * directly rather than taking them as arguments.
 *
 * Profile entry screen: sync of village, bank and bank branch data, image capture
 * and handling, and filling the form fields from a stored profile record.
 *
 * Screen that downloads reference lists into the local database and shows the SHGs of the
 * chosen VO as checkboxes. Checking a box records a mapping keyed by mobile number, Aadhaar
 * number and the target VO.
 *
 * Background tasks that fetch master data (CLF, VO, bank branches, training
 * subjects, course types and PGs) from the server, store it locally, and then
 * refresh the screen.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Status text for the location search. The location listener and TakeLatLangValue rewrite it
     * with the current accuracy or with a waiting message.
     */
    TextView lblPhoto;
    EditText txtNAME;

    //----gps variable
    private static final int ALL_PERMISSIONS_RESULT = 101;
    /**
     * Filled only by the location listener, and only from a reading whose accuracy is under 30
     * metres. saveSurveyInfo stores their text as LATITUDE and LONGITUDE, so both stay empty if no
     * such reading arrived before saving.
     */
    TextView txtLatitude, txtLongitude;
    /**
     * Written with every reading the listener receives while GPS is enabled. Because it is static,
     * the value is shared by every instance of this activity.
     */
    static android.location.Location LastLocation;
    //----gps variable end

    CheckBox chkIS_BANKING_LICENCE, chkIS_FERTILIZER_LICENCE, chkIS_SEED_LICENCE,
            chkIS_PESTICIDE_LICENCE, chkIS_INSECTICIDE_LICENCE;
    /**
     * btnSave is the image bound to R.id.imgsave. In edit mode onCreate replaces its background
     * with the edit drawable.
     */
    ImageView imgviewDATE_OF_JOINING, imgviewDATE_OF_BIRTH, imgviewDATE_FROM, imgviewDATE_TO, btnSave;
    /**
     * Photo view bound to R.id.imgphoto1. The location code disables it while no accurate reading
     * exists and enables it once accuracy is under 30 metres, so a photo can only be started after
     * a usable position.
     */
    ImageView img4;
    /**
     * Bound to the same R.id.imgphoto1 view as img4. onClick compares the clicked view with ib to
     * decide whether to open the camera prompt.
     */
    private ImageView ib;
    /**
     * initialiseControl looks up only the five licence sections, linFORAE and linearcheckBox from
     * these containers. The licence checkboxes show and hide the licence sections, and the person
     * type shows and hides linFORAE.
     */
    LinearLayout lnInfo, linBANKING_LICENCE, linSEED_LICENCE, linFERTILIZER_LICENCE, linPESTICIDE_LICENCE, linINSECTICIDE_LICENCE, linNAME, linFATHER_HUSBAND_NAME,
            linDATE_OF_BIRTH, linAADHAAR_NUMBER, linMOBILE_NUMBER, linPAN_NUMBER, linADDRESS,
            linTRAINING_SUBJECT, linBANK, linBRANCH, linIFSC, linACCOUNT_NUMBER, linDISTRICT, linBLOCK, linGRAM_PANCHAYAT, linVILLAGE, linPIN_CODE,
            linCLF, linVO, linSHG, linSHG_MEMBER, linCAST_BELONG_TO, linCERTIFICATION_AGENCY, linearcheckBox, linGST_VALUE, linNO_OF_BENIFITED_MAHILA,
            linNO_MAHILA_KISHAN, linDATE_FROM, linDATE_TO, linGENDER, linHIGHEST_QUALIFICATION,
            linLIST_OF_CBOs,
            linTYPE, linFORAE, linTRAINING_MODE,
            linEXPERIENCE_AS_COMM_CADRE;
    /**
     * Free-text inputs that validateRecordBeforeSaving and saveSurveyInfo read straight from the
     * widgets. The date fields get text only from the date picker listeners or from a stored
     * record.
     */
    EditText txtTRAINING_PERIOD_IN_DAY, txtFATHER_HUSBAND_NAME, txtDATE_OF_BIRTH, txtAADHAAR_NUMBER, txtMOBILE_NUMBER,
            txtPAN_NUMBER, txtADDRESS, txtIFSC_CODE, txtACCOUNT_NUMBER, txtPIN_CODE,
            txtGST_VALUE, txtNO_OF_BENIFITED_MAHILA, txtNO_MAHILA_KISHAN, txtBANKING_LICENCE, txtFERTILIZER_LICENCE,
            txtDATE_OF_JOINING, txtSEED_LICENCE, txtPESTICIDE_LICENCE, txtINSECTICIDE_LICENCE,
            txtDATE_FROM, txtDATE_TO, txtHIGHEST_QUALIFICATION;
    /**
     * Every spinner built in this class has the placeholder at position 0. Item n of a backing
     * list therefore appears at position n + 1, and each listener reads list.get(position - 1).
     */
    Spinner ddlIFSC, ddlDISTRICT, ddlBLOCK, ddlGRAM_PANCHAYAT,
            ddlVILLAGE, ddlCLF, ddlVO,
            ddlSHG, ddlSHG_MEMBER, ddlCAST_BELONG_TO, ddlCERTIFICATION_AGENCY,
            ddlBANK, ddlBRANCH, ddlTRAINING_SUBJECT,
            ddlLIST_OF_CBOs, ddlTYPE, ddlGENDER, ddlTRAINING_MODE,
            ddlCOURSE_TRAINING_MODE, ddlCOURSE_TYPE,
            ddlTO_CLF, ddlTO_VO, ddlTO_SHG, ddlTO_PG;

    /**
     * A new adapter is created on every load. It replaces the spinner's items and the spinner
     * starts again at position 0 unless a preselect follows.
     */
    ArrayAdapter<String> Districtadapter, Blockadapter, GRAMPANCHAYATadaptert, VILLAGEadapter, CLFadapter, VOadapter;
    ArrayAdapter<String> SHGadapter, MEMBERSadapter, CAST_BELONG_TOAdapter, CERTIFICATION_AGENCYAdapter,
            Bankadapter, Branchadapter, TRAINING_SUBJECTadapter, TRAINING_MODEadapter,
            LIST_OF_CBOadapter, GENDER_adapter, PERSON_TYPEAdapter;

    /**
     * Training subjects from the local table, in the same order as the spinner items after the
     * placeholder.
     */
    ArrayList<TRAINING_SUBJECT> TRAINING_SUBJECTList = new ArrayList<TRAINING_SUBJECT>();

    /**
     * Banks and branches behind ddlBANK and ddlBRANCH. loadBRANCH reads BranchList again for
     * _varBANK_ID every time it runs.
     */
    ArrayList<BANK> BankList = new ArrayList<BANK>();
    ArrayList<BANK_BRANCH> BranchList = new ArrayList<>();
    /**
     * District list loaded once in onCreate. Its order matches ddlDISTRICT after the placeholder.
     */
    ArrayList<DISTRICT> DistrictList = new ArrayList<DISTRICT>();
    /**
     * The district listener replaces this list before loadBLOCK builds the spinner from it, which
     * keeps the list and the spinner items in step.
     */
    ArrayList<BLOCK> BLOCKList = new ArrayList<BLOCK>();
    /**
     * Replaced with the panchayats of the chosen block before loadGRAM_PANCHAYAT runs, either from
     * the local table or after SyncGPRecords stores a download.
     */
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<GRAMPANCHAYAT>();
    /**
     * Villages of the chosen panchayat. The panchayat listener or SyncVillageRecords refreshes
     * this list from the local table.
     */
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<VILLAGE>();
    /**
     * Lists of the first chain. Each is replaced only when its parent spinner picks a real item,
     * so a list can still hold the rows of an earlier parent while a download runs.
     */
    ArrayList<CLF> CLFList = new ArrayList<CLF>();
    ArrayList<VO> VOList = new ArrayList<VO>();
    ArrayList<SHG> SHGList = new ArrayList<SHG>();
    /**
     * Members of the chosen SHG. The list is empty while SYNCSHGMembersDetails downloads them.
     */
    ArrayList<SHG_MEMBERS> MEMBERSList = new ArrayList<SHG_MEMBERS>();

    /**
     * Second chain, parallel to the first. TO_CLFList is read for the same block as CLFList, but
     * its VO and SHG lists follow ddlTO_CLF and ddlTO_VO.
     */
    ArrayList<CLF> TO_CLFList = new ArrayList<CLF>();
    ArrayList<VO> TO_VOList = new ArrayList<VO>();
    ArrayList<SHG> TO_SHGList = new ArrayList<SHG>();
    /**
     * PGs of the current block, filled by loadPG.
     */
    ArrayList<PG> TO_PGList = new ArrayList<PG>();

    /**
     * Adapters for the second chain, rebuilt on each load in the same way as the first chain's.
     */
    ArrayAdapter<String> TO_CLFadapter, TO_VOadapter, TO_SHGadapter, TO_PGAdapter;
    /**
     * Ids of the second chain's choices. "0" means nothing is chosen; otherwise the matching load
     * method preselects the item whose id equals the stored value.
     */
    String _varTO_CLF_ID = "0";
    String _varTO_VO_ID = "0";
    String _varTO_SHG_ID = "0";
    String _varTO_PG_ID = "0";


    /**
     * Starts as GlobalVariables.District_ID. loadDISTRICT overwrites it with the spinner position
     * of the matching district, and the district listener sets the real id again once the
     * selection is delivered.
     */
    String _varDISTRICT_ID = "0";

    /**
     * loadBLOCK compares this with Integer.parseInt, so it must hold digits. "0" matches no block
     * and leaves the block spinner unlocked.
     */
    String _varBLOCK_ID = "0";
    String _varGRAM_PANCHAYAT_ID = "0";
    /**
     * loadVILLAGE replaces a matching village code with that village's spinner position until the
     * village listener stores the real code again.
     */
    String _varVILLAGE_ID = "0";

    /**
     * Any value other than "0" makes loadBANK preselect and lock the bank spinner.
     */
    String _varBANK_ID = "0";
    /**
     * loadBRANCH matches this numerically to preselect the stored branch.
     */
    String _varBRANCH_ID = "0";
    /**
     * The CLF, VO and SHG ids gate the manual sync buttons. onClick_SyncVO, onClick_SyncSHG and
     * onClick_SyncSHGMembers refuse to download while their parent id is still "0".
     */
    String _varCLF_ID = "0";
    String _varVO_ID = "0";
    String _varSHG_ID = "0";
    String _varSHG_MEMBER_ID = "0";
    /**
     * A training subject id other than "0" makes loadTRAINING_SUBJECT preselect and lock that
     * spinner.
     */
    String _varTRAINING_SUBJECT_ID = "0";
    /**
     * Fixed-list ids hold the spinner position as text, so "2" means the second real option after
     * the placeholder.
     */
    String _varTRAINING_MODE_ID = "0";
    String _varLIST_OF_CBOs_ID = "0";

    /**
     * Row ID in PROFILE_ENTRY that saveSurveyInfo updates. It is 0 until createFAMILY_ID reserves
     * a row or an EDIT intent supplies one.
     */
    long _FAMILY_ID = 0;
    /**
     * The position becomes TYPE_ID and the text becomes TYPE_NAME. Picking "AE" at position 1
     * shows linFORAE and turns on the AE-only checks in validation.
     */
    public final String[] PERSON_TYPEArrArr = {"-कृपया चुनें-", "AE", "VRP", "SEW"};

    ArrayList<GENDER> GENDER_OF_ANSWERING_PERSONList = new ArrayList<GENDER>();
    /**
     * The position is saved as GENDER_ID and restored with setSelection. Picking the second real
     * option saves "2", and reloading selects position 2 again, so saved rows depend on this
     * order.
     */
    public final String[] GENDER_Arr = {"-कृपया चुनें-", "पुरुष", "महिला", "अन्य"};
    /**
     * Saved by position as LIST_OF_CBOs_ID and restored the same way when editing.
     */
    public final String[] LIST_OF_CBOArr = {"-कृपया चुनें-", "SHG", "VO", "CLF", "PG"};
    /**
     * Also the item source of ddlCOURSE_TRAINING_MODE. That spinner's listener reads names from
     * COURSE_TRAINING_MODEArr, which holds the same strings at the same positions.
     */
    public final String[] TRAINING_MODEArr = {"-कृपया चुनें-", "Online", "Offline"};
    /**
     * Course types from the local table, filled by loadCOURSE_TYPE.
     */
    ArrayList<COURSE_TYPE> COURSE_TYPEList = new ArrayList<>();
    /**
     * "0" means no course. The type listener sets it to "" when the type is not AE, and
     * loadCOURSE_TYPE treats any value other than "0" as a request to set the selection.
     */
    String _varCOURSE_ID = "0";

    ArrayAdapter<String> COURSE_TYPEAdapter, COURSE_TRAINING_MODEadapter;

    public final String[] COURSE_TRAINING_MODEArr = {"-कृपया चुनें-", "Online", "Offline"};
    /**
     * Position of the course training mode, saved and restored by position like the other fixed
     * lists.
     */
    String _varCOURSE_TRAINING_MODE_ID = "0";
    String _varCOURSE_TRAINING_MODE_NAME = "";

    /**
     * Null until the type spinner's listener first runs. The listener stores the position with no
     * placeholder check, so position 0 gives "0" and the placeholder text.
     */
    String _varTYPE_ID;
    String _varTYPE_NAME;
    String _varGENDER_ID;
    /**
     * Display names saved next to each id. Most are set only by the spinner listeners;
     * showDataForUpdating copies a few directly from the stored row.
     */
    String _varDISTRICT_NAME, _varBLOCK_NAME, _varGRAM_PANCHAYAT_NAME, _varVILLAGE_NAME,
            _varBANK_NAME, _varBRANCH_NAME, _varCLF_NAME,
            _varVO_NAME, _varSHG_NAME, _varSHG_MEMBER_NAME,
            _varTRAINING_SUBJECT_NAME, _varTRAINING_MODE_NAME, _varLIST_OF_CBOs_NAME, _varGENDER_NAME;
    String _varCAST_BELONG_TO_NAME, _varCERTIFICATION_AGENCY_NAME, _varTO_CLF_NAME, _varTO_VO_NAME,
            _varTO_SHG_NAME, _varTO_PG_NAME, _varCOURSE_NAME;
    Chronometer chronometer;
    /**
     * lnanimatloc is the waiting panel shown while no accurate reading exists, and lncamer is the
     * camera panel shown once one does. Every place in the location code that changes them shows
     * one and hides the other.
     */
    LinearLayout lnanimatloc, lncamer;
    /**
     * Created in onCreate before any load method runs, because every load method reads its list
     * through it.
     */
    DataBaseHelper localDBHelper;
    /**
     * Shared by most download tasks: each sets its own message and dismisses the dialog in
     * onPostExecute. SyncGPRecords and SyncVillageRecords use their own dialog field with the same
     * name instead.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the last checkbox created by loadCandidates. Each new box replaces the one before.
     */
    CheckBox checkBox;
    LocationTrack locationTrack;
    /**
     * Set in initForLatLang. mProviderName is the best enabled provider for default Criteria.
     */
    private LocationManager mLocationManager;
    private String mProviderName;
    /**
     * Today's date, read once in onCreate. Every date picker is created with this date.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    /**
     * Side length in pixels of the square thumbnail shown in img4.
     * Starts at 350 but showImage raises it to 510 before making the thumbnail.
     */
    int ThumbnailSize = 350;
    /**
     * JPEG bytes of the current photo, taken from the camera result or from a stored row.
     * saveSurveyInfo writes them as the PHOTO_URL blob; null means there is no photo.
     */
    byte[] imgData = null;

    /**
     * permissions collects both location permissions in initForLatLang. permissionsToRequest is
     * the subset not yet granted.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Non-null once location updates have been requested. onDestroy removes the listener through
     * it.
     */
    LocationManager mlocManager = null;
    /**
     * startTimer sets this once, on the first location message. The handler checks it so that
     * startTimer runs only once.
     */
    private boolean isTimerStarted = false;
    /**
     * Handler message codes. updateUILocation sends the literal 2, which equals UPDATE_LATLNG.
     */
    private final int UPDATE_ADDRESS = 1;
    private final int UPDATE_LATLNG = 2;

    /**
     * The listeners for these two spinners store position and text with no placeholder check, so
     * position 0 records "0" and the placeholder.
     */
    public final String[] CAST_BELONG_TOArr = {"-कृपया चुनें-", ".."};
    public final String[] CERTIFICATION_AGENCYArr = {"-कृपया चुनें-", ".."};
    String _varCAST_BELONG_TO_ID = "0";
    String _varCERTIFICATION_AGENCY_ID = "0";
    /**
     * TO_SHG_ID values that loadCandidates reads from MAPPED_VO_SHG to decide which boxes start
     * checked and locked.
     */
    ArrayList arr_SHG_id = new ArrayList<>();

    /**
     * Fills the date of birth. DatePicker months count from 0, so one is added before a
     * month/day/year string is built; picking the ninth day of the first month gives "1/9/"
     * followed by the year.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview

            String _BillDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            // Date(String) reads this text as month/day/year, which is why the month comes first.
            Date d = new Date(_BillDate);
            // The shown text comes from Utiilties.getFormatedDateString and is later saved as this
            // text, not as a Date.
            txtDATE_OF_BIRTH.setText(Utiilties.getFormatedDateString(d));

        }
    };

    /**
     * Same conversion as the birth date listener, writing the training start date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview

            String _BillDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            Date d = new Date(_BillDate);
            txtDATE_FROM.setText(Utiilties.getFormatedDateString(d));

        }
    };
    /**
     * Same conversion, writing the training end date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview

            String _BillDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            Date d = new Date(_BillDate);
            txtDATE_TO.setText(Utiilties.getFormatedDateString(d));

        }
    };
    /**
     * Same conversion, writing the date of joining.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview

            String _BillDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            Date d = new Date(_BillDate);
            txtDATE_OF_JOINING.setText(Utiilties.getFormatedDateString(d));
        }
    };

    public ProfileEntryActivity() {
    }

    /**
     * Receives on the main thread the text that updateUILocation posts.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // UPDATE_ADDRESS has no break, so it falls through to the lat/long handling.
                case UPDATE_ADDRESS:

                case UPDATE_LATLNG:
                    // The text is "lat-long-accuracy-time". A reading at 25.6, 85.1 with 12.0 m
                    // accuracy splits into "25.6000000", "85.1000000", "12.0" and the time, and
                    // only the first two parts are logged.
                    final String[] latlong = ((String) msg.obj).split("-");
                    Log.e("", "Lat-Long" + latlong[0] + "   " + latlong[1]);

                    // Starts the timer on the first message only.
                    if (isTimerStarted == false) {
                        startTimer();
                    }
                    break;
            }
        }
    };

    /**
     * Receives readings from both the GPS and the network provider, registered in TakeLatLangValue
     * and in locationManager.
     */
    private final LocationListener mlistener = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {

            // Readings are ignored while GPS is off; only the status text and a toast change.
            if (Utiilties.isGPSEnabled(ProfileEntryActivity.this)) {
                LastLocation = location;
                GlobalVariables.glocation = location;
                // Every reading is stored globally and posted to the handler, including readings
                // that are later rejected for accuracy.
                updateUILocation(GlobalVariables.glocation);

                ContentValues values = new ContentValues();
                // A latitude of 0 or below skips every UI update.
                if (location.getLatitude() > 0) {
                    // Accepts only 0 < accuracy < 30 metres. A reading at 12.5 m fills the
                    // coordinates and opens the camera panel, while a reading at 30 m or 45 m
                    // keeps the screen waiting.
                    if (location.getAccuracy() > 0 && location.getAccuracy() < 30) {

                        txtLatitude.setText("" + location.getLatitude());
                        txtLongitude.setText("" + location.getLongitude());

                        values.put("Latitude", location.getLatitude());
                        values.put("Longitude", location.getLongitude());

                        // Photo capture is allowed only after an accurate reading.
                        img4.setEnabled(true);

                        lblPhoto.setText("Location found at radius ("
                                + location.getAccuracy()
                                + ") meters.\nMinimum the radius more accurate location will");

                        // Switch from the waiting panel to the camera panel.
                        lnanimatloc.setVisibility(View.GONE);
                        lncamer.setVisibility(View.VISIBLE);
                        Log.e("LocationListener", "set");
                    } else {
                        lblPhoto.setText("Wait for GPS for location");

                        lblPhoto.setText("Capturing Location");
                        // A later coarse reading disables the photo again, even after an accurate
                        // one enabled it.
                        img4.setEnabled(false);
                        lblPhoto.setText("Wait for location...");
                        // Only this last text stays on screen. It shows the current radius against
                        // the 30 metre limit.
                        lblPhoto.setText("Loc. found at radius: "
                                + location.getAccuracy()
                                + " meters\nRequired radius 30 meters\nPlease wait for accurate location...");

                        // Back to the waiting panel while accuracy is too low.
                        lnanimatloc.setVisibility(View.VISIBLE);
                        lncamer.setVisibility(View.GONE);
                    }
                }
            } else {
                // GPS off: nothing from this reading is stored.
                lblPhoto.setText("Wait for GPS");
                Toast.makeText(ProfileEntryActivity.this, "Turn On GPS",
                        Toast.LENGTH_LONG).show();
            }
        }

        // Provider and status changes are not acted on; only new readings update the screen.
        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };


    /**
     * Binds the views, fills every spinner, wires the listeners and starts location tracking. The
     * intent extras then decide whether to reserve a new row or load an existing one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profileentry);
        // Must exist before the load calls below, which read their lists through it.
        localDBHelper = new DataBaseHelper(this);
        // Must run before any load method, because loadDISTRICT, loadBANK and others call
        // setAdapter on their spinner with no null check.
        initialiseControl();

        // Shared progress dialog for the download tasks; it cannot be cancelled.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Today's date, used as the starting point of all four date pickers.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // District preset from GlobalVariables. loadDISTRICT preselects this district and locks
        // the spinner on it.
        _varDISTRICT_ID = GlobalVariables.District_ID;

        // An empty Block_ID becomes "0", so Integer.parseInt in loadBLOCK gets a number and no
        // block is preselected.
        if (GlobalVariables.Block_ID.length() > 0) {
            _varBLOCK_ID = GlobalVariables.Block_ID;
        } else {
            _varBLOCK_ID = "0";
        }
        Log.e("Dist Co", _varDISTRICT_ID);
        // Only the district list is loaded here. Selecting a district loads its blocks and the
        // bank list through the district listener.
        loadDISTRICT();
        loadGENDER();
        loadTRAINING_MODE();
        loadCOURSE_TRAINING_MODE();
        // The fixed lists come from arrays. The training subject and course lists come from local
        // tables and show only the placeholder until they are synced.
        loadTYPES();
        loadTRAINING_SUBJECT();
        loadCOURSE_TYPE();
        loadLIST_OF_CBO();
        loadCAST_BELONG_TO();
        loadCERTIFICATION_AGENCY();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        // The AE-only section stays hidden until the type listener sees "AE".
        linFORAE.setVisibility(View.GONE);

        // Stores the chosen course. Going back to position 0 keeps the previous course id.
        ddlCOURSE_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    COURSE_TYPE vu = COURSE_TYPEList.get(position - 1);
                    _varCOURSE_ID = vu.getCOURSE_ID();
                    _varCOURSE_NAME = vu.getCOURSE_NAME();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores position and text as given, including position 0.
        ddlCAST_BELONG_TO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _varCAST_BELONG_TO_ID = String.valueOf(position);
                _varCAST_BELONG_TO_NAME = CAST_BELONG_TOArr[position].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlCERTIFICATION_AGENCY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _varCERTIFICATION_AGENCY_ID = String.valueOf(position);
                _varCERTIFICATION_AGENCY_NAME = CERTIFICATION_AGENCYArr[position].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The gender id is the position as text. Position 0 leaves the last choice in place.
        ddlGENDER.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    _varGENDER_ID = String.valueOf(position);
                    _varGENDER_NAME = GENDER_Arr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same pattern for the training mode: the position is the id and the array text is the
        // name.
        ddlTRAINING_MODE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    _varTRAINING_MODE_ID = String.valueOf(position);
                    _varTRAINING_MODE_NAME = TRAINING_MODEArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The course training mode uses the same position-as-id pattern.
        ddlCOURSE_TRAINING_MODE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    _varCOURSE_TRAINING_MODE_ID = String.valueOf(position);
                    _varCOURSE_TRAINING_MODE_NAME = COURSE_TRAINING_MODEArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The CBO type position becomes LIST_OF_CBOs_ID.
        ddlLIST_OF_CBOs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    _varLIST_OF_CBOs_ID = String.valueOf(position);
                    _varLIST_OF_CBOs_NAME = LIST_OF_CBOArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Controls the AE-only section. Any type other than AE, including the placeholder, hides
        // it and clears course, dates and course mode. A record switched from AE to VRP therefore
        // saves course "" and mode "0" rather than the old values.
        ddlTYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _varTYPE_ID = String.valueOf(position);
                _varTYPE_NAME = PERSON_TYPEArrArr[position].toString();
                if (_varTYPE_NAME.equalsIgnoreCase("AE")) {
                    linFORAE.setVisibility(View.VISIBLE);
                } else {
                    linFORAE.setVisibility(View.GONE);
                    ddlCOURSE_TYPE.setSelection(0);
                    _varCOURSE_ID = "";
                    _varCOURSE_NAME = "";
                    txtDATE_FROM.setText("");
                    txtDATE_TO.setText("");
                    ddlCOURSE_TRAINING_MODE.setSelection(0);
                    _varCOURSE_TRAINING_MODE_ID = "0";
                    _varCOURSE_TRAINING_MODE_NAME = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The training subject id comes from the list row, not from the position.
        ddlTRAINING_SUBJECT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    TRAINING_SUBJECT vu = TRAINING_SUBJECTList.get(position - 1);
                    _varTRAINING_SUBJECT_ID = vu.getTRAINING_SUBJECT_ID();
                    _varTRAINING_SUBJECT_NAME = vu.getTRAINING_SUBJECT_NAME();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A bank choice loads that bank's branches from the local table, or downloads them when
        // none are stored.
        ddlBANK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    BANK vu = BankList.get(position - 1);
                    _varBANK_ID = vu.getBANK_ID();
                    _varBANK_NAME = vu.getBANK_FULL_NAME();
                    // Stored here so the size check below can decide; loadBRANCH runs the same
                    // query again before it builds the spinner.
                    BranchList = localDBHelper.getBankBranchList(_varBANK_ID);
                    if (BranchList.size() > 0) {
                        loadBRANCH();
                    } else {
                        new SYNCBankBranch().execute();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Picking a branch fills the IFSC text from the branch row, so the IFSC text follows the
        // branch choice.
        ddlBRANCH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    BANK_BRANCH lb = BranchList.get(position - 1);
                    _varBRANCH_ID = lb.getBRANCH_ID();
                    _varBRANCH_NAME = lb.getBRANCH_NAME();
                    txtIFSC_CODE.setText(lb.getBRANCH_IFSC());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A district choice reloads the blocks for that district and rebuilds the bank spinner.
        ddlDISTRICT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    DISTRICT dist = DistrictList.get(position - 1);
                    _varDISTRICT_ID = dist.getDISTRICT_ID();
                    _varDISTRICT_NAME = dist.getDISTRICT_NAME();
                    BLOCKList = localDBHelper.getBlockList(_varDISTRICT_ID, "");
                    // loadBLOCK preselects _varBLOCK_ID when it is among the new blocks, and that
                    // selection drives the block listener in turn.
                    loadBLOCK();
                    loadBANK();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A block choice drives three loads: panchayats, CLFs for the first chain and CLFs for the
        // second chain. Each load falls back to a download when its local list is empty.
        ddlBLOCK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    BLOCK vu = BLOCKList.get(position - 1);
                    _varBLOCK_ID = vu.getBlockCode();
                    _varBLOCK_NAME = vu.getBlockName();
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_varBLOCK_ID);
                    if (GRAMPANCHAYATNameList.size() <= 0) {
                        // The download task stores the panchayats and calls loadGRAM_PANCHAYAT
                        // itself.
                        new SyncGPRecords(_varBLOCK_ID).execute();
                    } else {
                        loadGRAM_PANCHAYAT();
                    }
                    // Both chains read the same block's CLFs into separate lists, so each spinner
                    // keeps its own backing list.
                    CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                    TO_CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                    if (CLFList.size() <= 0) {
                        // Downloads for _varBLOCK_ID, which was set just above.
                        new SYNCCLFDetails().execute();
                    } else {
                        loadCLF();
                    }
                    // This checks the same block as CLFList; when the block has no local CLF
                    // rows, SYNCTO_CLFDetails fills the TO_ CLF spinner.
                    if (TO_CLFList.size() <= 0) {
                        new SYNCTO_CLFDetails().execute();
                    } else {
                        loadTO_CLF();
                    }
                } else if (position == 0) {
                    ddlGRAM_PANCHAYAT.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A CLF choice loads its VOs, downloading them when the local table has none.
        ddlCLF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    CLF clf = CLFList.get(position - 1);
                    _varCLF_ID = clf.getCLFID();
                    _varCLF_NAME = clf.getCLFName();
                    VOList = localDBHelper.getVOList(_varCLF_ID);
                    if (VOList.size() <= 0) {
                        new SYNCVODetails().execute();
                    } else {
                        loadVO();
                    }
                } else if (position == 0) {
                    ddlVO.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A VO choice loads its SHGs, downloading them when none are stored.
        ddlVO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    VO vo = VOList.get(position - 1);
                    _varVO_ID = vo.getVOID();
                    _varVO_NAME = vo.getVOName();
                    SHGList = localDBHelper.getSHGList(_varVO_ID);
                    if (SHGList.size() <= 0) {
                        new SYNCSHGDetails().execute();
                    } else {
                        loadSHG();
                    }
                } else if (position == 0) {
                    ddlVO.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // An SHG choice loads its members.
        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    SHG shg = SHGList.get(position - 1);
                    _varSHG_ID = shg.getSHGID();
                    _varSHG_NAME = shg.getSHGName();
                    MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    if (MEMBERSList.size() <= 0) {
                        // Building the member spinner from the empty list first clears the
                        // previous SHG's members while the download runs.
                        loadSHG_MEMBER();
                        new SYNCSHGMembersDetails().execute();
                    } else {
                        loadSHG_MEMBER();
                    }
                } else if (position == 0) {
                    ddlSHG.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the chosen member's id and name.
        ddlSHG_MEMBER.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    SHG_MEMBERS members = MEMBERSList.get(position - 1);
                    _varSHG_MEMBER_ID = members.getMEMBER_ID();
                    _varSHG_MEMBER_NAME = members.getMEMBER_Name();
                } else if (position == 0) {
                    ddlSHG_MEMBER.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A panchayat choice loads its villages, downloading them when none are stored. The
        // placeholder resets the village spinner.
        ddlGRAM_PANCHAYAT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    GRAMPANCHAYAT vu = GRAMPANCHAYATNameList.get(position - 1);
                    _varGRAM_PANCHAYAT_ID = vu.getGramPanchayat_ID();
                    _varGRAM_PANCHAYAT_NAME = vu.getGramPanchayat_NAME();
                    VILLAGENameList = localDBHelper.getVillageList(_varGRAM_PANCHAYAT_ID);
                    if (VILLAGENameList.size() <= 0) {
                        new SyncVillageRecords(_varGRAM_PANCHAYAT_ID).execute();
                    } else {
                        loadVILLAGE();
                    }
                } else if (position == 0) {
                    ddlVILLAGE.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the village code. Position 0 leaves the previous code in place.
        ddlVILLAGE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    VILLAGE vi = VILLAGENameList.get(position - 1);
                    _varVILLAGE_ID = vi.getVillage_Code();
                    _varVILLAGE_NAME = vi.getVillage_Name();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Each licence checkbox shows its number field when ticked. Unticking hides the field and
        // empties its text, because saveSurveyInfo writes the text whether or not the box is
        // ticked.
        chkIS_SEED_LICENCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkIS_SEED_LICENCE.isChecked()) {
                    linSEED_LICENCE.setVisibility(View.VISIBLE);
                } else {
                    linSEED_LICENCE.setVisibility(View.GONE);
                    txtSEED_LICENCE.setText("");
                }
            }
        });

        // Same show-and-clear rule for the fertilizer licence.
        chkIS_FERTILIZER_LICENCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkIS_FERTILIZER_LICENCE.isChecked()) {
                    linFERTILIZER_LICENCE.setVisibility(View.VISIBLE);
                } else {
                    linFERTILIZER_LICENCE.setVisibility(View.GONE);
                    txtFERTILIZER_LICENCE.setText("");
                }
            }
        });

        // Same rule for the insecticide licence.
        chkIS_INSECTICIDE_LICENCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkIS_INSECTICIDE_LICENCE.isChecked()) {
                    linINSECTICIDE_LICENCE.setVisibility(View.VISIBLE);
                } else {
                    linINSECTICIDE_LICENCE.setVisibility(View.GONE);
                    txtINSECTICIDE_LICENCE.setText("");
                }
            }
        });

        // Same rule for the pesticide licence.
        chkIS_PESTICIDE_LICENCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkIS_PESTICIDE_LICENCE.isChecked()) {
                    linPESTICIDE_LICENCE.setVisibility(View.VISIBLE);
                } else {
                    linPESTICIDE_LICENCE.setVisibility(View.GONE);
                    txtPESTICIDE_LICENCE.setText("");
                }
            }
        });

        // Same rule for the banking licence.
        chkIS_BANKING_LICENCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkIS_BANKING_LICENCE.isChecked()) {
                    linBANKING_LICENCE.setVisibility(View.VISIBLE);
                } else {
                    linBANKING_LICENCE.setVisibility(View.GONE);
                    txtBANKING_LICENCE.setText("");
                }
            }
        });

        // Second chain: a CLF choice loads its VOs into the second VO spinner, downloading them
        // when none are stored.
        ddlTO_CLF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    CLF clf = TO_CLFList.get(position - 1);
                    _varTO_CLF_ID = clf.getCLFID();
                    _varTO_CLF_NAME = clf.getCLFName();
                    TO_VOList = localDBHelper.getVOList(_varTO_CLF_ID);
                    if (TO_VOList.size() <= 0) {
                        new SYNCTO_VODetails().execute();
                    } else {
                        loadTO_VO();
                    }
                } else if (position == 0) {
                    ddlTO_VO.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Second chain VO choice: loads its SHGs. The SHG checkboxes are built here only on the
        // local path, because the download task's callback rebuilds the spinner alone.
        ddlTO_VO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    VO vo = TO_VOList.get(position - 1);
                    _varTO_VO_ID = vo.getVOID();
                    _varTO_VO_NAME = vo.getVOName();
                    TO_SHGList = localDBHelper.getSHGList(_varTO_VO_ID);
                    if (TO_SHGList.size() <= 0) {
                        new SYNCTO_SHGDetails().execute();
                    } else {
                        loadTO_SHG();
                        // Builds the SHG checkboxes. loadCandidates reads the SHGs for _varVO_ID,
                        // which is the first chain's VO.
                        loadCandidates();
                    }
                } else if (position == 0) {
                    ddlTO_VO.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the second chain's SHG.
        ddlTO_SHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    SHG shg = TO_SHGList.get(position - 1);
                    _varTO_SHG_ID = shg.getSHGID();
                    _varTO_SHG_NAME = shg.getSHGName();
                } else if (position == 0) {
                    ddlTO_SHG.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the chosen PG. Position 0 keeps the previous choice.
        ddlTO_PG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    PG pg = TO_PGList.get(position - 1);
                    _varTO_PG_ID = pg.getPGID();
                    _varTO_PG_NAME = pg.getPGName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Check Gps enabled
        if (!Utiilties.isGPSEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.gps);
            builder.setTitle("GPS IS OFF");
            builder.setMessage("Please turn your GPS for capturing building location.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            // The window exists once create() returns, so its animation can be set before show().
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            initForLatLang();
        }

        // A new record reserves its row now, so that saving can update that row by ID.
        if (getIntent().hasExtra("NEW")) {
            createFAMILY_ID();
        }
        if (getIntent().hasExtra("EDIT")) {
            // Edit mode: the save image shows the edit drawable.
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            // The "ID" extra must be a decimal integer; any other text makes Integer.parseInt
            // throw NumberFormatException.
            _FAMILY_ID = Integer.parseInt(getIntent().getStringExtra("ID"));
            // Copies the stored row into the fields and ids, then reloads the lists that depend on
            // them.
            showDataForUpdating(_FAMILY_ID + "");
        }
    }


    /**
     * Cast spinner built from the fixed array. The null check skips binding when the layout lacks
     * the view.
     */
    private void loadCAST_BELONG_TO() {
        CAST_BELONG_TOAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, CAST_BELONG_TOArr);
        CAST_BELONG_TOAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCAST_BELONG_TO != null)
            ddlCAST_BELONG_TO.setAdapter(CAST_BELONG_TOAdapter);

    }

    /**
     * Certification agency spinner built from its fixed array.
     */
    private void loadCERTIFICATION_AGENCY() {
        CERTIFICATION_AGENCYAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, CERTIFICATION_AGENCYArr);
        CERTIFICATION_AGENCYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCERTIFICATION_AGENCY != null)
            ddlCERTIFICATION_AGENCY.setAdapter(CERTIFICATION_AGENCYAdapter);
    }

    /**
     * CBO type spinner built from LIST_OF_CBOArr.
     */
    private void loadLIST_OF_CBO() {
        LIST_OF_CBOadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, LIST_OF_CBOArr);
        LIST_OF_CBOadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlLIST_OF_CBOs != null)
            ddlLIST_OF_CBOs.setAdapter(LIST_OF_CBOadapter);
    }

    /**
     * Training mode spinner built from TRAINING_MODEArr.
     */
    private void loadTRAINING_MODE() {
        TRAINING_MODEadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, TRAINING_MODEArr);
        TRAINING_MODEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTRAINING_MODE != null)
            ddlTRAINING_MODE.setAdapter(TRAINING_MODEadapter);
    }
    /**
     * Uses TRAINING_MODEArr as the items. The listener takes names from COURSE_TRAINING_MODEArr,
     * which has the same entries.
     */
    private void loadCOURSE_TRAINING_MODE() {
        COURSE_TRAINING_MODEadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, TRAINING_MODEArr);
        COURSE_TRAINING_MODEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCOURSE_TRAINING_MODE != null)
            ddlCOURSE_TRAINING_MODE.setAdapter(COURSE_TRAINING_MODEadapter);

    }
    /**
     * Person type spinner. Its selection controls the AE-only section.
     */
    public void loadTYPES(){
        PERSON_TYPEAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, PERSON_TYPEArrArr);
        PERSON_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTYPE != null)
            ddlTYPE.setAdapter(PERSON_TYPEAdapter);
    }
    /**
     * Gender spinner built from GENDER_Arr.
     */
    private void loadGENDER() {
        GENDER_adapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, GENDER_Arr);
        GENDER_adapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlGENDER != null)
            ddlGENDER.setAdapter(GENDER_adapter);
    }
    /**
     * Loads the stored photo for the row ID into img4 and imgData, so saving an edited record
     * keeps the photo. A NULL column shows the take-photo drawable, and a missing row changes
     * nothing.
     */
    public void showImage(String ID){
        ThumbnailSize = 510;
        SQLiteDatabase _db =new SQLiteHelper(this).getReadableDatabase();
        Cursor c  = _db.rawQuery("SELECT PHOTO_URL FROM PROFILE_ENTRY where ID=?", new String[]{String.valueOf(ID)});
        c.getCount();
        Bitmap bmp;
        if (c.moveToNext()) {
            if (!c.isNull(0)) {
                // imgData takes the stored bytes, so a later save writes them back unchanged.
                imgData = c.getBlob(0);
                bmp= BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp,ThumbnailSize, ThumbnailSize));
                // Registers the photo click handler on the same view again.
                img4.setOnClickListener(this);
            }
            else{
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageResource(R.drawable.takephoto);
                img4.setOnClickListener(this);
            }
        }
        // Cursor and database are both closed before returning.
        c.close();_db.close();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called after the permission dialog. Location updates start only when fine location was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ALL_PERMISSIONS_RESULT && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            TakeLatLangValue("btnlatlang");
        }
    }

    /**
     * Stops location updates so the listener no longer touches views after the activity is gone.
     * The check skips this when no updates were ever requested.
     */
    @Override
    protected void onDestroy() {
        if (mlocManager != null) {
            mlocManager.removeUpdates(mlistener);
        }
        super.onDestroy();
    }

    /**
     * Builds the block spinner from BLOCKList, placeholder first, with line breaks stripped from
     * the names. A block whose code equals _varBLOCK_ID numerically is selected and the spinner
     * locked, so "012" matches code "12"; a non-numeric code throws NumberFormatException.
     */
    public void loadBLOCK(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[BLOCKList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (BLOCK item :BLOCKList){
            ArrayLoad[i]=item.getBlockName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getBlockCode());
            if(Integer.parseInt(item.getBlockCode())==Integer.parseInt(_varBLOCK_ID)){
                PreSelect=i;
            }
            i++;
        }
        Blockadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        Blockadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlBLOCK != null)
            ddlBLOCK.setAdapter(Blockadapter);
        // Selecting fires the block listener, which loads that block's panchayats and CLFs.
        // Disabling keeps the preset block fixed.
        if(PreSelect>0){
            ddlBLOCK.setSelection(PreSelect);
            ddlBLOCK.setEnabled(false);
        }
    }


    /**
     * Same build as loadBLOCK, for CLFList matched against _varCLF_ID. The match is selected but
     * the spinner stays editable.
     */
    public void loadCLF(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[CLFList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (CLF item :CLFList){
            ArrayLoad[i]=item.getCLFName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getCLFID());
            if(Integer.parseInt(item.getCLFID())==Integer.parseInt(_varCLF_ID)){
                PreSelect=i;
            }
            i++;
        }
        CLFadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        CLFadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCLF != null)
            ddlCLF.setAdapter(CLFadapter);
        // The preselect fires the CLF listener and so the VO load.
        if(PreSelect>0)
            ddlCLF.setSelection(PreSelect);
    }

    /**
     * Second chain version of loadCLF, matching _varTO_CLF_ID.
     */
    public void loadTO_CLF(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[TO_CLFList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (CLF item :TO_CLFList){
            ArrayLoad[i]=item.getCLFName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getCLFID());
            if(Integer.parseInt(item.getCLFID())==Integer.parseInt(_varTO_CLF_ID)){
                PreSelect=i;
            }
            i++;
        }
        TO_CLFadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        TO_CLFadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTO_CLF != null)
            ddlTO_CLF.setAdapter(TO_CLFadapter);
        if(PreSelect>0)
            ddlTO_CLF.setSelection(PreSelect);
    }

    /**
     * Builds the VO spinner from VOList and preselects _varVO_ID without locking.
     */
    public void loadVO(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[VOList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (VO item :VOList){
            ArrayLoad[i]=item.getVOName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getVOID());
            if(Integer.parseInt(item.getVOID())==Integer.parseInt(_varVO_ID)){
                PreSelect=i;
            }
            i++;
        }

        VOadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        VOadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlVO != null)
            ddlVO.setAdapter(VOadapter);
        // The preselect fires the VO listener, which loads that VO's SHGs.
        if(PreSelect>0)
            ddlVO.setSelection(PreSelect);
    }
    /**
     * Second chain VO spinner, matching _varTO_VO_ID.
     */
    public void loadTO_VO(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[TO_VOList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (VO item :TO_VOList){
            ArrayLoad[i]=item.getVOName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getVOID());
            if(Integer.parseInt(item.getVOID())==Integer.parseInt(_varTO_VO_ID)){
                PreSelect=i;
            }
            i++;
        }

        TO_VOadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        TO_VOadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTO_VO != null)
            ddlTO_VO.setAdapter(TO_VOadapter);
        if(PreSelect>0)
            ddlTO_VO.setSelection(PreSelect);
    }

    /**
     * Builds the SHG spinner from SHGList and preselects _varSHG_ID.
     */
    public void loadSHG(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[SHGList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (SHG item :SHGList){
            ArrayLoad[i]=item.getSHGName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getSHGID());
            if(Integer.parseInt(item.getSHGID())==Integer.parseInt(_varSHG_ID)){
                PreSelect=i;
            }
            i++;
        }

        SHGadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        SHGadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG != null)
            ddlSHG.setAdapter(SHGadapter);
        if(PreSelect>0)
            ddlSHG.setSelection(PreSelect);
    }

    /**
     * Second chain SHG spinner, matching _varTO_SHG_ID.
     */
    public void loadTO_SHG(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[TO_SHGList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (SHG item :TO_SHGList){
            ArrayLoad[i]=item.getSHGName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getSHGID());
            if(Integer.parseInt(item.getSHGID())==Integer.parseInt(_varTO_SHG_ID)){
                PreSelect=i;
            }
            i++;
        }

        TO_SHGadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        TO_SHGadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTO_SHG != null)
            ddlTO_SHG.setAdapter(TO_SHGadapter);
        if(PreSelect>0)
            ddlTO_SHG.setSelection(PreSelect);
    }

    /**
     * Builds the member spinner. With an empty MEMBERSList it holds only the placeholder.
     */
    public void loadSHG_MEMBER(){
        int i=0;
        int PreSelect=0;
        String[] ArrayLoad=new String[MEMBERSList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (SHG_MEMBERS item :MEMBERSList){
            ArrayLoad[i]=item.getMEMBER_Name().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getMEMBER_ID());
            if(Integer.parseInt(item.getMEMBER_ID())==Integer.parseInt(_varSHG_MEMBER_ID)){
                PreSelect=i;
            }
            i++;
        }

        MEMBERSadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        MEMBERSadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlSHG_MEMBER != null)
            ddlSHG_MEMBER.setAdapter(MEMBERSadapter);
        if(PreSelect>0)
            ddlSHG_MEMBER.setSelection(PreSelect);
    }

/**
 * Offline: offers the wireless settings screen. Online: downloads training subjects into the local
 * table.
 */
public void onClick_SyncTrainig_SUbject(View v){
    if(!Utiilties.isOnline(this)){
        android.app.AlertDialog.Builder ad = new android.app.AlertDialog.Builder(this);
        ad.setIcon(R.drawable.wifi);
        ad.setTitle("NO INTERNET");
        ad.setMessage("Internet connection required to syncronze data from remote server.");
        ad.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        });
        ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog a = ad.create();
        a.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        a.show();
    }else{
        Toast.makeText(this,"Please wait",Toast.LENGTH_SHORT).show();
        new SYNTrainig_SUbject().execute();
    }
}

    /**
     * Manual CLF download for the current block, refused while no block is chosen.
     */
    public void onClick_SyncCLF(View v){
        if(_varBLOCK_ID.equalsIgnoreCase("0"))
        {
            Toast.makeText(this,"Please select BLOCK",Toast.LENGTH_SHORT).show();
        }
        else {
            new SYNCCLFDetails().execute();
        }
    }

    /**
     * Manual VO download, refused while _varCLF_ID is "0".
     */
    public void onClick_SyncVO(View v){
        if(_varCLF_ID.equalsIgnoreCase("0")){
            Toast.makeText(this,"Please select CLF",Toast.LENGTH_SHORT).show();
        }
        else {
            new SYNCVODetails().execute();
        }
    }

    /**
     * Manual SHG download, refused while _varVO_ID is "0".
     */
    public void onClick_SyncSHG(View v){
        if(_varVO_ID.equalsIgnoreCase("0")){
            Toast.makeText(this,"Please select VO",Toast.LENGTH_SHORT).show();
        }
        else {
            new SYNCSHGDetails().execute();
        }
    }

    /**
     * Manual member download, refused while _varSHG_ID is "0".
     */
    public void onClick_SyncSHGMembers(View v){
        if(_varSHG_ID.equalsIgnoreCase("0")){
            Toast.makeText(this,"Please select SHG",Toast.LENGTH_SHORT).show();
        }
        else {
            new SYNCSHGMembersDetails().execute();
        }
    }

    /**
     * Routes clicks by view identity. The four calendar icons open date dialogs 0 to 3, and the
     * photo view opens the camera prompt.
     */
    @Override
    public void onClick(View view) {

        if (view == imgviewDATE_OF_BIRTH) {
            // showDialog builds each id's dialog once through onCreateDialog and shows the same
            // instance on later clicks.
            showDialog(0);
        }
        if (view == imgviewDATE_FROM) {
            showDialog(1);
        }
        if (view == imgviewDATE_TO) {
            showDialog(2);
        }
        if (view == imgviewDATE_OF_JOINING) {
            showDialog(3);
        }
        // ib is the photo view bound in initialiseControl.
        if (view == ib) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.cameraico);
            builder.setTitle("Photo");
            builder.setMessage("Take photo");

            builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With no output URI the camera returns a small bitmap in the "data" extra.
                    // Request code 0 sends it to the camera case of onActivityResult.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 0);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        }

    }


    /**
     * Maps dialog ids to the four date listeners, each opening on the date read in onCreate. Any
     * other id returns null.
     */
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return new DatePickerDialog(this, datePickerListener, year, month, day);
        } else if (id == 1) {
            return new DatePickerDialog(this, datePickerListener1, year, month, day);
        } else if (id == 2) {
            return new DatePickerDialog(this, datePickerListener2, year, month, day);
        } else if (id == 3) {
            return new DatePickerDialog(this, datePickerListener3, year, month, day);
        }
        return null;
    }



    /**
     * Downloads CLFs for the second chain. The guard checks only the block id, and the task also
     * reads the block id.
     */
    public void onClick_SyncTO_CLF(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
            return;
        }

        new SYNCTO_CLFDetails().execute();
    }

    /**
     * Downloads VOs for _varTO_CLF_ID; the guard checks the block id.
     */
    public void onClick_SyncTO_VO(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select CLF", Toast.LENGTH_SHORT).show();
            return;
        }

        new SYNCTO_VODetails().execute();
    }


    /**
     * Downloads SHGs for _varTO_VO_ID; the guard checks the block id.
     */
    public void onClick_SyncTO_SHG(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
            return;
        }
        new SYNCTO_SHGDetails().execute();
    }

    /**
     * Downloads training subjects with no connectivity check. A null result shows the server-busy
     * dialog.
     */
    public void onClick_SyncTrainingSub(View view) {
        new SYNTrainig_SUbject().execute();
    }

    /**
     * Downloads course types. A null result shows the server-busy dialog.
     */
    public void onClick_SyncCOURSE_TYPE(View view) {

        new SYNCourse_Type().execute();
    }

    /**
     * Downloads the PGs of the current block.
     */
    public void onClick_SyncTO_PG(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
            return;
        }
        new SYNCPG().execute();
    }

    /**
     * Rebuilds the course spinner from the local table. The stored course id is matched
     * case-insensitively, and any id other than "0" sets the selection, so "" from the type
     * listener selects the placeholder.
     */
    private void loadCOURSE_TYPE() {
        COURSE_TYPEList = localDBHelper.getCOURSE_TYPE();

        int i = 1;
        String[] spinnerArray = new String[COURSE_TYPEList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int row=0;

        for (COURSE_TYPE lm : COURSE_TYPEList) {
            spinnerArray[i] = lm.getCOURSE_NAME();
            if (_varCOURSE_ID.equalsIgnoreCase(lm.getCOURSE_ID())) {
                Log.e("Found","at "+(i-1));
                row=i;
            }
            i++;
        }

        COURSE_TYPEAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        COURSE_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlCOURSE_TYPE.setAdapter(COURSE_TYPEAdapter);
        // No lock here, unlike the training subject and bank spinners.
        if(!_varCOURSE_ID.equals("0")) {
            ddlCOURSE_TYPE.setSelection(row);

        }
    }

    //////////TRAINING_SUBJECT
    public void loadTRAINING_SUBJECT() {
        // Reads the subjects from the local table on every call, so running this after a download
        // shows the new rows.
        TRAINING_SUBJECTList = localDBHelper.getTrainigSubject();
        String[] spinnerArray = new String[TRAINING_SUBJECTList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int row=0;

        int i = 1;
        for (TRAINING_SUBJECT lm : TRAINING_SUBJECTList) {
            spinnerArray[i] = lm.getTRAINING_SUBJECT_NAME();
            if (_varTRAINING_SUBJECT_ID.equalsIgnoreCase(lm.getTRAINING_SUBJECT_ID())) {
                Log.e("Found","at "+(i-1));
                row=i;
            }
            i++;
        }
        TRAINING_SUBJECTadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        TRAINING_SUBJECTadapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlTRAINING_SUBJECT.setAdapter(TRAINING_SUBJECTadapter);
        // A stored subject is selected and locked. In a new record the id is "0" and the spinner
        // stays open.
        if(!_varTRAINING_SUBJECT_ID.equals("0")) {
            ddlTRAINING_SUBJECT.setSelection(row);
            ddlTRAINING_SUBJECT.setEnabled(false);
        }
    }



    //////////////////////////////////////////////////////////////////
    public void loadBANK() {

        // Bank spinner, read from the local table on every call; it runs on a district choice and
        // after SYNCBank.
        Log.e("B ID1", _varBANK_ID);
        Log.e("BB ID2", _varBRANCH_ID);
        int i = 1;
        BankList = localDBHelper.getBankList();
        String[] spinnerArray = new String[BankList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int row=0;
        for (BANK lm : BankList) {
            spinnerArray[i] = lm.getBANK_FULL_NAME();
            if (_varBANK_ID.equalsIgnoreCase(lm.getBANK_ID())) {
                Log.e("Found","at "+(i-1));
                row=i;
            }
            i++;
        }
        Bankadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        Bankadapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlBANK.setAdapter(Bankadapter);
        // Any stored bank id other than "0" selects its row and locks the spinner. The selection
        // then drives the bank listener and its branch load.
        if(!_varBANK_ID.equals("0")) {
            ddlBANK.setSelection(row);
            ddlBANK.setEnabled(false);
        }
    }

    /**
     * Reads the branches for _varBANK_ID again and preselects _varBRANCH_ID numerically, leaving
     * the spinner editable. A preselected branch fills IFSC through the branch listener.
     */
    public void loadBRANCH() {
        int i = 1;	int row=0;
        BranchList = localDBHelper.getBankBranchList(_varBANK_ID);
        String[] spinnerArray = new String[BranchList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        for (BANK_BRANCH lm : BranchList) {
            spinnerArray[i] = lm.getBRANCH_NAME().replace("\r\n", "");
            Log.e( spinnerArray[i],"i="+i +" Code="+lm.getBRANCH_ID());
            if (Integer.parseInt(lm.getBRANCH_ID()) == Integer.parseInt(_varBRANCH_ID)) 	{
                row=i;
            }
            i++;
        }
        Branchadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        Branchadapter.setDropDownViewResource(R.layout.dropdownlist);

        if(ddlBRANCH!=null) {
            ddlBRANCH.setAdapter(Branchadapter);
        }
        if (row > 0) {
            ddlBRANCH.setSelection(row);

        }
    }

    /**
     * Builds the panchayat spinner from GRAMPANCHAYATNameList. A numeric match with
     * _varGRAM_PANCHAYAT_ID is selected and locked, which also drives the village load.
     */
    public void loadGRAM_PANCHAYAT() {
        int i = 1;	int row=0;
        String[] spinnerArray = new String[GRAMPANCHAYATNameList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";

        for (GRAMPANCHAYAT lm : GRAMPANCHAYATNameList) {
            spinnerArray[i] = lm.getGramPanchayat_NAME().replace("\r\n", "");
            Log.e( spinnerArray[i],"i="+i +" Code="+lm.getGramPanchayat_ID());
            if (Integer.parseInt(lm.getGramPanchayat_ID()) == Integer.parseInt(_varGRAM_PANCHAYAT_ID)) 	{
                row=i;
            }
            i++;
        }
        GRAMPANCHAYATadaptert = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);

        if(ddlGRAM_PANCHAYAT!=null) {
            ddlGRAM_PANCHAYAT.setAdapter(GRAMPANCHAYATadaptert);
        }
        if (row > 0) {
            ddlGRAM_PANCHAYAT.setSelection(row);

            if(row>0){
                ddlGRAM_PANCHAYAT.setSelection(row);
                ddlGRAM_PANCHAYAT.setEnabled(false);
            }
        }
    }



    //TO_VILLAGE

    public void loadVILLAGE() {

        // The village match is an exact string comparison, case-insensitive, unlike the numeric
        // matches elsewhere. A stored "012" therefore would not match code "12".
        int i = 1; int row=0;
        String[] spinnerArray = new String[VILLAGENameList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";

        for (VILLAGE lm : VILLAGENameList) {
            spinnerArray[i] = lm.getVillage_Name().replace("\r\n", "");
            Log.e(spinnerArray[i], "i=" + i + " Code=" + lm.getVillage_Code());
            if (_varVILLAGE_ID.equalsIgnoreCase(lm.getVillage_Code())) {
                // Records the spinner position in place of the code. The village listener puts the
                // real code back when the selection is delivered.
                _varVILLAGE_ID=i+"";
                Log.e("Found","at "+(i-1));
                row=i;
            }
            i++;
        }
        VILLAGEadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        VILLAGEadapter.setDropDownViewResource(R.layout.dropdownlist);

        if(ddlVILLAGE!=null){
            ddlVILLAGE.setAdapter(VILLAGEadapter);}
        if(row>0) {
            ddlVILLAGE.setSelection(row);
            ddlVILLAGE.setEnabled(false);
        }
        VILLAGEadapter.notifyDataSetChanged();

    }


    //TO_PG

    private void loadPG() {
        // PGs for the current block from the local table. This runs when editing and after SYNCPG.
        TO_PGList = localDBHelper.getPGList(_varBLOCK_ID);

        int i = 1;
        String[] spinnerArray = new String[TO_PGList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int row=0;

        for (PG lm : TO_PGList) {
            // Each item shows the name and the formation date joined by ": ".
            spinnerArray[i] = lm.getPGName() + ": " + lm.getFORMATION_DATE();
            if (_varTO_PG_ID.equalsIgnoreCase(lm.getPGID())) {
                Log.e("Found","at "+(i-1));
                row=i;
            }
            i++;
        }

        TO_PGAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, spinnerArray);
        TO_PGAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlTO_PG.setAdapter(TO_PGAdapter);
        // A stored PG is selected and locked.
        if(!_varTO_PG_ID.equals("0")) {
            ddlTO_PG.setSelection(row);
            ddlTO_PG.setEnabled(false);
        }
    }

    /**
     * Looks up every widget the screen uses and registers this activity as click handler for the
     * photo and calendar views. Views the layout does not contain stay null.
     */
    public void initialiseControl() {
        ddlCAST_BELONG_TO = findViewById(R.id.ddlCAST_BELONG_TO);
        ddlCERTIFICATION_AGENCY = findViewById(R.id.ddlCERTIFICATION_AGENCY);
        txtGST_VALUE = findViewById(R.id.txtGST_VALUE);
        lblPhoto = findViewById(R.id.lblPhoto);
        txtLatitude = findViewById(R.id.txtLatitude);
        txtLongitude = findViewById(R.id.txtLongitude);
        lncamer = findViewById(R.id.lncamera);
        img4 = findViewById(R.id.imgphoto1);
        lnanimatloc = findViewById(R.id.lnanimatloc);
        // Same view id as img4, so both fields hold the photo view.
        ib = findViewById(R.id.imgphoto1);
        ib.setOnClickListener(this);


        txtTRAINING_PERIOD_IN_DAY = findViewById(R.id.txtTRAINING_PERIOD_IN_DAY);
        ddlCOURSE_TRAINING_MODE = findViewById(R.id.ddlCOURSE_TRAINING_MODE);
        ddlCOURSE_TYPE = findViewById(R.id.ddlCOURSE_TYPE);
        // The save control is an ImageView, which is why the result is cast.
        btnSave = (ImageView) findViewById(R.id.imgsave);
        ddlTYPE = findViewById(R.id.ddlTYPE);
txtNAME = findViewById(R.id.txtNAME);
txtFATHER_HUSBAND_NAME = findViewById(R.id.txtFATHER_HUSBAND_NAME);
txtDATE_OF_BIRTH = findViewById(R.id.txtDATE_OF_BIRTH);
ddlGENDER = findViewById(R.id.ddlGENDER);
txtHIGHEST_QUALIFICATION = findViewById(R.id.txtHIGHEST_QUALIFICATION);
txtDATE_OF_JOINING = findViewById(R.id.txtDATE_OF_JOINING);
        imgviewDATE_OF_JOINING = (ImageView) findViewById(R.id.imgviewDATE_OF_JOINING);
        imgviewDATE_OF_JOINING.setOnClickListener(this);
        linFORAE = findViewById(R.id.linFORAE);
        txtADDRESS = findViewById(R.id.txtADDRESS);
        ddlDISTRICT = findViewById(R.id.ddlDISTRICT);
        ddlBLOCK = findViewById(R.id.ddlBLOCK);
        ddlGRAM_PANCHAYAT = findViewById(R.id.ddlGRAM_PANCHAYAT);
        ddlVILLAGE = findViewById(R.id.ddlVILLAGE);
txtPIN_CODE = findViewById(R.id.txtPIN_CODE);
txtMOBILE_NUMBER = findViewById(R.id.txtMOBILE_NUMBER);
txtAADHAAR_NUMBER = findViewById(R.id.txtAADHAAR_NUMBER);
txtPAN_NUMBER = findViewById(R.id.txtPAN_NUMBER);
txtACCOUNT_NUMBER = findViewById(R.id.txtACCOUNT_NUMBER);
        ddlBANK = findViewById(R.id.ddlBANK);
        ddlBRANCH = findViewById(R.id.ddlBRANCH);
txtIFSC_CODE = findViewById(R.id.txtIFSC_CODE);
        ddlCLF = findViewById(R.id.ddlCLF);
        ddlVO = findViewById(R.id.ddlVO);
        ddlSHG = findViewById(R.id.ddlSHG);
        ddlSHG_MEMBER = findViewById(R.id.ddlSHG_MEMBER);
        ddlTRAINING_SUBJECT = findViewById(R.id.ddlTRAINING_SUBJECT);
        txtDATE_FROM = findViewById(R.id.txtDATE_FROM);
        txtDATE_TO = findViewById(R.id.txtDATE_TO);
        ddlTRAINING_MODE = findViewById(R.id.ddlTRAINING_MODE);
        chkIS_SEED_LICENCE = findViewById(R.id.chkIS_SEED_LICENCE);
        txtSEED_LICENCE = findViewById(R.id.txtSEED_LICENCE);
        chkIS_FERTILIZER_LICENCE = findViewById(R.id.chkIS_FERTILIZER_LICENCE);
        txtFERTILIZER_LICENCE = findViewById(R.id.txtFERTILIZER_LICENCE);
        chkIS_INSECTICIDE_LICENCE = findViewById(R.id.chkIS_INSECTICIDE_LICENCE);
        txtINSECTICIDE_LICENCE = findViewById(R.id.txtINSECTICIDE_LICENCE);
        chkIS_PESTICIDE_LICENCE = findViewById(R.id.chkIS_PESTICIDE_LICENCE);
        txtPESTICIDE_LICENCE = findViewById(R.id.txtPESTICIDE_LICENCE);
        chkIS_BANKING_LICENCE = findViewById(R.id.chkIS_BANKING_LICENCE);
        txtBANKING_LICENCE = findViewById(R.id.txtBANKING_LICENCE);
        ddlLIST_OF_CBOs = findViewById(R.id.ddlLIST_OF_CBOs);
txtNO_MAHILA_KISHAN = findViewById(R.id.txtNO_MAHILA_KISHAN);
txtNO_OF_BENIFITED_MAHILA = findViewById(R.id.txtNO_OF_BENIFITED_MAHILA);

        ddlTYPE = findViewById(R.id.ddlTYPE);
txtNAME = findViewById(R.id.txtNAME);
txtFATHER_HUSBAND_NAME = findViewById(R.id.txtFATHER_HUSBAND_NAME);
txtDATE_OF_BIRTH = findViewById(R.id.txtDATE_OF_BIRTH);
ddlGENDER = findViewById(R.id.ddlGENDER);
txtHIGHEST_QUALIFICATION = findViewById(R.id.txtHIGHEST_QUALIFICATION);
txtADDRESS = findViewById(R.id.txtADDRESS);
ddlDISTRICT = findViewById(R.id.ddlDISTRICT);
ddlBLOCK = findViewById(R.id.ddlBLOCK);
ddlGRAM_PANCHAYAT = findViewById(R.id.ddlGRAM_PANCHAYAT);
ddlVILLAGE = findViewById(R.id.ddlVILLAGE);
txtPIN_CODE = findViewById(R.id.txtPIN_CODE);
txtMOBILE_NUMBER = findViewById(R.id.txtMOBILE_NUMBER);
txtAADHAAR_NUMBER = findViewById(R.id.txtAADHAAR_NUMBER);
txtPAN_NUMBER = findViewById(R.id.txtPAN_NUMBER);
txtACCOUNT_NUMBER = findViewById(R.id.txtACCOUNT_NUMBER);
        ddlBANK = findViewById(R.id.ddlBANK);
        ddlBRANCH = findViewById(R.id.ddlBRANCH);
txtIFSC_CODE = findViewById(R.id.txtIFSC_CODE);
        ddlCLF = findViewById(R.id.ddlCLF);
        ddlVO = findViewById(R.id.ddlVO);
        ddlSHG = findViewById(R.id.ddlSHG);
        ddlSHG_MEMBER = findViewById(R.id.ddlSHG_MEMBER);
        ddlTRAINING_SUBJECT = findViewById(R.id.ddlTRAINING_SUBJECT);
        txtDATE_FROM = findViewById(R.id.txtDATE_FROM);
        txtDATE_TO = findViewById(R.id.txtDATE_TO);
        ddlTRAINING_MODE = findViewById(R.id.ddlTRAINING_MODE);
        chkIS_SEED_LICENCE = findViewById(R.id.chkIS_SEED_LICENCE);
txtSEED_LICENCE = findViewById(R.id.txtSEED_LICENCE);
        chkIS_FERTILIZER_LICENCE = findViewById(R.id.chkIS_FERTILIZER_LICENCE);
txtFERTILIZER_LICENCE = findViewById(R.id.txtFERTILIZER_LICENCE);
        chkIS_INSECTICIDE_LICENCE = findViewById(R.id.chkIS_INSECTICIDE_LICENCE);
txtINSECTICIDE_LICENCE = findViewById(R.id.txtINSECTICIDE_LICENCE);
        chkIS_PESTICIDE_LICENCE = findViewById(R.id.chkIS_PESTICIDE_LICENCE);
txtPESTICIDE_LICENCE = findViewById(R.id.txtPESTICIDE_LICENCE);
        chkIS_BANKING_LICENCE = findViewById(R.id.chkIS_BANKING_LICENCE);
txtBANKING_LICENCE = findViewById(R.id.txtBANKING_LICENCE);
        ddlLIST_OF_CBOs = findViewById(R.id.ddlLIST_OF_CBOs);
txtNO_MAHILA_KISHAN = findViewById(R.id.txtNO_MAHILA_KISHAN);
txtNO_OF_BENIFITED_MAHILA = findViewById(R.id.txtNO_OF_BENIFITED_MAHILA);
        // The calendar icons route to onClick, which opens the matching date dialog.
        imgviewDATE_OF_BIRTH = findViewById(R.id.imgviewDATE_OF_BIRTH);
        imgviewDATE_OF_BIRTH.setOnClickListener(this);
        imgviewDATE_FROM = findViewById(R.id.imgviewDATE_FROM);
        imgviewDATE_FROM.setOnClickListener(this);
        imgviewDATE_TO = findViewById(R.id.imgviewDATE_TO);
        imgviewDATE_TO.setOnClickListener(this);

linSEED_LICENCE = findViewById(R.id.linSEED_LICENCE);
linFERTILIZER_LICENCE = findViewById(R.id.linFERTILIZER_LICENCE);
linINSECTICIDE_LICENCE = findViewById(R.id.linINSECTICIDE_LICENCE);
linPESTICIDE_LICENCE = findViewById(R.id.linPESTICIDE_LICENCE);
linBANKING_LICENCE = findViewById(R.id.linBANKING_LICENCE);
        ddlTO_CLF = findViewById(R.id.ddlTO_CLF);
        ddlTO_VO = findViewById(R.id.ddlTO_VO);
        ddlTO_SHG = findViewById(R.id.ddlTO_SHG);
        ddlTO_PG = findViewById(R.id.ddlTO_PG);
        // Container for the SHG checkboxes that loadCandidates builds.
        linearcheckBox = (LinearLayout) findViewById(R.id.linearcheckBox);

    }

    /**
     * Builds the district spinner from the local table, placeholder first.
     */
    public void loadDISTRICT() {
        DistrictList = localDBHelper.getDistrictList("");
        String[] data = new String[DistrictList.size() + 1];
        data[0] = "-कृपया चुनें-";
        int cnt = 0;
        int id = 0;
        for (final DISTRICT item : DistrictList) {
            data[cnt + 1] = item.getDISTRICT_NAME();
            // When the preset district is found, keep its spinner position and lock the spinner on it
            if (_varDISTRICT_ID.equalsIgnoreCase(item.getDISTRICT_ID())) {
                // For example, a preset id found as the third district gives _varDISTRICT_ID "3"
                // until the district listener stores the real id.
                _varDISTRICT_ID = (cnt + 1) + "";
                id = cnt + 1;
                Log.e("Found", "at " + cnt);
            }
            cnt++;
        }
        Districtadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, data);
        Districtadapter.setDropDownViewResource(R.layout.dropdownlist);
        // No null check here, so initialiseControl must already have bound ddlDISTRICT.
        ddlDISTRICT.setAdapter(Districtadapter);
        if (id > 0) {
            ddlDISTRICT.setSelection(id);
            ddlDISTRICT.setEnabled(false);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing home screen and closes the activities above
     * it, this one included.
     */
    public void onClick_Home(View view) {
        Intent intent = new Intent(getBaseContext(), UserHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Saves only when validation returns "yes". A failed check has already shown its toast.
     */
    public void onClick_Save(View view) {
        String fnd = validateRecordBeforeSaving("yes");
        if (fnd.equalsIgnoreCase("yes")) {
            saveSurveyInfo();
        }
    }


    /**
     * Copies every field and stored id into ContentValues and writes them to row _FAMILY_ID,
     * inserting a new row when no row matched. Returns the update count or the new row id, or -1
     * when the insert failed.
     */
    private long saveSurveyInfo() {
        SQLiteDatabase dbWritable;
        DataBaseHelper localdbHelper = new DataBaseHelper(this);
        dbWritable = localdbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Fixed-list ids are positions and database-backed ids are row ids; both are saved as
        // text.
        values.put("TYPE_ID", _varTYPE_ID);
        values.put("TYPE_NAME", _varTYPE_NAME);
        values.put("NAME", txtNAME.getText().toString());
        values.put("FATHER_HUSBAND_NAME", txtFATHER_HUSBAND_NAME.getText().toString());
        values.put("DATE_OF_BIRTH", txtDATE_OF_BIRTH.getText().toString());
        values.put("GENDER_ID", _varGENDER_ID);
        values.put("GENDER_NAME", _varGENDER_NAME);
        values.put("HIGHEST_QUALIFICATION", txtHIGHEST_QUALIFICATION.getText().toString());
        values.put("DATE_OF_JOINING", txtDATE_OF_JOINING.getText().toString());
        values.put("ADDRESS", txtADDRESS.getText().toString());
        values.put("DISTRICT_ID", _varDISTRICT_ID);
        values.put("DISTRICT_NAME", _varDISTRICT_NAME);
        values.put("BLOCK_ID", _varBLOCK_ID);
        values.put("BLOCK_NAME", _varBLOCK_NAME);
        values.put("GRAM_PANCHAYAT_ID", _varGRAM_PANCHAYAT_ID);
        values.put("GRAM_PANCHAYAT_NAME", _varGRAM_PANCHAYAT_NAME);
        values.put("VILLAGE_ID", _varVILLAGE_ID);
        values.put("VILLAGE_NAME", _varVILLAGE_NAME);
        values.put("PIN_CODE", txtPIN_CODE.getText().toString());

        values.put("MOBILE_NUMBER", txtMOBILE_NUMBER.getText().toString());
        values.put("AADHAAR_NUMBER", txtAADHAAR_NUMBER.getText().toString());
        values.put("PAN_NUMBER", txtPAN_NUMBER.getText().toString());
        values.put("ACCOUNT_NUMBER", txtACCOUNT_NUMBER.getText().toString());
        values.put("BANK_ID", _varBANK_ID);
        values.put("BANK_NAME", _varBANK_NAME);
        values.put("BRANCH_ID", _varBRANCH_ID);
        values.put("BRANCH_NAME", _varBRANCH_NAME);
        values.put("IFSC_CODE", txtIFSC_CODE.getText().toString());
        values.put("CLF_ID", _varCLF_ID);
        values.put("CLF_NAME", _varCLF_NAME);
        values.put("VO_ID", _varVO_ID);
        values.put("VO_NAME", _varVO_NAME);
        values.put("SHG_ID", _varSHG_ID);
        values.put("SHG_NAME", _varSHG_NAME);
        values.put("SHG_MEMBER_ID", _varSHG_MEMBER_ID);
        values.put("SHG_MEMBER_NAME", _varSHG_MEMBER_NAME);

        values.put("TRAINING_SUBJECT_ID", _varTRAINING_SUBJECT_ID);
        values.put("TRAINING_SUBJECT_NAME", _varTRAINING_SUBJECT_NAME);
        values.put("TRAINING_PERIOD_IN_DAYS", txtTRAINING_PERIOD_IN_DAY.getText().toString());

        values.put("COURSE_ID", _varCOURSE_ID);
        values.put("COURSE_NAME", _varCOURSE_NAME);

        values.put("DATE_FROM", txtDATE_FROM.getText().toString());
        values.put("DATE_TO", txtDATE_TO.getText().toString());
        values.put("TRAINING_MODE_ID", _varTRAINING_MODE_ID);
        values.put("TRAINING_MODE_NAME", _varTRAINING_MODE_NAME);
        // The photo bytes go in as a blob; null stores SQL NULL.
        values.put("PHOTO_URL", imgData);

        values.put("COURSE_TRAINING_MODE_ID", _varCOURSE_TRAINING_MODE_ID);
        values.put("COURSE_TRAINING_MODE_NAME", _varCOURSE_TRAINING_MODE_NAME);

        // Checkbox states become "Y" or "N", which showDataForUpdating reads back.
        values.put("IS_SEED_LICENCE", chkIS_SEED_LICENCE.isChecked()?"Y":"N");
        values.put("SEED_LICENCE", txtSEED_LICENCE.getText().toString());

        values.put("IS_FERTILIZER_LICENCE", chkIS_FERTILIZER_LICENCE.isChecked()?"Y":"N");
        values.put("FERTILIZER_LICENCE", txtFERTILIZER_LICENCE.getText().toString());

        values.put("IS_INSECTICIDE_LICENCE", chkIS_INSECTICIDE_LICENCE.isChecked()?"Y":"N");
        values.put("INSECTICIDE_LICENCE", txtINSECTICIDE_LICENCE.getText().toString());

        values.put("IS_PESTICIDE_LICENCE", chkIS_PESTICIDE_LICENCE.isChecked()?"Y":"N");
        values.put("PESTICIDE_LICENCE", txtPESTICIDE_LICENCE.getText().toString());

        values.put("IS_BANKING_LICENCE", chkIS_BANKING_LICENCE.isChecked()?"Y":"N");
        values.put("BANKING_LICENCE", txtBANKING_LICENCE.getText().toString());

        values.put("LIST_OF_CBOs_ID", _varLIST_OF_CBOs_ID);
        values.put("LIST_OF_CBOs_NAME", _varLIST_OF_CBOs_NAME);

        values.put("NO_MAHILA_KISHAN", txtNO_MAHILA_KISHAN.getText().toString());
        values.put("NO_OF_BENIFITED_MAHILA", txtNO_OF_BENIFITED_MAHILA.getText().toString());

        values.put("CREATED_BY", GlobalVariables.USERID);
        // CREATED_ON is written again on every save, edits included.
        values.put("CREATED_ON", Utiilties.getDateString());

        // Empty text when no accurate reading arrived before saving.
        values.put("LATITUDE", txtLatitude.getText().toString());
        values.put("LONGITUDE", txtLongitude.getText().toString());
        values.put("TO_CLF_ID", _varTO_CLF_ID);
        values.put("TO_CLF_NAME", _varTO_CLF_NAME);
        values.put("TO_VO_ID", _varTO_VO_ID);
        values.put("TO_VO_NAME", _varTO_VO_NAME);
        values.put("TO_SHG_ID", _varTO_SHG_ID);
        values.put("TO_SHG_NAME", _varTO_SHG_NAME);
        values.put("TO_PG_ID", _varTO_PG_ID);
        values.put("TO_PG_NAME", _varTO_PG_NAME);


        // Update the existing record first; insert a new one if nothing was updated
        long rowId = dbWritable.update("PROFILE_ENTRY",
                values, "ID=?",
                new String[]{_FAMILY_ID + ""});
        // update returns the number of rows changed. For a reserved row that is 1, so rowId then
        // holds 1 rather than the row id; 0 means no row had that ID, and the record is inserted
        // instead.
        if(rowId<=0) {
            rowId = dbWritable.insert("PROFILE_ENTRY", null, values);
        }

        try {
            dbWritable.close();
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("INFO");
            // insert returns -1 on failure, which leads to the "Data Not Saved" branch.
            if (rowId > 0) {
                builder.setMessage("Data Saved");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // Closes the screen after a successful save.
                        finish();
                    }
                });


            } else {
                builder.setMessage("Data Not Saved");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
                });

            }
            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } catch (Exception ex) {
            Toast.makeText(ProfileEntryActivity.this, "EXCEP::" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return rowId;
    }






    /**
     * Asks for any missing location permissions, then tries to start updates at once. While
     * permission is still missing TakeLatLangValue returns, and the permission callback calls it
     * again.
     */
    public void initForLatLang() {
        // Fine and coarse location are asked for together.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = findUnAskedPermissions(permissions);
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionsToRequest.size() > 0) {
                    // requestPermissions() is asynchronous, so TakeLatLangValue below runs before
                    // the user has answered. ALL_PERMISSIONS_RESULT identifies this request in the
                    // result callback.
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                }
            }
        }
        TakeLatLangValue("btnlatlang");
        // Picks the best enabled provider for default Criteria; the update requests elsewhere name
        // GPS and network directly.
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        mProviderName = mLocationManager.getBestProvider(criteria, true);
    }

    /**
     * Registers the listener with both the GPS and the network provider and shows the waiting
     * panel. Without fine location permission it returns silently.
     */
    public void TakeLatLangValue(String strname) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (Utiilties.isGPSEnabled(this)) {
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // minTime 0 and minDistance 0.01 m deliver nearly every reading. Both providers feed
            // the same listener, which applies the 30 metre accuracy rule.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) .01, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) .01, mlistener);

            // Photo capture stays disabled until the listener sees an accurate reading.
            lblPhoto.setEnabled(false);
            img4.setEnabled(false);
            lblPhoto.setText("Wait for GPS");
            lnanimatloc.setVisibility(View.VISIBLE);
            lncamer.setVisibility(View.GONE);

            // With no earlier reading, locationManager requests updates from the same two
            // providers for the same listener again.
            if (GlobalVariables.glocation != null) {
                Log.e("TakeLatLangValue", "set");
            } else {
                locationManager(strname);
            }
        } else {
            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the wanted permissions that are not yet granted. When both are granted the list is
     * empty and no dialog is shown.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Before runtime permissions every permission counts as granted, because it was granted at
     * install.
     */
    private boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True from API 23 (Marshmallow) upward.
     */
    private boolean hasRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    /**
     * Posts latitude, longitude, accuracy and time joined by "-" to mHandler. The pattern
     * "#.0000000" keeps seven decimals with half-even rounding, so 25.61234567 becomes
     * "25.6123457", and a value under 1 such as 0.5 prints as ".5000000".
     */
    private void updateUILocation(Location location) {
        Message.obtain(mHandler, 2,
                new DecimalFormat("#.0000000").format(location.getLatitude()) + "-" +
                        new DecimalFormat("#.0000000").format(location.getLongitude()) + "-" +
                        location.getAccuracy() + "-" +
                        location.getTime()
        ).sendToTarget();
    }

    /**
     * Only records that the timer was started.
     */
    public void startTimer() {

        isTimerStarted = true;
    }

    /**
     * With GPS and network both on, registers for updates unless both location permissions are
     * denied. With GPS off, shows the turn-on dialog and enables the photo again. With GPS on but
     * no network, it only logs.
     */
    private void locationManager(String strname) {
        if (Utiilties.isGPSEnabled(this) && Utiilties.isOnline(this)) {
            if (ActivityCompat.checkSelfPermission(ProfileEntryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ProfileEntryActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            img4.setEnabled(false);
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) .01, mlistener);
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) .01, mlistener);
        } else if (!Utiilties.isGPSEnabled(this)) {


            Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_LONG).show();
            // Alert for turn on GPS


            turnGPSOn();
            img4.setEnabled(true);
        } else {
            Log.e("locationManager", "set");
        }
    }

    /**
     * Offers the system location settings; the negative button only closes the dialog.
     */
    public void turnGPSOn() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("GPS REQUIRED");
        adb.setMessage("Please turn on your GPS to get latitude & longitude value");
        adb.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        adb.setNegativeButton("बंद करे", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = adb.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alertDialog.show();
    }

    // Reuses an empty placeholder row if one exists, otherwise inserts a new one
    private void createFAMILY_ID() {
        // A positive value is the ID of a placeholder row that can be reused.
        long emptyRec = localDBHelper.getEmptyRowExistOrNot();
        if (emptyRec > 0) {
            _FAMILY_ID = emptyRec;
        } else {
            SQLiteDatabase myDB = null;
            myDB = new DataBaseHelper(this).getWritableDatabase();
            ContentValues values = new ContentValues();
            // The placeholder row is marked only by NAME "EmptyRec".
            values.put("NAME", "EmptyRec");
            try {
                long rowId = 0;
                rowId = myDB.insert("PROFILE_ENTRY", null, values);
                myDB.close();
                // insert returns -1 on failure, leaving _FAMILY_ID at -1. Saving then finds no row
                // with that ID and inserts a new one.
                _FAMILY_ID = rowId;
            } catch (Exception ex) {
                Toast.makeText(this, "EXCEP::" + "PROFILE_ENTRY" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Checks whether the given digit is an allowed first digit of a mobile number.
    public boolean isValid(String phone) {
        // Compares the whole string, so "7" passes while "5" and "9876543210" fail.
        String[] validNumbers = {"6", "7", "8", "9"};

        for (int i = 0; i < validNumbers.length; i++) {
            if (phone.equalsIgnoreCase(validNumbers[i])) {
                return true;
            }
        }

        return false;
    }

    // Returns "no" at the first invalid field; otherwise "yes" when the type spinner holds a selection.
    private String validateRecordBeforeSaving(String isValid) {
        // Becomes "yes" only when at least one spinner check runs and passes. If every spinner
        // check were skipped for lack of a selection, the result would stay "no".
        String isSpinnerValided = "no";

        // The null checks skip a spinner with no view or no items. Checks run in form order, so
        // the first failing field decides which message appears and where focus goes.
        if (ddlTYPE != null && ddlTYPE.getSelectedItem() != null) {
            String value = (String) ddlTYPE.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select TYPE", Toast.LENGTH_SHORT).show();
                ddlTYPE.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        // A text field counts as filled only after trimming, so spaces alone fail.
        if (txtNAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter NAME", Toast.LENGTH_SHORT).show();
            txtNAME.requestFocus();
            return "no";
        }

        if (txtFATHER_HUSBAND_NAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter FATHER HUSBAND NAME", Toast.LENGTH_SHORT).show();
            txtFATHER_HUSBAND_NAME.requestFocus();
            return "no";
        }

        if (txtDATE_OF_BIRTH.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter DATE OF BIRTH", Toast.LENGTH_SHORT).show();
            txtDATE_OF_BIRTH.requestFocus();
            return "no";
        }

        if (ddlGENDER != null && ddlGENDER.getSelectedItem() != null) {
            String value = (String) ddlGENDER.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select GENDER", Toast.LENGTH_SHORT).show();
                ddlGENDER.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlCAST_BELONG_TO != null && ddlCAST_BELONG_TO.getSelectedItem() != null) {
            String value = (String) ddlCAST_BELONG_TO.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select CAST BELONG TO", Toast.LENGTH_SHORT).show();
                ddlCAST_BELONG_TO.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (txtHIGHEST_QUALIFICATION.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter HIGHEST QUALIFICATION", Toast.LENGTH_SHORT).show();
            txtHIGHEST_QUALIFICATION.requestFocus();
            return "no";
        }
        if (txtDATE_OF_JOINING.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter DATE OF JOINING", Toast.LENGTH_SHORT).show();
            txtDATE_OF_JOINING.requestFocus();
            return "no";
        }
        if (txtADDRESS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter ADDRESS", Toast.LENGTH_SHORT).show();
            txtADDRESS.requestFocus();
            return "no";
        }
        if (ddlDISTRICT != null && ddlDISTRICT.getSelectedItem() != null) {
            String value = (String) ddlDISTRICT.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select DISTRICT", Toast.LENGTH_SHORT).show();
                ddlDISTRICT.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlBLOCK != null && ddlBLOCK.getSelectedItem() != null) {
            String value = (String) ddlBLOCK.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
                ddlBLOCK.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlGRAM_PANCHAYAT != null && ddlGRAM_PANCHAYAT.getSelectedItem() != null) {
            String value = (String) ddlGRAM_PANCHAYAT.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select GRAM PANCHAYAT", Toast.LENGTH_SHORT).show();
                ddlGRAM_PANCHAYAT.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlVILLAGE != null && ddlVILLAGE.getSelectedItem() != null) {
            String value = (String) ddlVILLAGE.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select VILLAGE", Toast.LENGTH_SHORT).show();
                ddlVILLAGE.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        // The PIN must be longer than 5 characters after trimming: "80000" fails and "800001"
        // passes.
        if (txtPIN_CODE.getText().toString().trim().length() <= 5) {
            Toast.makeText(this, "Please enter PIN CODE", Toast.LENGTH_SHORT).show();
            txtPIN_CODE.requestFocus();
            return "no";
        }
        // The mobile number needs at least 10 characters after trimming.
        if (txtMOBILE_NUMBER.getText().toString().trim().length() <= 9) {
            Toast.makeText(this, "Please enter MOBILE NUMBER", Toast.LENGTH_SHORT).show();
            txtMOBILE_NUMBER.requestFocus();
            return "no";
        }
        if (txtMOBILE_NUMBER.getText().toString().trim().length() > 0) {
            // Only the first character is passed to Validator.isValidMobileNumber; for
            // "9876543210" that is "9".
            if (Validator.isValidMobileNumber(txtMOBILE_NUMBER.getText().toString().substring(0, 1)) == false) {
                Toast.makeText(this, "Please enter 10 digit valid mobile number", Toast.LENGTH_SHORT).show();
                txtMOBILE_NUMBER.requestFocus();
                return "no";
            }
        }
        // Length check first, then Validator.validateAadharNumber on the trimmed text.
        if (txtAADHAAR_NUMBER.getText().toString().trim().length() < 12) {
            Toast.makeText(this, "Please enter AADHAAR NUMBER", Toast.LENGTH_SHORT).show();
            txtAADHAAR_NUMBER.requestFocus();
            return "no";
        }
        if (Validator.validateAadharNumber(txtAADHAAR_NUMBER.getText().toString().trim()) == false) {
            txtAADHAAR_NUMBER.setFocusable(true);
            Toast.makeText(this, "Please enter 12 digit valid Aadhaar Number as given on Aadhaar Card", Toast.LENGTH_SHORT).show();
            return "no";
        }


        // The PAN needs at least 10 characters before Validator.isValidPanCardNo checks its
        // format.
        if (txtPAN_NUMBER.getText().toString().trim().length() < 10) {
            Toast.makeText(this, "Please enter PAN NUMBER", Toast.LENGTH_SHORT).show();
            txtPAN_NUMBER.requestFocus();
            return "no";
        }
        if (Validator.isValidPanCardNo(txtPAN_NUMBER.getText().toString().trim()) == false) {
            Toast.makeText(this, "Please enter 10 digit valid PAN NUMBER", Toast.LENGTH_SHORT).show();
            txtPAN_NUMBER.requestFocus();
            return "no";
        }

        // The account number must be longer than 10 characters: 10 digits fail and 11 pass.
        if (txtACCOUNT_NUMBER.getText().toString().trim().length() <= 10) {
            Toast.makeText(this, "Please enter ACCOUNT NUMBER", Toast.LENGTH_SHORT).show();
            txtACCOUNT_NUMBER.requestFocus();
            return "no";
        }
        if (ddlBANK != null && ddlBANK.getSelectedItem() != null) {
            String value = (String) ddlBANK.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select BANK", Toast.LENGTH_SHORT).show();
                ddlBANK.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlBRANCH != null && ddlBRANCH.getSelectedItem() != null) {
            String value = (String) ddlBRANCH.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select BRANCH", Toast.LENGTH_SHORT).show();
                ddlBRANCH.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlIFSC != null && ddlIFSC.getSelectedItem() != null) {
            String value = (String) ddlIFSC.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select IFSC", Toast.LENGTH_SHORT).show();
                ddlIFSC.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlCLF != null && ddlCLF.getSelectedItem() != null) {
            String value = (String) ddlCLF.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select CLF", Toast.LENGTH_SHORT).show();
                ddlCLF.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlVO != null && ddlVO.getSelectedItem() != null) {
            String value = (String) ddlVO.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
                ddlVO.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlSHG != null && ddlSHG.getSelectedItem() != null) {
            String value = (String) ddlSHG.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select SHG", Toast.LENGTH_SHORT).show();
                ddlSHG.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlSHG_MEMBER != null && ddlSHG_MEMBER.getSelectedItem() != null) {
            String value = (String) ddlSHG_MEMBER.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select SHG MEMBER", Toast.LENGTH_SHORT).show();
                ddlSHG_MEMBER.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlTRAINING_SUBJECT != null && ddlTRAINING_SUBJECT.getSelectedItem() != null) {
            String value = (String) ddlTRAINING_SUBJECT.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select TRAINING SUBJECT", Toast.LENGTH_SHORT).show();
                ddlTRAINING_SUBJECT.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (txtTRAINING_PERIOD_IN_DAY.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TRAINING PERIOD IN DAY", Toast.LENGTH_SHORT).show();
            txtTRAINING_PERIOD_IN_DAY.requestFocus();
            return "no";
        }

        if (ddlTRAINING_MODE != null && ddlTRAINING_MODE.getSelectedItem() != null) {
            String value = (String) ddlTRAINING_MODE.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select TRAINING MODE ", Toast.LENGTH_SHORT).show();
                ddlTRAINING_MODE.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }


        // These checks apply only to the AE type; _varTYPE_NAME comes from the type listener.
        if (_varTYPE_NAME.equalsIgnoreCase("AE")) {
            if (ddlCOURSE_TYPE != null && ddlCOURSE_TYPE.getSelectedItem() != null) {
                String value = (String) ddlCOURSE_TYPE.getSelectedItem();
                if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                    Toast.makeText(this, "Please select Course Name", Toast.LENGTH_SHORT).show();
                    ddlCOURSE_TYPE.requestFocus();
                    return "no";
                } else {
                    isSpinnerValided = "yes";
                }
            }
            // The certification agency is required only for AE.
            if (ddlCERTIFICATION_AGENCY != null && ddlCERTIFICATION_AGENCY.getSelectedItem() != null) {
                String value = (String) ddlCERTIFICATION_AGENCY.getSelectedItem();
                if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                    Toast.makeText(this, "Please select CERTIFICATION AGENCY", Toast.LENGTH_SHORT).show();
                    ddlCERTIFICATION_AGENCY.requestFocus();
                    return "no";
                } else {
                    isSpinnerValided = "yes";
                }
            }

            if (txtDATE_FROM.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter DATE FROM", Toast.LENGTH_SHORT).show();
                txtDATE_FROM.requestFocus();
                return "no";
            }
            if (txtDATE_TO.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter DATE TO", Toast.LENGTH_SHORT).show();
                txtDATE_TO.requestFocus();
                return "no";
            }

            if (ddlCOURSE_TRAINING_MODE != null && ddlCOURSE_TRAINING_MODE.getSelectedItem() != null) {
                String value = (String) ddlCOURSE_TRAINING_MODE.getSelectedItem();
                if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                    Toast.makeText(this, "Please select COURSE TRAINING MODE ", Toast.LENGTH_SHORT).show();
                    ddlCOURSE_TRAINING_MODE.requestFocus();
                    return "no";
                } else {
                    isSpinnerValided = "yes";
                }
            }


            // The GST value is checked only for AE.
            if (txtGST_VALUE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter GST VALUE", Toast.LENGTH_SHORT).show();
                txtGST_VALUE.requestFocus();
                return "no";
            }


        }


        // A licence number is required only when its checkbox is ticked.
        if (chkIS_SEED_LICENCE.isChecked()) {
            if (txtSEED_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter SEED LICENCE", Toast.LENGTH_SHORT).show();
                txtSEED_LICENCE.requestFocus();
                return "no";
            }
        }
        if (chkIS_FERTILIZER_LICENCE.isChecked()) {
            if (txtFERTILIZER_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter FERTILIZER LICENCE", Toast.LENGTH_SHORT).show();
                txtFERTILIZER_LICENCE.requestFocus();
                return "no";
            }
        }

        if (chkIS_INSECTICIDE_LICENCE.isChecked()) {
            if (txtINSECTICIDE_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter INSECTICIDE LICENCE", Toast.LENGTH_SHORT).show();
                txtINSECTICIDE_LICENCE.requestFocus();
                return "no";
            }
        }

        if (chkIS_PESTICIDE_LICENCE.isChecked()) {
            if (txtPESTICIDE_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter PESTICIDE LICENCE", Toast.LENGTH_SHORT).show();
                txtPESTICIDE_LICENCE.requestFocus();
                return "no";
            }
        }

        if (chkIS_BANKING_LICENCE.isChecked()) {
            if (txtBANKING_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter BANKING LICENCE", Toast.LENGTH_SHORT).show();
                txtBANKING_LICENCE.requestFocus();
                return "no";
            }
        }

        // Both counts are required for every type. Only emptiness is checked, not whether the text
        // is a number.
        if (txtNO_MAHILA_KISHAN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter NO MAHILA KISHAN", Toast.LENGTH_SHORT).show();
            txtNO_MAHILA_KISHAN.requestFocus();
            return "no";
        }
        if (txtNO_OF_BENIFITED_MAHILA.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter NO OF BENIFITED MAHILA", Toast.LENGTH_SHORT).show();
            txtNO_OF_BENIFITED_MAHILA.requestFocus();
            return "no";
        }

        // Every check has passed by this point.
        return isSpinnerValided;

    }

// --- Button Click: onClick_SyncVill ---
    public void onClick_SyncVill(View view) {
        if (!Utiilties.isOnline(ProfileEntryActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent inn = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(inn);
                }
            });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            // Sync Records

            if (ddlBLOCK != null && ddlBLOCK.getSelectedItem() != null) {
                // A panchayat id of "0" means none is chosen yet.
                if (!_varGRAM_PANCHAYAT_ID.equalsIgnoreCase("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
                    builder.setIcon(R.drawable.wifi);
                    builder.setTitle("Update Village");
                    builder.setMessage("Do you want to update Village");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                            SyncVillageRecords map = new SyncVillageRecords(_varGRAM_PANCHAYAT_ID);
                            map.execute();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    alert.show();
                } else {
                    Toast.makeText(this, "Please select Panchayat first", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Turns a camera bitmap into JPEG bytes at quality 80 with a timestamp drawn on it. The drawn
     * bitmap is recycled after compressing, so only the bytes remain.
     */
    public byte[] getBase64Image(Bitmap bitmap) {
        byte[] b;
        String strDT;
        Bitmap bmp;

        // Timestamp text in the form "MMM dd, yyyy hh:mm a", drawn onto the image.
        strDT = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        bmp = bitmap;

        int _dispRot = getWindowManager().getDefaultDisplay().getRotation();
        switch (_dispRot) {
            // ROTATION_0 and ROTATION_90 fall through to the ROTATION_180 case: thumbnail first,
            // then the timestamp.
            case Surface.ROTATION_0: // This is display orientation

            case Surface.ROTATION_90:

            case Surface.ROTATION_180:
                bmp = Utiilties.DrawText(Utiilties.GenerateThumbnail(bmp, 350, 400), "", "", strDT, "");
                break;

            // Only ROTATION_270 reaches here, since the other three display rotations are handled
            // above.
            default:
                // Takes the top-left 400 x 350 pixels before thumbnailing, or less when the
                // source is smaller.
                bmp = Bitmap.createBitmap(bmp, 0, 0, Math.min(400, bmp.getWidth()), Math.min(350, bmp.getHeight()), new Matrix(), true);
                bmp = Utiilties.DrawText(Utiilties.GenerateThumbnail(bmp, 350, 400), "", "", strDT, "");
                break;

        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality 80 out of 100.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        b = stream.toByteArray();

        // Only the bytes are kept; the bitmap passed to compress is released.
        bmp.recycle();

        return b;
    }

    /**
     * Decodes the bytes and shows a square thumbnail sized by ThumbnailSize.
     */
    public void setImgtoImageView(byte[] imgData) {
        Bitmap bmp;
        bmp = BitmapFactory.decodeByteArray(imgData,0,imgData.length);

        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp,ThumbnailSize,ThumbnailSize));
    }
    /**
     * Request 0 is the camera. Request 1 reads a picked image's file path and EXIF rotation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bun = data.getExtras();
                        // The camera delivers its thumbnail bitmap in the "data" extra.
                        Bitmap bmp = (Bitmap) bun.get("data");
                        // imgData now holds the processed JPEG, which saveSurveyInfo writes.
                        imgData = getBase64Image(bmp);
                        setImgtoImageView(imgData);

                    }

                }
                break;
            case 1:
                if (resultCode != RESULT_CANCELED) {
                    if (resultCode == RESULT_OK && data != null) {
                        Uri picUri = data.getData();
                        // Queries the file path column of the picked content URI.
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        if (picUri != null) {
                            Cursor cursor = getContentResolver().query(picUri, filePath, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                String picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                                Bitmap bmp = BitmapFactory.decodeFile(picturePath);
                                Matrix matrix = new Matrix();

                                try {
                                    ExifInterface ei = new ExifInterface(picturePath);
                                    // A missing orientation counts as normal, so the matrix stays
                                    // the identity.
                                    int rotation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL);
                                    Log.d("EXIF", "Exif: " + rotation);

                                    if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                                        matrix.postRotate(90);
                                    } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                                        matrix.postRotate(180);
                                    } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                                        matrix.postRotate(270);
                                    }
                                    // Builds the rotated bitmap. A failure while reading EXIF is
                                    // logged, and the image keeps its original orientation.
                                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                                            bmp.getHeight(), matrix, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                cursor.close();
                            }
                        }
                    }
                    // The picked file is not stored; the last captured image is shown
                    if (imgData != null) {
                        setImgtoImageView(imgData);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Offline: offers wireless settings. Online: downloads the banks for the current block.
     */
    public void OnClick_SyncBank(View view) {
        if (!Utiilties.isOnline(ProfileEntryActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet connection required to syncronze data from remote server.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent inn = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(inn);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            SYNCBank map = new SYNCBank();
            map.execute();
        }
    }

    /**
     * Downloads the branches of the chosen bank; with no bank chosen it shows a prompt instead.
     */
    public void OnClick_SyncBankBranch(View view) {

        if (!Utiilties.isOnline(ProfileEntryActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet connection required to syncronze data from remote server.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent inn = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(inn);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            if (!_varBANK_ID.equalsIgnoreCase("0")) {
                Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
                // Refreshes BranchList from the local table before the download replaces the
                // spinner.
                BranchList = localDBHelper.getBankBranchList(_varBANK_ID);
                SYNCBankBranch map = new SYNCBankBranch();
                map.execute();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
                builder.setTitle("BANK");
                builder.setMessage("Please select bank.");
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alert.show();
            }
        }
    }

    /**
     * Copies the row with this ID into the text fields and ids, reloads the dependent lists and
     * restores fixed-list selections by position. The cascading spinners pick up the ids when
     * their listeners fire.
     */
    public void showDataForUpdating(String ID) {
        DataBaseHelper dbh = new DataBaseHelper(this);
        SQLiteDatabase db = dbh.getReadableDatabase();
        Cursor cur3;
        String query3 = "SELECT * FROM PROFILE_ENTRY where ID=?";
        cur3 = db.rawQuery(query3, new String[]{ID});

        int k3 = cur3.getCount();

        if (cur3.getCount() > 0) {
            while (cur3.moveToNext()) {
                // The ids are loaded before any selection is restored, so the load methods
                // preselect the stored items.
                _varTYPE_ID = cur3.getString(cur3.getColumnIndex("TYPE_ID"));
                txtNAME.setText(cur3.getString(cur3.getColumnIndex("NAME")));
                txtFATHER_HUSBAND_NAME.setText(cur3.getString(cur3.getColumnIndex("FATHER_HUSBAND_NAME")));
                txtDATE_OF_BIRTH.setText(cur3.getString(cur3.getColumnIndex("DATE_OF_BIRTH")));
                _varGENDER_ID = cur3.getString(cur3.getColumnIndex("GENDER_ID"));
                txtHIGHEST_QUALIFICATION.setText(cur3.getString(cur3.getColumnIndex("HIGHEST_QUALIFICATION")));
                txtDATE_OF_JOINING.setText(cur3.getString(cur3.getColumnIndex("DATE_OF_JOINING")));
                txtADDRESS.setText(cur3.getString(cur3.getColumnIndex("ADDRESS")));
                _varDISTRICT_ID = cur3.getString(cur3.getColumnIndex("DISTRICT_ID"));
                _varBLOCK_ID = cur3.getString(cur3.getColumnIndex("BLOCK_ID"));
                _varGRAM_PANCHAYAT_ID = cur3.getString(cur3.getColumnIndex("GRAM_PANCHAYAT_ID"));
                _varVILLAGE_ID = cur3.getString(cur3.getColumnIndex("VILLAGE_ID"));
                txtPIN_CODE.setText(cur3.getString(cur3.getColumnIndex("PIN_CODE")));
                txtMOBILE_NUMBER.setText(cur3.getString(cur3.getColumnIndex("MOBILE_NUMBER")));
                txtAADHAAR_NUMBER.setText(cur3.getString(cur3.getColumnIndex("AADHAAR_NUMBER")));
                txtPAN_NUMBER.setText(cur3.getString(cur3.getColumnIndex("PAN_NUMBER")));
                txtACCOUNT_NUMBER.setText(cur3.getString(cur3.getColumnIndex("ACCOUNT_NUMBER")));
                _varBANK_ID = cur3.getString(cur3.getColumnIndex("BANK_ID"));
                _varBRANCH_ID = cur3.getString(cur3.getColumnIndex("BRANCH_ID"));
                txtIFSC_CODE.setText(cur3.getString(cur3.getColumnIndex("IFSC_CODE")));
                _varCLF_ID = cur3.getString(cur3.getColumnIndex("CLF_ID"));
                _varVO_ID = cur3.getString(cur3.getColumnIndex("VO_ID"));
                _varSHG_ID = cur3.getString(cur3.getColumnIndex("SHG_ID"));
                _varSHG_MEMBER_ID = cur3.getString(cur3.getColumnIndex("SHG_MEMBER_ID"));
                _varTRAINING_SUBJECT_ID = cur3.getString(cur3.getColumnIndex("TRAINING_SUBJECT_ID"));
                txtTRAINING_PERIOD_IN_DAY.setText(cur3.getString(cur3.getColumnIndex("TRAINING_PERIOD_IN_DAYS")));
                txtDATE_FROM.setText(cur3.getString(cur3.getColumnIndex("DATE_FROM")));
                txtDATE_TO.setText(cur3.getString(cur3.getColumnIndex("DATE_TO")));
                _varTRAINING_MODE_ID = cur3.getString(cur3.getColumnIndex("TRAINING_MODE_ID"));
                _varTRAINING_MODE_NAME = cur3.getString(cur3.getColumnIndex("TRAINING_MODE_NAME"));
                _varTRAINING_SUBJECT_NAME = cur3.getString(cur3.getColumnIndex("TRAINING_SUBJECT_NAME"));
                _varTYPE_NAME = cur3.getString(cur3.getColumnIndex("TYPE_NAME"));

                _varCOURSE_NAME = cur3.getString(cur3.getColumnIndex("COURSE_NAME"));
                _varCOURSE_ID = cur3.getString(cur3.getColumnIndex("COURSE_ID"));
                _varLIST_OF_CBOs_NAME = cur3.getString(cur3.getColumnIndex("LIST_OF_CBOs_NAME"));
                _varCOURSE_TRAINING_MODE_ID = cur3.getString(cur3.getColumnIndex("COURSE_TRAINING_MODE_ID"));

                // Fixed lists are restored by position, so the stored id must be digits.
                ddlCOURSE_TRAINING_MODE.setSelection(Integer.parseInt(_varCOURSE_TRAINING_MODE_ID));

                _varTO_CLF_ID = cur3.getString(cur3.getColumnIndex("TO_CLF_ID"));
                _varTO_VO_ID = cur3.getString(cur3.getColumnIndex("TO_VO_ID"));
                _varTO_SHG_ID = cur3.getString(cur3.getColumnIndex("TO_SHG_ID"));
                _varTO_PG_ID = cur3.getString(cur3.getColumnIndex("TO_PG_ID"));

                // These read the ids just loaded, so the PG, course and subject spinners
                // preselect, and where their methods do so, lock.
                loadPG();
                loadCOURSE_TYPE();
                loadTRAINING_SUBJECT();

                // setChecked does not call the click listeners, so an unticked licence's container
                // is hidden here directly; a ticked one keeps whatever visibility it already has.
                String _Temp = cur3.getString(cur3.getColumnIndex("IS_SEED_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_SEED_LICENCE.setChecked(true);
                } else {
                    chkIS_SEED_LICENCE.setChecked(false);
                    linSEED_LICENCE.setVisibility(View.GONE);
                }
                txtSEED_LICENCE.setText(cur3.getString(cur3.getColumnIndex("SEED_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_FERTILIZER_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_FERTILIZER_LICENCE.setChecked(true);
                } else {
                    chkIS_FERTILIZER_LICENCE.setChecked(false);
                    linFERTILIZER_LICENCE.setVisibility(View.GONE);
                }
                txtFERTILIZER_LICENCE.setText(cur3.getString(cur3.getColumnIndex("FERTILIZER_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_INSECTICIDE_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_INSECTICIDE_LICENCE.setChecked(true);
                } else {
                    chkIS_INSECTICIDE_LICENCE.setChecked(false);
                    linINSECTICIDE_LICENCE.setVisibility(View.GONE);
                }
                txtINSECTICIDE_LICENCE.setText(cur3.getString(cur3.getColumnIndex("INSECTICIDE_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_PESTICIDE_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_PESTICIDE_LICENCE.setChecked(true);
                } else {
                    chkIS_PESTICIDE_LICENCE.setChecked(false);
                    linPESTICIDE_LICENCE.setVisibility(View.GONE);
                }
                txtPESTICIDE_LICENCE.setText(cur3.getString(cur3.getColumnIndex("PESTICIDE_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_BANKING_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_BANKING_LICENCE.setChecked(true);
                } else {
                    chkIS_BANKING_LICENCE.setChecked(false);
                    linBANKING_LICENCE.setVisibility(View.GONE);
                }
                txtBANKING_LICENCE.setText(cur3.getString(cur3.getColumnIndex("BANKING_LICENCE")));


                _varLIST_OF_CBOs_ID = cur3.getString(cur3.getColumnIndex("LIST_OF_CBOs_ID"));
                txtNO_MAHILA_KISHAN.setText(cur3.getString(cur3.getColumnIndex("NO_MAHILA_KISHAN")));

                txtNO_OF_BENIFITED_MAHILA.setText(cur3.getString(cur3.getColumnIndex("NO_OF_BENIFITED_MAHILA")));

                // Restoring the type selection lets the type listener show the AE section for an
                // AE record.
                ddlTYPE.setSelection(Integer.parseInt(_varTYPE_ID));
                ddlTRAINING_MODE.setSelection(Integer.parseInt(_varTRAINING_MODE_ID));


                ddlLIST_OF_CBOs.setSelection(Integer.parseInt(_varLIST_OF_CBOs_ID));
                ddlGENDER.setSelection(Integer.parseInt(_varGENDER_ID));
                // Loads the photo and sets imgData so a later save keeps it.
                showImage(ID);
            }
        }
        db.close();
        cur3.close();
    }

        /**
         * Returns the click handler for one SHG checkbox: ticking records the mapping and
         * unticking deletes it. Both read the SHG id from the box label.
         */
        View.OnClickListener getOnClickDoSomething(final Button button) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is the box itself, so its state after the click decides which
                    // branch runs.
                    if (((CheckBox) v).isChecked()) {

                        // The SHG id is read from between the first "(" and the first ")" of the
                        // label, so "01-01-2019, ID: (1234)" gives "1234".
                        int firstIndex = button.getText().toString().indexOf("(");
                        int lastIndex = button.getText().toString().indexOf(")");

                        String substringvalue =button.getText().toString().substring(firstIndex+1, lastIndex);
                        Log.e("RN", substringvalue);

                        Log.e("VAL", button.getText().toString());

                        // The toast shows the checkbox id, which loadCandidates set to the SHG id.
                        Toast.makeText(ProfileEntryActivity.this,
                                "ADDED ID: " + button.getId()
                                        + " VALUE: " + button.getText().toString(), Toast.LENGTH_SHORT).show();

                        // METHOD TO ADD VALUES
                        insertCheckedData("" +substringvalue);


                    } else {

                        Toast.makeText(ProfileEntryActivity.this,
                                "REMOVED ID: " + button.getId()
                                        + " VALUE: " + button.getText().toString(), Toast.LENGTH_SHORT).show();


                        // Same label parsing as in the ticked branch.
                        int firstIndex = button.getText().toString().indexOf("(");
                        int lastIndex = button.getText().toString().indexOf(")");

                        String substringvalue =button.getText().toString().substring(firstIndex+1, lastIndex);


                        // METHOD TO REMOVE VALUES
                        removeUnCheckedData("" +substringvalue);

                    }
                }
            };
        }

        /**
         * Records a mapping from the mobile and Aadhaar numbers now typed in the form and the
         * second chain's VO to this SHG. The form's current text is used, so those fields must be
         * filled before ticking.
         */
        public void insertCheckedData(String strSHGID){
            new DataBaseHelper(ProfileEntryActivity.this).insertMappedVO_SHGs(txtMOBILE_NUMBER.getText().toString().trim(),
                    txtAADHAAR_NUMBER.getText().toString().trim(),
                    _varTO_VO_ID, strSHGID);
        }

        /**
         * Deletes by SHG id alone, whatever mobile, Aadhaar or VO the mapping was stored with.
         */
        public void removeUnCheckedData(String strSHGID){

            new DataBaseHelper(ProfileEntryActivity.this).deleteMapedVO_SHG(strSHGID);

        }


        /**
         * Rebuilds the SHG checkbox list for _varVO_ID and sizes the container: 45 px to start, 55
         * per SHG and 45 more, so three SHGs give 45 + 165 + 45 = 255 px.
         */
        public void loadCandidates(){
            int screenHeight=45;
            // Removes the boxes left by any earlier call.
            linearcheckBox.removeAllViewsInLayout();
            // The SHGs already mapped, whose boxes below are shown checked and locked.
            arr_SHG_id.clear();
            SQLiteDatabase db = new DataBaseHelper(ProfileEntryActivity.this).getReadableDatabase();
            // Reads every mapped SHG id, across all VOs and persons.
            Cursor mapped = db.rawQuery("SELECT TO_SHG_ID FROM MAPPED_VO_SHG", null);
            while (mapped.moveToNext()) {
                arr_SHG_id.add(mapped.getString(0));
            }
            mapped.close();
            db.close();
            ArrayList<SHG> shgArrayList =new DataBaseHelper(ProfileEntryActivity.this).getSHGList(_varVO_ID);
            if(shgArrayList.size()>0){
                // Keyed by SHG id in list order, so a repeated id keeps a single box.
                Map<String, String> shgMap = new LinkedHashMap<String, String>();
                for(SHG shg : shgArrayList){
                    Log.e("SHG ", shg.getSHGName().toString());
                    Log.e("FOrmation Details ", shg.getFORMATION_DATE().toString());
                    shgMap.put(shg.getSHGID(),shg.getFORMATION_DATE()+", ID: ("+shg.getSHGID()+")");
                    screenHeight = screenHeight + 55;
                }

                for (Map.Entry<String, String> entry : shgMap.entrySet()) {
                    System.out.print(entry.getKey() + ": ");
                    System.out.println(entry.getValue());
                    checkBox = new CheckBox(ProfileEntryActivity.this);
                    // The checkbox id is the numeric SHG id; a non-numeric id throws
                    // NumberFormatException.
                    checkBox.setId(Integer.parseInt(entry.getKey().toString()));
                    checkBox.setText(entry.getValue().toString());

                    // Already mapped SHGs are shown checked and locked
                    for (int j = 0; j < arr_SHG_id.size(); j++) {

                        Log.e("MID: ",entry.getKey().toString());
                        Log.e("MID M: ",arr_SHG_id.get(j).toString());

                        if (entry.getKey().toString().equalsIgnoreCase(arr_SHG_id.get(j).toString())) {
                            Log.e("MID IN: ",entry.getKey().toString());
                            checkBox.setChecked(true);
                            checkBox.setEnabled(false);
                        }
                    }

                    // Locked boxes get the handler too, but a disabled box receives no clicks.
                    checkBox.setOnClickListener(getOnClickDoSomething(checkBox));
                    linearcheckBox.addView(checkBox);
                }

            }
            // SET HEIGHT
            setHeight(screenHeight + 45);
        }
        // Applies a fixed height to the checkbox container
        public void setHeight(int value) {
            ViewGroup.LayoutParams params = linearcheckBox.getLayoutParams();
            params.height = value;
            linearcheckBox.setLayoutParams(params);
        }


        /**
         * Downloads the SHGs of _varVO_ID off the main thread, stores them, and rebuilds the first
         * chain's SHG spinner from the local table.
         */
        private class SYNCSHGDetails extends AsyncTask<Void, Void, ArrayList<SHG>> {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Please wait syncing SHG details.");
                progressDialog.show();
            }

            @Override
            protected ArrayList<SHG> doInBackground(Void... params) {
                // Reads _varVO_ID when the task runs, so a VO change before then changes what is
                // downloaded.
                return WebServiceHelper.loadSHGList(_varVO_ID);
            }

            @Override
            protected void onPostExecute(ArrayList<SHG> result) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                alertDialog.setCancelable(false);

                // Any non-null list, even an empty one, is stored and the spinner rebuilt; null is
                // treated as a server failure.
                if (result != null) {
                    SQLiteHelper db = new SQLiteHelper(ProfileEntryActivity.this);
                    db.insertSHGDetails(result);
                    Toast.makeText(ProfileEntryActivity.this, "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                    // Reads from the local table again, so the spinner shows every stored row for
                    // this VO and not only the download.
                    SHGList = localDBHelper.getSHGList(_varVO_ID);
                    loadSHG();
                } else {
                    alertDialog.setTitle("SERVER IS BUSY");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }

        /**
         * Same as SYNCSHGDetails but for the second chain's VO. The SHG checkboxes are not rebuilt
         * here.
         */
        private class SYNCTO_SHGDetails extends AsyncTask<Void, Void, ArrayList<SHG>> {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Please wait syncing SHG details.");
                progressDialog.show();
            }

            @Override
            protected ArrayList<SHG> doInBackground(Void... params) {
                return WebServiceHelper.loadSHGList(_varTO_VO_ID);
            }

            @Override
            protected void onPostExecute(ArrayList<SHG> result) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                alertDialog.setCancelable(false);

                if (result != null) {
                    SQLiteHelper db = new SQLiteHelper(ProfileEntryActivity.this);
                    db.insertSHGDetails(result);
                    Toast.makeText(ProfileEntryActivity.this, "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                    TO_SHGList = localDBHelper.getSHGList(_varTO_VO_ID);
                    loadTO_SHG();
                } else {
                    alertDialog.setTitle("SERVER IS BUSY");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }

        /**
         * Downloads the members of _varSHG_ID and rebuilds the member spinner from the local
         * table.
         */
        private class SYNCSHGMembersDetails extends AsyncTask<Void, Void, ArrayList<SHG_MEMBERS>> {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Please wait syncing SHG Members details.");
                progressDialog.show();
            }

            @Override
            protected ArrayList<SHG_MEMBERS> doInBackground(Void... params) {
                return WebServiceHelper.loadSHGMemberList(_varSHG_ID);
            }

            @Override
            protected void onPostExecute(ArrayList<SHG_MEMBERS> result) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                alertDialog.setCancelable(false);

                if (result != null) {
                    SQLiteHelper db = new SQLiteHelper(ProfileEntryActivity.this);
                    db.insertSHGMembersDetails(result);
                    Toast.makeText(ProfileEntryActivity.this, "SHG Members Details Loaded", Toast.LENGTH_SHORT).show();
                    MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    loadSHG_MEMBER();
                } else {
                    alertDialog.setTitle("SERVER IS BUSY");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }



        /**
         * Downloads training subjects, stores them and rebuilds the subject spinner.
         */
        private class SYNCTrainingSubject extends AsyncTask<Void, Void, ArrayList<TRAINING_SUBJECT>> {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Please wait syncing Training Subjects.");
                progressDialog.show();
            }

            @Override
            protected ArrayList<TRAINING_SUBJECT> doInBackground(Void... params) {
                return WebServiceHelper.loadTRAINING_SUBJECT();
            }

            @Override
            protected void onPostExecute(ArrayList<TRAINING_SUBJECT> result) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                alertDialog.setCancelable(false);

                if (result != null) {
                    SQLiteHelper db = new SQLiteHelper(ProfileEntryActivity.this);
                    db.insertTrainingSUbject(result);
                    Toast.makeText(ProfileEntryActivity.this, "Training Subject Loaded", Toast.LENGTH_SHORT).show();
                    loadTRAINING_SUBJECT();
                } else {
                    alertDialog.setTitle("SERVER IS BUSY");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }
        /**
         * Downloads the banks of the current block, stores them under that block and rebuilds the
         * bank spinner.
         */
        private class SYNCBank extends AsyncTask<Void, Void, ArrayList<BANK>> {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Please wait syncing bank details.");
                progressDialog.show();
            }

            @Override
            protected ArrayList<BANK> doInBackground(Void... params) {
                TelephonyManager telephonyManager
                        = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

                try {
                    String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Only this call's result goes on to onPostExecute.
                return WebServiceHelper.loadBANKDetails(_varBLOCK_ID);
            }

            @Override
            protected void onPostExecute(ArrayList<BANK> result) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                alertDialog.setCancelable(false);

                if (result != null) {
                    SQLiteHelper db = new SQLiteHelper(ProfileEntryActivity.this);
                    db.insertBANKDetails(result, _varBLOCK_ID);
                    Toast.makeText(ProfileEntryActivity.this, "Bank Details Loaded", Toast.LENGTH_SHORT).show();
                    // CALL SYNC BANK BRANCH
                    progressDialog.setMessage("Please wait loading bank branch details.");
                    progressDialog.show();
                    // Rebuilds from the local table, which now includes the download.
                    loadBANK();
                    progressDialog.dismiss();
                } else {
                    alertDialog.setTitle("SERVER IS BUSY");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }

        /**
         * Downloads the panchayats of the block given at construction, so a later block change
         * does not affect this run.
         */
        public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
            /**
             * Hides the activity's shared progress dialog; this task shows its own.
             */
            private final AlertDialog progressDialog;
            String _blk_id;

            public SyncGPRecords(String blk_id) {
                this.progressDialog = new AlertDialog.Builder(ProfileEntryActivity.this).create();
                _blk_id = blk_id;
            }

            @Override
            protected void onPreExecute() {
                // The message is set after show(); the dialog updates its text while it is
                // showing.
                progressDialog.show();
                progressDialog.setMessage("Downloading Gram Panchayat List..");
            }

            @Override
            protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... params) {

                return WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);
            }

            @Override
            protected void onProgressUpdate(String... values) {
            }

            @Override
            protected void onPostExecute(final ArrayList<GRAMPANCHAYAT> result) {
                if (result != null) {
                    // An empty download only shows a toast, and only if the dialog was still up;
                    // the spinner is left as it was.
                    if (result.size() > 0) {
                        DataBaseHelper db = new DataBaseHelper(ProfileEntryActivity.this);
                        db.insertGRAMPANCHAYATData(result, _blk_id, "");

                        // The toast and list reload run whether or not this dialog is still showing.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
                        // Reads the block's panchayats again so the spinner matches the table.
                        GRAMPANCHAYATNameList = db.getGramPanchayatList(_blk_id);
                        loadGRAM_PANCHAYAT();
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "No record found to download for BLOCK ID:" + _blk_id, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Null means the call failed, and a server-unreachable alert follows.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                    alertDialog.setTitle("SERVER UNREACHABLE");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }

        /**
         * Downloads the villages of the panchayat fixed at construction, stores them, rebuilds the
         * village spinner and confirms with a dialog.
         */
        public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {
            private final AlertDialog progressDialog;
            String _gp_id;

            public SyncVillageRecords(String gp_id) {
                this.progressDialog = new AlertDialog.Builder(ProfileEntryActivity.this).create();
                _gp_id = gp_id;
            }

            @Override
            protected void onPreExecute() {
                progressDialog.show();
                progressDialog.setMessage("Downloading data Village List.");
            }

            @Override
            protected ArrayList<VILLAGE> doInBackground(Void... params) {
                return WebServiceHelper.loadVillageList(_gp_id);
            }

            @Override
            protected void onProgressUpdate(String... values) {
            }

            @Override
            protected void onPostExecute(ArrayList<VILLAGE> result) {
                if (result != null) {
                    if (result.size() > 0) {
                        DataBaseHelper db = new DataBaseHelper(ProfileEntryActivity.this);
                        // Stored under the panchayat id this task was created with.
                        db.insertVILLAGEData(result, _gp_id);
                        // As in the Gram Panchayat task, the reload and the confirmation here run
                        // whether or not the progress dialog is still up.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "Village list Downloaded.", Toast.LENGTH_SHORT).show();
                        // Spinner rebuilt from the table, which may preselect and lock a stored
                        // village.
                        VILLAGENameList = db.getVillageList(_gp_id);
                        loadVILLAGE();
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                        alertDialog.setTitle("DONE");
                        alertDialog.setMessage("Village data updated.");
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        dialog.cancel();
                                    }
                                });

                        // Showing Alert Message
                        alertDialog.show();
                    } else {
                        // Empty download: a toast only while the dialog shows, spinner unchanged.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "No record found to download for GramPanchayat ID:" + _gp_id, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                    alertDialog.setTitle("SERVER UNREACHABLE");
                    alertDialog.setMessage("Server is busy or down. Please try later.");
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        }

    /**
     * Downloads the VOs for _varTO_CLF_ID into the shared VO table and rebuilds the second chain's
     * VO spinner.
     */
    private class SYNCTO_VODetails extends AsyncTask<Void, Void, ArrayList<VO>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing VO details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<VO> doInBackground(Void... params) {
            // A local list hides the VOList field, so the field is replaced only on the main
            // thread in onPostExecute.
            ArrayList<VO> VOList = WebServiceHelper.loadVOList(_varTO_CLF_ID);
            return VOList;
        }

        @Override
        protected void onPostExecute(ArrayList<VO> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                // Both chains read VOs through getVOList, so these rows serve the first chain as
                // well.
                sqlh.insertVODetails(vo);
                Toast.makeText(ProfileEntryActivity.this, "VO Details Loaded", Toast.LENGTH_SHORT).show();
                TO_VOList = localDBHelper.getVOList(_varTO_CLF_ID);
                loadTO_VO();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Downloads the VOs for _varCLF_ID and rebuilds the first chain's VO spinner.
     */
    private class SYNCVODetails extends AsyncTask<Void, Void, ArrayList<VO>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing VO details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<VO> doInBackground(Void... params) {
            // Local variable; the field is updated in onPostExecute.
            ArrayList<VO> VOList = WebServiceHelper.loadVOList(_varCLF_ID);
            return VOList;
        }

        @Override
        protected void onPostExecute(ArrayList<VO> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertVODetails(vo);
                Toast.makeText(ProfileEntryActivity.this, "VO Details Loaded", Toast.LENGTH_SHORT).show();
                VOList = localDBHelper.getVOList(_varCLF_ID);
                loadVO();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Downloads the CLFs of the current block and rebuilds the first chain's CLF spinner.
     */
    private class SYNCCLFDetails extends AsyncTask<Void, Void, ArrayList<CLF>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing CLF details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<CLF> doInBackground(Void... params) {
            ArrayList<CLF> CLFList = WebServiceHelper.loadCLFList(_varBLOCK_ID);
            return CLFList;
        }

        @Override
        protected void onPostExecute(ArrayList<CLF> clf) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (clf != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertCLFDetails(clf);
                // Also rebuilds the branch spinner from the local branches of _varBANK_ID before
                // the CLFs are loaded.
                loadBRANCH();
                Toast.makeText(ProfileEntryActivity.this, "CLF Details Loaded", Toast.LENGTH_SHORT).show();
                // Reads from the same table query the block listener used, keeping list and
                // spinner in step.
                CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                loadCLF();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Same download as SYNCCLFDetails, but fills the second chain's CLF spinner.
     */
    private class SYNCTO_CLFDetails extends AsyncTask<Void, Void, ArrayList<CLF>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing CLF details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<CLF> doInBackground(Void... params) {
            ArrayList<CLF> CLFList = WebServiceHelper.loadCLFList(_varBLOCK_ID);
            return CLFList;
        }

        @Override
        protected void onPostExecute(ArrayList<CLF> clf) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (clf != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertCLFDetails(clf);
                loadBRANCH();
                Toast.makeText(ProfileEntryActivity.this, "CLF Details Loaded", Toast.LENGTH_SHORT).show();
                // Same block query as CLFList, stored into the second chain's list.
                TO_CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                loadTO_CLF();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Downloads the branches of _varBANK_ID for _varDISTRICT_ID, stores them under the block id
     * and rebuilds the branch spinner.
     */
    private class SYNCBankBranch extends AsyncTask<Void, Void, ArrayList<BANK_BRANCH>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing bank branch details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<BANK_BRANCH> doInBackground(Void... params) {
            // Uses whatever the district field holds when the task runs.
            ArrayList<BANK_BRANCH> vo = WebServiceHelper.loadBANKDBRANCHDetails(_varBANK_ID, _varDISTRICT_ID);
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<BANK_BRANCH> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertBANKBranchDetails(vo, _varBLOCK_ID);
                loadBRANCH();
                Toast.makeText(ProfileEntryActivity.this, "Bank Branch Details Loaded", Toast.LENGTH_SHORT).show();
                // Also rebuilds the VO spinner from VOList as it stands.
                loadVO();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Downloads training subjects for onClick_SyncTrainig_SUbject and onClick_SyncTrainingSub,
     * then rebuilds the subject spinner.
     */
    private class SYNTrainig_SUbject extends AsyncTask<Void, Void, ArrayList<TRAINING_SUBJECT>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing training subjects.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<TRAINING_SUBJECT> doInBackground(Void... params) {
            ArrayList<TRAINING_SUBJECT> vo = WebServiceHelper.loadTRAINING_SUBJECT();
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<TRAINING_SUBJECT> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertTrainingSUbject(vo);
                // Rebuilds the spinner from the local table after storing the download.
                loadTRAINING_SUBJECT();
                Toast.makeText(ProfileEntryActivity.this, "Training Subject Loaded", Toast.LENGTH_SHORT).show();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Downloads course types, stores them and rebuilds the course spinner, keeping the stored
     * course preselected.
     */
    private class SYNCourse_Type extends AsyncTask<Void, Void, ArrayList<COURSE_TYPE>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing course type.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<COURSE_TYPE> doInBackground(Void... params) {
            ArrayList<COURSE_TYPE> vo = WebServiceHelper.loadCOURSE_TYPE();
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<COURSE_TYPE> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertCOURSE_TYPE(vo);
                loadCOURSE_TYPE();
                Toast.makeText(ProfileEntryActivity.this, "Course Type Loaded", Toast.LENGTH_SHORT).show();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Downloads the PGs of the current block, stores them under the block id and rebuilds the PG
     * spinner.
     */
    private class SYNCPG extends AsyncTask<Void, Void, ArrayList<PG>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing PG.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<PG> doInBackground(Void... params) {
            ArrayList<PG> vo = WebServiceHelper.loadPGListForBlock(_varBLOCK_ID);
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<PG> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertPGData(vo, _varBLOCK_ID);
                // loadPG locks the spinner when a PG was already chosen.
                loadPG();
                Toast.makeText(ProfileEntryActivity.this, "PG Loaded", Toast.LENGTH_SHORT).show();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }
}
