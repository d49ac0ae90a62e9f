package com.dalvaren.superphone.http.message;

/**
 * 一条录音：服务器返回的字段（QueryResponse）及列表中的播放状态。
 */
public final class QueryItem
{

    public String id = "";
    public String fileName = "";
    public String recordingLogTime = "";
    public String insertTime = "";
    /** 是否展开播放栏 */
    public boolean expanded;
    public boolean playing;
    public boolean paused;
    public boolean stopped;
    public int progress;
    public int duration;
    public int timeMs;
    public int totalMs;
    public int bufferPercent;
}
