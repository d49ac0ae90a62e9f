package com.dalvaren.superphone.protocol.parse;

import java.util.ArrayList;

/**
 * One conference bill of reply 3020 (CallRecordTask) and of table conf_bill_table (BillDao).
 * startTime ("Stime") is also the paging key of the bill requests.
 */
public final class BillItem {

    public String csid = "";
    public String spCaller = "";
    public String startTime = "";
    public String durTime = "";
    public String bill = "";
    // CallDetail JSON, parsed again by CallRecordTask.parseCallDetails
    public String callDetail = "";
    // callee names, separated by ";"
    public String name = "";
    public int count = 0;
    public ArrayList details = null;
}
