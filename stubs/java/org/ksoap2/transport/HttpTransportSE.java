// Stand-in for the ksoap2 library's org.ksoap2.transport.HttpTransportSE, written for this project
// from the app's own calls (ksoap2 is not on Maven Central). Does SOAP 1.1 over HTTP with the JDK
// only: HttpURLConnection for the POST, a namespace-aware DOM parser for the answer.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public class HttpTransportSE {

    private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    private static final int TIMEOUT = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * POSTs envelope.bodyOut and sets envelope.bodyIn from the answer. A SOAP fault is stored in
     * bodyIn and thrown; any other failed HTTP status is thrown as an IOException.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = buildRequest((SoapObject) envelope.bodyOut);
        envelope.bodyIn = null;

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();

            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            byte[] answer = readAll(ok ? connection.getInputStream() : connection.getErrorStream());

            Object body;
            try {
                body = parseBody(answer);
            } catch (Exception e) {
                if (ok) {
                    throw new IOException("Could not parse SOAP answer: " + e, e);
                }
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            if (body instanceof SoapFault) {
                envelope.bodyIn = body;
                throw (SoapFault) body;
            }
            if (!ok) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.bodyIn = body;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] buildRequest(SoapObject request) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV_NS)
                .append("\" xmlns:xsi=\"").append(XSI_NS)
                .append("\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        sb.append("<soap:Body>");
        sb.append('<').append(request.getName()).append(" xmlns=\"")
                .append(escape(request.getNamespace())).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.getPropertyName(i);
            Object value = request.getProperty(i);
            sb.append('<').append(name).append('>');
            if (value != null) {
                // A nested SoapObject value is written here as the escaped text of its toString(),
                // unlike ksoap2, which serializes nested objects as child elements.
                sb.append(escape(value.toString()));
            }
            sb.append("</").append(name).append('>');
        }
        sb.append("</").append(request.getName()).append('>');
        sb.append("</soap:Body></soap:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in == null) {
            return bytes.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return bytes.toByteArray();
    }

    /** The first element inside soap:Body, as a SoapFault or a SoapObject. */
    private static Object parseBody(byte[] answer) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler()); // report parse errors by exception only, not on stderr
        Document document = builder.parse(new ByteArrayInputStream(answer));
        Element root = document.getDocumentElement();
        if (!ENV_NS.equals(root.getNamespaceURI()) || !"Envelope".equals(root.getLocalName())) {
            throw new IOException("Not a SOAP envelope");
        }
        Element body = null;
        for (Element child : childElements(root)) {
            if (ENV_NS.equals(child.getNamespaceURI()) && "Body".equals(child.getLocalName())) {
                body = child;
            }
        }
        if (body == null || childElements(body).length == 0) {
            throw new IOException("No SOAP body");
        }
        Element first = childElements(body)[0];
        if (ENV_NS.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            String faultcode = null;
            String faultstring = null;
            for (Element child : childElements(first)) {
                if ("faultcode".equals(child.getLocalName())) {
                    faultcode = child.getTextContent();
                } else if ("faultstring".equals(child.getLocalName())) {
                    faultstring = child.getTextContent();
                }
            }
            return new SoapFault(faultcode, faultstring);
        }
        return toSoapObject(first);
    }

    private static SoapObject toSoapObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element child : childElements(element)) {
            object.addProperty(child.getLocalName(), toValue(child));
        }
        return object;
    }

    /** null for xsi:nil, SoapObject for child elements or no content, SoapPrimitive for text. */
    private static Object toValue(Element element) {
        if ("true".equals(element.getAttributeNS(XSI_NS, "nil"))) {
            return null;
        }
        if (childElements(element).length > 0) {
            return toSoapObject(element);
        }
        String text = element.getTextContent();
        if (text.isEmpty()) {
            // An empty element becomes a SoapObject named after the element itself, so its
            // toString() reads NAME{}; ksoap2 reads such an untyped empty element as anyType,
            // which prints as anyType{}.
            return toSoapObject(element);
        }
        return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), text);
    }

    private static Element[] childElements(Element parent) {
        NodeList nodes = parent.getChildNodes();
        int count = 0;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                count++;
            }
        }
        Element[] elements = new Element[count];
        count = 0;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                elements[count++] = (Element) nodes.item(i);
            }
        }
        return elements;
    }
}
