/*
 * Keeps one TCP connection to a server whose host and port come from stored preferences, reads
 * length-prefixed packets from it on a background thread, and sends request packets to it. run()
 * loops until stopped: it closes the link while there is no network, reconnects and sends the
 * stored login after a one-second pause, and otherwise reads one 4-byte length header and then the
 * packet body, which may take several reads. Each complete body goes to dispatchPacket(), which
 * parses it with PacketCodec and picks a parser by command code before reporting to the
 * PacketHandler listener or queueing work on PacketWorker. The socket, worker thread and
 * send/receive timestamps are static, so they are shared by every instance. Read state
 * (packetLength, packetBuffer, bytesRead) is touched only by the worker thread and carries a
 * partly read packet from one loop pass to the next.
 */
package com.dalvaren.superphone.packet;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.model.PacketHandler;
import com.dalvaren.superphone.notification.SuperCallNotifier;
import com.dalvaren.superphone.protocol.parse.LoginInfoSaver;
import com.dalvaren.superphone.protocol.parse.NoStateSaver;
import com.dalvaren.superphone.protocol.parse.PhoneResetSaver;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.protocol.parse.IntStringParser;
import com.dalvaren.superphone.protocol.parse.NonEmptyPairParser;
import com.dalvaren.superphone.protocol.parse.IntListParser;
import com.dalvaren.superphone.protocol.parse.IntListReader;
import com.dalvaren.superphone.protocol.parse.FourStringParser;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;
import com.dalvaren.superphone.protocol.parse.TwoItemParser;
import com.dalvaren.superphone.protocol.parse.StringByteParser;
import com.dalvaren.superphone.protocol.parse.StringParser;
import com.dalvaren.superphone.protocol.parse.QuadStringParser;
import com.dalvaren.superphone.protocol.parse.IntStringStringParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;
import com.dalvaren.superphone.protocol.parse.IntStringStringByteParser;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.protocol.parse.JsonListFlagParser;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.protocol.parse.CountParser;
import com.dalvaren.superphone.protocol.parse.CodeParser;
import com.dalvaren.superphone.protocol.parse.CallLogParser;
import com.dalvaren.superphone.protocol.parse.SettingStoreParser;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.MinTwoParser;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;
import com.dalvaren.superphone.protocol.parse.ResultCodeTask;
import com.dalvaren.superphone.protocol.parse.ResultCodeCheckTask;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;
import com.dalvaren.superphone.protocol.parse.IntStringTask;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.ContactGroupParser;
import com.dalvaren.superphone.protocol.parse.ContactsParser;
import com.dalvaren.superphone.protocol.parse.EntryListParser;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;
import com.dalvaren.superphone.protocol.request.AccountStatusRequest;
import com.dalvaren.superphone.protocol.request.ContactJsonUtils;
import com.dalvaren.superphone.protocol.request.MessageSendRequest;
import com.dalvaren.superphone.protocol.request.PacketResult;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Runnable that the worker thread started by startThread() runs.
 */
public final class SocketClient implements Runnable {
	private String host = "";
	private int port = 0;
	private Context context = null;
		
	/**
	 * Cleared by stopThread() to end the run() loop; run() sets it true again when it starts.
	 */
	private volatile boolean running = true;
	/**
	 * Set once a 0x03ec reply carries a non-negative state code; cleared whenever the link is
	 * found down, lost or re-established.
	 */
	private boolean loggedIn = false;
	/**
	 * Set by connect2() on success and cleared by closeSocket(); isReady() needs both this and a
	 * non-null socket.
	 */
	private boolean ready = false;
	/**
	 * Seconds to sleep before each reconnect attempt or offline check; 1 gives a 1000 ms pause.
	 */
	private int reconnectDelaySec = 1;

	/**
	 * Static, so a second SocketClient instance sees and replaces the same thread and socket.
	 */
	private static Thread socketThread = null;
	private static Socket socket = null;
	
	/**
	 * connectLock guards only connect2(); sendLock serialises sendPacket(), and closeSocket()
	 * locks the instance itself.
	 */
	private static Object connectLock  = new Object();
	private static Object sendLock = new Object();

	/**
	 * Time of the first counted send still waiting for a reply; 0 means nothing is outstanding.
	 * readHeader() compares it with the read timeout.
	 */
	private static long heartbeatWaitStart = 0;
	private static long lastReceiveTime = 0;
	private static long lastSendTime = 0;
	/**
	 * 800 ms taken off the 20-second wait, so readHeader() reports a missing reply after about
	 * 19200 ms.
	 */
	public static long latencyMargin = 80 * 10;
	
	/**
	 * Raw map keyed by boxed int; read and removed by getPendingRequest() and
	 * removePendingRequest().
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap pendingRequests = new HashMap();

	/**
	 * Length from the current header, the buffer for its body and how many body bytes have
	 * arrived; a non-null packetBuffer tells run() to keep filling it.
	 */
	private int packetLength = 0;
	private byte[] packetBuffer = null;
	private int bytesRead = 0;
	
	private PacketHandler listener = null;

	public SocketClient(Context context) {
		this.context = context;
	}

	/**
	 * Clears the read state so the next pass starts with a fresh header; with closeConn true it
	 * also drops the connection, which makes run() reconnect.
	 */
	private void resetReadState(boolean closeConn) {
		packetLength = 0;
		bytesRead = 0;
		packetBuffer = null;
		if (closeConn) {
			closeSocket();
		}
	}

	/**
	 * True only while a socket exists and reports connected; isConnected() stays true after close,
	 * so callers also check isReady().
	 */
	public static boolean isSocketConnected() {
		try {
			return socket != null ? socket.isConnected() : false;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * True when a worker thread exists and has not been interrupted; stopThread() nulls the field,
	 * so after a stop this returns false.
	 */
	public static boolean isThreadRunning() {
		try {
			return socketThread==null || socketThread.isInterrupted()==true ? false : true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Both timestamps are 0 until the first packet arrives or the first send succeeds; connect2()
	 * resets the receive time to 0.
	 */
	public static long getLastReceiveTime() {
		return lastReceiveTime;

	}
	public static long getLastSendTime() {
		return lastSendTime;
	}
	
	/**
	 * Opens a fresh connection: drops any old socket and partial packet first, then reads host and
	 * port again from preferences so changed settings take effect on the next attempt.
	 */
	private boolean connect2() {
		resetReadState(true);
		synchronized (connectLock) {
            try {
				host = PrefsUtil.getString2(SuperApplication.getInstance(), "super_ip");
				port = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_port");

				// A missing host or a port that is missing or not positive fails quietly, without
				// a status message, and run() retries after the delay.
				if (host.length() <= 0 || port <= 0) {
					return false;
				}
						
				InetAddress addr = InetAddress.getByName(host);
	
				InetSocketAddress sockaddr = new InetSocketAddress(addr, port);

				socket = new Socket();
				
				// Waits at most 8000 ms for the connection; a timeout lands in the
				// SocketTimeoutException branch.
				socket.connect(sockaddr, 8000);
				if (socket == null) {
					return false;
				}
				
				// A new link starts with no reply outstanding and no receive time.
				heartbeatWaitStart = 0;
				lastReceiveTime = 0;

				socket.setKeepAlive(true);
				// Reads block at most 20000 ms; readHeader() uses the timeout as its chance to
				// resend the login and to check the reply wait.
				socket.setSoTimeout(200*100);
				
				ready = true;
				return true;
			} catch ( UnknownHostException e) {
				if(listener != null)
					listener.handleStatus(false, "连接失败");
			}catch( SocketTimeoutException e){
				if(listener != null)
					listener.handleStatus(false, "连接超时，服务器未开启或IP错误");
			}catch( IOException e){
				if(listener != null)
					listener.handleStatus(false,"连接失败");
			}catch( Exception e){
				if(listener != null)
					listener.handleStatus(false,"连接失败");
			}			
            return false;
		}
	}

	/**
	 * Tears down the link even when one step fails: ready is cleared first, and each shutdown has
	 * its own try so close() is still attempted.
	 */
	private synchronized void closeSocket() {
		ready = false;
		if (socket != null) {
			try {
				try {
					socket.shutdownInput();
				} catch( IOException e) {
				} catch( Exception e) {
				}
				
				try {
					socket.shutdownOutput();
				} catch( IOException e) {
				} catch( Exception e) {
				}
				
				// socket is nulled only when close() returns normally; if it throws, the old
				// object stays but ready is already false.
				socket.close();
				
				socket = null;
			} catch( IOException e) {
			} catch( Exception e) {
			}
		}
	}

	/**
	 * Ends the loop and interrupts the worker, so a sleep or wait in run() throws, the loop sees
	 * running false and exits, and the connection is closed.
	 */
	private void stopThread() {
		running = false;
		try {
			if (socketThread != null) {
				socketThread.interrupt();
				socketThread = null;
			}
		} catch( Exception e) {
			e.printStackTrace();
		}
		resetReadState(true);
	}
	
	/**
	 * Reads the 4-byte length that starts each packet. Returns false only when the stream ends or
	 * the length is not positive, and both close the link. After any other failure it returns true
	 * with packetLength 0, so readPacketBody() does nothing that pass.
	 */
	private boolean readHeader() {
		try {
			packetLength = 0;
			bytesRead = 0;
			packetBuffer = null;
			
			byte[] header = new byte[4];
			int got = 0;
			// A single read may return fewer than 4 bytes, so it loops; for example reads of 1 and
			// then 3 bytes fill the header at offsets 0 and 1.
			while (got < 4) {
				int n = socket.getInputStream().read(header, got, 4 - got);
				if (n <= 0) {
					resetReadState(true);
					return false;
				}
				got += n;
			}
			// The decoded length is the size of the body that follows the header.
			packetLength = PacketCodec.readInt(header, 0);
			
			
			// A zero or negative length cannot frame a body, so the stream is treated as broken.
			if (packetLength <= 0) {
				resetReadState(true);
				return false;
			}

		}catch( Exception e) {
			// read failed or timed out: drop the read state (closing on failure), log in again and check for a missing reply
			resetReadState(!(e instanceof SocketTimeoutException));
			sendLoginRequest();
			// With a send started at t and the read timing out at t + 20000 ms, the 19200 ms limit
			// is passed, so the mark is cleared and listener.onInit() runs once.
			if(heartbeatWaitStart>0 && System.currentTimeMillis()- heartbeatWaitStart > 20 * 1000 - latencyMargin) {
				heartbeatWaitStart = 0;
				if (listener != null) {
					listener.onInit();
				}
			}
		}
		return true;	
	}

	/**
	 * Starts reading the body with one read of up to packetLength bytes and dispatches it if that
	 * read fills it. The run() loop ignores the return value; what carries over is a non-null
	 * packetBuffer.
	 */
	private boolean readPacketBody() {
		try {

			if (packetLength <= 0) {
				return false;
			}
			
			
			// A very large length can throw OutOfMemoryError here, which is caught below and drops
			// the connection.
			packetBuffer = new byte[packetLength];
			// If this read times out, packetBuffer stays allocated with bytesRead still 0 from
			// readHeader(), so readPartialBody() fills it from offset 0 on the next pass.
			bytesRead = socket.getInputStream().read(packetBuffer,0 , packetLength);
            
			if (bytesRead <= 0) {
				resetReadState(true);
				return false;
			}

			if (bytesRead < packetLength) {
				// the rest of the packet is read later by readPartialBody()
				return false;
			}
			
			dispatchPacket();

		} catch (OutOfMemoryError e ) {
			// The connection is dropped because the stream can no longer be framed once the body
			// cannot be held.
			e.printStackTrace();
			resetReadState(true);
		}   catch( Exception e) {
		}
		return true;

	}

	/**
	 * Fills the rest of a partly read body. With packetLength 100 and 60 bytes already read, it
	 * asks for 40 bytes at offset 60, and dispatches once bytesRead reaches 100.
	 */
	private boolean readPartialBody(){
		try {
			int read = socket.getInputStream().read(packetBuffer,bytesRead, packetLength - bytesRead);
			if (read <= 0) {
				resetReadState(true);
				return false;
			}
			bytesRead += read;
			if (bytesRead < packetLength) {
				return false;
			}
			//full packet
			dispatchPacket();

		}catch (Exception e) {
			// A timeout keeps the buffer and byte count for the next pass; any other error
			// discards the packet and closes the link.
			if (!(e instanceof SocketTimeoutException)) {
				resetReadState(true);
			}
		}
		return true;

	}

	/**
	 * Decodes the full body and picks a branch. flagA packets are only logged, flagB packets pass
	 * their code to the listener, and all others are parsed from info.items by command code. Each
	 * branch returns; a code with no branch just falls to the end. The finally block nulls
	 * packetBuffer, which sends run() back to reading a header.
	 */
	private void dispatchPacket() {

		PacketInfo info = PacketCodec.parsePacket(packetBuffer);
		if (info != null) {
			try {
				int cmd = info.code;
				int seq = info.seq;

				if (info.flagA) {
					new StringBuilder("回复->").append(seq).append(" ; ").append(cmd);
				} else {
					
					// Any non-flagA packet other than 0x006F counts as the awaited reply and
					// clears the wait mark.
					if (cmd!= 0x006F) heartbeatWaitStart = 0;

					lastReceiveTime = System.currentTimeMillis();


					if (info.flagB) {
						if (listener != null) {
							listener.setIndex(cmd);
		
						}
						// When auto-login is on, a flagB packet with code 0x03ec logs the user
						// out.
						if (info.code == 0x03ec) {
							if (SuperApplication.getInstance().isAutoLogin()) {
								PhoneUtils.logout(true, null);
							}
							return;
						}
					} else {

						ArrayList<?> ansiBlocks = info.items;

						// Command 4000 parses its text and then closes the connection; run()
						// reconnects on its next pass.
						if (cmd == 4000) {
							StringParser parser = new StringParser(ansiBlocks);
							parser.parse();
							String strState = parser.text;
							resetReadState(true);
							return;
						}
						
						if (cmd == 0x006F) {
							// heartbeat reply
							new StringBuilder("心跳返回 -> ").append(PhoneUtils.getCurrentTime());
							return;
						} 
						
						// Saves the session data from the reply, passes seq to setLevel, and marks
						// the client logged in only when stateCode is non-negative.
						if (cmd == 0x03ec) {

							LoginInfoSaver parser = new LoginInfoSaver(ansiBlocks);
							parser.saveSession();

							if (listener != null) listener.setLevel(seq);
							
							if (listener != null) {
								listener.handle(parser);
							}
							
							if (parser.stateCode >= 0) {
								if (listener != null) {
									listener.setEnabled(true);
								}
								this.loggedIn = true;
							}

							new StringBuilder("登录->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x040e) {
							NonEmptyPairParser parser = new NonEmptyPairParser(ansiBlocks);
							parser.parse();
							if (listener != null) {
								listener.handle(parser);
							}
							new StringBuilder("身份全部信息验证->").append(parser.text);
							return;
						}
						
						if (cmd == 0x03ee) {

							IntListReader parser = new IntListReader(ansiBlocks);
							parser.parse();

							new StringBuilder("获取验证短信->").append(parser.stateCode);
							return;
						}
						
						
						if (cmd == 0x03f0) {

							IntListParser parser = new IntListParser(ansiBlocks);
							parser.parse();
							
							if (listener != null) {
								listener.handle(parser);
							}

							new StringBuilder("身份验证->").append(parser.stateCode);
							return;
						}
						
						if (cmd == 0x03f2) {

							MinTwoParser parser = new MinTwoParser(ansiBlocks);
							parser.parse();

							new StringBuilder("选号->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x03f4) {
							ResultCodeCheckTask parser = new ResultCodeCheckTask(ansiBlocks);
							parser.parse();

							new StringBuilder("注册超号->").append(seq).append(" ; ").append(cmd);
							return;
						}
						// Commands above this point are handled even before a phone number is
						// stored.
						String user_phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");

						// the remaining commands are only handled once a phone number is stored
						if (user_phone.equals("")){return;}

						if (cmd == 0x03f6) {

							new StringBuilder("注销超号->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x03f8) {
							if (listener != null)  listener.onStart2();

							new StringBuilder("注销app->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x03fa) {
							ResultCodeTask parser = new ResultCodeTask(ansiBlocks);
							parser.parse();

							new StringBuilder("注册账号返回->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x07d2) {

							IntStringStringParser parser = new IntStringStringParser(ansiBlocks);
							parser.parse();
							if (listener != null) listener.handle(parser);
							new StringBuilder("单人呼叫成功返回->").append(parser.number).append(" ; ").append(cmd);
							return;
						}
						if (cmd == 0x07d4) {

							CountParser task = new CountParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);

							new StringBuilder("结束单人通话->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x0bba) {

							TextParser parser = new TextParser(ansiBlocks);
							parser.parse();
							if (listener != null) listener.handle(parser);

							new StringBuilder("发起会议电话->").append(parser.text).append(" ; ").append(cmd);
							return;
						}
				
						if (cmd == 0x0bbc) {
							
							CountParser task = new CountParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);
							
							new StringBuilder("结束电话会议->").append(seq).append(" ; ").append(cmd);
							return;
						}

						if (cmd == 0x0fa1) {

							TwoItemParser task = new TwoItemParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);
							
							new StringBuilder("服务器通知客户端接收会议：").append(task.text).append(";").append(task.stateCode);
							return;
						}

						if (cmd == 0x0bbe) {

							IntDecodedStringParser task = new IntDecodedStringParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);

							new StringBuilder("添加会议成员->").append(task.text).append(" ; ").append(cmd);
							return;
						}
				
						if (cmd == 0x0bc0) {

							DecodedPairParser task = new DecodedPairParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);
							
							new StringBuilder("删除会议成员->").append(task.number).append(" ; ").append(cmd);
							return;
						}
                       
						if (cmd == 0x0bc2) {

							DecodedStringParser task = new DecodedStringParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);
							
							new StringBuilder("挂断会议成员->").append(task.number).append(" ; ").append(cmd);
							return;
						}
						
						
						if (cmd == 0x0bc4) {
							
							SecureStringTask task = new SecureStringTask(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);
							
							new StringBuilder("重呼会议成员->").append(task.number).append(" ; ").append(cmd);
							return;
						}
						
						
						if (cmd == 0x0bc6) {

							IntDecodedStringByteParser task = new IntDecodedStringByteParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);

							new StringBuilder("更换会议成员角色->").append(task.number).append(" ; ").append(task.status);
							return;
						}
						
						if (cmd == 0x0bc8) {
							
							IntStringStringByteParser task = new IntStringStringByteParser(ansiBlocks);
							task.parse();
							
							new StringBuilder("获取会议成员信息->").append(task.text).append(" ; ").append(task.second);
							return;
						}

						if (cmd == 0x0fa2) {

							PhoneCodeParser task = new PhoneCodeParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);

							new StringBuilder("会议通知信息->").append(task.phone)
							.append(" ; 角色：").append(task.typeCode)
							.append("; 状态：").append(task.statusCode)
							.append("音量：").append(task.flagCode);
							return;
						}

						if (cmd == 0x0bca) {

							ContactRecordParser task = new ContactRecordParser(ansiBlocks);
							task.parse();
							if (listener != null) listener.handle(task);

							new StringBuilder("获取会议信息->").append(task.phone)
							.append(" ; 号码：").append(task.contact.number)
							.append("; 角色").append(task.contact.contactType)
							.append("状态：").append(task.contact.contactStatus);
							return;
						}

						// Code 1 closes the connection and calls onStop2; codes 2 and 3 log out,
						// passing true and false respectively; other codes are ignored.
						if (cmd == 0x0fa3) {

							MinTwoParser task = new MinTwoParser(ansiBlocks);
							task.parse();

							if (task.code == 1) {
								closeSocket();

								if (listener != null) {
									listener.onStop2();
								}

								new StringBuilder("服务端通知客户端操作指令->").append(task.code).append(" ; ").append(task.text);
								return;
							}

							if (task.code == 2) {
								new StringBuilder("用户被服务端强制剔下线->").append(task.code).append(" ; ").append(task.text);
								PhoneUtils.logout(true, listener);
								return;
							}

							if (task.code == 3) {
								new StringBuilder("账号重复登录，当前账号被踢下线->").append(task.code).append(" ; ").append(task.text);
								PhoneUtils.logout(false, listener);
							}
							return;
						}

						if (cmd == 0x03fc) {

							PhoneResetSaver parser = new PhoneResetSaver(ansiBlocks);
							parser.parse();


							if (listener != null) {
								listener.onPaused();
							}

							new StringBuilder("注销超号返回->").append(parser.stateCode);
							return;
						}


						if (cmd == 0x07d6) {

							IntStringTask parser = new IntStringTask(ansiBlocks);
							parser.parse();

							new StringBuilder("发送短信返回->").append(parser.resultCode);

							// These results go to PacketWorker with the listener instead of being
							// handed to the listener here.
							PacketWorker.getInstance().enqueue(parser, listener);
							return;
						}

						if (cmd == 0x0fa4) {

							QuadStringParser parser = new QuadStringParser(ansiBlocks);
							parser.parse();

							new StringBuilder("接收短信->").append(parser.first).append(";")
							.append(parser.second).append(";")
							.append(parser.fourth);

							PacketWorker.getInstance().enqueue(parser, listener);
							return;
						}

						if (cmd == 0x0fa5) {

							StringByteParser parser = new StringByteParser(ansiBlocks);
							parser.parse();
							new StringBuilder("接收短信状态->").append(parser.text).append(";")
							.append(parser.flag);

							PacketWorker.getInstance().enqueue(parser, listener);
							return;
						}

						if (cmd == 0x03fe) {

							TypedStringParser parser = new TypedStringParser(ansiBlocks);
							parser.parse();

							parser.seq = seq;

							if (listener != null) {
								listener.handle(parser);
							}

							new StringBuilder("添加超号联系人->").append(parser.number);
							return;
						}

						if (cmd == 0x0400) {

							IntStringParser parser = new IntStringParser(ansiBlocks);
							parser.parse();

							if (listener != null) {
								listener.handle(parser);
							}

							new StringBuilder("更新超号联系人->").append(parser.text);
							return;
						}

						if (cmd == 0x0402) {

							IntStringIntParser parser = new IntStringIntParser(ansiBlocks);
							parser.parse();

							if (listener != null) {
								listener.handle(parser);
							}

							new StringBuilder("删除超号联系人->").append(parser.contactId);
							return;
						}
						if (cmd == 0x0404) {

							if (listener != null) {
								listener.onResume2();
							}
							return;
						}

						if (cmd == 0x0406) {

							EntryListParser parser = new EntryListParser(ansiBlocks);
							parser.parse();

							new StringBuilder("批量添加超号联系人返回->").append(parser.resultCode);

							// An empty or null entry list is dropped without being queued.
							if (parser.entries!=null && parser.entries.size() > 0) {
								PacketWorker.getInstance().enqueue(parser, listener);
							}
							return;
						}

						if (cmd == 0x0408) {

							SettingStoreParser parser = new SettingStoreParser(ansiBlocks);
							parser.parse();

							new StringBuilder("获取超号开关机状态->").append(parser.state);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x040a) {

							NoStateSaver parser = new NoStateSaver(ansiBlocks);
							parser.parse();

							new StringBuilder("设置超号开关机->").append(parser.noText);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x040c) {

							CallLogParser parser = new CallLogParser(ansiBlocks);
							parser.parse();

							new StringBuilder("获取通话记录->").append(parser.json);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x0410) {

							CodeParser parser = new CodeParser(ansiBlocks);
							parser.parse();

							new StringBuilder("发送意见返回->").append(parser.code);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x0bcc) {

							CallRecordTask parser = new CallRecordTask(ansiBlocks);
							parser.parse();

							new StringBuilder("获取会议记录->").append(parser.json);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x0412) {

							ContactGroupParser parser = new ContactGroupParser(ansiBlocks);
							parser.parse();

							new StringBuilder("添加群组->").append(parser.groupName).append(";").append(parser.json);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x0416) {

							IntBytesStringParser parser = new IntBytesStringParser(ansiBlocks);
							parser.parse();

							new StringBuilder("删除群组->").append(parser.resultNote);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x0418) {

							JsonListFlagParser parser = new JsonListFlagParser(ansiBlocks);
							parser.parse();

							new StringBuilder("删除群组成员->").append(parser.hasEntries);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x041a) {

							ItemPairParser parser = new ItemPairParser(ansiBlocks);
							parser.parse();

							new StringBuilder("更新群组名称->").append(parser.text);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						if (cmd == 0x041c) {

							ContactsParser parser = new ContactsParser(ansiBlocks);
							parser.parse();

							new StringBuilder("添加群组成员->").append(parser.text).append(";").append(parser.contacts);

							if (listener != null) {
								listener.handle(parser);
							}
							return;
						}

						// Resolves a display name from the stored phone number and the packet
						// text, then posts a call notification; onReady runs only if posting
						// succeeds.
						if (cmd == 0x0fa6) {

							FourStringParser parser = new FourStringParser(ansiBlocks);
							parser.parse();

							new StringBuilder("被叫通知->").append(parser.firstText).append(parser.secondText);

							String name = PhoneUtils.resolveDisplayName(SuperApplication.getInstance(), parser.firstText, 
									PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone"), parser.secondText);
							
							boolean broadCaseOk = (new SuperCallNotifier(SuperApplication.getInstance(), name, parser.secondText, parser.thirdText, parser.fourthText)).send();
							if (broadCaseOk) {
								if (listener != null) {
									listener.onReady();
								}								
							}
							// When the packet's code is 1, an account-status request built from
							// the third text is sent back at once on this thread.
							if(1 == parser.code) sendPacket(new AccountStatusRequest(parser.thirdText).build());
						
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Clearing the buffer after every dispatch, even a failed one, makes the next loop
				// pass read a new header.
				packetBuffer = null;
			}
		}
		else {
			// An unparsable body is dropped and reading resumes with the next header.
			packetBuffer = null;
		}

	}
	
	/**
	 * Sends the stored credentials only while the app is not yet loaded and auto-login is on, and
	 * only if both stored values are non-empty. Called after each reconnect and after each failed
	 * or timed-out header read, so it repeats until loading completes.
	 */
	private synchronized void sendLoginRequest() {
		try {
			if (!SuperApplication.getInstance().isLoaded() && SuperApplication.getInstance().isAutoLogin()) {
				String user_phone = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
				String super_code = PrefsUtil.getString2(SuperApplication.getInstance(), "super_code");
				if (socket.isConnected() && user_phone.length() > 0 && super_code.length() > 0) {
					sendPacket(new MessageSendRequest(user_phone, super_code).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * Reports false once closeSocket() has run, even before the socket field is nulled.
	 */
	private boolean isReady() {
		if (socket == null) {
			return false;
		}else {
			return ready;
		}
	}
	/**
	 * Returns the stored value cast to ContactJsonUtils, or null when the map is null, empty or
	 * has no entry for type.
	 */
	public final ContactJsonUtils getPendingRequest(int type) {
		if (pendingRequests != null && !pendingRequests.isEmpty() && pendingRequests.containsKey(type)) {
			ContactJsonUtils info = (ContactJsonUtils) pendingRequests.get(type);
			return info;
		}else {
			return null;
		}
	}
	public final void setListener(PacketHandler listener) {
		this.listener = listener;
	}

	/**
	 * Starts a worker only when none exists or the last one has finished; otherwise it returns
	 * true and leaves the running thread alone. The name uses the host and port of the last
	 * connect2() call.
	 */
	public final boolean startThread() {
		try {
			// stopThread() first clears running and closes any old socket; run() sets running
			// again, so the new thread still loops.
			if (socketThread == null || socketThread.getState() == Thread.State.TERMINATED) {
				stopThread();
				socketThread = new Thread(this, "Skt Client " + host + ":" + port);
				socketThread.start();
			}
			return true;
		} catch( Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Writes one request under sendLock so concurrent callers never mix their bytes. Returns false
	 * when the link is down, when the app is not loaded and the command is not one of the two
	 * allowed, or when the write fails.
	 */
	public final boolean sendPacket(PacketResult packet) {
		synchronized (sendLock) {
			try {
				// A down link also clears loggedIn and disables the listener, so callers see the
				// lost login at once.
				if (!isReady() || !isSocketConnected()) {
					if (listener != null) {
						listener.setEnabled(false);
					}
					this.loggedIn = false;
					return false;
				}
				
				// before login only these two commands may be sent
				if (!SuperApplication.getInstance().isLoaded() && packet.command != 0x03f9 && packet.command != 0x03eb) {
					return false;
				}

				// A null payload writes nothing but still counts as a successful send below.
				byte[] pk = packet.payload;
				if (pk !=null) {
					socket.getOutputStream().write(pk);
					socket.getOutputStream().flush();
				}
				// All commands except 0x006E, 0x138C and 0x138D start the reply wait; an earlier
				// start is kept, so the wait is measured from the oldest unanswered send.
				if (packet.command != 0x006E && packet.command != 0x138C && packet.command != 0x138D) {
					if (heartbeatWaitStart == 0) {
						heartbeatWaitStart = System.currentTimeMillis();
					}
                    if (listener != null) {
                    	listener.setFlag(true);
					}

				}
				// Set on every successful send, including sends of the three commands that do not
				// start the wait.
				lastSendTime = System.currentTimeMillis();
				return true;
			} catch( Exception e) {
				// A failed write closes the link so run() reconnects, and setFlag(false) tells the
				// listener the send failed.
				e.printStackTrace();
				resetReadState(true);
                if (listener != null) {
					listener.setFlag(false);
				}
				return false;
			}
		}	
	}
	
	/**
	 * Returns true only when an entry for type existed and was removed.
	 */
	public final boolean removePendingRequest(int type) {
		if (pendingRequests != null && !pendingRequests.isEmpty() && pendingRequests.containsKey(type)) {
			pendingRequests.remove(type);
			return true;
		}

		return false;
	}
	
	/**
	 * Applies the same checks sendPacket() makes before writing, without its side effects.
	 */
	public final boolean canSend(PacketResult packet) {
		return isReady() && isSocketConnected() && (SuperApplication.getInstance().isLoaded() || packet.command == 0x03f9 || packet.command == 0x03eb);
	}
	
	public final boolean isLoggedIn() {
		return loggedIn;
	}
	
	public final void stopClient() {
		stopThread();
	}
	
	public final void disconnect() {
		closeSocket();
	}
	
	/**
	 * The worker loop. Each pass first checks the network, then the link, then either continues a
	 * partial body or reads a new header and body. Exceptions, including the interrupt from
	 * stopThread(), discard the partial packet and leave the loop to decide on running.
	 */
	@Override
	public final void run() {
		running = true;
		while (running) {
			try {
				// A network type of -1 is taken as offline: the link is closed and rechecked once
				// per delay.
				if (PhoneUtils.getNetworkType(context) == -1) {
					this.loggedIn = false;
					if (listener != null) listener.setEnabled(false);
					closeSocket();
					Thread.sleep(reconnectDelaySec * 1000);
					continue;
				}
				
				if (!isReady() || !isSocketConnected()) {
					Thread.sleep(reconnectDelaySec * 1000);
					// After a new connection the login state is reset and the credentials are sent
					// at once; the reconnect message goes to the listener only after that.
					if (connect2()) {
						this.loggedIn = false;

						if (listener != null) {
							listener.setEnabled(false);
						}
						// Marking the app not loaded limits sendPacket() to the two allowed
						// commands until loading completes.
						SuperApplication.getInstance().setLoaded(false);
						sendLoginRequest();
						if (listener != null) {
							listener.handleStatus(true, "连接成功");
						}
					}
					continue;
				}
	            // Runs each pass, so the listener is re-enabled after login even if it was
	            // disabled in between.
	            if (loggedIn && listener != null) {
					listener.setEnabled(true);
				}
	            
				if (packetBuffer != null) {
					// continue a packet whose body was only partly read
					readPartialBody();
				}else if (readHeader()) {
	                readPacketBody();
				}else {
					continue;
				}
				// A 10 ms pause between reads; any blocking wait happens inside the socket reads,
				// bounded by the 20000 ms timeout.
				Thread.sleep(10);
			} catch(Exception e) {
				// A packet cut off by an exception is dropped so the next pass starts at a header.
				packetBuffer = null;
				e.printStackTrace();
			}
			
		}	
	}
}
