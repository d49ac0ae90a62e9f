/*
 * Stand-in for org.ksoap2.serialization.SoapObject of the ksoap2 SOAP library (not served by any
 * registry): a named element in a namespace holding named properties, in order. Only the members
 * the app calls, plus what SoapSerializationEnvelope needs to write and read it.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

    final String namespace;
    final String name;
    final ArrayList<String> names = new ArrayList<String>();
    final ArrayList<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** The first property of that name; like ksoap2, an unknown name is an error. */
    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++) {
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
