// Stand-in for the ksoap2 library's org.ksoap2.serialization.SoapSerializationEnvelope, written
// for this project from the app's own calls (ksoap2 is not on Maven Central).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Set by the app; the wire format of this stand-in is fixed, so these change nothing. */
    public boolean dotNet;
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Accepted and ignored: answers are always handed back as SoapObject / SoapPrimitive trees,
     * which is what the app's entity constructors read.
     */
    public void addMapping(String namespace, String name, Class<?> clazz) {
    }

    /** The first property of bodyIn (the METHODResult), or null if there is none. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject body = (SoapObject) bodyIn;
        return body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }
}
