/*
 * Holds a staples record: an id and a name copied from a ksoap2 SoapObject and exposed through
 * plain getters and setters. Its KvmSerializable side reports zero properties and ignores writes,
 * so the constructor and the accessors are the only route for its data.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class STAPLES implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Class handle for STAPLES, usable where the type is needed as a value.
	 */
	public static Class<STAPLES> STAPLES_CLASS = STAPLES.class;
	private String STAPLES_ID = "";
	private String STAPLES_NAME = "";

	/**
	 * @return the sTAPLES_ID
	 */
	public String getSTAPLES_ID() {
		return STAPLES_ID;
	}

	/**
	 * @param sTAPLES_ID
	 *            the sTAPLES_ID to set
	 */
	public void setSTAPLES_ID(String sTAPLES_ID) {
		STAPLES_ID = sTAPLES_ID;
	}

	/**
	 * @return the sTAPLES_NAME
	 */
	public String getSTAPLES_NAME() {
		return STAPLES_NAME;
	}

	/**
	 * @param sTAPLES_NAME
	 *            the sTAPLES_NAME to set
	 */
	public void setSTAPLES_NAME(String sTAPLES_NAME) {
		STAPLES_NAME = sTAPLES_NAME;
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

	public STAPLES() {

	}

	/**
	 * Reads STAPLES_ID and STAPLES_NAME from the element by name and keeps their toString text.
	 */
	public STAPLES(SoapObject SO) {
		this.STAPLES_ID = SO.getProperty("STAPLES_ID").toString();
		this.STAPLES_NAME = SO.getProperty("STAPLES_NAME").toString();

	}

}
