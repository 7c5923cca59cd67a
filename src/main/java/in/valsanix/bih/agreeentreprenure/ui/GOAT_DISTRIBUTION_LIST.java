/*
 * Lists locally stored records from one of three SQLite tables, picked by
 * GlobalVariables.Details_For, and lets the user tap a row to edit it or long-press a row to
 * delete it. loadInsuranceLIST clears the shared list, setBatchCreationData refills it newest id
 * first, and a new GoateryDistributionListAdapter is bound to the ListView. Four columns of each
 * table are mapped into the generic village, SHG, member and supplier fields of
 * GoatDistributionProperty. The click handlers take a position in that list, so Details_For must
 * keep the same value while this screen is open. Any other value leaves the list empty.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.entity.GoatDistributionProperty;
import in.valsanix.bih.agreeentreprenure.entity.GoateryDistributionListAdapter;
import in.valsanix.bih.agreeentreprenure.util.GlobalVariables;

import java.util.ArrayList;

public class GOAT_DISTRIBUTION_LIST extends Activity {
	/**
	 * Each DataBaseHelper use in this class opens its own local helper rather than this field.
	 */
	String firstTime = "0";
	long i;
	ConnectivityManager cm;
	DataBaseHelper helper;
    ListView list;
    GoateryDistributionListAdapter adapter;
    public GOAT_DISTRIBUTION_LIST GostDistributionListView = null;
    /**
     * The adapter holds this list, and row positions passed to the click handlers index into it.
     */
    public ArrayList<GoatDistributionProperty> GoatDistributionViewValuesArr = new ArrayList<GoatDistributionProperty>();
    private static String imei;
    TelephonyManager tm;
    String _varRecType="n";
    public static String UserPhoto;
    TextView lblmsg;
    
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);

      lblmsg = (TextView) findViewById(R.id.txtlbl);
    	
      // The adapter receives this activity as its owner.
      GostDistributionListView=this;
      list=(ListView)findViewById(R.id.listBatchCreation);

      // Details_For must not be null, because equalsIgnoreCase is called on it here and in every
      // handler below.
      if(GlobalVariables.Details_For.equalsIgnoreCase("PROFILE_ENTRY")){
        lblmsg.setText("कृषि उद्यमी");
      }
      if(GlobalVariables.Details_For.equalsIgnoreCase("AE_FUNDING_STATUS")){
        lblmsg.setText("AE FUNDING STATUS");
      }
      if(GlobalVariables.Details_For.equalsIgnoreCase("AE_SHOP_DETAILS")){
        // The table key becomes the heading with spaces, for example "AE_SHOP_DETAILS" gives "AE
        // SHOP DETAILS".
        lblmsg.setText(GlobalVariables.Details_For.replace("_"," "));
      }
      // The list is loaded here and again in onResume, so a first start builds it twice. The
      // onResume reload also picks up changes made in an editor screen.
      loadInsuranceLIST("n");
      localDBHelper = new DataBaseHelper(this);
    }

    @Override
    protected void onResume() {
      super.onResume();
      loadInsuranceLIST("n");
    }

    public void loadInsuranceLIST(String RecType){
        // The list is cleared first; otherwise each resume would append duplicate rows.
        GoatDistributionViewValuesArr.clear();
        Resources res =getResources();
        
        setBatchCreationData(GlobalVariables.Details_For);
        
        // A new adapter is created on every reload instead of reusing the old one.
        adapter = new  GoateryDistributionListAdapter(GostDistributionListView , GoatDistributionViewValuesArr,res);

        list.setAdapter(adapter);
        
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the MemberCode of the last UserDetail row whose PGCode matches, or "0" if no row
     * matches. The loop overwrites the value on each row, so only the last row counts.
     */
    public String get_varCreatedBY(String varPGCODE){
    String varCreatedBY="0";

    final DataBaseHelper helper = new DataBaseHelper(this);

    SQLiteDatabase db = helper.getReadableDatabase();
    Cursor c12 = db.rawQuery
        ("SELECT * FROM UserDetail where PGCode=?",
            new String[]{varPGCODE});
    c12.getCount();
    if (c12.getCount() > 0) {
        while (c12.moveToNext()) {
            varCreatedBY = c12.getString(c12.getColumnIndex("MemberCode"));
        }
    }

    db.close();
    c12.close();

    return varCreatedBY;

}
    
    
    /**
     * Reads all rows of the table named by txtDetailsFor, newest id first, into
     * GoatDistributionViewValuesArr. The three if blocks test different keys, so at most one runs.
     */
    public void setBatchCreationData(String txtDetailsFor){
        String _varServerCode=GlobalVariables.USERID;

        final DataBaseHelper helper = new DataBaseHelper(this);

        SQLiteDatabase db = helper.getReadableDatabase();

        if(txtDetailsFor.equalsIgnoreCase("PROFILE_ENTRY")){
            // Rows named exactly 'EmptyRec' are left out. LIKE without wildcards compares the
            // whole value and, in SQLite, ignores ASCII case.
            Cursor c = db.rawQuery("SELECT * FROM PROFILE_ENTRY WHERE  NAME NOT LIKE 'EmptyRec' ORDER BY id DESC", null);
            c.getCount();
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty batchPropertyInstance=new GoatDistributionProperty();

                    batchPropertyInstance.setID(c.getString(c.getColumnIndex("ID")));
                    // TYPE_NAME, NAME, FATHER_HUSBAND_NAME and DATE_OF_BIRTH go into the village,
                    // SHG, member and supplier slots.
                    batchPropertyInstance.setVillageName(c.getString(c.getColumnIndex("TYPE_NAME")));
                    batchPropertyInstance.setSHGName(c.getString(c.getColumnIndex("NAME")));
                    batchPropertyInstance.setMemberName(c.getString(c.getColumnIndex("FATHER_HUSBAND_NAME")));
                    batchPropertyInstance.setSupplierName(c.getString(c.getColumnIndex("DATE_OF_BIRTH")));
                    GoatDistributionViewValuesArr.add(batchPropertyInstance);

                }
            }
            c.close();
        }
        if(txtDetailsFor.equalsIgnoreCase("AE_FUNDING_STATUS")){
            Cursor c = db.rawQuery("SELECT * FROM AE_FUNDING_STATUS ORDER BY id DESC", null);
            c.getCount();
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty batchPropertyInstance=new GoatDistributionProperty();

                    batchPropertyInstance.setID(c.getString(c.getColumnIndex("ID")));
                    // IS_FUND_REQUEST_SUBMITTED, DATE_OF_SUBMISSION, FUND_RECEIVED_STATUS_ID and
                    // FUND_RECEIVED_STATUS_NAME go into the village, SHG, member and supplier
                    // slots.
                    batchPropertyInstance.setVillageName(c.getString(c.getColumnIndex("IS_FUND_REQUEST_SUBMITTED")));
                    batchPropertyInstance.setSHGName(c.getString(c.getColumnIndex("DATE_OF_SUBMISSION")));
                    batchPropertyInstance.setMemberName(c.getString(c.getColumnIndex("FUND_RECEIVED_STATUS_ID")));
                    batchPropertyInstance.setSupplierName(c.getString(c.getColumnIndex("FUND_RECEIVED_STATUS_NAME")));
                    GoatDistributionViewValuesArr.add(batchPropertyInstance);

                }
            }
            c.close();
        }
        if(txtDetailsFor.equalsIgnoreCase("AE_SHOP_DETAILS")){
            Cursor c = db.rawQuery("SELECT * FROM AE_SHOP_DETAILS ORDER BY id DESC", null);
            c.getCount();
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty batchPropertyInstance=new GoatDistributionProperty();

                    batchPropertyInstance.setID(c.getString(c.getColumnIndex("ID")));
                    // SHOP_NAME, SHOP_SPACE_INSQFT, PANCHAYAT_NAME and VILLAGE_NAME go into the
                    // village, SHG, member and supplier slots.
                    batchPropertyInstance.setVillageName(c.getString(c.getColumnIndex("SHOP_NAME")));
                    batchPropertyInstance.setSHGName(c.getString(c.getColumnIndex("SHOP_SPACE_INSQFT")));
                    batchPropertyInstance.setMemberName(c.getString(c.getColumnIndex("PANCHAYAT_NAME")));
                    batchPropertyInstance.setSupplierName(c.getString(c.getColumnIndex("VILLAGE_NAME")));
                    GoatDistributionViewValuesArr.add(batchPropertyInstance);

                }
            }
            c.close();
        }
        // The database is closed once, after whichever branch ran. Each branch has already closed
        // its own cursor.
        db.close();
        helper.close();

    }
    
  /**
   * Returns the PG_NAME of the last PGTbl row matching both the PG and village ids, or an empty
   * string when nothing matches.
   */
  private String getPG_NAME(String varPG_ID,String varVILLAGE_ID)
  {
      DataBaseHelper helper2 = new DataBaseHelper( this);
      SQLiteDatabase vardb2 = helper2.getReadableDatabase();
      Cursor c12 = vardb2.rawQuery("SELECT * FROM PGTbl WHERE  PG_ID = ? AND VILLAGE_ID=? " , new String[]{varPG_ID, varVILLAGE_ID});
      c12.getCount();
      String varLoopValue="";
      if (c12.getCount() > 0) {
          while (c12.moveToNext()) {
              varLoopValue=c12.getString(c12.getColumnIndex("PG_NAME"));
          }
      }
      return varLoopValue;

    
  }
    
    
    public void OnClick_GoHome(View v){
    	finish();
    	
    }

  /**
   * The chosen row's ID is kept in a field because the delete confirmation reads it later, when
   * the Yes button is pressed.
   */
  String _ID="";
  public void onItemClick(int mPosition)
  {
    // mPosition must be a valid index into the list as last loaded.
    _ID = GoatDistributionViewValuesArr.get(mPosition).getID();

    if(GlobalVariables.Details_For.equalsIgnoreCase("PROFILE_ENTRY")){
      // Each mode opens its own editor with two extras: ID, the row key, and EDIT set to "edit".
      Intent i=new Intent(getApplicationContext(),ProfileEntryActivity.class);
      i.putExtra("ID", _ID);
      i.putExtra("EDIT", "edit");
      startActivity(i);
    }
    else
    if(GlobalVariables.Details_For.equalsIgnoreCase("AE_FUNDING_STATUS")){
      Intent i=new Intent(getApplicationContext(),AE_FUNDING_STATUS_ACTIVITY.class);
      i.putExtra("ID", _ID);
      i.putExtra("EDIT", "edit");
      startActivity(i);
    }
    else
    if(GlobalVariables.Details_For.equalsIgnoreCase("AE_SHOP_DETAILS")){
      Intent i=new Intent(getApplicationContext(),AE_SHOP_DETAILS_ACTIVITY.class);
      i.putExtra("ID", _ID);
      i.putExtra("EDIT", "edit");
      startActivity(i);
    }

  }

  DataBaseHelper localDBHelper;
  /**
   * Returns "NeeraCollection" only for PROFILE_ENTRY, and an empty string for every other mode.
   */
  public String getTableName(){

    if (GlobalVariables.Details_For.equalsIgnoreCase("PROFILE_ENTRY")) {
      return "NeeraCollection";
    }

    else return "";
  }
  public void onItemLongClick(int mPosition)
    {
      // The selected ID is stored before the dialog opens, since the Yes listener runs after this
      // method has returned.
      _ID = GoatDistributionViewValuesArr.get(mPosition).getID();

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setIcon(R.drawable.deleten);
      builder.setTitle("DELETE ?");
      builder.setMessage("Are you sure ? Want to delete this record.");
      builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          final DataBaseHelper helper3 = new DataBaseHelper(getBaseContext());
           // Details_For is passed as the table key. A count above zero counts as a successful
           // delete.
           if(helper3.deleteRecords(_ID,GlobalVariables.Details_For) > 0)
            {
              Toast toast = Toast.makeText(getBaseContext(), "Record deleted", Toast.LENGTH_SHORT);
              toast.show();
              // The list is reloaded so the deleted row disappears right away.
              loadInsuranceLIST("n");
            }
            else {
              Toast toast = Toast.makeText(getBaseContext(), "Failed to delete record.", Toast.LENGTH_SHORT);
              toast.show();
            }
        }
      });
      builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
      });
      AlertDialog alert = builder.create();
      alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
      alert.show();
       Toast.makeText(getBaseContext(), "Sorry! long click is not allowed.", Toast.LENGTH_SHORT).show();

    }

	public void onClickShowHowTO(View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.wifi);
		builder.setTitle("How To");
		// The text contains no tags, so Html.fromHtml returns it unchanged apart from turning it
		// into styled text.
		builder.setMessage(Html.fromHtml("To edit the record, click on the relevent row which are listed below."));
		builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
		});
		AlertDialog alert = builder.create();
		alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
		alert.show();
	
	}

	@Override 
   	public void onBackPressed() { 
		super.onBackPressed();
		finish();
   	}
    
}
