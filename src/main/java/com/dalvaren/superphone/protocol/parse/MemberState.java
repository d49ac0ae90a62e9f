package com.dalvaren.superphone.protocol.parse;

/**
 * States of a conference member, as the server sends them (push 4002, "MemberState" of reply 3018)
 * and as the screens keep them in ContactBean.contactStatus. 0 to 6 index the texts of
 * ReplyStatusHelper.getCallStateText; the others are tested by name there. Names that stand for
 * the same state share one value.
 */
public final class MemberState {

    // 未知 / 尚未呼叫；推送中 0 表示只改标志
    public static final int defaultState = 0;
    public static final int initialState = 0;
    public static final int INITIAL = 0;
    public static final int idle = 0;
    // 接通中
    public static final int calling = 1;
    public static final int CALLING = 1;
    // 通话中
    public static final int connected = 2;
    public static final int CONNECTED = 2;
    public static final int IN_CALL = 2;
    public static final int JOINED = 2;
    // 未入会（离线）
    public static final int offline = 3;
    public static final int OFFLINE = 3;
    // 呼叫失败
    public static final int failed = 4;
    public static final int CALL_FAILED = 4;
    // 已挂断
    public static final int hungUp = 5;
    public static final int HUNG_UP = 5;
    // 振铃
    public static final int ringing = 6;
    public static final int notJoined = 7;
    public static final int noAnswer = 8;
    public static final int NO_ANSWER = 8;
    public static final int unanswered = 9;
    public static final int busy = 10;
    public static final int BUSY = 10;
    public static final int rejected = 11;
    public static final int REJECTED = 11;
    public static final int leaving = 12;
    public static final int cancelled = 13;
    // 本机（环形会议中的发起者）
    public static final int SELF = 14;
}
