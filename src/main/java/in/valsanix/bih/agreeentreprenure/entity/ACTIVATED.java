/*
 * Holds an id and a name as two strings that start empty rather than null, read and written only
 * through the getters and setters. It implements KvmSerializable and Serializable, but its
 * KvmSerializable methods expose no properties, so values move only through the accessors.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ACTIVATED implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<ACTIVATED> MOTHERUNIT_CLASS = ACTIVATED.class;
    
    private String ACTIVATED_ID = "";
    private String ACTIVATED_NAME = "";

    public String getACTIVATED_ID() {
        return ACTIVATED_ID;
    }
    public void setACTIVATED_ID(String uNIT_ID) {
        ACTIVATED_ID = uNIT_ID;
    }
    public String getACTIVATED_NAME() {
        return ACTIVATED_NAME;
    }
    public void setACTIVATED_NAME(String uNIT_NAME) {
        ACTIVATED_NAME = uNIT_NAME;
    }
    @Override
    public Object getProperty(int index) {
        return null;
    }
    /**
     * A count of zero tells any ksoap2 caller that walks properties by index that there is nothing
     * to read or write, in line with the null and no-op methods around it.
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
