/*
 * Holds the numeric mode and role codes the parsers compare against. SPEAK, MUTE, modeGagged and
 * HOST copy the base values once at class initialization, so MUTE and modeGagged are both 2.
 */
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

    // 会议成员角色：1 可发言，2 禁言，3 主持人
    public static int SPEAK = modeOne;
    public static int MUTE = modeTwo;
    public static int modeGagged = modeTwo;
    public static int HOST = modeThree;
}
