// Stand-in for the ksoap2 library's org.ksoap2.serialization.KvmSerializable, written for this
// project from the app's own entity classes (ksoap2 is not on Maven Central).
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
