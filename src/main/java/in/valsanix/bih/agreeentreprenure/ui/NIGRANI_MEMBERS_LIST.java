/*
 * Lists locally stored records for the section held in GlobalVariables.Details_For and lets the
 * user delete one after confirming. onCreate and onResume both call loadInsuranceLIST. That method
 * empties the shared GoatDistributionViewValuesArr, refills it through setBatchCreationData from
 * one of four SQLite tables filtered by GlobalVariables.Created_By, and binds a new
 * GoateryDistributionListAdapter to the ListView. Row clicks copy the row's ID into _ID. The
 * delete dialog removes that ID from the table chosen by getTableName, which must pick the same
 * table as setBatchCreationData for the section.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class NIGRANI_MEMBERS_LIST extends Activity {
	DataBaseHelper localDBHelper;
	ConnectivityManager cm;
	TextView lblmsg;
	String firstTime="0";
	/**
	 * ID of the row last clicked or long-clicked; the delete dialog reads it at the moment Yes is
	 * tapped.
	 */
	String _ID="";
	private static String imei;
	public static String UserPhoto;
	DataBaseHelper helper;
	ListView list;

	GoateryDistributionListAdapter adapter;
	/**
	 * Points at this activity once onCreate assigns it, and is handed to the adapter, so it must
	 * be set before the first load.
	 */
	public  NIGRANI_MEMBERS_LIST GostDistributionListView = null;
	/**
	 * Rows shown by the list; click positions index into it, so it must stay in step with the
	 * adapter built over it.
	 */
	public  ArrayList<GoatDistributionProperty> GoatDistributionViewValuesArr = new ArrayList<GoatDistributionProperty>();
	TelephonyManager tm;
	String _varRecType="n";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_list);
		lblmsg=(TextView)findViewById(R.id.txtlbl);
		// Assigned before loadInsuranceLIST runs; otherwise the adapter would receive null in
		// place of this activity.
		GostDistributionListView = this;
		list = (ListView) findViewById(R.id.listBatchCreation);
		lblmsg.setText(GlobalVariables.Details_For);
		loadInsuranceLIST("n");
		localDBHelper = new DataBaseHelper(NIGRANI_MEMBERS_LIST.this);
	}

	/**
	 * Rebuilds the list each time the activity returns to the foreground, so it shows the table's
	 * current rows.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadInsuranceLIST("n");
	}
	/**
	 * Rebuilds the list from scratch: clear the rows, query them again for the current section,
	 * then attach a new adapter over the same ArrayList.
	 */
	public void loadInsuranceLIST(String Postbrecord)
	{
		// Without this clear, each resume or delete would append a second copy of every row.
		GoatDistributionViewValuesArr.clear();
		Resources res = getResources();
		setBatchCreationData(GlobalVariables.Details_For);
		adapter = new GoateryDistributionListAdapter( GostDistributionListView,GoatDistributionViewValuesArr,res );
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	/**
	 * Looks up the MemberCode stored in UserDetail for the given PGCode, returning "0" when no row
	 * matches.
	 */
	public String get_varCreatedBY(String pgCode)
	{
		String _varCreatedBY="0";
		DataBaseHelper dbh = new DataBaseHelper(NIGRANI_MEMBERS_LIST.this);
		SQLiteDatabase db = dbh.getReadableDatabase();
		Cursor mcursor = db.rawQuery("SELECT * FROM UserDetail where PGCode=?",
				new String[] { pgCode });
		mcursor.getCount();
		int REC_COUNT = mcursor.getCount();

		if(REC_COUNT>0)
		{
			// Each row overwrites the value, so when several rows match, the last one read wins.
			while (mcursor.moveToNext()) {
				_varCreatedBY=mcursor.getString(mcursor
						.getColumnIndex("MemberCode"));
			}
		}
		db.close();
		mcursor.close();
		return _varCreatedBY;

	}

	/**
	 * Chooses the query by a case-insensitive match on the section name; for example, "cmd/ymd
	 * details" takes the second branch, and any unmatched name falls through to
	 * CANDIDATES_REGISTRAION. Every branch lists only rows whose CREATED_BY equals
	 * GlobalVariables.Created_By, newest id first, and appends them without clearing the list.
	 */
	public void setBatchCreationData(String Postbrecord)
	{

		String CREATED_BY=GlobalVariables.Created_By;

		DataBaseHelper dbh = new DataBaseHelper(NIGRANI_MEMBERS_LIST.this);
		SQLiteDatabase db = dbh.getReadableDatabase();
		// The first two sections also require DETAILS_FOR to equal the section name and skip rows
		// marked 'EmptyRec' in that column.
		if(Postbrecord.equalsIgnoreCase("NIGRANI COMMITTEE SHG_MEMBERS")) {

			Cursor mcursor = db.rawQuery("SELECT * FROM Nigrani_Committee_Members WHERE  DETAILS_FOR NOT LIKE 'EmptyRec' AND DETAILS_FOR=? AND CREATED_BY=? ORDER BY id DESC", new String[] { Postbrecord, String.valueOf(CREATED_BY) });
			mcursor.getCount();
			int REC_COUNT = mcursor.getCount();
			if(REC_COUNT>0)
			{
				while (mcursor.moveToNext()) {
					// The five setters act as generic display slots: here the village slot carries
					// NAME, the SHG slot ACTIVATED_NEW_MEMBER_ADDEDD, the member slot GENDER and
					// the supplier slot MOBILE_NUMBER. The other branches put different columns in
					// the same slots.
					GoatDistributionProperty sch = new GoatDistributionProperty();
					sch.setID(mcursor.getString(mcursor.getColumnIndex("ID")));
					sch.setVillageName(mcursor.getString(mcursor.getColumnIndex("NAME")));
					sch.setSHGName(mcursor.getString(mcursor.getColumnIndex("ACTIVATED_NEW_MEMBER_ADDEDD")));
					sch.setMemberName(mcursor.getString(mcursor.getColumnIndex("GENDER")));
					sch.setSupplierName(mcursor.getString(mcursor.getColumnIndex("MOBILE_NUMBER")));


					GoatDistributionViewValuesArr.add(sch);
				}
			}
			mcursor.close();
		}
		else if(Postbrecord.equalsIgnoreCase("CMD/YMD DETAILS")) {

			Cursor mcursor = db.rawQuery("SELECT ID,DISTRICT_NAME,BLOCK_NAME,DATE_FOR,SELCTION_FOR FROM JOB_FAIR_CMD_YMD_DETAILS WHERE  DETAILS_FOR NOT LIKE 'EmptyRec' AND DETAILS_FOR=? AND CREATED_BY=? ORDER BY id DESC", new String[] { Postbrecord, String.valueOf(CREATED_BY) });
			mcursor.getCount();
			int REC_COUNT = mcursor.getCount();
			if(REC_COUNT>0)
			{
				while (mcursor.moveToNext()) {
					GoatDistributionProperty sch = new GoatDistributionProperty();
					sch.setID(mcursor.getString(mcursor.getColumnIndex("ID")));
					sch.setVillageName(mcursor.getString(mcursor.getColumnIndex("DISTRICT_NAME")));
					sch.setSHGName(mcursor.getString(mcursor.getColumnIndex("BLOCK_NAME")));
					sch.setMemberName(mcursor.getString(mcursor.getColumnIndex("DATE_FOR")));
					sch.setSupplierName(mcursor.getString(mcursor.getColumnIndex("SELCTION_FOR")));

					GoatDistributionViewValuesArr.add(sch);
				}
			}
			mcursor.close();
		}
		else if(Postbrecord.equalsIgnoreCase("EMPLOYER WINDOW")) {

			// Employer rows have no DETAILS_FOR filter; 'EmptyRec' rows are skipped by NAME
			// instead.
			Cursor mcursor = db.rawQuery("SELECT ID,NAME,SECTOR,NO_OF_POSITIONS,SALARY_RANGE FROM EMPLOYER_WINDOW WHERE  NAME NOT LIKE 'EmptyRec' AND CREATED_BY=? ORDER BY id DESC", new String[] { String.valueOf(CREATED_BY) });
			mcursor.getCount();
			int REC_COUNT = mcursor.getCount();
			if(REC_COUNT>0)
			{
				while (mcursor.moveToNext()) {
					GoatDistributionProperty sch = new GoatDistributionProperty();
					sch.setID(mcursor.getString(mcursor.getColumnIndex("ID")));
					sch.setVillageName(mcursor.getString(mcursor.getColumnIndex("NAME")));
					sch.setSHGName(mcursor.getString(mcursor.getColumnIndex("SECTOR")));
					sch.setMemberName(mcursor.getString(mcursor.getColumnIndex("NO_OF_POSITIONS")));
					sch.setSupplierName(mcursor.getString(mcursor.getColumnIndex("SALARY_RANGE")));

					GoatDistributionViewValuesArr.add(sch);
				}
			}
			mcursor.close();
		}
		else {

			Cursor mcursor = db.rawQuery("SELECT ID,NAME,FATHER_NAME,DoB,CATEGORY_NAME FROM CANDIDATES_REGISTRAION WHERE  NAME NOT LIKE 'EmptyRec' AND CREATED_BY=? ORDER BY id DESC", new String[] { String.valueOf(CREATED_BY) });
			mcursor.getCount();
			int REC_COUNT = mcursor.getCount();
			if(REC_COUNT>0)
			{
				while (mcursor.moveToNext()) {
					GoatDistributionProperty sch = new GoatDistributionProperty();
					sch.setID(mcursor.getString(mcursor.getColumnIndex("ID")));
					sch.setVillageName(mcursor.getString(mcursor.getColumnIndex("NAME")));
					sch.setSHGName(mcursor.getString(mcursor.getColumnIndex("FATHER_NAME")));
					sch.setMemberName(mcursor.getString(mcursor.getColumnIndex("DoB")));
					sch.setSupplierName(mcursor.getString(mcursor.getColumnIndex("CATEGORY_NAME")));

					GoatDistributionViewValuesArr.add(sch);
				}
			}
			mcursor.close();
		}
		db.close();
	}
	public void OnClick_GoHome(View v) {
		this.finish();
		return;
	}

	/**
	 * Only records the ID; a plain click does not open or change anything here.
	 */
	public void onItemClick(int mPosition) {

		_ID=(GoatDistributionViewValuesArr.get(mPosition).getID());

	}

	/**
	 * The table that setBatchCreationData lists for the section, passed on to deleteRecords.
	 */
	public String getTableName() {
		// The default mirrors the else branch of setBatchCreationData, so an unmatched section
		// deletes from the same table it lists.
		String tbl="CANDIDATES_REGISTRAION";
		if (GlobalVariables.Details_For.equalsIgnoreCase("NIGRANI COMMITTEE SHG_MEMBERS")) {
			tbl="Nigrani_Committee_Members";
		} else if (GlobalVariables.Details_For.equalsIgnoreCase("CMD/YMD DETAILS")) {
			tbl="JOB_FAIR_CMD_YMD_DETAILS";
		} else if (GlobalVariables.Details_For.equalsIgnoreCase("EMPLOYER WINDOW")) {
			tbl="EMPLOYER_WINDOW";
		}
		return tbl;
	}

	/**
	 * Stores the row ID, then asks for confirmation. Yes deletes that ID from getTableName's table
	 * and reloads the list only when deleteRecords returns a count above zero; No just closes the
	 * dialog.
	 */
	public void onItemLongClick(int mPosition) {

		_ID=(GoatDistributionViewValuesArr.get(mPosition).getID());
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(NIGRANI_MEMBERS_LIST.this);
		alertDialog.setIcon(R.drawable.deleten);
		alertDialog.setTitle("DELETE ?");
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure ? Want to delete this record.");
		alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
@Override
			public void onClick(DialogInterface dialog, int which) {
				DataBaseHelper dbh = new DataBaseHelper(getBaseContext());
				long rec= dbh.deleteRecords(_ID, getTableName());
				if(rec>0)
				{
					Toast.makeText(getBaseContext(), "Record deleted", Toast.LENGTH_SHORT).show();
					// Reloads so the deleted row leaves the list and click positions match the
					// adapter again.
					loadInsuranceLIST("n");
				}else{
					Toast.makeText(getBaseContext(), "Failed to delete record.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		alertDialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialogs=alertDialog.create();
		// The dialog's window exists only after create, so the animation is set between create and
		// show.
		alertDialogs.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
		alertDialogs.show();
		Toast.makeText(getBaseContext(), "Sorry! long click is not allowed.", Toast.LENGTH_SHORT).show();
	}

	public void onClickShowHowTO(View v)
	{
		AlertDialog.Builder alertDialog ;
		alertDialog = new AlertDialog.Builder(NIGRANI_MEMBERS_LIST.this);
		alertDialog.setIcon(R.drawable.wifi);
		alertDialog.setTitle("How To");
		String MsgHTml="To edit the record, click on the relevent row which are listed below.";
		alertDialog.setMessage(Html.fromHtml(MsgHTml));
		alertDialog.setPositiveButton("Close",new DialogInterface.OnClickListener() {
@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialogs=alertDialog.create();
		alertDialogs.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
		alertDialogs.show();
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		return;
	}
}
