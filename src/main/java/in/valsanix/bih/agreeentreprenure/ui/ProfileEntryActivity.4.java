package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.PG;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import java.util.ArrayList;

/**
 * Form screen whose spinners start at a "-कृपया चुनें-" placeholder at position 0. An id field of
 * "0" means nothing is chosen yet. An id other than "0" usually locks that spinner after loading.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {

    ArrayAdapter<String> Bankadapter,Branchadapter,GRAMPANCHAYATadaptert,VILLAGEadapter;
    ArrayAdapter<String> TRAINING_SUBJECTadapter;

    Spinner ddlBANK;
    Spinner ddlBRANCH;
    Spinner ddlCOURSE_TYPE;
    Spinner ddlGRAM_PANCHAYAT;
    Spinner ddlTO_PG;
    Spinner ddlTRAINING_SUBJECT;
    Spinner ddlVILLAGE;

    DataBaseHelper localDBHelper;

    ArrayList<TRAINING_SUBJECT> TRAINING_SUBJECTList = new ArrayList<>();
    ArrayList<BANK> BankList = new ArrayList<>();
    ArrayList<BANK_BRANCH> BranchList = new ArrayList<>();
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<>();
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<>();

    private ImageView ib;

    /**
     * "0" is the "nothing chosen" marker that the sync guards and loaders test for. Keep any new
     * id field at this default.
     */
    String _varBLOCK_ID = "0";
    String _varGRAM_PANCHAYAT_ID = "0";
    String _varVILLAGE_ID ="0";
    String _varBANK_ID = "0";
    String _varBRANCH_ID = "0";
    String _varTRAINING_SUBJECT_ID = "0";

    /**
     * Seed values for every date picker. DatePickerDialog counts months from 0, so month 0 is
     * January.
     */
    private int year;
    private int month;
    private int day;

    ImageView imgviewDATE_OF_BIRTH;
    ImageView imgviewDATE_OF_JOINING;
    ImageView imgviewDATE_FROM;
    ImageView imgviewDATE_TO;


    private DatePickerDialog.OnDateSetListener datePickerListener;

    private DatePickerDialog.OnDateSetListener datePickerListener1;

    private DatePickerDialog.OnDateSetListener datePickerListener2;

    private DatePickerDialog.OnDateSetListener datePickerListener3;

    @Override
    public void onClick(View view) {

        // The ids 0 to 3 passed to showDialog must match the branches in onCreateDialog, or no
        // picker appears. Android builds each id's dialog once and then reuses it, so later
        // changes to year, month and day do not reach a picker already shown.
        if (view == imgviewDATE_OF_BIRTH) {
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
        if (view == ib) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.cameraico);
            builder.setTitle("Photo");
            builder.setMessage("Take photo");

            builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 0 marks the returned result as the camera capture.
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
            builder.show();
        }

    }


    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Each id gets its own listener, so each picker writes to its own date field. Any other id
        // returns null, and no dialog is shown.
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



    public void onClick_SyncTO_CLF(View view) {
        // Only the block id is tested here; "0" means no block chosen. The same test guards the
        // VO, SHG and PG syncs.
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
            return;
        }

        new SYNCTO_CLFDetails().execute();
    }

    public void onClick_SyncTO_VO(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select CLF", Toast.LENGTH_SHORT).show();
            return;
        }

        new SYNCTO_VODetails().execute();
    }


    public void onClick_SyncTO_SHG(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
            return;
        }
        new SYNCTO_SHGDetails().execute();
    }

    public void onClick_SyncTrainingSub(View view) {
        new SYNTrainig_SUbject().execute();
    }

    public void onClick_SyncCOURSE_TYPE(View view) {

        new SYNCourse_Type().execute();
    }

    public void onClick_SyncTO_PG(View view) {
        if (_varBLOCK_ID.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
            return;
        }
        new SYNCPG().execute();
    }


    ArrayList<COURSE_TYPE> COURSE_TYPEList = new ArrayList<>();
    ArrayAdapter<String> COURSE_TYPEAdapter;
    String _varCOURSE_ID = "0";


    private void loadCOURSE_TYPE() {
        COURSE_TYPEList = localDBHelper.getCOURSE_TYPE();

        int i = 1;
        // The extra slot holds the placeholder, so list item k appears at spinner position k+1.
        // For example, a match on the third course gives row 3 and logs "at 2".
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
        // A saved course is preselected but left editable, unlike bank, training subject, gram
        // panchayat, village and PG.
        if(!_varCOURSE_ID.equals("0")) {
            ddlCOURSE_TYPE.setSelection(row);

        }
    }

    //////////TRAINING_SUBJECT
    public void loadTRAINING_SUBJECT() {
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
        if(!_varTRAINING_SUBJECT_ID.equals("0")) {
            ddlTRAINING_SUBJECT.setSelection(row);
            // Locking keeps a saved subject from being changed on this screen.
            ddlTRAINING_SUBJECT.setEnabled(false);
        }
    }



    //////////////////////////////////////////////////////////////////
    public void loadBANK() {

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
        // When the bank is preset, it is selected and locked. loadBRANCH filters by this same id,
        // so the bank id must be set before branches load.
        if(!_varBANK_ID.equals("0")) {
            ddlBANK.setSelection(row);
            ddlBANK.setEnabled(false);
        }
    }

    public void loadBRANCH() {
        int i = 1;	int row=0;
        // Branches are queried for the current bank id. With the bank still at "0", the list holds
        // only what the database returns for "0".
        BranchList = localDBHelper.getBankBranchList(_varBANK_ID);
        String[] spinnerArray = new String[BranchList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        for (BANK_BRANCH lm : BranchList) {
            spinnerArray[i] = lm.getBRANCH_NAME().replace("\r\n", "");
            Log.e( spinnerArray[i],"i="+i +" Code="+lm.getBRANCH_ID());
            // Ids are compared as numbers, so "07" matches "7". Both ids must parse as integers,
            // or parseInt throws NumberFormatException.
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
        // Row 0 means no match, and the placeholder stays selected.
        if (row > 0) {
            ddlBRANCH.setSelection(row);

        }
    }

    public void loadGRAM_PANCHAYAT() {
        int i = 1;	int row=0;
        // This reads the list already held in the field without querying the database. Fill
        // GRAMPANCHAYATNameList before calling. An empty list gives a spinner with only the
        // placeholder.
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

        int i = 1; int row=0;
        // Like the gram panchayat loader, this uses the list already in VILLAGENameList.
        String[] spinnerArray = new String[VILLAGENameList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";

        for (VILLAGE lm : VILLAGENameList) {
            spinnerArray[i] = lm.getVillage_Name().replace("\r\n", "");
            Log.e(spinnerArray[i], "i=" + i + " Code=" + lm.getVillage_Code());
            if (_varVILLAGE_ID.equalsIgnoreCase(lm.getVillage_Code())) {
                // After a match, this field holds the spinner position rather than the village
                // code. For example, a match on the second village stores "2". A later call
                // therefore compares codes against that position.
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
    ArrayAdapter<String> TO_PGAdapter;
    ArrayList<PG> TO_PGList = new ArrayList<>();
    String _varTO_PG_ID = "0";

    private void loadPG() {
        // PGs are fetched for the current block, so _varBLOCK_ID must be set first.
        TO_PGList = localDBHelper.getPGList(_varBLOCK_ID);

        int i = 1;
        String[] spinnerArray = new String[TO_PGList.size() + 1];
        spinnerArray[0] = "-कृपया चुनें-";
        int row=0;

        for (PG lm : TO_PGList) {
            // The label joins name and formation date, e.g. name "A" and date "D" show as "A: D".
            // This lets PGs with the same name be told apart.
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
        if(!_varTO_PG_ID.equals("0")) {
            ddlTO_PG.setSelection(row);
            ddlTO_PG.setEnabled(false);
        }
    }
}
