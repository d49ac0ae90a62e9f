package com.dalvaren.superphone.protocol.parse;

// 应答数据模式之一
public final class ReplyModes {

    // / 应答数据模式之一
    public static int modeDefault = 0;
    // / 应答数据模式之一
    public static int modeOne = 1;
    // / 应答数据模式之一
    public static int modeTwo = 2;
    // / 应答数据模式之一
    public static int modeThree = 3;
}
