/*
 * Collects one funding-status record through five spinners and four text fields, and stores it in
 * the AE_FUNDING_STATUS table of the local SQLite database. It can also reload an existing row
 * when the activity is started for editing. Each spinner's selection listener copies the chosen
 * position and label into the _var fields, then enables, clears or hides the inputs that depend on
 * it, so the form's state lives in both the widgets and those fields. Saving runs
 * validateRecordBeforeSaving, checks the one-entry rule, then updates the row with the current ID
 * or inserts when no row changed. showDataForUpdating restores a row by setting spinner positions,
 * which again drives the listeners.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AE_FUNDING_STATUS_ACTIVITY extends AppCompatActivity implements View.OnClickListener{
    LinearLayout linIS_FUND_REQUEST_SUBMITTED,linFUND_RECEIVED_STATUS,linPROJECT_TYPE,linFUND_TYPE,linGRANT_SOURCE_ORGANISATION,linGRANT_AMOUNT,linLOAN_SOURCE,linLOAN_AMOUNT,linDATE_OF_SUBMISSION;
	Spinner ddlIS_FUND_REQUEST_SUBMITTED,ddlFUND_RECEIVED_STATUS,ddlPROJECT_TYPE,ddlFUND_TYPE,ddlLOAN_SOURCE;
	EditText txtDATE_OF_SUBMISSION,txtGRANT_SOURCE_ORGANISATION,txtGRANT_AMOUNT,txtLOAN_AMOUNT;
    ImageView imgviewDATE_OF_SUBMISSION;
    ImageView btnSave;
    DataBaseHelper localDBHelper;
    /**
     * Row key used by saveData and showDataForUpdating; it stays "0" for a new record and is
     * replaced by the "ID" intent extra in edit mode, and saveData treats "0" as a new entry.
     */
    String ID="0";
    /**
     * Today's date, read once in onCreate, gives the date picker its starting value.
     */
    private int year,month, day;
    private Calendar cal;

	@Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_ae__funding__status);
        localDBHelper=new DataBaseHelper(this);
        // init must run first, since every later step dereferences the views it looks up.
        init();
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        // The grant rows stay hidden until the fund type listener sees "Grant".
        linGRANT_SOURCE_ORGANISATION.setVisibility(View.GONE);
        linGRANT_AMOUNT.setVisibility(View.GONE);
         // Adapters must be attached before the listeners and before showDataForUpdating, which
         // reads IS_FUND_REQUEST_SUBMITTEDAdapter and sets positions on these spinners.
         loadIS_FUND_REQUEST_SUBMITTED();
        loadFUND_RECEIVED_STATUS();
        loadPROJECT_TYPE();
        loadFUND_TYPE();
        loadLOAN_SOURCE();
        // Date entry starts disabled and is opened only when the submitted spinner shows "Yes".
        txtDATE_OF_SUBMISSION.setEnabled(false);
        imgviewDATE_OF_SUBMISSION.setEnabled(false);
        ddlIS_FUND_REQUEST_SUBMITTED.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The position doubles as the stored ID, with position 0 being the placeholder
               // entry.
               _varIS_FUND_REQUEST_SUBMITTED_ID=String.valueOf(position);
               _varIS_FUND_REQUEST_SUBMITTED_NAME=IS_FUND_REQUEST_SUBMITTEDArr[position].toString();
               // Only the picker icon is enabled for "Yes", while the text field stays disabled,
               // so the date can only come from the picker. Any other choice, including the
               // placeholder, clears the date.
               if(_varIS_FUND_REQUEST_SUBMITTED_NAME.equalsIgnoreCase("Yes")){
                   txtDATE_OF_SUBMISSION.setEnabled(false);
                   imgviewDATE_OF_SUBMISSION.setEnabled(true);
               }else{
                   txtDATE_OF_SUBMISSION.setEnabled(false);
                   txtDATE_OF_SUBMISSION. setText("");
                   imgviewDATE_OF_SUBMISSION.setEnabled(false);
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlFUND_RECEIVED_STATUS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _varFUND_RECEIVED_STATUS_ID=String.valueOf(position);
                _varFUND_RECEIVED_STATUS_NAME=FUND_RECEIVED_STATUSArr[position].toString();
                // The ignore-case match against "yes" selects the "Yes" entry of
                // FUND_RECEIVED_STATUSArr, and the placeholder falls into the else branch like
                // "No".
                if(_varFUND_RECEIVED_STATUS_NAME.equalsIgnoreCase("yes")){
                    ddlPROJECT_TYPE.setEnabled(true);
                    ddlFUND_TYPE.setEnabled(true);
                    // The organisation text stays disabled even here and is only filled by the
                    // fund type listener.
                    txtGRANT_SOURCE_ORGANISATION.setEnabled(false);
                    txtGRANT_AMOUNT.setEnabled(true);
                    ddlLOAN_SOURCE.setEnabled(true);
                    txtLOAN_AMOUNT.setEnabled(true);
                }else{
                    ddlPROJECT_TYPE.setEnabled(false);
                    ddlFUND_TYPE.setEnabled(false);
                    txtGRANT_SOURCE_ORGANISATION.setEnabled(false);
                    txtGRANT_AMOUNT.setEnabled(false);
                    ddlLOAN_SOURCE.setEnabled(false);
                    txtLOAN_AMOUNT.setEnabled(false);
                    // Resetting the spinners to position 0 makes their listeners store ID "0" when
                    // the position changes. For the fund type, the placeholder matches neither
                    // "Grant" nor "Loan", so the grant rows keep whatever visibility they had.
                    ddlPROJECT_TYPE.setSelection(0);
                    ddlFUND_TYPE.setSelection(0);
                    txtGRANT_SOURCE_ORGANISATION.setText("");
                    txtGRANT_AMOUNT.setText("");
                    ddlLOAN_SOURCE.setSelection(0);
                    txtLOAN_AMOUNT.setText("");

                }

               }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlPROJECT_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The project type has no dependent fields, and its position and label are only
                // kept for saving.
                _varPROJECT_TYPE_ID=String.valueOf(position);
                _varPROJECT_TYPE_NAME=PROJECT_TYPEArr[position].toString();
               }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlFUND_TYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _varFUND_TYPE_ID=String.valueOf(position);
                _varFUND_TYPE_NAME=FUND_TYPEArr[position].toString();
                // "Grant" fixes the organisation text and clears the loan side. The loan spinner
                // goes back to the placeholder and the loan ID is also reset directly.
                if(_varFUND_TYPE_NAME.equalsIgnoreCase("Grant")){
                    txtGRANT_SOURCE_ORGANISATION.setText("ValsaNix");
                    txtGRANT_SOURCE_ORGANISATION.setEnabled(false);
                    ddlLOAN_SOURCE.setEnabled(false);
                    ddlLOAN_SOURCE.setSelection(0);
                    _varLOAN_SOURCE_ID="0";
                    _varLOAN_SOURCE_NAME="";
                    txtGRANT_AMOUNT.setEnabled(true);

                    txtLOAN_AMOUNT.setEnabled(false);
                    // These rows, hidden in onCreate, are made visible only in this branch.
                    linGRANT_SOURCE_ORGANISATION.setVisibility(View.VISIBLE);
                    linGRANT_AMOUNT.setVisibility(View.VISIBLE);
                    txtLOAN_AMOUNT.setText("");

                }else if(_varFUND_TYPE_NAME.equalsIgnoreCase("Loan")){
                    txtGRANT_SOURCE_ORGANISATION.setText("");
                    txtGRANT_SOURCE_ORGANISATION.setEnabled(false);
                    ddlLOAN_SOURCE.setEnabled(true);
                    txtGRANT_AMOUNT.setEnabled(false);
                    txtLOAN_AMOUNT.setEnabled(true);
                    txtGRANT_AMOUNT.setText("");
                    linGRANT_SOURCE_ORGANISATION.setVisibility(View.GONE);
                    linGRANT_AMOUNT.setVisibility(View.GONE);
                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ddlLOAN_SOURCE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 here gives ID "0", which saveData turns into an empty
                // LOAN_SOURCE_NAME.
                _varLOAN_SOURCE_ID=String.valueOf(position);
                _varLOAN_SOURCE_NAME=LOAN_SOURCEArr[position].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Edit mode is chosen by the presence of the "EDIT" extra alone, and its value is not
        // read. The "ID" extra then becomes the row key for both loading and the later update.
        if(this.getIntent().hasExtra("EDIT")){
            btnSave.setBackground(getResources().getDrawable(R.drawable.editbtn));
            ID=this.getIntent().getStringExtra("ID");
            showDataForUpdating(""+ID);
         }
     }
    /**
     * Looks up the widgets of activity_ae__funding__status. The date icon is the only view
     * registered with this activity's onClick, and the save button is referenced here only so its
     * background can change in edit mode.
     */
    private void init(){
       linGRANT_SOURCE_ORGANISATION=(LinearLayout)findViewById(R.id.linGRANT_SOURCE_ORGANISATION);
        linGRANT_AMOUNT=(LinearLayout)findViewById(R.id.linGRANT_AMOUNT);
       ddlIS_FUND_REQUEST_SUBMITTED=(Spinner)findViewById(R.id.ddlIS_FUND_REQUEST_SUBMITTED);
        txtDATE_OF_SUBMISSION=(EditText)findViewById(R.id.txtDATE_OF_SUBMISSION);
        imgviewDATE_OF_SUBMISSION=(ImageView)findViewById(R.id.imgviewDATE_OF_SUBMISSION);
        imgviewDATE_OF_SUBMISSION.setOnClickListener(this);
       ddlFUND_RECEIVED_STATUS=(Spinner)findViewById(R.id.ddlFUND_RECEIVED_STATUS);
       ddlPROJECT_TYPE=(Spinner)findViewById(R.id.ddlPROJECT_TYPE);
       ddlFUND_TYPE=(Spinner)findViewById(R.id.ddlFUND_TYPE);
       txtGRANT_SOURCE_ORGANISATION=(EditText)findViewById(R.id.txtGRANT_SOURCE_ORGANISATION);
       txtGRANT_AMOUNT=(EditText)findViewById(R.id.txtGRANT_AMOUNT);
       ddlLOAN_SOURCE=(Spinner)findViewById(R.id.ddlLOAN_SOURCE);
       txtLOAN_AMOUNT=(EditText)findViewById(R.id.txtLOAN_AMOUNT);
       btnSave=(ImageView)findViewById(R.id.imgsave);
   }
    /**
     * Binds the placeholder/Yes/No array with the dropdownlist layout for both the closed spinner
     * and its list. The null check skips binding if the layout has no such spinner.
     */
    private void loadIS_FUND_REQUEST_SUBMITTED() {
        IS_FUND_REQUEST_SUBMITTEDAdapter= new ArrayAdapter<String>(this, R.layout.dropdownlist,IS_FUND_REQUEST_SUBMITTEDArr);
        IS_FUND_REQUEST_SUBMITTEDAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlIS_FUND_REQUEST_SUBMITTED!= null) {
            ddlIS_FUND_REQUEST_SUBMITTED.setAdapter(IS_FUND_REQUEST_SUBMITTEDAdapter);
        }
    }
    @Override
    public void onClick(View v) {
        if(v==imgviewDATE_OF_SUBMISSION){
            // showDialog(1) asks onCreateDialog for dialog 1. The activity creates it on first use
            // and reuses it afterwards, so the picker's initial date is the one captured in
            // onCreate.
            showDialog(1);
        }
    }
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Any other id yields null, so no dialog appears.
        if (id == 1) {
            return new DatePickerDialog(this, datePickerListener1,year,month,day);
        }
        return null;
    }


    private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months are zero-based, hence month + 1. For example, a pick of month 0,
            // day 9, year Y gives "1/9/Y", which the Date(String) constructor parses as
            // month/day/year before Utiilties formats it for the field.
            String inputdate = "" + (month + 1) + "/" + day + "/" + year;
            Date date = new Date(inputdate);
            txtDATE_OF_SUBMISSION.setText(Utiilties.getFormatedDateString(date));
        }
    };
    /**
     * Returns "yes" or "no" as a string. The first failing check shows a toast, focuses the widget
     * and returns "no" at once, so at most one message appears per save. Fund details are checked
     * only when the stored received-status name is "yes", and grant or loan fields only for the
     * matching fund type.
     */
    private String validateRecordBeforeSaving(String no) {
        String result="yes";
        if (ddlIS_FUND_REQUEST_SUBMITTED!= null && ddlIS_FUND_REQUEST_SUBMITTED.getSelectedItem() != null){
            String selectedItemss=(String)ddlIS_FUND_REQUEST_SUBMITTED.getSelectedItem();
            // The == test compares references. It matches because the placeholder in the arrays
            // and the one here are the same string literal, which Java interns, so the placeholder
            // text must stay identical in both places.
            if (selectedItemss == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select IS FUND REQUEST SUBMITTED", Toast.LENGTH_SHORT).show();
                ddlIS_FUND_REQUEST_SUBMITTED.requestFocus();
                return "no";
            }else {
                result = "yes";
            }
        } else {
            result = "no";
        }



        if (ddlFUND_RECEIVED_STATUS!= null && ddlFUND_RECEIVED_STATUS.getSelectedItem() != null) {
            String selectedItemss = (String) ddlFUND_RECEIVED_STATUS.getSelectedItem();
            if (selectedItemss == "-कृपया चुनें-") {
                Toast.makeText(this, "Please select FUND RECEIVED STATUS", Toast.LENGTH_SHORT).show();
                ddlFUND_RECEIVED_STATUS.requestFocus();
                return "no";
            }else {
                result = "yes";
            }
        }

        // This reads the label stored by the received-status listener rather than the spinner
        // itself.
        if (_varFUND_RECEIVED_STATUS_NAME.equalsIgnoreCase("yes")) {
            if (ddlPROJECT_TYPE != null && ddlPROJECT_TYPE.getSelectedItem() != null) {
                String selectedItemss = (String) ddlPROJECT_TYPE.getSelectedItem();
                if (selectedItemss == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select PROJECT TYPE", Toast.LENGTH_SHORT).show();
                    ddlPROJECT_TYPE.requestFocus();
                    return "no";
                } else {
                    result = "yes";
                }
            }

            if (ddlFUND_TYPE != null && ddlFUND_TYPE.getSelectedItem() != null) {
                String selectedItemss = (String) ddlFUND_TYPE.getSelectedItem();
                if (selectedItemss == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select FUND TYPE", Toast.LENGTH_SHORT).show();
                    ddlFUND_TYPE.requestFocus();
                    return "no";
                } else {
                    result = "yes";
                }
            }

            // The grant organisation is normally "ValsaNix", set by the fund type listener, so that
            // check fails only if the text was cleared.
            if(_varFUND_TYPE_NAME.equalsIgnoreCase("Grant")) {
                if (txtGRANT_SOURCE_ORGANISATION.getText().toString().trim().length() <= 0) {
                    Toast.makeText(this, "Please enter GRANT SOURCE ORGANISATION", Toast.LENGTH_SHORT).show();
                    txtGRANT_SOURCE_ORGANISATION.requestFocus();
                    return "no";
                }
                if (txtGRANT_AMOUNT.getText().toString().trim().length() <= 0) {
                    Toast.makeText(this, "Please enter GRANT AMOUNT", Toast.LENGTH_SHORT).show();
                    txtGRANT_AMOUNT.requestFocus();
                    return "no";
                }
                // Only text exactly equal to "0" is rejected, and the empty case was already
                // caught just above.
                if (txtGRANT_AMOUNT.getText().toString().equalsIgnoreCase("0")) {
                    Toast.makeText(this, "0 (zero) is not acceptable in GRANT AMOUNT", Toast.LENGTH_SHORT).show();
                    txtGRANT_AMOUNT.requestFocus();
                    return "no";
                }
            }
            // For a loan, the source must be a non-placeholder entry and the amount must be
            // non-empty. No zero check applies to the loan amount.
            if(_varFUND_TYPE_NAME.equalsIgnoreCase("Loan")) {
                if (ddlLOAN_SOURCE != null && ddlLOAN_SOURCE.getSelectedItem() != null) {
                    String selectedItemss = (String) ddlLOAN_SOURCE.getSelectedItem();
                    if (selectedItemss == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select LOAN SOURCE", Toast.LENGTH_SHORT).show();
                        ddlLOAN_SOURCE.requestFocus();
                        return "no";
                    } else {
                        result = "yes";
                    }
                }

                if (txtLOAN_AMOUNT.getText().toString().trim().length() <= 0) {
                    Toast.makeText(this, "Please enter LOAN AMOUNT", Toast.LENGTH_SHORT).show();
                    txtLOAN_AMOUNT.requestFocus();
                    return "no";
                }
            }
         }
        return result;
    }
    /**
     * These public handlers take a View, the shape an android:onClick attribute needs. The
     * home-screen, finish and home variants all just close the activity.
     */
    public void onClick_GoToHomeScreen(View view)
    {
        finish();
    }
    public void onClick_Finish(View view)
    {
        finish();
    }
    /**
     * Validation happens inside saveData, so this handler only forwards the click.
     */
    public void onClick_Save(View view)
    {
        saveData();
    }
    public void onClick_Home(View view)
    {
        finish();
    }
    /**
     * Runs validation, then the one-entry rule, then a write.
     */
    public void saveData() {
    // validateRecordBeforeSaving returns lowercase "yes", which is matched here ignoring case.
    if (validateRecordBeforeSaving("").equalsIgnoreCase("Yes")) {
        // only one transaction of this kind is allowed
        int rec_count = new DataBaseHelper(this).isTransactionOnceDone("AE_FUNDING_STATUS");
        // For a new record (ID "0") no row is then written and only the info dialog is shown; an
        // edit updates its own row.
        if (rec_count > 0 && ID.equals("0")) {
            Toast.makeText(this, "Sorry! You have already made an entry", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setIcon(R.drawable.infos);
            alertDialogBuilder.setTitle("Info");
            alertDialogBuilder.setMessage("One transaction is already made by you.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // The animation is set on the dialog built here, which is then shown.
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            // A fresh helper opens the writable database that is used for this write only.
            DataBaseHelper dbs = new DataBaseHelper(this);
            SQLiteDatabase db =dbs.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The submitted flag is stored by its label, unlike the other spinners, which store
            // their position as the ID plus the label. showDataForUpdating restores it the same
            // way, by label.
            values.put("IS_FUND_REQUEST_SUBMITTED", _varIS_FUND_REQUEST_SUBMITTED_NAME);
            values.put("DATE_OF_SUBMISSION",txtDATE_OF_SUBMISSION.getText().toString());
            values.put("FUND_RECEIVED_STATUS_ID", _varFUND_RECEIVED_STATUS_ID);
            values.put("FUND_RECEIVED_STATUS_NAME", _varFUND_RECEIVED_STATUS_NAME);
            values.put("PROJECT_TYPE_ID", _varPROJECT_TYPE_ID);
            // An ID of "0" is the placeholder, so its label is stored as empty text instead.
            values.put("PROJECT_TYPE_NAME", _varPROJECT_TYPE_ID.equalsIgnoreCase("0") ? "" : _varPROJECT_TYPE_NAME);
            values.put("FUND_TYPE_ID", _varFUND_TYPE_ID);
            values.put("FUND_TYPE_NAME", _varFUND_TYPE_ID.equalsIgnoreCase("0") ? "" : _varFUND_TYPE_NAME);
            // The grant and loan texts are saved as they stand. Fields cleared by the listeners
            // are stored as empty strings.
            values.put("GRANT_SOURCE_ORGANISATION", txtGRANT_SOURCE_ORGANISATION.getText().toString());
            values.put("GRANT_AMOUNT", txtGRANT_AMOUNT.getText().toString());
            values.put("LOAN_SOURCE_ID", _varLOAN_SOURCE_ID);
            values.put("LOAN_SOURCE_NAME", _varLOAN_SOURCE_ID.equalsIgnoreCase("0") ? "" : _varLOAN_SOURCE_NAME);
            values.put("LOAN_AMOUNT", txtLOAN_AMOUNT.getText().toString());
            // Creator and timestamp are set on every save, so an edit replaces the values from the
            // first save.
            values.put("CREATED_BY", GlobalVariables.USERID);
            values.put("CREATED_ON", Utiilties.getDateString());
            // update returns the number of rows changed. When no row has this ID it returns 0 and
            // the same values are inserted, and insert returns the new row id or -1.
            long val=db.update("AE_FUNDING_STATUS", values, "ID=?", new String[]{ID});
            if (val<=0) val=db.insert("AE_FUNDING_STATUS", null, values);
            // A value above 0 means either an update changed a row or an insert produced a row id.
            // On a failed write no message is shown.
            if (val > 0) {
                Log.e("Inserted",_varFUND_RECEIVED_STATUS_ID);
                Toast.makeText(this, "Record saved to local DB", Toast.LENGTH_SHORT).show();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Saved");
                alertDialogBuilder.setMessage("रिकॉर्ड सफलतापूर्वक सहेजा गया");
                alertDialogBuilder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
            db.close();
            dbs.getWritableDatabase().close();
        }
     }
    }
    /**
     * Binds the received-status array in the same way as the submitted spinner, and its listener
     * then drives the enabling of every fund detail field.
     */
    private void loadFUND_RECEIVED_STATUS() {
        FUND_RECEIVED_STATUSAdapter= new ArrayAdapter<String>(this, R.layout.dropdownlist,FUND_RECEIVED_STATUSArr);
        FUND_RECEIVED_STATUSAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlFUND_RECEIVED_STATUS!= null) {
            ddlFUND_RECEIVED_STATUS.setAdapter(FUND_RECEIVED_STATUSAdapter);
        }
    }
    /**
     * The array index equals the stored FUND_RECEIVED_STATUS_ID, and showDataForUpdating sets the
     * spinner back by that index, so reordering entries would change the meaning of saved rows.
     */
    public final String[] FUND_RECEIVED_STATUSArr={
            "-कृपया चुनें-","Yes", "No"
    };
    ArrayAdapter<String> FUND_RECEIVED_STATUSadapter;
    ArrayAdapter<String> FUND_RECEIVED_STATUSAdapter;
    ArrayList<FUND_RECEIVED_STATUS> FUND_RECEIVED_STATUSList = new ArrayList<>();

    private void loadPROJECT_TYPE() {
        PROJECT_TYPEAdapter= new ArrayAdapter<String>(this, R.layout.dropdownlist,PROJECT_TYPEArr);
        PROJECT_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlPROJECT_TYPE != null) {
            ddlPROJECT_TYPE.setAdapter(PROJECT_TYPEAdapter);
        }
    }
    /**
     * As with the status array, each index is the saved PROJECT_TYPE_ID and index 0 is the
     * placeholder.
     */
    public final String[] PROJECT_TYPEArr={
            "-कृपया चुनें-","NRETP", "NRLM", "BTDP"
    };
    ArrayAdapter<String> PROJECT_TYPEadapter;
    ArrayAdapter<String> PROJECT_TYPEAdapter;
    ArrayList<PROJECT_TYPE> PROJECT_TYPEList = new ArrayList<>();


    private void loadFUND_TYPE() {
        FUND_TYPEAdapter= new ArrayAdapter<String>(this, R.layout.dropdownlist,FUND_TYPEArr);
        FUND_TYPEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlFUND_TYPE != null) {
            ddlFUND_TYPE.setAdapter(FUND_TYPEAdapter);
        }
    }
    /**
     * "Grant" and "Loan" are matched by label in the fund type listener and in validation, and
     * their indexes are saved as FUND_TYPE_ID.
     */
    public final String[] FUND_TYPEArr={
            "-कृपया चुनें-","Grant", "Loan"
    };
    ArrayAdapter<String> FUND_TYPEadapter;
    ArrayAdapter<String> FUND_TYPEAdapter;
    ArrayList<FUND_TYPE> FUND_TYPEList = new ArrayList<>();

    private void loadLOAN_SOURCE() {
        LOAN_SOURCEAdapter= new ArrayAdapter<String>(this, R.layout.dropdownlist,LOAN_SOURCEArr);
        LOAN_SOURCEAdapter.setDropDownViewResource(R.layout.dropdownlist);
        if (ddlLOAN_SOURCE != null) {
            ddlLOAN_SOURCE.setAdapter(LOAN_SOURCEAdapter);
        }
    }
    /**
     * Each index is the saved LOAN_SOURCE_ID and is restored by position on edit.
     */
    public final String[] LOAN_SOURCEArr={
            "-कृपया चुनें-","Valsanix Project Fund", "CBO General Loan", "Bank Loan"
    };
    ArrayAdapter<String> LOAN_SOURCEadapter;
    ArrayAdapter<String> LOAN_SOURCEAdapter;
    ArrayList<LOAN_SOURCE> LOAN_SOURCEList = new ArrayList<>();
    /**
     * The _var IDs start at "0", meaning the placeholder, before any listener runs. The NAME
     * fields start null until the matching listener sets them.
     */
    String _varFUND_RECEIVED_STATUS_ID="0";
    String _varFUND_RECEIVED_STATUS_NAME;
    String _varPROJECT_TYPE_ID="0";
    String _varPROJECT_TYPE_NAME;
    String _varFUND_TYPE_ID="0";
    String _varFUND_TYPE_NAME;
    String _varLOAN_SOURCE_ID="0";
    String _varLOAN_SOURCE_NAME;
    public final String[] IS_FUND_REQUEST_SUBMITTEDArr={
            "-कृपया चुनें-","Yes","No"
    };
    /**
     * This ID is kept in step with the spinner but is not saved; only the label is written.
     */
    String _varIS_FUND_REQUEST_SUBMITTED_ID="0";
    String _varIS_FUND_REQUEST_SUBMITTED_NAME;
    ArrayAdapter<String> IS_FUND_REQUEST_SUBMITTEDAdapter;


    /**
     * Loads the row with the given ID and copies its values into the form. The loop runs once for
     * each matching row, so with several rows the last one wins, and with none the form stays as
     * onCreate left it.
     */
    public void showDataForUpdating(String idd) {
        DataBaseHelper dbs = new DataBaseHelper(this);
        SQLiteDatabase db = dbs.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM AE_FUNDING_STATUS where ID=?",  new String[]{idd});
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                txtDATE_OF_SUBMISSION.setText(c.getString(c.getColumnIndex("DATE_OF_SUBMISSION")));
                // The submitted flag is found by its stored label through the adapter, while the
                // other spinners use stored positions parsed as integers.
                ddlIS_FUND_REQUEST_SUBMITTED.setSelection(IS_FUND_REQUEST_SUBMITTEDAdapter.getPosition(c.getString(c.getColumnIndex("IS_FUND_REQUEST_SUBMITTED"))));
                // The _var fields are assigned directly as well as through setSelection, so they
                // hold the loaded values even before any listener runs.
                _varFUND_RECEIVED_STATUS_ID= c.getString(c.getColumnIndex("FUND_RECEIVED_STATUS_ID"));
                _varFUND_RECEIVED_STATUS_NAME=c.getString(c.getColumnIndex("FUND_RECEIVED_STATUS_NAME"));
                // Restoring a position fires that spinner's listener, which can overwrite or clear
                // the text fields set in this loop. For example, a fund type of "Grant" resets the
                // organisation to "ValsaNix".
                ddlFUND_RECEIVED_STATUS.setSelection(Integer.parseInt(_varFUND_RECEIVED_STATUS_ID));
                _varPROJECT_TYPE_ID= c.getString(c.getColumnIndex("PROJECT_TYPE_ID"));
                _varPROJECT_TYPE_NAME=c.getString(c.getColumnIndex("PROJECT_TYPE_NAME"));
                ddlPROJECT_TYPE.setSelection(Integer.parseInt(_varPROJECT_TYPE_ID));
                _varFUND_TYPE_ID= c.getString(c.getColumnIndex("FUND_TYPE_ID"));
                _varFUND_TYPE_NAME=c.getString(c.getColumnIndex("FUND_TYPE_NAME"));
                ddlFUND_TYPE.setSelection(Integer.parseInt(_varFUND_TYPE_ID));
                txtGRANT_SOURCE_ORGANISATION.setText(c.getString(c.getColumnIndex("GRANT_SOURCE_ORGANISATION")));
                txtGRANT_AMOUNT.setText(c.getString(c.getColumnIndex("GRANT_AMOUNT")));
                _varLOAN_SOURCE_ID= c.getString(c.getColumnIndex("LOAN_SOURCE_ID"));
                _varLOAN_SOURCE_NAME=c.getString(c.getColumnIndex("LOAN_SOURCE_NAME"));
                ddlLOAN_SOURCE.setSelection(Integer.parseInt(_varLOAN_SOURCE_ID));
                txtLOAN_AMOUNT.setText(c.getString(c.getColumnIndex("LOAN_AMOUNT")));
            }
        }
        // The database is closed before the cursor, after all values have been copied out.
        db.close();
        c.close();
    }
}
