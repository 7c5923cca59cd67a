/*
 * Collects an application form covering land holdings, house type, current occupation, household
 * and livestock counts, water source, and ration and MGNREGA card status, then uploads it through
 * a web service. onCreate binds the views through init, fills the occupation spinner, and wires
 * the spinner so that picking "ANY OTHER PROFESSION" shows a free-text field. A save click runs
 * validateRecordBeforeSaving and then asks in a dialog whether to keep editing or upload.
 * Uploading packs the form into a positional string array in sendPendingData and hands it to the
 * UploadAE_APPLICATION task, which calls WebServiceHelper off the main thread and maps the reply
 * to a result dialog. The spinner listener keeps _varCURRENT_OCCUPATION_ID and
 * _varCURRENT_OCCUPATION_NAME, and both validation and the upload read them.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

/**
 * Screen holding the form's view references and the occupation selection state. All view fields
 * are null until init runs in onCreate, so any method that reads them must run after onCreate.
 */
public class AE_APPLICATION_ACTIVITY extends AppCompatActivity {

    DataBaseHelper localDBHelper;
    ProgressDialog progressDialog;
    private String mProviderName;
    LinearLayout linOWN_LAND_AGRICULTURE_IN_ACRES,
    linLEASE_LAND_AGRICULTURE_IN_ACRES,linOTHER_CURRENT_OCCUPATION,
    linCURRENT_OCCUPATION,
    linTOTAL_NUMBER_OF_WOMEN,
    linTOTAL_NUMBER_OF_MEN,
    linTOTAL_NUMBER_OF_CHILDEREN,
    linTOTAL_NUMBER_OF_COW,
    linTOTAL_NUMBER_OF_BUFFALO,
    linTOTAL_NUMBER_OF_GOAT,
    linTOTAL_NUMBER_OF_OTHERS,
    linIS_WATERRESOURCEWELL_WATERRESOURCEBOREWELL_WATERRESOURCETAPWATER,
    linIS_RATIONCARDYES_RATIONCARDNO,
    linIS_MGNREGACARDYES_MGNREGACARDNO,
    linIS_PAKKA_HOUSE,
    linIS_KACCHA_HOUSE;
    EditText txtLEASE_LAND_AGRICULTURE_IN_ACRES
    ,txtOWN_LAND_AGRICULTURE_IN_ACRES
    ,txtTOTAL_NUMBER_OF_WOMEN
    ,txtTOTAL_NUMBER_OF_MEN
    ,txtTOTAL_NUMBER_OF_CHILDEREN
    ,txtTOTAL_NUMBER_OF_COW
    ,txtTOTAL_NUMBER_OF_BUFFALO
    ,txtTOTAL_NUMBER_OF_GOAT
    ,txtTOTAL_NUMBER_OF_OTHERS,txtOTHER_CURRENT_OCCUPATION;
    Spinner ddlCURRENT_OCCUPATION;
    ArrayAdapter<String> CURRENT_OCCUPATIONAdapter;


    String ID="0";
    CheckBox chkIS_KACCHA_HOUSE,chkIS_WATERRESOURCEWELL,chkIS_WATERRESOURCEBOREWELL
    ,chkIS_WATERRESOURCETAPWATER,chkIS_PAKKA_HOUSE;
    RadioButton rdbIS_RATIONCARDYES,rdbIS_RATIONCARDNO;
    RadioButton rdbIS_MGNREGACARDYES,rdbIS_MGNREGACARDNO;
    String IS_WATERRESOURCEWELL_WATERRESOURCEBOREWELL_WATERRESOURCETAPWATER,IS_RATIONCARDYES_RATIONCARDNO,
            IS_MGNREGACARDYES_MGNREGACARDNO;
    String IS_RATIONCARDYESNO="";
    String rdbIS_MGNREGACARDYESNO="";
    ImageView btnSave;
    String _varCURRENT_OCCUPATION_NAME,_varCURRENT_OCCUPATION_ID;
    /**
     * Spinner entries in display order. Index 0 is the placeholder prompt, and the selected
     * position itself is sent as the occupation ID, so reordering or inserting entries changes the
     * IDs the server receives.
     */
    public final String[] CURRENT_OCCUPATIONArr = {
        "-कृपया चुनें-",
        "SEW",
        "VRP",
	"AE",
        "ANY OTHER VALSANIX CADRE",
        "ANY OTHER PROFESSION"
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because findViewById returns null for views
        // that are not yet in the content view.
        setContentView(R.layout.activity_ae_application);
        localDBHelper = new DataBaseHelper(this);
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Default occupation ID before the spinner reports a selection. It matches the
        // placeholder's position 0.
        _varCURRENT_OCCUPATION_ID="0";
        init();
        // The adapter is attached after init, because loadCURRENT_OCCUPATION only sets it when
        // ddlCURRENT_OCCUPATION has already been found.
        loadCURRENT_OCCUPATION();



        chkIS_KACCHA_HOUSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                (chkIS_KACCHA_HOUSE).isChecked();
            }
        });
        chkIS_PAKKA_HOUSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                (chkIS_PAKKA_HOUSE).isChecked();
            }
        });

        // Keeps the selected position and its text in the activity fields. For example, position 5
        // gives ID "5" and name "ANY OTHER PROFESSION", which opens the extra text field.
        ddlCURRENT_OCCUPATION.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _varCURRENT_OCCUPATION_ID=String.valueOf(position);
                _varCURRENT_OCCUPATION_NAME=String.valueOf(CURRENT_OCCUPATIONArr[position]);
                // The comparison ignores case, so it matches the exact array entry. The same test
                // in validateRecordBeforeSaving decides whether the other-occupation text is
                // required.
                if(_varCURRENT_OCCUPATION_NAME.equalsIgnoreCase("ANY OTHER PROFESSION")){
                    linOTHER_CURRENT_OCCUPATION.setVisibility(View.VISIBLE);
                }
                else{
                    // Hiding the field also clears it, so text typed under "ANY OTHER PROFESSION"
                    // is not sent as index 7 after the user switches to another occupation.
                    linOTHER_CURRENT_OCCUPATION.setVisibility(View.GONE);
                    txtOTHER_CURRENT_OCCUPATION.setText("");
                }


            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Looks up every input view that validation and sendPendingData read. A view missing from the
     * layout would leave its field null and fail later, when it is dereferenced.
     */
    private void init(){
        linOTHER_CURRENT_OCCUPATION=(LinearLayout)findViewById(R.id.linOTHER_CURRENT_OCCUPATION);
        txtOWN_LAND_AGRICULTURE_IN_ACRES=(EditText) findViewById(R.id.txtOWN_LAND_AGRICULTURE_IN_ACRES);
        txtOWN_LAND_AGRICULTURE_IN_ACRES=(EditText) findViewById(R.id.txtOWN_LAND_AGRICULTURE_IN_ACRES);
        txtLEASE_LAND_AGRICULTURE_IN_ACRES=(EditText) findViewById(R.id.txtLEASE_LAND_AGRICULTURE_IN_ACRES);
        txtLEASE_LAND_AGRICULTURE_IN_ACRES=(EditText) findViewById(R.id.txtLEASE_LAND_AGRICULTURE_IN_ACRES);
        chkIS_KACCHA_HOUSE=(CheckBox) findViewById(R.id.chkIS_KACCHA_HOUSE);
        chkIS_PAKKA_HOUSE=(CheckBox) findViewById(R.id.chkIS_PAKKA_HOUSE);
        ddlCURRENT_OCCUPATION=(Spinner) findViewById(R.id.ddlCURRENT_OCCUPATION);
        txtOTHER_CURRENT_OCCUPATION=(EditText) findViewById(R.id.txtOTHER_CURRENT_OCCUPATION);
        txtOTHER_CURRENT_OCCUPATION=(EditText) findViewById(R.id.txtOTHER_CURRENT_OCCUPATION);

        txtTOTAL_NUMBER_OF_WOMEN=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_WOMEN);
        txtTOTAL_NUMBER_OF_WOMEN=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_WOMEN);
        txtTOTAL_NUMBER_OF_MEN=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_MEN);
        txtTOTAL_NUMBER_OF_MEN=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_MEN);
        txtTOTAL_NUMBER_OF_CHILDEREN=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_CHILDEREN);
        txtTOTAL_NUMBER_OF_CHILDEREN=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_CHILDEREN);
        txtTOTAL_NUMBER_OF_COW=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_COW);
        txtTOTAL_NUMBER_OF_COW=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_COW);
        txtTOTAL_NUMBER_OF_BUFFALO=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_BUFFALO);
        txtTOTAL_NUMBER_OF_BUFFALO=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_BUFFALO);
        txtTOTAL_NUMBER_OF_GOAT=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_GOAT);
        txtTOTAL_NUMBER_OF_GOAT=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_GOAT);
        txtTOTAL_NUMBER_OF_OTHERS=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_OTHERS);
        txtTOTAL_NUMBER_OF_OTHERS=(EditText) findViewById(R.id.txtTOTAL_NUMBER_OF_OTHERS);

        chkIS_WATERRESOURCEWELL=(CheckBox) findViewById(R.id.chkIS_WATERRESOURCEWELL);
        chkIS_WATERRESOURCEBOREWELL=(CheckBox) findViewById(R.id.chkIS_WATERRESOURCEBOREWELL);
        chkIS_WATERRESOURCETAPWATER=(CheckBox) findViewById(R.id.chkIS_WATERRESOURCETAPWATER);


        rdbIS_RATIONCARDYES=(RadioButton) findViewById(R.id.rdbIS_RATIONCARDYES);
        rdbIS_RATIONCARDNO=(RadioButton) findViewById(R.id.rdbIS_RATIONCARDNO);

        rdbIS_MGNREGACARDYES=(RadioButton) findViewById(R.id.rdbIS_MGNREGACARDYES);
        rdbIS_MGNREGACARDNO=(RadioButton) findViewById(R.id.rdbIS_MGNREGACARDNO);

        btnSave=findViewById(R.id.imgsave);
    }

    /**
     * Save handler. Nothing happens unless every check in validateRecordBeforeSaving passes;
     * validation shows its own toast for the first field that fails.
     */
    public void onClick_Save(View v) {

        // Validation reports its outcome as the string "yes" or "no" rather than a boolean, so
        // only an exact case-insensitive "yes" opens the dialog.
        if(validateRecordBeforeSaving().equalsIgnoreCase("yes"))
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(AE_APPLICATION_ACTIVITY.this);
            // The dialog cannot be dismissed by back or an outside touch, so the user must pick
            // one of the two buttons.
            alert.setCancelable(false);
            alert.setIcon(R.drawable.uploadimgn);
            alert.setTitle("Edit(संपादित)/Upload(अपलोड)");
            alert.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें।" + " " + "यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            // The positive button only closes the dialog, which leaves the form as it is for
            // further editing.
            alert.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            // The negative button is the one that starts the upload. The dialog is dismissed first
            // so the task's own progress dialog is the only one on screen.
            alert.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendPendingData();
                }
            });

            alert.show();
        }
    }

    /**
     * Builds the positional payload for WebServiceHelper.UploadAE_APPLICATION. The meaning of each
     * value comes from its index, so adding or moving a field means changing this array and the
     * helper together. Checkbox and radio states become "Y" or "N".
     */
    private void sendPendingData(){


        // The array is sized 27, and the assignments below fill indices 0 through 23.
        String[]  arrGetData = new String[27];

        // Index 0 is also what the upload task stores in its bcid field in doInBackground.
        arrGetData[0]="";
        // Text fields are copied as typed. Validation only checks that they are non-blank after
        // trimming, so non-numeric text can reach the server.
        arrGetData[1]=txtOWN_LAND_AGRICULTURE_IN_ACRES.getText().toString();
        arrGetData[2]=txtLEASE_LAND_AGRICULTURE_IN_ACRES.getText().toString();
        // Kaccha and pakka are separate checkboxes, so both may be "Y". Validation only requires
        // at least one of them.
        arrGetData[3]=chkIS_KACCHA_HOUSE.isChecked()?"Y":"N";
        arrGetData[4]=chkIS_PAKKA_HOUSE.isChecked()?"Y":"N";
        // Index 5 carries the spinner position and index 6 carries the matching array text, e.g.
        // "4" and "ANY OTHER VALSANIX CADRE".
        arrGetData[5]=_varCURRENT_OCCUPATION_ID;

        arrGetData[6]=_varCURRENT_OCCUPATION_NAME;
        arrGetData[7]=txtOTHER_CURRENT_OCCUPATION.getText().toString();
        arrGetData[8]=txtTOTAL_NUMBER_OF_WOMEN.getText().toString();
        arrGetData[9]=txtTOTAL_NUMBER_OF_MEN.getText().toString();
        arrGetData[10]=txtTOTAL_NUMBER_OF_CHILDEREN.getText().toString();
        arrGetData[11]=txtTOTAL_NUMBER_OF_COW.getText().toString();
        arrGetData[12]=txtTOTAL_NUMBER_OF_BUFFALO.getText().toString();
        arrGetData[13]=txtTOTAL_NUMBER_OF_GOAT.getText().toString();
        arrGetData[14]=txtTOTAL_NUMBER_OF_OTHERS.getText().toString();
        // The water sources can be chosen in any combination, and each one is sent as its own "Y"
        // or "N" flag.
        arrGetData[15]=chkIS_WATERRESOURCEWELL.isChecked()?"Y":"N";
        arrGetData[16]=chkIS_WATERRESOURCEBOREWELL.isChecked()?"Y":"N";
        arrGetData[17]=chkIS_WATERRESOURCETAPWATER.isChecked()?"Y":"N";
        // Both buttons of each yes/no pair are sent. The upload reads the buttons' checked state
        // directly, not IS_RATIONCARDYESNO.
        arrGetData[18]=rdbIS_RATIONCARDYES.isChecked()?"Y":"N";
        arrGetData[19]=rdbIS_RATIONCARDNO.isChecked()?"Y":"N";
        arrGetData[20]=rdbIS_MGNREGACARDYES.isChecked()?"Y":"N";
        arrGetData[21]=rdbIS_MGNREGACARDNO.isChecked()?"Y":"N";


        // The user ID is read from the shared GlobalVariables at the moment of upload.
        arrGetData[22]= GlobalVariables.USERID;
        String varCurrentVersion="0";
        // The app's versionName is sent with the record. If the package lookup fails, the version
        // falls back to "0".
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String version = pInfo.versionName;
            varCurrentVersion=version;
        } catch (PackageManager.NameNotFoundException e) {
            varCurrentVersion="0";
        }
        arrGetData[23]=varCurrentVersion;

        // The upload runs on an AsyncTask, so this method returns at once, and the result is
        // handled later in onPostExecute.
        new UploadAE_APPLICATION().execute(arrGetData);

    }


    /**
     * Records the ration-card choice in IS_RATIONCARDYESNO as "Y" or "N". A value is written only
     * when the clicked button ends up checked, so an unchecked event leaves the previous value in
     * place.
     */
    public void onRadioButtonrdbIS_RATIONCARDYES_RATIONCARDNO_Clicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.rdbIS_RATIONCARDYES:
                if (checked)
                {
                    IS_RATIONCARDYESNO="Y";
                }

                break;
            case R.id.rdbIS_RATIONCARDNO:
                if (checked)
                {
                    IS_RATIONCARDYESNO="N";
                }

                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. That failure shows a
     * toast, may move focus, and returns "no"; if every check passes it returns "yes". Text fields
     * count as empty when they are blank after trim, so a value of only spaces is rejected.
     */
    private String validateRecordBeforeSaving() {
        if (txtOWN_LAND_AGRICULTURE_IN_ACRES.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter OWN LAND AGRICULTURE IN ACRES", Toast.LENGTH_SHORT)
                    .show();
            txtOWN_LAND_AGRICULTURE_IN_ACRES.requestFocus();
            return "no";
        }
        if (txtLEASE_LAND_AGRICULTURE_IN_ACRES.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter LEASE LAND AGRICULTURE IN ACRES", Toast.LENGTH_SHORT)
                    .show();
            txtLEASE_LAND_AGRICULTURE_IN_ACRES.requestFocus();
            return "no";
        }
        // At least one house type must be checked. The same boolean is reused below for the
        // water-source check.
        boolean ValidateBusinessName = chkIS_KACCHA_HOUSE.isChecked() || chkIS_PAKKA_HOUSE.isChecked();
        if (!ValidateBusinessName) {
            Toast.makeText(this, "Please check KACCHA OR PAKKA HOUSE", Toast.LENGTH_SHORT)
                    .show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
        }
        // The placeholder check runs only when the spinner exists and reports a selected item.
        if (ddlCURRENT_OCCUPATION != null && ddlCURRENT_OCCUPATION.getSelectedItem() != null)
        {
            String selItem = (String) ddlCURRENT_OCCUPATION.getSelectedItem();
            if (selItem == "-कृपया चुनें-")
            {
                Toast.makeText(this, "Please select CURRENT OCCUPATION", Toast.LENGTH_SHORT)
                        .show();
                ddlCURRENT_OCCUPATION.requestFocus();
                return "no";
            }

        }
        // The other-occupation text is required only when the selected name is "ANY OTHER
        // PROFESSION", which mirrors the visibility rule in the spinner listener.
        if(_varCURRENT_OCCUPATION_NAME.equalsIgnoreCase("ANY OTHER PROFESSION")){
            if (txtOTHER_CURRENT_OCCUPATION.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter OTHER CURRENT OCCUPATION", Toast.LENGTH_SHORT)
                        .show();
                txtOTHER_CURRENT_OCCUPATION.requestFocus();
                return "no";
            }

        }
	if (txtTOTAL_NUMBER_OF_WOMEN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF WOMEN", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_WOMEN.requestFocus();
            return "no";
        }
	if (txtTOTAL_NUMBER_OF_MEN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF MEN", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_MEN.requestFocus();
            return "no";
        }
	if (txtTOTAL_NUMBER_OF_CHILDEREN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF CHILDEREN", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_CHILDEREN.requestFocus();
            return "no";
        }
	// Each card question needs one of its two radio buttons checked. Focus is sent to the
	// kaccha-house checkbox rather than the radio group.
	if(!rdbIS_MGNREGACARDNO.isChecked()&& !rdbIS_MGNREGACARDYES.isChecked())
        {
            Toast.makeText(this, "Please check Yes or No for MGNREGA CARD", Toast.LENGTH_SHORT)
                    .show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
            
        }
	if(!rdbIS_RATIONCARDNO.isChecked()&& !rdbIS_RATIONCARDYES.isChecked())
        {
            Toast.makeText(this, "Please check Yes or No for RATION CARD", Toast.LENGTH_SHORT)
                    .show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
            
        }
	// At least one of the three water-source checkboxes must be checked.
	ValidateBusinessName = chkIS_WATERRESOURCEBOREWELL.isChecked() || chkIS_WATERRESOURCETAPWATER.isChecked() || chkIS_WATERRESOURCEWELL.isChecked();
        if (!ValidateBusinessName) {
            Toast.makeText(this, "Please check any one from Bore Well, Tap Water or Well for Water Source", Toast.LENGTH_SHORT)
                    .show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
        }
	if (txtTOTAL_NUMBER_OF_COW.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF COW", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_COW.requestFocus();
            return "no";
        }
	if (txtTOTAL_NUMBER_OF_BUFFALO.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF BUFFALO", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_BUFFALO.requestFocus();
            return "no";
        }
	if (txtTOTAL_NUMBER_OF_GOAT.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF GOAT", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_GOAT.requestFocus();
            return "no";
        }

	
        if (txtTOTAL_NUMBER_OF_OTHERS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF OTHERS", Toast.LENGTH_SHORT)
                    .show();
            txtTOTAL_NUMBER_OF_OTHERS.requestFocus();
            return "no";
        }
        
        
        // Reached only when every check above has passed, which lets onClick_Save open the upload
        // dialog.
        return "yes";
    }

    /**
     * Closes this screen without saving.
     */
    public void onClick_Home(View v) {
        finish();
    }

    /**
     * Uses the same dropdownlist layout for both the closed spinner and its dropdown rows, with
     * CURRENT_OCCUPATIONArr as the items.
     */
    private void loadCURRENT_OCCUPATION() {
        // Creating adapter for spinner
        CURRENT_OCCUPATIONAdapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, CURRENT_OCCUPATIONArr);

        // Drop down layout style
        CURRENT_OCCUPATIONAdapter.setDropDownViewResource(R.layout.dropdownlist);

        // attaching data adapter to spinner
        if (ddlCURRENT_OCCUPATION != null) {
            ddlCURRENT_OCCUPATION.setAdapter(CURRENT_OCCUPATIONAdapter);
        }
    }
    /**
     * Uploads one form array on a background thread and shows the outcome as a dialog on the UI
     * thread. It keeps its own progress dialog, separate from the activity's progressDialog field.
     */
    private class UploadAE_APPLICATION extends AsyncTask<String, Void, String> {


        String bcid="-1";
        String totalTappers="0";
        /**
         * The dialog is created when the task is constructed, which happens on the UI thread in
         * sendPendingData, and it is shown in onPreExecute.
         */
        private final ProgressDialog dialog = new ProgressDialog(AE_APPLICATION_ACTIVITY.this);
        protected void onPreExecute() {
            // Outside touches cannot close the progress dialog while the upload runs.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        /**
         * Runs off the main thread. The whole argument array is passed to the helper, and whatever
         * string the helper returns, null included, goes to onPostExecute.
         */
        protected String doInBackground(final String... args) {
            bcid=args[0];
            return WebServiceHelper.UploadAE_APPLICATION(args);
        }
        protected void onPostExecute(final String result) {
            try
            {
                // The progress dialog is dismissed before any result handling, so it does not stay
                // on screen over the result dialog.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                // If the activity is already finishing, no result dialog is built; showing one on
                // a finishing activity's window can fail.
                if (isFinishing()) {
                    return;
                }

                // A null result is treated as the server being unavailable and gets its own dialog
                // further below.
                if(result!=null)
                {
                    // Results are classified by substring in a fixed order: "Exception", then
                    // "Duplicate", then "Record saved successfully". A reply containing both
                    // "Exception" and the success text is therefore shown as an exception, and the
                    // raw reply text appears in the first two dialogs.
                    if(result.contains("Exception"))
                    {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AE_APPLICATION_ACTIVITY.this);

                        // Setting Dialog Title
                        alertDialog.setTitle("EXCEPTION");

                        // Setting Dialog Message
                        alertDialog.setMessage("Record Not Saved: "+ result);

                        // On pressing close button
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }
                    else if(result.contains("Duplicate"))
                    {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AE_APPLICATION_ACTIVITY.this);

                        // Setting Dialog Title
                        alertDialog.setTitle("DUPLICATE");

                        // Setting Dialog Message
                        alertDialog.setMessage("Record Not Saved: "+ result);

                        // On pressing close button
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }
                    else if(result.contains("Record saved successfully"))
                    {

                        // Only this success dialog's button closes the screen. Every other outcome
                        // leaves the form filled in so the user can try again.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AE_APPLICATION_ACTIVITY.this);

                        // Setting Dialog Title
                        alertDialog.setTitle("SAVE");

                        // Setting Dialog Message
                        alertDialog.setMessage("Record Saved to server successfully.");

                        // On pressing close button
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                                // The dialog is dismissed before finish so it is not left attached
                                // to the closing activity.
                                finish();
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }

                    else
                    {
                        // Any non-null reply that matches none of the three markers ends up here,
                        // and its text is not shown to the user.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AE_APPLICATION_ACTIVITY.this);

                        // Setting Dialog Title
                        alertDialog.setTitle("FAILED");

                        // Setting Dialog Message
                        alertDialog.setMessage("Record Not Saved");

                        // On pressing close button
                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }
                }
                else
                {
                    // Shown when the helper returned null.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AE_APPLICATION_ACTIVITY.this);

                    // Setting Dialog Title
                    alertDialog.setTitle("सर्वर");

                    // Setting Dialog Message
                    alertDialog.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");

                    // On pressing close button
                    alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
            catch (NumberFormatException e)
            {

                // Chooses the toast text by whether the result contains
                // "java.net.UnknownHostException".
                if (result.contains("java.net.UnknownHostException"))
                {
                    Toast.makeText( getApplicationContext(),
                            "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),
                            "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                }

            }
        }

    }
}
