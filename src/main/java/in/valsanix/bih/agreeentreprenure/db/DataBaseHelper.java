/*
 * Manages a prebuilt SQLite file shipped in the app's assets. createDataBase copies it into the
 * app's databases folder on first run, or reopens the existing copy, and the other methods read
 * and write its tables. Most query methods follow one pattern: get a connection from the
 * SQLiteOpenHelper base, run one SQL statement, map each cursor row into a small entity object or
 * a count, then close the cursor and connection. Write methods mostly upsert: they try an update
 * on a key column and insert only when no row matched. The tables come from the copied asset, so
 * createDataBase has to run before the lookups can find anything.
 */
package in.valsanix.bih.agreeentreprenure.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.entity.BLOCK;
import in.valsanix.bih.agreeentreprenure.entity.CLF;
import in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE;
import in.valsanix.bih.agreeentreprenure.entity.DISTRICT;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.PG;
import in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.TAPPER_LIST;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.UserInfo;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import in.valsanix.bih.agreeentreprenure.ui.BRAND;
import in.valsanix.bih.agreeentreprenure.ui.COMPANY;
import in.valsanix.bih.agreeentreprenure.ui.CROP;
import in.valsanix.bih.agreeentreprenure.ui.CROP_VARIETY;
import in.valsanix.bih.agreeentreprenure.ui.FRUITS_N_VEGETABLES;
import in.valsanix.bih.agreeentreprenure.ui.NAME;
import in.valsanix.bih.agreeentreprenure.ui.NON_SHG_FARMER;
import in.valsanix.bih.agreeentreprenure.ui.PLANT;
import in.valsanix.bih.agreeentreprenure.ui.SEASON;
import in.valsanix.bih.agreeentreprenure.ui.SEED_TYPE;
import in.valsanix.bih.agreeentreprenure.ui.STAPLES;
import in.valsanix.bih.agreeentreprenure.ui.TECHNOLOGY_USED;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * DatabaseHelper class.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Directory that copyDataBase and databaseExist join with DB_NAME. It is static, so each
     * constructor call overwrites the single shared value.
     */
    private static String DB_PATH =
            "/data/data/in.valsanix.bih.agreeentreprenure/databases/";
    /**
     * File name used three ways: as the asset to copy, as the helper's database name, and as the
     * file name under DB_PATH.
     */
    private static String DB_NAME = "agreeenter.db";
    /**
     * Connection opened by createDataBase (when the file already exists) or by openDataBase, and
     * released in close(). Query methods do not use it; they take their own connections from the
     * helper.
     */
    private SQLiteDatabase myDataBase;
    /**
     * Supplies the assets for copyDataBase and the platform database path for checkDataBase.
     */
    private final Context myContext;


    /**
     * Passes version 3 to the helper. Opening a file whose stored version is lower than 3 triggers
     * onUpgrade, and opening a file with no version triggers onCreate.
     */
    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 3);
        // Both branches point DB_PATH at the app's private databases directory: one derives it
        // from ApplicationInfo.dataDir, the other from the package name.
        if (Build.VERSION.SDK_INT >= 4.2) {
            this.DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            this.DB_PATH = "/data/data/" + context.getPackageName()
                    + "/databases/";
        }
        this.myContext = context;
    }

    /**
     * Prepares the database before use. An existing file is opened writable, which lets the helper
     * run onUpgrade, and then AlterTable runs on it. Otherwise the asset is copied over a freshly
     * created file.
     */
    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        if (dbExist) {
            Log.d("DataBase","exist");
            // Opening writable here is what makes the helper compare the file's stored version
            // with 3 and call onUpgrade when the file is older. The connection is kept in
            // myDataBase until close().
            myDataBase = this.getWritableDatabase();
            AlterTable(myDataBase);
        } else {
            Log.d("DataBase", "exist");

            // Lets the helper create an empty file (running onCreate) so that the databases
            // directory exists before copyDataBase writes into it. The copied asset then replaces
            // that empty file, and the asset carries its own stored version, which the next open
            // compares with 3.
            this.getReadableDatabase();

            try {

                copyDataBase();

            } catch (IOException e) {

                // Turns the IOException into an unchecked Error, so a failed copy aborts the
                // caller instead of returning normally with a partial or empty file.
                throw new Error("Error copying database");

            }

        }

    }

    /**
     * Existence check based on the platform's database path for DB_NAME, not on DB_PATH. It
     * decides which branch createDataBase takes.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;

        File dbfile = this.myContext.getDatabasePath(DB_NAME);

        checkDB = dbfile.exists();

        return checkDB;

    }


    /**
     * Same existence test as checkDataBase, but built from the DB_PATH field set in the
     * constructor. It returns false until the first copy or helper open has created the file.
     */
    public boolean databaseExist() {
        boolean checkDB = false;

        File dbfile = new File(DB_PATH + DB_NAME);

        checkDB = dbfile.exists();

        return checkDB;
    }

    /**
     * Streams the asset file byte for byte over DB_PATH + DB_NAME. FileOutputStream truncates any
     * existing file, so the empty database the helper just made is fully replaced.
     */
    private void copyDataBase() throws IOException {

        InputStream myInput = myContext.getAssets().open(DB_NAME);

        String outFileName = DB_PATH + DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        // Opens and immediately closes a helper connection before any bytes are written, so no
        // helper connection stays open on the file while its contents are swapped out.
        SQLiteDatabase checkDB = this.getReadableDatabase();

        checkDB.close();


        // Copies in 1024-byte chunks. The loop stops when read returns -1 at the end of the asset;
        // a 3000-byte asset, for example, takes three reads of 1024, 1024 and 952 bytes.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Opens DB_PATH + DB_NAME directly in read-only mode, bypassing the helper's version handling.
     * It throws SQLException if the file cannot be opened, and the handle is kept in myDataBase
     * for close().
     */
    public void openDataBase() throws SQLException {


        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Closes myDataBase first (if createDataBase or openDataBase set it), then lets the base class
     * close its own cached connection. Synchronized so that concurrent close calls do not
     * interleave.
     */
    @Override
    public synchronized void close() {


        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }




    /**
     * The helper calls this when it opens a file that has no stored version, which createDataBase
     * causes on first run just before the asset copy overwrites the file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        AlterTable(db);
        Log.d("DBHelper:onCreate", "Data can be upgraded");


    }

    /**
     * The helper calls this only when the stored version is below 3, so the AlterTable branch is
     * the one taken on a real upgrade. The version comparison and the version-1 check only affect
     * logging.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion >= newVersion) {
            Log.d("New Version", "DBHelper-Data NOT upgraded" + "--" + newVersion);

        } else {

            Log.d("New Version", "DBHelper-Data YES upgraded" + "--" + newVersion);

            AlterTable(db);

        }
        if (oldVersion == 1) {
            Log.d("New Version", "Data can be upgraded");
        }

        Log.d("Sample Data", "onUpgrade\t" + "oldVersion: " + oldVersion);
        Log.d("Sample Data", "onUpgrade\t" + "newVersion: " + newVersion);
        Log.d("Sample Data", "onUpgrade\t: " + newVersion);


    }

    /**
     * Drops five tables, and IF EXISTS makes each drop a no-op when its table is absent.
     * Afterwards, methods that query UserDetail hit a missing table: getUserDetails(username,
     * password) then returns null and getUserCount returns 0 through their catch blocks.
     */
    public void ClearAllTable(SQLiteDatabase db) {

        db.execSQL("DROP TABLE IF EXISTS UserDetail");
        db.execSQL("DROP TABLE IF EXISTS CIRCLES");
        db.execSQL("DROP TABLE IF EXISTS DIVISIONS");
        db.execSQL("DROP TABLE IF EXISTS SUBDIVISIONS");
        db.execSQL("DROP TABLE IF EXISTS SECTION");

    }

    /**
     * Login check against the local UserDetail copy. The username is trimmed but the password is
     * compared exactly. The result is null when no row matches or any exception occurs; otherwise
     * it is a UserInfo marked authenticated.
     */
    public UserInfo getUserDetails(String username, String password) {

        UserInfo userInfo = null;
        try {

            SQLiteDatabase db = this.getReadableDatabase();

            // The bound parameters keep the user input out of the SQL text. Column-name matching
            // in SQLite is case-insensitive, so UserId here and UserID below refer to the same
            // column.
            Cursor crs = db.rawQuery("Select * from UserDetail WHERE UserId=? and UserPassword=?", new String[]{username.trim(), password});


            crs.getCount();
            UserInfo found = null;
            // If several rows matched, each iteration replaces found, so the last row wins. The
            // table normally holds one row because both insert methods delete everything before
            // inserting.
            while (crs.moveToNext()) {
                found = new UserInfo();

                found.set_UserID(crs.getString(crs.getColumnIndex("UserID")));

                found.set_UserName(crs.getString(crs.getColumnIndex("UserName")));

                found.set_Role(crs.getString(crs.getColumnIndex("Userrole")));

                found.set_BlockCode(crs.getString(crs.getColumnIndex("BlockCode")));
                found.set_BlockName(crs.getString(crs.getColumnIndex("BlockName")));

                found.set_isAuthenticated(true);
            }
            crs.close();
            db.close();
            // db.close() has already closed the helper's connection, so this call opens a fresh
            // connection and closes it again. The same pair appears at the end of most methods
            // below.
            getReadableDatabase().close();
            userInfo = found;
        } catch (Exception e) {

        }
        return userInfo;
    }

    /**
     * Returns a cursor over every UserDetail row, or null if the query throws. getCount runs the
     * query before the connection is closed.
     */
    public Cursor getUserID() {
        Cursor crs = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor all = db.rawQuery("Select * from UserDetail", null);

            all.getCount();
            db.close();
            getReadableDatabase().close();
            crs = all;


        } catch (Exception e) {

        }
        return crs;

    }


    /**
     * Counts all rows of the named table. The name is concatenated into the SQL, so it must be a
     * valid table name; an unknown table throws inside the try and the method returns 0.
     */
    public int isTransactionOnceDone(String tableName) {
        int isUploadedTimes = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor crs = db.rawQuery("Select * from " + tableName, null);
            isUploadedTimes = crs.getCount();
            crs.close();
            db.close();
            getReadableDatabase().close();

        } catch (Exception e) {

        }
        return isUploadedTimes;

    }

    /**
     * Cursor over the UserDetail rows whose UserID equals the trimmed username, or null when the
     * query throws.
     */
    public Cursor getUserDetails(String username) {
        Cursor crs;
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            crs = db.rawQuery("Select * from UserDetail WHERE UserID=?", new String[]{username.trim()});

            crs.getCount();
            db.close();
            getReadableDatabase().close();


        } catch (Exception e) {
            crs = null;
        }
        return crs;

    }

    /**
     * Row count of UserDetail. It stays 0 when the table is empty or missing, since the exception
     * is swallowed.
     */
    public long getUserCount() {
        long reCount = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor crs = db.rawQuery("Select * from UserDetail", null);

            reCount = crs.getCount();

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {

        }
        return reCount;

    }

    /**
     * Replaces the stored user with a single new row. The user id is written both as UserID and as
     * MobileNumber. It returns the new row id, -1 if the insert itself fails, or 0 if an exception
     * is thrown before the insert completes.
     */
    public long insertUserDetails(String name, String userid, String DistrictCode, String BlockCode, String PanCode, String VOCode, String DistrictName, String BlockName, String PanchayatName, String VoName, String Password, String desi) {
        long reId = 0;

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Emptying the table first keeps UserDetail at one row per login, which getUserDetails
            // relies on when it reads the last match.
            db.execSQL("Delete from UserDetail");

            ContentValues values = new ContentValues();
            values.put("UserID", userid);
            values.put("MobileNumber", userid);
            values.put("UserName", name);
            values.put("UserPassword", Password);
            values.put("DistrictCode", DistrictCode);
            values.put("BlockCode", BlockCode);
            values.put("PanchayatCode", PanCode);
            values.put("VOCode", VOCode);

            values.put("DistrictName", DistrictName);
            values.put("BlockName", BlockName);
            values.put("PanchayatName", PanchayatName);
            values.put("VOName", VoName);

            values.put("Designation", desi);

            reId = db.insert("UserDetail", null, values);
            db.close();
            getWritableDatabase().close();


        } catch (Exception e) {

        }
        return reId;
    }

    /**
     * Variant of insertUserDetails that keeps only district-level location fields and adds
     * Userrole. It also wipes UserDetail first, and the same return rules apply: row id, -1 on
     * insert failure, 0 on an exception.
     */
    public long insertOtherUserDetails(String name, String userid, String DistrictCode, String DistrictName, String role, String Password, String desi) {
        long reId = 0;

        try {
            SQLiteDatabase db = this.getWritableDatabase();


            db.execSQL("Delete from UserDetail");


            ContentValues values = new ContentValues();
            values.put("UserID", userid);
            values.put("MobileNumber", userid);
            values.put("UserName", name);
            values.put("UserPassword", Password);
            values.put("DistrictCode", DistrictCode);
            values.put("DistrictName", DistrictName);

            values.put("Userrole", role);

            values.put("Designation", desi);

            reId = db.insert("UserDetail", null, values);
            db.close();
            getWritableDatabase().close();


        } catch (Exception e) {

        }
        return reId;
    }


    /**
     * Builds the course list from COURSE_TYPE. DISTINCT collapses repeated id/name pairs, and the
     * rows come sorted by name. An exception partway through leaves the rows read so far in the
     * returned list.
     */
    public ArrayList<COURSE_TYPE> getCOURSE_TYPE() {

        ArrayList<COURSE_TYPE> _courselist = new ArrayList<COURSE_TYPE>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct COURSE_ID,COURSE_NAME from COURSE_TYPE ORDER BY COURSE_NAME";

            Cursor crs = db.rawQuery(query, null);

            // getCount forces the cursor to execute the query and fill its first window. The value
            // is discarded, and the loop below reads the rows.
            crs.getCount();

            COURSE_TYPE cs;
            while (crs.moveToNext()) {
                cs = new COURSE_TYPE();
                cs.setCOURSE_ID(crs.getString(crs.getColumnIndex("COURSE_ID")));


                cs.setCOURSE_NAME(crs.getString(crs.getColumnIndex("COURSE_NAME")));


                _courselist.add(cs);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _courselist;

    }

    /**
     * Same read pattern as getCOURSE_TYPE, applied to Training_Subject: distinct id/name pairs
     * sorted by subject name. An exception is only printed, and the list read so far is still
     * returned.
     */
    public ArrayList<TRAINING_SUBJECT> getTrainigSubject() {
        ArrayList<TRAINING_SUBJECT> _subList = new ArrayList<TRAINING_SUBJECT>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct TRAINING_SUBJECT_ID,TRAINING_SUBJECT_NAME from Training_Subject ORDER BY TRAINING_SUBJECT_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            TRAINING_SUBJECT ts;
            while (crs.moveToNext()) {
                ts = new TRAINING_SUBJECT();
                ts.setTRAINING_SUBJECT_ID(crs.getString(crs.getColumnIndex("TRAINING_SUBJECT_ID")));

                ts.setTRAINING_SUBJECT_NAME(crs.getString(crs.getColumnIndex("TRAINING_SUBJECT_NAME")));

                _subList.add(ts);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _subList;

    }

    /**
     * Bank list taken from the BANK_COMMISSION table: distinct id/short-name pairs sorted by name.
     * Only BANK_ID and BANK_NAME are filled on each BANK object.
     */
    public ArrayList<BANK> getBank() {

        ArrayList<BANK> _bankList = new ArrayList<BANK>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct BANK_ID,BANK_NAME from BANK_COMMISSION ORDER BY BANK_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            BANK bnk;
            while (crs.moveToNext()) {
                bnk = new BANK();
                bnk.setBANK_ID(crs.getString(crs.getColumnIndex("BANK_ID")));

                bnk.setBANK_NAME(crs.getString(crs.getColumnIndex("BANK_NAME")));

                // Logs every bank name at error level while the loop runs.
                Log.e("BANK_NAME: ", crs.getString(crs.getColumnIndex("BANK_NAME")));
                _bankList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankList;
    }

    /**
     * Banks from M_BANK with no block filter, so every bank appears once per distinct id/full-name
     * pair. Only BANK_ID and BANK_FULL_NAME are set on each entry.
     */
    public ArrayList<BANK> getBankList() {

        ArrayList<BANK> _bankList = new ArrayList<BANK>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct BANK_ID,BANK_FULL_NAME from M_BANK ORDER BY BANK_FULL_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            BANK bnk;
            while (crs.moveToNext()) {
                bnk = new BANK();
                bnk.setBANK_ID(crs.getString(crs.getColumnIndex("BANK_ID")));

                bnk.setBANK_FULL_NAME(crs.getString(crs.getColumnIndex("BANK_FULL_NAME")));

                Log.e("BANK_FULL_NAME: ", crs.getString(crs.getColumnIndex("BANK_FULL_NAME")));
                _bankList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankList;
    }

    /**
     * Branches of one bank from M_BANK_BRANCH across all blocks, with no DISTINCT and no ORDER BY.
     * Duplicate rows come back as separate entries, and the row order is not specified.
     */
    public ArrayList<BANK_BRANCH> getBankBranchList(String BankIDBrO) {

        ArrayList<BANK_BRANCH> _bankBranchList = new ArrayList<BANK_BRANCH>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT BRANCH_ID,BRANCH_NAME,BRANCH_IFSC from M_BANK_BRANCH WHERE BANK_ID=?";

            Cursor crs = db.rawQuery(query, new String[]{BankIDBrO});

            crs.getCount();

            BANK_BRANCH bnk;
            while (crs.moveToNext()) {
                bnk = new BANK_BRANCH();
                bnk.setBRANCH_ID(crs.getString(crs.getColumnIndex("BRANCH_ID")));
                bnk.setBRANCH_NAME(crs.getString(crs.getColumnIndex("BRANCH_NAME")));
                bnk.setBRANCH_IFSC(crs.getString(crs.getColumnIndex("BRANCH_IFSC")));

                _bankBranchList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankBranchList;
    }

    /**
     * Block-scoped variant of getBankList(). It binds BlockId to BLOCK_ID, so a block with no
     * mapped banks yields an empty list.
     */
    public ArrayList<BANK> getBankList(String BlockId) {

        ArrayList<BANK> _bankList = new ArrayList<BANK>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct BANK_ID,BANK_FULL_NAME from M_BANK WHERE BLOCK_ID=? ORDER BY BANK_FULL_NAME";

            Cursor crs = db.rawQuery(query, new String[]{BlockId});

            crs.getCount();

            BANK bnk;
            while (crs.moveToNext()) {
                bnk = new BANK();
                bnk.setBANK_ID(crs.getString(crs.getColumnIndex("BANK_ID")));

                bnk.setBANK_FULL_NAME(crs.getString(crs.getColumnIndex("BANK_FULL_NAME")));

                Log.e("BANK_FULL_NAME: ", crs.getString(crs.getColumnIndex("BANK_FULL_NAME")));
                _bankList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankList;
    }


    /**
     * Runs the same query as getBankList() (the SQL is only split across two string literals) and
     * fills the same two fields.
     */
    public ArrayList<BANK> getBankListView() {

        ArrayList<BANK> _bankList = new ArrayList<BANK>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct BANK_ID,BANK_FULL_NAME from M_BANK " +
                    " ORDER BY BANK_FULL_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            BANK bnk;
            while (crs.moveToNext()) {
                bnk = new BANK();
                bnk.setBANK_ID(crs.getString(crs.getColumnIndex("BANK_ID")));
                bnk.setBANK_FULL_NAME(crs.getString(crs.getColumnIndex("BANK_FULL_NAME")));
                Log.e("BANK_FULL_NAME: ", crs.getString(crs.getColumnIndex("BANK_FULL_NAME")));
                _bankList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankList;
    }


    /**
     * Branches narrowed to one bank within one block. DISTINCT drops repeated id/name/IFSC
     * triples, and the bank id and block id are bound in that order.
     */
    public ArrayList<BANK_BRANCH> getBankBranchList(String BankID, String BId) {

        ArrayList<BANK_BRANCH> _bankBranchList = new ArrayList<BANK_BRANCH>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT distinct BRANCH_ID,BRANCH_NAME,BRANCH_IFSC from M_BANK_BRANCH WHERE BANK_ID=? AND BLOCK_ID=?";

            Cursor crs = db.rawQuery(query, new String[]{BankID, BId});

            crs.getCount();

            BANK_BRANCH bnk;
            while (crs.moveToNext()) {
                bnk = new BANK_BRANCH();
                bnk.setBRANCH_ID(crs.getString(crs.getColumnIndex("BRANCH_ID")));
                bnk.setBRANCH_NAME(crs.getString(crs.getColumnIndex("BRANCH_NAME")));
                bnk.setBRANCH_IFSC(crs.getString(crs.getColumnIndex("BRANCH_IFSC")));

                _bankBranchList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankBranchList;
    }


    /**
     * Same query and mapping as getBankBranchList(String): all branches of one bank, unsorted and
     * not de-duplicated.
     */
    public ArrayList<BANK_BRANCH> getBankBranchListView(String BankID) {

        ArrayList<BANK_BRANCH> _bankBranchList = new ArrayList<BANK_BRANCH>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT BRANCH_ID,BRANCH_NAME,BRANCH_IFSC from M_BANK_BRANCH WHERE BANK_ID=?";

            Cursor crs = db.rawQuery(query, new String[]{BankID});

            crs.getCount();

            BANK_BRANCH bnk;
            while (crs.moveToNext()) {
                bnk = new BANK_BRANCH();
                bnk.setBRANCH_ID(crs.getString(crs.getColumnIndex("BRANCH_ID")));
                bnk.setBRANCH_NAME(crs.getString(crs.getColumnIndex("BRANCH_NAME")));
                bnk.setBRANCH_IFSC(crs.getString(crs.getColumnIndex("BRANCH_IFSC")));

                _bankBranchList.add(bnk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _bankBranchList;
    }

    /**
     * Lists every SHG in SHGTbl. DISTINCT together with GROUP BY on the same two columns yields
     * each CBO_ID/CBO_NAME pair once. With no ORDER BY, the order is whatever SQLite produces.
     */
    public ArrayList<SHG> getSHGList() {

        ArrayList<SHG> _Shglist = new ArrayList<SHG>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT DISTINCT CBO_ID,CBO_NAME from SHGTbl GROUP BY CBO_ID,CBO_NAME";

            Cursor crs = db.rawQuery(query, null);
            crs.getCount();

            SHG shg;
            while (crs.moveToNext()) {
                shg = new SHG();
                shg.setSHGID(crs.getString(crs.getColumnIndex("CBO_ID")));

                shg.setSHGName(crs.getString(crs.getColumnIndex("CBO_NAME")));

                _Shglist.add(shg);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _Shglist;

    }

    /**
     * Formats the current time as a two-digit day, short month name, four-digit year, then a
     * 12-hour clock with an AM/PM marker. SimpleDateFormat uses the device's default locale and
     * time zone, so the month and marker text follow the device language.
     */
    public String getCurrentDate() {
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        String dateString = sdf.format(date);
        return dateString;
    }


    /**
     * Counts PendingUploads rows with no latitude, treating an empty string and NULL alike. There
     * is no try/catch, so a missing table surfaces as an exception to the caller.
     */
    public long GetNullInsertedRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from PendingUploads WHERE LATITUDE =''  OR LATITUDE IS NULL", null);
        long count = cursor.getCount();
        cursor.close();
        db.close();
        getReadableDatabase().close();
        return count;
    }

    /**
     * Deletes the rows whose ID column matches id in the named table and returns how many were
     * removed. If the call throws, for example on an unknown table, the result stays -1.
     */
    public long deleteRecords(String id, String TableName) {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            result = db.delete(TableName, "ID=?", new String[]{id});
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Removes every row of the named table. The initial -1 is returned only when an exception
     * stops the delete.
     */
    public long deleteRecords(String TableName) {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            result = db.delete(TableName, null, null);
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * All districts from MV_DISTRICT sorted by name. The list is empty when the table is missing
     * or empty, because the exception is printed and swallowed.
     */
    public ArrayList<DISTRICT> getDistrictList() {

        ArrayList<DISTRICT> _districtList = new ArrayList<DISTRICT>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT DISTRICT_ID,DISTRICT_NAME from MV_DISTRICT ORDER BY DISTRICT_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            DISTRICT ds;
            while (crs.moveToNext()) {
                ds = new DISTRICT();
                ds.setDISTRICT_ID(crs.getString(crs.getColumnIndex("DISTRICT_ID")));

                ds.setDISTRICT_NAME(crs.getString(crs.getColumnIndex("DISTRICT_NAME")));

                _districtList.add(ds);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _districtList;

    }

    /**
     * Runs the identical MV_DISTRICT query and mapping as getDistrictList().
     */
    public ArrayList<DISTRICT> getDistrictList(String DID) {

        ArrayList<DISTRICT> _districtList = new ArrayList<DISTRICT>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT DISTRICT_ID,DISTRICT_NAME from MV_DISTRICT ORDER BY DISTRICT_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            DISTRICT ds;
            while (crs.moveToNext()) {
                ds = new DISTRICT();
                ds.setDISTRICT_ID(crs.getString(crs.getColumnIndex("DISTRICT_ID")));

                ds.setDISTRICT_NAME(crs.getString(crs.getColumnIndex("DISTRICT_NAME")));

                _districtList.add(ds);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _districtList;

    }

    /**
     * Blocks of one district from M_BLOCK sorted by name. Each BLOCK gets BLOCK_ID as its code and
     * BLOCK_NAME as its name.
     */
    public ArrayList<BLOCK> getBlockList(String DistrictId, String TableName) {

        ArrayList<BLOCK> _blockList = new ArrayList<BLOCK>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT BLOCK_ID,BLOCK_NAME from M_BLOCK WHERE DISTRICT_ID=?  ORDER BY BLOCK_NAME";

            Cursor crs = db.rawQuery(query, new String[]{DistrictId});

            crs.getCount();

            BLOCK blk;
            while (crs.moveToNext()) {
                blk = new BLOCK();
                blk.setBlockCode(crs.getString(crs.getColumnIndex("BLOCK_ID")));

                blk.setBlockName(crs.getString(crs.getColumnIndex("BLOCK_NAME")));

                _blockList.add(blk);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _blockList;

    }

    /**
     * Panchayats under one block, read back from the M_PANCHAYAT rows that insertGRAMPANCHAYATData
     * writes with BLOCK_ID set to the block code.
     */
    public ArrayList<GRAMPANCHAYAT> getGramPanchayatList(String BlockId) {

        ArrayList<GRAMPANCHAYAT> _gramPancList = new ArrayList<GRAMPANCHAYAT>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT PANCHAYAT_ID,PANCHAYAT_NAME from M_PANCHAYAT WHERE BLOCK_ID=?  ORDER BY PANCHAYAT_NAME";

            Cursor crs = db.rawQuery(query, new String[]{BlockId});

            crs.getCount();

            GRAMPANCHAYAT gramPanchayat;
            while (crs.moveToNext()) {
                gramPanchayat = new GRAMPANCHAYAT();
                gramPanchayat.setGramPanchayat_ID(crs.getString(crs.getColumnIndex("PANCHAYAT_ID")));

                gramPanchayat.setGramPanchayat_NAME(crs.getString(crs.getColumnIndex("PANCHAYAT_NAME")));

                _gramPancList.add(gramPanchayat);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _gramPancList;

    }

    /**
     * Members from TAPPERS_LIST filtered by panchayat id and member type, both bound as strings,
     * and sorted by member name. SELECT * returns all columns, but only the row id and name are
     * copied into each TAPPER_LIST.
     */
    public ArrayList<TAPPER_LIST> getTapperList(String LocId, String Member_Type) {

        ArrayList<TAPPER_LIST> _tapperList = new ArrayList<TAPPER_LIST>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from TAPPERS_LIST WHERE PANCHAYAT_ID=? AND MEMBER_TYPE=?  ORDER BY MEMBER_NAME";

            Cursor crs = db.rawQuery(query, new String[]{LocId, Member_Type});

            crs.getCount();

            TAPPER_LIST tapperList;
            while (crs.moveToNext()) {
                tapperList = new TAPPER_LIST();
                tapperList.setMEMBER_ROW_ID(crs.getString(crs.getColumnIndex("MEMBER_ROW_ID")));

                tapperList.setMEMBER_NAME(crs.getString(crs.getColumnIndex("MEMBER_NAME")));

                _tapperList.add(tapperList);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _tapperList;

    }


    /**
     * Counts PROFILE_ENTRY rows other than the placeholder row. SQLite's LIKE ignores ASCII case,
     * so 'emptyrec' is also excluded, and a NULL NAME makes NOT LIKE yield NULL, so such rows are
     * left out too. The count is returned as a string.
     */
    public String getRecords() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM PROFILE_ENTRY WHERE NAME NOT LIKE 'EmptyRec'", null);
        String count = String.valueOf(cursor.getCount());
        cursor.close();
        db.close();
        getReadableDatabase().close();
        return count;
    }

    /**
     * Counts rows of the named table, with the table name matched case-insensitively. Only
     * PROFILE_ENTRY gets the placeholder filter; every other name, listed or not, counts all rows.
     */
    public String getRecordsOthers(String TableName, String CBOID) {
        SQLiteDatabase db = this.getReadableDatabase();


        String qry = "";
        if (TableName.equalsIgnoreCase("PROFILE_ENTRY")) {
            qry = "SELECT * FROM " + TableName + " WHERE NAME NOT LIKE 'EmptyRec' ";
        } else if (TableName.equalsIgnoreCase("AE_FUNDING_STATUS")) {
            qry = "SELECT * FROM " + TableName;
        } else if (TableName.equalsIgnoreCase("AE_SHOP_DETAILS")) {
            qry = "SELECT * FROM " + TableName;
        } else if (TableName.equalsIgnoreCase("FARMER_TRANSACTION")) {
            qry = "SELECT * FROM " + TableName;
        } else {
            qry = "SELECT * FROM " + TableName;
        }


        Cursor cursor = db.rawQuery(qry, null);
        String count = String.valueOf(cursor.getCount());
        cursor.close();
        db.close();
        getReadableDatabase().close();
        return count;
    }

    /**
     * For AE_FUNDING_STATUS, the count comes from the PROFILE_ENTRY query with the placeholder row
     * excluded, and it is returned as a string.
     */
    public String getRecordsAEFundStatus(String TableName, String aeUserId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String qry = "";
        if (TableName.equalsIgnoreCase("AE_FUNDING_STATUS")) {
            qry = "SELECT * FROM PROFILE_ENTRY WHERE NAME NOT LIKE 'EmptyRec' ";
        } else {
            qry = "";
        }


        Cursor cursor = db.rawQuery(qry, null);
        String count = String.valueOf(cursor.getCount());
        cursor.close();
        db.close();
        getReadableDatabase().close();
        return count;
    }

    /**
     * Counts rows flagged as uploaded. SQLite's = comparison is case-sensitive by default, so only
     * a lowercase 'y' matches and 'Y' is not counted. The table name is concatenated into the SQL.
     */
    public String getUploadedRecords(String TABLE) {
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(" SELECT * FROM " + TABLE + " WHERE IsUploaded='y'", null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        getReadableDatabase().close();
        return count + "";
    }

    /**
     * Looks for the PROFILE_ENTRY row named EmptyRec. With no such row it returns 0. With one row
     * it first holds the count, 1, and then the loop overwrites it with that row's ID, so an ID of
     * 12 gives 12. With several rows the last row's ID is returned.
     */
    public long getEmptyRowExistOrNot() {
        long emptyRec = 0;
        try {

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor crs = db.rawQuery("Select * from PROFILE_ENTRY where NAME='EmptyRec'", null);

            emptyRec = crs.getCount();
            while (crs.moveToNext()) {
                // If an ID does not parse as a long, the exception skips the closing calls below
                // and the method returns the value held so far.
                emptyRec = Long.parseLong(crs.getString(crs.getColumnIndex("ID")));

            }
            crs.close();
            db.close();
            getReadableDatabase().close();

        } catch (Exception e) {

        }
        return emptyRec;

    }

    /**
     * Counts rows still waiting to upload (IsUploaded='n') and returns the count as a string. The
     * table-name check ignores case, and the poultry table also requires NameofSHG to be set, so
     * its half-filled rows are not counted.
     */
    public String getPendingRecords(String TABLE) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor;

        if (TABLE.equalsIgnoreCase("Poultry_House_Hold_Production")) {
            cursor = db.rawQuery(" SELECT * FROM " + TABLE + " WHERE NameofSHG IS NOT NULL AND IsUploaded='n'", null);
        } else {
            cursor = db.rawQuery(" SELECT * FROM " + TABLE + " WHERE IsUploaded='n'", null);
        }

        int count = cursor.getCount();
        cursor.close();
        db.close();
        getReadableDatabase().close();
        return count + "";
    }


    /**
     * Upserts a batch of panchayats keyed on PANCHAYAT_ID and stamps every row with the given
     * block code. A row that already exists has its name and block refreshed, and a new id is
     * inserted. All rows share one connection that is closed after the loop.
     */
    public void insertGRAMPANCHAYATData(ArrayList<GRAMPANCHAYAT> clients, String bCode, String TableName) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (GRAMPANCHAYAT c : clients) {

                ContentValues values = new ContentValues();
                values.put("PANCHAYAT_ID", c.getGramPanchayat_ID());
                values.put("PANCHAYAT_NAME", c.getGramPanchayat_NAME());
                values.put("BLOCK_ID", bCode);

                // update returns the number of rows changed, so 0 means the id is new and the
                // insert below runs. insert returns the new row id, or -1 if it fails, and the cid
                // > 0 check uses that to log a success.
                long cid = db.update("M_PANCHAYAT", values, "PANCHAYAT_ID=? ", new String[]{c.getGramPanchayat_ID()});
                if (cid <= 0) {
                    cid = db.insert("M_PANCHAYAT", null, values);
                }

                if (cid > 0) {
                    Log.e("Inserted", c.getGramPanchayat_NAME().toString());
                }
                Log.e("PAN INS", c.getGramPanchayat_NAME() + "  BID " + bCode +" c " + cid);

            }
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Upserts villages keyed on VILLAGE_ID, following the same update-then-insert steps as
     * insertGRAMPANCHAYATData. The bCode argument is stored as each village's PANCHAYAT_ID, which
     * is the column getVillageList filters on.
     */
    public void insertVILLAGEData(ArrayList<VILLAGE> clients, String bCode) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (VILLAGE c : clients) {

                ContentValues values = new ContentValues();
                values.put("VILLAGE_ID", c.getVillage_Code());
                values.put("VILLAGE_NAME", c.getVillage_Name());
                values.put("PANCHAYAT_ID", bCode);

                long cid = db.update("M_VILLAGE", values, "VILLAGE_ID=? ", new String[]{c.getVillage_Code()});
                if (cid <= 0) {
                    cid = db.insert("M_VILLAGE", null, values);
                }

                if (cid > 0) {
                    Log.e("Inserted", c.getVillage_Name().toString());
                }


            }
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Villages of one panchayat from M_VILLAGE sorted by name. The list is empty until
     * insertVILLAGEData or the shipped asset has supplied rows for that code.
     */
    public ArrayList<VILLAGE> getVillageList(String PancCode) {

        ArrayList<VILLAGE> _villageList = new ArrayList<VILLAGE>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT VILLAGE_ID,VILLAGE_NAME from M_VILLAGE WHERE PANCHAYAT_ID=?  ORDER BY VILLAGE_NAME";

            Cursor crs = db.rawQuery(query, new String[]{PancCode});

            crs.getCount();

            VILLAGE village;
            while (crs.moveToNext()) {
                village = new VILLAGE();
                village.setVillage_Code(crs.getString(crs.getColumnIndex("VILLAGE_ID")));

                village.setVillage_Name(crs.getString(crs.getColumnIndex("VILLAGE_NAME")));

                _villageList.add(village);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _villageList;

    }


    /**
     * CLFs of one block from CLFTbl sorted by name. The CBO_ID/CBO_NAME columns supply the CLF id
     * and name.
     */
    public ArrayList<CLF> getCLFList(String BlockId) {

        ArrayList<CLF> _clfList = new ArrayList<CLF>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from CLFTbl WHERE BLOCK_ID=?  ORDER BY CBO_NAME";

            Cursor crs = db.rawQuery(query, new String[]{BlockId});

            crs.getCount();

            CLF clf;
            while (crs.moveToNext()) {
                clf = new CLF();
                clf.setCLFID(crs.getString(crs.getColumnIndex("CBO_ID")));

                clf.setCLFName(crs.getString(crs.getColumnIndex("CBO_NAME")));

                _clfList.add(clf);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clfList;

    }

    /**
     * VOs of a whole block from VOTbl sorted by name, mapped from the same CBO_ID/CBO_NAME columns
     * used for CLFs and SHGs.
     */
    public ArrayList<VO> getVOListForBlock(String BlockId) {

        ArrayList<VO> _voList = new ArrayList<VO>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from VOTbl WHERE BLOCK_ID=?  ORDER BY CBO_NAME";

            Cursor crs = db.rawQuery(query, new String[]{BlockId});

            crs.getCount();

            VO vo;
            while (crs.moveToNext()) {
                vo = new VO();
                vo.setVOID(crs.getString(crs.getColumnIndex("CBO_ID")));

                vo.setVOName(crs.getString(crs.getColumnIndex("CBO_NAME")));

                _voList.add(vo);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _voList;

    }


    /**
     * VOs under one CLF: the same VOTbl mapping as getVOListForBlock, filtered on CLF_ID instead
     * of BLOCK_ID.
     */
    public ArrayList<VO> getVOList(String CLFID) {

        ArrayList<VO> _voList = new ArrayList<VO>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from VOTbl WHERE CLF_ID=?  ORDER BY CBO_NAME";

            Cursor crs = db.rawQuery(query, new String[]{CLFID});

            crs.getCount();

            VO vo;
            while (crs.moveToNext()) {
                vo = new VO();
                vo.setVOID(crs.getString(crs.getColumnIndex("CBO_ID")));

                vo.setVOName(crs.getString(crs.getColumnIndex("CBO_NAME")));

                _voList.add(vo);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _voList;

    }

    /**
     * SHGs under one VO from SHGTbl sorted by name. Unlike getSHGList(), it does not de-duplicate,
     * so repeated rows appear more than once.
     */
    public ArrayList<SHG> getSHGList(String VOID) {

        ArrayList<SHG> _shgList = new ArrayList<SHG>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from SHGTbl WHERE VO_ID=?  ORDER BY CBO_NAME";

            Cursor crs = db.rawQuery(query, new String[]{VOID});

            crs.getCount();

            SHG shg;
            while (crs.moveToNext()) {
                shg = new SHG();
                shg.setSHGID(crs.getString(crs.getColumnIndex("CBO_ID")));

                shg.setSHGName(crs.getString(crs.getColumnIndex("CBO_NAME")));

                _shgList.add(shg);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _shgList;

    }

    /**
     * The argument, although named VOID, is bound to the USER_ID column, so this lists the SHGs
     * recorded against that user id, sorted by name.
     */
    public ArrayList<SHG> getSHGListForUSER_ID(String VOID) {

        ArrayList<SHG> _shgList = new ArrayList<SHG>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from SHGTbl WHERE USER_ID=?  ORDER BY CBO_NAME";

            Cursor crs = db.rawQuery(query, new String[]{VOID});

            crs.getCount();

            SHG shg;
            while (crs.moveToNext()) {
                shg = new SHG();
                shg.setSHGID(crs.getString(crs.getColumnIndex("CBO_ID")));

                shg.setSHGName(crs.getString(crs.getColumnIndex("CBO_NAME")));

                _shgList.add(shg);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _shgList;

    }

    /**
     * Non-SHG farmers recorded for one user id, taken from NON_SHG_FARMER and sorted by farmer
     * name.
     */
    public ArrayList<NON_SHG_FARMER> getNONSHGFARMER(String AEID) {

        ArrayList<NON_SHG_FARMER> _shgList = new ArrayList<NON_SHG_FARMER>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from NON_SHG_FARMER WHERE AE_USER_ID=?  ORDER BY NON_SHG_FARMER_NAME";

            Cursor crs = db.rawQuery(query, new String[]{AEID});

            crs.getCount();

            NON_SHG_FARMER shg;
            while (crs.moveToNext()) {
                shg = new NON_SHG_FARMER();
                shg.setNON_SHG_FARMER_ID(crs.getString(crs.getColumnIndex("NON_SHG_FARMER_ID")));

                shg.setNON_SHG_FARMER_NAME(crs.getString(crs.getColumnIndex("NON_SHG_FARMER_NAME")));

                _shgList.add(shg);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _shgList;

    }

    /**
     * Members of one SHG from MEMBERS_LIST sorted by member name. Each SHG_MEMBERS gets only the
     * member id and name.
     */
    public ArrayList<SHG_MEMBERS> getMEMBERSList(String SHG_ID) {

        ArrayList<SHG_MEMBERS> _shgMemberslist = new ArrayList<SHG_MEMBERS>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String query = "SELECT * from MEMBERS_LIST WHERE SHG_ID=?  ORDER BY MEMBER_NAME";

            Cursor crs = db.rawQuery(query, new String[]{SHG_ID});

            crs.getCount();

            SHG_MEMBERS sHG_MEMBERS;
            while (crs.moveToNext()) {
                sHG_MEMBERS = new SHG_MEMBERS();
                sHG_MEMBERS.setMEMBER_ID(crs.getString(crs.getColumnIndex("MEMBER_ID")));

                sHG_MEMBERS.setMEMBER_Name(crs.getString(crs.getColumnIndex("MEMBER_NAME")));

                _shgMemberslist.add(sHG_MEMBERS);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _shgMemberslist;

    }

    /**
     * PGs of one block from PGTbl sorted by PG name.
     */
    public ArrayList<PG> getPGList(String BlockCode) {

        ArrayList<PG> _pgList = new ArrayList<PG>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT PG_ID,PG_NAME from PGTbl WHERE BLOCK_ID=?  ORDER BY PG_NAME";

            Cursor crs = db.rawQuery(query, new String[]{BlockCode});

            crs.getCount();

            PG pg;
            while (crs.moveToNext()) {
                pg = new PG();
                pg.setPGID(crs.getString(crs.getColumnIndex("PG_ID")));
                pg.setPGName(crs.getString(crs.getColumnIndex("PG_NAME")));
                _pgList.add(pg);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _pgList;

    }

    /**
     * Records or replaces the mapping for one target SHG, keyed on TO_SHG_ID. Mapping the same SHG
     * again overwrites its VO id, mobile number and the fRegId value (stored in AADHAAR_NUMBER)
     * instead of adding a second row.
     */
    public void insertMappedVO_SHGs(String mobNo,
                                    String fRegId, String VOID, String ToSHGID) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("MOBILE_NUMBER", mobNo);
            values.put("AADHAAR_NUMBER", fRegId);
            values.put("VO_ID", VOID);
            values.put("TO_SHG_ID", ToSHGID);

            long cid = db.update("MAPPED_VO_SHG", values, "TO_SHG_ID=? ", new String[]{ToSHGID});
            if (cid <= 0) {
                cid = db.insert("MAPPED_VO_SHG", null, values);
            }


            if (cid > 0) {
                Log.e("Inserted", ToSHGID);
            }


            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes rows from MAPPED_VO_SHG whose TO_SHG_ID equals fRegId. Returns the number removed, or
     * -1 on an exception.
     */
    public long deleteMapedVO_SHG(String fRegId) {
        // Through insertMappedVO_SHGs there is at most one row per TO_SHG_ID, so undoing a mapping
        // made there removes a single row.
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            result = db.delete("MAPPED_VO_SHG", "TO_SHG_ID=?", new String[]{fRegId});
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Crops available in one season from CROP_MASTER. DISTINCT collapses crops listed more than
     * once for that season, and the results are sorted by crop name.
     */
    public ArrayList<CROP> getCROP(String SEASON_ID) {

        ArrayList<CROP> _cropList = new ArrayList<CROP>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT DISTINCT CROP_ID,CROP_NAME from CROP_MASTER WHERE SEASON_ID=?  ORDER BY CROP_NAME";

            Cursor crs = db.rawQuery(query, new String[]{SEASON_ID});

            crs.getCount();

            CROP crop;
            while (crs.moveToNext()) {
                crop = new CROP();
                crop.setCROP_ID(crs.getString(crs.getColumnIndex("CROP_ID")));
                crop.setCROP_NAME(crs.getString(crs.getColumnIndex("CROP_NAME")));
                _cropList.add(crop);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _cropList;

    }


    /**
     * Varieties of one crop, read from the CROP_VERITY table and its CROP_VERITY_* columns, sorted
     * by variety name.
     */
    public ArrayList<CROP_VARIETY> getCROP_VARIETY(String CROP_ID) {

        ArrayList<CROP_VARIETY> _cropVariList = new ArrayList<CROP_VARIETY>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT CROP_VERITY_ID,CROP_VERITY_NAME from CROP_VERITY WHERE CROP_ID=?  ORDER BY CROP_VERITY_NAME";

            Cursor crs = db.rawQuery(query, new String[]{CROP_ID});

            crs.getCount();

            CROP_VARIETY cropVari;
            while (crs.moveToNext()) {
                cropVari = new CROP_VARIETY();
                cropVari.setCROPS_VERITY_ID(crs.getString(crs.getColumnIndex("CROP_VERITY_ID")));
                cropVari.setCROPS_VERITY_NAME(crs.getString(crs.getColumnIndex("CROP_VERITY_NAME")));
                _cropVariList.add(cropVari);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _cropVariList;

    }


    /**
     * Full TECHNOLOGY_USED list sorted by name, which provides the ids that insertCheckedData
     * records as selected.
     */
    public ArrayList<TECHNOLOGY_USED> getTECHNOLOGY_USED() {

        ArrayList<TECHNOLOGY_USED> _techUsedList = new ArrayList<TECHNOLOGY_USED>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from TECHNOLOGY_USED ORDER BY TECHNOLOGY_USED_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            TECHNOLOGY_USED techUsed;
            while (crs.moveToNext()) {
                techUsed = new TECHNOLOGY_USED();
                techUsed.setTECHNOLOGY_USED_ID(crs.getString(crs.getColumnIndex("TECHNOLOGY_USED_ID")));
                techUsed.setTECHNOLOGY_USED_NAME(crs.getString(crs.getColumnIndex("TECHNOLOGY_USED_NAME")));
                _techUsedList.add(techUsed);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _techUsedList;

    }


    /**
     * All seed types from SEED_TYPE sorted by name, with no filter.
     */
    public ArrayList<SEED_TYPE> getSEED_TYPE() {

        ArrayList<SEED_TYPE> _seedTypeList = new ArrayList<SEED_TYPE>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from SEED_TYPE ORDER BY SEED_TYPE_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            SEED_TYPE seedType;
            while (crs.moveToNext()) {
                seedType = new SEED_TYPE();
                seedType.setSEED_TYPE_ID(crs.getString(crs.getColumnIndex("SEED_TYPE_ID")));
                seedType.setSEED_TYPE_NAME(crs.getString(crs.getColumnIndex("SEED_TYPE_NAME")));
                _seedTypeList.add(seedType);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _seedTypeList;

    }

    /**
     * Seed varieties of one crop. Each entry also carries the crop id and crop name from the same
     * row, so callers can show the crop without a second lookup.
     */
    public ArrayList<SEED_VARITY> getSEED_VARIETY(String CROP_ID) {

        ArrayList<SEED_VARITY> _seedVarityList = new ArrayList<SEED_VARITY>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from SEED_VARIETY  WHERE CROP_ID=? ORDER BY SEED_VARIETY_NAME";

            Cursor crs = db.rawQuery(query, new String[]{CROP_ID});

            crs.getCount();

            SEED_VARITY seedVarity;
            while (crs.moveToNext()) {
                seedVarity = new SEED_VARITY();
                seedVarity.setSEED_VARITY_ID(crs.getString(crs.getColumnIndex("SEED_VARIETY_ID")));
                seedVarity.setSEED_VARITY_NAME(crs.getString(crs.getColumnIndex("SEED_VARIETY_NAME")));
                seedVarity.setCROP_ID(crs.getString(crs.getColumnIndex("CROP_ID")));
                seedVarity.setCROP_NAME(crs.getString(crs.getColumnIndex("CROP_NAME")));
                _seedVarityList.add(seedVarity);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _seedVarityList;

    }

    /**
     * Every brand from BRAND sorted by brand name.
     */
    public ArrayList<BRAND> getBRAND() {

        ArrayList<BRAND> _brandList = new ArrayList<BRAND>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from BRAND ORDER BY BRAND_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            BRAND brand;
            while (crs.moveToNext()) {
                brand = new BRAND();
                brand.setBRAND_ID(crs.getString(crs.getColumnIndex("BRAND_ID")));
                brand.setBRAND_NAME(crs.getString(crs.getColumnIndex("BRAND_NAME")));
                _brandList.add(brand);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _brandList;

    }

    /**
     * Companies filtered by the COMPANY_OF value, with the argument bound directly, and sorted by
     * company name.
     */
    public ArrayList<COMPANY> getCOMPANY(String COMPANY_OF) {

        ArrayList<COMPANY> _companyList = new ArrayList<COMPANY>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from COMPANY  WHERE COMPANY_OF=? ORDER BY COMPANY_NAME";

            Cursor crs = db.rawQuery(query, new String[]{COMPANY_OF});

            crs.getCount();

            COMPANY comp;
            while (crs.moveToNext()) {
                comp = new COMPANY();
                comp.setCOMPANY_ID(crs.getString(crs.getColumnIndex("COMPANY_ID")));
                comp.setCOMPANY_NAME(crs.getString(crs.getColumnIndex("COMPANY_NAME")));
                _companyList.add(comp);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _companyList;

    }


    /**
     * Entries of the NAME table for one fertilizer type id, sorted by the NAME_THIS column.
     */
    public ArrayList<NAME> getNAME(String FERTILIZER_TYPE_ID) {

        ArrayList<NAME> _nameList = new ArrayList<NAME>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from NAME WHERE FERTILIZER_TYPE_ID=? ORDER BY NAME_THIS";

            Cursor crs = db.rawQuery(query, new String[]{FERTILIZER_TYPE_ID});

            crs.getCount();

            NAME nameThis;
            while (crs.moveToNext()) {
                nameThis = new NAME();
                nameThis.setNAME_ID(crs.getString(crs.getColumnIndex("NAME_ID")));
                nameThis.setNAME_THIS(crs.getString(crs.getColumnIndex("NAME_THIS")));
                _nameList.add(nameThis);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _nameList;

    }


    /**
     * Plants of one plant type id from PLANT sorted by plant name.
     */
    public ArrayList<PLANT> getPLANT(String PLANT_TYPE_ID) {

        ArrayList<PLANT> _plantList = new ArrayList<PLANT>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from PLANT WHERE PLANT_TYPE_ID=? ORDER BY PLANT_NAME";

            Cursor crs = db.rawQuery(query, new String[]{PLANT_TYPE_ID});

            crs.getCount();

            PLANT plant;
            while (crs.moveToNext()) {
                plant = new PLANT();
                plant.setPLANT_ID(crs.getString(crs.getColumnIndex("PLANT_ID")));
                plant.setPLANT_NAME(crs.getString(crs.getColumnIndex("PLANT_NAME")));
                _plantList.add(plant);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _plantList;

    }


    /**
     * Whole FRUITS_N_VEGETABLES list sorted by name, with no filter.
     */
    public ArrayList<FRUITS_N_VEGETABLES> getFRUITS_N_VEGETABLES() {

        ArrayList<FRUITS_N_VEGETABLES> _fruitVegetList = new ArrayList<FRUITS_N_VEGETABLES>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from FRUITS_N_VEGETABLES ORDER BY FRUITS_N_VEGETABLES_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            FRUITS_N_VEGETABLES fruitVege;
            while (crs.moveToNext()) {
                fruitVege = new FRUITS_N_VEGETABLES();
                fruitVege.setFRUITS_N_VEGETABLES_ID(crs.getString(crs.getColumnIndex("FRUITS_N_VEGETABLES_ID")));
                fruitVege.setFRUITS_N_VEGETABLES_NAME(crs.getString(crs.getColumnIndex("FRUITS_N_VEGETABLES_NAME")));
                _fruitVegetList.add(fruitVege);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _fruitVegetList;

    }

    /**
     * Whole STAPLES list sorted by name, with no filter.
     */
    public ArrayList<STAPLES> getSTAPLES() {

        ArrayList<STAPLES> _stapleList = new ArrayList<STAPLES>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from STAPLES ORDER BY STAPLES_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            STAPLES staple;
            while (crs.moveToNext()) {
                staple = new STAPLES();
                staple.setSTAPLES_ID(crs.getString(crs.getColumnIndex("STAPLES_ID")));
                staple.setSTAPLES_NAME(crs.getString(crs.getColumnIndex("STAPLES_NAME")));
                _stapleList.add(staple);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _stapleList;

    }

    /**
     * Seasons from SEASON_MASTER sorted by name. Their ids are the values getCROP expects.
     */
    public ArrayList<SEASON> getSEASON() {

        ArrayList<SEASON> _seasonList = new ArrayList<SEASON>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from SEASON_MASTER ORDER BY SEASON_NAME";

            Cursor crs = db.rawQuery(query, null);

            crs.getCount();

            SEASON season;
            while (crs.moveToNext()) {
                season = new SEASON();
                season.setSEASON_ID(crs.getString(crs.getColumnIndex("SEASON_ID")));
                season.setSEASON_NAME(crs.getString(crs.getColumnIndex("SEASON_NAME")));
                _seasonList.add(season);
            }

            crs.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _seasonList;

    }

    /**
     * Marks one technology as selected. The upsert is keyed on TECHNOLOGY_USED_ID alone, so if one
     * user selects id 4 and a second user then selects id 4, a single row remains with CREATED_BY
     * set to the second user.
     */
    public void insertCheckedData(
            String TECHNOLOGY_USED_ID,
            String CREATED_BY

    ) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();


            ContentValues values = new ContentValues();
            values.put("TECHNOLOGY_USED_ID", TECHNOLOGY_USED_ID);
            values.put("CREATED_BY", CREATED_BY);


            long cid = db.update("SELECTED_TECHNOLOGY_USED", values, "TECHNOLOGY_USED_ID=?", new String[]{TECHNOLOGY_USED_ID});
            if (cid <= 0) {
                cid = db.insert("SELECTED_TECHNOLOGY_USED", null, values);
            }
            if (cid > 0) {
                Log.e("Inserted", TECHNOLOGY_USED_ID);
            }


            db.close();
            getWritableDatabase().close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unselects a technology by id for every creator at once, because the CREATED_BY column is not
     * part of the condition. It returns the number of rows removed, or -1 on an exception.
     */
    public long deleteCheckedData(String TECHNOLOGY_USED_ID) {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            result = db.delete("SELECTED_TECHNOLOGY_USED", "TECHNOLOGY_USED_ID=?", new String[]{TECHNOLOGY_USED_ID});
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Clears all selections in SELECTED_TECHNOLOGY_USED regardless of user. The -1 is returned
     * only when an exception occurs.
     */
    public long deleteData() {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            result = db.delete("SELECTED_TECHNOLOGY_USED", null, null);
            db.close();
            getWritableDatabase().close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Joins the selected technology ids recorded for one user into a comma-separated string. Rows
     * holding 3 and 7 build "3,7," and the trailing comma is then cut, giving "3,7".
     */
    public String getTechUsedIDsData(String USER_ID) {
        String TECH_USED = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();


            String query = "SELECT * from SELECTED_TECHNOLOGY_USED WHERE CREATED_BY=?";

            Cursor crs = db.rawQuery(query, new String[]{USER_ID});

            crs.getCount();

            while (crs.moveToNext()) {
                TECH_USED = TECH_USED + crs.getString(crs.getColumnIndex("TECHNOLOGY_USED_ID")) + ",";
            }
            crs.close();
            db.close();
            getReadableDatabase().close();
            // With no matching rows the string is empty, so this substring call throws. The catch
            // prints the error and the method still returns the empty string.
            TECH_USED = TECH_USED.substring(0, TECH_USED.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TECH_USED;
    }


    /**
     * Shared schema step called from createDataBase when the file already exists, from onCreate
     * and from onUpgrade. Whatever statements are placed here run on each of those paths.
     */
    public void AlterTable(SQLiteDatabase db) {
    }
}
