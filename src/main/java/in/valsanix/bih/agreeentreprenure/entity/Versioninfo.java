/*
 * Carries the server's version number, admin message and app download link, read from a
 * SoapObject. The default constructor leaves 0 and "", and there are no setters, so only the SOAP
 * constructor fills it.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The server's latest-version answer (element Versioninfo). Its KvmSerializable methods report no
 * properties.
 */
public class Versioninfo implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<Versioninfo> Versioninfo_CLASS = Versioninfo.class;
    private int VersionCode = 0;
    private String AdminMsg = "";
    private String AppUrl = "";

    public Versioninfo() {
    }

    /**
     * Reads "VerCode" (a whole number), "AdminMsg" and "AppUrl". VerCode must parse as an int.
     */
    public Versioninfo(SoapObject inObj) {
        // Whitespace around the number is trimmed first, so " 12 " gives 12. Text that is not a
        // whole number throws NumberFormatException out of the constructor.
        this.VersionCode = Integer.parseInt(inObj.getProperty("VerCode").toString().trim());
        this.AdminMsg = inObj.getProperty("AdminMsg").toString();
        this.AppUrl = inObj.getProperty("AppUrl").toString();
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getAdminMsg() {
        return AdminMsg;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    /**
     * No properties are exposed to ksoap2, so it cannot write or fill this object field by field.
     */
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
