/*
 * Holds one SHG record. Its ID, name and formation date come from a ksoap2 SoapObject, the VO and
 * user IDs are passed in by the caller, and the block and village fields are filled only by
 * setters. Its KvmSerializable methods report zero properties, return null and ignore writes, so
 * the getters are the only way to read a record.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SHG implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<SHG> SHG_CLASS = SHG.class;
	private String SHGID = "";
	private String SHGName = "";
	private String FORMATION_DATE = "";
	private String VO_ID = "";
	/**
	 * BLOCK_ID, VILLAGECode and VILLAGEName are not set by either constructor and stay empty until
	 * their setters run.
	 */
	private String BLOCK_ID = "";
	private String USER_ID = "";
	private String VILLAGECode = "";
	private String VILLAGEName = "";

	public SHG() {
	}

	/**
	 * Reads CBO_ID into SHGID and CBONAME into SHGName, so the response names differ from the
	 * field names. voId and userId are stored as given, null included, and a null response value
	 * makes toString throw NullPointerException.
	 */
	public SHG(SoapObject deptObj, String voId, String userId) {

		this.SHGID = deptObj.getProperty("CBO_ID").toString();
		this.SHGName = deptObj.getProperty("CBONAME").toString();
		this.FORMATION_DATE = deptObj.getProperty("FORMATION_DATE").toString();
		this.VO_ID = voId;
		this.USER_ID = userId;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

	public String getBLOCK_ID() {
		return BLOCK_ID;
	}

	public void setBLOCK_ID(String bLOCKID) {
		BLOCK_ID = bLOCKID;
	}

	public String getVILLAGEName() {
		return VILLAGEName;
	}

	public void setVILLAGEName(String vILLAGEName) {
		VILLAGEName = vILLAGEName;
	}

	public String getFORMATION_DATE() {
		return FORMATION_DATE;
	}

	public void setFORMATION_DATE(String formationDate) {
		FORMATION_DATE = formationDate;
	}

	public String getVO_ID() {
		return VO_ID;
	}

	public void setVO_ID(String vOID) {
		VO_ID = vOID;
	}

	public String getSHGID() {
		return SHGID;
	}

	public void setSHGID(String sHGID) {
		SHGID = sHGID;
	}

	public String getSHGName() {
		return SHGName;
	}

	public void setSHGName(String sHGName) {
		SHGName = sHGName;
	}

	public String getVILLAGECode() {
		return VILLAGECode;
	}

	public void setVILLAGECode(String vILLAGECode) {
		VILLAGECode = vILLAGECode;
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
