package com.dalvaren.superphone.protocol.request;

/**
 * Hangs up a conference member, opcode 3009 (reply 3010). Fields as SmsRequest: session id, conference
 * id, host phone, member number, an empty extra.
 */
public final class NotifyRequest extends SmsRequest {

    public NotifyRequest(String confId, String number) {
        super(confId, number, 3009);
    }
}
