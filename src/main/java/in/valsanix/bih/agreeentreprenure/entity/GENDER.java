/*
 * Holds a gender identifier and name as strings, set and read only through the getter and setter
 * pairs. Its KvmSerializable methods report zero properties, return null and ignore writes, so
 * index-based ksoap2 serialization sees none of its values.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GENDER implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<GENDER> COLOURS_CLASS = GENDER.class;
	private String GENDERID = "";
	private String GENDERName = "";

	public String getGENDERID() {
		return GENDERID;
	}

	public void setGENDERID(String gENDERID) {
		GENDERID = gENDERID;
	}

	public String getGENDERName() {
		return GENDERName;
	}

	public void setGENDERName(String gENDERName) {
		GENDERName = gENDERName;
	}

	public Object getProperty(int index) {
		return null;
	}

	public int getPropertyCount() {
		return 0;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

	}

	public void setProperty(int index, Object value) {

	}

}
