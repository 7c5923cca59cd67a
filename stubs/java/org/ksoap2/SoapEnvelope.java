// Stand-in for the ksoap2 library's org.ksoap2.SoapEnvelope, written for this project from the
// app's own calls (ksoap2 is not on Maven Central). Holds the outgoing and incoming SOAP bodies.
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1, the only version this stand-in speaks. */
    public static final int VER11 = 110;

    private final int version;

    /** What the last call brought back: a SoapObject for the body's first element, or a SoapFault. */
    public Object bodyIn;

    /** What the next call sends: the SoapObject given to setOutputSoapObject. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{version=" + version + "; bodyOut=" + bodyOut + "; bodyIn=" + bodyIn + "; }";
    }
}
