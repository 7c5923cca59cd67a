/*
 * Keeps the app's local SQLite database "agreeenter.db" and copies master data from lists of
 * entity objects into its tables. Most list methods share one pattern: open a writable database,
 * build ContentValues for each item, try an update keyed on the item's ID, insert only when no row
 * was updated, then close the database. Those that return a long give whatever the last update or
 * insert produced, or -1 after an exception. insertUserDetails replaces the single stored user,
 * and getUserDetails later checks a login against that row. onCreate and onUpgrade only log;
 * neither one creates or changes a table.
 */
package in.valsanix.bih.agreeentreprenure.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.valsanix.bih.agreeentreprenure.entity.UserInfo;
import in.valsanix.bih.agreeentreprenure.ui.AGRO_CULTIVATION;

import java.io.File;
import java.util.ArrayList;

/**
 * Each method that opens a database closes it at the end of its try block, so when no exception
 * occurs no handle stays open between calls.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

	// If you change the database schema, you must increment the database
	// version.
	private static final int DATABASE_VERSION = 3;
	/**
	 * Kept only for checkDataBase, which needs it to find the database file's path.
	 */
	Context context;
	private static final String DATABASE_NAME = "agreeenter.db";

	// Constructor
	public SQLiteHelper(Context context) {
		// The null cursor factory makes SQLite use its default cursors; passing DATABASE_VERSION
		// means that opening a file stored at an older version runs onUpgrade before the first
		// query.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Runs only when the database file does not exist yet, and builds no schema here; it only
	 * writes a log line.
	 */
	public void onCreate(SQLiteDatabase db) {
		Log.d("SQLiteHelper:onCreate","Data can be upgraded");
	}

	/**
	 * Reports whether the database file is already on disk, without opening it through SQLite.
	 */
	public boolean checkDataBase(String str) {
		boolean checkDB = false;

		try {
			// getDatabasePath only builds the path under the app's database directory and does not
			// create the file, so a fresh install gives false; any exception also leaves false.
			File dbFile = context.getDatabasePath(DATABASE_NAME);
			checkDB = dbFile.exists();
		} catch (Exception sqle) {

		}

		return checkDB;
	}

	/**
	 * Runs when the stored version is below DATABASE_VERSION, for example a file at version 1
	 * opened by this build at 3; it only logs both numbers and changes no table, after which
	 * SQLiteOpenHelper records version 3 so this does not run again for that file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		if(oldVersion >= newVersion){
			Log.d("New Version","DBHelper-Data NOT upgraded--"+newVersion);
		} else {
			Log.d("New Version","DBHelper-Data YES upgraded--"+newVersion);
		}	
		
		// Version 1 files get only an extra log line; no migration step is tied to them.
		if(oldVersion==1){
			Log.d("New Version","Data can be upgraded");			
		}
		
		Log.d("Sample Data","onUpgrade\toldVersion: "+oldVersion);
		Log.d("Sample Data","onUpgrade\tnewVersion: "+newVersion);
		Log.d("Sample Data","onUpgrade\t: "+newVersion);
	}

	/**
	 * Finds the user row whose UserID equals the trimmed user name and whose UserPassword equals
	 * the password exactly as given; for example "ae01 " matches UserID "ae01", but a password
	 * with a trailing space does not. Returns null when no row matches or the query fails.
	 */
	public UserInfo getUserDetails(String str_UserName, String str_Password) {

		UserInfo uID = null;

		try {

			SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
			// Both values are bound as ? arguments, so quote characters in them are matched
			// literally and not read as SQL.
			Cursor cursor = sqLiteDatabase
					.rawQuery(
							"Select * from UserDetail WHERE UserID=?"
									+ " and UserPassword=?",
							new String[] { str_UserName.trim(), str_Password });
			int iCount = cursor.getCount();

			// If several rows match, each one replaces uID and the last row read is the one
			// returned.
			while (cursor.moveToNext()) {
				uID = new UserInfo();

				// getColumnIndex gives -1 for an absent column, which makes getString throw; the
				// catch then returns the partly filled object without ever reaching
				// set_isAuthenticated.
				uID.set_UserID(cursor.getString(cursor.getColumnIndex("UserID")));
				uID.set_UserName(cursor.getString(cursor
						.getColumnIndex("UserName")));
				uID.set_DistCode(cursor.getString(cursor
						.getColumnIndex("DistrictCode")));
				uID.set_DistName(cursor.getString(cursor
						.getColumnIndex("DistrictName")));
				uID.set_BlockCode(cursor.getString(cursor
						.getColumnIndex("BlockCode")));
				uID.set_BlockName(cursor.getString(cursor
						.getColumnIndex("BlockName")));
				uID.set_Role(cursor.getString(cursor
						.getColumnIndex("UserRole")));

				// Marks the result authenticated only after all seven columns have been copied.
				uID.set_isAuthenticated(true);
			}

			// The cursor is closed before its database, because a cursor cannot be read once its
			// database is closed.
			cursor.close();
			sqLiteDatabase.close();
			getReadableDatabase().close();

		} catch (Exception e) {

		}

		return uID;
	}

	/**
	 * Counts users by fetching every UserDetail row and taking the cursor's count; returns 0 if
	 * the table is missing or the query throws. Right after a successful insertUserDetails the
	 * count is 1.
	 */
	public long getUserCount() {

		long iCount = 0;
		try {
			SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
			Cursor cursor = sqLiteDatabase.rawQuery(
					"Select * from UserDetail", null);
			iCount = cursor.getCount();
			cursor.close();

			sqLiteDatabase.close();
			getReadableDatabase().close();

		} catch (Exception e) {

		}

		return iCount;
	}

	/**
	 * Upserts course types keyed by COURSE_ID. The returned value mixes two meanings: the number
	 * of rows changed by update (1 for a match) or the rowid from insert. With item A already
	 * stored and new item B given rowid 7, the result is 7; with an empty list the loop never runs
	 * and 0 is returned.
	 */
	public long insertCOURSE_TYPE(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE> COURSE_TYPEDetailList) {

		long i = 0;
		try {

			// getWritableDatabase opens or reuses the helper's handle, running onCreate or
			// onUpgrade first when the file is new or older.
			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE COURSE_TYPEDetail1 : COURSE_TYPEDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("COURSE_ID", COURSE_TYPEDetail1.getCOURSE_ID());
				cVal.put("COURSE_NAME", COURSE_TYPEDetail1.getCOURSE_NAME());

				// update returns how many rows matched the ID; 0 means the ID is new, so the
				// insert below runs. A duplicate ID later in the same list updates the row
				// inserted earlier instead of adding a second one.
				i = SQLiteDB.update("COURSE_TYPE", cVal, "COURSE_ID=?",
						new String[] { COURSE_TYPEDetail1.getCOURSE_ID() });

				if (i <= 0) {

					// insert returns the new rowid, or -1 when SQLite rejects the row, which also
					// skips the log line below.
					i = SQLiteDB.insert("COURSE_TYPE", null, cVal);
				}

				if (i > 0)
					Log.e("InsertedCOURSE_TYPE", COURSE_TYPEDetail1
							.getCOURSE_ID().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			// The error is printed and -1 is returned, though rows written before it stay.
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	
	
	
	
	/**
	 * Same upsert as insertCOURSE_TYPE, on Training_Subject keyed by TRAINING_SUBJECT_ID.
	 */
	public long insertTrainingSUbject(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT> TRAINING_SUBJECTDetailList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT TRAINING_SUBJECTDetail1 : TRAINING_SUBJECTDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("TRAINING_SUBJECT_ID", TRAINING_SUBJECTDetail1.getTRAINING_SUBJECT_ID());
				cVal.put("TRAINING_SUBJECT_NAME", TRAINING_SUBJECTDetail1.getTRAINING_SUBJECT_NAME());

				i = SQLiteDB.update("Training_Subject", cVal, "TRAINING_SUBJECT_ID=?",
						new String[] { TRAINING_SUBJECTDetail1.getTRAINING_SUBJECT_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("Training_Subject", null, cVal);
				}

				// The name is logged through toString, so an item with a null name throws
				// NullPointerException after its row is stored; the catch then returns -1 and
				// later items are not written.
				if (i > 0)
					Log.e("InsertedTraiSubject", TRAINING_SUBJECTDetail1
							.getTRAINING_SUBJECT_NAME().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
	
	
	
	/**
	 * Upserts commission rates per bank and transaction type; returns the last update count or
	 * rowid, or -1 on error.
	 */
	public long insertBANKDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.BANK_COMMISSION> BANKDetailList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.BANK_COMMISSION BANKDetail1 : BANKDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("BANK_ID", BANKDetail1.getBANK_ID());
				cVal.put("BANK_NAME", BANKDetail1.getBANK_NAME());
				cVal.put("TRANSACTION_TYPE_ID", BANKDetail1.getTRANSACTION_TYPE_ID());
				cVal.put("TRANSACTION_TYPE_NAME", BANKDetail1.getTRANSACTION_TYPE_NAME());
				cVal.put("COMMISSION_IN_RS", BANKDetail1.getCOMMISSION_IN_RS());

				// Keyed by BANK_ID and TRANSACTION_TYPE_ID, so each bank keeps one row per
				// transaction type.
				i = SQLiteDB.update("BANK_COMMISSION", cVal, "BANK_ID=? AND TRANSACTION_TYPE_ID=?",
						new String[] { BANKDetail1.getBANK_ID(), BANKDetail1.getTRANSACTION_TYPE_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("BANK_COMMISSION", null, cVal);
				}

				if (i > 0)
					Log.e("InsertedCOMMISSION", BANKDetail1
							.getBANK_FULL_NAME().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
	
	/**
	 * Overload for the bank master: every bank is stored with the given blockCode as BLOCK_ID. The
	 * match is on BANK_ID alone, so a bank already stored for another block is moved to this one:
	 * saving bank 5 for block 10 and then for block 20 leaves one row with BLOCK_ID 20.
	 */
	public long insertBANKDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.BANK> BANKDetailList,String blockCode) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.BANK BANKDetail1 : BANKDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("BANK_ID", BANKDetail1.getBANK_ID());
				cVal.put("BANK_SHORT_NAME", BANKDetail1.getBANK_SHORT_NAME());
				// BANK_FULL_NAME is filled from getBANK_NAME, while the log line below reads
				// getBANK_FULL_NAME.
				cVal.put("BANK_FULL_NAME", BANKDetail1.getBANK_NAME());
				cVal.put("BANK_CODE", BANKDetail1.getBANK_CODE());
				cVal.put("BLOCK_ID", blockCode);
				
				i = SQLiteDB.update("M_BANK", cVal, "BANK_ID=?",
						new String[] { BANKDetail1.getBANK_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("M_BANK", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted M_BANK", BANKDetail1
							.getBANK_FULL_NAME().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
	
	/**
	 * Replaces the whole branch table with this list; the delete removes the branches of every
	 * block, not only blockid, so afterwards the table holds only this call's branches.
	 */
	public long insertBANKBranchDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH> BANKBranchDetailList, String blockid) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();
			

			// Because the table is emptied first, the update below can match only a branch that
			// appeared earlier in this same list with the same BRANCH_ID; such a repeat overwrites
			// that row instead of adding another.
			SQLiteDB.execSQL("Delete from M_BANK_BRANCH");
			
			for (in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH BANKBranchDetail1 : BANKBranchDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("BANK_ID", BANKBranchDetail1.getBANK_ID());
				cVal.put("BRANCH_CODE", BANKBranchDetail1.getBRANCH_CODE());
				cVal.put("BRANCH_NAME", BANKBranchDetail1.getBRANCH_NAME());
				cVal.put("BRANCH_ID", BANKBranchDetail1.getBRANCH_ID());
				cVal.put("BRANCH_IFSC", BANKBranchDetail1.getBRANCH_IFSC());
				cVal.put("BLOCK_ID", blockid);

				i = SQLiteDB.update("M_BANK_BRANCH", cVal, "BRANCH_ID=? AND BLOCK_ID=?",
						new String[] { BANKBranchDetail1.getBRANCH_ID(),blockid  });

				if (i <= 0) {

					i = SQLiteDB.insert("M_BANK_BRANCH", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted M_BANK_BRANCH", BANKBranchDetail1
							.getBRANCH_NAME().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * Upserts CLF rows into CLFTbl keyed by CBO_ID, taking BLOCK_ID from each item rather than
	 * from a parameter.
	 */
	public long insertCLFDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.CLF> CLFDetailList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.CLF CLFDetail1 : CLFDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("CBO_ID", CLFDetail1.getCLFID());
				cVal.put("CBO_NAME", CLFDetail1.getCLFName());
				cVal.put("FORMATION_DATE", CLFDetail1.getFORMATION_DATE());
				cVal.put("BLOCK_ID", CLFDetail1.getBLOCK_ID());

				i = SQLiteDB.update("CLFTbl", cVal, "CBO_ID=?",
						new String[] { CLFDetail1.getCLFID() });

				if (i <= 0) {

					i = SQLiteDB.insert("CLFTbl", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted CLFTbl", CLFDetail1.getCLFName().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * Same pattern for VOTbl; CLF_ID links each row to a CBO_ID in CLFTbl, but nothing here checks
	 * that the CLF row exists.
	 */
	public long insertVODetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.VO> VODetailList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.VO VODetail1 : VODetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("CBO_ID", VODetail1.getVOID());
				cVal.put("CBO_NAME", VODetail1.getVOName());
				cVal.put("FORMATION_DATE", VODetail1.getFORMATION_DATE());
				cVal.put("CLF_ID", VODetail1.getCLF_ID());
				cVal.put("BLOCK_ID", VODetail1.getBLOCK_ID());

				i = SQLiteDB.update("VOTbl", cVal, "CBO_ID=?",
						new String[] { VODetail1.getVOID() });

				if (i <= 0) {

					i = SQLiteDB.insert("VOTbl", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted VOTbl", VODetail1.getVOName().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * Upserts PG rows keyed by PG_ID, each tagged with blockID. Nothing is returned, so callers
	 * cannot see whether any row was written.
	 */
	public void  insertPGData(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.PG> PGDetailList, String blockID) {

		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.PG PGDetail1 : PGDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("PG_ID", PGDetail1.getPGID());
				cVal.put("PG_NAME", PGDetail1.getPGName());
				cVal.put("FORMATION_DATE", PGDetail1.getFORMATION_DATE());
				cVal.put("BLOCK_ID", blockID);

				// i is declared per pass here because no result leaves this method.
				long i = SQLiteDB.update("PGTbl", cVal, "PG_ID=? ",
						new String[] {PGDetail1.getPGID()});

				if (i <= 0) {

					i = SQLiteDB.insert("PGTbl", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted PG", PGDetail1.getPGName().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Writes SHGs with their village into SHGTbl, keyed by CBO_ID.
	 */
	public long insertSHGDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.SHG> SHGDetailList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.SHG SHGDetail1 : SHGDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("CBO_ID", SHGDetail1.getSHGID());
				cVal.put("CBO_NAME", SHGDetail1.getSHGName());
				cVal.put("FORMATION_DATE", SHGDetail1.getFORMATION_DATE());
				cVal.put("VO_ID", SHGDetail1.getVO_ID());
				cVal.put("VILLAGE_ID", SHGDetail1.getVILLAGECode());

				// update sets only the columns present in cVal, so an SHG first saved by
				// insertSHGDetailsWithUSERID keeps its USER_ID here, and a row saved here keeps
				// VILLAGE_ID when the other method updates it.
				i = SQLiteDB.update("SHGTbl", cVal, "CBO_ID=?",
						new String[] { SHGDetail1.getSHGID() });

				if (i <= 0) {

					i = SQLiteDB.insert("SHGTbl", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted SHGTbl", SHGDetail1.getSHGName().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * Writes into the same SHGTbl as insertSHGDetails, but stamps each SHG with UserID instead of
	 * a village code.
	 */
	public long insertSHGDetailsWithUSERID(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.SHG> SHGDetailList, String UserID) {
		
		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.SHG SHGDetail1 : SHGDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("CBO_ID", SHGDetail1.getSHGID());
				cVal.put("CBO_NAME", SHGDetail1.getSHGName());
				cVal.put("FORMATION_DATE", SHGDetail1.getFORMATION_DATE());
				cVal.put("VO_ID", SHGDetail1.getVO_ID());
				cVal.put("USER_ID", UserID);

				i = SQLiteDB.update("SHGTbl", cVal, "CBO_ID=?",
						new String[] { SHGDetail1.getSHGID() });

				if (i <= 0) {

					i = SQLiteDB.insert("SHGTbl", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted SHGTbl", SHGDetail1.getSHGName().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	
	/**
	 * Upserts non-SHG farmers by NON_SHG_FARMER_ID; AE_USER_ID comes from each item, not from a
	 * parameter.
	 */
	public long insertNONSHGFarmerDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.NON_SHG_FARMER> NONSHGFarmerDetailList) {
		
		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.NON_SHG_FARMER NONSHGFarmerDetail1 : NONSHGFarmerDetailList) {

				ContentValues cVal = new ContentValues();
				cVal.put("NON_SHG_FARMER_ID", NONSHGFarmerDetail1.getNON_SHG_FARMER_ID());
				cVal.put("NON_SHG_FARMER_NAME", NONSHGFarmerDetail1.getNON_SHG_FARMER_NAME());
				cVal.put("AE_USER_ID", NONSHGFarmerDetail1.getAE_USER_ID());

				i = SQLiteDB.update("NON_SHG_FARMER", cVal, "NON_SHG_FARMER_ID=?",
						new String[] { NONSHGFarmerDetail1.getNON_SHG_FARMER_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("NON_SHG_FARMER", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", NONSHGFarmerDetail1.getNON_SHG_FARMER_NAME().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
	/**
	 * Upserts members into MEMBERS_LIST by MEMBER_ID; SHG_ID ties each member to its group, and a
	 * member sent again with another SHG_ID is moved to that group.
	 */
	public long insertSHGMembersDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS> SHGMemberList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS SHGMemberDetail1 : SHGMemberList) {

				ContentValues cVal = new ContentValues();
				cVal.put("MEMBER_ID", SHGMemberDetail1.getMEMBER_ID());
				cVal.put("MEMBER_NAME", SHGMemberDetail1.getMEMBER_Name());
				cVal.put("HUSBAND_NAME", SHGMemberDetail1.getHUSBAND_Name());
				cVal.put("DOB", SHGMemberDetail1.getDOB());
				cVal.put("SHG_ID", SHGMemberDetail1.getSHG_ID());

				i = SQLiteDB.update("MEMBERS_LIST", cVal, "MEMBER_ID=?",
						new String[] { SHGMemberDetail1.getMEMBER_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("MEMBERS_LIST", null, cVal);
				}

				if (i > 0)
					Log.e("InsertedMEMBERS_LIST", SHGMemberDetail1.getMEMBER_Name().toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	

	/**
	 * Update-then-insert keyed on CROP_VERITY_ID.
	 */
	public long insertCROP_VerietyDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.CROP_VARIETY> CROP_VERIETYList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.CROP_VARIETY CROP_VERIETYDetail1 : CROP_VERIETYList) {

				ContentValues cVal = new ContentValues();
				// The entity's getCROPS_VERITY_ID feeds the CROP_VERITY_ID column, which is also
				// the update key below.
				cVal.put("CROP_VERITY_ID", CROP_VERIETYDetail1.getCROPS_VERITY_ID());
				cVal.put("CROP_ID", CROP_VERIETYDetail1.getCROP_ID());
				cVal.put("CROP_VERITY_NAME", CROP_VERIETYDetail1.getCROPS_VERITY_NAME());

				i = SQLiteDB.update("CROP_VERITY", cVal, "CROP_VERITY_ID=?",
						new String[] { CROP_VERIETYDetail1.getCROPS_VERITY_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("CROP_VERITY", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", CROP_VERIETYDetail1.getCROPS_VERITY_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	
	
	/**
	 * Upserts seasons into SEASON_MASTER by SEASON_ID.
	 */
	public long insertSEASON(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.SEASON> SEASONList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.SEASON SEASONDetail1 : SEASONList) {

				ContentValues cVal = new ContentValues();
				cVal.put("SEASON_ID", SEASONDetail1.getSEASON_ID());
				cVal.put("SEASON_NAME", SEASONDetail1.getSEASON_NAME());

				i = SQLiteDB.update("SEASON_MASTER", cVal, "SEASON_ID=?",
						new String[] { SEASONDetail1.getSEASON_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("SEASON_MASTER", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", SEASONDetail1.getSEASON_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	
	
	/**
	 * Stores one season per crop: the key is CROP_ID alone, so a crop listed under two seasons
	 * ends with its later entry's season; for example crop 3 sent with season 1 and then season 2
	 * keeps SEASON_ID 2.
	 */
	public long insertCROP_MASTER
	(ArrayList<in.valsanix.bih.agreeentreprenure.ui.CROP> CROPCategoryList) {

long i = 0;
try {

	SQLiteDatabase SQLiteDB = this.getWritableDatabase();

	for (in.valsanix.bih.agreeentreprenure.ui.CROP CROPDetail1 : CROPCategoryList) {

		ContentValues cVal = new ContentValues();
		cVal.put("CROP_ID", CROPDetail1.getCROP_ID());
		cVal.put("CROP_NAME", CROPDetail1.getCROP_NAME());
		cVal.put("SEASON_ID", CROPDetail1.getSEASION_ID());
		cVal.put("SEASON_NAME", CROPDetail1.getSEASION_NAME());
		

		i = SQLiteDB.update("CROP_MASTER", cVal, "CROP_ID=?",
				new String[] { CROPDetail1.getCROP_ID() });

		if (i <= 0) {

			i = SQLiteDB.insert("CROP_MASTER", null, cVal);
		}

		// Logs the season name rather than the crop name; a null season name throws here after the
		// row is already stored.
		if (i > 0)
			Log.e("Inserted", CROPDetail1.getSEASION_NAME()
					.toString());
	}

	SQLiteDB.close();
	getWritableDatabase().close();

} catch (Exception ex) {
	ex.printStackTrace();
	i = -1;
}

return i;
}

	
	
	// Agriculture Question Code
	
	public long insertTECHNOLOGY
	(ArrayList<in.valsanix.bih.agreeentreprenure.ui.TECHNOLOGY_USED> CROPTECHNOLOGYList) {

		// Upserts technology options by TECHNOLOGY_USED_ID.
		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.TECHNOLOGY_USED CROPTECHDetail1 : CROPTECHNOLOGYList) {

				ContentValues cVal = new ContentValues();
				cVal.put("TECHNOLOGY_USED_ID", CROPTECHDetail1.getTECHNOLOGY_USED_ID());
				cVal.put("TECHNOLOGY_USED_NAME", CROPTECHDetail1.getTECHNOLOGY_USED_NAME());
				

				i = SQLiteDB.update("TECHNOLOGY_USED", cVal, "TECHNOLOGY_USED_ID=?",
						new String[] { CROPTECHDetail1.getTECHNOLOGY_USED_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("TECHNOLOGY_USED", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", CROPTECHDetail1.getTECHNOLOGY_USED_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}



	/**
	 * Upserts seed types by SEED_TYPE_ID.
	 */
	public long insertSEED_TYPEDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.SEED_TYPE> SEED_TYPEList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.SEED_TYPE SEED_TYPEDetail1 : SEED_TYPEList) {

				ContentValues cVal = new ContentValues();
				cVal.put("SEED_TYPE_ID", SEED_TYPEDetail1.getSEED_TYPE_ID());
				cVal.put("SEED_TYPE_NAME", SEED_TYPEDetail1.getSEED_TYPE_NAME());

				i = SQLiteDB.update("SEED_TYPE", cVal, "SEED_TYPE_ID=?",
						new String[] { SEED_TYPEDetail1.getSEED_TYPE_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("SEED_TYPE", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", SEED_TYPEDetail1.getSEED_TYPE_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}


	/**
	 * Upserts seed varieties by SEED_VARIETY_ID, copying the crop's ID and name into each row.
	 */
	public long insertSEED_VARIETYDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY> SEED_VARITYList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY SEED_VARITYDetail1 : SEED_VARITYList) {

				ContentValues cVal = new ContentValues();
				cVal.put("SEED_VARIETY_ID", SEED_VARITYDetail1.getSEED_VARITY_ID());
				cVal.put("SEED_VARIETY_NAME", SEED_VARITYDetail1.getSEED_VARITY_NAME());
				cVal.put("CROP_ID", SEED_VARITYDetail1.getCROP_ID());
				cVal.put("CROP_NAME", SEED_VARITYDetail1.getCROP_NAME());

				i = SQLiteDB.update("SEED_VARIETY", cVal, "SEED_VARIETY_ID=?",
						new String[] { SEED_VARITYDetail1.getSEED_VARITY_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("SEED_VARIETY", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", SEED_VARITYDetail1.getSEED_VARITY_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
	
	
	

	/**
	 * Upserts brands by BRAND_ID.
	 */
	public long insertBRANDDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.BRAND> BRANDList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			

			for (in.valsanix.bih.agreeentreprenure.ui.BRAND BRANDDetail1 : BRANDList) {

				ContentValues cVal = new ContentValues();
				cVal.put("BRAND_ID", BRANDDetail1.getBRAND_ID());
				cVal.put("BRAND_NAME", BRANDDetail1.getBRAND_NAME());

				i = SQLiteDB.update("BRAND", cVal, "BRAND_ID=?",
						new String[] { BRANDDetail1.getBRAND_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("BRAND", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", BRANDDetail1.getBRAND_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
/**
 * Upserts companies by COMPANY_ID; COMPANY_OF is stored as given.
 */
public long insertCOMPANYDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.COMPANY> COMPANYList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			

			for (in.valsanix.bih.agreeentreprenure.ui.COMPANY COMPANYDetail1 : COMPANYList) {

				ContentValues cVal = new ContentValues();
				cVal.put("COMPANY_ID", COMPANYDetail1.getCOMPANY_ID());
				cVal.put("COMPANY_NAME", COMPANYDetail1.getCOMPANY_NAME());
				cVal.put("COMPANY_OF", COMPANYDetail1.getCOMPANY_OF());

				i = SQLiteDB.update("COMPANY", cVal, "COMPANY_ID=?",
						new String[] { COMPANYDetail1.getCOMPANY_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("COMPANY", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", COMPANYDetail1.getCOMPANY_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}
	
	
/**
 * Replaces all NAME rows with the list; after the delete the update matches only a NAME_ID
 * repeated earlier in the same list, and the later entry wins.
 */
public long insertNAMEDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.NAME> NAMEList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			SQLiteDB.execSQL("Delete from NAME");

			for (in.valsanix.bih.agreeentreprenure.ui.NAME NAMEDetail1 : NAMEList) {

				ContentValues cVal = new ContentValues();
				cVal.put("NAME_ID", NAMEDetail1.getNAME_ID());
				cVal.put("NAME_THIS", NAMEDetail1.getNAME_THIS());
				cVal.put("FERTILIZER_TYPE_ID", NAMEDetail1.getFERTILIZER_TYPE_ID());


				i = SQLiteDB.update("NAME", cVal, "NAME_ID=?",
						new String[] { NAMEDetail1.getNAME_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("NAME", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", NAMEDetail1.getNAME_THIS()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

		/**
		 * Keeps one stored user: the delete clears UserDetail before the single insert, so
		 * getUserCount reads 1 when the insert succeeds. If the insert fails, the old row is
		 * already gone and -1 is returned.
		 */
		public long insertUserDetails(
			UserInfo UserDetailsInfo, String Password) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			SQLiteDB.execSQL("Delete from UserDetail");

			ContentValues cVal = new ContentValues();

			cVal.put("UserID", UserDetailsInfo.get_UserID());
			// UserPassword is filled from the OTP, so getUserDetails later compares the entered
			// password against this value.
			cVal.put("UserPassword", UserDetailsInfo.get_OTP());
			// MobileNumber receives the same value as UserID.
			cVal.put("MobileNumber", UserDetailsInfo.get_UserID());
			cVal.put("UserName", UserDetailsInfo.get_UserName());
			cVal.put("DistrictCode", UserDetailsInfo.get_DistCode());
			cVal.put("BlockCode", UserDetailsInfo.get_BlockCode());
			cVal.put("VillageCode", UserDetailsInfo.get_VillID());
			cVal.put("DistrictName", UserDetailsInfo.get_DistName());
			cVal.put("BlockName", UserDetailsInfo.get_BlockName());
			cVal.put("UserRole", UserDetailsInfo.get_ROLE());

			i = SQLiteDB.insert("UserDetail", null, cVal);

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * DMLType is used as the table name and ID is matched against that table's ID column; returns
	 * the number of rows deleted, 0 when none match, and -1 if the table is missing or the delete
	 * throws.
	 */
	public long deletePendingUpload(String ID, String DMLType) { // DMLTYpe =TableName.

		long i = -1;
		try {
			SQLiteDatabase SQLiteDB = this.getWritableDatabase();
			i = SQLiteDB.delete(DMLType, "ID=?", new String[] { ID });
			SQLiteDB.close();
		} catch (Exception ex) {
		}

		return i;
	}

	/**
	 * Empties NeeraCollection and then NeeraSelling; if the first delete throws, the second does
	 * not run. The result is -1 in every case.
	 */
	public long deleteCapturedInfo() {
		try {
			SQLiteDatabase SQLiteDB = this.getWritableDatabase();
			SQLiteDB.execSQL("Delete from NeeraCollection");
			SQLiteDB.execSQL("Delete from NeeraSelling");
			SQLiteDB.close();
		} catch (Exception ex) {
		}

		return -1;
	}

	/**
	 * Every plant in the list is stored under plantTypeId; the key is PLANT_ID alone, so a plant
	 * sent again with another type moves to that type.
	 */
	public long insertPLANTDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.PLANT> PLANTList, String plantTypeId) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.PLANT PLANTDetail1 : PLANTList) {

				ContentValues cVal = new ContentValues();
				cVal.put("PLANT_ID", PLANTDetail1.getPLANT_ID());
				cVal.put("PLANT_NAME", PLANTDetail1.getPLANT_NAME());
				cVal.put("PLANT_TYPE_ID", plantTypeId);

				i = SQLiteDB.update("PLANT", cVal, "PLANT_ID=?",
						new String[] { PLANTDetail1.getPLANT_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("PLANT", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", PLANTDetail1.getPLANT_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * Upserts fruit and vegetable items by FRUITS_N_VEGETABLES_ID.
	 */
	public long insertFRUITS_N_VEGETABLESDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.FRUITS_N_VEGETABLES> FRUITS_N_VEGETABLESList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.FRUITS_N_VEGETABLES FRUITS_N_VEGETABLESDetail1 : FRUITS_N_VEGETABLESList) {

				ContentValues cVal = new ContentValues();
				cVal.put("FRUITS_N_VEGETABLES_ID", FRUITS_N_VEGETABLESDetail1.getFRUITS_N_VEGETABLES_ID());
				cVal.put("FRUITS_N_VEGETABLES_NAME", FRUITS_N_VEGETABLESDetail1.getFRUITS_N_VEGETABLES_NAME());

				i = SQLiteDB.update("FRUITS_N_VEGETABLES", cVal, "FRUITS_N_VEGETABLES_ID=?",
						new String[] { FRUITS_N_VEGETABLESDetail1.getFRUITS_N_VEGETABLES_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("FRUITS_N_VEGETABLES", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", FRUITS_N_VEGETABLESDetail1.getFRUITS_N_VEGETABLES_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	/**
	 * Upserts staples by STAPLES_ID.
	 */
	public long insertSTAPLESDetails(
			ArrayList<in.valsanix.bih.agreeentreprenure.ui.STAPLES> STAPLESList) {

		long i = 0;
		try {

			SQLiteDatabase SQLiteDB = this.getWritableDatabase();

			for (in.valsanix.bih.agreeentreprenure.ui.STAPLES STAPLESDetail1 : STAPLESList) {

				ContentValues cVal = new ContentValues();
				cVal.put("STAPLES_ID", STAPLESDetail1.getSTAPLES_ID());
				cVal.put("STAPLES_NAME", STAPLESDetail1.getSTAPLES_NAME());

				i = SQLiteDB.update("STAPLES", cVal, "STAPLES_ID=?",
						new String[] { STAPLESDetail1.getSTAPLES_ID() });

				if (i <= 0) {

					i = SQLiteDB.insert("STAPLES", null, cVal);
				}

				if (i > 0)
					Log.e("Inserted", STAPLESDetail1.getSTAPLES_NAME()
							.toString());
			}

			SQLiteDB.close();
			getWritableDatabase().close();

		} catch (Exception ex) {
			ex.printStackTrace();
			i = -1;
		}

		return i;
	}

	// Not implemented: stores nothing and always returns 0.
	public long insertCROP_TECHDetails(ArrayList<AGRO_CULTIVATION> CROP_TECHDetailList) {
		return 0;
	}
}
