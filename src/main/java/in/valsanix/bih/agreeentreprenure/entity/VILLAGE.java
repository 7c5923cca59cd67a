/*
 * Holds a village's name and code as read from a SOAP response, plus a PG code that only
 * setPG_Code fills. The SoapObject constructor copies "VillageName" and "VillageCode". The
 * KvmSerializable methods report no properties, so ksoap2 writes no fields for it.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VILLAGE implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<VILLAGE> VILLAGE_CLASS = VILLAGE.class;
    private String Village_Name = "";

    private String Village_Code = "";
    /**
     * Stays "" after the SoapObject constructor, because the response keys it reads do not include
     * a PG code.
     */
    private String PG_Code = "";

    public VILLAGE() {
    }

    public String getPG_Code() {
        return PG_Code;
    }

    public void setPG_Code(String PG_Code) {
        this.PG_Code = PG_Code;
    }

    public String getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(String village_Code) {
        Village_Code = village_Code;
    }

    public String getVillage_Name() {
        return Village_Name;
    }

    public void setVillage_Name(String village_Name) {
        Village_Name = village_Name;
    }

    /**
     * A missing key makes ksoap2's getProperty(String) throw, so construction fails.
     */
    public VILLAGE(SoapObject inObj) {
        this.Village_Name = inObj.getProperty("VillageName").toString();
        this.Village_Code = inObj.getProperty("VillageCode").toString();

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
