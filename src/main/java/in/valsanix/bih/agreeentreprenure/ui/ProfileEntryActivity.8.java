package in.valsanix.bih.agreeentreprenure.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.db.DataBaseHelper;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.util.Utiilties;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Profile entry screen: sync of village, bank and bank branch data, image capture
 * and handling, and filling the form fields from a stored profile record.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Form fields filled by showDataForUpdating from a PROFILE_ENTRY row.
     */
    EditText txtNAME, txtFATHER_HUSBAND_NAME, txtDATE_OF_BIRTH, txtHIGHEST_QUALIFICATION, txtDATE_OF_JOINING,
            txtADDRESS, txtPIN_CODE, txtMOBILE_NUMBER, txtAADHAAR_NUMBER, txtPAN_NUMBER, txtACCOUNT_NUMBER, txtIFSC_CODE;

    EditText txtDATE_FROM, txtDATE_TO, txtTRAINING_PERIOD_IN_DAY;

    EditText txtSEED_LICENCE, txtFERTILIZER_LICENCE, txtINSECTICIDE_LICENCE, txtPESTICIDE_LICENCE, txtBANKING_LICENCE;
    EditText txtNO_MAHILA_KISHAN, txtNO_OF_BENIFITED_MAHILA;

    CheckBox chkIS_SEED_LICENCE, chkIS_FERTILIZER_LICENCE, chkIS_INSECTICIDE_LICENCE, chkIS_PESTICIDE_LICENCE, chkIS_BANKING_LICENCE;
    LinearLayout linSEED_LICENCE, linFERTILIZER_LICENCE, linINSECTICIDE_LICENCE, linPESTICIDE_LICENCE, linBANKING_LICENCE;

    Spinner ddlBLOCK, ddlCOURSE_TRAINING_MODE, ddlGENDER, ddlLIST_OF_CBOs, ddlTRAINING_MODE, ddlTYPE;

    ArrayList<BANK_BRANCH> BranchList = new ArrayList<>();

    /**
     * "0" is the value for nothing chosen. OnClick_SyncBankBranch checks _varBANK_ID against it
     * before syncing branches.
     */
    String _varTO_CLF_ID = "0";
    String _varTO_VO_ID = "0";
    String _varTO_SHG_ID = "0";
    String _varTO_PG_ID = "0";

    String _varDISTRICT_ID = "0";
    String _varBLOCK_ID = "0";
    String _varGRAM_PANCHAYAT_ID = "0";
    String _varVILLAGE_ID = "0";
    String _varBANK_ID = "0";
    String _varBRANCH_ID = "0";
    String _varCLF_ID = "0";
    String _varVO_ID = "0";
    String _varSHG_ID = "0";
    String _varSHG_MEMBER_ID = "0";
    String _varTRAINING_SUBJECT_ID = "0";
    String _varTRAINING_MODE_ID = "0";
    String _varLIST_OF_CBOs_ID = "0";
    String _varCOURSE_ID = "0";
    String _varCOURSE_TRAINING_MODE_ID = "0";


    String _varTRAINING_SUBJECT_NAME, _varTRAINING_MODE_NAME, _varLIST_OF_CBOs_NAME, _varTYPE_NAME, _varCOURSE_NAME, _varTYPE_ID, _varGENDER_ID;

    ImageView img4;
    /**
     * Side length in pixels of the square thumbnail shown in img4.
     */
    int ThumbnailSize = 350;
    /**
     * Holds the last compressed capture. It stays null until a camera result succeeds, and the
     * gallery path shows it only when non-null.
     */
    byte[] imgData = null;


// --- Button Click: onClick_SyncVill ---
    public void onClick_SyncVill(View view) {
        // When offline, the user is only offered a jump to wireless settings and nothing is
        // synced.
        if (!Utiilties.isOnline(ProfileEntryActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent inn = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(inn);
                }
            });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();
        } else {
            // Sync Records

            if (ddlBLOCK != null && ddlBLOCK.getSelectedItem() != null) {
                if (ddlBLOCK.getSelectedItem() != "-कृपया चुनें-") {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
                    builder.setIcon(R.drawable.wifi);
                    builder.setTitle("Update Village");
                    builder.setMessage("Do you want to update Village");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                            // The sync is keyed by the current _varGRAM_PANCHAYAT_ID, not by the
                            // block spinner's item.
                            SyncVillageRecords map = new SyncVillageRecords(_varGRAM_PANCHAYAT_ID);
                            map.execute();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    builder.show();
                } else {
                    Toast.makeText(this, "Please select Panchayat first", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public byte[] getBase64Image(Bitmap bitmap) {
        byte[] b;
        String strDT;
        Bitmap bmp;

        strDT = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        bmp = bitmap;

        // Display rotations 0, 90 and 180 fall through to one branch; only the remaining value,
        // ROTATION_270, goes to default and is cropped first.
        int _dispRot = getWindowManager().getDefaultDisplay().getRotation();
        switch (_dispRot) {
            case Surface.ROTATION_0: // This is display orientation

            case Surface.ROTATION_90:

            case Surface.ROTATION_180:
                // The thumbnail is requested at 350 by 400 and the formatted date-time string is
                // drawn onto it. The other text arguments are empty.
                bmp = Utiilties.DrawText(Utiilties.GenerateThumbnail(bmp, 350, 400), "", "", strDT, "");
                break;

            default:
                // Takes the top-left 400 x 350 pixels before thumbnailing. createBitmap throws
                // IllegalArgumentException if the source is narrower than 400 or shorter than 350.
                bmp = Bitmap.createBitmap(bmp, 0, 0, 400, 350, new Matrix(), true);
                bmp = Utiilties.DrawText(Utiilties.GenerateThumbnail(bmp, 350, 400), "", "", strDT, "");
                break;

        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality is 80 on a 0-100 scale. The returned array holds these JPEG bytes as-is, with no
        // text encoding.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        b = stream.toByteArray();

        // The byte array is already complete, so bmp's pixel memory can be freed. bmp must not be
        // drawn or read after this.
        bmp.recycle();

        return b;
    }

    public void setImgtoImageView(byte[] imgData) {
        Bitmap bmp;
        // decodeByteArray returns null if the bytes are not a decodable image. imgData must be
        // non-null here, or reading its length throws.
        bmp = BitmapFactory.decodeByteArray(imgData,0,imgData.length);

        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp,ThumbnailSize,ThumbnailSize));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the camera result and 1 is the gallery pick. Any other code is
        // ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bun = data.getExtras();
                        // The camera hands back only a small bitmap in the "data" extra. That
                        // bitmap is compressed and stored in imgData, then shown.
                        Bitmap bmp = (Bitmap) bun.get("data");
                        imgData = getBase64Image(bmp);
                        setImgtoImageView(imgData);

                    }

                }
                break;
            case 1:
                // A cancelled pick still falls through to re-show the last captured image. Only
                // RESULT_OK with data reads the picked file.
                if (resultCode != RESULT_CANCELED) {
                    if (resultCode == RESULT_OK && data != null) {
                        Uri picUri = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        if (picUri != null) {
                            Cursor cursor = getContentResolver().query(picUri, filePath, null, null, null);
                            if (cursor != null) {
                                // Only the first row is read; a URI yields one image path.
                                cursor.moveToFirst();
                                String picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                                Bitmap bmp = BitmapFactory.decodeFile(picturePath);
                                Matrix matrix = new Matrix();

                                try {
                                    ExifInterface ei = new ExifInterface(picturePath);
                                    // Only the 90, 180 and 270 rotations are applied. Mirrored or
                                    // unknown orientations keep the identity matrix, so the bitmap
                                    // is copied unrotated.
                                    int rotation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL);
                                    Log.d("EXIF", "Exif: " + rotation);

                                    if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                                        matrix.postRotate(90);
                                    } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                                        matrix.postRotate(180);
                                    } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                                        matrix.postRotate(270);
                                    }
                                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                                            bmp.getHeight(), matrix, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                cursor.close();
                            }
                        }
                    }
                    // The picked file is not stored; the last captured image is shown
                    if (imgData != null) {
                        setImgtoImageView(imgData);
                    }
                }
                break;

            default:
                break;
        }
    }

    public void OnClick_SyncBank(View view) {
        if (!Utiilties.isOnline(ProfileEntryActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet connection required to syncronze data from remote server.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent inn = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(inn);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();
        } else {
            // With a connection, the bank list sync starts without any confirmation.
            SYNCBank map = new SYNCBank();
            map.execute();
        }
    }

    /**
     * Needs a bank chosen first ("0" means none). Otherwise only a prompt dialog is shown.
     */
    public void OnClick_SyncBankBranch(View view) {

        if (!Utiilties.isOnline(ProfileEntryActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET");
            builder.setMessage("Internet connection required to syncronze data from remote server.");
            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent inn = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(inn);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            builder.show();
        } else {
            if (!_varBANK_ID.equalsIgnoreCase("0")) {
                Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
                BranchList = null;
                SYNCBankBranch map = new SYNCBankBranch();
                map.execute();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEntryActivity.this);
                builder.setTitle("BANK");
                builder.setMessage("Please select bank.");
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                builder.show();
            }
        }
    }

    /**
     * Fills the form from the PROFILE_ENTRY row with the given ID and then shows its image.
     */
    public void showDataForUpdating(String ID) {
        DataBaseHelper dbh = new DataBaseHelper(this);
        SQLiteDatabase db = dbh.getReadableDatabase();
        Cursor cur3;
        String query3 = "SELECT * FROM PROFILE_ENTRY where ID=?";
        // The ID is bound as a parameter rather than joined into the SQL text.
        cur3 = db.rawQuery(query3, new String[]{ID});

        int k3 = cur3.getCount();

        if (cur3.getCount() > 0) {
            // If more than one row matches, each row overwrites the fields in turn and the last
            // one wins.
            while (cur3.moveToNext()) {
                _varTYPE_ID = cur3.getString(cur3.getColumnIndex("TYPE_ID"));
                txtNAME.setText(cur3.getString(cur3.getColumnIndex("NAME")));
                txtFATHER_HUSBAND_NAME.setText(cur3.getString(cur3.getColumnIndex("FATHER_HUSBAND_NAME")));
                txtDATE_OF_BIRTH.setText(cur3.getString(cur3.getColumnIndex("DATE_OF_BIRTH")));
                _varGENDER_ID = cur3.getString(cur3.getColumnIndex("GENDER_ID"));
                txtHIGHEST_QUALIFICATION.setText(cur3.getString(cur3.getColumnIndex("HIGHEST_QUALIFICATION")));
                txtDATE_OF_JOINING.setText(cur3.getString(cur3.getColumnIndex("DATE_OF_JOINING")));
                txtADDRESS.setText(cur3.getString(cur3.getColumnIndex("ADDRESS")));
                _varDISTRICT_ID = cur3.getString(cur3.getColumnIndex("DISTRICT_ID"));
                _varBLOCK_ID = cur3.getString(cur3.getColumnIndex("BLOCK_ID"));
                _varGRAM_PANCHAYAT_ID = cur3.getString(cur3.getColumnIndex("GRAM_PANCHAYAT_ID"));
                _varVILLAGE_ID = cur3.getString(cur3.getColumnIndex("VILLAGE_ID"));
                txtPIN_CODE.setText(cur3.getString(cur3.getColumnIndex("PIN_CODE")));
                txtMOBILE_NUMBER.setText(cur3.getString(cur3.getColumnIndex("MOBILE_NUMBER")));
                txtAADHAAR_NUMBER.setText(cur3.getString(cur3.getColumnIndex("AADHAAR_NUMBER")));
                txtPAN_NUMBER.setText(cur3.getString(cur3.getColumnIndex("PAN_NUMBER")));
                txtACCOUNT_NUMBER.setText(cur3.getString(cur3.getColumnIndex("ACCOUNT_NUMBER")));
                _varBANK_ID = cur3.getString(cur3.getColumnIndex("BANK_ID"));
                _varBRANCH_ID = cur3.getString(cur3.getColumnIndex("BRANCH_ID"));
                txtIFSC_CODE.setText(cur3.getString(cur3.getColumnIndex("IFSC_CODE")));
                _varCLF_ID = cur3.getString(cur3.getColumnIndex("CLF_ID"));
                _varVO_ID = cur3.getString(cur3.getColumnIndex("VO_ID"));
                _varSHG_ID = cur3.getString(cur3.getColumnIndex("SHG_ID"));
                _varSHG_MEMBER_ID = cur3.getString(cur3.getColumnIndex("SHG_MEMBER_ID"));
                _varTRAINING_SUBJECT_ID = cur3.getString(cur3.getColumnIndex("TRAINING_SUBJECT_ID"));
                txtTRAINING_PERIOD_IN_DAY.setText(cur3.getString(cur3.getColumnIndex("TRAINING_PERIOD_IN_DAYS")));
                txtDATE_FROM.setText(cur3.getString(cur3.getColumnIndex("DATE_FROM")));
                txtDATE_TO.setText(cur3.getString(cur3.getColumnIndex("DATE_TO")));
                _varTRAINING_MODE_ID = cur3.getString(cur3.getColumnIndex("TRAINING_MODE_ID"));
                _varTRAINING_MODE_NAME = cur3.getString(cur3.getColumnIndex("TRAINING_MODE_NAME"));
                _varTRAINING_SUBJECT_NAME = cur3.getString(cur3.getColumnIndex("TRAINING_SUBJECT_NAME"));
                _varTYPE_NAME = cur3.getString(cur3.getColumnIndex("TYPE_NAME"));

                _varCOURSE_NAME = cur3.getString(cur3.getColumnIndex("COURSE_NAME"));
                _varCOURSE_ID = cur3.getString(cur3.getColumnIndex("COURSE_ID"));
                _varLIST_OF_CBOs_NAME = cur3.getString(cur3.getColumnIndex("LIST_OF_CBOs_NAME"));
                _varCOURSE_TRAINING_MODE_ID = cur3.getString(cur3.getColumnIndex("COURSE_TRAINING_MODE_ID"));

                // The stored ID is used directly as the spinner position, so IDs must match
                // adapter order. Integer.parseInt throws NumberFormatException on a null or
                // non-numeric column.
                ddlCOURSE_TRAINING_MODE.setSelection(Integer.parseInt(_varCOURSE_TRAINING_MODE_ID));

                _varTO_CLF_ID = cur3.getString(cur3.getColumnIndex("TO_CLF_ID"));
                _varTO_VO_ID = cur3.getString(cur3.getColumnIndex("TO_VO_ID"));
                _varTO_SHG_ID = cur3.getString(cur3.getColumnIndex("TO_SHG_ID"));
                _varTO_PG_ID = cur3.getString(cur3.getColumnIndex("TO_PG_ID"));

                // These loaders run after all the ID and name fields above have been read from the
                // row.
                loadPG();
                loadCOURSE_TYPE();
                loadTRAINING_SUBJECT();

                // A null column makes equalsIgnoreCase throw NullPointerException. Any value other
                // than "Y", in any case, counts as no licence.
                String _Temp = cur3.getString(cur3.getColumnIndex("IS_SEED_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_SEED_LICENCE.setChecked(true);
                } else {
                    chkIS_SEED_LICENCE.setChecked(false);
                    // Only the unchecked case changes visibility. For "Y" the section keeps
                    // whatever visibility it already had.
                    linSEED_LICENCE.setVisibility(View.GONE);
                }
                // The licence number is filled even when its section is hidden.
                txtSEED_LICENCE.setText(cur3.getString(cur3.getColumnIndex("SEED_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_FERTILIZER_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_FERTILIZER_LICENCE.setChecked(true);
                } else {
                    chkIS_FERTILIZER_LICENCE.setChecked(false);
                    linFERTILIZER_LICENCE.setVisibility(View.GONE);
                }
                txtFERTILIZER_LICENCE.setText(cur3.getString(cur3.getColumnIndex("FERTILIZER_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_INSECTICIDE_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_INSECTICIDE_LICENCE.setChecked(true);
                } else {
                    chkIS_INSECTICIDE_LICENCE.setChecked(false);
                    linINSECTICIDE_LICENCE.setVisibility(View.GONE);
                }
                txtINSECTICIDE_LICENCE.setText(cur3.getString(cur3.getColumnIndex("INSECTICIDE_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_PESTICIDE_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_PESTICIDE_LICENCE.setChecked(true);
                } else {
                    chkIS_PESTICIDE_LICENCE.setChecked(false);
                    linPESTICIDE_LICENCE.setVisibility(View.GONE);
                }
                txtPESTICIDE_LICENCE.setText(cur3.getString(cur3.getColumnIndex("PESTICIDE_LICENCE")));

                _Temp = cur3.getString(cur3.getColumnIndex("IS_BANKING_LICENCE"));
                if (_Temp.equalsIgnoreCase("Y")) {
                    chkIS_BANKING_LICENCE.setChecked(true);
                } else {
                    chkIS_BANKING_LICENCE.setChecked(false);
                    linBANKING_LICENCE.setVisibility(View.GONE);
                }
                txtBANKING_LICENCE.setText(cur3.getString(cur3.getColumnIndex("BANKING_LICENCE")));


                _varLIST_OF_CBOs_ID = cur3.getString(cur3.getColumnIndex("LIST_OF_CBOs_ID"));
                txtNO_MAHILA_KISHAN.setText(cur3.getString(cur3.getColumnIndex("NO_MAHILA_KISHAN")));

                txtNO_OF_BENIFITED_MAHILA.setText(cur3.getString(cur3.getColumnIndex("NO_OF_BENIFITED_MAHILA")));

                // Same position-equals-ID rule as the course training mode spinner. Each of these
                // parses throws on a null or non-numeric value.
                ddlTYPE.setSelection(Integer.parseInt(_varTYPE_ID));
                ddlTRAINING_MODE.setSelection(Integer.parseInt(_varTRAINING_MODE_ID));


                ddlLIST_OF_CBOs.setSelection(Integer.parseInt(_varLIST_OF_CBOs_ID));
                ddlGENDER.setSelection(Integer.parseInt(_varGENDER_ID));
                showImage(ID);
            }
        }
        // The database is closed before the cursor; both are released only after the loop ends.
        db.close();
        cur3.close();
    }

}
