// Stand-in for the ksoap2 library's org.ksoap2.serialization.PropertyInfo, written for this
// project from the app's own entity classes (ksoap2 is not on Maven Central).
package org.ksoap2.serialization;

public class PropertyInfo {

    public static final Class<String> STRING_CLASS = String.class;
    public static final Class<Boolean> BOOLEAN_CLASS = Boolean.class;

    public String name;
    public Object type;
}
