/*
 * Collects four nursery figures (cost, income, total area in acres, subsidy), checks that none is
 * blank, and asks whether to keep editing or upload. On upload it sends them to the server through
 * WebServiceHelper.UploadNurserySecTwo on an AsyncTask. sendPendingData packs the fields,
 * GlobalVariables.USERID and the app's version name into a six-element array whose order the
 * web-service call relies on. UploadNursery sorts the returned string by substrings and shows a
 * matching dialog; only a successful save closes the activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

public class NURSERY_SEC_TWO_ACTIVITY extends AppCompatActivity {

    EditText txtCOST_IN_RS,txtINCOME_IN_RS,txtTOTAL_NURSERY_AREA_IN_ACRES,txtSUBSIDY_RECEIVED_IN_RS;
    LinearLayout linSUBSIDY_RECEIVED_IN_RS,linCOST_IN_RS,linINCOME_IN_RS,linMODEL,linMONTH,linPLANT,linNUMBER_OF_SAPLING_SOLD,linNUMMBER_OF_SAPLING,linNUMBER_OF_SAPLING_DIED;
    TextView lblNUMBER_OF_PLANT;
    ImageView btnSave;
    ProgressDialog progressDialog;
    DataBaseHelper localDBHelper;
    String ID="0";
    private String mProviderName;


    /**
     * The progress dialog is made non-cancelable here. init must run after setContentView, because
     * it looks the views up in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery_sec_two);
        localDBHelper = new DataBaseHelper(this);
        progressDialog = new ProgressDialog(NURSERY_SEC_TWO_ACTIVITY.this);
        progressDialog.setCancelable(false);
        init();
    }

    private void init()
    {
        txtCOST_IN_RS =(EditText) findViewById(R.id.txtCOST_IN_RS);
        txtINCOME_IN_RS=(EditText) findViewById(R.id.txtINCOME_IN_RS);
        linMODEL=(LinearLayout) findViewById(R.id.linMODEL);
        linPLANT =(LinearLayout) findViewById(R.id.linPLANT);
        btnSave =(ImageView) findViewById(R.id.imgsave);
        lblNUMBER_OF_PLANT=(TextView)findViewById(R.id.lblNUMBER_OF_PLANT);
        linSUBSIDY_RECEIVED_IN_RS=(LinearLayout) findViewById(R.id.linSUBSIDY_RECEIVED_IN_RS);
        txtTOTAL_NURSERY_AREA_IN_ACRES =(EditText) findViewById(R.id.txtTOTAL_NURSERY_AREA_IN_ACRES);
        txtSUBSIDY_RECEIVED_IN_RS=(EditText) findViewById(R.id.txtSUBSIDY_RECEIVED_IN_RS);

    }

    /**
     * Shows the edit-or-upload dialog only when validateRecordBeforeSaving returns "yes";
     * otherwise that method has already shown a toast and focused the empty field.
     */
    public void onClick_Save(View v)
    {
        if(validateRecordBeforeSaving().equalsIgnoreCase("yes"))
        {
            AlertDialog.Builder builderUploadEditDialog = new AlertDialog.Builder(NURSERY_SEC_TWO_ACTIVITY.this);
            // Not cancelable, so the user has to choose one of the two buttons.
            builderUploadEditDialog.setCancelable(false);
            builderUploadEditDialog.setIcon(R.drawable.uploadimgn);
            builderUploadEditDialog.setTitle("Edit(संपादित)/Upload(अपलोड)");
            builderUploadEditDialog.setMessage("रिकॉर्ड अपलोड करने के लिए \"अपलोड\" बटन पर क्लिक करें। यदि आप अभिलेखों को संपादित करना चाहते हैं तो \"संपादित करें\" बटन पर क्लिक करें।");
            // The positive button is the edit choice: it only closes the dialog and leaves the
            // entered values in place.
            builderUploadEditDialog.setPositiveButton("संपादित करें", new DialogInterface.OnClickListener()
            {
@Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // The negative button is the upload choice and starts sendPendingData.
            builderUploadEditDialog.setNegativeButton("अपलोड", new DialogInterface.OnClickListener()
            {
@Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendPendingData();
                }
            });

            builderUploadEditDialog.show();
        }
    }


    /**
     * Builds the argument array in a fixed order: 0 cost, 1 income, 2 area, 3 subsidy, 4
     * GlobalVariables.USERID, 5 version name. For example, cost 5000, income 8000, area 1.5 and
     * subsidy 2000 give {"5000","8000","1.5","2000", user ID, version}. Reordering these changes
     * which value UploadNurserySecTwo gets in each position.
     */
    private void sendPendingData()
    {
        String cmdYMDHeaderRecord[] =new String[6] ;

        cmdYMDHeaderRecord[0] =txtCOST_IN_RS.getText().toString();
        cmdYMDHeaderRecord[1] =txtINCOME_IN_RS.getText().toString();
        cmdYMDHeaderRecord[2] =txtTOTAL_NURSERY_AREA_IN_ACRES.getText().toString();
        cmdYMDHeaderRecord[3] =txtSUBSIDY_RECEIVED_IN_RS.getText().toString();

        // Stays "0" if the package lookup fails, so the upload still goes ahead.
        String versionName="0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        cmdYMDHeaderRecord[4]= GlobalVariables.USERID;
        cmdYMDHeaderRecord[5]= versionName;
        new NURSERY_SEC_TWO_ACTIVITY.UploadNursery().execute(cmdYMDHeaderRecord);

    }

    /**
     * Runs the upload off the UI thread, with its own progress dialog shown from onPreExecute
     * until onPostExecute.
     */
    private class UploadNursery extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog( NURSERY_SEC_TWO_ACTIVITY.this);
        String bcid = "-1", totalTappers="0";

        // can use UI thread here
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("अपलोड हो रहा है...");
            this.dialog.show();
        }


        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            bcid = args[0];


         // The service's raw reply goes to onPostExecute; null there means no reply and shows the
         // server-busy dialog.
         return   WebServiceHelper.UploadNurserySecTwo(args);

        }

        // can use UI thread here
        protected void onPostExecute(final String result) {
            // Dismissed before the isFinishing check, so the dialog is closed even when the
            // activity is going away.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // No result dialog is built for an activity that is finishing, since it has no usable
            // window for one.
            if (isFinishing()) {
                return;
            }
            // Substrings are tested in order, so the first match decides. A reply containing both
            // "Exception" and "Record saved successfully" is shown as an exception, and a reply
            // matching none of the three shows FAILED.
            if (result != null) {
                try {
                String _msg = result.toString();
                if(_msg.contains("Exception"))
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder( NURSERY_SEC_TWO_ACTIVITY.this );
                    alertDialog.setTitle("EXCEPTION");
                    alertDialog.setMessage("Record Not Saved: "+_msg);
                    alertDialog.setPositiveButton("बंद करे", new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
                else if(_msg.contains("Duplicate"))
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder( NURSERY_SEC_TWO_ACTIVITY.this );
                    alertDialog.setTitle("DUPLICATE");
                    alertDialog.setMessage("Record Not Saved: "+_msg);
                    alertDialog.setPositiveButton("बंद करे", new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
                else if(_msg.contains("Record saved successfully")){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder( NURSERY_SEC_TWO_ACTIVITY.this );
                    alertDialog.setTitle("SAVE");
                    alertDialog.setMessage("Record Saved to server successfully.");
                    alertDialog.setPositiveButton("बंद करे", new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Only the success path closes the activity, after the user
                            // acknowledges the dialog; every other outcome leaves the form open
                            // with its values.
                            NURSERY_SEC_TWO_ACTIVITY.this.finish();
                        }
                    });

                    alertDialog.show();

                }
                else{
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder( NURSERY_SEC_TWO_ACTIVITY.this );
                    alertDialog.setTitle("FAILED");
                    alertDialog.setMessage("Record Not Saved");
                    alertDialog.setPositiveButton("बंद करे", new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alertDialog.show();

                }
                } catch (NumberFormatException e) {

                    if (result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();

                    }else{
                        Toast.makeText(getApplicationContext(), "अपलोड नहीं हुआ !", Toast.LENGTH_SHORT).show();

                    }

                }
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder( NURSERY_SEC_TWO_ACTIVITY.this );
                alertDialog.setTitle("सर्वर");
                alertDialog.setMessage("सर्वर व्यस्त है या डाउन है। बाद में कोशिश करें।");
                alertDialog.setPositiveButton("बंद करे", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.show();

            }
        }
    }

    /**
     * Checks the fields in this order: area, subsidy, cost, income. The first one that is empty
     * after trim, such as a field holding only spaces, gets a toast and focus, and the method
     * returns "no". "yes" means all four hold text; only presence is checked, and the content is
     * passed on as typed.
     */
    private String validateRecordBeforeSaving() {

        if(txtTOTAL_NURSERY_AREA_IN_ACRES.getText().toString().trim().length()<=0)
        {
            Toast.makeText(NURSERY_SEC_TWO_ACTIVITY.this,"Please enter TOTAL NURSERY AREA IN ACRES",Toast.LENGTH_SHORT).show();
            txtTOTAL_NURSERY_AREA_IN_ACRES.requestFocus();
            return "no";
        }
       else if(txtSUBSIDY_RECEIVED_IN_RS.getText().toString().trim().length()<=0)
        {
            Toast.makeText(NURSERY_SEC_TWO_ACTIVITY.this,"Please enter TOTAL SUBSIDY RECEIVED IN RS",Toast.LENGTH_SHORT).show();
            txtSUBSIDY_RECEIVED_IN_RS.requestFocus();
            return "no";
        }

        else if(txtCOST_IN_RS.getText().toString().trim().length()<=0)
        {
            Toast.makeText(NURSERY_SEC_TWO_ACTIVITY.this,"Please enter COST Incurred IN RS",Toast.LENGTH_SHORT).show();
            txtCOST_IN_RS.requestFocus();
            return "no";
        }

        else if(txtINCOME_IN_RS.getText().toString().trim().length()<=0)
        {
            Toast.makeText(NURSERY_SEC_TWO_ACTIVITY.this,"Please enter Total INCOME Received IN RS",Toast.LENGTH_SHORT).show();
            txtINCOME_IN_RS.requestFocus();
            return "no";
        }
        return "yes";
    }

    /**
     * Closes the form without saving or uploading what was entered.
     */
    public void onClick_Home(View v) {
        this.finish();
        return;
    }
}
