/*
 * Holds a gram panchayat code and name, filled from a ksoap2 SoapObject or through setters. Its
 * KvmSerializable methods report zero properties and ignore index-based reads and writes, so only
 * the getters return its values.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GRAMPANCHAYAT implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<GRAMPANCHAYAT> GRAMPANCHAYAT_CLASS = GRAMPANCHAYAT.class;
	private String GramPanchayat_ID = "";
	private String GramPanchayat_NAME = "";

	public GRAMPANCHAYAT() {
	}

	/**
	 * Takes the code from the PanchayatCode property and the name from PanchayatName; a null value
	 * for either makes toString throw NullPointerException.
	 */
	public GRAMPANCHAYAT(SoapObject deptObj) {

		this.GramPanchayat_ID = deptObj.getProperty("PanchayatCode").toString();
		this.GramPanchayat_NAME = deptObj.getProperty("PanchayatName")
				.toString();
	}

	public String getGramPanchayat_ID() {
		return GramPanchayat_ID;
	}

	public void setGramPanchayat_ID(String gramPanchayatID) {
		GramPanchayat_ID = gramPanchayatID;
	}

	public String getGramPanchayat_NAME() {
		return GramPanchayat_NAME;
	}

	public void setGramPanchayat_NAME(String gramPanchayatName) {
		GramPanchayat_NAME = gramPanchayatName;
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
