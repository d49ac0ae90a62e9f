package com.dalvaren.superphone.protocol.parse;

/**
 * One leg of a conference bill: an entry of the "CallDetail" JSON array.
 */
public final class CallDetail {

    public String caller = "";
    // callee number
    public String number = "";
    public String startTime = "";
    public String duration = "";
    // money of this leg
    public String fee = "";
}
