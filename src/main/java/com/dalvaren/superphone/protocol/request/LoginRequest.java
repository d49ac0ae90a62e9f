package com.dalvaren.superphone.protocol.request;

/**
 * Sends the user's feedback text, opcode 1039 (reply 1040). Fields as SessionRequest: session id, host
 * phone, content, an empty extra.
 */
public final class LoginRequest extends SessionRequest {

    public LoginRequest(String content) {
        super(content, 1039);
    }

    public PacketResult buildPacket() {
        return build();
    }
}
