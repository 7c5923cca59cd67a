/*
 * Holds one crop variety's id and name plus a CROP_ID, all as strings, read from a ksoap2
 * SoapObject. The KvmSerializable methods report no properties, so values move only through the
 * SoapObject constructor, the getters and the setters.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CROP_VARIETY implements KvmSerializable, Serializable {


	private static final long serialVersionUID = 1L;

	public static Class<CROP_VARIETY> CROP_VARIETY_CLASS = CROP_VARIETY.class;

	private String CROPS_VERITY_ID = "";

	public CROP_VARIETY() {
	}

	public CROP_VARIETY(SoapObject soap) {
		// The SOAP keys are CROP_VERITY_ID and CROP_VERITY_NAME, while the fields are named
		// CROPS_VERITY_ID and CROPS_VERITY_NAME. A rename on either side must keep the keys as
		// they are.
		CROPS_VERITY_ID = soap.getProperty("CROP_VERITY_ID").toString();
		CROPS_VERITY_NAME = soap.getProperty("CROP_VERITY_NAME").toString();
		CROP_ID = soap.getProperty("CROP_ID").toString();
	}

	public String getCROP_ID() {
		return CROP_ID;
	}

	public void setCROP_ID(String cROP_ID) {
		CROP_ID = cROP_ID;
	}

	public String getCROPS_VERITY_ID() {
		return CROPS_VERITY_ID;
	}

	public void setCROPS_VERITY_ID(String cROPS_ID) {
		CROPS_VERITY_ID = cROPS_ID;
	}

	private String CROPS_VERITY_NAME = "";

	/**
	 * Fields default to "", so getters on a no-argument instance return empty strings.
	 */
	private String CROP_ID = "";

	public String getCROPS_VERITY_NAME() {
		return CROPS_VERITY_NAME;
	}

	public void setCROPS_VERITY_NAME(String cROPS_VERITY_NAME) {
		CROPS_VERITY_NAME = cROPS_VERITY_NAME;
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
