package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.entity.BLOCK;
import in.valsanix.bih.agreeentreprenure.entity.CLF;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;
import java.util.ArrayList;

/**
 * Profile entry screen built from fixed-choice dropdowns and a cascading block → CLF → VO → SHG →
 * member chain, plus a second TO_ chain of CLF, VO and SHG.
 */
public class ProfileEntryActivity extends AppCompatActivity implements  View.OnClickListener{
    ImageView img4;
    ArrayList<BLOCK> BLOCKList = new ArrayList<>();
    ArrayList<CLF> CLFList = new ArrayList<>();
    ArrayList<VO> VOList = new ArrayList<>();
    ArrayList<SHG> SHGList = new ArrayList<>();
    ArrayList<SHG_MEMBERS> MEMBERSList = new ArrayList<>();
    ArrayList<CLF> TO_CLFList = new ArrayList<>();
    ArrayList<VO> TO_VOList = new ArrayList<>();
    ArrayList<SHG> TO_SHGList = new ArrayList<>();

    Spinner ddlTYPE, ddlGENDER, ddlLIST_OF_CBOs, ddlTRAINING_MODE, ddlCOURSE_TRAINING_MODE,
            ddlCERTIFICATION_AGENCY, ddlCAST_BELONG_TO,ddlTO_CLF, ddlTO_VO, ddlTO_SHG,
            ddlBLOCK, ddlCLF, ddlVO, ddlSHG, ddlSHG_MEMBER;
    ArrayAdapter<String> LIST_OF_CBOadapter, GENDER_adapter, TRAINING_MODEadapter,
            COURSE_TRAINING_MODEadapter,CERTIFICATION_AGENCYAdapter, PERSON_TYPEAdapter,
            CAST_BELONG_TOAdapter, MEMBERSadapter,Blockadapter,
            CLFadapter,TO_CLFadapter,VOadapter,TO_VOadapter,SHGadapter, TO_SHGadapter;

    /**
     * "0" means nothing selected in that dropdown. The sync handlers test for it, and the load
     * methods parse it with Integer.parseInt, so it must always hold a numeric string.
     */
    String _varTO_CLF_ID="0", _varTO_VO_ID="0", _varTO_SHG_ID="0";
    String _varBLOCK_ID="0", _varCLF_ID="0", _varVO_ID="0", _varSHG_ID="0", _varSHG_MEMBER_ID="0";
    /**
     * Index 0 of every option array is the "please choose" placeholder, so real choices start at
     * index 1.
     */
    public final String[] PERSON_TYPEArrArr = {"-कृपया चुनें-","AE","VRP", "SEW"};


    public final String[] GENDER_Arr = {"-कृपया चुनें-","पुरुष","महिला", "अन्य"};
    public final String[] CAST_BELONG_TOArr;
    public final String[] LIST_OF_CBOArr = {"-कृपया चुनें-","SHG","VO", "CLF", "PG"};
    public final String[] CERTIFICATION_AGENCYArr;
    public final String[] TRAINING_MODEArr = {"-कृपया चुनें-","Online","Offline"};
    /**
     * Starts at 350 but showImage raises it to 510 before making the thumbnail.
     */
    int ThumbnailSize=350;
    byte[] imgData = null;


    private void loadCAST_BELONG_TO() {
        CAST_BELONG_TOAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, CAST_BELONG_TOArr);
        CAST_BELONG_TOAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCAST_BELONG_TO != null)
            ddlCAST_BELONG_TO.setAdapter(CAST_BELONG_TOAdapter);

    }

    private void loadCERTIFICATION_AGENCY() {
        CERTIFICATION_AGENCYAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, CERTIFICATION_AGENCYArr);
        CERTIFICATION_AGENCYAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCERTIFICATION_AGENCY != null)
            ddlCERTIFICATION_AGENCY.setAdapter(CERTIFICATION_AGENCYAdapter);
    }

    private void loadLIST_OF_CBO() {
        LIST_OF_CBOadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, LIST_OF_CBOArr);
        LIST_OF_CBOadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlLIST_OF_CBOs != null)
            ddlLIST_OF_CBOs.setAdapter(LIST_OF_CBOadapter);
    }

    private void loadTRAINING_MODE() {
        TRAINING_MODEadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, TRAINING_MODEArr);
        TRAINING_MODEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTRAINING_MODE != null)
            ddlTRAINING_MODE.setAdapter(TRAINING_MODEadapter);
    }
    private void loadCOURSE_TRAINING_MODE() {
        // Shares TRAINING_MODEArr with the training mode dropdown, so both show the same
        // Online/Offline choices.
        COURSE_TRAINING_MODEadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, TRAINING_MODEArr);
        COURSE_TRAINING_MODEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCOURSE_TRAINING_MODE != null)
            ddlCOURSE_TRAINING_MODE.setAdapter(COURSE_TRAINING_MODEadapter);

    }
    public void loadTYPES(){
        PERSON_TYPEAdapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, PERSON_TYPEArrArr);
        PERSON_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlTYPE != null)
            ddlTYPE.setAdapter(PERSON_TYPEAdapter);
    }
    private void loadGENDER() {
        GENDER_adapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, GENDER_Arr);
        GENDER_adapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlGENDER != null)
            ddlGENDER.setAdapter(GENDER_adapter);
    }
    /**
     * Shows the stored photo for profile ID, or the take-photo image when the PHOTO_URL column is
     * null. If no row matches, the image view is left as it was.
     */
    public void showImage(String ID){
        ThumbnailSize = 510;
        SQLiteDatabase _db =new SQLiteHelper(this).getReadableDatabase();
        Cursor c  = _db.rawQuery("SELECT PHOTO_URL FROM PROFILE_ENTRY where ID=?", new String[]{String.valueOf(ID)});
        c.getCount();
        Bitmap bmp;
        if (c.moveToNext()) {
            if (!c.isNull(0)) {
                // Keeps the raw bytes in imgData as well as showing them.
                imgData = c.getBlob(0);
                bmp= BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp,ThumbnailSize, ThumbnailSize));
                // The click listener is set in both branches, so the image stays tappable whether
                // or not a photo exists.
                img4.setOnClickListener(this);
            }
            else{
                img4.setScaleType(ImageView.ScaleType.FIT_XY);
                img4.setImageResource(R.drawable.takephoto);
                img4.setOnClickListener(this);
            }
        }
        // Both cursor and database are closed here because a new helper database is opened on
        // every call.
        c.close();_db.close();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the block names with the placeholder at index 0 and preselects the block whose code
     * equals _varBLOCK_ID. For example, with codes [5, 7] and _varBLOCK_ID "7", the array is
     * [placeholder, name5, name7] and PreSelect is 2.
     */
    public void loadBLOCK(){
        int i=0;
        int PreSelect=0;
        // One slot more than the list for the placeholder. An empty list still gives a one-entry
        // array.
        String[] ArrayLoad=new String[BLOCKList.size()+1];
        ArrayLoad[0]="-कृपया चुनें-";i=1;
        for (BLOCK item :BLOCKList){
            // Removes CRLF pairs so each name shows on one line. A lone \n or \r is kept.
            ArrayLoad[i]=item.getBlockName().replace("\r\n","");
            Log.e(ArrayLoad[i],"i="+i+" Code="+item.getBlockCode());
            // Codes are compared as integers, so "07" matches "7". A code that is not a number
            // throws NumberFormatException.
            if(Integer.parseInt(item.getBlockCode())==Integer.parseInt(_varBLOCK_ID)){
                PreSelect=i;
            }
            i++;
        }
        Blockadapter = new ArrayAdapter<String>(ProfileEntryActivity.this, R.layout.dropdownlist, ArrayLoad);
        Blockadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlBLOCK != null)
            ddlBLOCK.setAdapter(Blockadapter);
        // PreSelect stays 0 when nothing matches, which leaves the placeholder showing.
        if(PreSelect>0){
            ddlBLOCK.setSelection(PreSelect);
            // Once a known block is preselected the user cannot change it. None of the other load
            // methods lock their dropdown.
            ddlBLOCK.setEnabled(false);
        }
    }


    /**
     * Same pattern as loadBLOCK, matched against _varCLF_ID, but the dropdown stays editable.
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
        if(PreSelect>0)
            ddlCLF.setSelection(PreSelect);
    }

    /**
     * Fills the TO_ CLF dropdown from TO_CLFList, matched against _varTO_CLF_ID and kept apart
     * from the main CLF chain.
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
     * Same pattern for VOList, matched against _varVO_ID.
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
        if(PreSelect>0)
            ddlVO.setSelection(PreSelect);
    }
    /**
     * Same pattern for TO_VOList, matched against _varTO_VO_ID.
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
     * Same pattern for SHGList, matched against _varSHG_ID.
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
     * Same pattern for TO_SHGList, matched against _varTO_SHG_ID.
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
     * Same pattern for MEMBERSList, matched against _varSHG_MEMBER_ID.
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
 * Checks for a network connection before the sync starts. When offline it offers the wireless
 * settings screen instead of syncing.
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
        ad.show();
    }else{
        // Shown before the sync starts so the user knows to wait.
        Toast.makeText(this,"Please wait",Toast.LENGTH_SHORT).show();
        new SYNTrainig_SUbject().execute();
    }
}

    /**
     * A CLF list can be synced only after a block is chosen, because it depends on _varBLOCK_ID.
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
     * A VO sync needs a chosen CLF. Each level of the chain waits on the one above it.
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
     * An SHG sync needs a chosen VO.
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
     * A member sync needs a chosen SHG, the last link in the chain.
     */
    public void onClick_SyncSHGMembers(View v){
        if(_varSHG_ID.equalsIgnoreCase("0")){
            Toast.makeText(this,"Please select SHG",Toast.LENGTH_SHORT).show();
        }
        else {
            new SYNCSHGMembersDetails().execute();
        }
    }

}
