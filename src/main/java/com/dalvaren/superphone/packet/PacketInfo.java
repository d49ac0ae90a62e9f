/*
 * Holds what parsePacket decodes: header type, command, serial, the 32-character hex owner ID in
 * text, and parameter Packets in items. -1 marks unset numbers; flagA marks replies and flagB
 * header-only packets.
 */
package com.dalvaren.superphone.packet;

import java.util.ArrayList;

/**
 * 报文info
 */
public final class PacketInfo {
    public int type;          // 包的类型
    public int code;           // 命令
    public int seq;     // 包序号
    public String text= "";         // 包标识
    public ArrayList items = null;   // 参数列表

    public boolean flagA = false;
    public boolean flagB = false;

    public PacketInfo() {
        type = -1;
        code = -1;
        seq = -1;
        text = "";
        items = null;
        flagA = false;
        flagB = false;
    }
}
