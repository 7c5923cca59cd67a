/*
 * Holds one VO entry. Its ID, name and formation date come from the SOAP properties "CBO_ID",
 * "CBONAME" and "FORMATION_DATE", and its CLF and block IDs come from the constructor's arguments.
 * The village code and name are not read from the response, and only setters fill them. The
 * KvmSerializable methods report no properties, so ksoap2 marshalling writes no fields.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VO implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<VO> VO_CLASS = VO.class;

    private String VOID = "";

    private String VOName = "";

    /**
     * FORMATION_DATE is kept as the response's text, with no date parsing.
     */
    private String FORMATION_DATE = "";
    private String CLF_ID = "";
    private String BLOCK_ID = "";
    private String VILLAGECode = "";
    private String VILLAGEName = "";
    public String getBLOCK_ID() {
        return BLOCK_ID;
    }

    public void setBLOCK_ID(String BLOCK_ID) {
        this.BLOCK_ID = BLOCK_ID;
    }


    public String getVILLAGEName() {
        return VILLAGEName;
    }

    public void setVILLAGEName(String VILLAGEName) {
        this.VILLAGEName = VILLAGEName;
    }

    public String getFORMATION_DATE() {
        return FORMATION_DATE;
    }

    public void setFORMATION_DATE(String FORMATION_DATE) {
        this.FORMATION_DATE = FORMATION_DATE;
    }

    public String getCLF_ID() {
        return CLF_ID;
    }

    public void setCLF_ID(String CLF_ID) {
        this.CLF_ID = CLF_ID;
    }

    public VO() {
    }

    public String getVOID() {
        return VOID;
    }

    public void setVOID(String voID) {
        this.VOID = voID;
    }

    public String getVOName() {
        return VOName;
    }

    public void setVOName(String voName) {
        this.VOName = voName;
    }

    public String getVILLAGECode() {
        return VILLAGECode;
    }

    public void setVILLAGECode(String VILLAGECode) {
        this.VILLAGECode = VILLAGECode;
    }

    /**
     * Each of the three keys must be present, or ksoap2's getProperty(String) throws. CLFID and
     * BLOCKCODE are stored exactly as passed, so new VO(obj, "5", "12") gives getCLF_ID() "5" and
     * getBLOCK_ID() "12".
     */
    public VO(SoapObject inObj, String CLFID, String BLOCKCODE) {
        this.VOID = inObj.getProperty("CBO_ID").toString();
        this.VOName = inObj.getProperty("CBONAME").toString();
        this.FORMATION_DATE = inObj.getProperty("FORMATION_DATE").toString();
       this.CLF_ID=CLFID;
        this.BLOCK_ID=BLOCKCODE;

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
