/*
 * Holds one work record: district and block IDs, a block type and type ID, a latitude and
 * longitude pair as text, and up to four photos, each paired with a date string. It is a plain
 * Serializable holder with no SOAP constructor or KvmSerializable methods, so callers fill and
 * read it only through its getters and setters.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;

public class WorkPendingUpload implements Serializable {
    /**
     * Class literal of this type, kept under the name USER_CLASS.
     */
    public static Class<WorkPendingUpload> USER_CLASS = WorkPendingUpload.class;
    /**
     * Primitive int, so it reads 0 until set_id assigns an ID.
     */
    private int _id;
    private String _BlkID = "";
    private String _DistID = "";
    /**
     * Coordinates are kept as strings, not numbers, so any parsing is up to the caller.
     */
    private String _Latitude = "";
    private String _Longitude = "";
    /**
     * Photo slots start as null while their date fields start as "", so callers must check a photo
     * for null before reading its bytes.
     */
    private byte[] _Photo = null;
    private String _PhotoDate = "";
    private byte[] _Photo2 = null;
    private String _PhotoDate2 = "";
    private byte[] _Photo3 = null;
    private String _PhotoDate3 = "";
    private byte[] _Photo4 = null;
    private String _PhotoDate4 = "";
    private String _BlkType = "";
    private String _BlkTypeID = "";
    public WorkPendingUpload() {

    }

    public String get_BlkTypeID() {
        return _BlkTypeID;
    }

    public void set_BlkTypeID(String _BlkTypeID) {
        this._BlkTypeID = _BlkTypeID;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_Latitude() {
        return _Latitude;
    }

    public void set_Latitude(String _Latitude) {
        this._Latitude = _Latitude;
    }

    public String get_Longitude() {
        return _Longitude;
    }

    public void set_Longitude(String _Longitude) {
        this._Longitude = _Longitude;
    }

    public byte[] get_Photo() {
        return _Photo;
    }

    /**
     * Stores the caller's array itself without copying, so later changes to that array show up
     * through get_Photo; the same holds for the other three photo setters.
     */
    public void set_Photo(byte[] _Photo) {
        this._Photo = _Photo;
    }

    public String get_PhotoDate() {
        return _PhotoDate;
    }

    public void set_PhotoDate(String _PhotoDate) {
        this._PhotoDate = _PhotoDate;
    }

    public byte[] get_Photo2() {
        return _Photo2;
    }

    public void set_Photo2(byte[] _Photo2) {
        this._Photo2 = _Photo2;
    }

    public String get_PhotoDate2() {
        return _PhotoDate2;
    }

    public void set_PhotoDate2(String _PhotoDate2) {
        this._PhotoDate2 = _PhotoDate2;
    }

    public byte[] get_Photo3() {
        return _Photo3;
    }

    public void set_Photo3(byte[] _Photo3) {
        this._Photo3 = _Photo3;
    }

    public String get_PhotoDate3() {
        return _PhotoDate3;
    }

    public void set_PhotoDate3(String _PhotoDate3) {
        this._PhotoDate3 = _PhotoDate3;
    }

    public byte[] get_Photo4() {
        return _Photo4;
    }

    public void set_Photo4(byte[] _Photo4) {
        this._Photo4 = _Photo4;
    }

    public String get_PhotoDate4() {
        return _PhotoDate4;
    }

    public void set_PhotoDate4(String _PhotoDate4) {
        this._PhotoDate4 = _PhotoDate4;
    }

    public String get_BlkID() {
        return _BlkID;
    }

    public void set_BlkID(String _BlkID) {
        this._BlkID = _BlkID;
    }

    public String get_DistID() {
        return _DistID;
    }

    public void set_DistID(String _DistID) {
        this._DistID = _DistID;
    }

    public String get_BlkType() {
        return _BlkType;
    }

    public void set_BlkType(String _BlkType) {
        this._BlkType = _BlkType;
    }
}
