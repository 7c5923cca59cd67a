/*
 * Holds a season record parsed from a SOAP response: the SoapObject constructor fills the name and
 * id, and the getters and setters then expose them. It reports zero ksoap2 properties, so its data
 * travels only through the constructor and the accessors.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SEASON implements KvmSerializable,
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Class handle for SEASON, available to code that needs the type as a value.
	 */
	public static Class<SEASON> SEASON_CLASS = SEASON.class;
	private String SEASON_NAME = "";
	private String SEASION = "";
	private String TECHNOLOGY = "";
	private String ROW_ID = "";
	private String SEASON_ID = "";

	/**
	 * @return the sEASON_NAME
	 */
	public String getSEASON_NAME() {
		return SEASON_NAME;
	}

	/**
	 * @param sEASON_NAME
	 *            the sEASON_NAME to set
	 */
	public void setSEASON_NAME(String sEASON_NAME) {
		SEASON_NAME = sEASON_NAME;
	}

	/**
	 * @return the sEASON_ID
	 */
	public String getSEASON_ID() {
		return SEASON_ID;
	}

	/**
	 * @param sEASON_ID
	 *            the sEASON_ID to set
	 */
	public void setSEASON_ID(String sEASON_ID) {
		SEASON_ID = sEASON_ID;
	}

	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

	}

	@Override
	public void setProperty(int index, Object value) {

	}

	public SEASON() {

	}

	/**
	 * Only SEASON_NAME and SEASON_ID are read from the element, each stored as toString text; the
	 * other string fields keep their empty defaults.
	 */
	public SEASON(SoapObject SO) {
		this.SEASON_NAME = SO.getProperty("SEASON_NAME").toString();
		this.SEASON_ID = SO.getProperty("SEASON_ID").toString();

	}

}
