/*
 * Holds one block's code and name as text. They are copied from a ksoap2 SoapObject row by the
 * one-argument constructor or set through the setters. Both fields start as "", so getters on a
 * default-built instance return "" rather than null.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A block of a district, filled from the M_BLOCK table or a SOAP row. Its KvmSerializable methods
 * report no properties.
 */
public class BLOCK implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<BLOCK> BLOCK_CLASS = BLOCK.class;
    private String BlockCode = "";
    private String BlockName = "";

    public BLOCK() {
    }

    /**
     * Reads "BlockCode" and "BlockName".
     */
    public BLOCK(SoapObject inObj) {
        // Both property names must be present in the row, and each value is kept as its toString
        // text with no trimming.
        this.BlockCode = inObj.getProperty("BlockCode").toString();
        this.BlockName = inObj.getProperty("BlockName").toString();
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    /**
     * With a count of zero, ksoap2 sees no fields of this object to write or fill. Values move
     * only through the SoapObject constructor and the setters.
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
