/*
 * Wraps one HttpURLConnection so it can serve as a ksoap2 ServiceConnection, and each interface
 * method passes straight through to that connection. The caller sets the order of calls: first the
 * method and request properties, then connect or open the output stream, then read the input or
 * error stream, and last disconnect.
 */
package com.dalvaren.superphone.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.ksoap2.transport.ServiceConnection;

public final class HttpConnection
        implements ServiceConnection
{

    private HttpURLConnection connection;

    public HttpConnection(String url)
            throws IOException
    {
        // No network traffic happens here yet, so the settings below still take effect before the
        // connection opens.
        connection = (HttpURLConnection)(new URL(url)).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // 0x4e20 is 20000 milliseconds, which gives a 20 second limit on establishing the
        // connection.
        connection.setConnectTimeout(0x4e20);
    }

    @Override
    public final void connect()
            throws IOException
    {
        connection.connect();
    }

    @Override
    public final void setRequestMethod(String method)
            throws ProtocolException
    {
        connection.setRequestMethod(method);
    }

    @Override
    public final void setRequestProperty(String reqField, String value)
    {
        connection.setRequestProperty(reqField, value);
    }

    @Override
    public final void disconnect()
    {
        connection.disconnect();
    }

    @Override
    public final OutputStream openOutputStream()
            throws IOException
    {
        return connection.getOutputStream();
    }

    @Override
    public final InputStream openInputStream()
            throws IOException
    {
        return connection.getInputStream();
    }

    @Override
    public final InputStream getErrorStream()
    {
        return connection.getErrorStream();
    }
}
