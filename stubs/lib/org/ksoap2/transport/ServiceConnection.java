/*
 * Stand-in for org.ksoap2.transport.ServiceConnection of the ksoap2 SOAP library (not served by any
 * registry). Only the members the app's http.HttpConnection implements.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ServiceConnection {

    void connect() throws IOException;

    void disconnect() throws IOException;

    void setRequestProperty(String name, String value) throws IOException;

    void setRequestMethod(String method) throws IOException;

    OutputStream openOutputStream() throws IOException;

    InputStream openInputStream() throws IOException;

    InputStream getErrorStream();
}
