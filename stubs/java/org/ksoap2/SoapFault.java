// Stand-in for the ksoap2 library's org.ksoap2.SoapFault, written for this project from the app's
// own calls (ksoap2 is not on Maven Central). A <soap:Fault> answer from the server.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
