/*
 * Processes parsed socket messages on one background thread. enqueue appends an item to a shared
 * queue and starts the thread if none is alive. run handles the head item by its type — call
 * records, contacts, acknowledgements sent through PacketManager, listener callbacks — then
 * removes it and sleeps briefly. After 60 seconds with no enqueue and an empty queue, stopWorker
 * ends the thread. A later enqueue starts a new one. The listener is whichever one was passed to
 * the latest enqueue.
 */
package com.dalvaren.superphone.packet;

import android.content.ContentValues;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.model.PacketHandler;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.contact.ContactEntry;
import com.dalvaren.superphone.notification.MessageNotifier;
import com.dalvaren.superphone.protocol.parse.EntryListParser;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.parse.IntStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringTask;
import com.dalvaren.superphone.protocol.parse.QuadStringParser;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.protocol.parse.StringByteParser;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;
import com.dalvaren.superphone.protocol.request.AccountRequest;
import com.dalvaren.superphone.protocol.request.CallControlRequest;
import com.dalvaren.superphone.protocol.request.CallStatusRequest;
import com.dalvaren.superphone.util.PacketValidator;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Socket回调任务处理
 */
public final class PacketWorker implements Runnable{
	
	// 线程
	private static Thread worker = null;
	/**
	 * Guards worker and running so starting and idle shutdown cannot interleave.
	 */
	private static Object lock = new Object();
	private static boolean running = false;
	
	// 单例
	private static PacketWorker instance = null;
	
	// 任务队列 (filled by the socket thread, emptied by the worker thread: a synchronized list)
	private static java.util.Vector queue = new java.util.Vector();
	/**
	 * Replaced on every enqueue, so callbacks for earlier items go to the most recent listener.
	 */
	private PacketHandler listener = null;
	
	// 停止任务：60秒无操作
	private final long shutTTL = 60*1000;
	/**
	 * Set only by enqueue; run compares it with shutTTL to decide when to stop.
	 */
	private long lastActivity = 0;

    
	private PacketWorker() {
	}
	
	
	/**
	 * 获取实例
	 */
    public synchronized static PacketWorker getInstance(){
        if(instance == null){
            instance = new PacketWorker();
        }
        return instance;
    }
    
    
    /**
     * 获取姓名映射
     */
    private static HashMap queryNameMap(boolean forRead) {
    	HashMap map = null;
    	// getInstance is called for its effect before the static loadPhoneInfo, and its result is
    	// unused; forRead is passed through unchanged.
    	ContactCache.getInstance(SuperApplication.getInstance());
        map = ContactCache.loadPhoneInfo(forRead);
        return map;
    }
    
    
    /**
     * 移除一条任务
     */
    private static void removeHead(){
        if(queue != null && queue.size() > 0){
            // Index 0 is always the item run just handled, because new items only go to the tail.
            queue.remove(0);
        }
    }
    
    
    /**
     * 停止
     */
    private static boolean stopWorker() {
    	synchronized(lock) {
    		try {
    			// Refusing to stop while items wait keeps an item added during the idle check from
    			// being left with no thread.
    			if (queue != null && queue.size() > 0) {
    				return false; //队列有数据
    			}
    			running = false;
    			if (worker == null) {//停止
    				return true;
    			}
    			// Interrupting ends a pending sleep in run; clearing running ends its loop.
    			worker.interrupt();
                worker = null;
                return true;
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		return false;
    	}
    }
    
    
    /**
     * 启动
     */
    private boolean startWorker() {
    	boolean result = true;
        synchronized(lock) {
	        try {
		        // A new thread is created only when none exists or the old one has terminated, so
		        // repeated enqueues reuse a live thread. The stopWorker result is ignored here; it
		        // returns false when the queue is non-empty, and the thread is created either way.
		        if (worker == null || worker.getState() == Thread.State.TERMINATED) {
		        	stopWorker();
		        	worker = new Thread(this, "todoTh"); //运行
	                worker.start();
		        }
	        } catch (Exception e) {
	            e.printStackTrace();
	            result = false;
	        }
        }
        return result;
    }
    
    
    /**
     * 加入指令
     */
    public final void enqueue(ReplyStatusHelper data, PacketHandler listener) {
    	// Stamped before the add, so an idle check running at the same moment sees fresh activity.
    	lastActivity = System.currentTimeMillis();
    	queue.add(data);
    	this.listener = listener;
        startWorker();
    }

    
    /**
     * run
     */
	@Override
	public final void run() {
        // Set on entry, which undoes an earlier stopWorker for a newly started thread.
        running = true;
        while (running) {
            try {
	           if (queue != null && queue.size() > 0) {
		           // 获取请求包
		           try {
		        	   Object todo = null;
		        	   // The head is only peeked here; removal happens in finally, so an item that
		        	   // throws is still dropped and cannot block the queue.
		        	   todo = queue.get(0);
		        	   if (todo instanceof QuadStringParser) {
		        		   // 来电提醒
			        	   QuadStringParser model = null;
			        	   model = (QuadStringParser) todo;
		                   HashMap cMap = queryNameMap(false);
		                   // An empty cache is queried again with forRead true; otherwise it is
		                   // queried again with false.
		                   if (cMap.isEmpty()) {
		                	   cMap = queryNameMap(true);
	                       } else {
		                	   cMap = queryNameMap(false);
	                       }
		                   if (cMap.containsKey(model.second)) {
		                       // Map values are String arrays with the name at index 0; unknown
		                       // numbers fall back to the number itself.
		                       String tmp[] = (String[]) cMap.get(model.second);
		                       model.third = tmp[0];
		                   } else {
		                	   model.third = model.second;
		                   }
	                       // 写入数据库
		                   RecordDao.getInstance(SuperApplication.getInstance());
		                   ContentValues values = new ContentValues();
		                   values.put("id", model.first);
		                   values.put("recordid", "");
		                   values.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
		                   values.put("recordtype", 2);
		                   values.put("type", 1);
		                   values.put("status", 1);
		                   // The stored unread count for this number plus one, counting the record
		                   // being saved.
		                   int unreadCount = RecordDao.takeUnreadCount(model.second) + 1;
		                   values.put("unread", unreadCount);
		                   values.put("name", model.third);
	                       values.put("number", model.second);
	                       values.put("content", model.fourth);
	                       values.put("ctime", PhoneUtils.getCurrentTime());
	                       int ret = RecordDao.saveDetail(SuperApplication.getInstance(), values, true);
	                       // Nothing is sent when saveDetail returns 0 or less. A result of 2
	                       // sends flag 1, and any other positive result sends flag 0.
	                       if (ret > 0) {
		                       // 发送包
	                    	   byte flag = 0;
		                       if (ret == 1) {//未接来电
		                    	   flag = 0;
		                       } else if (ret == 2) {// 发送可接受指令
		                    	   flag = 1;
		                       } else {
		                    	   flag = 0;
		                       }
		                       CallControlRequest action = null;
		                       action = new CallControlRequest(model.first, flag);
		                       // Every positive result sends the request, but the record refresh,
		                       // notification and callback follow only when the send succeeds and
		                       // the result was 2.
		                       if (PacketManager.getInstance().sendPacket(action.build()) && ret == 2) {
		                           RecordDao.loadRecentRecords(true);
		                           new MessageNotifier(SuperApplication.getInstance(), unreadCount, model.second);
				        		   if (listener != null) {
				        			   listener.handle(model);
		                           }
		                       }
	                       }
		        	   } 
		        	   else if (todo instanceof IntStringTask) {
	                       // 随访结果
		        		   IntStringTask task = null;
		        		   boolean success = false;
		        		   task = (IntStringTask) todo;
		        		   // When PacketValidator.isNonNegative rejects resultCode the record gets
		        		   // status 3 and handle is called; otherwise it gets status 2 and
		        		   // handleInfo is called. Either callback happens only if the update
		        		   // succeeded.
		        		   if (!PacketValidator.isNonNegative(task.resultCode)) {
			                   RecordDao.getInstance(SuperApplication.getInstance());
			                   success = RecordDao.updateStatus(task.text, 3);
			                   if (success && listener != null) {
			                       listener.handle(task);
			                   }
			               } else {
			                   RecordDao.getInstance(SuperApplication.getInstance());
			                   success = RecordDao.updateStatus(task.text, 2);
			                   if (success && listener != null) {
			                       listener.handleInfo(task);
			                   }
			               }
		        	   }
		        	   else if (todo instanceof StringByteParser) {
		        		   // 来电事件反馈
	                       StringByteParser status = null;
	                       status = (StringByteParser) todo;
	                       RecordDao.getInstance(SuperApplication.getInstance());
	                       // The record takes the received flag as its status. Only on success is
	                       // a CallStatusRequest with byte 1 sent, and the listener hears of it
	                       // only if that send succeeds.
	                       boolean success = RecordDao.updateStatus(status.text, status.flag);
	                       if (success) {
	                           CallStatusRequest action = null;
	                           action = new CallStatusRequest(status.text, (byte) 1);
	                           if (PacketManager.getInstance().sendPacket(action.build()) && listener != null) {
	                               listener.handle(status);
	                           }
	                       }
		        	   } 
		        	   else if (todo instanceof TypedStringParser) {
		        		   // 联系人添加
		        		   TypedStringParser contact = null;
		        		   contact = (TypedStringParser) todo;
	                       int seq = contact.seq;
	                       PacketManager conn = PacketManager.getInstance();
	                       AccountRequest action = null;
	                       // The reply is matched to the request with the same serial. A missing
	                       // client or a pending entry that is not an AccountRequest throws into
	                       // the catch below, and the item is still removed.
	                       action = (AccountRequest) conn.getManagerInstance().getPendingRequest(seq);
	                       if (action != null) {
	                           ContactDao.getInstance(SuperApplication.getInstance());
	                           ContactDao.addContactIfAbsent(contact.number, action.target, action.content);
	                           int num = contact.seq;
	                           conn = PacketManager.getInstance();
	                           // The pending request is removed only after the contact has been
	                           // added, so an unmatched serial leaves pending requests untouched.
	                           conn.getManagerInstance().removePendingRequest(num);
	                       }
		        	   } 
		        	   else if (todo instanceof IntStringParser) {
		        		   // 未定义
		        	   } 
		        	   else if (todo instanceof IntStringIntParser) {
		        		   // 联系人删除
		        		   IntStringIntParser contact = null;
		        		   contact = (IntStringIntParser) todo;
	                       ContactDao.getInstance(SuperApplication.getInstance());
	                       ContactDao.deleteContact(contact.contactId);
		        	   }
		        	   else if (todo instanceof EntryListParser) {
		        		   // 同步联系人
	                       EntryListParser contact = null;
	                       contact = (EntryListParser) todo;
	                       ArrayList arr = null;
	                       arr = contact.entries;
	                       // A null or empty entry list leaves stored contacts untouched.
	                       if (arr != null && arr.size() > 0) {
	                           HashMap map = null;
	               			   ContactCache.getInstance(SuperApplication.getInstance());
	               			   map = ContactCache.loadPhoneInfo(false);
	                           if ((map.size()) > 0) {
	               			   map = ContactCache.loadPhoneInfo(false);
	                           } else {
	               			   map = ContactCache.loadPhoneInfo(true);
	                           }
	                           for (int i = 0; i < arr.size(); i ++) {
	                               ContactEntry tmp = (ContactEntry) arr.get(i);
	                               String phone = tmp.phone;
		                           String name = tmp.name;
		                           // A local name from the phone map overrides the received one,
		                           // and an empty name falls back to the phone number.
		                           if (map.containsKey(phone)) {
		                        	   String temp[] = (String[]) map.get(phone);
		                        	   name = temp[0];
		                           }
	                        	   if (name.equals("")) {
		                        	   name = phone;
		                           }
	                        	   tmp.name = name;
	                           }
		                       ContactDao sync = null;
			                   sync = ContactDao.getInstance(SuperApplication.getInstance());
		                       // The cached contact list is reloaded only when the sync reports
		                       // success.
		                       if (ContactDao.syncContacts(arr)) {
		                    	   sync.loadContacts(true);
		                       }
	                       }
		        	   }
		           } catch (Exception e) {
		        	  e.printStackTrace();
		           } finally {
		        	  removeHead();
		           }
                   // When stopWorker interrupts this sleep, the outer catch swallows the
                   // InterruptedException and the loop re-checks running.
                   Thread.sleep(10); //10毫秒
	           } else {
	        	   // Until 60 seconds have passed since the last enqueue, an empty queue is polled
	        	   // again at once. After that, stopWorker either ends the loop or, if items
	        	   // arrived in the meantime, returns false so they are handled.
	        	   if (System.currentTimeMillis() - lastActivity < shutTTL) {
	        	   } else {
	        		   if (stopWorker())
	        			   break;
	        	   }
	           }
           } catch (Exception e) {
           }
        } // 循环while
    }
    
}
