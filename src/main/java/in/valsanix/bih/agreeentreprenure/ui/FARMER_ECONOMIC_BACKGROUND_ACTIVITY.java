/*
 * Collects a farmer's economic background on one form and uploads it to a server: land in acres,
 * house type, occupation from a fixed list, household and livestock counts, water sources, and
 * ration-card and MGNREGA-card answers. onCreate binds the views through init and fills the
 * occupation spinner. The spinner's listener tracks the chosen index and name, and shows the
 * free-text occupation row only for the last entry. onClick_Save runs validateRecordBeforeSaving
 * and then asks the user to edit or upload. Upload calls sendPendingData, which packs the fields
 * into a positional string array for the UploadFarmer_Economic_BG task. That task calls
 * WebServiceHelper off the UI thread, turns the reply text into a dialog, and closes the screen
 * only on success.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

public class FARMER_ECONOMIC_BACKGROUND_ACTIVITY extends AppCompatActivity {

    DataBaseHelper localDBHelper;

    ImageView btnSave;
    LinearLayout linOWN_LAND_AGRICULTURE_IN_ACRES, linLEASE_LAND_AGRICULTURE_IN_ACRES, linCURRENT_OCCUPATION,

            linTOTAL_NUMBER_OF_WOMEN, linTOTAL_NUMBER_OF_MEN, linTOTAL_NUMBER_OF_CHILDEREN, linTOTAL_NUMBER_OF_COW, linTOTAL_NUMBER_OF_BUFFALO,
            linTOTAL_NUMBER_OF_GOAT, linTOTAL_NUMBER_OF_OTHERS,
            linIS_WATERRESOURCEWELL_WATERRESOURCEBOREWELL_WATERRESOURCETAPWATER, linIS_RATIONCARDYES_RATIONCARDNO, linIS_MGNREGACARDYES_MGNREGACARDNO,
            linIS_KACCHA_HOUSE, linIS_PAKKA_HOUSE, linOTHER_CURRENT_OCCUPATION;
    String ID = "0";
    EditText txtOWN_LAND_AGRICULTURE_IN_ACRES, txtLEASE_LAND_AGRICULTURE_IN_ACRES,
            txtTOTAL_NUMBER_OF_WOMEN, txtTOTAL_NUMBER_OF_MEN, txtTOTAL_NUMBER_OF_CHILDEREN, txtTOTAL_NUMBER_OF_COW, txtTOTAL_NUMBER_OF_BUFFALO,
            txtTOTAL_NUMBER_OF_GOAT, txtTOTAL_NUMBER_OF_OTHERS, txtOTHER_CURRENT_OCCUPATION;

    CheckBox chkIS_KACCHA_HOUSE, chkIS_PAKKA_HOUSE,
            chkIS_WATERRESOURCEWELL, chkIS_WATERRESOURCEBOREWELL, chkIS_WATERRESOURCETAPWATER;
    RadioButton rdbIS_RATIONCARDYES, rdbIS_RATIONCARDNO,
            rdbIS_MGNREGACARDYES, rdbIS_MGNREGACARDNO;
    Spinner ddlCURRENT_OCCUPATION;


    String  IS_WATERRESOURCEWELL_WATERRESOURCEBOREWELL_WATERRESOURCETAPWATER,
            IS_RATIONCARDYES_RATIONCARDNO, IS_MGNREGACARDYES_MGNREGACARDNO;

    /**
     * Backs the occupation spinner, so a spinner position is also an index into this array. Index
     * 0 is the placeholder that validation rejects, and the last entry is the one that unlocks the
     * free-text occupation field. Choosing "AE", for example, gives position 3, which is sent as
     * ID "3" with name "AE".
     */
    public final String[] CURRENT_OCCUPATIONArr = new String[]{"-कृपया चुनें-",
            "SEW", "VRP", "AE", "ANY OTHER VALSANIX CADRE", "ANY OTHER PROFESSION"};


    ArrayAdapter<String> CURRENT_OCCUPATIONAdapter;
    /**
     * Holds the spinner position as text, set by the item-selected listener. It keeps "0" until
     * that listener runs and goes to the server as params[5].
     */
    String _varCURRENT_OCCUPATION_ID = "0";
    /**
     * Holds the array entry at the selected position. It is null until the spinner listener first
     * runs, and is read both by validation (the other-profession check) and by sendPendingData as
     * params[6].
     */
    String _varCURRENT_OCCUPATION_NAME;

    /**
     * Set to "Y" or "N" by the ration-card radio handler when a button becomes checked; it stays
     * empty until one is checked.
     */
    String IS_RATIONCARDYESNO = "";
    String rdbIS_MGNREGACARDYESNO = "";

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, because findViewById only finds views once the
        // layout is inflated. init must come before loadCURRENT_OCCUPATION and the listener setup,
        // because both use the fields init assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_economic_background);
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back presses and outside taps do not dismiss it.
        progressDialog.setCancelable(false);
        init();
        loadCURRENT_OCCUPATION();

        chkIS_KACCHA_HOUSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkIS_KACCHA_HOUSE.isChecked()) {

                }
            }
        });
        chkIS_PAKKA_HOUSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkIS_PAKKA_HOUSE.isChecked()) {

                }
            }
        });


        // Because the adapter is built from CURRENT_OCCUPATIONArr in the same order, the reported
        // position can index that array directly.
        ddlCURRENT_OCCUPATION.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                _varCURRENT_OCCUPATION_ID = String.valueOf(position);
                _varCURRENT_OCCUPATION_NAME = CURRENT_OCCUPATIONArr[position].toString();

                // For any entry except the last one, the row is hidden and its text cleared, so an
                // earlier typed value is not sent in params[7]. Example: choose "ANY OTHER
                // PROFESSION", type "Tailor", then switch to "VRP"; the row hides and params[7] is
                // sent as "".
                if (!_varCURRENT_OCCUPATION_NAME.equalsIgnoreCase("ANY OTHER PROFESSION")) {

                    linOTHER_CURRENT_OCCUPATION.setVisibility(View.GONE);
                    txtOTHER_CURRENT_OCCUPATION.setText("");
                } else {
                    linOTHER_CURRENT_OCCUPATION.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Binds every view that validation and sendPendingData read. If the layout lacked one of these
     * ids, findViewById would return null and the later getText or isChecked call would throw.
     */
    private void init() {

        linOTHER_CURRENT_OCCUPATION = this.findViewById(R.id.linOTHER_CURRENT_OCCUPATION);

        txtOWN_LAND_AGRICULTURE_IN_ACRES = this.findViewById(R.id.txtOWN_LAND_AGRICULTURE_IN_ACRES);
        txtOWN_LAND_AGRICULTURE_IN_ACRES = this.findViewById(R.id.txtOWN_LAND_AGRICULTURE_IN_ACRES);

        txtLEASE_LAND_AGRICULTURE_IN_ACRES = this.findViewById(R.id.txtLEASE_LAND_AGRICULTURE_IN_ACRES);
        txtLEASE_LAND_AGRICULTURE_IN_ACRES = this.findViewById(R.id.txtLEASE_LAND_AGRICULTURE_IN_ACRES);

        chkIS_KACCHA_HOUSE = this.findViewById(R.id.chkIS_KACCHA_HOUSE);
        chkIS_PAKKA_HOUSE = this.findViewById(R.id.chkIS_PAKKA_HOUSE);

        ddlCURRENT_OCCUPATION = this.findViewById(R.id.ddlCURRENT_OCCUPATION);

        txtOTHER_CURRENT_OCCUPATION = this.findViewById(R.id.txtOTHER_CURRENT_OCCUPATION);
        txtOTHER_CURRENT_OCCUPATION = this.findViewById(R.id.txtOTHER_CURRENT_OCCUPATION);

        txtTOTAL_NUMBER_OF_WOMEN = this.findViewById(R.id.txtTOTAL_NUMBER_OF_WOMEN);
        txtTOTAL_NUMBER_OF_WOMEN = this.findViewById(R.id.txtTOTAL_NUMBER_OF_WOMEN);

        txtTOTAL_NUMBER_OF_MEN = this.findViewById(R.id.txtTOTAL_NUMBER_OF_MEN);
        txtTOTAL_NUMBER_OF_MEN = this.findViewById(R.id.txtTOTAL_NUMBER_OF_MEN);

        txtTOTAL_NUMBER_OF_CHILDEREN = this.findViewById(R.id.txtTOTAL_NUMBER_OF_CHILDEREN);
        txtTOTAL_NUMBER_OF_CHILDEREN = this.findViewById(R.id.txtTOTAL_NUMBER_OF_CHILDEREN);

        txtTOTAL_NUMBER_OF_COW = this.findViewById(R.id.txtTOTAL_NUMBER_OF_COW);
        txtTOTAL_NUMBER_OF_COW = this.findViewById(R.id.txtTOTAL_NUMBER_OF_COW);

        txtTOTAL_NUMBER_OF_BUFFALO = this.findViewById(R.id.txtTOTAL_NUMBER_OF_BUFFALO);
        txtTOTAL_NUMBER_OF_BUFFALO = this.findViewById(R.id.txtTOTAL_NUMBER_OF_BUFFALO);

        txtTOTAL_NUMBER_OF_GOAT = this.findViewById(R.id.txtTOTAL_NUMBER_OF_GOAT);
        txtTOTAL_NUMBER_OF_GOAT = this.findViewById(R.id.txtTOTAL_NUMBER_OF_GOAT);

        txtTOTAL_NUMBER_OF_OTHERS = this.findViewById(R.id.txtTOTAL_NUMBER_OF_OTHERS);
        txtTOTAL_NUMBER_OF_OTHERS = this.findViewById(R.id.txtTOTAL_NUMBER_OF_OTHERS);

        chkIS_WATERRESOURCEWELL = this.findViewById(R.id.chkIS_WATERRESOURCEWELL);
        chkIS_WATERRESOURCEBOREWELL = this.findViewById(R.id.chkIS_WATERRESOURCEBOREWELL);
        chkIS_WATERRESOURCETAPWATER = this.findViewById(R.id.chkIS_WATERRESOURCETAPWATER);

        rdbIS_RATIONCARDYES = this.findViewById(R.id.rdbIS_RATIONCARDYES);
        rdbIS_RATIONCARDNO = this.findViewById(R.id.rdbIS_RATIONCARDNO);

        rdbIS_MGNREGACARDYES = this.findViewById(R.id.rdbIS_MGNREGACARDYES);
        rdbIS_MGNREGACARDNO = this.findViewById(R.id.rdbIS_MGNREGACARDNO);
        btnSave = (ImageView) findViewById(R.id.imgsave);

    }

    /**
     * Shows the edit/upload choice only when validateRecordBeforeSaving returns "yes". On "no",
     * that method has already shown a toast and focused the offending field, so nothing more
     * happens here.
     */
    public void onClick_Save(View view) {
        if (this.validateRecordBeforeSaving().equalsIgnoreCase("yes")) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Not cancelable, so the user has to tap one of the two buttons to leave the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.drawable.uploadimgn);

            alertDialog.setTitle("Edit(संपादित)/Upload(अपलोड)");
            alertDialog.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। "
                    + "यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" "
                    + "बटन पर क्लिक करें।");


            // The positive button, labelled for editing, only closes the dialog and leaves every
            // form value as entered.
            alertDialog.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // The upload action sits on the negative button. The dialog is dismissed before
            // sendPendingData so the task's progress dialog appears over the form rather than over
            // this one.
            alertDialog.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendPendingData();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Builds a positional array whose order the web service call depends on. The layout is: 0
     * empty; 1-2 own and leased land; 3-4 kaccha/pakka "Y"/"N"; 5-6 occupation index and name; 7
     * other occupation; 8-14 women, men, children, cow, buffalo, goat and other counts; 15-17
     * well, borewell and tap water; 18-19 ration yes/no; 20-21 MGNREGA yes/no; 22 user id; 23 app
     * version. Text fields are sent as typed, without numeric parsing.
     */
    private void sendPendingData() {
        String[] params = new String[27];

        // The task copies args[0] into its bcid field before calling the web service.
        params[0] = "";

        params[1] = txtOWN_LAND_AGRICULTURE_IN_ACRES.getText().toString();
        params[2] = txtLEASE_LAND_AGRICULTURE_IN_ACRES.getText().toString();

        // Each house checkbox is encoded on its own. Validation only requires at least one, so
        // both may be sent as "Y".
        if (chkIS_KACCHA_HOUSE.isChecked()) {
            params[3] = "Y";
        } else {
            params[3] = "N";
        }
        if (chkIS_PAKKA_HOUSE.isChecked()) {
            params[4] = "Y";
        } else {
            params[4] = "N";
        }

        params[5] = _varCURRENT_OCCUPATION_ID;
        params[6] = this._varCURRENT_OCCUPATION_NAME;

        params[7] = txtOTHER_CURRENT_OCCUPATION.getText().toString();

        params[8] = txtTOTAL_NUMBER_OF_WOMEN.getText().toString();
        params[9] = txtTOTAL_NUMBER_OF_MEN.getText().toString();

        params[10] = txtTOTAL_NUMBER_OF_CHILDEREN.getText().toString();
        params[11] = txtTOTAL_NUMBER_OF_COW.getText().toString();
        params[12] = txtTOTAL_NUMBER_OF_BUFFALO.getText().toString();
        params[13] = txtTOTAL_NUMBER_OF_GOAT.getText().toString();
        params[14] = txtTOTAL_NUMBER_OF_OTHERS.getText().toString();

        if (chkIS_WATERRESOURCEWELL.isChecked()) {
            params[15] = "Y";
        } else {
            params[15] = "N";
        }
        if (chkIS_WATERRESOURCEBOREWELL.isChecked()) {
            params[16] = "Y";
        } else {
            params[16] = "N";
        }
        if (chkIS_WATERRESOURCETAPWATER.isChecked()) {
            params[17] = "Y";
        } else {
            params[17] = "N";
        }

        // Each radio button gets its own flag instead of one combined answer. A form with only
        // "yes" checked sends params[18]="Y" and params[19]="N".
        if (rdbIS_RATIONCARDYES.isChecked()) {
            params[18] = "Y";
        } else {
            params[18] = "N";
        }
        if (rdbIS_RATIONCARDNO.isChecked()) {
            params[19] = "Y";
        } else {
            params[19] = "N";
        }

        if (rdbIS_MGNREGACARDYES.isChecked()) {
            params[20] = "Y";
        } else {
            params[20] = "N";
        }
        if (rdbIS_MGNREGACARDNO.isChecked()) {
            params[21] = "Y";
        } else {
            params[21] = "N";
        }


        params[22] = GlobalVariables.USERID;
        // Starts at "0" so the upload still goes ahead if the package lookup throws
        // NameNotFoundException; in that case "0" is sent as params[23].
        String appVersion = "0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        params[23] = appVersion;

        // A new task instance is created per upload because an AsyncTask can be executed only
        // once. The array arrives in doInBackground as its varargs.
        UploadFarmer_Economic_BG uploadFarmer_Potential_Arearequest = new UploadFarmer_Economic_BG();
        uploadFarmer_Potential_Arearequest.execute(params);
    }



    /**
     * Works out from the view id which ration-card button was clicked, and records a value only
     * when that button is now checked.
     */
    public void onRadioButtonrdbIS_RATIONCARDYES_RATIONCARDNO_Clicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.rdbIS_RATIONCARDNO:
                if (checked) {
                    IS_RATIONCARDYESNO = "N";
                }
                break;
            case R.id.rdbIS_RATIONCARDYES:
                if (checked) {
                    IS_RATIONCARDYESNO = "Y";
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: it shows a toast,
     * requests focus and returns "no". It returns "yes" only when every check passes. Text is
     * trimmed first, so a field with only spaces counts as empty. Only emptiness is tested, not
     * number format.
     */
    private String validateRecordBeforeSaving() {

        if (this.txtOWN_LAND_AGRICULTURE_IN_ACRES.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter OWN LAND AGRICULTURE IN ACRES", Toast.LENGTH_SHORT).show();
            txtOWN_LAND_AGRICULTURE_IN_ACRES.requestFocus();
            return "no";
        }
        if (this.txtLEASE_LAND_AGRICULTURE_IN_ACRES.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter LEASE LAND AGRICULTURE IN ACRES", Toast.LENGTH_SHORT).show();
            txtLEASE_LAND_AGRICULTURE_IN_ACRES.requestFocus();
            return "no";
        }

        // At least one house type is required; checking both passes.
        if (!this.chkIS_KACCHA_HOUSE.isChecked() && !this.chkIS_PAKKA_HOUSE.isChecked()) {
            Toast.makeText(this, "Please check KACCHA OR PAKKA HOUSE", Toast.LENGTH_SHORT).show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
        }

        if (this.ddlCURRENT_OCCUPATION != null) {
            if (this.ddlCURRENT_OCCUPATION.getSelectedItem() != null) {
                // The spinner returns the array element itself, so selecting index 0 matches the
                // placeholder literal and blocks saving until a real occupation is chosen.
                if ((String) this.ddlCURRENT_OCCUPATION.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select CURRENT OCCUPATION", Toast.LENGTH_SHORT).show();
                    this.ddlCURRENT_OCCUPATION.requestFocus();
                    return "no";
                }
            }
        }

        // The free-text occupation is required only when the last list entry is selected; for any
        // other choice an empty field passes.
        if (_varCURRENT_OCCUPATION_NAME.equalsIgnoreCase("ANY OTHER PROFESSION")) {
            if (this.txtOTHER_CURRENT_OCCUPATION.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter OTHER CURRENT OCCUPATION", Toast.LENGTH_SHORT).show();
                txtOTHER_CURRENT_OCCUPATION.requestFocus();
                return "no";
            }
        }
        if (this.txtTOTAL_NUMBER_OF_WOMEN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF WOMEN", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_WOMEN.requestFocus();
            return "no";
        }
        if (this.txtTOTAL_NUMBER_OF_MEN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF MEN", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_MEN.requestFocus();
            return "no";
        }
        if (this.txtTOTAL_NUMBER_OF_CHILDEREN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF CHILDEREN", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_CHILDEREN.requestFocus();
            return "no";
        }
        // One of the two MGNREGA buttons must be checked, and the same rule follows for the ration
        // card.
        if (!this.rdbIS_MGNREGACARDNO.isChecked() && !this.rdbIS_MGNREGACARDYES.isChecked()) {
            Toast.makeText(this, "Please check Yes or No for MGNREGA CARD", Toast.LENGTH_SHORT).show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
        }
        if (!this.rdbIS_RATIONCARDNO.isChecked() && !this.rdbIS_RATIONCARDYES.isChecked()) {
            Toast.makeText(this, "Please check Yes or No for RATION CARD", Toast.LENGTH_SHORT).show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
        }

        // Fails only when all three water-source boxes are unchecked; any combination of one or
        // more passes.
        if (!this.chkIS_WATERRESOURCEBOREWELL.isChecked()
                && !this.chkIS_WATERRESOURCETAPWATER.isChecked()
                && !this.chkIS_WATERRESOURCEWELL.isChecked()
        ) {
            Toast.makeText(this, "Please check any one from Bore Well, Tap Water or Well for Water Source", Toast.LENGTH_SHORT).show();
            chkIS_KACCHA_HOUSE.requestFocus();
            return "no";
        }

        if (this.txtTOTAL_NUMBER_OF_COW.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF COW", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_COW.requestFocus();
            return "no";
        }
        if (this.txtTOTAL_NUMBER_OF_BUFFALO.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF BUFFALO", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_BUFFALO.requestFocus();
            return "no";
        }
        if (this.txtTOTAL_NUMBER_OF_GOAT.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF GOAT", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_GOAT.requestFocus();
            return "no";
        }
        if (this.txtTOTAL_NUMBER_OF_OTHERS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TOTAL NUMBER OF OTHERS", Toast.LENGTH_SHORT).show();
            txtTOTAL_NUMBER_OF_OTHERS.requestFocus();
            return "no";
        }
        // Reached only after every earlier check has passed, which is the one path that lets
        // onClick_Save show the upload dialog.
        return "yes";
    }

    /**
     * Closes the screen without validating or uploading, so any typed values are dropped.
     */
    public void onClick_Home(View view) {
        finish();
    }




    /**
     * The same row layout is used for the closed spinner and its drop-down. The null check skips
     * setting the adapter if the spinner was not found in the layout.
     */
    private void loadCURRENT_OCCUPATION() {

        CURRENT_OCCUPATIONAdapter = new ArrayAdapter<String>(this,
                R.layout.dropdownlist, CURRENT_OCCUPATIONArr);

        CURRENT_OCCUPATIONAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlCURRENT_OCCUPATION != null) {

            ddlCURRENT_OCCUPATION.setAdapter(CURRENT_OCCUPATIONAdapter);
        }
    }

    /**
     * Runs the upload on a worker thread and reports the outcome on the UI thread. It works in
     * three steps: show its own progress dialog, call WebServiceHelper with the packed array, then
     * map the reply string to a dialog.
     */
    private class UploadFarmer_Economic_BG extends AsyncTask<String, Void, String> {

        String totalTappers = "0";
        /**
         * Starts at "-1" and is overwritten with args[0] when the background work begins.
         */
        String bcid = "-1";
        /**
         * Created per task instance and tied to the activity's window, so it cannot outlive this
         * upload's lifecycle callbacks.
         */
        private final ProgressDialog dialog = new ProgressDialog(FARMER_ECONOMIC_BACKGROUND_ACTIVITY.this);

        // can use UI thread here
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            this.bcid = args[0];
            // The returned string, or null, is passed unchanged to onPostExecute, where its
            // content decides which message is shown.
            return WebServiceHelper.UploadFarmer_Economic_BG(args);
        }

        // can use UI thread here
        protected void onPostExecute(String result) {
            AlertDialog.Builder alertDialog;
            // The progress dialog is dismissed before checking isFinishing, so it is removed even
            // when no result dialog follows.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // If the activity is already closing, no result dialog is shown, because it would have
            // no window to attach to.
            if (isFinishing()) {
                return;
            }
            if (result != null) {
                try {
                    result = result.toString();

                    // Substring checks run in order and the first match wins. A reply containing
                    // both "Exception" and "Record saved successfully" is therefore reported as an
                    // exception. The "Duplicate" check is case-sensitive.
                    if (result.contains("Exception")) {
                        alertDialog = new AlertDialog.Builder(FARMER_ECONOMIC_BACKGROUND_ACTIVITY.this);
                        alertDialog.setTitle("EXCEPTION");
                        alertDialog.setMessage("Record Not Saved: " + result);

                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.show();
                    } else if (result.contains("Duplicate")) {
                        alertDialog = new AlertDialog.Builder(FARMER_ECONOMIC_BACKGROUND_ACTIVITY.this);
                        alertDialog.setTitle("DUPLICATE");
                        alertDialog.setMessage("Record Not Saved: " + result);

                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.show();
                    } else if (result.contains("Record saved successfully")) {
                        alertDialog = new AlertDialog.Builder(FARMER_ECONOMIC_BACKGROUND_ACTIVITY.this);
                        alertDialog.setTitle("SAVE");
                        alertDialog.setMessage("Record Saved to server successfully.");

                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        alertDialog.show();
                    } else {
                        alertDialog = new AlertDialog.Builder(FARMER_ECONOMIC_BACKGROUND_ACTIVITY.this);
                        alertDialog.setTitle("FAILED");
                        alertDialog.setMessage("Record Not Saved");

                        alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.show();
                    }
                } catch (final NumberFormatException e) {
                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(),
                                "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                alertDialog = new AlertDialog.Builder(FARMER_ECONOMIC_BACKGROUND_ACTIVITY.this);
                alertDialog.setTitle("सर्वर");
                alertDialog.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");

                alertDialog.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                alertDialog.show();
            }

        }

    }

}
