/*
 * Holds a record with an id, a name, a formation date, a block id and a village code and name, all
 * kept as strings. The SoapObject constructor fills the id, name and date from the response and
 * takes the block id from its caller, because the response is not read for it. The village fields
 * stay empty until their setters run.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CLF implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<CLF> CLF_CLASS = CLF.class;
    
    private String CLFID = "";
    private String CLFName = "";
    private String FORMATION_DATE = "";
    private String BLOCK_ID = "";
    private String VILLAGECode = "";
    private String VILLAGEName = "";
    
    public CLF() {
    }
    
    /**
     * The response's "CBO_ID" and "CBONAME" fill CLFID and CLFName. blockId is stored as given, so
     * passing null leaves BLOCK_ID null instead of its empty default.
     */
    public CLF(SoapObject so, String blockId) {
        CLFID        = so.getProperty("CBO_ID").toString();
        CLFName      = so.getProperty("CBONAME").toString();
        // The date is kept as the response text; nothing here parses or checks its format.
        FORMATION_DATE      = so.getProperty("FORMATION_DATE").toString();
        BLOCK_ID     = blockId;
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

    public void setFORMATION_DATE(String fORMATION_DATE) {
        FORMATION_DATE = fORMATION_DATE;
    }

    public String getBLOCK_ID() {
        return BLOCK_ID;
    }

    public void setBLOCK_ID(String bLOCK_ID) {
        BLOCK_ID = bLOCK_ID;
    }

    public String getCLFID() {
        return CLFID;
    }

    public void setCLFID(String cLFID) {
        CLFID = cLFID;
    }

    public String getCLFName() {
        return CLFName;
    }

    public void setCLFName(String cLFName) {
        CLFName = cLFName;
    }

    public String getVILLAGECode() {
        return VILLAGECode;
    }

    public void setVILLAGECode(String vILLAGECode) {
        VILLAGECode = vILLAGECode;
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
