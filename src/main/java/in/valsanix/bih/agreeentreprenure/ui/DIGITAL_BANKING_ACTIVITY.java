/*
 * Collects one month's digital banking figures for a chosen bank and uploads them to a web
 * service. onCreate binds the views and fills the month spinner from a fixed array. It fills the
 * bank spinner from the local database, and spinner listeners copy the chosen month index and bank
 * ID and name into fields. When the local bank table is empty, SYNBANK fetches banks from the
 * server, stores them and rebuilds the bank spinner. onClick_Save validates the form and asks the
 * user to edit or upload, and UploadDigitalBanking sends the values and turns the server's text
 * reply into a dialog.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.BANK_COMMISSION;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;

public class DIGITAL_BANKING_ACTIVITY  extends AppCompatActivity {
    String ID="0";
    Spinner ddlMONTH,ddlBANK;
    EditText txtDESPOSITE_IN_RS,txtWITHDRAWAL_IN_RS,txtTICKETS_IN_RS,txtRECHARGE_UTILITY_BILLS_IN_RS,txtOTHER_IN_RS;
    ImageView btnSave;
    ProgressDialog progressDialog;
    DataBaseHelper localDBHelper;
    private String mProviderName;
    /**
     * Index 0 is the placeholder, so each month's position equals its calendar number: January is
     * 1 and December is 12. The month listener and showDataForUpdating both rely on this mapping.
     */
    public final String[] MONTHArr = {"-कृपया चुनें-", "January", "February","March", "April","May","June","July","August",
                "September","October","November","December"};
    ArrayAdapter<String>MONTHAdapter;
    /**
     * Month position as text and the matching name, copied from the month spinner on each
     * selection and passed unchanged to the upload.
     */
    String _varMONTH_ID="0",_varMONTH_NAME;

    /**
     * Banks in the order shown in the spinner, shifted by one for the placeholder row; replaced
     * whenever loadBANK rereads the local table.
     */
    ArrayList<BANK> BANKList=new ArrayList<BANK>();
    /**
     * Stay "0" and null until a real bank is chosen; validation refuses the upload while the bank
     * ID is still "0".
     */
    String _varBANK_ID="0",_varBANK_NAME;
    ArrayAdapter<String>BANKAdapter;
    LinearLayout linMONTH,linDESPOSITE_IN_RS,linWITHDRAWAL_IN_RS,linTICKETS_IN_RS,linRECHARGE_UTILITY_BILLS_IN_RS,linOTHER_IN_RS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_banking);
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // init must run before loadMONTH and loadBANK, which set adapters on the spinners it looks
        // up. progressDialog must already exist because loadBANK may start SYNBANK, which shows
        // it.
        init();
        loadMONTH();
        loadBANK();
        ddlMONTH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The position is the month number, e.g. picking "March" stores "3"; the
                // placeholder row stores "0".
                _varMONTH_ID = String.valueOf(position);
                _varMONTH_NAME = MONTHArr[position].toString();
            }
        });
        ddlBANK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Row 0 is the placeholder and has no list entry; choosing it leaves the
                // previously stored bank ID and name as they are.
                if(position!=0)
                {
                    // Spinner rows are one ahead of BANKList, e.g. row 2 maps to BANKList.get(1),
                    // the second stored bank.
                    BANK selectedBranch = BANKList.get(position-1);
                    _varBANK_ID = selectedBranch.getBANK_ID();
                    _varBANK_NAME = selectedBranch.getBANK_NAME();
                }
            }
        });

    }

    private void init()
    {
        ddlMONTH = (Spinner) findViewById(R.id.ddlMONTH);
        txtDESPOSITE_IN_RS = (EditText)findViewById(R.id.txtDESPOSITE_IN_RS);
        txtWITHDRAWAL_IN_RS =(EditText)findViewById(R.id.txtWITHDRAWAL_IN_RS);
        txtTICKETS_IN_RS=(EditText)findViewById(R.id.txtTICKETS_IN_RS);
        txtRECHARGE_UTILITY_BILLS_IN_RS =(EditText)findViewById(R.id.txtRECHARGE_UTILITY_BILLS_IN_RS);
        txtOTHER_IN_RS=(EditText)findViewById(R.id.txtOTHER_IN_RS);
        ddlBANK =(Spinner)findViewById(R.id.ddlBANK);
        btnSave = (ImageView) findViewById(R.id.imgsave);
    }
    /**
     * Starts a bank download when a connection is available; otherwise offers a dialog that can
     * open the system wireless settings.
     */
    public void onClick_SyncBANK(View v)
    {
        if(!Utiilties.isOnline(DIGITAL_BANKING_ACTIVITY.this))
        {

            final AlertDialog.Builder builder = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet connection required to syncronze data from remote server.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        }
        else
        {
            Toast.makeText(DIGITAL_BANKING_ACTIVITY.this,"Please wait",Toast.LENGTH_SHORT).show();
            new SYNBANK().execute();
        }
    }
    /**
     * Rebuilds the bank spinner from the local table: item 0 is the placeholder and item k is
     * BANKList entry k-1, so three stored banks give four rows.
     */
    private void loadBANK()
    {
        localDBHelper = new DataBaseHelper(this);
        BANKList = localDBHelper.getBank();
        // With no stored banks a download starts in the background, but the spinner is still built
        // now with only the placeholder. SYNBANK calls this method again once it has stored a
        // non-empty result.
        if(BANKList.size()<=0)
        {
            new SYNBANK().execute();
        }
        String[] item = new String[BANKList.size()+1];
        int loop = 0;
        item[loop] ="-कृपया चुनें-";
        loop++;
        for (BANK cn : BANKList) {
            item[loop]=cn.getBANK_NAME();
            loop=loop+1;

        }
        BANKAdapter = new ArrayAdapter<String>(DIGITAL_BANKING_ACTIVITY.this,R.layout.dropdownlist, item);
        BANKAdapter.setDropDownViewResource(R.layout.dropdownlist);
        ddlBANK.setAdapter(BANKAdapter);
        ddlBANK.setBackgroundColor(Color.RED);
    }

    /**
     * Proceeds only when validation returned "yes"; validation itself shows the toast for the
     * first missing value.
     */
    public void onClick_Save(View v){
        String gap = validateRecordBeforeSaving();
        if (gap.equalsIgnoreCase("yes")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
            builder.setCancelable(false);
            builder.setIcon(R.drawable.uploadimgn);
            builder.setTitle("Edit(संपादित)/Upload(अपलोड)");
            builder.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            // The positive button is the edit choice and only closes the dialog so the form can be
            // changed; the negative button performs the upload.
            builder.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            builder.setNegativeButton("अपलोड", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The confirmation is dismissed first so it does not stay behind the upload's
                    // progress dialog.
                    sendPendingData();
                }
            });
            builder.show();
        }
    }

    /**
     * The app's version name is sent with the record; if the package lookup fails it stays "0".
     */
    private void sendPendingData() {
        String versionName= "0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Argument order is positional: month ID, month name, then the five amounts (deposit,
        // withdrawal, tickets, recharge/utility bills, other). User ID, version name, bank ID and
        // bank name follow, eleven strings in all.
        new UploadDigitalBanking().execute(_varMONTH_ID, _varMONTH_NAME, txtDESPOSITE_IN_RS.getText().toString(),txtWITHDRAWAL_IN_RS.getText().toString(), txtTICKETS_IN_RS.getText().toString(), txtRECHARGE_UTILITY_BILLS_IN_RS.getText().toString(),txtOTHER_IN_RS.getText().toString(),GlobalVariables.USERID, versionName,_varBANK_ID,_varBANK_NAME);
    }
    /**
     * Runs the upload off the main thread while a non-dismissable progress dialog is shown, then
     * reports the reply in a dialog.
     */
    private class UploadDigitalBanking extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(DIGITAL_BANKING_ACTIVITY.this);
        String bcid="-1",totalTappers="0";


        @Override
        protected  void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // bcid takes the first parameter, which sendPendingData fills with the month ID.
            bcid=params[0];
            return WebServiceHelper.UploadDigitalBanking(params);
        }

        @Override
        protected void onPostExecute(final String success) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // The dialogs below need a live activity, so nothing is shown if it is already
            // closing.
            if (isFinishing()) {
                return;
            }
            if (success != null) {
                try {
                    String localResult = success.toString();
                    // The reply is matched by substring in this order: "Exception", then
                    // "Duplicate", then the success text, and any other text is reported as a
                    // plain failure. Only the success dialog closes the activity when dismissed.
                    if (localResult.contains("Exception")) {
                        AlertDialog.Builder download_msg = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
                        download_msg.setTitle("EXCEPTION");
                        download_msg.setMessage("Record Not Saved: " + localResult);
                        download_msg.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int msgId) {
                                        dialog.dismiss();
                                    }
                                });
                        download_msg.show();
                    } else if (localResult.contains("Duplicate")) {

                        AlertDialog.Builder download_msg = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
                        download_msg.setTitle("DUPLICATE");
                        download_msg.setMessage("Record Not Saved: " + localResult);
                        download_msg.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int msgId) {
                                        dialog.dismiss();
                                    }
                                });
                        download_msg.show();
                    } else if (localResult.contains("Record saved successfully")) {

                        final AlertDialog.Builder download_msg = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
                        download_msg.setTitle("SAVE");
                        download_msg.setMessage("Record Saved to server successfully.");
                        download_msg.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int msgId) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });

                        download_msg.show();
                    }

                    else {

                        final AlertDialog.Builder download_msg = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
                        download_msg.setTitle("FAILED");
                        download_msg.setMessage("Record Not Saved");
                        download_msg.setPositiveButton("बंद करे",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int msgId) {
                                        dialog.dismiss();
                                    }
                                });

                        download_msg.show();
                    }
                } catch (NumberFormatException nfe) {
                    if (success.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(),
                                "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                // A null reply is treated as the server being busy or unreachable.
                AlertDialog.Builder download_msg = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
                download_msg.setTitle("सर्वर");
                download_msg.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                download_msg.setPositiveButton("बंद करे",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int msgId) {
                                dialog.dismiss();
                            }
                        });
                download_msg.show();
            }
        }
    }
    /**
     * Returns "yes" or "no" and stops at the first problem, showing a toast and focusing that
     * field. Month, bank, deposit, withdrawal and other amounts are required, while tickets and
     * recharge amounts may be blank. Amounts are only checked for non-empty trimmed text, not for
     * being numbers.
     */
    private String validateRecordBeforeSaving() {
        String retVal = "yes";

        // 1. Check month
        if(ddlMONTH != null && ddlMONTH.getSelectedItem() != null)
        {
            // The selected item is the very element of MONTHArr, and equal string literals are the
            // same interned object, so this identity check matches when the placeholder row is
            // chosen.
            if (ddlMONTH.getSelectedItem() == "-कृपया चुनें-") {
                Toast.makeText(DIGITAL_BANKING_ACTIVITY.this, "Please select MONTH", Toast.LENGTH_SHORT).show();
                retVal = "no";
                ddlMONTH.requestFocus();
                return retVal;
            }
        }
        else
        {
            // Without a month spinner or selection the result becomes "no", but checking continues
            // so the bank and amount messages can still appear.
            retVal = "no";
        }


        if (_varBANK_ID == null || _varBANK_ID.equals("0")) {
            Toast.makeText(DIGITAL_BANKING_ACTIVITY.this, "Please select BANK", Toast.LENGTH_SHORT).show();
            retVal = "no";
            ddlBANK.requestFocus();
            return retVal;
        }

        // Blank or whitespace-only entries count as missing.
        if (txtDESPOSITE_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(DIGITAL_BANKING_ACTIVITY.this, "Please enter DESPOSITE IN RS", Toast.LENGTH_SHORT).show();
            retVal = "no";
            txtDESPOSITE_IN_RS.requestFocus();
            return retVal;
        }
        if (txtWITHDRAWAL_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(DIGITAL_BANKING_ACTIVITY.this, "Please enter WITHDRAWAL IN RS", Toast.LENGTH_SHORT).show();
            retVal = "no";
            txtWITHDRAWAL_IN_RS.requestFocus();
            return retVal;
        }
        if (txtOTHER_IN_RS.getText().toString().trim().length() <= 0) {
            Toast.makeText(DIGITAL_BANKING_ACTIVITY.this, "Please enter OTHER IN RS", Toast.LENGTH_SHORT).show();
            retVal = "no";
            txtOTHER_IN_RS.requestFocus();
            return retVal;
        }
        return retVal;
    }
    /**
     * Fills the form from local DIGITAL_BANKING rows with the given ID; if several rows match, the
     * last one's values remain. The bank spinner and bank fields are not changed.
     */
    public void showDataForUpdating(String ID) {
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM DIGITAL_BANKING where ID=?", new String[]{ID});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                _varMONTH_ID=cursor.getString(cursor.getColumnIndex("MONTH_ID"));
                _varMONTH_NAME=cursor.getString(cursor.getColumnIndex("MONTH_NAME"));
                // The stored month ID is used directly as the spinner position, e.g. "3" selects
                // March; when the month listener fires it stores the same ID and name again.
                ddlMONTH.setSelection(Integer.parseInt(_varMONTH_ID));
                txtDESPOSITE_IN_RS.setText(cursor.getString(cursor.getColumnIndex("DESPOSITE_IN_RS")));
                txtWITHDRAWAL_IN_RS.setText(cursor.getString(cursor.getColumnIndex("WITHDRAWAL_IN_RS")));
                txtTICKETS_IN_RS.setText(cursor.getString(cursor.getColumnIndex("TICKETS_IN_RS")));
                txtRECHARGE_UTILITY_BILLS_IN_RS.setText(cursor.getString(cursor.getColumnIndex("RECHARGE_UTILITY_BILLS_IN_RS")));
                txtOTHER_IN_RS.setText(cursor.getString(cursor.getColumnIndex("OTHER_IN_RS")));
            }

        }
        // The database and cursor are both closed before returning, and the form keeps the copied
        // strings.
        db.close();
        cursor.close();

    }
    /**
     * Downloads the bank list, stores it locally and refreshes the bank spinner, using the
     * activity-wide progressDialog created in onCreate.
     */
    private class SYNBANK extends AsyncTask<Void, Void, ArrayList<BANK_COMMISSION>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing Bank data.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<BANK_COMMISSION> doInBackground(Void... params) {
            return WebServiceHelper.loadBANK_COMMISSIONDetails();
        }

        @Override
        protected void onPostExecute(final ArrayList<BANK_COMMISSION> result) {

            // The progress dialog is dismissed before the result is handled so it does not stay
            // over the toast or error dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            final AlertDialog.Builder download_msg = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
            download_msg.setCancelable(false);
            if (result != null) {
                SQLiteHelper sqLiteHelper=new SQLiteHelper(DIGITAL_BANKING_ACTIVITY.this);
                // The result is written even when empty, but only a non-empty result reloads the
                // spinner, so an empty reply does not make loadBANK start another download.
                sqLiteHelper.insertBANKDetails(result);
                if(result.size()>0)
                {
                    Toast.makeText(DIGITAL_BANKING_ACTIVITY.this,"COMPANY Details updated",Toast.LENGTH_SHORT).show();
                    loadBANK();
                }
                else
                {
                    Toast.makeText(DIGITAL_BANKING_ACTIVITY.this,"No record fpound",Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // A null result means the call failed; the user gets a busy-server dialog and the
                // spinner keeps its current rows.
                download_msg.setTitle("SERVER IS BUSY");
                download_msg.setMessage("Server is busy or down. Please try later.");
                download_msg.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int msgId) {
                                dialog.dismiss();
                            }
                        });
                download_msg.show();
            }
        }

    }
    /**
     * Shows the no-internet dialog only when the app is not in offline mode and has no connection.
     * Otherwise it rebuilds the month spinner, which needs no network because the months are
     * fixed.
     */
    public void onClick_SyncMONTH(View v) {
        if (!GlobalVariables.isOffline && !Utiilties.isOnline(DIGITAL_BANKING_ACTIVITY.this)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(DIGITAL_BANKING_ACTIVITY.this);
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
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        } else {
            loadMONTH();
        }
    }
    public void onClick_Home(View v) {
        finish();
    }


    /**
     * Binds the fixed month array to the spinner; this is skipped if the spinner was not found in
     * the layout.
     */
    private void loadMONTH() {
        //adding spine item
        MONTHAdapter = new ArrayAdapter<String>(DIGITAL_BANKING_ACTIVITY.this, R.layout.dropdownlist, MONTHArr);
        MONTHAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlMONTH != null) {
            ddlMONTH.setAdapter(MONTHAdapter);
        }
    }
}
