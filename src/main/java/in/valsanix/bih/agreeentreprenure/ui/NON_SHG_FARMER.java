/*
 * Holds one farmer record as three strings: NON_SHG_FARMER_ID, NON_SHG_FARMER_NAME and AE_USER_ID.
 * It is filled either through the setters or by the second constructor, which reads properties of
 * those names from a ksoap2 SoapObject. The KvmSerializable methods report no properties and
 * ignore writes, so ksoap2 marshalling sees an empty object.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NON_SHG_FARMER implements KvmSerializable,Serializable {

	private static final long serialVersionUID = 1L;
	public static Class<NON_SHG_FARMER> CROP_CLASS = NON_SHG_FARMER.class;
	private String NON_SHG_FARMER_ID = "";
	private String NON_SHG_FARMER_NAME = "";
	private String AE_USER_ID = "";

	public NON_SHG_FARMER() {

	}

	/**
	 * Each property is turned into a String with toString, so the fields take the reply's text
	 * form.
	 */
	public NON_SHG_FARMER(SoapObject inSoap) {
		NON_SHG_FARMER_ID = inSoap.getProperty("NON_SHG_FARMER_ID").toString();
		NON_SHG_FARMER_NAME = inSoap.getProperty("NON_SHG_FARMER_NAME").toString();
		AE_USER_ID = inSoap.getProperty("AE_USER_ID").toString();
	}

	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	/**
	 * Zero means ksoap2 requests no indexed properties when writing this object.
	 */
	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}


	public String getNON_SHG_FARMER_ID() {
		return NON_SHG_FARMER_ID;
	}

	public void setNON_SHG_FARMER_ID(String NON_SHG_FARMER_ID) {
		this.NON_SHG_FARMER_ID = NON_SHG_FARMER_ID;
	}

	public String getNON_SHG_FARMER_NAME() {
		return NON_SHG_FARMER_NAME;
	}

	public void setNON_SHG_FARMER_NAME(String NON_SHG_FARMER_NAME) {
		this.NON_SHG_FARMER_NAME = NON_SHG_FARMER_NAME;
	}

	public String getAE_USER_ID() {
		return AE_USER_ID;
	}

	public void setAE_USER_ID(String AE_USER_ID) {
		this.AE_USER_ID = AE_USER_ID;
	}
}
