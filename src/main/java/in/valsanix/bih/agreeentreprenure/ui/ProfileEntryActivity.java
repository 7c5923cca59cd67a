package in.valsanix.bih.agreeentreprenure.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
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
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Profile entry screen. Holds the screen's views, data lists and location state;
 * its initializers set up the date pickers, the message handler and the location listener.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener
{

    TextView lblPhoto;
    EditText txtNAME;

    //----gps variable
    private static final int ALL_PERMISSIONS_RESULT = 101;
    TextView txtLatitude, txtLongitude;
    /**
     * This is static, so the last fix is shared by every instance of this activity while the class
     * stays loaded.
     */
    static android.location.Location LastLocation;
    //----gps variable end

    CheckBox chkIS_BANKING_LICENCE, chkIS_FERTILIZER_LICENCE, chkIS_SEED_LICENCE,
            chkIS_PESTICIDE_LICENCE, chkIS_INSECTICIDE_LICENCE;
    ImageView imgviewDATE_OF_JOINING, imgviewDATE_OF_BIRTH, imgviewDATE_FROM, imgviewDATE_TO, btnSave;
    ImageView img4;
    private ImageView ib;
    LinearLayout lnInfo, linBANKING_LICENCE, linSEED_LICENCE, linFERTILIZER_LICENCE, linPESTICIDE_LICENCE, linINSECTICIDE_LICENCE, linNAME, linFATHER_HUSBAND_NAME,
            linDATE_OF_BIRTH, linAADHAAR_NUMBER, linMOBILE_NUMBER, linPAN_NUMBER, linADDRESS,
            linTRAINING_SUBJECT, linBANK, linBRANCH, linIFSC, linACCOUNT_NUMBER, linDISTRICT, linBLOCK, linGRAM_PANCHAYAT, linVILLAGE, linPIN_CODE,
            linCLF, linVO, linSHG, linSHG_MEMBER, linCAST_BELONG_TO, linCERTIFICATION_AGENCY, linearcheckBox, linGST_VALUE, linNO_OF_BENIFITED_MAHILA,
            linNO_MAHILA_KISHAN, linDATE_FROM, linDATE_TO, linGENDER, linHIGHEST_QUALIFICATION,
            linLIST_OF_CBOs,
            linTYPE, linFORAE, linTRAINING_MODE,
            linEXPERIENCE_AS_COMM_CADRE;
    EditText txtTRAINING_PERIOD_IN_DAY, txtFATHER_HUSBAND_NAME, txtDATE_OF_BIRTH, txtAADHAAR_NUMBER, txtMOBILE_NUMBER,
            txtPAN_NUMBER, txtADDRESS, txtIFSC_CODE, txtACCOUNT_NUMBER, txtPIN_CODE,
            txtGST_VALUE, txtNO_OF_BENIFITED_MAHILA, txtNO_MAHILA_KISHAN, txtBANKING_LICENCE, txtFERTILIZER_LICENCE,
            txtDATE_OF_JOINING, txtSEED_LICENCE, txtPESTICIDE_LICENCE, txtINSECTICIDE_LICENCE,
            txtDATE_FROM, txtDATE_TO, txtHIGHEST_QUALIFICATION;
    Spinner ddlIFSC, ddlDISTRICT, ddlBLOCK, ddlGRAM_PANCHAYAT,
            ddlVILLAGE, ddlCLF, ddlVO,
            ddlSHG, ddlSHG_MEMBER, ddlCAST_BELONG_TO, ddlCERTIFICATION_AGENCY,
            ddlBANK, ddlBRANCH, ddlTRAINING_SUBJECT,
            ddlLIST_OF_CBOs, ddlTYPE, ddlGENDER, ddlTRAINING_MODE,
            ddlCOURSE_TRAINING_MODE, ddlCOURSE_TYPE,
            ddlTO_CLF, ddlTO_VO, ddlTO_SHG, ddlTO_PG;

    ArrayAdapter<String> Districtadapter, Blockadapter, GRAMPANCHAYATadaptert, VILLAGEadapter, CLFadapter, VOadapter;
    ArrayAdapter<String> SHGadapter, MEMBERSadapter, CAST_BELONG_TOAdapter, CERTIFICATION_AGENCYAdapter,
            Bankadapter, Branchadapter, TRAINING_SUBJECTadapter, TRAINING_MODEadapter,
            LIST_OF_CBOadapter, GENDER_adapter, PERSON_TYPEAdapter;

    ArrayList<TRAINING_SUBJECT> TRAINING_SUBJECTList = new ArrayList<TRAINING_SUBJECT>();

    ArrayList<BANK> BankList = new ArrayList<BANK>();
    ArrayList<BANK_BRANCH> BranchList = new ArrayList<>();
    ArrayList<DISTRICT> DistrictList = new ArrayList<DISTRICT>();
    ArrayList<BLOCK> BLOCKList = new ArrayList<BLOCK>();
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<GRAMPANCHAYAT>();
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<VILLAGE>();
    ArrayList<CLF> CLFList = new ArrayList<CLF>();
    ArrayList<VO> VOList = new ArrayList<VO>();
    ArrayList<SHG> SHGList = new ArrayList<SHG>();
    ArrayList<SHG_MEMBERS> MEMBERSList = new ArrayList<SHG_MEMBERS>();

    /**
     * These lists belong to the TO_ spinners and are kept apart from the entrant's own CLF, VO and
     * SHG lists and ids.
     */
    ArrayList<CLF> TO_CLFList = new ArrayList<CLF>();
    ArrayList<VO> TO_VOList = new ArrayList<VO>();
    ArrayList<SHG> TO_SHGList = new ArrayList<SHG>();
    ArrayList<PG> TO_PGList = new ArrayList<PG>();

    ArrayAdapter<String> TO_CLFadapter, TO_VOadapter, TO_SHGadapter, TO_PGAdapter;
    /**
     * Ids are kept as Strings, and "0" means nothing has been chosen in the matching spinner yet.
     */
    String _varTO_CLF_ID = "0";
    String _varTO_VO_ID = "0";
    String _varTO_SHG_ID = "0";
    String _varTO_PG_ID = "0";


    String _varDISTRICT_ID = "0";

    String _varBLOCK_ID = "0";
    String _varGRAM_PANCHAYAT_ID = "0";
    String _varVILLAGE_ID = "0";

    String _varBANK_ID = "0";
    String _varBRANCH_ID = "0";
    String _varCLF_ID = "0";
    String _varVO_ID = "0";
    String _varSHG_ID = "0";
    String _varSHG_MEMBER_ID = "0";
    String _varTRAINING_SUBJECT_ID = "0";
    String _varTRAINING_MODE_ID = "0";
    String _varLIST_OF_CBOs_ID = "0";

    long _FAMILY_ID = 0;
    /**
     * Index 0 of these arrays is the placeholder prompt, so real choices start at index 1.
     */
    public final String[] PERSON_TYPEArrArr = {"-कृपया चुनें-", "AE", "VRP", "SEW"};

    ArrayList<GENDER> GENDER_OF_ANSWERING_PERSONList = new ArrayList<GENDER>();
    public final String[] GENDER_Arr = {"-कृपया चुनें-", "पुरुष", "महिला", "अन्य"};
    public final String[] LIST_OF_CBOArr = {"-कृपया चुनें-", "SHG", "VO", "CLF", "PG"};
    public final String[] TRAINING_MODEArr = {"-कृपया चुनें-", "Online", "Offline"};
    ArrayList<COURSE_TYPE> COURSE_TYPEList = new ArrayList<>();
    String _varCOURSE_ID = "0";

    ArrayAdapter<String> COURSE_TYPEAdapter, COURSE_TRAINING_MODEadapter;

    public final String[] COURSE_TRAINING_MODEArr = {"-कृपया चुनें-", "Online", "Offline"};
    String _varCOURSE_TRAINING_MODE_ID = "0";
    String _varCOURSE_TRAINING_MODE_NAME = "";

    String _varTYPE_ID;
    String _varTYPE_NAME;
    String _varGENDER_ID;
    String _varDISTRICT_NAME, _varBLOCK_NAME, _varGRAM_PANCHAYAT_NAME, _varVILLAGE_NAME,
            _varBANK_NAME, _varBRANCH_NAME, _varCLF_NAME,
            _varVO_NAME, _varSHG_NAME, _varSHG_MEMBER_NAME,
            _varTRAINING_SUBJECT_NAME, _varTRAINING_MODE_NAME, _varLIST_OF_CBOs_NAME, _varGENDER_NAME;
    String _varCAST_BELONG_TO_NAME, _varCERTIFICATION_AGENCY_NAME, _varTO_CLF_NAME, _varTO_VO_NAME,
            _varTO_SHG_NAME, _varTO_PG_NAME, _varCOURSE_NAME;
    Chronometer chronometer;
    LinearLayout lnanimatloc, lncamer;
    DataBaseHelper localDBHelper;
    ProgressDialog progressDialog;
    CheckBox checkBox;
    LocationTrack locationTrack;
    private LocationManager mLocationManager;
    private String mProviderName;
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    int ThumbnailSize = 350;
    byte[] imgData = null;

    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    LocationManager mlocManager = null;
    private boolean isTimerStarted = false;
    /**
     * These are the message codes that mHandler handles; any other value is ignored.
     */
    private final int UPDATE_ADDRESS = 1;
    private final int UPDATE_LATLNG = 2;

    public final String[] CAST_BELONG_TOArr = {"-कृपया चुनें-", ".."};
    public final String[] CERTIFICATION_AGENCYArr = {"-कृपया चुनें-", ".."};
    String _varCAST_BELONG_TO_ID = "0";
    String _varCERTIFICATION_AGENCY_ID = "0";
    ArrayList arr_SHG_id = new ArrayList<>();

    /**
     * This listener fills the date of birth; datePickerListener1, 2 and 3 fill date from, date to
     * and date of joining.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview

            String _BillDate = (selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear;
            Date d = new Date(_BillDate);
            txtDATE_OF_BIRTH.setText(Utiilties.getFormatedDateString(d));

        }
    };

    /**
     * This listener fills txtDATE_FROM.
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
     * This listener fills txtDATE_TO.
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
     * This listener fills txtDATE_OF_JOINING.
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
     * The no-argument Handler uses the Looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and may touch views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // UPDATE_ADDRESS has no statements of its own and falls through, so both message
                // codes must carry obj as a String of latitude and longitude joined by "-".
                case UPDATE_ADDRESS:

                case UPDATE_LATLNG:
                    // Splitting "25.6-85.1" on "-" gives latlong[0] = "25.6" and latlong[1] =
                    // "85.1"; the log line reads both, so obj must contain at least one "-".
                    final String[] latlong = ((String) msg.obj).split("-");
                    Log.e("", "Lat-Long" + latlong[0] + "   " + latlong[1]);

                    // The timer is started only while isTimerStarted is false, so repeated
                    // messages do not restart it as long as startTimer sets that flag.
                    if (isTimerStarted == false) {
                        startTimer();
                    }
                    break;
            }
        }
    };

    private final LocationListener mlistener = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {

            // With GPS off, the fix is not stored and every further fix shows the toast again.
            // When GPS is on, the fix is stored below before any accuracy check.
            if (Utiilties.isGPSEnabled(ProfileEntryActivity.this)) {
                // The latest fix is kept even when it fails the accuracy test below, so
                // LastLocation and GlobalVariables.glocation may hold a coarse position.
                LastLocation = location;
                GlobalVariables.glocation = location;
                updateUILocation(GlobalVariables.glocation);

                ContentValues values = new ContentValues();
                // Fixes with a latitude of zero or less are skipped entirely, so the labels, the
                // photo button and the panels keep their previous state.
                if (location.getLatitude() > 0) {
                    // A fix is accepted only when its reported radius is above 0 and below 30
                    // meters. For example, 12.5 passes, while 0 or 30 shows the waiting panel
                    // until a better fix arrives.
                    if (location.getAccuracy() > 0 && location.getAccuracy() < 30) {

                        txtLatitude.setText("" + location.getLatitude());
                        txtLongitude.setText("" + location.getLongitude());

                        values.put("Latitude", location.getLatitude());
                        values.put("Longitude", location.getLongitude());

                        // Photo capture is enabled only by an accurate fix, and a later coarse fix
                        // disables it again.
                        img4.setEnabled(true);

                        lblPhoto.setText("Location found at radius ("
                                + location.getAccuracy()
                                + ") meters.\nMinimum the radius more accurate location will");

                        // The location animation and the camera panel are shown one at a time; an
                        // accurate fix swaps to the camera.
                        lnanimatloc.setVisibility(View.GONE);
                        lncamer.setVisibility(View.VISIBLE);
                        Log.e("LocationListener", "set");
                    } else {
                        lblPhoto.setText("Wait for GPS for location");

                        lblPhoto.setText("Capturing Location");
                        img4.setEnabled(false);
                        lblPhoto.setText("Wait for location...");
                        lblPhoto.setText("Loc. found at radius: "
                                + location.getAccuracy()
                                + " meters\nRequired radius 30 meters\nPlease wait for accurate location...");

                        lnanimatloc.setVisibility(View.VISIBLE);
                        lncamer.setVisibility(View.GONE);
                    }
                }
            } else {
                lblPhoto.setText("Wait for GPS");
                Toast.makeText(ProfileEntryActivity.this, "Turn On GPS",
                        Toast.LENGTH_LONG).show();
            }
        }

        // Provider and status callbacks do nothing; GPS state is checked on each fix in
        // onLocationChanged instead.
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

}
