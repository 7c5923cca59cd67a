package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

    /**
     * Screen that downloads reference lists into the local database and shows the SHGs of the
     * chosen VO as checkboxes. Checking a box records a mapping keyed by mobile number, Aadhaar
     * number and the target VO.
     */
    public class ProfileEntryActivity extends 
            AppCompatActivity
            implements View.OnClickListener {

        EditText txtMOBILE_NUMBER;
        EditText txtAADHAAR_NUMBER;

        // DECLARE ARRAYLIST
        ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<>();
        ArrayList<VILLAGE> VILLAGENameList = new ArrayList<>();
        ArrayList<SHG> SHGList = new ArrayList<>();
        ArrayList<SHG_MEMBERS> MEMBERSList = new ArrayList<>();
        ArrayList<SHG> TO_SHGList = new ArrayList<>();


        CheckBox checkBox;
        LinearLayout linearcheckBox;
        /**
         * Selected ids are kept as strings and start at "0". That is what the sync tasks send if
         * nothing has been chosen yet.
         */
        String _varTO_VO_ID = "0";
        String _varTO_SHG_ID = "0";
        String _varBLOCK_ID = "0";
        String _varVO_ID = "0";
        String _varSHG_ID = "0";

        ProgressDialog progressDialog;
        DataBaseHelper localDBHelper;
        /**
         * Holds already-mapped SHG ids. Items are compared through toString, so any element type
         * works as long as it prints the id.
         */
        ArrayList arr_SHG_id ;
        /**
         * Builds the listener for one checkbox. The view passed in is that same checkbox, which is
         * why the cast to CheckBox holds.
         */
        View.OnClickListener getOnClickDoSomething(final Button button) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        // The SHG id is read from between the first "(" and the first ")" of the
                        // label, so "Group A (1234)" gives "1234". A label without both, or with
                        // ")" before "(", makes substring throw.
                        int firstIndex = button.getText().toString().indexOf("(");
                        int lastIndex = button.getText().toString().indexOf(")");

                        String substringvalue =button.getText().toString().substring(firstIndex+1, lastIndex);
                        Log.e("RN", substringvalue);

                        Log.e("VAL", button.getText().toString());

                        Toast.makeText(ProfileEntryActivity.this,
                                "ADDED ID: " + button.getId()
                                        + " VALUE: " + button.getText().toString(), Toast.LENGTH_SHORT).show();

                        // METHOD TO ADD VALUES
                        insertCheckedData("" +substringvalue);


                    } else {

                        Toast.makeText(ProfileEntryActivity.this,
                                "REMOVED ID: " + button.getId()
                                        + " VALUE: " + button.getText().toString(), Toast.LENGTH_SHORT).show();


                        // The same parsing rule as on check applies here, so labels must keep the
                        // "(id)" form for both directions.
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
         * Records one mapping from the trimmed mobile and Aadhaar text, the target VO id and the
         * SHG id. The fields are read at click time, so edits made after checking do not change
         * stored rows.
         */
        public void insertCheckedData(String strSHGID){
            new DataBaseHelper(ProfileEntryActivity.this).insertMappedVO_SHGs(txtMOBILE_NUMBER.getText().toString().trim(),
                    txtAADHAAR_NUMBER.getText().toString().trim(),
                    _varTO_VO_ID, strSHGID);
        }

        public void removeUnCheckedData(String strSHGID){

            new DataBaseHelper(ProfileEntryActivity.this).deleteMapedVO_SHG(_varTO_SHG_ID);

        }


        /**
         * Rebuilds the checkbox list from the local database for _varVO_ID. The height starts at
         * 45, adds 55 per SHG, and gets 45 more at the end. Three SHGs give 45 + 165 + 45 = 255,
         * and an empty list gives 90. The value is in raw pixels.
         */
        public void loadCandidates(){
            int screenHeight=45;
            linearcheckBox.removeAllViewsInLayout();
            ArrayList<SHG> shgArrayList =new DataBaseHelper(ProfileEntryActivity.this).getSHGList(_varVO_ID);
            if(shgArrayList.size()>0){
                // The LinkedHashMap keeps database order. Two rows with the same SHG id collapse
                // into one checkbox that carries the later row's label.
                Map<String, String> shgMap = new LinkedHashMap<String, String>();
                for(SHG shg : shgArrayList){
                    Log.e("SHG ", shg.getSHGName().toString());
                    Log.e("FOrmation Details ", shg.getFORMATION_DATE().toString());
                    shgMap.put(shg.getSHGID(),shg.getFORMATION_DATE()+", ID: "+shg.getSHGID());
                    screenHeight = screenHeight + 55;
                }

                for (Map.Entry<String, String> entry : shgMap.entrySet()) {
                    System.out.print(entry.getKey() + ": ");
                    System.out.println(entry.getValue());
                    checkBox = new CheckBox(ProfileEntryActivity.this);
                    // The SHG id doubles as the view id, so it must parse as an int. A non-numeric
                    // id throws NumberFormatException here.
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

                    // Locked boxes still get the listener, but a disabled checkbox receives no
                    // clicks, so an existing mapping cannot be unchecked from this list.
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
         * Downloads SHGs for _varVO_ID on a background thread and stores them locally before
         * refreshing the source SHG list. progressDialog and localDBHelper must be set before
         * execute. A null result means the call failed and only the alert is shown.
         */
        private class SYNCSHGDetails extends AsyncTask<Void, Void, ArrayList<SHG>> {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Please wait syncing SHG details.");
                progressDialog.show();
            }

            @Override
            protected ArrayList<SHG> doInBackground(Void... params) {
                return WebServiceHelper.loadSHGList(_varVO_ID);
            }

            @Override
            protected void onPostExecute(ArrayList<SHG> result) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileEntryActivity.this);
                // Not cancelable, so only the OK button closes the failure alert.
                alertDialog.setCancelable(false);

                if (result != null) {
                    SQLiteHelper db = new SQLiteHelper(ProfileEntryActivity.this);
                    db.insertSHGDetails(result);
                    Toast.makeText(ProfileEntryActivity.this, "SHG Details Loaded", Toast.LENGTH_SHORT).show();
                    // The list is re-read from the local database after the insert, so it reflects
                    // stored rows rather than the raw response.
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
         * Same flow as SYNCSHGDetails, but keyed by _varTO_VO_ID, and it fills TO_SHGList. Both
         * tasks share one progressDialog, so running them together lets one overwrite the other's
         * message.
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
         * Downloads members for _varSHG_ID, stores them, then reloads MEMBERSList from the local
         * database.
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
         * Training subjects take no id. On success they are stored and the view is refreshed from
         * them.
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
         * Downloads banks for _varBLOCK_ID. They are stored under that block id, so a later sync
         * for another block keeps them apart.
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
                    loadBANK();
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
         * Gram Panchayat rows are stored under the block id given to the constructor, not the
         * _varBLOCK_ID field at run time.
         */
        public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
            /**
             * Each task owns its dialog, which hides the activity's shared progressDialog inside
             * this class.
             */
            private final AlertDialog progressDialog;
            String _blk_id;

            public SyncGPRecords(String blk_id) {
                this.progressDialog = new AlertDialog.Builder(ProfileEntryActivity.this).create();
                _blk_id = blk_id;
            }

            @Override
            protected void onPreExecute() {
                progressDialog.show();
                progressDialog.setMessage("Downloading Gram Panchayat List..");
            }

            @Override
            protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... params) {

                return null;
            }

            @Override
            protected void onProgressUpdate(String... values) {
            }

            @Override
            protected void onPostExecute(final ArrayList<GRAMPANCHAYAT> result) {
                if (result != null) {
                    if (result.size() > 0) {
                        DataBaseHelper db = new DataBaseHelper(ProfileEntryActivity.this);
                        db.insertGRAMPANCHAYATData(result, _blk_id, "");

                        // The toast and list reload run only while this dialog is still showing.
                        // If it was closed earlier, the rows are stored but the spinner data is
                        // not refreshed.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
                            GRAMPANCHAYATNameList = db.getGramPanchayatList(_blk_id);
                            loadGRAM_PANCHAYAT();
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "No record found to download for BLOCK ID:" + _blk_id, Toast.LENGTH_SHORT).show();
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
         * Villages are stored and reloaded under the Gram Panchayat id captured at construction. A
         * "DONE" alert confirms each successful update.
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
                        db.insertVILLAGEData(result, _gp_id);
                        // Unlike the Gram Panchayat task, the reload and the confirmation here run
                        // whether or not the progress dialog is still up.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "Village list Downloaded.", Toast.LENGTH_SHORT).show();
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
                        // With an empty result, nothing is stored and the toast appears only if
                        // the dialog is still showing.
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
    }
