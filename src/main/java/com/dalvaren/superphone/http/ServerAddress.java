package com.dalvaren.superphone.http;

/**
 * The one setting that points the fixed server addresses the code names (203.0.113.x, *.example,
 * the SOAP host) at another machine: Java system property "superphone.host", "host" or "host:port".
 * Unset, every address stays as written; addresses that come from the servers are never changed.
 */
public final class ServerAddress {

    public static final String PROPERTY = "superphone.host";

    public static String resolve(String url) {
        String target = System.getProperty(PROPERTY);
        if (target == null || target.length() == 0 || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        start += 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String authority = url.substring(start, end);
        int colon = authority.indexOf(':');
        String host = colon < 0 ? authority : authority.substring(0, colon);
        if (!host.startsWith("203.0.113.") && !host.endsWith(".example") && !host.equals("ws.webxml.com.cn")) {
            return url;
        }
        String port = colon < 0 ? "" : authority.substring(colon);
        String replaced = target.indexOf(':') < 0 ? target + port : target;
        return url.substring(0, start) + replaced + url.substring(end);
    }
}
