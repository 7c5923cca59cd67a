/*
 * Holds a crop's id and name together with a season id and name, all as strings, read from a
 * ksoap2 SoapObject. The KvmSerializable methods report no properties, so the data is set through
 * the SoapObject constructor or the setters and read only through the getters.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CROP implements KvmSerializable, Serializable {


	private static final long serialVersionUID = 1L;

	public static Class<CROP> CROP_CLASS = CROP.class;

	private String CROP_NAME = "";

	public String getCROP_ID() {
		return CROP_ID;
	}

	public void setCROP_ID(String cROP_ID) {
		CROP_ID = cROP_ID;
	}

	public String getSEASION_ID() {
		return SEASION_ID;
	}

	public void setSEASION_ID(String sEASION_ID) {
		SEASION_ID = sEASION_ID;
	}

	private String CROP_ID = "";
	/**
	 * The season fields are spelled SEASION, but the constructor reads the SOAP properties
	 * SEASON_NAME and SEASON_ID into them. A change to either spelling must keep this mapping.
	 */
	private String SEASION_NAME = "";

	private String SEASION_ID = "";

	public String getCROP_NAME() {
		return CROP_NAME;
	}

	public void setCROP_NAME(String cROP_NAME) {
		CROP_NAME = cROP_NAME;
	}

	public CROP() {
	}

	/**
	 * Each property is looked up by its exact name and turned into a string. The four assignments
	 * are independent, so their order does not matter.
	 */
	public CROP(SoapObject soap) {
		CROP_NAME = soap.getProperty("CROP_NAME").toString();
		CROP_ID = soap.getProperty("CROP_ID").toString();
		SEASION_NAME = soap.getProperty("SEASON_NAME").toString();
		SEASION_ID = soap.getProperty("SEASON_ID").toString();

	}

	public String getSEASION_NAME() {
		return SEASION_NAME;
	}

	public void setSEASION_NAME(String sEASION_NAME) {
		SEASION_NAME = sEASION_NAME;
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
