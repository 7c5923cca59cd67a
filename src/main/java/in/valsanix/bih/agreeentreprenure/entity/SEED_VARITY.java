/*
 * Holds a seed variety's ID and name together with the ID and name of its crop, all as strings.
 * Instances come from a ksoap2 SoapObject or from setters. The KvmSerializable methods report zero
 * properties and ignore index-based access, so only the getters return the values.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SEED_VARITY implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<SEED_VARITY> SEED_VARITY_CLASS = SEED_VARITY.class;
	private String SEED_VARITY_ID = "";
	private String SEED_VARITY_NAME = "";
	private String CROP_NAME = "";
	private String CROP_ID = "";

	public SEED_VARITY() {
	}

	/**
	 * Reads SEED_VARIETY_ID and SEED_VARIETY_NAME, which are spelled VARIETY unlike the field
	 * names, then CROP_NAME and CROP_ID. Each value is stored in string form, and a null property
	 * value makes toString throw NullPointerException.
	 */
	public SEED_VARITY(SoapObject deptObj) {

		this.SEED_VARITY_ID = deptObj.getProperty("SEED_VARIETY_ID")
				.toString();
		this.SEED_VARITY_NAME = deptObj.getProperty("SEED_VARIETY_NAME")
				.toString();
		this.CROP_NAME = deptObj.getProperty("CROP_NAME").toString();
		this.CROP_ID = deptObj.getProperty("CROP_ID").toString();
	}

	public String getCROP_NAME() {
		return CROP_NAME;
	}

	public void setCROP_NAME(String cROPNAME) {
		CROP_NAME = cROPNAME;
	}

	public String getCROP_ID() {
		return CROP_ID;
	}

	public void setCROP_ID(String cROPID) {
		CROP_ID = cROPID;
	}

	public String getSEED_VARITY_ID() {
		return SEED_VARITY_ID;
	}

	public void setSEED_VARITY_ID(String sEEDVARITYID) {
		SEED_VARITY_ID = sEEDVARITYID;
	}

	public String getSEED_VARITY_NAME() {
		return SEED_VARITY_NAME;
	}

	public void setSEED_VARITY_NAME(String sEEDVARITYNAME) {
		SEED_VARITY_NAME = sEEDVARITYNAME;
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
