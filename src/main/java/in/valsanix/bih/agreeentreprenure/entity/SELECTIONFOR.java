/*
 * Holds a selection-for ID and name as strings, reachable only through its getters and setters.
 * The KvmSerializable methods report zero properties, return null and ignore writes.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SELECTIONFOR implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Code that reads SELECTIONFOR.MOTHERUNIT_CLASS gets this class, not MOTHERUNIT, even though
	 * MOTHERUNIT has a field with the same name.
	 */
	public static Class<SELECTIONFOR> MOTHERUNIT_CLASS = SELECTIONFOR.class;
	private String SELCTION_FOR_ID = "";
	private String SELCTION_FOR_NAME = "";

	public String getSELCTION_FOR_ID() {
		return SELCTION_FOR_ID;
	}

	public void setSELCTION_FOR_ID(String sELCTIONFORID) {
		SELCTION_FOR_ID = sELCTIONFORID;
	}

	public String getSELCTION_FOR_NAME() {
		return SELCTION_FOR_NAME;
	}

	public void setSELCTION_FOR_NAME(String sELCTIONFORNAME) {
		SELCTION_FOR_NAME = sELCTIONFORNAME;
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
