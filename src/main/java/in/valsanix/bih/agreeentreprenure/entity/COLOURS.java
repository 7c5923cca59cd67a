/*
 * Holds an id and name pair read from a ksoap2 response under the "SUPPLIERNAMEId" and
 * "SUPPLIERNAMEName" keys, stored as strings that start empty. The no-argument constructor leaves
 * both empty for setters to fill, and the KvmSerializable methods expose no properties.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class COLOURS implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<COLOURS> COLOURS_CLASS = COLOURS.class;
    
    private String SUPPLIERNAMEID = "";
    private String SUPPLIERNAMEName = "";

    public COLOURS() {


    }
    
    /**
     * Both values are turned into Strings when the object is built, so later changes to the
     * SoapObject do not reach this object. A null value throws NullPointerException here.
     */
    public COLOURS(SoapObject so) {

        this.SUPPLIERNAMEID = so.getProperty("SUPPLIERNAMEId").toString();
        this.SUPPLIERNAMEName = so.getProperty("SUPPLIERNAMEName").toString();
    
    
    }
    
    public String getSUPPLIERNAMEID() {
        return SUPPLIERNAMEID;
    }

    public void setSUPPLIERNAMEID(String sUPPLIERNAMEID) {
        SUPPLIERNAMEID = sUPPLIERNAMEID;
    }

    public String getSUPPLIERNAMEName() {
        return SUPPLIERNAMEName;
    }

    public void setSUPPLIERNAMEName(String sUPPLIERNAMEName) {
        SUPPLIERNAMEName = sUPPLIERNAMEName;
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
}
