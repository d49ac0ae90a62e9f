/*
 * Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope of the ksoap2 SOAP library (not
 * served by any registry). It writes bodyOut (a SoapObject) as a SOAP envelope and reads a response
 * envelope into bodyIn: each element of the body becomes a SoapObject whose leaf properties are
 * their text. Members: the ones the app calls, plus write/parse used by the app's http.SoapTransport.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** As in ksoap2 (110 = SOAP 1.1); this stand-in writes SOAP 1.1 envelopes only. */
    public final int version;
    /** .NET services: the request's properties are written in the method's namespace. */
    public boolean dotNet;
    public Object bodyOut;
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    /** Writes the request envelope holding bodyOut, in UTF-8. */
    public void write(OutputStream out) throws IOException {
        StringBuilder xml = new StringBuilder();
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:v=\"").append(ENV).append("\"><v:Header />");
        xml.append("<v:Body>");
        writeObject(xml, (SoapObject) bodyOut, true);
        xml.append("</v:Body></v:Envelope>");
        out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void writeObject(StringBuilder xml, SoapObject object, boolean top) {
        String tag = object.name;
        if (dotNet || !top) {
            xml.append('<').append(tag);
            if (top || object.namespace != null && object.namespace.length() > 0) {
                xml.append(" xmlns=\"").append(escape(object.namespace)).append('"');
            }
        } else {
            tag = "n0:" + object.name;
            xml.append('<').append(tag).append(" xmlns:n0=\"").append(escape(object.namespace)).append('"');
        }
        xml.append('>');
        for (int i = 0; i < object.names.size(); i++) {
            String name = object.names.get(i);
            Object value = object.values.get(i);
            if (value instanceof SoapObject) {
                writeObject(xml, (SoapObject) value, false);
            } else if (value == null) {
                xml.append('<').append(name).append(" i:nil=\"true\" />");
            } else {
                xml.append('<').append(name);
                if (value instanceof String) {
                    xml.append(" i:type=\"d:string\"");
                }
                xml.append('>').append(escape(value.toString())).append("</").append(name).append('>');
            }
        }
        xml.append("</").append(tag).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads a response envelope: bodyIn becomes the body's first element; a fault is thrown. */
    public void parse(InputStream in) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException("bad SOAP response: " + e.getMessage(), e);
        }
        Element body = firstChild(doc.getDocumentElement(), "Body");
        Element content = body == null ? null : firstChild(body, null);
        if (content == null) {
            throw new IOException("SOAP response without body");
        }
        if ("Fault".equals(localName(content))) {
            Element text = firstChild(content, "faultstring");
            throw new IOException("SOAP fault: " + (text != null ? text.getTextContent() : content.getTextContent()));
        }
        bodyIn = readObject(content);
    }

    private static SoapObject readObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), localName(element));
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element child = (Element) n;
            if (firstChild(child, null) != null) {
                object.addProperty(localName(child), readObject(child));
            } else {
                object.addProperty(localName(child), child.getTextContent());
            }
        }
        return object;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(localName(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }
}
