package com.dalvaren.superphone.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * 通过 HttpConnection 发送 SOAP 1.1 请求（HTTP POST），并把响应解析回 envelope.bodyIn
 */
public final class SoapTransport {

    private final String url;

    public SoapTransport(String url) {
        this.url = url;
    }

    public final void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        envelope.write(request);
        byte[] data = request.toByteArray();

        HttpConnection connection = new HttpConnection(ServerAddress.resolve(url));
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.connect();
            OutputStream out = connection.openOutputStream();
            out.write(data);
            out.flush();
            out.close();

            InputStream in;
            try {
                in = connection.openInputStream();
            } catch (IOException e) {
                // 服务端故障（HTTP 500）的响应体里是 SOAP Fault
                in = connection.getErrorStream();
                if (in == null) {
                    throw e;
                }
            }
            try {
                envelope.parse(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
