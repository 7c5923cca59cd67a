/*
 * Holds a category id and name as strings that start empty. There is no SoapObject constructor, so
 * both are set and read only through the accessors. Its KvmSerializable methods report zero
 * properties and ignore reads and writes by index.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CATEGORY implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<CATEGORY> COLOURS_CLASS = CATEGORY.class;
    /**
     * Both fields default to "", so a category that was never filled reports empty strings, not
     * null.
     */
    private String CategoryNAME = "";
    private String CategoryID = "";
    public String getCategoryNAME() {
        return CategoryNAME;
    }
    public void setCategoryNAME(String categoryNAME) {
        CategoryNAME = categoryNAME;
    }
    public String getCategoryID() {
        return CategoryID;
    }
    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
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
