/*
 * Holds a seed type record: an id and a name read by property name from a ksoap2 SoapObject, with
 * getters and setters for both. The KvmSerializable methods report zero properties, return null
 * and ignore writes, so callers reach the data only through the accessors. Serializable lets whole
 * instances be stored or passed between components.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SEED_TYPE implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
/**
 * Class handle for SEED_TYPE, published under the name CROP_VARIETY_CLASS.
 */
public static Class<SEED_TYPE> CROP_VARIETY_CLASS = SEED_TYPE.class;
    /**
     * Both fields default to empty strings, so getters return empty text rather than null until a
     * value is set.
     */
    private String SEED_TYPE_ID = "";
    private String SEED_TYPE_NAME = "";
    /**
     * @return the sEED_TYPE_ID
     */
    public String getSEED_TYPE_ID() {
        return SEED_TYPE_ID;
    }
    /**
     * @param sEED_TYPE_ID the sEED_TYPE_ID to set
     */
    public void setSEED_TYPE_ID(String sEED_TYPE_ID) {
        SEED_TYPE_ID = sEED_TYPE_ID;
    }
    /**
     * @return the sEED_TYPE_NAME
     */
    public String getSEED_TYPE_NAME() {
        return SEED_TYPE_NAME;
    }
    /**
     * @param sEED_TYPE_NAME the sEED_TYPE_NAME to set
     */
    public void setSEED_TYPE_NAME(String sEED_TYPE_NAME) {
        SEED_TYPE_NAME = sEED_TYPE_NAME;
    }
  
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
   

    public SEED_TYPE() {

    }
    /**
     * Copies SEED_TYPE_ID and SEED_TYPE_NAME from the element and keeps their toString text.
     */
    public SEED_TYPE(SoapObject SO) {
        this.SEED_TYPE_ID = SO.getProperty("SEED_TYPE_ID").toString();
        this.SEED_TYPE_NAME = SO.getProperty("SEED_TYPE_NAME").toString();
      

    }

}
