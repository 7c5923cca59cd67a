/*
 * Holds one SHG member record read from a SOAP response. The SoapObject constructor copies the
 * member ID, name, husband's name and date of birth from named response properties and takes the
 * SHG ID from its caller. Every other field keeps its empty-string default until a setter changes
 * it. The KvmSerializable methods report zero properties, so ksoap2 marshalling of an instance
 * writes no fields, while Serializable lets it go through Java serialization.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SHG_MEMBERS implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Class literal exposed as a static field for callers that need this type as a value.
     */
    public static Class<SHG_MEMBERS> MEMBERS_CLASS = SHG_MEMBERS.class;
    private String SHGName = "";

    private String PGID = "";
    private String PGName = "";
    private String MEMBER_ID = "";
    private String MEMBER_Name = "";
    private String HUSBAND_Name = "";
    private String Village_Nme = "";

    public SHG_MEMBERS() {
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    /**
     * These are declared after the DOB accessors, which is fine because Java field order does not
     * matter; both start as empty strings like the fields above.
     */
    private String SHG_ID = "";
    private String DOB = "";

    public String getSHG_ID() {
        return SHG_ID;
    }

    public void setSHG_ID(String SHG_ID) {
        this.SHG_ID = SHG_ID;
    }

    public String getVillage_Nme() {
        return Village_Nme;
    }

    public void setVillage_Nme(String village_Nme) {
        Village_Nme = village_Nme;
    }

    public String getHUSBAND_Name() {
        return HUSBAND_Name;
    }

    public void setHUSBAND_Name(String HUSBAND_Name) {
        this.HUSBAND_Name = HUSBAND_Name;
    }

    public String getPGName() {
        return PGName;
    }

    public void setPGName(String PGName) {
        this.PGName = PGName;
    }

    public String getPGID() {
        return PGID;
    }

    public void setPGID(String PGID) {
        this.PGID = PGID;
    }

    public String getSHGName() {
        return SHGName;
    }

    public void setSHGName(String SHGName) {
        this.SHGName = SHGName;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getMEMBER_Name() {
        return MEMBER_Name;
    }

    public void setMEMBER_Name(String MEMBER_Name) {
        this.MEMBER_Name = MEMBER_Name;
    }

    /**
     * Each named property must be in the response, since ksoap2's getProperty(String) throws when
     * the name is absent. SHGName, PGID, PGName and Village_Nme stay empty after this constructor.
     */
    public SHG_MEMBERS(SoapObject inObj, String SHGID) {
        this.MEMBER_ID = inObj.getProperty("MEMBER_ID").toString();
        this.MEMBER_Name = inObj.getProperty("MEMBER_NAME").toString();
        this.HUSBAND_Name = inObj.getProperty("HUSBAND_NAME").toString();
        this.DOB = inObj.getProperty("DOB").toString();
        // The SHG ID comes from the caller's argument, not from inObj, so it is exactly the string
        // passed in.
        this.SHG_ID=SHGID;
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
