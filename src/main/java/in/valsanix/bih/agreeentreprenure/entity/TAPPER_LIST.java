/*
 * Holds one member entry with row ID, name, panchayat ID and member type, copied from same-named
 * SOAP response properties by the SoapObject constructor or set one at a time. A second accessor
 * set (DistCode, BlockCode, BlockName, PacsBankId) reads and writes the same four fields, so a
 * value set through either name is seen through both. The KvmSerializable methods report no
 * properties, so ksoap2 marshalling writes no fields.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TAPPER_LIST implements KvmSerializable, Serializable {
    /**
     * A fixed version ID keeps Java-serialized instances readable after recompiles, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public static Class<TAPPER_LIST> TAPPER_LIST_CLASS = TAPPER_LIST.class;
    private String MEMBER_ROW_ID = "";

    private String MEMBER_NAME = "";
    private String PANCHAYAT_ID = "";
    private String MEMBER_TYPE = "";


    public TAPPER_LIST() {
    }

    public String getMEMBER_ROW_ID() {
        return MEMBER_ROW_ID;
    }

    public void setMEMBER_ROW_ID(String MEMBER_ROW_ID) {
        this.MEMBER_ROW_ID = MEMBER_ROW_ID;
    }

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String MEMBER_NAME) {
        this.MEMBER_NAME = MEMBER_NAME;
    }

    public String getPANCHAYAT_ID() {
        return PANCHAYAT_ID;
    }

    public void setPANCHAYAT_ID(String PANCHAYAT_ID) {
        this.PANCHAYAT_ID = PANCHAYAT_ID;
    }

    public String getMEMBER_TYPE() {
        return MEMBER_TYPE;
    }

    public void setMEMBER_TYPE(String MEMBER_TYPE) {
        this.MEMBER_TYPE = MEMBER_TYPE;
    }

    /**
     * All four keys must be present, because ksoap2's getProperty(String) throws for an absent
     * name.
     */
    public TAPPER_LIST(SoapObject inObj) {
        this.MEMBER_ROW_ID = inObj.getProperty("MEMBER_ROW_ID").toString();
        this.MEMBER_NAME = inObj.getProperty("MEMBER_NAME").toString();
        this.PANCHAYAT_ID = inObj.getProperty("PANCHAYAT_ID").toString();
        this.MEMBER_TYPE = inObj.getProperty("MEMBER_TYPE").toString();

    }


    /**
     * Returns MEMBER_ROW_ID; for example, setMEMBER_ROW_ID("17") makes getDistCode() return "17",
     * and setDistCode writes the same field.
     */
    public String getDistCode() {
        return MEMBER_ROW_ID;
    }

    public void setDistCode(String distCode) {
        this.MEMBER_ROW_ID = distCode;
    }

    /**
     * Reads MEMBER_NAME, which setBlockCode also writes.
     */
    public String getBlockCode() {
        return MEMBER_NAME;
    }

    public void setBlockCode(String blockCode) {
        this.MEMBER_NAME = blockCode;
    }

    /**
     * Reads and writes PANCHAYAT_ID.
     */
    public String getBlockName() {
        return PANCHAYAT_ID;
    }

    public void setBlockName(String blockName) {
        this.PANCHAYAT_ID = blockName;
    }

    /**
     * Reads MEMBER_TYPE, which setPacsBankId below also writes.
     */
    public String getPacsBankId() {
        return MEMBER_TYPE;
    }

    public void setPacsBankId(String pacsBankId) {
        this.MEMBER_TYPE = pacsBankId;
    }


    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
