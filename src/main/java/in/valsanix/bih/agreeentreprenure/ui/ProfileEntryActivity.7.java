package in.valsanix.bih.agreeentreprenure.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import in.valsanix.bih.agreeentreprenure.util.Validator;

/**
 * This activity holds the profile entry form's widgets as fields. The validation below reads them
 * directly rather than taking them as arguments.
 */
public class ProfileEntryActivity extends AppCompatActivity implements View.OnClickListener {

    Spinner ddlTYPE, ddlGENDER, ddlCAST_BELONG_TO,
            ddlCOURSE_TYPE, ddlCERTIFICATION_AGENCY,
            ddlCOURSE_TRAINING_MODE, ddlDISTRICT, ddlBLOCK, ddlGRAM_PANCHAYAT,
            ddlVILLAGE, ddlBANK, ddlBRANCH, ddlIFSC, ddlCLF, ddlVO, ddlSHG, ddlSHG_MEMBER,
            ddlTRAINING_SUBJECT, ddlTRAINING_MODE;

    EditText txtNAME, txtFATHER_HUSBAND_NAME, txtDATE_OF_BIRTH, txtHIGHEST_QUALIFICATION,
            txtDATE_OF_JOINING, txtADDRESS, txtPIN_CODE, txtMOBILE_NUMBER, txtAADHAAR_NUMBER,
            txtPAN_NUMBER, txtACCOUNT_NUMBER, txtTRAINING_PERIOD_IN_DAY, txtDATE_FROM, txtDATE_TO,
            txtGST_VALUE, txtSEED_LICENCE, txtFERTILIZER_LICENCE, txtINSECTICIDE_LICENCE,
            txtPESTICIDE_LICENCE, txtBANKING_LICENCE, txtNO_MAHILA_KISHAN, txtNO_OF_BENIFITED_MAHILA;

    CheckBox chkIS_SEED_LICENCE, chkIS_FERTILIZER_LICENCE, chkIS_INSECTICIDE_LICENCE,
            chkIS_PESTICIDE_LICENCE, chkIS_BANKING_LICENCE;

    // Checks whether the given digit is an allowed first digit of a mobile number.
    public boolean isValid(String phone) {
        // The whole string is compared, not its first character, so only a one-character input can
        // match. "9" returns true, while "98" or a full ten-digit number returns false. A null
        // phone throws NullPointerException. Ignoring case makes no difference for digits.
        String[] validNumbers = {"6", "7", "8", "9"};

        for (int i = 0; i < validNumbers.length; i++) {
            if (phone.equalsIgnoreCase(validNumbers[i])) {
                return true;
            }
        }

        return false;
    }

    String _varTYPE_NAME;

    // Returns "no" at the first invalid field; otherwise "yes" when the type spinner holds a selection.
    private String validateRecordBeforeSaving(String isValid) {
        // Checks run top to bottom and stop at the first failure, which shows one toast and
        // returns "no", so reordering them changes which message the user sees first. The result
        // is "yes" only when at least one spinner below held a selection and no check failed. If
        // every spinner is null or empty, "no" comes back with no message shown.
        String isSpinnerValided = "no";

        // A spinner that is null or has nothing selected is skipped rather than rejected. Only a
        // spinner that holds a selection can fail this check.
        if (ddlTYPE != null && ddlTYPE.getSelectedItem() != null) {
            String value = (String) ddlTYPE.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select TYPE", Toast.LENGTH_SHORT).show();
                ddlTYPE.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        // Text fields are read with no null check, unlike the spinners. Every EditText here must
        // be bound before this method runs.
        if (txtNAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter NAME", Toast.LENGTH_SHORT).show();
            txtNAME.requestFocus();
            return "no";
        }

        if (txtFATHER_HUSBAND_NAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter FATHER HUSBAND NAME", Toast.LENGTH_SHORT).show();
            txtFATHER_HUSBAND_NAME.requestFocus();
            return "no";
        }

        if (txtDATE_OF_BIRTH.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter DATE OF BIRTH", Toast.LENGTH_SHORT).show();
            txtDATE_OF_BIRTH.requestFocus();
            return "no";
        }

        if (ddlGENDER != null && ddlGENDER.getSelectedItem() != null) {
            String value = (String) ddlGENDER.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select GENDER", Toast.LENGTH_SHORT).show();
                ddlGENDER.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlCAST_BELONG_TO != null && ddlCAST_BELONG_TO.getSelectedItem() != null) {
            String value = (String) ddlCAST_BELONG_TO.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select CAST BELONG TO", Toast.LENGTH_SHORT).show();
                ddlCAST_BELONG_TO.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (txtHIGHEST_QUALIFICATION.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter HIGHEST QUALIFICATION", Toast.LENGTH_SHORT).show();
            txtHIGHEST_QUALIFICATION.requestFocus();
            return "no";
        }
        if (txtDATE_OF_JOINING.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter DATE OF JOINING", Toast.LENGTH_SHORT).show();
            txtDATE_OF_JOINING.requestFocus();
            return "no";
        }
        if (txtADDRESS.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter ADDRESS", Toast.LENGTH_SHORT).show();
            txtADDRESS.requestFocus();
            return "no";
        }
        if (ddlDISTRICT != null && ddlDISTRICT.getSelectedItem() != null) {
            String value = (String) ddlDISTRICT.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select DISTRICT", Toast.LENGTH_SHORT).show();
                ddlDISTRICT.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlBLOCK != null && ddlBLOCK.getSelectedItem() != null) {
            String value = (String) ddlBLOCK.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select BLOCK", Toast.LENGTH_SHORT).show();
                ddlBLOCK.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlGRAM_PANCHAYAT != null && ddlGRAM_PANCHAYAT.getSelectedItem() != null) {
            String value = (String) ddlGRAM_PANCHAYAT.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select GRAM PANCHAYAT", Toast.LENGTH_SHORT).show();
                ddlGRAM_PANCHAYAT.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlVILLAGE != null && ddlVILLAGE.getSelectedItem() != null) {
            String value = (String) ddlVILLAGE.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select VILLAGE", Toast.LENGTH_SHORT).show();
                ddlVILLAGE.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        // At least 6 trimmed characters are required. "12345" is rejected and "123456" passes, and
        // the characters themselves are not checked.
        if (txtPIN_CODE.getText().toString().trim().length() <= 5) {
            Toast.makeText(this, "Please enter PIN CODE", Toast.LENGTH_SHORT).show();
            txtPIN_CODE.requestFocus();
            return "no";
        }
        // At least 10 trimmed characters are required, so a 9-character entry such as "987654321"
        // is rejected here.
        if (txtMOBILE_NUMBER.getText().toString().trim().length() <= 9) {
            Toast.makeText(this, "Please enter MOBILE NUMBER", Toast.LENGTH_SHORT).show();
            txtMOBILE_NUMBER.requestFocus();
            return "no";
        }
        if (txtMOBILE_NUMBER.getText().toString().trim().length() > 0) {
            // Only the first character is handed to the validator, taken from the text before
            // trimming. The length check above already guarantees at least 10 trimmed characters,
            // so substring(0, 1) cannot fail here.
            if (Validator.isValidMobileNumber(txtMOBILE_NUMBER.getText().toString().substring(0, 1)) == false) {
                Toast.makeText(this, "Please enter 10 digit valid mobile number", Toast.LENGTH_SHORT).show();
                txtMOBILE_NUMBER.requestFocus();
                return "no";
            }
        }
        // The length gate runs before the format check, so an entry shorter than 12 characters
        // gets the plain prompt rather than the format message.
        if (txtAADHAAR_NUMBER.getText().toString().trim().length() < 12) {
            Toast.makeText(this, "Please enter AADHAAR NUMBER", Toast.LENGTH_SHORT).show();
            txtAADHAAR_NUMBER.requestFocus();
            return "no";
        }
        if (Validator.validateAadharNumber(txtAADHAAR_NUMBER.getText().toString().trim()) == false) {
            txtAADHAAR_NUMBER.setFocusable(true);
            Toast.makeText(this, "Please enter 12 digit valid Aadhaar Number as given on Aadhaar Card", Toast.LENGTH_SHORT).show();
            return "no";
        }


        // At least 10 trimmed characters must be present before the PAN format is checked by the
        // validator.
        if (txtPAN_NUMBER.getText().toString().trim().length() < 10) {
            Toast.makeText(this, "Please enter PAN NUMBER", Toast.LENGTH_SHORT).show();
            txtPAN_NUMBER.requestFocus();
            return "no";
        }
        if (Validator.isValidPanCardNo(txtPAN_NUMBER.getText().toString().trim()) == false) {
            Toast.makeText(this, "Please enter 10 digit valid PAN NUMBER", Toast.LENGTH_SHORT).show();
            txtPAN_NUMBER.requestFocus();
            return "no";
        }

        // At least 11 trimmed characters are required, so a 10-character account number such as
        // "1234567890" is rejected.
        if (txtACCOUNT_NUMBER.getText().toString().trim().length() <= 10) {
            Toast.makeText(this, "Please enter ACCOUNT NUMBER", Toast.LENGTH_SHORT).show();
            txtACCOUNT_NUMBER.requestFocus();
            return "no";
        }
        if (ddlBANK != null && ddlBANK.getSelectedItem() != null) {
            String value = (String) ddlBANK.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select BANK", Toast.LENGTH_SHORT).show();
                ddlBANK.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlBRANCH != null && ddlBRANCH.getSelectedItem() != null) {
            String value = (String) ddlBRANCH.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select BRANCH", Toast.LENGTH_SHORT).show();
                ddlBRANCH.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlIFSC != null && ddlIFSC.getSelectedItem() != null) {
            String value = (String) ddlIFSC.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select IFSC", Toast.LENGTH_SHORT).show();
                ddlIFSC.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlCLF != null && ddlCLF.getSelectedItem() != null) {
            String value = (String) ddlCLF.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select CLF", Toast.LENGTH_SHORT).show();
                ddlCLF.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlVO != null && ddlVO.getSelectedItem() != null) {
            String value = (String) ddlVO.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select VO", Toast.LENGTH_SHORT).show();
                ddlVO.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }
        if (ddlSHG != null && ddlSHG.getSelectedItem() != null) {
            String value = (String) ddlSHG.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select SHG", Toast.LENGTH_SHORT).show();
                ddlSHG.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlSHG_MEMBER != null && ddlSHG_MEMBER.getSelectedItem() != null) {
            String value = (String) ddlSHG_MEMBER.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select SHG MEMBER", Toast.LENGTH_SHORT).show();
                ddlSHG_MEMBER.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (ddlTRAINING_SUBJECT != null && ddlTRAINING_SUBJECT.getSelectedItem() != null) {
            String value = (String) ddlTRAINING_SUBJECT.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select TRAINING SUBJECT", Toast.LENGTH_SHORT).show();
                ddlTRAINING_SUBJECT.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }

        if (txtTRAINING_PERIOD_IN_DAY.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter TRAINING PERIOD IN DAY", Toast.LENGTH_SHORT).show();
            txtTRAINING_PERIOD_IN_DAY.requestFocus();
            return "no";
        }

        if (ddlTRAINING_MODE != null && ddlTRAINING_MODE.getSelectedItem() != null) {
            String value = (String) ddlTRAINING_MODE.getSelectedItem();
            if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                Toast.makeText(this, "Please select TRAINING MODE ", Toast.LENGTH_SHORT).show();
                ddlTRAINING_MODE.requestFocus();
                return "no";
            } else {
                isSpinnerValided = "yes";
            }
        }


        // _varTYPE_NAME must be set before this runs, because a null value throws
        // NullPointerException here. The fields in this block are required only when the type name
        // equals "AE", ignoring case. For any other type they are not checked at all.
        if (_varTYPE_NAME.equalsIgnoreCase("AE")) {
            if (ddlCOURSE_TYPE != null && ddlCOURSE_TYPE.getSelectedItem() != null) {
                String value = (String) ddlCOURSE_TYPE.getSelectedItem();
                if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                    Toast.makeText(this, "Please select Course Name", Toast.LENGTH_SHORT).show();
                    ddlCOURSE_TYPE.requestFocus();
                    return "no";
                } else {
                    isSpinnerValided = "yes";
                }
            }
            if (ddlCERTIFICATION_AGENCY != null && ddlCERTIFICATION_AGENCY.getSelectedItem() != null) {
                String value = (String) ddlCERTIFICATION_AGENCY.getSelectedItem();
                if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                    Toast.makeText(this, "Please select CERTIFICATION AGENCY", Toast.LENGTH_SHORT).show();
                    ddlCERTIFICATION_AGENCY.requestFocus();
                    return "no";
                } else {
                    isSpinnerValided = "yes";
                }
            }

            if (txtDATE_FROM.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter DATE FROM", Toast.LENGTH_SHORT).show();
                txtDATE_FROM.requestFocus();
                return "no";
            }
            if (txtDATE_TO.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter DATE TO", Toast.LENGTH_SHORT).show();
                txtDATE_TO.requestFocus();
                return "no";
            }

            if (ddlCOURSE_TRAINING_MODE != null && ddlCOURSE_TRAINING_MODE.getSelectedItem() != null) {
                String value = (String) ddlCOURSE_TRAINING_MODE.getSelectedItem();
                if (value == "-\u0915\u0943\u092a\u092f\u093e \u091a\u0941\u0928\u0947\u0902-") {
                    Toast.makeText(this, "Please select COURSE TRAINING MODE ", Toast.LENGTH_SHORT).show();
                    ddlCOURSE_TRAINING_MODE.requestFocus();
                    return "no";
                } else {
                    isSpinnerValided = "yes";
                }
            }


            if (txtGST_VALUE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter GST VALUE", Toast.LENGTH_SHORT).show();
                txtGST_VALUE.requestFocus();
                return "no";
            }


        }


        // Each licence number is required only when its checkbox is ticked, and an unticked box
        // leaves its text unchecked. The checkboxes are dereferenced directly, so they must be
        // bound.
        if (chkIS_SEED_LICENCE.isChecked()) {
            if (txtSEED_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter SEED LICENCE", Toast.LENGTH_SHORT).show();
                txtSEED_LICENCE.requestFocus();
                return "no";
            }
        }
        if (chkIS_FERTILIZER_LICENCE.isChecked()) {
            if (txtFERTILIZER_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter FERTILIZER LICENCE", Toast.LENGTH_SHORT).show();
                txtFERTILIZER_LICENCE.requestFocus();
                return "no";
            }
        }

        if (chkIS_INSECTICIDE_LICENCE.isChecked()) {
            if (txtINSECTICIDE_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter INSECTICIDE LICENCE", Toast.LENGTH_SHORT).show();
                txtINSECTICIDE_LICENCE.requestFocus();
                return "no";
            }
        }

        if (chkIS_PESTICIDE_LICENCE.isChecked()) {
            if (txtPESTICIDE_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter PESTICIDE LICENCE", Toast.LENGTH_SHORT).show();
                txtPESTICIDE_LICENCE.requestFocus();
                return "no";
            }
        }

        if (chkIS_BANKING_LICENCE.isChecked()) {
            if (txtBANKING_LICENCE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter BANKING LICENCE", Toast.LENGTH_SHORT).show();
                txtBANKING_LICENCE.requestFocus();
                return "no";
            }
        }

        // These two counts are required for every type, after the type-specific block has run.
        if (txtNO_MAHILA_KISHAN.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter NO MAHILA KISHAN", Toast.LENGTH_SHORT).show();
            txtNO_MAHILA_KISHAN.requestFocus();
            return "no";
        }
        if (txtNO_OF_BENIFITED_MAHILA.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter NO OF BENIFITED MAHILA", Toast.LENGTH_SHORT).show();
            txtNO_OF_BENIFITED_MAHILA.requestFocus();
            return "no";
        }

        return isSpinnerValided;

    }
}
