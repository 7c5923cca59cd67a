/*
 * Holds a PG's ID, name, formation date and block ID as strings, built from a ksoap2 SoapObject
 * plus a block ID supplied by the caller, or through setters. Its KvmSerializable methods report
 * zero properties and ignore index-based writes, so only the getters return its values.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PG implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<PG> PG_CLASS = PG.class;
	private String PGID = "";
	private String PGName = "";
	private String FORMATION_DATE = "";
	private String BLOCK_ID = "";

	public PG() {
	}

	/**
	 * Takes PG_ID, PG_NAME and FORMATION_DATE from the response object, and a null value there
	 * makes toString throw NullPointerException. The block ID comes only from the argument and is
	 * stored as given, null included.
	 */
	public PG(SoapObject blockObj, String blockId) {

		this.PGID = blockObj.getProperty("PG_ID").toString();
		this.PGName = blockObj.getProperty("PG_NAME").toString();
		this.FORMATION_DATE = blockObj.getProperty("FORMATION_DATE")
				.toString();
		this.BLOCK_ID = blockId;
	}

	public String getBLOCK_ID() {
		return BLOCK_ID;
	}

	public void setBLOCK_ID(String bLOCKID) {
		BLOCK_ID = bLOCKID;
	}

	public String getFORMATION_DATE() {
		return FORMATION_DATE;
	}

	public void setFORMATION_DATE(String formationDate) {
		FORMATION_DATE = formationDate;
	}

	public String getPGID() {
		return PGID;
	}

	public void setPGID(String pGID) {
		PGID = pGID;
	}

	public String getPGName() {
		return PGName;
	}

	public void setPGName(String pGName) {
		PGName = pGName;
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
