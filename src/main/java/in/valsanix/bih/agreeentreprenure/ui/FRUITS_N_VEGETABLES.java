/*
 * Holds a fruit-or-vegetable entry's ID and name, built either empty or from a ksoap2 SoapObject
 * whose two named properties are read as text. Its KvmSerializable methods report zero properties
 * and ignore writes, so only the named getters and setters carry data.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class FRUITS_N_VEGETABLES implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    private String FRUITS_N_VEGETABLES_ID = "";
    private String FRUITS_N_VEGETABLES_NAME = "";



    public static Class<FRUITS_N_VEGETABLES> CROP_VARIETY_CLASS = FRUITS_N_VEGETABLES.class;

    public FRUITS_N_VEGETABLES()
    {

    }
    /**
     * Both fields come from the SOAP object's named properties converted with toString, so each
     * property must be present and non-null.
     */
    public FRUITS_N_VEGETABLES(SoapObject soapObject)
    {
        FRUITS_N_VEGETABLES_ID = soapObject.getProperty("FRUITS_N_VEGETABLES_ID").toString();
        FRUITS_N_VEGETABLES_NAME = soapObject.getProperty("FRUITS_N_VEGETABLES_NAME").toString();
    }

    public String getFRUITS_N_VEGETABLES_ID() {
        return FRUITS_N_VEGETABLES_ID;
    }

    public void setFRUITS_N_VEGETABLES_ID(String FRUITS_N_VEGETABLES_ID) {
        this.FRUITS_N_VEGETABLES_ID = FRUITS_N_VEGETABLES_ID;
    }

    public String getFRUITS_N_VEGETABLES_NAME() {
        return FRUITS_N_VEGETABLES_NAME;
    }

    public void setFRUITS_N_VEGETABLES_NAME(String FRUITS_N_VEGETABLES_NAME) {
        this.FRUITS_N_VEGETABLES_NAME = FRUITS_N_VEGETABLES_NAME;
    }


    /**
     * Index-based access is not implemented: this always returns null, the count is 0, and
     * setProperty and getPropertyInfo do nothing.
     */
    @Override
    public Object getProperty(int i) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

    }


}
