/*
 * Holds a supplier's ID and name, filled either through setters or by the SoapObject constructor
 * from the response properties "SUPPLIERNAMEId" and "SUPPLIERNAMEName". The KvmSerializable
 * methods report zero properties and ignore writes, so ksoap2 writes no fields when marshalling
 * it.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SUPPLIERNAME implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<SUPPLIERNAME> SUPPLIERNAME_CLASS = SUPPLIERNAME.class;

    private String SUPPLIERNAMEID = "";

    private String SUPPLIERNAMEName = "";

    public SUPPLIERNAME() {
    }

    public String getSUPPLIERNAMEID() {
        return SUPPLIERNAMEID;
    }

    public void setSUPPLIERNAMEID(String SUPPLIERNAMEID) {
        this.SUPPLIERNAMEID = SUPPLIERNAMEID;
    }

    public String getSUPPLIERNAMEName() {
        return SUPPLIERNAMEName;
    }

    public void setSUPPLIERNAMEName(String SUPPLIERNAMEName) {
        this.SUPPLIERNAMEName = SUPPLIERNAMEName;
    }

    public SUPPLIERNAME(SoapObject inObj) {
        // The response key ends in "Id" while the field ends in "ID". A missing key makes ksoap2's
        // getProperty(String) throw, so construction fails.
        this.SUPPLIERNAMEID = inObj.getProperty("SUPPLIERNAMEId").toString();
        this.SUPPLIERNAMEName = inObj.getProperty("SUPPLIERNAMEName").toString();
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
