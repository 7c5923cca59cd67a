/*
 * Pairs a bank with a transaction type and the commission for it, using the same eight string
 * fields and accessors as BANK. The two classes differ in their SoapObject constructors: this one
 * also reads the transaction type id, its name and the commission from the response. The
 * commission is stored as text, so a caller must parse it before doing any arithmetic.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BANK_COMMISSION implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<BANK_COMMISSION> BANK_COMMISSION_CLASS = BANK_COMMISSION.class;
    private String BANK_ID = "";
    private String BANK_SHORT_NAME = "";
    private String BANK_FULL_NAME = "";
    private String BANK_NAME = "";
    private String BANK_CODE = "";
    private String TRANSACTION_TYPE_ID = "";
    private String TRANSACTION_TYPE_NAME = "";
    /**
     * Held as text exactly as received. Code that does sums with it must parse it and handle the
     * empty default when nothing was loaded.
     */
    private String COMMISSION_IN_RS = "";

    public BANK_COMMISSION() {
    }
    
    /**
     * Reads five properties. The short name, full name and bank code are not read and stay empty,
     * so code that expects them after parsing gets "". Unlike the bank id and name, the three
     * transaction keys match the field names exactly.
     */
    public BANK_COMMISSION(SoapObject so) {        
        BANK_ID = so.getProperty("BANKId").toString();
        BANK_NAME = so.getProperty("BANKName").toString();
        TRANSACTION_TYPE_ID = so.getProperty("TRANSACTION_TYPE_ID").toString();
        TRANSACTION_TYPE_NAME = so.getProperty("TRANSACTION_TYPE_NAME").toString();
        COMMISSION_IN_RS = so.getProperty("COMMISSION_IN_RS").toString();
    }
    
    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public String getCOMMISSION_IN_RS() {
        return COMMISSION_IN_RS;
    }

    public void setCOMMISSION_IN_RS(String cOMMISSION_IN_RS) {
        COMMISSION_IN_RS = cOMMISSION_IN_RS;
    }

    public void setBANK_NAME(String bANK_NAME) {
        BANK_NAME = bANK_NAME;
    }

    public String getTRANSACTION_TYPE_ID() {
        return TRANSACTION_TYPE_ID;
    }

    public void setTRANSACTION_TYPE_ID(String tRANSACTION_TYPE_ID) {
        TRANSACTION_TYPE_ID = tRANSACTION_TYPE_ID;
    }

    public String getTRANSACTION_TYPE_NAME() {
        return TRANSACTION_TYPE_NAME;
    }

    public void setTRANSACTION_TYPE_NAME(String tRANSACTION_TYPE_NAME) {
        TRANSACTION_TYPE_NAME = tRANSACTION_TYPE_NAME;
    }

    public String getBANK_FULL_NAME() {
        return BANK_FULL_NAME;
    }

    public void setBANK_FULL_NAME(String bANK_FULL_NAME) {
        BANK_FULL_NAME = bANK_FULL_NAME;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public void setBANK_CODE(String bANK_CODE) {
        BANK_CODE = bANK_CODE;
    }

    public String getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(String bANK_ID) {
        BANK_ID = bANK_ID;
    }

    public String getBANK_SHORT_NAME() {
        return BANK_SHORT_NAME;
    }

    public void setBANK_SHORT_NAME(String bANK_SHORT_NAME) {
        BANK_SHORT_NAME = bANK_SHORT_NAME;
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
}
