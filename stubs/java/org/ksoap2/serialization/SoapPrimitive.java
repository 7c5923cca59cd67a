// Stand-in for the ksoap2 library's org.ksoap2.serialization.SoapPrimitive, written for this
// project from the app's own calls (ksoap2 is not on Maven Central). A text-only element of an
// answer; toString() gives its text.
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
