package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.db.SQLiteHelper;
import in.valsanix.bih.agreeentreprenure.db.WebServiceHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.entity.CLF;
import in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE;
import in.valsanix.bih.agreeentreprenure.entity.PG;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import java.util.ArrayList;

/*
 * Background tasks that fetch master data (CLF, VO, bank branches, training
 * subjects, course types and PGs) from the server, store it locally, and then
 * refresh the screen.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must be set before any task below reaches onPostExecute, since every success path reads the
     * local lists through it.
     */
    DataBaseHelper localDBHelper;
    /**
     * Must exist before any task is executed; onPreExecute shows it with no null check.
     */
    ProgressDialog progressDialog;
    ArrayList<CLF> CLFList = new ArrayList<>();
    ArrayList<VO> VOList = new ArrayList<>();
    /**
     * Kept apart from CLFList and VOList so that the two CLF/VO selections on the screen are
     * filled independently.
     */
    ArrayList<CLF> TO_CLFList = new ArrayList<>();
    ArrayList<VO> TO_VOList = new ArrayList<>();

    /**
     * Every id starts as "0" and is sent to the server as-is if no selection has been made.
     */
    String _varTO_CLF_ID = "0", _varDISTRICT_ID = "0", _varBLOCK_ID = "0", _varBANK_ID = "0", _varCLF_ID = "0";

    /**
     * Runs on the UI thread before the fetch; the single shared progress dialog is reused by every
     * task here, so starting another task replaces this message.
     */
    private class SYNCTO_VODetails extends AsyncTask<Void, Void, ArrayList<VO>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing VO details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<VO> doInBackground(Void... params) {
            // The CLF id is read when the background work starts, so _varTO_CLF_ID must be set
            // before execute(); this local list shadows the VOList field, and neither VO field is
            // touched off the UI thread.
            ArrayList<VO> VOList = WebServiceHelper.loadVOList(_varTO_CLF_ID);
            return VOList;
        }

        @Override
        protected void onPostExecute(ArrayList<VO> vo) {
            // Dismissed only if showing, because another task sharing this dialog may already have
            // closed it.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            // Non-cancelable, so the failure dialog can only be closed with its OK button.
            ad.setCancelable(false);
            // Only null counts as failure; an empty list still goes down the success path, stores
            // nothing new and reloads from the local database.
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertVODetails(vo);
                Toast.makeText(ProfileEntryActivity.this, "VO Details Loaded", Toast.LENGTH_SHORT).show();
                // The spinner list is rebuilt from what the local database holds for this CLF, not
                // taken from the fetched list, so rows stored earlier for the same CLF also
                // appear.
                TO_VOList = localDBHelper.getVOList(_varTO_CLF_ID);
                loadTO_VO();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Same flow as SYNCTO_VODetails, but keyed by _varCLF_ID and filling VOList instead of
     * TO_VOList.
     */
    private class SYNCVODetails extends AsyncTask<Void, Void, ArrayList<VO>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing VO details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<VO> doInBackground(Void... params) {
            ArrayList<VO> VOList = WebServiceHelper.loadVOList(_varCLF_ID);
            return VOList;
        }

        @Override
        protected void onPostExecute(ArrayList<VO> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertVODetails(vo);
                Toast.makeText(ProfileEntryActivity.this, "VO Details Loaded", Toast.LENGTH_SHORT).show();
                VOList = localDBHelper.getVOList(_varCLF_ID);
                loadVO();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Fetches CLFs for the block in _varBLOCK_ID, stores them, then refreshes the branch list and
     * the CLF list.
     */
    private class SYNCCLFDetails extends AsyncTask<Void, Void, ArrayList<CLF>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing CLF details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<CLF> doInBackground(Void... params) {
            ArrayList<CLF> CLFList = WebServiceHelper.loadCLFList(_varBLOCK_ID);
            return CLFList;
        }

        @Override
        protected void onPostExecute(ArrayList<CLF> clf) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (clf != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertCLFDetails(clf);
                // The branch list is refreshed before CLFList is reloaded, so it is redrawn even
                // though only CLF rows were inserted.
                loadBRANCH();
                Toast.makeText(ProfileEntryActivity.this, "CLF Details Loaded", Toast.LENGTH_SHORT).show();
                CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                loadCLF();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Fetches by _varBLOCK_ID like SYNCCLFDetails; the results go to TO_CLFList rather than
     * CLFList.
     */
    private class SYNCTO_CLFDetails extends AsyncTask<Void, Void, ArrayList<CLF>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing CLF details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<CLF> doInBackground(Void... params) {
            ArrayList<CLF> CLFList = WebServiceHelper.loadCLFList(_varBLOCK_ID);
            return CLFList;
        }

        @Override
        protected void onPostExecute(ArrayList<CLF> clf) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (clf != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertCLFDetails(clf);
                loadBRANCH();
                Toast.makeText(ProfileEntryActivity.this, "CLF Details Loaded", Toast.LENGTH_SHORT).show();
                TO_CLFList = localDBHelper.getCLFList(_varBLOCK_ID);
                loadTO_CLF();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Fetches branches for the bank and district currently selected, then redraws the branch and
     * VO lists.
     */
    private class SYNCBankBranch extends AsyncTask<Void, Void, ArrayList<BANK_BRANCH>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing bank branch details.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<BANK_BRANCH> doInBackground(Void... params) {
            ArrayList<BANK_BRANCH> vo = WebServiceHelper.loadBANKDBRANCHDetails(_varBANK_ID, _varDISTRICT_ID);
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<BANK_BRANCH> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                // The rows are fetched by bank and district but stored together with the block id,
                // so local reads depend on _varBLOCK_ID being set as well.
                sqlh.insertBANKBranchDetails(vo, _varBLOCK_ID);
                loadBRANCH();
                Toast.makeText(ProfileEntryActivity.this, "Bank Branch Details Loaded", Toast.LENGTH_SHORT).show();
                // VOList is not reloaded here, so loadVO redraws whatever the field already holds.
                loadVO();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Takes no parameters and fetches the full subject list.
     */
    private class SYNTrainig_SUbject extends AsyncTask<Void, Void, ArrayList<TRAINING_SUBJECT>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing training subjects.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<TRAINING_SUBJECT> doInBackground(Void... params) {
            // Runs off the UI thread; the result is written to SQLite only after it is handed back
            // in onPostExecute.
            ArrayList<TRAINING_SUBJECT> vo = WebServiceHelper.loadTRAINING_SUBJECT();
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<TRAINING_SUBJECT> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertTrainingSUbject(vo);
                loadTRAINING_SUBJECT();
                Toast.makeText(ProfileEntryActivity.this, "Training Subject Loaded", Toast.LENGTH_SHORT).show();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Takes no parameters and fetches the full course-type list.
     */
    private class SYNCourse_Type extends AsyncTask<Void, Void, ArrayList<COURSE_TYPE>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing course type.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<COURSE_TYPE> doInBackground(Void... params) {
            ArrayList<COURSE_TYPE> vo = WebServiceHelper.loadCOURSE_TYPE();
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<COURSE_TYPE> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                sqlh.insertCOURSE_TYPE(vo);
                loadCOURSE_TYPE();
                Toast.makeText(ProfileEntryActivity.this, "Course Type Loaded", Toast.LENGTH_SHORT).show();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    /**
     * Fetches PGs for _varBLOCK_ID and stores them under that same block id, so the block must be
     * chosen before running.
     */
    private class SYNCPG extends AsyncTask<Void, Void, ArrayList<PG>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing PG.");
            progressDialog.show();
        }

        @Override
        protected ArrayList<PG> doInBackground(Void... params) {
            ArrayList<PG> vo = WebServiceHelper.loadPGListForBlock(_varBLOCK_ID);
            return vo;
        }

        @Override
        protected void onPostExecute(ArrayList<PG> vo) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            AlertDialog.Builder ad = new AlertDialog.Builder(ProfileEntryActivity.this);
            ad.setCancelable(false);
            if (vo != null) {
                SQLiteHelper sqlh = new SQLiteHelper(ProfileEntryActivity.this);
                // Rows are saved against the block id as it stands when this line runs, which is
                // read again here and not at fetch time.
                sqlh.insertPGData(vo, _varBLOCK_ID);
                loadPG();
                Toast.makeText(ProfileEntryActivity.this, "PG Loaded", Toast.LENGTH_SHORT).show();
            } else {
                ad.setTitle("SERVER IS BUSY");
                ad.setMessage("Server is busy or down. Please try later.");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                ad.show();
            }
        }
    }
}
