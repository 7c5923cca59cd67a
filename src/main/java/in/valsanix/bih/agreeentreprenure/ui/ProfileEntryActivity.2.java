package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.entity.BLOCK;
import in.valsanix.bih.agreeentreprenure.entity.CLF;
import in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE;
import in.valsanix.bih.agreeentreprenure.entity.DISTRICT;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.PG;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This screen captures a profile through chained spinners (district → block → panchayat → village,
 * block → CLF → VO → SHG → member, a separate TO_ chain, and bank → branch). Each choice loads the
 * next level from the local database and falls back to a sync task when the local table is empty.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {

    ArrayList<TRAINING_SUBJECT> TRAINING_SUBJECTList = new ArrayList<>();
    ArrayList<BANK> BankList = new ArrayList<>();
    ArrayList<BANK_BRANCH> BranchList = new ArrayList<>();
    ArrayList<DISTRICT> DistrictList = new ArrayList<>();
    ArrayList<BLOCK> BLOCKList = new ArrayList<>();
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<>();
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<>();
    ArrayList<CLF> CLFList = new ArrayList<>();
    ArrayList<VO> VOList = new ArrayList<>();
    ArrayList<SHG> SHGList = new ArrayList<>();
    ArrayList<SHG_MEMBERS> MEMBERSList = new ArrayList<>();

    ArrayList<CLF> TO_CLFList = new ArrayList<>();
    ArrayList<VO> TO_VOList = new ArrayList<>();
    ArrayList<SHG> TO_SHGList = new ArrayList<>();
    ArrayList<PG> TO_PGList = new ArrayList<>();

    /**
     * "0" stands for no selection in the TO chain. It stays "0" until a row other than the
     * placeholder is picked.
     */
    String _varTO_CLF_ID = "0", _varTO_VO_ID = "0", _varTO_SHG_ID = "0", _varTO_PG_ID = "0";

    String _varBLOCK_NAME, _varGRAM_PANCHAYAT_NAME, _varVILLAGE_NAME, _varBRANCH_NAME, _varBANK_NAME,
            _varDISTRICT_NAME, _varCLF_NAME, _varVO_NAME, _varSHG_NAME, _varSHG_MEMBER_NAME, _varCOURSE_NAME,
            _varTRAINING_SUBJECT_NAME, _varCAST_BELONG_TO_NAME, _varCERTIFICATION_AGENCY_NAME, _varGENDER_ID, _varGENDER_NAME,
            _varTRAINING_MODE_NAME, _varLIST_OF_CBOs_NAME, _varTO_CLF_NAME, _varTO_VO_NAME, _varTO_SHG_NAME, _varTO_PG_NAME;
    /**
     * The IDs start at "0" so that a value is present even when the user never moves a spinner off
     * its placeholder.
     */
    String _varDISTRICT_ID = "0", _varBLOCK_ID = "0", _varGRAM_PANCHAYAT_ID = "0", _varVILLAGE_ID = "0",
            _varBANK_ID = "0", _varBRANCH_ID = "0", _varCLF_ID = "0", _varVO_ID = "0", _varSHG_ID = "0",
            _varSHG_MEMBER_ID = "0", _varTRAINING_SUBJECT_ID = "0", _varTYPE_ID, _varTYPE_NAME;

    DataBaseHelper localDBHelper;
    ProgressDialog progressDialog;
    private Calendar cal;
    private int day, month, year;
    Spinner ddlDISTRICT, ddlBLOCK, ddlGRAM_PANCHAYAT, ddlVILLAGE, ddlBANK, ddlGENDER, ddlTRAINING_MODE, ddlCOURSE_TRAINING_MODE;
    Spinner ddlBRANCH, ddlCLF, ddlVO, ddlSHG, ddlSHG_MEMBER, ddlCAST_BELONG_TO, ddlTYPE;
    Spinner ddlCERTIFICATION_AGENCY, ddlLIST_OF_CBOs, ddlCOURSE_TYPE, ddlTRAINING_SUBJECT;
    Spinner ddlTO_CLF, ddlTO_VO, ddlTO_SHG, ddlTO_PG;
    CheckBox chkIS_SEED_LICENCE, chkIS_FERTILIZER_LICENCE, chkIS_INSECTICIDE_LICENCE, chkIS_PESTICIDE_LICENCE, chkIS_BANKING_LICENCE;
    LinearLayout linSEED_LICENCE, linFERTILIZER_LICENCE, linINSECTICIDE_LICENCE, linPESTICIDE_LICENCE, linBANKING_LICENCE, linFORAE;
    EditText txtSEED_LICENCE, txtFERTILIZER_LICENCE, txtINSECTICIDE_LICENCE, txtPESTICIDE_LICENCE, txtBANKING_LICENCE, txtIFSC_CODE;
    EditText txtDATE_FROM, txtDATE_TO;
    ImageView btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profileentry);
        localDBHelper = new DataBaseHelper(this);
        // The controls must be bound before any load or listener call below, since every one of
        // them uses these view fields.
        initialiseControl();

        progressDialog = new ProgressDialog(this);
        // The progress dialog cannot be dismissed by the user, so it stays up until code closes
        // it.
        progressDialog.setCancelable(false);

        // Today's day, month and year are read once at creation and are not refreshed while the
        // activity stays open.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // The district comes from GlobalVariables before any spinner is filled. The district
        // listener overwrites it once a row other than the placeholder is picked.
        _varDISTRICT_ID = GlobalVariables.District_ID;

        // An empty Block_ID is stored as "0", the same value used for no selection.
        if (GlobalVariables.Block_ID.length() > 0) {
            _varBLOCK_ID = GlobalVariables.Block_ID;
        } else {
            _varBLOCK_ID = "0";
        }
        Log.e("Dist Co", _varDISTRICT_ID);
        loadDISTRICT();
        loadGENDER();
        loadTRAINING_MODE();
        loadCOURSE_TRAINING_MODE();
        loadTYPES();
        loadTRAINING_SUBJECT();
        loadCOURSE_TYPE();
        loadLIST_OF_CBO();
        loadCAST_BELONG_TO();
        loadCERTIFICATION_AGENCY();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        // The AE-only section stays hidden until the type spinner selects "AE".
        linFORAE.setVisibility(View.GONE);

        ddlCOURSE_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Row 0 of these database-backed spinners is a placeholder, so the list index
                    // is position - 1. For example, position 3 maps to the entry at index 2.
                    COURSE_TYPE vu = COURSE_TYPEList.get(position - 1);
                    _varCOURSE_ID = vu.getCOURSE_ID();
                    _varCOURSE_NAME = vu.getCOURSE_NAME();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlCAST_BELONG_TO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other spinners, caste uses the raw position as its ID, so the
                // placeholder row at position 0 also counts as a pick and gives ID "0".
                // CAST_BELONG_TOArr must line up one-to-one with the spinner rows.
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
                // Like caste, position 0 is accepted here and becomes ID "0". The name comes
                // straight from CERTIFICATION_AGENCYArr at the same index, so the array order must
                // match the spinner order.
                _varCERTIFICATION_AGENCY_ID = String.valueOf(position);
                _varCERTIFICATION_AGENCY_NAME = CERTIFICATION_AGENCYArr[position].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlGENDER.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Position 0 is the prompt row. Choosing it leaves the previous gender ID and
                    // name unchanged instead of clearing them.
                    _varGENDER_ID = String.valueOf(position);
                    _varGENDER_NAME = GENDER_Arr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlTRAINING_MODE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The spinner position doubles as the stored ID, so TRAINING_MODEArr order
                    // fixes the IDs. Reordering the array changes the saved values.
                    _varTRAINING_MODE_ID = String.valueOf(position);
                    _varTRAINING_MODE_NAME = TRAINING_MODEArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlCOURSE_TRAINING_MODE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The ID is the spinner position, so COURSE_TRAINING_MODEArr must not be
                    // reordered without also changing how the stored IDs are read.
                    _varCOURSE_TRAINING_MODE_ID = String.valueOf(position);
                    _varCOURSE_TRAINING_MODE_NAME = COURSE_TRAINING_MODEArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlLIST_OF_CBOs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The CBO ID is the row position in LIST_OF_CBOArr. Position 0 is skipped and
                    // keeps the earlier value.
                    _varLIST_OF_CBOs_ID = String.valueOf(position);
                    _varLIST_OF_CBOs_NAME = LIST_OF_CBOArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlTYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The type ID is the raw position, including 0, and the name is read from
                // PERSON_TYPEArrArr at the same index.
                _varTYPE_ID = String.valueOf(position);
                _varTYPE_NAME = PERSON_TYPEArrArr[position].toString();
                // The match on "AE" ignores case, and only that type reveals linFORAE. Any other
                // pick, including the placeholder at position 0, hides the section and clears its
                // inputs.
                if (_varTYPE_NAME.equalsIgnoreCase("AE")) {
                    linFORAE.setVisibility(View.VISIBLE);
                } else {
                    linFORAE.setVisibility(View.GONE);
                    // Selecting row 0 fires the course-type listener, which ignores position 0 and
                    // so keeps the old course. The course and training-mode values therefore have
                    // to be blanked here by hand, or a non-AE profile would still carry the AE
                    // course data.
                    ddlCOURSE_TYPE.setSelection(0);
                    _varCOURSE_ID = "";
                    _varCOURSE_NAME = "";
                    txtDATE_FROM.setText("");
                    txtDATE_TO.setText("");
                    ddlCOURSE_TRAINING_MODE.setSelection(0);
                    _varCOURSE_TRAINING_MODE_ID = "";
                    _varCOURSE_TRAINING_MODE_NAME = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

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

        ddlBANK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    BANK vu = BankList.get(position - 1);
                    _varBANK_ID = vu.getBANK_ID();
                    _varBANK_NAME = vu.getBANK_FULL_NAME();
                    // The local table is tried first, and SYNCBankBranch runs only when it holds
                    // no branches for this bank. The branch spinner is filled right away only on
                    // the local path.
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

        ddlBRANCH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    BANK_BRANCH lb = BranchList.get(position - 1);
                    _varBRANCH_ID = lb.getBRANCH_ID();
                    _varBRANCH_NAME = lb.getBRANCH_NAME();
                    // The IFSC field takes whatever the chosen branch record holds, replacing
                    // anything typed in before.
                    txtIFSC_CODE.setText(lb.getBRANCH_IFSC());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlDISTRICT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    DISTRICT dist = DistrictList.get(position - 1);
                    _varDISTRICT_ID = dist.getDISTRICT_ID();
                    _varDISTRICT_NAME = dist.getDISTRICT_NAME();
                    // A new district reloads both the block spinner and the bank spinner, since
                    // both lists depend on the chosen district.
                    BLOCKList = localDBHelper.getBlockList(_varDISTRICT_ID, "");
                    loadBLOCK();
                    loadBANK();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ddlBLOCK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    BLOCK vu = BLOCKList.get(position - 1);
                    _varBLOCK_ID = vu.getBlockCode();
                    _varBLOCK_NAME = vu.getBlockName();
                    // Gram panchayats are read for the block code. SyncGPRecords runs only when
                    // the local table has none for it.
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_varBLOCK_ID);
                    if (GRAMPANCHAYATNameList.size() <= 0) {
                        new SyncGPRecords(_varBLOCK_ID).execute();
                    } else {
                        loadGRAM_PANCHAYAT();
                    }
                    CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                    // CLFList and TO_CLFList come from two separate queries for the same block.
                    // Each spinner's position then indexes only its own list, and a reload of one
                    // does not shift the other.
                    TO_CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                    if (CLFList.size() <= 0) {
                        new SYNCCLFDetails().execute();
                    } else {
                        loadCLF();
                    }
                    // This checks the same block as CLFList, so when the block has no local CLF
                    // rows, both branches start SYNCCLFDetails.
                    if (TO_CLFList.size() <= 0) {
                        new SYNCCLFDetails().execute();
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

        ddlCLF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    CLF clf = CLFList.get(position - 1);
                    _varCLF_ID = clf.getCLFID();
                    _varCLF_NAME = clf.getCLFName();
                    // The VO list follows the chosen CLF. When the local table is empty,
                    // SYNCVODetails runs instead of loadVO().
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

        ddlVO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    VO vo = VOList.get(position - 1);
                    _varVO_ID = vo.getVOID();
                    _varVO_NAME = vo.getVOName();
                    // The SHG rows for the chosen VO come from the local table first and are
                    // synced only when none are found.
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

        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    SHG shg = SHGList.get(position - 1);
                    _varSHG_ID = shg.getSHGID();
                    _varSHG_NAME = shg.getSHGName();
                    // Members are read by the chosen SHG ID, and SYNCSHGMembersDetails runs only
                    // on an empty local result.
                    MEMBERSList = localDBHelper.getMEMBERSList(_varSHG_ID);
                    if (MEMBERSList.size() <= 0) {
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

        ddlGRAM_PANCHAYAT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    GRAMPANCHAYAT vu = GRAMPANCHAYATNameList.get(position - 1);
                    _varGRAM_PANCHAYAT_ID = vu.getGramPanchayat_ID();
                    _varGRAM_PANCHAYAT_NAME = vu.getGramPanchayat_NAME();
                    // Villages are looked up by the panchayat ID just chosen. When the local query
                    // is empty, SyncVillageRecords is started with that same ID.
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


        // Unchecking a licence hides its input and clears the number, so no stale value remains in
        // a hidden field. The other licence checkboxes below follow the same rule.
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

        ddlTO_CLF.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    CLF clf = TO_CLFList.get(position - 1);
                    _varTO_CLF_ID = clf.getCLFID();
                    _varTO_CLF_NAME = clf.getCLFName();
                    // The TO chain mirrors the CLF/VO/SHG chain but keeps its own lists and IDs,
                    // so the two sets of selections never share state.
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
                        // Candidates load only when the TO SHG rows are already local. When
                        // SYNCTO_SHGDetails has to run instead, loadCandidates() is not called
                        // from here.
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
            builder.create().getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();
        } else {
            // Location setup runs only when GPS is already on. If the dialog is shown instead,
            // dismissing it does not call initForLatLang(), and nothing here retries.
            initForLatLang();
        }

        // NEW and EDIT are checked independently, so an intent carrying both runs
        // createFAMILY_ID() first and then loads the record for editing.
        if (getIntent().hasExtra("NEW")) {
            createFAMILY_ID();
        }
        if (getIntent().hasExtra("EDIT")) {
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            // The ID extra must be a decimal integer string. A missing or non-numeric value makes
            // Integer.parseInt throw, and onCreate fails.
            _FAMILY_ID = Integer.parseInt(getIntent().getStringExtra("ID"));
            showDataForUpdating(_FAMILY_ID + "");
        }
    }

}
