/*
 * Holds the signed-in user's identity and location codes, built from a login SOAP response and
 * exposed to ksoap2 as eight indexed properties. The SoapObject constructor always reads the
 * authentication flag, user ID and user name, and reads district, block, OTP, role and village
 * only when the flag is true. getProperty, setProperty and getPropertyInfo share one index scheme
 * (0 flag, 1 user ID, 2 user name, 3 _GPID, 4 district, 5 block, 6 village, 7 _GPName), so a new
 * property must be added to all three and to getPropertyCount in the same slot. Unlike the other
 * entities it is not Serializable.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UserInfo implements
        KvmSerializable {
    /**
     * Class literal exposed for callers that need this type as a value.
     */
    public static Class<UserInfo> USER_CLASS = UserInfo.class;
    /**
     * All string fields start as "" rather than null, so getters return "" for anything the
     * response or setters never filled.
     */
    private String _UserID = "";
    private String _UserName = "";
    private String _GPID = "";
    private String _GPName = "";
    private String _DistCode = "";
    private String _DistName = "";
    private String _BlockCode = "";
    private String _BlockName = "";
    private String _VillID = "";
    private String _OTP = "";
    private String _ROLE = "";
    private String _VillName = "";

    public UserInfo() {

    }

    /**
     * Defaults to false, so a UserInfo built with the no-argument constructor reports not
     * authenticated.
     */
    private Boolean _isAuthenticated = false;

    @Override
    public Object getProperty(int index) {
        // Each index maps to one field; indexes outside 0–7 fall through to the null return below.
        switch (index) {
            case 0:
                // Returned as a Boolean object, which matches the BOOLEAN_CLASS type that
                // getPropertyInfo gives index 0.
                return _isAuthenticated;
            case 1:
                return _UserID;
            case 2:
                return _UserName;
            case 3:
                return _GPID;
            case 4:
                return _DistCode;
            case 5:
                return _BlockCode;
            case 6:
                return _VillID;
            case 7:
                return _GPName;

        }

        return null;


    }


    /**
     * Boolean.parseBoolean yields true only for the text "true" in any letter case, so values such
     * as "1", "yes" or an empty string all count as not authenticated.
     */
    public UserInfo(SoapObject inObj) {
        _isAuthenticated = Boolean.parseBoolean(inObj.getProperty(
                "isAuthenticated").toString());

        // User ID and name are read before the check, so they are set even on a failed login. The
        // response must carry them either way, because getProperty(String) throws for an absent
        // name.
        this._UserID = inObj.getProperty("UserID")
                .toString();
        _UserName = inObj.getProperty(
                "UserName").toString();
        // The remaining keys are read only on success, so a failed-login response needs to carry
        // none of them; for example, isAuthenticated="false" leaves _DistCode, _ROLE and _VillID
        // as "".
        if (_isAuthenticated) {
            this._DistCode = inObj.getProperty(
                    "DistrictCode").toString();
            this._DistName = inObj.getProperty(
                    "DistrictName").toString();
            this._BlockCode = inObj.getProperty(
                    "BlockCode").toString();

            this._BlockName = inObj.getProperty(
                    "BlockName").toString();
            this._UserID = inObj.getProperty(
                    "UserID").toString();
            this._UserName = inObj.getProperty(
                    "UserName").toString();
            this._OTP = inObj.getProperty("OTP")
                    .toString();
            this._ROLE = inObj.getProperty("Role")
                    .toString();
            // _GPID, _GPName and _VillName are not read here and keep "" after construction.
            this._VillID = inObj.getProperty(
                    "VillageID").toString();

        }

    }

    @Override
    public void setProperty(int index, Object value) {
        // Indexes follow getProperty, and any other index is ignored without error.
        switch (index) {
            case 0:
                // The value's text is parsed, so either Boolean.TRUE or the string "true" sets the
                // flag; a null value throws on toString.
                this._isAuthenticated = Boolean.parseBoolean(value
                        .toString());
                break;
            case 1:
                this._UserID = value.toString();
                break;
            case 2:
                this._UserName = value.toString();
                break;
            case 3:
                this._GPID = value.toString();
                break;
            case 4:
                this._DistCode = value.toString();
                break;
            case 5:
                this._BlockCode = value.toString();
                break;
            case 6:
                this._VillID = value.toString();
                break;
            case 7:
                this._GPName = value.toString();
                break;

        }

    }

    @Override
    public void getPropertyInfo(int index, Hashtable props, PropertyInfo info) {
        // Sets the wire name and type ksoap2 uses for each index; ksoap2 asks for indexes from 0
        // up to getPropertyCount minus one.
        switch (index) {
            case 0:
                info.name = "isAuthenticated";
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 1:
                info.name = "UserID";
                info.type = PropertyInfo.STRING_CLASS;

                break;
            case 2:
                info.name = "UserName";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = "Password";
                info.type = PropertyInfo.STRING_CLASS;

                break;

            case 4:
                info.name = "DistCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                info.name = "BlockCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 6:
                info.name = "PanchayatCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 7:
                info.name = "Role";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                info.name = "BankCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 9:
                info.name = "PacsBankId";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 10:
                info.name = "IMEI";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }

    }

    /**
     * Reports 8 properties, matching the indexes 0–7 that getProperty and setProperty handle.
     */
    @Override
    public int getPropertyCount() {
        return 8;
    }

    public String get_UserID() {
        return _UserID;
    }

    public void set_UserID(String _UserID) {
        this._UserID = _UserID;
    }

    public String get_UserName() {
        return _UserName;
    }

    public void set_UserName(String _UserName) {
        this._UserName = _UserName;
    }

    /**
     * _ROLE is filled only by the constructor on a successful login or by set_ROLE; set_Role
     * writes a different field.
     */
    public String get_ROLE() {
        return _ROLE;
    }

    public void set_ROLE(String _ROLE) {
        this._ROLE = _ROLE;
    }

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String _DistCode) {
        this._DistCode = _DistCode;
    }

    public String get_BlockCode() {
        return _BlockCode;
    }

    public void set_BlockCode(String _BlockCode) {
        this._BlockCode = _BlockCode;
    }

    public String get_BlockName() {
        return _BlockName;
    }

    public void set_BlockName(String _BlockName) {
        this._BlockName = _BlockName;
    }

    public String get_GPID() {
        return _GPID;
    }

    public void set_GPID(String _GPID) {
        this._GPID = _GPID;
    }

    public String get_GPName() {
        return _GPName;
    }

    public void set_GPName(String _GPName) {
        this._GPName = _GPName;
    }

    public String get_VillID() {
        return _VillID;
    }

    public void set_VillID(String _VillID) {
        this._VillID = _VillID;
    }

    public String get_VillName() {
        return _VillName;
    }

    public void set_VillName(String _VillName) {
        this._VillName = _VillName;
    }

    // The role is serialized through _GPName (property 7, "Role").
    public void set_Role(String _ROLE) {
        this._GPName = _ROLE;
    }

    public String get_OTP() {
        return _OTP;
    }

    public void set_OTP(String _OTP) {
        this._OTP = _OTP;
    }

    public Boolean get_isAuthenticated() {
        return _isAuthenticated;
    }

    public void set_isAuthenticated(Boolean _isAuthenticated) {
        this._isAuthenticated = _isAuthenticated;
    }

    /**
     * _DistName has no property index, so ksoap2 marshalling never sends it; only the login
     * response or this setter fills it.
     */
    public String get_DistName() {
        return _DistName;
    }

    public void set_DistName(String _DistName) {
        this._DistName = _DistName;
    }
}
