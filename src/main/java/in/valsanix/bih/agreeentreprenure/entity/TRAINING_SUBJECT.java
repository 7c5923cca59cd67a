/*
 * Holds a training subject's ID and name as read from a SOAP response, plus PG and village ID and
 * name fields that only setters fill. The SoapObject constructor copies the two subject properties
 * and leaves the other four as empty strings. The KvmSerializable methods report no properties and
 * ignore writes, so ksoap2 marshalling emits nothing for it.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TRAINING_SUBJECT implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Class literal of this type, kept under the name SHG_CLASS.
     */
    public static Class<TRAINING_SUBJECT> SHG_CLASS = TRAINING_SUBJECT.class;
    private String TRAINING_SUBJECT_ID = "";

    private String TRAINING_SUBJECT_NAME = "";

    /**
     * These four fields are never read from the response; they hold "" until a setter assigns
     * them.
     */
    private String PGID = "";
    private String PGName = "";
    private String VILLAGECode = "";
    private String VILLAGEName = "";

    public TRAINING_SUBJECT() {
    }

    public String getVILLAGEName() {
        return VILLAGEName;
    }

    public void setVILLAGEName(String VILLAGEName) {
        this.VILLAGEName = VILLAGEName;
    }

    public String getPGID() {
        return PGID;
    }

    public void setPGID(String PGID) {
        this.PGID = PGID;
    }

    public String getPGName() {
        return PGName;
    }

    public void setPGName(String PGName) {
        this.PGName = PGName;
    }

    public String getTRAINING_SUBJECT_ID() {
        return TRAINING_SUBJECT_ID;
    }

    public void setTRAINING_SUBJECT_ID(String TRAINING_SUBJECT_ID) {
        this.TRAINING_SUBJECT_ID = TRAINING_SUBJECT_ID;
    }

    public String getTRAINING_SUBJECT_NAME() {
        return TRAINING_SUBJECT_NAME;
    }

    public void setTRAINING_SUBJECT_NAME(String TRAINING_SUBJECT_NAME) {
        this.TRAINING_SUBJECT_NAME = TRAINING_SUBJECT_NAME;
    }

    public String getVILLAGECode() {
        return VILLAGECode;
    }

    public void setVILLAGECode(String VILLAGECode) {
        this.VILLAGECode = VILLAGECode;
    }

    /**
     * Throws through ksoap2's getProperty(String) if either key is missing from inObj.
     */
    public TRAINING_SUBJECT(SoapObject inObj) {
        this.TRAINING_SUBJECT_ID = inObj.getProperty("TRAINING_SUBJECT_ID").toString();
        this.TRAINING_SUBJECT_NAME = inObj.getProperty("TRAINING_SUBJECT_NAME").toString();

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
    /**
     * Ignores every index and value, so setting a property through ksoap2 leaves the object
     * unchanged.
     */
    @Override
    public void setProperty(int index, Object value) {

    }
}
