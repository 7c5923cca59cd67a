package in.valsanix.bih.agreeentreprenure.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.entity.DISTRICT;
import java.util.ArrayList;

/**
 * Entry screen for a profile record. Clicks on the photo image and the date icons come back to
 * this activity through View.OnClickListener.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txtLatitude;
    TextView txtLongitude;
    TextView lblPhoto;
    ImageView img4;
    LinearLayout lnanimatloc, lncamer;

    ArrayList<DISTRICT> DistrictList = new ArrayList<DISTRICT>();
    /**
     * Starts as the district ID to preselect. Once loadDISTRICT finds that district, it is
     * overwritten with the spinner position as a string, so after a match it no longer holds an
     * ID.
     */
    String _varDISTRICT_ID = "0";
    private ImageView ib;

    /**
     * Binds every view field and attaches the click listeners. It has to run before loadDISTRICT
     * or any other use of these fields, because until then they are null.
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
        // Uses the same view ID as img4, so ib and img4 refer to one ImageView. The click listener
        // is set only through ib.
        ib = findViewById(R.id.imgphoto1);
        ib.setOnClickListener(this);


        txtTRAINING_PERIOD_IN_DAY = findViewById(R.id.txtTRAINING_PERIOD_IN_DAY);
        ddlCOURSE_TRAINING_MODE = findViewById(R.id.ddlCOURSE_TRAINING_MODE);
        ddlCOURSE_TYPE = findViewById(R.id.ddlCOURSE_TYPE);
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
        ddlTO_PG = findViewById(R.id.ddlTO_PG);
        linearcheckBox = (LinearLayout) findViewById(R.id.linearcheckBox);

    }

    /**
     * Fills the district spinner from the local database. Position 0 is the prompt, and district i
     * of the list sits at position i + 1.
     */
    public void loadDISTRICT() {
        // localDBHelper must already be assigned when this runs.
        DistrictList = localDBHelper.getDistrictList("");
        // One extra slot for the prompt. An empty district list still gives a one-item spinner
        // that shows only the prompt.
        String[] data = new String[DistrictList.size() + 1];
        data[0] = "-कृपया चुनें-";
        int cnt = 0;
        int id = 0;
        for (final DISTRICT item : DistrictList) {
            data[cnt + 1] = item.getDISTRICT_NAME();
            // When the preset district is found, keep its spinner position and lock the spinner on it
            if (_varDISTRICT_ID.equalsIgnoreCase(item.getDISTRICT_ID())) {
                // Example: a match on the third district (cnt 2) stores "3" here and in id, which
                // is the spinner position of data[3].
                _varDISTRICT_ID = (cnt + 1) + "";
                id = cnt + 1;
                // This logs the zero-based list index, which is one less than the spinner
                // position.
                Log.e("Found", "at " + cnt);
            }
            // cnt goes up even after a match, so the rest of the names are still copied. Any later
            // matching item overwrites id.
            cnt++;
        }
        // The same layout is used for the closed spinner and for its dropdown rows.
        Districtadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, data);
        Districtadapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlDISTRICT.setAdapter(Districtadapter);
        // With no match, id stays 0. The prompt then stays selected and the spinner stays
        // editable.
        if (id > 0) {
            ddlDISTRICT.setSelection(id);
            ddlDISTRICT.setEnabled(false);
        }
    }

    ArrayAdapter<String> Districtadapter;

    public void onClick_Home(View view) {
        Intent intent = new Intent(getBaseContext(), UserHomeActivity.class);
        // If UserHomeActivity is already in the task, every activity above it, including this one,
        // is finished instead of a new home screen being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    ImageView btnSave;

    public void onClick_Save(View view) {
        // The record is saved only when the validator returns "yes", compared case-insensitively.
        // Any other result leaves the data unsaved.
        String fnd = validateRecordBeforeSaving("yes");
        if (fnd.equalsIgnoreCase("yes")) {
            saveSurveyInfo();
        }
    }

    Spinner ddlCERTIFICATION_AGENCY, ddlLIST_OF_CBOs, ddlTYPE;
    EditText txtNAME, txtFATHER_HUSBAND_NAME, txtDATE_OF_BIRTH, txtHIGHEST_QUALIFICATION, txtADDRESS, txtPIN_CODE, txtMOBILE_NUMBER, txtAADHAAR_NUMBER, txtPAN_NUMBER, txtACCOUNT_NUMBER, txtIFSC_CODE, txtNO_MAHILA_KISHAN, txtNO_OF_BENIFITED_MAHILA;
    EditText txtTRAINING_PERIOD_IN_DAY, txtSEED_LICENCE, txtFERTILIZER_LICENCE, txtINSECTICIDE_LICENCE, txtPESTICIDE_LICENCE, txtBANKING_LICENCE;
    EditText txtDATE_FROM, txtDATE_TO, txtDATE_OF_JOINING, txtGST_VALUE;
    Spinner ddlTRAINING_MODE, ddlCOURSE_TYPE, ddlCOURSE_TRAINING_MODE, ddlGENDER, ddlDISTRICT, ddlBLOCK, ddlGRAM_PANCHAYAT, ddlVILLAGE, ddlBANK, ddlBRANCH, ddlCLF, ddlVO, ddlSHG, ddlSHG_MEMBER, ddlTRAINING_SUBJECT, ddlTO_CLF, ddlTO_VO, ddlTO_PG, ddlCAST_BELONG_TO;
    DataBaseHelper localDBHelper;
    CheckBox chkIS_SEED_LICENCE, chkIS_FERTILIZER_LICENCE, chkIS_INSECTICIDE_LICENCE, chkIS_PESTICIDE_LICENCE, chkIS_BANKING_LICENCE;
    LinearLayout linSEED_LICENCE, linFERTILIZER_LICENCE, linINSECTICIDE_LICENCE, linPESTICIDE_LICENCE, linBANKING_LICENCE, linearcheckBox;
    LinearLayout linFORAE;
    ImageView imgviewDATE_OF_JOINING;
    ImageView imgviewDATE_OF_BIRTH;
    ImageView imgviewDATE_FROM;
    ImageView imgviewDATE_TO;
}
