/*
 * Holds a technology-used record: an id and a name read from a ksoap2 SoapObject and exposed
 * through getters and setters. The KvmSerializable methods report a property count of zero, return
 * null and store nothing. As a result, ksoap2's indexed access sees an empty object, and the data
 * is reached only through the SoapObject constructor and the accessors.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TECHNOLOGY_USED implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
/**
 * Class handle for TECHNOLOGY_USED, published under the name CROP_VARIETY_CLASS.
 */
public static Class<TECHNOLOGY_USED> CROP_VARIETY_CLASS = TECHNOLOGY_USED.class;
    /**
     * Both fields default to empty strings, so getters on a no-arg instance return empty text
     * until they are set.
     */
    private String TECHNOLOGY_USED_ID = "";
    private String TECHNOLOGY_USED_NAME = "";
   
  
    /**
     * @return the tECHNOLOGY_USED_ID
     */
    public String getTECHNOLOGY_USED_ID() {
        return TECHNOLOGY_USED_ID;
    }
    /**
     * @param tECHNOLOGY_USED_ID the tECHNOLOGY_USED_ID to set
     */
    public void setTECHNOLOGY_USED_ID(String tECHNOLOGY_USED_ID) {
        TECHNOLOGY_USED_ID = tECHNOLOGY_USED_ID;
    }
    /**
     * @return the tECHNOLOGY_USED_NAME
     */
    public String getTECHNOLOGY_USED_NAME() {
        return TECHNOLOGY_USED_NAME;
    }
    /**
     * @param tECHNOLOGY_USED_NAME the tECHNOLOGY_USED_NAME to set
     */
    public void setTECHNOLOGY_USED_NAME(String tECHNOLOGY_USED_NAME) {
        TECHNOLOGY_USED_NAME = tECHNOLOGY_USED_NAME;
    }
    /**
     * getProperty returns null for every index, which matches the zero count reported by
     * getPropertyCount.
     */
    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    public TECHNOLOGY_USED() {

    }
    /**
     * Copies TECHNOLOGY_USED_ID and TECHNOLOGY_USED_NAME from the element by name and keeps their
     * toString text.
     */
    public TECHNOLOGY_USED(SoapObject SO) {
        this.TECHNOLOGY_USED_ID = SO.getProperty("TECHNOLOGY_USED_ID").toString();
        this.TECHNOLOGY_USED_NAME = SO.getProperty("TECHNOLOGY_USED_NAME").toString();

    }

}
