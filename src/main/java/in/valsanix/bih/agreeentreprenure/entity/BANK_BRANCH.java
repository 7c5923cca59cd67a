/*
 * Represents a bank branch with its parent bank id, its own id, name, IFSC and code, all held as
 * strings that default to empty. The SoapObject constructor fills all five fields from a ksoap2
 * response, so a parsed branch carries the same kind of bank id that a BANK holds as BANK_ID. The
 * KvmSerializable methods report no properties.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BANK_BRANCH implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<BANK_BRANCH> BANK_CLASS = BANK_BRANCH.class;
    
    private String BANK_ID = "";
    private String BRANCH_ID = "";
    private String BRANCH_NAME = "";
    private String BRANCH_IFSC = "";
    private String BRANCH_CODE = ""; 

    public BANK_BRANCH() {


    }
    
    /**
     * Each response key differs from its field name: for example, "BANKBRANCHName" fills
     * BRANCH_NAME and "BRANCHIFSC" fills BRANCH_IFSC. If any of the five values is null, its
     * toString throws NullPointerException and the branch is never built.
     */
    public BANK_BRANCH(SoapObject so) {

        BANK_ID = so.getProperty("BANKId").toString();
        BRANCH_ID = so.getProperty("BANKBRANCHId").toString();
        BRANCH_NAME = so.getProperty("BANKBRANCHName").toString();
        BRANCH_IFSC = so.getProperty("BRANCHIFSC").toString();
        BRANCH_CODE = so.getProperty("BRANCHCode").toString();
    
    
    }

    public String getBRANCH_ID() {
        return BRANCH_ID;
    }

    public void setBRANCH_ID(String bRANCH_ID) {
        BRANCH_ID = bRANCH_ID;
    }

    public String getBRANCH_NAME() {
        return BRANCH_NAME;
    }

    public void setBRANCH_NAME(String bRANCH_NAME) {
        BRANCH_NAME = bRANCH_NAME;
    }

    public String getBRANCH_IFSC() {
        return BRANCH_IFSC;
    }

    public void setBRANCH_IFSC(String bRANCH_IFSC) {
        BRANCH_IFSC = bRANCH_IFSC;
    }

    public String getBRANCH_CODE() {
        return BRANCH_CODE;
    }

    public void setBRANCH_CODE(String bRANCH_CODE) {
        BRANCH_CODE = bRANCH_CODE;
    }

    public String getBANK_ID() {
        return BANK_ID;
    }

    public void setBANK_ID(String bANK_ID) {
        BANK_ID = bANK_ID;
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
