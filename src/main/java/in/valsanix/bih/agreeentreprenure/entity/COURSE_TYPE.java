/*
 * Holds a course id and name as strings. They are filled either through setters after the
 * no-argument constructor or in one step from a ksoap2 response. The KvmSerializable methods
 * report no properties, so ksoap2 index-based access sees none of the fields.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class COURSE_TYPE implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<COURSE_TYPE> COURSE_TYPE_CLASS = COURSE_TYPE.class;

    private String COURSE_ID = "";
    private String COURSE_NAME = "";

    public COURSE_TYPE() {


    }

    /**
     * The keys "COURSE_ID" and "COURSE_NAME" match the field names exactly. Both values must be
     * non-null, or toString throws NullPointerException before the course is built.
     */
    public COURSE_TYPE(SoapObject so) {

        COURSE_ID = so.getProperty("COURSE_ID").toString();
        COURSE_NAME = so.getProperty("COURSE_NAME").toString();


    }

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String cOURSE_ID) {
        COURSE_ID = cOURSE_ID;
    }

    public String getCOURSE_NAME() {
        return COURSE_NAME;
    }

    public void setCOURSE_NAME(String cOURSE_NAME) {
        COURSE_NAME = cOURSE_NAME;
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
