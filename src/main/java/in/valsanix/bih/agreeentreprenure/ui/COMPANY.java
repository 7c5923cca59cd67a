/*
 * Holds one company record of three strings: COMPANY_ID, COMPANY_NAME and COMPANY_OF. The
 * SoapObject constructor reads each of the three properties of the same name and converts it with
 * toString. The KvmSerializable methods report no properties, so values are set only by that
 * constructor or the setters and read through the getters.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class COMPANY implements KvmSerializable, Serializable {


	private static final long serialVersionUID = 1L;

	public static Class<COMPANY> CROP_VARIETY_CLASS = COMPANY.class;

	/**
	 * All three fields default to "", so a no-argument instance returns empty strings from every
	 * getter until a setter is called.
	 */
	private String COMPANY_ID = "";

	public COMPANY() {
	}

	public COMPANY(SoapObject soap) {
		COMPANY_ID = soap.getProperty("COMPANY_ID").toString();
		COMPANY_NAME = soap.getProperty("COMPANY_NAME").toString();
		COMPANY_OF = soap.getProperty("COMPANY_OF").toString();

	}

	public String getCOMPANY_OF() {
		return COMPANY_OF;
	}

	public void setCOMPANY_OF(String cOMPANY_OF) {
		COMPANY_OF = cOMPANY_OF;
	}

	public String getCOMPANY_ID() {
		return COMPANY_ID;
	}

	public void setCOMPANY_ID(String cROPS_ID) {
		COMPANY_ID = cROPS_ID;
	}

	private String COMPANY_NAME = "";

	private String COMPANY_OF = "";

	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}

	public void setCOMPANY_NAME(String cROPS_VERITY_NAME) {
		COMPANY_NAME = cROPS_VERITY_NAME;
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
