/*
 * Holds one technology-used entry, an id and a name, as strings. The SoapObject constructor fills
 * it by reading the TECHNOLOGY_USED_ID and TECHNOLOGY_USED_NAME properties and calling toString on
 * each. Its KvmSerializable methods report no properties, so values go in and out only through
 * that constructor and the getters and setters.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AGRO_CULTIVATION implements KvmSerializable, Serializable {


	private static final long serialVersionUID = 1L;

	public static Class<AGRO_CULTIVATION> AGRO_VARIETY_CLASS = AGRO_CULTIVATION.class;

	/**
	 * Both string fields start as "", so an instance built with the no-argument constructor
	 * returns empty strings, not null, from its getters.
	 */
	private String TECHNOLOGY_USED_ID = "";

	public AGRO_CULTIVATION() {
	}

	public AGRO_CULTIVATION(SoapObject soap) {
		TECHNOLOGY_USED_ID = soap.getProperty("TECHNOLOGY_USED_ID").toString();
		TECHNOLOGY_USED_NAME = soap.getProperty("TECHNOLOGY_USED_NAME").toString();
	
	}

	public String getTECHNOLOGY_USED_ID() {
		return TECHNOLOGY_USED_ID;
	}

	public void setTECHNOLOGY_USED_ID(String tECHNOLOGY_USED_ID) {
		TECHNOLOGY_USED_ID = tECHNOLOGY_USED_ID;
	}

	private String TECHNOLOGY_USED_NAME = "";

	public String getTECHNOLOGY_USED_NAME() {
		return TECHNOLOGY_USED_NAME;
	}

	public void setTECHNOLOGY_USED_NAME(String tECHNOLOGY_USED_NAME) {
		TECHNOLOGY_USED_NAME = tECHNOLOGY_USED_NAME;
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
