/*
 * Holds one brand's id and name as strings, read from the BRAND_ID and BRAND_NAME properties of a
 * ksoap2 SoapObject. Its KvmSerializable methods report no properties, so data moves only through
 * the SoapObject constructor, the getters and the setters.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BRAND implements KvmSerializable, Serializable {


	private static final long serialVersionUID = 1L;

	public static Class<BRAND> CROP_VARIETY_CLASS = BRAND.class;

	/**
	 * Fields default to "", so getters on a no-argument instance return empty strings rather than
	 * null.
	 */
	private String BRAND_ID = "";

	public BRAND() {
	}

	public BRAND(SoapObject soap) {
		BRAND_ID = soap.getProperty("BRAND_ID").toString();
		BRAND_NAME = soap.getProperty("BRAND_NAME").toString();
		
	}

	public String getBRAND_ID() {
		return BRAND_ID;
	}

	public void setBRAND_ID(String cROPS_ID) {
		BRAND_ID = cROPS_ID;
	}

	private String BRAND_NAME = "";

	public String getBRAND_NAME() {
		return BRAND_NAME;
	}

	public void setBRAND_NAME(String cROPS_VERITY_NAME) {
		BRAND_NAME = cROPS_VERITY_NAME;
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
