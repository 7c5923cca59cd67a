/*
 * Holds one plant record from a SOAP response: its id and name are read from a ksoap2 SoapObject,
 * while the plant type id is passed in by the caller, and all three are exposed through getters
 * and setters. The KvmSerializable methods report zero properties and ignore writes, so the data
 * moves only through the SoapObject constructor and the accessors, not through ksoap2's indexed
 * property interface.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PLANT implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
/**
 * Class handle for PLANT, available to code that needs the type as a value.
 */
public static Class<PLANT> PLANT_CLASS = PLANT.class;
    /**
     * Fields start as empty strings, so an instance made with the no-arg constructor returns empty
     * text, not null, until a setter runs.
     */
    private String PLANT_ID = "";
    private String PLANT_NAME = "";
    private String PLANT_TYPE_ID = "";
    /**
     * @return the pLANT_TYPE_ID
     */
    public String getPLANT_TYPE_ID() {
        return PLANT_TYPE_ID;
    }
    /**
     * @param pLANT_TYPE_ID the pLANT_TYPE_ID to set
     */
    public void setPLANT_TYPE_ID(String pLANT_TYPE_ID) {
        PLANT_TYPE_ID = pLANT_TYPE_ID;
    }
    
    /**
     * @return the pLANT_ID
     */
    public String getPLANT_ID() {
        return PLANT_ID;
    }
    /**
     * @param pLANT_ID the pLANT_ID to set
     */
    public void setPLANT_ID(String pLANT_ID) {
        PLANT_ID = pLANT_ID;
    }
    /**
     * @return the pLANT_NAME
     */
    public String getPLANT_NAME() {
        return PLANT_NAME;
    }
    /**
     * @param pLANT_NAME the pLANT_NAME to set
     */
    public void setPLANT_NAME(String pLANT_NAME) {
        PLANT_NAME = pLANT_NAME;
    }

    /**
     * The property count is 0, so index-based access through this interface finds nothing:
     * getProperty yields null, and setProperty and getPropertyInfo do nothing.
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
   

    public PLANT() {

    }
    /**
     * PLANT_ID and PLANT_NAME are looked up by name in the element and stored as their toString
     * text, while the type id comes from the caller because the element is not read for it.
     */
    public PLANT(SoapObject SO, String PLANT_TYPE_ID) {
        this.PLANT_ID = SO.getProperty("PLANT_ID").toString();
        this.PLANT_NAME = SO.getProperty("PLANT_NAME").toString();
        this.PLANT_TYPE_ID = PLANT_TYPE_ID;
    }

}
