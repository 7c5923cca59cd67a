/*
 * Holds three string properties that the SoapObject constructor reads by name from a ksoap2
 * response, with getters and setters; a no-arg instance starts with all three empty. The
 * KvmSerializable methods report zero properties and ignore indexed reads and writes, so ksoap2
 * sees no fields when serializing an instance.
 */
package in.valsanix.bih.agreeentreprenure.ui;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NAME implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1L;

	public static Class<NAME> CROP_VARIETY_CLASS = NAME.class;
	
	private String NAME_ID="";
	private String NAME_THIS="";
	private String FERTILIZER_TYPE_ID="";

	public NAME(){
	}
	
	/**
	 * A null property value makes toString throw a NullPointerException.
	 */
	public NAME(SoapObject soap){
		this.NAME_ID=soap.getProperty("NAME_ID").toString();
		this.NAME_THIS=soap.getProperty("NAME_THIS").toString();
		this.FERTILIZER_TYPE_ID=soap.getProperty("FERTILIZER_TYPE_ID").toString();
	}

	public String getFERTILIZER_TYPE_ID() {
		return FERTILIZER_TYPE_ID;
	}

	public void setFERTILIZER_TYPE_ID(String fERTILIZER_TYPE_ID) {
		FERTILIZER_TYPE_ID = fERTILIZER_TYPE_ID;
	}

	public String getNAME_ID() {
		return NAME_ID;
	}

	public void setNAME_ID(String nAME_ID) {
		NAME_ID = nAME_ID;
	}

	public String getNAME_THIS() {
		return NAME_THIS;
	}

	public void setNAME_THIS(String nAME_THIS) {
		NAME_THIS = nAME_THIS;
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
