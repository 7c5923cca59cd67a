/*
 * Holds a mother unit code and name, built from a ksoap2 SoapObject or through setters. Its
 * KvmSerializable methods report zero properties, return null for every index and ignore writes,
 * so the getters are the only way to read its values.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MOTHERUNIT implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<MOTHERUNIT> MOTHERUNIT_CLASS = MOTHERUNIT.class;
	private String MOTHERUNIT_ID = "";
	private String MOTHERUNIT_NAME = "";

	public MOTHERUNIT() {
	}

	/**
	 * Copies MotherCode into the ID and MotherName into the name as strings; a null property value
	 * makes toString throw NullPointerException.
	 */
	public MOTHERUNIT(SoapObject deptObj) {

		this.MOTHERUNIT_ID = deptObj.getProperty("MotherCode").toString();
		this.MOTHERUNIT_NAME = deptObj.getProperty("MotherName").toString();
	}

	public String getMOTHERUNIT_ID() {
		return MOTHERUNIT_ID;
	}

	public void setMOTHERUNIT_ID(String motherUnitID) {
		MOTHERUNIT_ID = motherUnitID;
	}

	public String getMOTHERUNIT_NAME() {
		return MOTHERUNIT_NAME;
	}

	public void setMOTHERUNIT_NAME(String motherUnitName) {
		MOTHERUNIT_NAME = motherUnitName;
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
