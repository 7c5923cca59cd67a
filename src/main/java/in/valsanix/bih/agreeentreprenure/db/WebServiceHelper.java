/*
 * Wraps a .NET-style SOAP web service for the app. Each SOAP method builds a ksoap2 SoapObject
 * named by one of the operation-name constants and wraps it in a SOAP 1.1 envelope. It then posts
 * the envelope to SERVICEURL with a SOAPAction of SERVICENAMESPACE followed by the operation name,
 * and converts the reply. The load methods turn each SoapObject row of the result into an entity
 * or ui object and return an ArrayList, or null when the call fails. The login and version calls
 * return one object, while the upload, OTP, password and session calls return the reply as text,
 * falling back to fault or exception text. No state is shared between calls: each one creates its
 * own envelope and HttpTransportSE and blocks until the HTTP exchange finishes.
 */
package in.valsanix.bih.agreeentreprenure.db;

import android.util.Log;

import in.valsanix.bih.agreeentreprenure.entity.BANK;
import in.valsanix.bih.agreeentreprenure.entity.BANK_BRANCH;
import in.valsanix.bih.agreeentreprenure.entity.BANK_COMMISSION;
import in.valsanix.bih.agreeentreprenure.entity.CLF;
import in.valsanix.bih.agreeentreprenure.entity.COURSE_TYPE;
import in.valsanix.bih.agreeentreprenure.entity.GRAMPANCHAYAT;
import in.valsanix.bih.agreeentreprenure.entity.PG;
import in.valsanix.bih.agreeentreprenure.entity.SEED_VARITY;
import in.valsanix.bih.agreeentreprenure.entity.SHG;
import in.valsanix.bih.agreeentreprenure.entity.SHG_MEMBERS;
import in.valsanix.bih.agreeentreprenure.entity.TRAINING_SUBJECT;
import in.valsanix.bih.agreeentreprenure.entity.UserInfo;
import in.valsanix.bih.agreeentreprenure.entity.VILLAGE;
import in.valsanix.bih.agreeentreprenure.entity.VO;
import in.valsanix.bih.agreeentreprenure.entity.Versioninfo;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.protocol.HTTP;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * All members are static and no field changes after class initialisation, so there is nothing to
 * construct or set up before calling. Because nothing is cached, each load method fetches its list
 * from the server again on every call.
 */
public class WebServiceHelper {

    /**
     * Used both as the namespace of every request element and as the first half of every
     * SOAPAction. The two halves are joined with plain concatenation and no separator, so the
     * trailing slash here is what divides the namespace from the operation name in the action
     * string.
     */
    public static final String SERVICENAMESPACE = "http://soapservice.example/";
    // The system property "agreeenter.serviceurl" points the app at another server (a local stand-in).
    public static final String SERVICEURL = System.getProperty("agreeenter.serviceurl", "https://203.0.113.10/agreeenterprenure/WebserviceAgreeEnterp.asmx");
    /**
     * Each operation name below is used twice per call: as the name of the request element and as
     * the suffix of the SOAPAction. Both uses must match the operation exactly, case included, so
     * renaming a value changes the request in two places at once.
     */
    public static final String AUTHENTICATE = "Authenticate";
    public static final String AUTHENTICATE_OTHERS_METHOD = "AuthenticateOthers";
    /**
     * Read by UpdateSessionID below, which sends UserID, Password and SessionID under this
     * operation and returns the reply as text.
     */
    public static final String Update_SessionID = "UpdateSessionID";
    public static final String VILLAGE_LIST_METHOD = "getVillageList";
    public static final String BANK_BRANCH_DETAILS = "getBANKBRANCHListForDistrict";
    public static final String TRAINING_SUBJECT_DETAILS = "getTRAINING_SUBJECT";
    public static final String COURSE_TYPE_DETAILS = "getCOURSE_TYPE";
    public static final String BANK_DETAILS = "getBANKList";
    public static final String BANK__COMMISSION_DETAILS = "getBANK_COMMISSIONList";
    public static final String PG_LIST_METHOD = "getPGList";
    public static final String PG_LIST_METHODFOR_BLOCK = "getPGListForBlock";
    public static final String GET_VO_LIST_FOR_BLOCK = "getVOListForBlock";
    public static final String GET_CLF_LIST = "getCLFList";
    public static final String GET_VO_LIST = "getVOList";
    public static final String GRAMPANCHAYAT_LIST_METHOD = "getGramPanchayatList";
    public static final String GET_SHG_LIST = "getSHGListForVOID";
    public static final String GET_SHG_LIST_FOR_USERID = "getSHGListForUSER_ID";
    public static final String GET_SHG_MEMBER_LIST = "getSHGMembersListForSHGID";
    public static final String GET_SHG_MEMBER_LIST_FROM_FARNER_T = "getSHGMembersListFromFarmer_T";
    /**
     * GetMyPassword and GetMyPasswordOtherStaff send the same two parameters, mobnum and
     * aadhaarno. The operation name taken from these two constants is the only thing that differs
     * between them.
     */
    public static final String GET_MY_PASSWORD = "ForgotPassword";
    public static final String GET_MY_PASSWORD_OTHER_STAFF = "ForgotPasswordOtherStaff";
    public static final String GET_NONSHG_FARMER_LIST = "getNON_SHG_FARMER";
    public static final String GET_TECHNOLOGY_LIST = "getTECHNOLOGY";
    public static final String GET_CROP_SEASON_LIST = "getCROP_SEASON";
    public static final String GET_CROP_VERIETY_LIST = "getCROP_VERIETY";
    public static final String GET_SEASON_LIST = "getSEASON";
    public static final String GET_SEED_TYPE_LIST = "getSEED_TYPE";
    public static final String GET_SEED_VERIETY_LIST = "getSEED_VARIETY";
    public static final String GET_PLANT_LIST = "getPLANT";
    public static final String GET_BRAND_LIST = "getBRAND";
    public static final String GET_COMPANY_LIST = "getCOMPANY";
    public static final String GET_FERTILIZER_TYPE_LIST = "getFERTLIZERS";
    /**
     * Read by RESEndOTP, which sends the mobile number as mobnumforotp and the device serial as
     * imisserialnum.
     */
    public static final String RE_SEND_OTP = "ReSendOTP";
    public static final String RE_SEND_OTHER_OTP = "ReSendOTPForOtherStaff";
    /**
     * Upload operation names. Each has an Upload method that copies fixed positions of a String
     * array into named request parameters and returns the server's reply, or fault or exception
     * text, as a string.
     */
    public static final String UPLOAD_PROFILE_ENTRY = "INSERT_DATA_IN_PROFILE_ENTRY";
    public static final String UPLOAD_INPUT_SALE_SEED = "INSERT_DATA_IN_INPUTE_SALE_SEED";
    public static final String UPLOAD_FARMER_TRANSACTION = "INSERT_DATA_IN_FARMER_TRANSACTION";
    public static final String UPLOAD_INPUT_SALE_FERTILIZER = "INSERT_DATA_IN_INPUTE_SALE_FERTILIZER";
    public static final String UPLOAD_AE_APPLICATION = "INSERT_DATA_IN_AE_APPLICATION";
    public static final String UPLOAD_FARMER_ECONOMIC_BG = "INSERT_DATA_IN_FARMER_ECONOMIC_BACKGROUND";
    public static final String UPLOAD_SEED_DEMAND = "INSERT_DATA_IN_SEED_DEMAND";
    public static final String UPLOAD_DEMAND = "INSERT_DATA_IN_DEMAND";
    public static final String UPLOAD_FARMER_PROFILE = "INSERT_DATA_IN_FARMER_PROFILE";
    public static final String UPLOAD_AE_LOAN_STATUS = "INSERT_DATA_IN_AE_FUNDING_STATUS";
    public static final String UPLOAD_AE_SHOP_DETAILS = "INSERT_DATA_IN_AE_SHOP_DETAILS";
    public static final String UPLOAD_DIGITAL_BANKING = "INSERT_DATA_IN_DIGITAL_BANKING";
    public static final String UPLOAD_NURSERY = "INSERT_DATA_IN_NURSERY";
    public static final String UPLOAD_NURSERY_SEC_TWO = "INSERT_DATA_IN_NURSERY_SEC_TWO";
    public static final String UPLOAD_MARKETING = "INSERT_DATA_IN_MARKETING";
    public static final String GET_FRUITS_N_VEGETABLES_LIST = "getFRUITS_N_VEGETABLES";
    public static final String GET_STAPLES_LIST = "getSTAPLES";
    public static final String UPLOAD_GOODS_COST_N_INCOME = "INSERT_DATA_IN_GOODS_COST_N_INCOME";
    public static final String VERIFY_OTP = "VerifyOTPAndInsertOtherMMBRInformation";
    public static final String VERIFY_OTP_NEW = "VerifyOTPAndInsertOtherInfo";
    public static final String VERIFY_OTP_OTHERS = "VerifyOTPOtherStaff";
    /**
     * Read by CheckVersion, which sends IMEI and Ver and reads a Versioninfo from the first child
     * of the reply.
     */
    public static final String APPVERSION_METHOD = "getAppLatest";
    public static final String UploadDailyWorkLogDistTask = "InsertDailyWorkLogDISTData";

    /**
     * Fetches the bank list for one block: it sends BLOCK_ID, then turns each SoapObject row of
     * the result into a BANK. It returns null when the envelope, the HTTP call, a SOAP fault or
     * the cast of the result throws, and an empty list when the result has no rows, so callers can
     * tell a failed call from an empty one. Every load method below repeats this request,
     * envelope, call, cast and row-loop sequence.
     */
    public static ArrayList<BANK> loadBANKDetails(String BLOCK_ID) {
        // The request element is built before the try, so only the envelope, network and cast
        // steps are covered by the catch that turns failures into null.
        SoapObject request = new SoapObject(SERVICENAMESPACE, BANK_DETAILS);

        // The key string becomes the parameter's element name in the request body. It must be
        // spelled exactly as here for the block id to reach the operation under that name.
        request.addProperty("BLOCK_ID", BLOCK_ID);

        SoapObject response;
        try {
            // SOAP 1.1 decides the envelope namespace ksoap2 writes for the request and expects
            // when it parses the reply.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the parameter encoding .NET ASMX services use, with
            // elements qualified by the request namespace. Every SOAP method in this class sets
            // it.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers BANK under its simple class name in the service namespace, so ksoap2 can
            // bind elements typed with that name. The loop below still reads each row as a plain
            // SoapObject and hands it to the BANK constructor.
            envelope.addMapping(SERVICENAMESPACE, BANK.BANK_CLASS.getSimpleName(), BANK.BANK_CLASS);

            // Blocking HTTP POST to SERVICEURL. The action is the namespace plus the operation
            // name, and a transport error or an unreadable reply throws into the catch below.
            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + BANK_DETAILS, envelope);

            // getResponse returns the first child of the reply body, which is the operation's
            // result element, and throws SoapFault if the body is a fault. A result that is not a
            // SoapObject makes this cast throw, which also ends in null.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            // The exception is dropped without logging, so null is the only signal a caller gets.
            // A null here means there is no list at all, which is different from an empty list.
            return null;
        }
        ArrayList<BANK> bankList;

        // Counted once before the loop. Each child of the result element is one candidate row.
        int propertyCount = response.getPropertyCount();

        bankList = new ArrayList<BANK>();
        // The loop stops at the first null child as well as at the count, so no row after a null
        // is read. For the three children row, null, row, the list gets one BANK.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            // Children that are not SoapObjects, such as plain text values, are skipped rather
            // than failing the whole load, so the list can be shorter than propertyCount.
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                BANK feedInfo = new BANK(bankinfo);
                bankList.add(feedInfo);
            }
        }

        return bankList;
    }

    /**
     * Same flow as loadBANKDetails but with no request parameters, so the operation is asked for
     * its whole commission list. Each SoapObject row becomes a BANK_COMMISSION, and any failure in
     * the call returns null instead of a list.
     */
    public static ArrayList<BANK_COMMISSION> loadBANK_COMMISSIONDetails() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, BANK__COMMISSION_DETAILS);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, BANK.BANK_CLASS.getSimpleName(), BANK.BANK_CLASS);

            // No parameters are added, so the request body holds only the empty operation element
            // in the service namespace.
            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + BANK__COMMISSION_DETAILS, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<BANK_COMMISSION> bankList;

        int propertyCount = response.getPropertyCount();

        bankList = new ArrayList<BANK_COMMISSION>();
        // Stops at the first null child. A result of four row children gives a list of four
        // BANK_COMMISSION objects, in the order the server sent them.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                BANK_COMMISSION feedInfo = new BANK_COMMISSION(bankinfo);
                bankList.add(feedInfo);
            }
        }

        return bankList;
    }

    /**
     * Requests the training subject list with no parameters and builds one TRAINING_SUBJECT per
     * SoapObject row. It returns null if the call or the cast fails, and an empty list when the
     * result element has no children.
     */
    public static ArrayList<TRAINING_SUBJECT> loadTRAINING_SUBJECT() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, TRAINING_SUBJECT_DETAILS);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, TRAINING_SUBJECT.SHG_CLASS.getSimpleName(), TRAINING_SUBJECT.SHG_CLASS);

            // Each load method creates its own HttpTransportSE, so no transport object is shared
            // between two loads running at the same time.
            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + TRAINING_SUBJECT_DETAILS, envelope);

            // A SoapFault thrown by getResponse lands in the same catch as a network error, so a
            // caller seeing null cannot tell the two apart.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<TRAINING_SUBJECT> TRAINING_SUBJECTlist;

        int propertyCount = response.getPropertyCount();

        TRAINING_SUBJECTlist = new ArrayList<TRAINING_SUBJECT>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                TRAINING_SUBJECT feedInfo = new TRAINING_SUBJECT(bankinfo);
                TRAINING_SUBJECTlist.add(feedInfo);
            }
        }

        return TRAINING_SUBJECTlist;
    }

    /**
     * Parameterless course type list with the same result rules as the other load methods. A
     * failed call gives null, a result with no rows gives an empty list, and rows after the first
     * null child are ignored.
     */
    public static ArrayList<COURSE_TYPE> loadCOURSE_TYPE() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, COURSE_TYPE_DETAILS);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, COURSE_TYPE.COURSE_TYPE_CLASS.getSimpleName(), COURSE_TYPE.COURSE_TYPE_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + COURSE_TYPE_DETAILS, envelope);

            // If the operation returns a primitive instead of a structure, this cast throws
            // ClassCastException and the method returns null.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<COURSE_TYPE> COURSE_TYPElist;

        int propertyCount = response.getPropertyCount();

        COURSE_TYPElist = new ArrayList<COURSE_TYPE>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            // A child that is a primitive instead of a SoapObject is left out, so two rows and one
            // text child give a list of two COURSE_TYPE objects.
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                COURSE_TYPE feedInfo = new COURSE_TYPE(bankinfo);
                COURSE_TYPElist.add(feedInfo);
            }
        }

        return COURSE_TYPElist;
    }

    /**
     * Fetches the branches of one bank within one district. Both BANK_ID and DISTRICT_ID are sent,
     * and each SoapObject row becomes a BANK_BRANCH. It returns null on any failure of the call;
     * otherwise it returns a list that may be empty.
     */
    public static ArrayList<BANK_BRANCH> loadBANKDBRANCHDetails(String bankID, String districtID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, BANK_BRANCH_DETAILS);
        // The addProperty calls set the order of the parameter elements in the body: BANK_ID
        // first, then DISTRICT_ID.
        request.addProperty("BANK_ID", bankID);
        request.addProperty("DISTRICT_ID", districtID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, BANK_BRANCH.BANK_CLASS.getSimpleName(), BANK_BRANCH.BANK_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + BANK_BRANCH_DETAILS, envelope);

            // Reaching the line after the catch means a SoapObject result was received, so
            // response is non-null from here on.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<BANK_BRANCH> bankList;

        int propertyCount = response.getPropertyCount();

        bankList = new ArrayList<BANK_BRANCH>();
        // Row order is kept, so the list order is the order in which the server listed the
        // branches.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                BANK_BRANCH feedInfo = new BANK_BRANCH(bankinfo);
                bankList.add(feedInfo);
            }
        }

        return bankList;
    }

    /**
     * Gram panchayat list for one block, with one GRAMPANCHAYAT per SoapObject row. It returns
     * null when the call fails and an empty list when the block has no rows in the result.
     */
    public static ArrayList<GRAMPANCHAYAT> loadGRAMPANCHAYATList(String BLOCKID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GRAMPANCHAYAT_LIST_METHOD);
        // The key here is BLOCKID without an underscore, unlike the BLOCK_ID key in
        // loadBANKDetails and the PG, CLF and VO block loads. Keys are sent verbatim, so each
        // method keeps its own spelling.
        request.addProperty("BLOCKID", BLOCKID);


        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, GRAMPANCHAYAT.GRAMPANCHAYAT_CLASS.getSimpleName(), GRAMPANCHAYAT.GRAMPANCHAYAT_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GRAMPANCHAYAT_LIST_METHOD, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<GRAMPANCHAYAT> shgList;

        int propertyCount = response.getPropertyCount();

        shgList = new ArrayList<GRAMPANCHAYAT>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                GRAMPANCHAYAT feedInfo = new GRAMPANCHAYAT(shginfo);
                shgList.add(feedInfo);
            }
        }

        return shgList;
    }

    /**
     * Villages of one gram panchayat, selected by the GPID parameter. It builds one VILLAGE per
     * SoapObject row and returns null if the call, the fault check or the cast fails.
     */
    public static ArrayList<VILLAGE> loadVillageList(String GPID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, VILLAGE_LIST_METHOD);
        request.addProperty("GPID", GPID);


        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, VILLAGE.VILLAGE_CLASS.getSimpleName(), VILLAGE.VILLAGE_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + VILLAGE_LIST_METHOD, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<VILLAGE> shgList;

        int propertyCount = response.getPropertyCount();

        shgList = new ArrayList<VILLAGE>();
        // Same stopping rule as every loader: with children village, village, null, village, the
        // list holds the first two villages only.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                VILLAGE feedInfo = new VILLAGE(shginfo);
                shgList.add(feedInfo);
            }
        }

        return shgList;
    }

    /**
     * Fetches the PG rows of one block. The BLOCK_ID sent in the request is also handed to each PG
     * constructor together with its row. A failed call returns null.
     */
    public static ArrayList<PG> loadPGListForBlock(String BLOCK_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, PG_LIST_METHODFOR_BLOCK);
        request.addProperty("BLOCK_ID", BLOCK_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, PG.PG_CLASS.getSimpleName(), PG.PG_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + PG_LIST_METHODFOR_BLOCK, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            // This null return happens before any PG is constructed, so no partial list is ever
            // returned.
            return null;
        }
        ArrayList<PG> pglist;

        int propertyCount = response.getPropertyCount();

        pglist = new ArrayList<PG>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                // BLOCK_ID comes from the method argument, not from the reply, so every element of
                // the list receives the same value.
                PG feedInfo = new PG(shginfo, BLOCK_ID);
                pglist.add(feedInfo);
            }
        }

        return pglist;
    }

    /**
     * CLF rows for one block, sent as BLOCK_ID. Like loadPGListForBlock, it passes that same
     * BLOCK_ID into every CLF it constructs. It returns null on failure.
     */
    public static ArrayList<CLF> loadCLFList(String BLOCK_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_CLF_LIST);
        request.addProperty("BLOCK_ID", BLOCK_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, CLF.CLF_CLASS.getSimpleName(), CLF.CLF_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_CLF_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            // Transport errors, SOAP faults and a non-SoapObject result all end here as null.
            return null;
        }
        ArrayList<CLF> clflist;

        int propertyCount = response.getPropertyCount();

        clflist = new ArrayList<CLF>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                // Each CLF gets its row plus the requested BLOCK_ID as the second argument.
                CLF feedInfo = new CLF(shginfo, BLOCK_ID);
                clflist.add(feedInfo);
            }
        }

        return clflist;
    }

    /**
     * VO rows for a whole block. Each VO constructor gets an empty string as its second argument
     * and BLOCK_ID as its third. loadVOList does the reverse, filling the second argument with
     * CLF_ID and leaving the third empty.
     */
    public static ArrayList<VO> loadVOListForBlock(String BLOCK_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_VO_LIST_FOR_BLOCK);
        request.addProperty("BLOCK_ID", BLOCK_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, VO.VO_CLASS.getSimpleName(), VO.VO_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_VO_LIST_FOR_BLOCK, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<VO> volist;

        int propertyCount = response.getPropertyCount();

        volist = new ArrayList<VO>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                // The second argument is an empty string rather than null, so the constructor
                // receives a non-null String in that position.
                VO feedInfo = new VO(shginfo, "", BLOCK_ID);
                volist.add(feedInfo);
            }
        }

        return volist;
    }

    /**
     * VO rows for one CLF, sent as the CLF_ID parameter. Each row is built with CLF_ID as the
     * second constructor argument and an empty string as the third. It returns null when the call
     * fails.
     */
    public static ArrayList<VO> loadVOList(String CLF_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_VO_LIST);
        request.addProperty("CLF_ID", CLF_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, VO.VO_CLASS.getSimpleName(), VO.VO_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_VO_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<VO> volist;

        int propertyCount = response.getPropertyCount();

        volist = new ArrayList<VO>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                // CLF_ID is copied from the argument into every VO, and the block slot is filled
                // with an empty string.
                VO feedInfo = new VO(shginfo, CLF_ID, "");
                volist.add(feedInfo);
            }
        }

        return volist;
    }

    /**
     * SHG rows for one VO, sent as VO_ID. Each SHG is constructed with VO_ID and the literal "0"
     * as its extra arguments. loadSHGListForUSERID passes "" and the user id in those places
     * instead. It returns null on a failed call.
     */
    public static ArrayList<SHG> loadSHGList(String VO_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SHG_LIST);
        request.addProperty("VO_ID", VO_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SHG.SHG_CLASS.getSimpleName(), SHG.SHG_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SHG_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SHG> shgList;

        int propertyCount = response.getPropertyCount();

        shgList = new ArrayList<SHG>();
        // The loop ends at propertyCount or at the first null child, whichever comes first. Five
        // row children give five SHG objects.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                // The literal "0" fills the third constructor argument here, while
                // loadSHGListForUSERID puts USER_ID in that position.
                SHG feedInfo = new SHG(shginfo, VO_ID, "0");
                shgList.add(feedInfo);
            }
        }

        return shgList;
    }

    /**
     * SHG rows linked to one USER_ID through getSHGListForUSER_ID. The VO argument of each SHG is
     * an empty string, and USER_ID goes in the third place. A failure returns null, and a user
     * with no rows gets an empty list.
     */
    public static ArrayList<SHG> loadSHGListForUSERID(String USER_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SHG_LIST_FOR_USERID);
        request.addProperty("USER_ID", USER_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SHG.SHG_CLASS.getSimpleName(), SHG.SHG_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SHG_LIST_FOR_USERID, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SHG> shgList;

        int propertyCount = response.getPropertyCount();

        shgList = new ArrayList<SHG>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject shginfo = (SoapObject) property;
                // An empty string stands in the VO position because this request was not made per
                // VO.
                SHG feedInfo = new SHG(shginfo, "", USER_ID);
                shgList.add(feedInfo);
            }
        }

        return shgList;
    }

    /**
     * Members of one SHG: sends SHG_ID and builds an SHG_MEMBERS from each row. The same shgid is
     * passed into every object, so each member in the list carries the id it was requested under.
     */
    public static ArrayList<SHG_MEMBERS> loadSHGMemberList(String shgid) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SHG_MEMBER_LIST);
        request.addProperty("SHG_ID", shgid);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SHG_MEMBERS.MEMBERS_CLASS.getSimpleName(), SHG_MEMBERS.MEMBERS_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SHG_MEMBER_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SHG_MEMBERS> memberList;

        int propertyCount = response.getPropertyCount();

        memberList = new ArrayList<SHG_MEMBERS>();
        // Each non-null SoapObject child becomes one member, and primitive children are skipped
        // without error.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject memberinfo = (SoapObject) property;
                SHG_MEMBERS feedInfo = new SHG_MEMBERS(memberinfo, shgid);
                memberList.add(feedInfo);
            }
        }

        return memberList;
    }

    /**
     * Uses the same request parameter, row mapping and SHG_MEMBERS construction as
     * loadSHGMemberList. Only the operation differs, getSHGMembersListFromFarmer_T, so both
     * methods return lists of the same type built the same way.
     */
    public static ArrayList<SHG_MEMBERS> loadSHGMemberListFromFarmerT(String shgid) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SHG_MEMBER_LIST_FROM_FARNER_T);
        request.addProperty("SHG_ID", shgid);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SHG_MEMBERS.MEMBERS_CLASS.getSimpleName(), SHG_MEMBERS.MEMBERS_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SHG_MEMBER_LIST_FROM_FARNER_T, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SHG_MEMBERS> memberList;

        int propertyCount = response.getPropertyCount();

        memberList = new ArrayList<SHG_MEMBERS>();
        // Rows after the first null child are not read, the same rule as in loadSHGMemberList.
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject memberinfo = (SoapObject) property;
                SHG_MEMBERS feedInfo = new SHG_MEMBERS(memberinfo, shgid);
                memberList.add(feedInfo);
            }
        }

        return memberList;
    }

    /**
     * Fetches farmers outside any SHG for one user. The argument goes out under the key
     * AE_USER_ID, and each SoapObject row becomes a NON_SHG_FARMER. It returns null on failure.
     */
    public static ArrayList<NON_SHG_FARMER> loadNONSHGFarmerList(String userid) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_NONSHG_FARMER_LIST);
        request.addProperty("AE_USER_ID", userid);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers the NON_SHG_FARMER class under its constant's simple name. The rows are
            // still read manually as SoapObjects below.
            envelope.addMapping(SERVICENAMESPACE, NON_SHG_FARMER.CROP_CLASS.getSimpleName(), NON_SHG_FARMER.CROP_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_NONSHG_FARMER_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<NON_SHG_FARMER> nonshgList;

        int propertyCount = response.getPropertyCount();

        nonshgList = new ArrayList<NON_SHG_FARMER>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject nonshginfo = (SoapObject) property;
                NON_SHG_FARMER feedInfo = new NON_SHG_FARMER(nonshginfo);
                nonshgList.add(feedInfo);
            }
        }

        return nonshgList;
    }

    /**
     * Authenticates against the Authenticate operation with UserID, PWD and the fixed UserType
     * MOB_USER, and wraps the result in a UserInfo. It returns null when the result is null, when
     * the call throws or a SOAP fault is returned, or when the result is not a SoapObject. Unlike
     * the load methods, it prints the stack trace of a failure before returning null.
     */
    public static UserInfo Login(String username, String password) {
        try {
            SoapObject request = new SoapObject(SERVICENAMESPACE, AUTHENTICATE);
            request.addProperty("UserID", username);
            request.addProperty("PWD", password);
            // UserType is a constant here, so this method always authenticates as MOB_USER.
            // LoginForOthers leaves the parameter out entirely.
            request.addProperty("UserType", "MOB_USER");

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, UserInfo.USER_CLASS.getSimpleName(), UserInfo.USER_CLASS);

            HttpTransportSE httpTransport = new HttpTransportSE(SERVICEURL);
            httpTransport.call(SERVICENAMESPACE + AUTHENTICATE, envelope);
            Object response = envelope.getResponse();
            // A null result is treated like a failed login. The cast below throws
            // ClassCastException for a primitive result, and the catch turns that into null too.
            if (response != null) {
                SoapObject userinfo = (SoapObject) response;
                return new UserInfo(userinfo);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as Login against AuthenticateOthers, sending only UserID and PWD. The reply is
     * read into the same UserInfo type, so callers handle both logins alike.
     */
    public static UserInfo LoginForOthers(String username, String password) {
        try {
            SoapObject request = new SoapObject(SERVICENAMESPACE, AUTHENTICATE_OTHERS_METHOD);
            request.addProperty("UserID", username);
            request.addProperty("PWD", password);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, UserInfo.USER_CLASS.getSimpleName(), UserInfo.USER_CLASS);

            HttpTransportSE httpTransport = new HttpTransportSE(SERVICEURL);
            httpTransport.call(SERVICENAMESPACE + AUTHENTICATE_OTHERS_METHOD, envelope);
            Object response = envelope.getResponse();
            // As in Login, null comes back both when the server returns no result and, through the
            // catch, when anything in the call throws.
            if (response != null) {
                SoapObject userinfo = (SoapObject) response;
                return new UserInfo(userinfo);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reduces a reply body to text for the error path of the string-returning calls. It returns
     * the first child's text if that child exists and is not null, and otherwise the text of the
     * whole body object. A body whose first child is the text OK yields OK, and a body with no
     * children yields soapObject.toString().
     */
    private static String parseSOAPResponse(SoapObject soapObject) {
        String responseMsg = "";
        // The count check comes first because asking an empty SoapObject for index 0 throws
        // instead of returning null.
        Object soapObjectResponse = soapObject.getPropertyCount() > 0 ? soapObject.getProperty(0) : null;
        responseMsg = soapObjectResponse != null ? soapObjectResponse.toString() : soapObject.toString();
        return responseMsg;
    }

    /**
     * Asks getAppLatest about this device and app version by sending IMEI and Ver, then builds a
     * Versioninfo from the first child of the result. Every exception is swallowed with no log and
     * null is returned. That covers a fault, a non-SoapObject result or a result without children,
     * so a non-null return means the reply held at least one row.
     */
    public static Versioninfo CheckVersion(String imeino, String appver) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, APPVERSION_METHOD);
        request.addProperty("IMEI", imeino);
        request.addProperty("Ver", appver);
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Versioninfo.Versioninfo_CLASS.getSimpleName(), Versioninfo.Versioninfo_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + APPVERSION_METHOD, envelope);

            SoapObject result = (SoapObject) envelope.getResponse();

            Versioninfo entryinfo;

            result.getPropertyCount();

            // Only the first row is used, and any further children of the result are ignored.
            SoapObject shginfo = (SoapObject) result.getProperty(0);
            entryinfo = new Versioninfo(shginfo);
            return entryinfo;

        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Converts a date written as a full month name, a two-digit day, a comma and a four-digit year
     * into year-month-day with zero-padded month and day. Month names are matched against the
     * default locale's names. SimpleDateFormat is lenient by default, so a day of 31 in a 30-day
     * month rolls into the next month instead of failing. Unparseable text gives an empty string
     * and a printed stack trace rather than an exception.
     */
    public static String changeDateFormatFromAnother(String date) throws Exception {
        // Both formatters are created on each call. SimpleDateFormat keeps mutable parse state,
        // and per-call instances are never shared between threads.
        DateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
        DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String newDate;
        try {
            newDate = sdf1.format(sdf.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            // An empty string marks a failed parse, and callers get no other signal of it.
            newDate = "";
        }
        return newDate;
    }

    /**
     * Sends UserID, Password and SessionID to UpdateSessionID and returns the reply as text. On
     * success that is the result's text. Otherwise it is the fault message for a SOAP fault, the
     * body's first child for an unreadable result, or an exception's toString for any other
     * failure. The caller has to compare the returned string to decide what happened.
     */
    public static String UpdateSessionID(String userid, String Password, String sessionid) {
        // methodname feeds both the request element and the SOAPAction below. request, despite its
        // name, carries the reply text that is returned.
        String methodname = "", request = "";
        try {

            methodname = WebServiceHelper.Update_SessionID;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("UserID", userid);
            Request.addProperty("Password", Password);
            Request.addProperty("SessionID", sessionid);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            // implicitTypes stops ksoap2 from adding xsi:type attributes to each parameter, so the
            // values go out as bare element text.
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            // Writes a debug line under the tag TAG before the call. It logs the envelope object,
            // not the reply.
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                // If getResponse yields null, this toString throws NullPointerException. That
                // lands in the catch with a SoapObject body and so falls back to
                // parseSOAPResponse.
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                // The exception text is the fallback value. The checks below overwrite it whenever
                // the envelope did receive a body, so the server's own text takes precedence.
                request = e.toString();
                e.printStackTrace();
                // bodyIn is only set once a reply has been parsed. After a connection error it is
                // still null, neither branch applies, and the exception text is returned.
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    // getResponse throws SoapFault when the body is a fault, so this branch
                    // returns that fault's message instead of the exception's toString.
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            // The outer catch covers failures before or around the inner call, such as building
            // the request or envelope. Its toString becomes the return value.
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Recovers a password by mobile number and Aadhaar number, sent as mobnum and aadhaarno to
     * ForgotPassword. It returns the reply text, or fault or exception text, in the same fallback
     * order as UpdateSessionID.
     */
    public static String GetMyPassword(String mobileno, String adharno) {
        String methodname = "", request = "";
        try {

            methodname = WebServiceHelper.GET_MY_PASSWORD;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("mobnum", mobileno);
            Request.addProperty("aadhaarno", adharno);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                // On success the result's toString is returned unchanged, so whatever text the
                // operation sends back is what the caller receives.
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                // A body that parsed as a SoapObject but could not be read as a result gives its
                // first child's text through parseSOAPResponse.
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    // The fault message replaces the generic exception text, so the caller sees
                    // the server's reason.
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Identical to GetMyPassword except for the operation name ForgotPasswordOtherStaff. The
     * parameters and the way the reply becomes a string are the same.
     */
    public static String GetMyPasswordOtherStaff(String mobileno, String adharno) {
        String methodname = "", request = "";
        try {

            methodname = WebServiceHelper.GET_MY_PASSWORD_OTHER_STAFF;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("mobnum", mobileno);
            Request.addProperty("aadhaarno", adharno);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                // Success path: the result's text is returned as is, and the catch below only runs
                // when the call or the reading of the result throws.
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Parameterless fetch of the technology list, with each SoapObject row becoming a
     * TECHNOLOGY_USED. A failed call returns null, and a result with no rows returns an empty
     * list.
     */
    public static ArrayList<TECHNOLOGY_USED> loadTechnologyData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_TECHNOLOGY_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, TECHNOLOGY_USED.CROP_VARIETY_CLASS.getSimpleName(), TECHNOLOGY_USED.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_TECHNOLOGY_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<TECHNOLOGY_USED> TECHNOLOGY_USEDlist;

        int propertyCount = response.getPropertyCount();

        TECHNOLOGY_USEDlist = new ArrayList<TECHNOLOGY_USED>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                TECHNOLOGY_USED feedInfo = new TECHNOLOGY_USED(bankinfo);
                TECHNOLOGY_USEDlist.add(feedInfo);
            }
        }

        return TECHNOLOGY_USEDlist;
    }

    /**
     * Parameterless call to getCROP_SEASON that returns one CROP per SoapObject row. No filter is
     * sent, so the list holds every row the operation returns.
     */
    public static ArrayList<CROP> loadCropNSeason() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_CROP_SEASON_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, CROP.CROP_CLASS.getSimpleName(), CROP.CROP_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_CROP_SEASON_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<CROP> CROPlist;

        int propertyCount = response.getPropertyCount();

        CROPlist = new ArrayList<CROP>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                CROP feedInfo = new CROP(bankinfo);
                CROPlist.add(feedInfo);
            }
        }

        return CROPlist;
    }

    /**
     * Fetches every crop variety row without a filter and maps each SoapObject to a CROP_VARIETY.
     * Null signals a failed call.
     */
    public static ArrayList<CROP_VARIETY> loadCropVerietyData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_CROP_VERIETY_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, CROP_VARIETY.CROP_VARIETY_CLASS.getSimpleName(), CROP_VARIETY.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_CROP_VERIETY_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<CROP_VARIETY> CROP_VARIETYlist;

        int propertyCount = response.getPropertyCount();

        CROP_VARIETYlist = new ArrayList<CROP_VARIETY>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                CROP_VARIETY feedInfo = new CROP_VARIETY(bankinfo);
                CROP_VARIETYlist.add(feedInfo);
            }
        }

        return CROP_VARIETYlist;
    }

    /**
     * Season list with no parameters and one SEASON per SoapObject row. It returns null on failure
     * and an empty list when the result is empty.
     */
    public static ArrayList<SEASON> loadSEASON() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SEASON_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SEASON.SEASON_CLASS.getSimpleName(), SEASON.SEASON_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SEASON_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SEASON> SEASONlist;

        int propertyCount = response.getPropertyCount();

        SEASONlist = new ArrayList<SEASON>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                SEASON feedInfo = new SEASON(bankinfo);
                SEASONlist.add(feedInfo);
            }
        }

        return SEASONlist;
    }

    /**
     * Seed type list without parameters. Each SoapObject row becomes a SEED_TYPE, and rows after
     * the first null child are not read.
     */
    public static ArrayList<SEED_TYPE> loadSEED_TYPEData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SEED_TYPE_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SEED_TYPE.CROP_VARIETY_CLASS.getSimpleName(), SEED_TYPE.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SEED_TYPE_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SEED_TYPE> SEED_TYPElist;

        int propertyCount = response.getPropertyCount();

        SEED_TYPElist = new ArrayList<SEED_TYPE>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                SEED_TYPE feedInfo = new SEED_TYPE(bankinfo);
                SEED_TYPElist.add(feedInfo);
            }
        }

        return SEED_TYPElist;
    }

    /**
     * Unfiltered seed varieties from the operation named by GET_SEED_VERIETY_LIST. It is the
     * string value, getSEED_VARIETY, that reaches the server, not the constant's name. Each row
     * becomes a SEED_VARITY.
     */
    public static ArrayList<SEED_VARITY> loadSEED_VARITYData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_SEED_VERIETY_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, SEED_VARITY.SEED_VARITY_CLASS.getSimpleName(), SEED_VARITY.SEED_VARITY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_SEED_VERIETY_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<SEED_VARITY> SEED_VARITYlist;

        int propertyCount = response.getPropertyCount();

        SEED_VARITYlist = new ArrayList<SEED_VARITY>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                SEED_VARITY feedInfo = new SEED_VARITY(bankinfo);
                SEED_VARITYlist.add(feedInfo);
            }
        }

        return SEED_VARITYlist;
    }

    /**
     * Plants of one type. PLANT_TYPE_ID is sent as the request parameter and also passed to each
     * PLANT constructor, so every object in the list carries the type id it was requested under.
     */
    public static ArrayList<PLANT> loadPLANTData(String PLANT_TYPE_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_PLANT_LIST);
        request.addProperty("PLANT_TYPE_ID", PLANT_TYPE_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, PLANT.PLANT_CLASS.getSimpleName(), PLANT.PLANT_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_PLANT_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<PLANT> PLANTlist;

        int propertyCount = response.getPropertyCount();

        PLANTlist = new ArrayList<PLANT>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                PLANT feedInfo = new PLANT(bankinfo, PLANT_TYPE_ID);
                PLANTlist.add(feedInfo);
            }
        }

        return PLANTlist;
    }

    /**
     * Unfiltered brand list, with each SoapObject row becoming a BRAND. It returns null on
     * failure.
     */
    public static ArrayList<BRAND> loadBRANDData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_BRAND_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, BRAND.CROP_VARIETY_CLASS.getSimpleName(), BRAND.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_BRAND_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<BRAND> BRANDlist;

        int propertyCount = response.getPropertyCount();

        BRANDlist = new ArrayList<BRAND>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                BRAND feedInfo = new BRAND(bankinfo);
                BRANDlist.add(feedInfo);
            }
        }

        return BRANDlist;
    }

    /**
     * Unfiltered company list with one COMPANY per SoapObject row. A failed call gives null, and
     * an empty result gives an empty list.
     */
    public static ArrayList<COMPANY> loadCOMPANYData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_COMPANY_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, COMPANY.CROP_VARIETY_CLASS.getSimpleName(), COMPANY.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_COMPANY_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<COMPANY> COMPANYlist;

        int propertyCount = response.getPropertyCount();

        COMPANYlist = new ArrayList<COMPANY>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                COMPANY feedInfo = new COMPANY(bankinfo);
                COMPANYlist.add(feedInfo);
            }
        }

        return COMPANYlist;
    }

    /**
     * Fertilizer names for one type. FERTILIZER_TYPE_ID is sent to getFERTLIZERS, but unlike in
     * loadPLANTData the id is not passed into each NAME, so the objects hold only what the rows
     * contain.
     */
    public static ArrayList<NAME> loadNAMEData(String FERTILIZER_TYPE_ID) {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_FERTILIZER_TYPE_LIST);
        request.addProperty("FERTILIZER_TYPE_ID", FERTILIZER_TYPE_ID);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, NAME.CROP_VARIETY_CLASS.getSimpleName(), NAME.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_FERTILIZER_TYPE_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<NAME> NAMElist;

        int propertyCount = response.getPropertyCount();

        NAMElist = new ArrayList<NAME>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                NAME feedInfo = new NAME(bankinfo);
                NAMElist.add(feedInfo);
            }
        }

        return NAMElist;
    }

    /**
     * Asks the server to resend an OTP, sending the mobile number as mobnumforotp and the device
     * serial as imisserialnum. It returns the reply text with the same fault and exception
     * fallbacks as UpdateSessionID.
     */
    public static String RESEndOTP(String Mobileno, String IMEINum) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.RE_SEND_OTP;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("mobnumforotp", Mobileno);
            Request.addProperty("imisserialnum", IMEINum);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            // Like every string-returning call here, parameters go out without xsi:type
            // attributes.
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                // The reply's text is returned whatever it says, so a refusal worded by the server
                // arrives as an ordinary return value.
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                // When the body is a SoapObject, its first child's text replaces the exception
                // text.
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads one profile entry from a String array read by position from index 1 to 75, so the
     * array needs at least 76 elements and element 0 is not sent. A shorter array throws
     * ArrayIndexOutOfBoundsException before any network call, and the outer catch returns that
     * exception's text. The reply handling matches the other upload methods.
     */
    public static String UploadPROFILE_ENTRY(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_PROFILE_ENTRY;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            // Id and name fields come in adjacent pairs, such as TYPE_ID at 1 with TYPE_NAME at 2
            // and DISTRICT_ID at 11 with DISTRICT_NAME at 12. Keys are bound to positions, so the
            // caller must fill the array in exactly this order.
            Request.addProperty("TYPE_ID", valuearray[1]);
            Request.addProperty("TYPE_NAME", valuearray[2]);
            Request.addProperty("NAME", valuearray[3]);
            Request.addProperty("FATHER_HUSBAND_NAME", valuearray[4]);
            Request.addProperty("DATE_OF_BIRTH", valuearray[5]);
            Request.addProperty("GENDER_ID", valuearray[6]);
            Request.addProperty("GENDER_NAME", valuearray[7]);
            Request.addProperty("HIGHEST_QUALIFICATION", valuearray[8]);
            Request.addProperty("DATE_OF_JOINING", valuearray[9]);
            Request.addProperty("ADDRESS", valuearray[10]);
            Request.addProperty("DISTRICT_ID", valuearray[11]);
            Request.addProperty("DISTRICT_NAME", valuearray[12]);
            Request.addProperty("BLOCK_ID", valuearray[13]);
            Request.addProperty("BLOCK_NAME", valuearray[14]);
            Request.addProperty("GRAM_PANCHAYAT_ID", valuearray[15]);
            Request.addProperty("GRAM_PANCHAYAT_NAME", valuearray[16]);
            Request.addProperty("VILLAGE_ID", valuearray[17]);
            Request.addProperty("VILLAGE_NAME", valuearray[18]);
            Request.addProperty("PIN_CODE", valuearray[19]);
            Request.addProperty("MOBILE_NUMBER", valuearray[20]);
            Request.addProperty("AADHAAR_NUMBER", valuearray[21]);
            Request.addProperty("PAN_NUMBER", valuearray[22]);
            Request.addProperty("ACCOUNT_NUMBER", valuearray[23]);
            Request.addProperty("BANK_ID", valuearray[24]);
            Request.addProperty("BANK_NAME", valuearray[25]);
            Request.addProperty("BRANCH_ID", valuearray[26]);
            Request.addProperty("BRANCH_NAME", valuearray[27]);
            Request.addProperty("IFSC_CODE", valuearray[28]);
            Request.addProperty("CLF_ID", valuearray[29]);
            Request.addProperty("CLF_NAME", valuearray[30]);
            Request.addProperty("VO_ID", valuearray[31]);
            Request.addProperty("VO_NAME", valuearray[32]);
            Request.addProperty("SHG_ID", valuearray[33]);
            Request.addProperty("SHG_NAME", valuearray[34]);
            Request.addProperty("SHG_MEMBER_ID", valuearray[35]);
            Request.addProperty("SHG_MEMBER_NAME", valuearray[36]);
            Request.addProperty("TRAINING_SUBJECT_ID", valuearray[37]);
            Request.addProperty("TRAINING_SUBJECT_NAME", valuearray[38]);
            Request.addProperty("TRAINING_PERIOD_IN_DAYS", valuearray[39]);
            Request.addProperty("TRAINING_MODE_ID", valuearray[40]);
            Request.addProperty("TRAINING_MODE_NAME", valuearray[41]);
            Request.addProperty("COURSE_ID", valuearray[42]);
            Request.addProperty("COURSE_NAME", valuearray[43]);
            Request.addProperty("DATE_FROM", valuearray[44]);
            Request.addProperty("DATE_TO", valuearray[45]);
            Request.addProperty("COURSE_TRAINING_MODE_ID", valuearray[46]);
            Request.addProperty("COURSE_TRAINING_MODE_NAME", valuearray[47]);
            // Licence fields come as flag-and-value pairs, from IS_SEED_LICENCE at 48 with
            // SEED_LICENCE at 49 up to the banking pair at 56 and 57. Both members of each pair
            // are sent every time.
            Request.addProperty("IS_SEED_LICENCE", valuearray[48]);
            Request.addProperty("SEED_LICENCE", valuearray[49]);
            Request.addProperty("IS_FERTILIZER_LICENCE", valuearray[50]);
            Request.addProperty("FERTILIZER_LICENCE", valuearray[51]);
            Request.addProperty("IS_INSECTICIDE_LICENCE", valuearray[52]);
            Request.addProperty("INSECTICIDE_LICENCE", valuearray[53]);
            Request.addProperty("IS_PESTICIDE_LICENCE", valuearray[54]);
            Request.addProperty("PESTICIDE_LICENCE", valuearray[55]);
            Request.addProperty("IS_BANKING_LICENCE", valuearray[56]);
            Request.addProperty("BANKING_LICENCE", valuearray[57]);
            Request.addProperty("LIST_OF_CBOs_ID", valuearray[58]);
            Request.addProperty("LIST_OF_CBOs_NAME", valuearray[59]);
            Request.addProperty("NO_MAHILA_KISHAN", valuearray[60]);
            Request.addProperty("NO_OF_BENIFITED_MAHILA", valuearray[61]);
            Request.addProperty("CREATED_BY", valuearray[62]);
            Request.addProperty("CREATED_ON", valuearray[63]);
            Request.addProperty("PHOTO_URL", valuearray[64]);
            Request.addProperty("LATITUDE", valuearray[65]);
            Request.addProperty("LONGITUDE", valuearray[66]);
            // The TO_ fields at 67 to 74 are a second set of CLF, VO, SHG and PG ids and names,
            // separate from the CLF, VO and SHG fields at 29 to 34.
            Request.addProperty("TO_CLF_ID", valuearray[67]);
            Request.addProperty("TO_CLF_NAME", valuearray[68]);
            Request.addProperty("TO_VO_ID", valuearray[69]);
            Request.addProperty("TO_VO_NAME", valuearray[70]);
            Request.addProperty("TO_SHG_ID", valuearray[71]);
            Request.addProperty("TO_SHG_NAME", valuearray[72]);
            Request.addProperty("TO_PG_ID", valuearray[73]);
            Request.addProperty("TO_PG_NAME", valuearray[74]);
            // APP_VERSION is the last slot, index 75, which sets the minimum array length of 76.
            Request.addProperty("APP_VERSION", valuearray[75]);

            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            // The debug log is written before the call, so it appears even when the call later
            // fails.
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads one seed sale from 22 array slots, indices 0 to 21. The key order is fixed, with
     * APP_VERSION at 17 placed before the unit and cost fields at 18 to 21. A 21-element array
     * throws at index 21 and returns that exception's text without contacting the server.
     */
    public static String UploadInputSaleSeed(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_INPUT_SALE_SEED;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("SEASON_ID", valuearray[0]);
            Request.addProperty("SEASON_NAME", valuearray[1]);
            Request.addProperty("CROP_ID", valuearray[2]);
            Request.addProperty("CROP_NAME", valuearray[3]);
            Request.addProperty("SEED_TYPE_ID", valuearray[4]);
            Request.addProperty("SEED_TYPE_NAME", valuearray[5]);
            Request.addProperty("COMPANY_ID", valuearray[6]);
            Request.addProperty("COMPANY_NAME", valuearray[7]);
            Request.addProperty("SEED_QUANTITY", valuearray[8]);
            // IS_SHG_NONSHG at 9 comes before the SHG fields at 10 to 13 and the non-SHG farmer
            // fields at 14 and 15. All six of those are added to the request whatever value the
            // flag has.
            Request.addProperty("IS_SHG_NONSHG", valuearray[9]);
            Request.addProperty("SHG_ID", valuearray[10]);
            Request.addProperty("SHG_NAME", valuearray[11]);
            Request.addProperty("SHG_MEMBERS_ID", valuearray[12]);
            Request.addProperty("SHG_MEMBERS_NAME", valuearray[13]);
            Request.addProperty("NON_SHG_FARMER_ID", valuearray[14]);
            Request.addProperty("NON_SHG_FARMER_NAME", valuearray[15]);
            Request.addProperty("CREATED_BY", valuearray[16]);
            Request.addProperty("APP_VERSION", valuearray[17]);
            Request.addProperty("UNIT_ID", valuearray[18]);
            Request.addProperty("UNIT_NAME", valuearray[19]);
            Request.addProperty("UNIT_RATE_PER_KG", valuearray[20]);
            Request.addProperty("TOTAL_COST_OF_SEED_SALE_IN_RS", valuearray[21]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                // The call and the reading of the reply are the only steps inside the inner try,
                // so a failure while building the parameters skips the bodyIn checks and goes
                // straight to the outer catch.
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads a farmer crop transaction from 16 slots, indices 0 to 15. The keys here are spelled
     * SEASION_ID and SEASION_NAME, unlike SEASON_ID in the sale uploads. Keys go out verbatim, so
     * each method's spelling is what its operation receives.
     */
    public static String UploadFarmer_Transaction(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_FARMER_TRANSACTION;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("SEASION_ID", valuearray[0]);
            Request.addProperty("SEASION_NAME", valuearray[1]);
            Request.addProperty("SHG_NONSHG", valuearray[2]);
            Request.addProperty("SHG_ID", valuearray[3]);
            // A null SHG name at index 4, and likewise a null member name at index 6, is replaced
            // by the string na. Any other null slot is added as it is.
            Request.addProperty("SHG_NAME", valuearray[4] == null ? "na" : valuearray[4]);
            Request.addProperty("SHG_MEMBERS_ID", valuearray[5]);
            Request.addProperty("SHG_MEMBERS_NAME", valuearray[6] == null ? "na" : valuearray[6]);
            Request.addProperty("CROP_ID", valuearray[7]);
            Request.addProperty("CROP_NAME", valuearray[8]);
            Request.addProperty("CROP_VARIETY_ID", valuearray[9]);
            Request.addProperty("CROP_VARIETY_NAME", valuearray[10]);
            Request.addProperty("TECHNOLOGY_USED_ID", valuearray[11]);
            Request.addProperty("TECHNOLOGY_USED_NAME", valuearray[12]);
            Request.addProperty("AREA_INACRE", valuearray[13]);
            Request.addProperty("CREATED_BY", valuearray[14]);
            Request.addProperty("APP_VERSION", valuearray[15]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads one fertilizer sale from 22 slots, indices 0 to 21, with CREATED_BY at 18 and
     * APP_VERSION at 19 followed by the unit rate and the total cost. A short array fails before
     * the request is sent and returns the exception text.
     */
    public static String UploadInputSaleFertilizer(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_INPUT_SALE_FERTILIZER;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("SEASON_ID", valuearray[0]);
            Request.addProperty("SEASON_NAME", valuearray[1]);
            Request.addProperty("FERTILIZER_TYPE_ID", valuearray[2]);
            Request.addProperty("FERTILIZER_TYPE_NAME", valuearray[3]);
            Request.addProperty("FERTILIZER_NAME_ID", valuearray[4]);
            Request.addProperty("FERTILIZER_NAME", valuearray[5]);
            Request.addProperty("COMPANY_ID", valuearray[6]);
            Request.addProperty("COMPANY_NAME", valuearray[7]);
            // The SHG and non-SHG fields at 9 to 14 are always sent, whatever IS_SHG_NONSHG at 8
            // holds.
            Request.addProperty("IS_SHG_NONSHG", valuearray[8]);
            Request.addProperty("SHG_ID", valuearray[9]);
            Request.addProperty("SHG_NAME", valuearray[10]);
            Request.addProperty("SHG_MEMBERS_ID", valuearray[11]);
            Request.addProperty("SHG_MEMBERS_NAME", valuearray[12]);
            Request.addProperty("NON_SHG_FARMER_ID", valuearray[13]);
            Request.addProperty("NON_SHG_FARMER_NAME", valuearray[14]);
            Request.addProperty("QUANTITY", valuearray[15]);
            Request.addProperty("UNIT_ID", valuearray[16]);
            Request.addProperty("UNIT_NAME", valuearray[17]);
            Request.addProperty("CREATED_BY", valuearray[18]);
            Request.addProperty("APP_VERSION", valuearray[19]);
            Request.addProperty("UNIT_RATE_PER_KG", valuearray[20]);
            Request.addProperty("TOTAL_COST_OF_FERTILIZER_SALE_IN_RS", valuearray[21]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Sends land, housing, occupation, household, livestock, water and card fields read from
     * indices 1 to 23, so the array needs 24 elements and element 0 is not sent.
     * UploadFarmer_Economic_BG reads the same indices under the same keys and differs only in the
     * operation name, so one array layout serves both.
     */
    public static String UploadAE_APPLICATION(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_AE_APPLICATION;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("OWN_LAND_AGRICULTURE_IN_ACRES", valuearray[1]);
            Request.addProperty("LEASE_LAND_AGRICULTURE_IN_ACRES", valuearray[2]);
            // Yes and no answers travel as separate flags, for example IS_RATIONCARDYES at 18 and
            // IS_RATIONCARDNO at 19. Nothing in this method checks that exactly one flag of a pair
            // is set.
            Request.addProperty("IS_KACCHA_HOUSE", valuearray[3]);
            Request.addProperty("IS_PAKKA_HOUSE", valuearray[4]);
            Request.addProperty("CURRENT_OCCUPATION_ID", valuearray[5]);
            Request.addProperty("CURRENT_OCCUPATION_NAME", valuearray[6]);
            Request.addProperty("OTHER_CURRENT_OCCUPATION", valuearray[7]);
            Request.addProperty("TOTAL_NUMBER_OF_WOMEN", valuearray[8]);
            Request.addProperty("TOTAL_NUMBER_OF_MEN", valuearray[9]);
            Request.addProperty("TOTAL_NUMBER_OF_CHILDEREN", valuearray[10]);
            Request.addProperty("TOTAL_NUMBER_OF_COW", valuearray[11]);
            Request.addProperty("TOTAL_NUMBER_OF_BUFFALO", valuearray[12]);
            Request.addProperty("TOTAL_NUMBER_OF_GOAT", valuearray[13]);
            Request.addProperty("TOTAL_NUMBER_OF_OTHERS", valuearray[14]);
            Request.addProperty("IS_WATERRESOURCEWELL", valuearray[15]);
            Request.addProperty("IS_WATERRESOURCEBOREWELL", valuearray[16]);
            Request.addProperty("IS_WATERRESOURCETAPWATER", valuearray[17]);
            Request.addProperty("IS_RATIONCARDYES", valuearray[18]);
            Request.addProperty("IS_RATIONCARDNO", valuearray[19]);
            Request.addProperty("IS_MGNREGACARDYES", valuearray[20]);
            Request.addProperty("IS_MGNREGACARDNO", valuearray[21]);
            Request.addProperty("CREATED_BY", valuearray[22]);
            Request.addProperty("APP_VERSION", valuearray[23]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Same 24-slot layout as UploadAE_APPLICATION, indices 1 to 23 with slot 0 left out, sent to
     * INSERT_DATA_IN_FARMER_ECONOMIC_BACKGROUND. A change to the key list in one method leaves the
     * other as it is.
     */
    public static String UploadFarmer_Economic_BG(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_FARMER_ECONOMIC_BG;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("OWN_LAND_AGRICULTURE_IN_ACRES", valuearray[1]);
            Request.addProperty("LEASE_LAND_AGRICULTURE_IN_ACRES", valuearray[2]);
            Request.addProperty("IS_KACCHA_HOUSE", valuearray[3]);
            Request.addProperty("IS_PAKKA_HOUSE", valuearray[4]);
            Request.addProperty("CURRENT_OCCUPATION_ID", valuearray[5]);
            Request.addProperty("CURRENT_OCCUPATION_NAME", valuearray[6]);
            Request.addProperty("OTHER_CURRENT_OCCUPATION", valuearray[7]);
            Request.addProperty("TOTAL_NUMBER_OF_WOMEN", valuearray[8]);
            Request.addProperty("TOTAL_NUMBER_OF_MEN", valuearray[9]);
            Request.addProperty("TOTAL_NUMBER_OF_CHILDEREN", valuearray[10]);
            Request.addProperty("TOTAL_NUMBER_OF_COW", valuearray[11]);
            Request.addProperty("TOTAL_NUMBER_OF_BUFFALO", valuearray[12]);
            Request.addProperty("TOTAL_NUMBER_OF_GOAT", valuearray[13]);
            Request.addProperty("TOTAL_NUMBER_OF_OTHERS", valuearray[14]);
            Request.addProperty("IS_WATERRESOURCEWELL", valuearray[15]);
            Request.addProperty("IS_WATERRESOURCEBOREWELL", valuearray[16]);
            Request.addProperty("IS_WATERRESOURCETAPWATER", valuearray[17]);
            Request.addProperty("IS_RATIONCARDYES", valuearray[18]);
            Request.addProperty("IS_RATIONCARDNO", valuearray[19]);
            Request.addProperty("IS_MGNREGACARDYES", valuearray[20]);
            Request.addProperty("IS_MGNREGACARDNO", valuearray[21]);
            Request.addProperty("CREATED_BY", valuearray[22]);
            Request.addProperty("APP_VERSION", valuearray[23]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads a seed demand from 23 slots, indices 0 to 22. CREATED_ON at 19 is supplied by the
     * caller rather than stamped here. The unit rate and the total cost come last, after
     * APP_VERSION at 20.
     */
    public static String UploadSEED_DEMAND(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_SEED_DEMAND;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("SEASION_ID", valuearray[0]);
            Request.addProperty("SEASION_NAME", valuearray[1]);
            Request.addProperty("CROP_ID", valuearray[2]);
            Request.addProperty("CROP_NAME", valuearray[3]);
            Request.addProperty("CROP_VARIETY_ID", valuearray[4]);
            Request.addProperty("CROP_VARIETY_NAME", valuearray[5]);
            // CULTIVATION_AREA at 6 sits between the crop variety and seed type fields, so every
            // later index depends on it being present.
            Request.addProperty("CULTIVATION_AREA", valuearray[6]);
            Request.addProperty("SEED_TYPE_ID", valuearray[7]);
            Request.addProperty("SEED_TYPE_NAME", valuearray[8]);
            Request.addProperty("SEED_VERIETY_ID", valuearray[9]);
            Request.addProperty("SEED_VERIETY_NAME", valuearray[10]);
            Request.addProperty("BRAND_ID", valuearray[11]);
            Request.addProperty("BRAND_NAME", valuearray[12]);
            Request.addProperty("COMPANY_ID", valuearray[13]);
            Request.addProperty("COMPANY_NAME", valuearray[14]);
            Request.addProperty("QUANTITY", valuearray[15]);
            Request.addProperty("UNIT_ID", valuearray[16]);
            Request.addProperty("UNIT_NAME", valuearray[17]);
            Request.addProperty("CREATED_BY", valuearray[18]);
            Request.addProperty("CREATED_ON", valuearray[19]);
            Request.addProperty("APP_VERSION", valuearray[20]);
            Request.addProperty("UNIT_RATE_PER_KG", valuearray[21]);
            Request.addProperty("TOTAL_COST_OF_SEED_PURCHASE_IN_RS", valuearray[22]);

            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads a demand with fertilizer type, name, brand and company fields from 19 slots, indices
     * 0 to 18. DEMAND_FOR sits at 13, CREATED_ON at 15 is caller-supplied, and the rate and total
     * cost follow APP_VERSION at 16.
     */
    public static String UploadDEMAND(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_DEMAND;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("SEASION_ID", valuearray[0]);
            Request.addProperty("SEASION_NAME", valuearray[1]);
            Request.addProperty("FERTILIZER_TYPE_ID", valuearray[2]);
            Request.addProperty("FERTILIZER_TYPE_NAME", valuearray[3]);
            Request.addProperty("NAME_ID", valuearray[4]);
            Request.addProperty("NAME_NAME", valuearray[5]);
            Request.addProperty("BRAND_ID", valuearray[6]);
            Request.addProperty("BRAND_NAME", valuearray[7]);
            Request.addProperty("COMPANY_ID", valuearray[8]);
            Request.addProperty("COMPANY_NAME", valuearray[9]);
            Request.addProperty("QUANTITY", valuearray[10]);
            Request.addProperty("UNIT_ID", valuearray[11]);
            Request.addProperty("UNIT_NAME", valuearray[12]);
            Request.addProperty("DEMAND_FOR", valuearray[13]);
            Request.addProperty("CREATED_BY", valuearray[14]);
            Request.addProperty("CREATED_ON", valuearray[15]);
            Request.addProperty("APP_VERSION", valuearray[16]);
            Request.addProperty("UNIT_RATE_PER_KG", valuearray[17]);
            Request.addProperty("TOTAL_COST_OF_FERTILIZER_IN_RS", valuearray[18]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads a farmer profile from 31 slots, indices 0 to 30, starting with the SHG membership
     * flag at 0. The SHG fields at 5 to 10 and the plain MEMBER_ID and MEMBER_NAME at 11 and 12
     * are all sent regardless of that flag.
     */
    public static String UploadFarmer_Profile(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_FARMER_PROFILE;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("IS_THEY_MEMBER_OF_SHG", valuearray[0]);
            Request.addProperty("DISTRICT_ID", valuearray[1]);
            Request.addProperty("DISTRICT_NAME", valuearray[2]);
            Request.addProperty("BLOCK_ID", valuearray[3]);
            Request.addProperty("BLOCK_NAME", valuearray[4]);
            Request.addProperty("VO_ID", valuearray[5]);
            Request.addProperty("VO_NAME", valuearray[6]);
            Request.addProperty("SHG_ID", valuearray[7]);
            Request.addProperty("SHG_NAME", valuearray[8]);
            Request.addProperty("SHG_MEMBER_ID", valuearray[9]);
            Request.addProperty("SHG_MEMBER_NAME", valuearray[10]);
            Request.addProperty("MEMBER_ID", valuearray[11]);
            Request.addProperty("MEMBER_NAME", valuearray[12]);
            Request.addProperty("HUSBAND_NAME", valuearray[13]);
            Request.addProperty("AADHAAR_NUMBER", valuearray[14]);
            Request.addProperty("PHONE_NUMBER", valuearray[15]);
            Request.addProperty("BANK_ID", valuearray[16]);
            Request.addProperty("BANK_NAME", valuearray[17]);
            Request.addProperty("BRANCH_ID", valuearray[18]);
            Request.addProperty("BRANCH_NAME", valuearray[19]);
            Request.addProperty("ACCOUNT_NUMBER", valuearray[20]);
            Request.addProperty("LAND_HOLDING_OWN_AREA", valuearray[21]);
            Request.addProperty("LAND_HOLDING_LEASED_AREA", valuearray[22]);
            Request.addProperty("IRRIGATED_LAND_AREA", valuearray[23]);
            Request.addProperty("NONIRRIGATED_LAND_AREA", valuearray[24]);
            // PHOTO at 25 is sent as a plain string property like every other field, so whatever
            // form the photo takes is decided by the caller.
            Request.addProperty("PHOTO", valuearray[25]);
            Request.addProperty("IS_KISHAN", valuearray[26]);
            Request.addProperty("LATITUDE", valuearray[27]);
            Request.addProperty("LONGITUDE", valuearray[28]);
            Request.addProperty("CREATED_BY", valuearray[29]);
            Request.addProperty("APP_VERSION", valuearray[30]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads funding status under INSERT_DATA_IN_AE_FUNDING_STATUS from 17 slots, indices 0 to
     * 16, beginning with ID at 0. The grant fields at 9 and 10 and the loan fields at 11 to 13 are
     * both always sent.
     */
    public static String UploadAE_LOAN_STATUS(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_AE_LOAN_STATUS;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("ID", valuearray[0]);
            Request.addProperty("IS_FUND_REQUEST_SUBMITTED", valuearray[1]);
            Request.addProperty("DATE_OF_SUBMISSION", valuearray[2]);
            Request.addProperty("FUND_RECEIVED_STATUS_ID", valuearray[3]);
            Request.addProperty("FUND_RECEIVED_STATUS_NAME", valuearray[4]);
            Request.addProperty("PROJECT_TYPE_ID", valuearray[5]);
            Request.addProperty("PROJECT_TYPE_NAME", valuearray[6]);
            Request.addProperty("FUND_TYPE_ID", valuearray[7]);
            Request.addProperty("FUND_TYPE_NAME", valuearray[8]);
            // The grant fields follow the fund type at 7 and 8, and the loan source and amount
            // follow them. All of these come from the array unchanged.
            Request.addProperty("GRANT_SOURCE_ORGANISATION", valuearray[9]);
            Request.addProperty("GRANT_AMOUNT", valuearray[10]);
            Request.addProperty("LOAN_SOURCE_ID", valuearray[11]);
            Request.addProperty("LOAN_SOURCE_NAME", valuearray[12]);
            Request.addProperty("LOAN_AMOUNT", valuearray[13]);
            Request.addProperty("CREATED_BY", valuearray[14]);
            Request.addProperty("CREATED_ON", valuearray[15]);
            Request.addProperty("APP_VERSION", valuearray[16]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads shop details from 33 slots, indices 0 to 32. The order is name and photo, the
     * location chain from state down to village at 2 to 11, floor space at 12, sixteen IS_ flags
     * at 13 to 28, then creator, coordinates and app version.
     */
    public static String UploadAE_SHOP_DETAILS(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_AE_SHOP_DETAILS;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("SHOP_NAME", valuearray[0]);
            Request.addProperty("PHOTO", valuearray[1]);
            Request.addProperty("STATE_ID", valuearray[2]);
            Request.addProperty("STATE_NAME", valuearray[3]);
            Request.addProperty("DISTRICT_ID", valuearray[4]);
            Request.addProperty("DISTRICT_NAME", valuearray[5]);
            Request.addProperty("BLOCK_ID", valuearray[6]);
            Request.addProperty("BLOCK_NAME", valuearray[7]);
            Request.addProperty("PANCHAYAT_ID", valuearray[8]);
            Request.addProperty("PANCHAYAT_NAME", valuearray[9]);
            Request.addProperty("VILLAGE_ID", valuearray[10]);
            Request.addProperty("VILLAGE_NAME", valuearray[11]);
            // SHOP_SPACE_INSQFT at 12 is sent as whatever string the caller put there, since no
            // field is parsed or checked here.
            Request.addProperty("SHOP_SPACE_INSQFT", valuearray[12]);
            Request.addProperty("IS_HAVING_GODOWN_PREMISES", valuearray[13]);
            Request.addProperty("IS_HAVING_RACKS", valuearray[14]);
            Request.addProperty("IS_HAVING_TABLE", valuearray[15]);
            Request.addProperty("IS_HAVING_CHAIRS", valuearray[16]);
            Request.addProperty("IS_HAVING_WEIGHING_BALANCE", valuearray[17]);
            Request.addProperty("IS_HAVING_SMART_PHONE", valuearray[18]);
            Request.addProperty("IS_HAVING_FIRE_EXTINGUISHER", valuearray[19]);
            Request.addProperty("IS_BIKE_FOR_DAILY_TRAVEL", valuearray[20]);
            Request.addProperty("IS_HAVING_VISITING_CARDS", valuearray[21]);
            Request.addProperty("IS_HAVING_STOCKS_DISPLAY_BOARD", valuearray[22]);
            Request.addProperty("IS_HAVING_SHOP_BOARD", valuearray[23]);
            Request.addProperty("IS_HAVING_SHOP_LETTER_HEAD", valuearray[24]);
            Request.addProperty("IS_HAVING_STOCK_REGISTER", valuearray[25]);
            Request.addProperty("IS_HAVING_SALES_REGISTER", valuearray[26]);
            Request.addProperty("IS_HAVING_PURCHASE_REGISTER", valuearray[27]);
            Request.addProperty("IS_HAVING_BILL_BOOK", valuearray[28]);
            Request.addProperty("CREATED_BY", valuearray[29]);
            // LATITUDE and LONGITUDE at 30 and 31 come after CREATED_BY here, while
            // UploadFarmer_Profile puts them before it. Each method's order is its own.
            Request.addProperty("LATITUDE", valuearray[30]);
            Request.addProperty("LONGITUDE", valuearray[31]);
            Request.addProperty("APP_VERSION", valuearray[32]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Reads an Apache HttpEntity fully into a String, decoding with the charset named in its
     * Content-Type or, failing that, HTTP.DEFAULT_CONTENT_CHARSET. It is separate from the SOAP
     * calls above, which read their replies through ksoap2. A null entity throws
     * IllegalArgumentException, a missing content stream returns an empty string, and the reader
     * is closed even if reading fails.
     */
    public static String _getResponseBody(final HttpEntity entity) throws IOException, ParseException {
        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
        // getContent may return null for an entity without a body, and that case returns an empty
        // string instead of failing.
        InputStream instream = entity.getContent();
        if (instream == null) {
            return "";
        }
        // getContentLength is -1 when the length is unknown, which passes this check. Only a
        // declared length above Integer.MAX_VALUE is refused, because the text has to fit in one
        // StringBuilder.
        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "HTTP entity too large to be buffered in memory");
        }
        String charset = getContentCharSet(entity);
        if (charset == null) {
            // HTTP.DEFAULT_CONTENT_CHARSET is ISO-8859-1, so a body sent without a charset
            // parameter is decoded one byte per character.
            charset = HTTP.DEFAULT_CONTENT_CHARSET;
        }
        // An unknown charset name from the header makes this constructor throw
        // UnsupportedEncodingException, an IOException that reaches the caller.
        Reader reader = new InputStreamReader(instream, charset);
        StringBuilder buffer = new StringBuilder();
        try {
            // Reads up to 1024 chars at a time. A 2500-char body takes at least three reads, such
            // as 1024, 1024 and 452, before read returns -1.
            char[] tmp = new char[1024];
            int l;
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
        } finally {
            // Closing the reader in finally also closes the entity's stream beneath it, whether
            // the loop ends normally or with an IOException.
            reader.close();
        }
        return buffer.toString();
    }

    /**
     * Returns the charset parameter of the entity's Content-Type. It returns null when there is no
     * Content-Type header, the header has no elements, or the first element has no charset
     * parameter. For text/xml; charset=utf-8 the result is utf-8, returned without any case change
     * or validation.
     */
    public static String getContentCharSet(final HttpEntity entity) throws ParseException {
        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                // Only the first header element is examined, and any further comma-separated
                // elements are ignored.
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                    charset = param.getValue();
                }
            }
        }
        return charset;
    }

    /**
     * Uploads one month's digital banking amounts from 11 slots, indices 0 to 10. The bank id and
     * name are placed last, at 9 and 10, after APP_VERSION at 8.
     */
    public static String UploadDigitalBanking(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_DIGITAL_BANKING;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("MONTH_ID", valuearray[0]);
            Request.addProperty("MONTH_NAME", valuearray[1]);
            Request.addProperty("DESPOSITE_IN_RS", valuearray[2]);
            Request.addProperty("WITHDRAWAL_IN_RS", valuearray[3]);
            Request.addProperty("TICKETS_IN_RS", valuearray[4]);
            Request.addProperty("RECHARGE_UTILITY_BILLS_IN_RS", valuearray[5]);
            Request.addProperty("OTHER_IN_RS", valuearray[6]);
            Request.addProperty("CREATED_BY", valuearray[7]);
            Request.addProperty("APP_VERSION", valuearray[8]);
            // Because the bank fields follow APP_VERSION, an array built for an older 9-slot
            // layout would fail at index 9 and return the exception text.
            Request.addProperty("BANK_ID", valuearray[9]);
            Request.addProperty("BANK_NAME", valuearray[10]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads nursery data from 21 slots, indices 0 to 20. The order is model, month and plant
     * fields, sapling counts at 6 to 8, cost and income, creator and app version at 11 and 12,
     * then plant type, plant counts, area, subsidy and unit rate at 13 to 20.
     */
    public static String UploadNursery(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_NURSERY;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("MODEL_ID", valuearray[0]);
            Request.addProperty("MODEL_NAME", valuearray[1]);
            Request.addProperty("MONTH_ID", valuearray[2]);
            Request.addProperty("MONTH_NAME", valuearray[3]);
            Request.addProperty("PLANT_ID", valuearray[4]);
            Request.addProperty("PLANT_NAME", valuearray[5]);
            // The key is spelled NUMMBER_OF_SAPLING and is sent verbatim, so this is the element
            // name the operation receives.
            Request.addProperty("NUMMBER_OF_SAPLING", valuearray[6]);
            Request.addProperty("NUMBER_OF_SAPLING_SOLD", valuearray[7]);
            Request.addProperty("NUMBER_OF_SAPLING_DIED", valuearray[8]);
            Request.addProperty("COST_IN_RS", valuearray[9]);
            Request.addProperty("INCOME_IN_RS", valuearray[10]);
            Request.addProperty("CREATED_BY", valuearray[11]);
            Request.addProperty("APP_VERSION", valuearray[12]);
            Request.addProperty("PLANT_TYPE_ID", valuearray[13]);
            Request.addProperty("PLANT_TYPE_NAME", valuearray[14]);
            Request.addProperty("NUMBER_OF_PLANTS_RECEIVED_GROWN", valuearray[15]);
            Request.addProperty("NUMBER_OF_PLANTS_SOLD", valuearray[16]);
            Request.addProperty("NUMBER_OF_PLANTS_DIED", valuearray[17]);
            Request.addProperty("TOTAL_NURSERY_AREA_IN_ACRES", valuearray[18]);
            Request.addProperty("SUBSIDY_RECEIVED_IN_RS", valuearray[19]);
            Request.addProperty("UNIT_RATE_OF_SAMPLING", valuearray[20]);

            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads a six-slot summary, indices 0 to 5. It reuses the COST_IN_RS, INCOME_IN_RS,
     * TOTAL_NURSERY_AREA_IN_ACRES and SUBSIDY_RECEIVED_IN_RS keys that UploadNursery also sends,
     * but under its own operation and at different positions.
     */
    public static String UploadNurserySecTwo(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_NURSERY_SEC_TWO;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            // Cost comes first here, at 0, whereas UploadNursery reads COST_IN_RS from 9, so the
            // two arrays cannot be swapped.
            Request.addProperty("COST_IN_RS", valuearray[0]);
            Request.addProperty("INCOME_IN_RS", valuearray[1]);
            Request.addProperty("TOTAL_NURSERY_AREA_IN_ACRES", valuearray[2]);
            Request.addProperty("SUBSIDY_RECEIVED_IN_RS", valuearray[3]);
            Request.addProperty("CREATED_BY", valuearray[4]);
            Request.addProperty("APP_VERSION", valuearray[5]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Uploads a marketing record from 13 slots, indices 0 to 12. Both the fruits and vegetables
     * pair at 4 and 5 and the staples pair at 6 and 7 are always sent, whatever commodity type is
     * at 2 and 3.
     */
    public static String UploadMARKETING(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_MARKETING;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("MONTH_ID", valuearray[0]);
            Request.addProperty("MONTH_NAME", valuearray[1]);
            // The commodity type id and name precede both item pairs, and nothing here clears the
            // pair that does not match the chosen type.
            Request.addProperty("TYPE_OF_COMMODITY_ID", valuearray[2]);
            Request.addProperty("TYPE_OF_COMMODITY_NAME", valuearray[3]);
            Request.addProperty("FRUITS_N_VEGITABLES_ID", valuearray[4]);
            Request.addProperty("FRUITS_N_VEGITABLES_NAME", valuearray[5]);
            Request.addProperty("STAPLES_ID", valuearray[6]);
            Request.addProperty("STAPLES_NAME", valuearray[7]);
            Request.addProperty("QUANTITY_IN_KG", valuearray[8]);
            Request.addProperty("RATE_IN_RS_PER_KG", valuearray[9]);
            Request.addProperty("COMMISSION_IN_RS", valuearray[10]);
            Request.addProperty("CREATED_BY", valuearray[11]);
            Request.addProperty("APP_VERSION", valuearray[12]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Unfiltered fruits and vegetables list with one FRUITS_N_VEGETABLES per SoapObject row. It
     * returns null on a failed call and an empty list when the result has no rows.
     */
    public static ArrayList<FRUITS_N_VEGETABLES> loadFRUITS_N_VEGETABLESData() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_FRUITS_N_VEGETABLES_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, FRUITS_N_VEGETABLES.CROP_VARIETY_CLASS.getSimpleName(), FRUITS_N_VEGETABLES.CROP_VARIETY_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_FRUITS_N_VEGETABLES_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<FRUITS_N_VEGETABLES> FRUITS_N_VEGETABLESlist;

        int propertyCount = response.getPropertyCount();

        FRUITS_N_VEGETABLESlist = new ArrayList<FRUITS_N_VEGETABLES>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                FRUITS_N_VEGETABLES feedInfo = new FRUITS_N_VEGETABLES(bankinfo);
                FRUITS_N_VEGETABLESlist.add(feedInfo);
            }
        }

        return FRUITS_N_VEGETABLESlist;
    }

    /**
     * Unfiltered staples list with one STAPLES per SoapObject row, following the same
     * null-versus-empty rule as the other load methods.
     */
    public static ArrayList<STAPLES> loadSTAPLES() {
        SoapObject request = new SoapObject(SERVICENAMESPACE, GET_STAPLES_LIST);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, STAPLES.STAPLES_CLASS.getSimpleName(), STAPLES.STAPLES_CLASS);

            new HttpTransportSE(SERVICEURL).call(SERVICENAMESPACE + GET_STAPLES_LIST, envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e1) {
            return null;
        }
        ArrayList<STAPLES> STAPLESlist;

        int propertyCount = response.getPropertyCount();

        STAPLESlist = new ArrayList<STAPLES>();
        for (int index = 0; index < propertyCount && response.getProperty(index) != null; index++) {
            Object property = response.getProperty(index);
            if (property instanceof SoapObject) {
                SoapObject bankinfo = (SoapObject) property;
                STAPLES feedInfo = new STAPLES(bankinfo);
                STAPLESlist.add(feedInfo);
            }
        }

        return STAPLESlist;
    }

    /**
     * Uploads one goods cost and income record from 7 slots, indices 0 to 6, with the goods name
     * first and APP_VERSION last. Like every upload here, it returns reply text, fault text or
     * exception text rather than throwing.
     */
    public static String UploadGOODS_COST_N_INCOME(String[] valuearray) {
        String methodname = "", request = "";
        try {
            methodname = WebServiceHelper.UPLOAD_GOODS_COST_N_INCOME;
            SoapObject Request = new SoapObject(SERVICENAMESPACE, methodname);
            Request.addProperty("GOODS_NAME", valuearray[0]);
            Request.addProperty("MONTH_ID", valuearray[1]);
            Request.addProperty("MONTH_NAME", valuearray[2]);
            Request.addProperty("COST_IN_RS", valuearray[3]);
            Request.addProperty("INCOME_IN_RS", valuearray[4]);
            Request.addProperty("CREATED_BY", valuearray[5]);
            Request.addProperty("APP_VERSION", valuearray[6]);
            //SOAP calling
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL);

            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + methodname, envelope);
                request = envelope.getResponse().toString();
            } catch (Exception e) {
                request = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    request = parseSOAPResponse((SoapObject) envelope.bodyIn);
                } else if (envelope.bodyIn instanceof SoapFault) {
                    request = ((SoapFault) envelope.bodyIn).getMessage();
                }
            }
        } catch (Exception e) {
            request = e.toString();
            e.printStackTrace();
        }
        return request;
    }

}
