/*
 * Holds a document ID and name as strings, set and read only through its accessors. It has no
 * SoapObject constructor, and its KvmSerializable methods report zero properties, return null and
 * ignore writes, so index-based ksoap2 serialization carries none of its values.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PROOFPOORDOCUMENT implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<PROOFPOORDOCUMENT> COLOURS_CLASS = PROOFPOORDOCUMENT.class;
	private String DOCID = "";
	private String DOCNAME = "";

	public String getDOCID() {
		return DOCID;
	}

	public void setDOCID(String dOCID) {
		DOCID = dOCID;
	}

	public String getDOCNAME() {
		return DOCNAME;
	}

	public void setDOCNAME(String dOCNAME) {
		DOCNAME = dOCNAME;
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
