/*
 * Holds one district's id and name as text. The constructor stores the SOAP value DistrictCode in
 * DISTRICT_ID and DistrictName in DISTRICT_NAME. Both fields start as "", so getters on a
 * default-built instance return "" rather than null.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A district, filled from the MV_DISTRICT table or a SOAP row. Its KvmSerializable methods report
 * no properties.
 */
public class DISTRICT implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<DISTRICT> DISTRICT_CLASS = DISTRICT.class;
    private String DISTRICT_ID = "";
    private String DISTRICT_NAME = "";

    public DISTRICT() {
    }

    /**
     * Reads "DistrictCode" and "DistrictName".
     */
    public DISTRICT(SoapObject inObj) {
        // A missing property is not caught here, and the text form of each value is stored
        // unchanged, with no trimming.
        this.DISTRICT_ID = inObj.getProperty("DistrictCode").toString();
        this.DISTRICT_NAME = inObj.getProperty("DistrictName").toString();
    }

    public String getDISTRICT_ID() {
        return DISTRICT_ID;
    }

    public void setDISTRICT_ID(String DISTRICT_ID) {
        this.DISTRICT_ID = DISTRICT_ID;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    /**
     * Zero properties leaves ksoap2 nothing to serialize from this object, so data moves only
     * through the SoapObject constructor and the setters.
     */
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
