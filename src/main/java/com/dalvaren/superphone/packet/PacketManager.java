/*
 * A process-wide singleton around one SocketClient. init stores the context, creates the client
 * once, optionally registers the caller as its PacketHandler and starts its thread. Every other
 * method delegates to that client or to SocketClient's static state, and returns false, 0 or null
 * until init has created it.
 */
package com.dalvaren.superphone.packet;

import android.content.Context;

import com.dalvaren.superphone.model.PacketHandler;
import com.dalvaren.superphone.protocol.request.PacketResult;

/**
 * socket管理器
 */
public final class PacketManager {

    private SocketClient manager;
    private static PacketManager instance = null;
    
    private Context context;
    
    /**
     * 构造函数
     */
    private PacketManager() {
        manager = null;
    }
    
    
    /**
     * 获取实例
     */
    public static synchronized PacketManager getInstance() {
        if (instance == null) {
            instance = new PacketManager();
        }
        return instance;
    }
    
    
    /**
     * 初始manager
     */
    private synchronized boolean initManager(Context ctx, boolean monitor) {
        boolean result = false;
        try {
	    	if (manager == null) {
	    		// The client is built from the context field, not ctx, so init must set the field
	    		// first.
	    		manager = new SocketClient(context);
	    	}
	    	if (monitor) {
	    		manager.setListener((PacketHandler) ctx);
	    	}
	    	result = manager.startThread();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return result;
    }
    

    /**
     * 设置listener
     */
    public final void setListener(PacketHandler listener) {
    	if (manager != null) {
    		manager.setListener(listener);
    	}
    }
    

    /**
     * 初始化
     */
    public final boolean init(Context ctx, boolean monitor) {
    	context = ctx;
    	return initManager(ctx, monitor);
    }
    

    /**
     * 发送报文
     */
    public final boolean sendPacket(PacketResult data) {
        boolean sent = false;
        if(manager != null){
        	sent = manager.sendPacket(data);
        }
        return sent;
    }
    
    
    public final boolean isReady() {
        boolean online = false;
        if(manager != null){
            // Connectivity comes from static SocketClient state, checked only once a client
            // exists.
            online = SocketClient.isSocketConnected();
        }
        return online;
    }
    
    
    public final boolean canSend(PacketResult data) {
    	boolean result = false;
    	if (manager == null){
    		result = false;
    	}
    	else {
    		result = manager.canSend(data);
    	}
    	return result;
    }
    
    
    public final boolean isOnline() {
        boolean online = false;
        if(manager != null){
            // Reports whether the socket thread is running, which can differ from isReady's
            // connection state.
            online = SocketClient.isThreadRunning();
        }
        return online;
    }
    
    
    public final boolean isConnected() {
        boolean online = false;
        if(manager != null){
            online = manager.isLoggedIn();
        }
        return online;
    }
    
    
    /**
     * ResumeMethod
     */
    public final void onResume() {
        if (manager != null) {
            manager.stopClient();
        }
    }
    

    /**
     * PauseMethod
     */
    public final void onPause() {
        if (manager != null) {
            manager.disconnect();
        }
    }
    
    
    /**
     * 获取时间
     */
    public final long getLastTime() {
        long value;
        if(manager != null) {
        	// Both time getters read static SocketClient state and return 0 before init.
        	value = SocketClient.getLastReceiveTime();
        } else {
        	value = 0L;
        }
        return value;
    }
    
    
    public final long getNextTime(){
        long value;
        if(manager != null){
            value = SocketClient.getLastSendTime();
        } else{
            value = 0L;
        }
        return value;
    }
    
    
    /**
     * 获取Manager实例
     */
    public final SocketClient getManagerInstance(){
        // Null until init; callers such as PacketWorker dereference it without checking.
        return manager;
    }
    
}
