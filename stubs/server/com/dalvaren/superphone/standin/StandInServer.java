/*
 * Stand-in for the app's servers (TCP packet server, HTTP app API, login gateway, contacts, group
 * list, recordings, pictures, update files, SOAP number lookup), run in-process on loopback by
 * AppStart and by tests. It keeps in memory what the app tells it and answers from that. Frames are
 * read with the app's own PacketCodec/Packet; HTTP bodies go through the app's DesCipher.
 * Billing stays unpaid (bill state 0) until test code calls setBillState.
 */
package com.dalvaren.superphone.standin;

import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.packet.PacketInfo;
import com.dalvaren.superphone.util.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInServer {

    /** Member states as the app's tables read them (ReplyStatusHelper.getCallStateText). */
    public static final int CALLING = 1, CONNECTED = 2, HUNG_UP = 5;
    /** Error codes the app shows for a negative status (low 16 bits, ReplyStatusHelper). */
    public static final int ERR_ARREARS = 51, ERR_OWN_NUMBER = 52, ERR_NOT_VERIFIED = 64;

    // ---------------------------------------------------------------- state

    public static final class Account {
        public String superNo, tel, pwdMd5, sessionId = "", email = "", safeTel = "", fullName = "", idNumber = "";
        public String identityId = "", regTime = now();
        public int billState = 0, realNameState = 0, noState = 1;
        public String balance = "";
        public final Map<String, Contact> contacts = new LinkedHashMap<String, Contact>();
        public final Map<String, Group> groups = new LinkedHashMap<String, Group>();
        public final Map<String, String> answers = new LinkedHashMap<String, String>(); // question id -> answer
        public final List<String> pictureIds = new ArrayList<String>();
        public final List<CallRecord> callLog = new ArrayList<CallRecord>();
        public final List<JSONObject> bills = new ArrayList<JSONObject>();
        public final List<Message> messages = new ArrayList<Message>();
        public final List<Recording> recordings = new ArrayList<Recording>();
        public final List<String> feedback = new ArrayList<String>();
        public Conference conference;
        public CallRecord currentCall;
    }

    public static final class Contact {
        public String id, name, tel;
    }

    public static final class Group {
        public String id, name, createTime;
        public final List<Member> members = new ArrayList<Member>();
    }

    /** A group member (sid, contact id) or a conference member (role, state, flag). */
    public static final class Member {
        public String sid = "", cid = "", name = "", tel = "";
        public int role, state, flag = 1;
    }

    public static final class Conference {
        public String id, host;
        public long start;
        public final List<Member> members = new ArrayList<Member>();
    }

    public static final class CallRecord {
        public String id, callee, time;
        public long start;
        public int seconds;
        public String bill = "0";
    }

    public static final class Message {
        public String id, from, to, content;
        public int status;
    }

    public static final class Recording {
        public String id, fileName, logTime, insertTime;
        public byte[] data;
    }

    final Object lock = new Object();
    final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    final Map<String, String> smsCodes = new HashMap<String, String>();   // phone -> last code sent
    final List<String> verifiedPhones = new ArrayList<String>();
    final List<String> tokens = new ArrayList<String>();
    final List<String> reserved = new ArrayList<String>();
    final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
    final Map<String, String> pictureTitles = new HashMap<String, String>();
    final Map<String, String> regions = new LinkedHashMap<String, String>(); // number prefix -> "province city type"
    final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
    final Random random = new Random();
    private int nextId = 1000;
    private long nextNumber = 95010000001L;
    String updateText;
    final Map<String, byte[]> apks = new HashMap<String, byte[]>();
    /** Access number the app dials for a call back; price per started minute. */
    public String accessNumber = "95010";
    public double ratePerMinute = 0.10;

    private ServerSocket tcp;
    private StandInHttp http;
    private volatile boolean running;

    // ---------------------------------------------------------------- lifecycle and accessors

    public void start() throws IOException {
        tcp = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        running = true;
        Thread t = new Thread(new Runnable() {
            public void run() {
                acceptLoop();
            }
        }, "standin-tcp");
        t.setDaemon(true);
        t.start();
        http = new StandInHttp(this);
        http.start();
    }

    public void stop() {
        running = false;
        try {
            if (tcp != null) tcp.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
        if (http != null) http.stop();
    }

    public String host() {
        return "127.0.0.1";
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public int httpPort() {
        return http.port();
    }

    public String baseUrl() {
        return "http://" + host() + ":" + httpPort();
    }

    /** Value for the app's setting http.ServerAddress.PROPERTY: all fixed addresses go to this HTTP port. */
    public String hostSetting() {
        return host() + ":" + httpPort();
    }

    // ---------------------------------------------------------------- test-side setters and readers

    /** An account as registration (133806) makes it. */
    public Account addAccount(String superNo, String password, String tel) {
        synchronized (lock) {
            Account a = new Account();
            a.superNo = superNo;
            a.tel = tel;
            a.pwdMd5 = Md5Util.md5Hex(password);
            accounts.put(superNo, a);
            reserved.remove(superNo);
            return a;
        }
    }

    public Account account(String superNo) {
        synchronized (lock) {
            return accounts.get(superNo);
        }
    }

    /** Only test code writes the paid state (1 = paid, as the app's recharge check wants). */
    public void setBillState(String superNo, int state) {
        synchronized (lock) {
            accounts.get(superNo).billState = state;
        }
    }

    /** The real-name review, done by staff on the real server (1 = approved). */
    public void setRealNameState(String superNo, int state) {
        synchronized (lock) {
            accounts.get(superNo).realNameState = state;
        }
    }

    /** The last verification code "sent by SMS" to a phone (133802 or 1005). */
    public String lastSmsCode(String phone) {
        synchronized (lock) {
            return smsCodes.get(phone);
        }
    }

    public Recording addRecording(String superNo, String fileName, byte[] data) {
        synchronized (lock) {
            Recording r = new Recording();
            r.id = newId();
            r.fileName = fileName;
            r.logTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            r.insertTime = now();
            r.data = data;
            accounts.get(superNo).recordings.add(r);
            return r;
        }
    }

    /** Publishes a client version: superphone.txt and superphone_&lt;versionCode&gt;.apk (the name UpdateTask fetches). */
    public void publishUpdate(int versionCode, String versionName, String info, byte[] apk) {
        synchronized (lock) {
            updateText = "1;" + versionCode + ";" + versionName + ";" + info;
            apks.put("superphone_" + versionCode + ".apk", apk);
            apks.put("SuperPhone.apk", apk);
        }
    }

    /** Number-location data for the SOAP lookup, e.g. ("1380013", "北京 北京 移动卡"). */
    public void addNumberRegion(String prefix, String region) {
        synchronized (lock) {
            regions.put(prefix, region);
        }
    }

    // ---------------------------------------------------------------- pushes 4000-4006

    /** Sends a frame to every logged-in connection of the account; false when none is online. */
    public boolean push(String superNo, int cmd, Object... params) {
        boolean sent = false;
        for (Conn c : conns) {
            if (c.account != null && c.account.superNo.equals(superNo)) {
                sent |= c.send(frame(0, cmd, 0, params));
            }
        }
        return sent;
    }

    /** 4000: the server closes the connection (the app reconnects). */
    public boolean pushClose(String superNo, String text) {
        return push(superNo, 4000, text);
    }

    /** 4001: conference notice (code, text); the conference is over for the app. */
    public boolean pushConferenceEnded(String superNo, int code, String text) {
        synchronized (lock) {
            Account a = accounts.get(superNo);
            if (a != null && a.conference != null) endConference(a);
        }
        return push(superNo, 4001, code, text);
    }

    /** 4002: a conference member's role/state/speak flag changed (as the phone network reports it). */
    public boolean pushMemberState(String superNo, String phone, int role, int state, int flag) {
        synchronized (lock) {
            Account a = accounts.get(superNo);
            Member m = a == null || a.conference == null ? null : findMember(a.conference, phone);
            if (m != null) {
                m.role = role;
                m.state = state;
                m.flag = flag;
            }
        }
        return push(superNo, 4002, phone, (byte) role, (byte) state, (byte) flag);
    }

    /** 4003: 1 = close, 2 = kicked off, 3 = logged in elsewhere. */
    public boolean pushKick(String superNo, int code, String text) {
        synchronized (lock) {
            Account a = accounts.get(superNo);
            if (a != null && code != 1) a.sessionId = "";
        }
        return push(superNo, 4003, code, text);
    }

    /** 4004: an SMS to the account from a number; returns its message id. */
    public String pushMessage(String superNo, String from, String content) {
        Message m = new Message();
        synchronized (lock) {
            m.id = "s" + newId();
            m.from = from;
            m.to = superNo;
            m.content = content;
            m.status = 2;
            accounts.get(superNo).messages.add(m);
        }
        push(superNo, 4004, m.id, from, superNo, content);
        return m.id;
    }

    /** 4005: a sent message's state changed (the app's send-state codes). */
    public boolean pushMessageStatus(String superNo, String msgId, int status) {
        synchronized (lock) {
            for (Message m : accounts.get(superNo).messages) {
                if (m.id.equals(msgId)) m.status = status;
            }
        }
        return push(superNo, 4005, msgId, (byte) status);
    }

    /** 4006: an incoming super call; code 1 asks the app to ack with 5006. Returns the call id. */
    public String pushIncomingCall(String superNo, String caller, int code) {
        String callId = "c" + newId();
        push(superNo, 4006, caller, caller, callId, now(), (byte) code);
        return callId;
    }

    // ---------------------------------------------------------------- TCP

    final class Conn implements Runnable {
        final Socket socket;
        Account account;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized boolean send(byte[] frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(frame);
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (running) {
                    byte[] len = new byte[4];
                    in.readFully(len);
                    int n = PacketCodec.readInt(len, 0);
                    if (n <= 0 || n > (1 << 20)) break;
                    byte[] body = new byte[n];
                    in.readFully(body);
                    PacketInfo info = PacketCodec.parsePacket(body);
                    if (info == null || info.flagA) continue;
                    byte[] reply;
                    synchronized (lock) {
                        reply = handle(this, info.code, info.seq, info.items == null ? new ArrayList() : info.items);
                    }
                    if (reply != null) send(reply);
                }
            } catch (IOException ignored) {
            } finally {
                conns.remove(this);
                close();
            }
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = tcp.accept();
                Conn c = new Conn(s);
                conns.add(c);
                Thread t = new Thread(c, "standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A frame as PacketCodec.parsePacket reads it: params are encoded by the app's Packet. */
    static byte[] frame(int type, int cmd, int seq, Object... params) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(PacketCodec.intToBytes(type), 0, 4);
        data.write(PacketCodec.intToBytes(cmd), 0, 4);
        data.write(PacketCodec.intToBytes(seq), 0, 4);
        data.write(new byte[16], 0, 16);
        data.write(PacketCodec.shortToBytes((short) params.length), 0, 2);
        for (Object o : params) {
            Packet p = new Packet(o);
            data.write(p.lengthBytes, 0, 2);
            if (p.data != null) data.write(p.data, 0, p.dataLength);
        }
        if (params.length > 0) {
            data.write(0x55);
            data.write(0xAA);
        }
        byte[] body = data.toByteArray();
        byte[] key = signKey();
        byte[] signed = new byte[body.length + key.length];
        System.arraycopy(body, 0, signed, 0, body.length);
        System.arraycopy(key, 0, signed, body.length, key.length);
        byte[] md5 = Md5Util.md5(signed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(PacketCodec.intToBytes(body.length + 4), 0, 4);
        out.write(body, 0, body.length);
        out.write(md5, 0, 4);
        return out.toByteArray();
    }

    /** The checksum salt, taken from the app's PacketCodec so both sides always agree. */
    private static byte[] signKey() {
        try {
            Field f = PacketCodec.class.getDeclaredField("signKey");
            f.setAccessible(true);
            return (byte[]) f.get(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String s(List items, int i) {
        if (i >= items.size()) return "";
        Packet p = (Packet) items.get(i);
        return PacketCodec.readString(p.data, p.dataLength);
    }

    private static int b(List items, int i) {
        if (i >= items.size()) return 0;
        Packet p = (Packet) items.get(i);
        return p.dataLength > 0 ? p.data[0] : 0;
    }

    private static byte[] ok(int cmd, int seq, Object... params) {
        return frame(0, cmd, seq, params);
    }

    /** An error frame: type < 0, no parameters (the app shows an error for that command). */
    private static byte[] error(int cmd, int seq) {
        return frame(-1, cmd, seq);
    }

    private byte[] handle(Conn conn, int cmd, int seq, List p) {
        int r = cmd + 1;
        if (cmd == 1003) return login(conn, seq, p);
        if (cmd == 1017) return ok(r, seq, 0);
        Account a = conn.account;
        if (a == null || a.sessionId.length() == 0) return error(r, seq);
        if (cmd != 1037 && !s(p, 0).equals(a.sessionId)) return error(r, seq);
        try {
            switch (cmd) {
                case 1005: { // send a verification code to a phone
                    sendCode(s(p, 1));
                    return ok(r, seq, 0);
                }
                case 1007: { // check it
                    boolean good = s(p, 2).length() > 0 && s(p, 2).equals(smsCodes.get(s(p, 1)));
                    if (good) verifiedPhones.add(s(p, 1));
                    return ok(r, seq, good ? 0 : -1);
                }
                case 1015: // log out
                    a.sessionId = "";
                    conn.account = null;
                    return ok(r, seq);
                case 1019: { // give up the super number
                    if (!s(p, 2).equals(a.superNo) && !s(p, 2).equals(a.tel)) return ok(r, seq, -1);
                    accounts.remove(a.superNo);
                    a.sessionId = "";
                    conn.account = null;
                    return ok(r, seq, 0);
                }
                case 1021: { // add a contact: name, phone
                    Contact c = addContact(a, s(p, 2), s(p, 3));
                    return ok(r, seq, 0, c.id);
                }
                case 1023: { // edit a contact: id, {"name","tel"}
                    Contact c = a.contacts.get(s(p, 1));
                    if (c == null) return ok(r, seq, -1, "联系人不存在");
                    JSONObject o = new JSONObject(s(p, 2));
                    c.name = o.optString("name", c.name);
                    c.tel = o.optString("tel", c.tel);
                    return ok(r, seq, 0, c.id);
                }
                case 1025: { // delete a contact
                    Contact c = a.contacts.remove(s(p, 2));
                    if (c == null) return ok(r, seq, -1, s(p, 2));
                    for (Group g : a.groups.values()) {
                        for (int i = g.members.size() - 1; i >= 0; i--) {
                            if (g.members.get(i).cid.equals(c.id)) g.members.remove(i);
                        }
                    }
                    return ok(r, seq, 0, c.id);
                }
                case 1027: { // change password: md5 old, md5 new
                    if (!s(p, 2).equals(a.pwdMd5)) return error(r, seq);
                    a.pwdMd5 = s(p, 3);
                    return ok(r, seq);
                }
                case 1029: { // back up contacts [{"name","tel"}] -> [{"tel","cntid","type"}]
                    JSONArray in = new JSONArray(s(p, 2).length() > 0 ? s(p, 2) : "[]");
                    JSONArray out = new JSONArray();
                    for (int i = 0; i < in.length(); i++) {
                        JSONObject o = in.getJSONObject(i);
                        Contact c = contactByTel(a, o.optString("tel"));
                        int type = c == null ? 0 : 1;
                        if (c == null) c = addContact(a, o.optString("name"), o.optString("tel"));
                        out.put(new JSONObject().put("tel", c.tel).put("cntid", c.id).put("type", type));
                    }
                    return ok(r, seq, out.length(), out.toString());
                }
                case 1031:
                    return ok(r, seq, 0, (byte) a.noState);
                case 1033:
                    a.noState = b(p, 3);
                    return ok(r, seq, 0, (byte) a.noState, a.noState == 1 ? "超号已开启" : "超号已关闭");
                case 1035:
                    return callLog(a, seq, s(p, 3), b(p, 4));
                case 1037: { // phone, name, id number
                    if (!s(p, 0).equals(a.tel)) return ok(r, seq, -1, "手机号码与账号不符");
                    if (a.fullName.length() > 0 && (!a.fullName.equals(s(p, 1)) || !a.idNumber.equals(s(p, 2)))) {
                        return ok(r, seq, -1, "身份信息不符");
                    }
                    a.fullName = s(p, 1);
                    a.idNumber = s(p, 2);
                    return ok(r, seq, 0, "身份验证成功");
                }
                case 1039:
                    a.feedback.add(s(p, 2));
                    return ok(r, seq, 0);
                case 1041: { // create group: group id, name, [{"CID","N","T"}]
                    Group g = new Group();
                    g.id = s(p, 3).length() > 0 ? s(p, 3) : newId();
                    g.name = s(p, 4);
                    g.createTime = groupTime();
                    JSONArray sids = addMembers(a, g, s(p, 5));
                    a.groups.put(g.id, g);
                    return ok(r, seq, 0, "", g.id, g.name, sids.toString());
                }
                case 1045: { // delete group
                    Group g = a.groups.remove(s(p, 3));
                    return g == null ? ok(r, seq, -1, "群组不存在") : ok(r, seq, 0, g.id);
                }
                case 1047: { // remove members [{"SID"}]
                    Group g = a.groups.get(s(p, 3));
                    if (g == null) return error(r, seq);
                    JSONArray in = new JSONArray(s(p, 4).length() > 0 ? s(p, 4) : "[]");
                    JSONArray removed = new JSONArray();
                    for (int i = 0; i < in.length(); i++) {
                        String sid = in.getJSONObject(i).optString("SID");
                        for (int j = g.members.size() - 1; j >= 0; j--) {
                            if (g.members.get(j).sid.equals(sid)) {
                                g.members.remove(j);
                                removed.put(new JSONObject().put("SID", sid));
                            }
                        }
                    }
                    return ok(r, seq, g.id, g.name, removed.toString());
                }
                case 1049: { // rename group
                    Group g = a.groups.get(s(p, 3));
                    if (g == null) return ok(r, seq, -1, "群组不存在");
                    g.name = s(p, 4);
                    return ok(r, seq, 0, g.name);
                }
                case 1051: { // add members [{"CID","N","T"}]
                    Group g = a.groups.get(s(p, 3));
                    if (g == null) return ok(r, seq, -1, s(p, 3), "");
                    return ok(r, seq, 0, g.id, addMembers(a, g, s(p, 4)).toString());
                }
                case 2001:
                    return call(a, seq, s(p, 3));
                case 2003:
                case 3003:
                    return hangUp(a, cmd, seq);
                case 2005:
                    return sms(a, seq, s(p, 3), s(p, 4), s(p, 5));
                case 3001:
                    return startConference(a, seq, s(p, 2), s(p, 3));
                case 3005: { // add conference members
                    int refused = refusal(a);
                    if (refused != 0) return ok(r, seq, refused, "");
                    if (a.conference == null) return ok(r, seq, -1, "");
                    JSONArray in = new JSONArray(s(p, 3).length() > 0 ? s(p, 3) : "[]");
                    // one reply per number added
                    byte[] last = in.length() == 0 ? ok(r, seq, 0, "") : null;
                    for (int i = 0; i < in.length(); i++) {
                        Member m = confMember(in.getJSONObject(i));
                        a.conference.members.add(m);
                        if (last != null) conn.send(last);
                        last = ok(r, seq, 0, m.tel);
                    }
                    return last;
                }
                case 3007: // remove a member
                case 3009: // hang a member up
                case 3011: // call a member again
                case 3013: { // speak / mute
                    Conference c = a.conference;
                    Member m = c == null || !c.id.equals(s(p, 1)) ? null : findMember(c, s(p, 3));
                    if (m == null) return cmd == 3013 ? ok(r, seq, -1, s(p, 3), (byte) 0) : ok(r, seq, -1, s(p, 3));
                    if (cmd == 3007) c.members.remove(m);
                    if (cmd == 3009) m.state = HUNG_UP;
                    if (cmd == 3011) m.state = CALLING;
                    if (cmd == 3013) {
                        m.flag = b(p, 4);
                        return ok(r, seq, 0, m.tel, (byte) m.flag);
                    }
                    if (cmd == 3011) { // the reply, then the new state as the network reports it
                        conn.send(ok(r, seq, 0, m.tel));
                        push(a.superNo, 4002, m.tel, (byte) m.role, (byte) m.state, (byte) m.flag);
                        return null;
                    }
                    return ok(r, seq, 0, m.tel);
                }
                case 3017: {
                    Conference c = a.conference;
                    if (c == null) return ok(r, seq, 0, (byte) 2);
                    // one reply per member, the host first (startConference adds it first)
                    byte[] last = null;
                    for (Member m : c.members) {
                        if (last != null) conn.send(last);
                        JSONObject o = new JSONObject().put("MemberRole", m.role).put("MemberState", m.state)
                                .put("Telno", m.tel);
                        last = ok(r, seq, 0, (byte) 1, c.id, o.toString());
                    }
                    return last;
                }
                case 3019:
                    return bills(a, seq, s(p, 3), b(p, 4));
                case 5004: { // the app's ack of a pushed SMS (flag 1 = taken); the sender learns it arrived
                    for (Account other : accounts.values()) {
                        for (Message m : other.messages) {
                            if (m.id.equals(s(p, 1)) && !other.superNo.equals(a.superNo) && b(p, 2) == 1) {
                                m.status = 4;
                                push(other.superNo, 4005, m.id, (byte) 4);
                            }
                        }
                    }
                    return null;
                }
                case 5005:
                    return null;
                case 5006: // ack of an incoming-call notice
                    return ok(r, seq, 0);
                default:
                    return error(r, seq);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return error(r, seq);
        }
    }

    private byte[] login(Conn conn, int seq, List p) {
        Account a = accountByLogin(s(p, 1));
        if (a == null || !a.pwdMd5.equals(s(p, 2))) return ok(1004, seq, -1);
        if (a.sessionId.length() == 0 || !a.sessionId.equals(s(p, 0))) {
            // a new login replaces the old one: the other connection is told it logged in elsewhere
            for (Conn c : conns) {
                if (c != conn && c.account == a) {
                    c.send(frame(0, 4003, 0, 3, "账号在其他地方登录"));
                    c.account = null;
                }
            }
            a.sessionId = UUID.randomUUID().toString().replace("-", "");
        }
        conn.account = a;
        String base = baseUrl();
        return ok(1004, seq, 0, a.sessionId, a.superNo, a.tel, "", "", accessNumber, accessNumber,
                "1", "1", "1", "1", "1", a.superNo, (byte) 0, base + "/web/", (byte) 0,
                base + "/ContactServer/UserHandle/", (byte) 0, a.fullName, (byte) a.realNameState,
                (byte) a.billState, a.email, (byte) (a.answers.isEmpty() ? 0 : 1), a.safeTel, base + "/pay/",
                base + "/AudioPlayBack/", (byte) (a.email.length() > 0 ? 1 : 0), a.balance, "", a.regTime);
    }

    Account accountByLogin(String name) {
        if (accounts.containsKey(name)) return accounts.get(name);
        for (Account a : accounts.values()) {
            if (a.tel.equals(name)) return a;
        }
        return null;
    }

    Account accountBySession(String sessionId) {
        for (Account a : accounts.values()) {
            if (a.sessionId.length() > 0 && a.sessionId.equals(sessionId)) return a;
        }
        return null;
    }

    /** Billing and real-name rules the server applies to calls, conferences and SMS. */
    private static int refusal(Account a) {
        if (a.billState != 1) return 0x80000000 | ERR_ARREARS;
        if (a.realNameState != 1) return 0x80000000 | ERR_NOT_VERIFIED;
        return 0;
    }

    private byte[] call(Account a, int seq, String callee) {
        int refused = refusal(a);
        if (refused != 0) return ok(2002, seq, refused, "", "");
        if (callee.equals(a.tel) || callee.equals(a.superNo)) return ok(2002, seq, 0x80000000 | ERR_OWN_NUMBER, "", "");
        CallRecord c = new CallRecord();
        c.id = "c" + newId();
        c.callee = callee;
        c.start = System.currentTimeMillis();
        c.time = now();
        a.currentCall = c;
        Account target = accountByLogin(callee);
        if (target != null) push(target.superNo, 4006, a.superNo, a.superNo, c.id, c.time, (byte) 1);
        return ok(2002, seq, 0, accessNumber, c.id);
    }

    private byte[] hangUp(Account a, int cmd, int seq) {
        if (cmd == 2003) {
            CallRecord c = a.currentCall;
            if (c == null) return ok(2004, seq, -1);
            c.seconds = (int) ((System.currentTimeMillis() - c.start) / 1000);
            c.bill = fee(c.seconds);
            a.callLog.add(c);
            a.currentCall = null;
            return ok(2004, seq, 0);
        }
        if (a.conference == null) return ok(3004, seq, -1);
        endConference(a);
        return ok(3004, seq, 0);
    }

    private void endConference(Account a) {
        Conference c = a.conference;
        a.conference = null;
        int seconds = (int) ((System.currentTimeMillis() - c.start) / 1000);
        String stime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.start));
        try {
            JSONArray detail = new JSONArray();
            double total = 0;
            for (Member m : c.members) {
                if (m.tel.equals(c.host)) continue;
                String money = fee(seconds);
                total += Double.parseDouble(money);
                detail.put(new JSONObject().put("Caller", c.host).put("Callee", m.tel).put("Stime", stime)
                        .put("DurTime", String.valueOf(seconds)).put("Money", money));
            }
            a.bills.add(new JSONObject().put("CsID", c.id).put("SPCaller", a.superNo).put("Stime", stime)
                    .put("DurTime", String.valueOf(seconds)).put("Bill", String.valueOf((long) total))
                    .put("CallDetail", detail.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** In the app's money unit, 1/10000 yuan (PhoneUtils.formatBalance). */
    private String fee(int seconds) {
        return String.valueOf(Math.round(((seconds + 59) / 60) * ratePerMinute * 10000));
    }

    private byte[] sms(Account a, int seq, String number, String msgId, String content) {
        int refused = refusal(a);
        if (refused != 0) return ok(2006, seq, refused, msgId);
        Message m = new Message();
        m.id = msgId;
        m.from = a.superNo;
        m.to = number;
        m.content = content;
        m.status = 2;
        a.messages.add(m);
        Account target = accountByLogin(number);
        if (target != null) {
            Message in = new Message();
            in.id = msgId;
            in.from = a.superNo;
            in.to = number;
            in.content = content;
            in.status = 2;
            target.messages.add(in);
            push(target.superNo, 4004, msgId, a.superNo, number, content);
        }
        return ok(2006, seq, 0, msgId);
    }

    private byte[] startConference(Account a, int seq, String owner, String json) throws Exception {
        int refused = refusal(a);
        if (refused != 0) return ok(3002, seq, refused, "");
        Conference c = new Conference();
        c.id = "m" + newId();
        c.host = a.tel; // the user's own phone dials in (the owner field is the super number)
        c.start = System.currentTimeMillis();
        Member host = new Member();
        host.tel = c.host;
        host.name = c.host;
        host.role = 3;
        host.state = CALLING;
        c.members.add(host);
        JSONArray in = new JSONArray(json.length() > 0 ? json : "[]");
        for (int i = 0; i < in.length(); i++) {
            Member m = confMember(in.getJSONObject(i));
            if (!m.tel.equals(c.host)) c.members.add(m);
        }
        a.conference = c;
        return ok(3002, seq, 0, c.id);
    }

    private static Member confMember(JSONObject o) {
        Member m = new Member();
        m.name = o.optString("Name");
        m.tel = o.optString("Telno");
        m.role = o.optInt("MemberRole", 1);
        m.state = CALLING;
        return m;
    }

    private static Member findMember(Conference c, String tel) {
        for (Member m : c.members) {
            if (m.tel.equals(tel)) return m;
        }
        return null;
    }

    /** 1036: records after the ctime cursor, 15 a page; status 2 = last page; kind echoes the request. */
    private byte[] callLog(Account a, int seq, String after, int type) throws Exception {
        JSONArray out = new JSONArray();
        int left = 0;
        for (CallRecord c : a.callLog) {
            if (after.length() > 0 && c.time.compareTo(after) <= 0) continue;
            if (out.length() < 15) {
                out.put(new JSONObject().put("Call", c.callee).put("Time", c.time)
                        .put("DurTime", String.valueOf(c.seconds)).put("Bill", c.bill));
            } else {
                left++;
            }
        }
        return ok(1036, seq, 0, (byte) (left > 0 ? 1 : 2), (byte) type, out.toString());
    }

    /** 3020: flag 1 newest page, 2 newer than the cursor (a start time), 3/4 older than it; mode 2 = nothing more. */
    private byte[] bills(Account a, int seq, String cursor, int flag) {
        JSONArray out = new JSONArray();
        int left = 0;
        for (int i = a.bills.size() - 1; i >= 0; i--) {
            JSONObject bill = a.bills.get(i);
            String stime = bill.optString("Stime");
            if (flag == 2 && stime.compareTo(cursor) <= 0) continue;
            if ((flag == 3 || flag == 4) && stime.compareTo(cursor) >= 0) continue;
            if (out.length() < 15) out.put(bill);
            else left++;
        }
        return ok(3020, seq, 0, (byte) (left > 0 ? 1 : 2), (byte) flag, out.toString());
    }

    Contact addContact(Account a, String name, String tel) {
        Contact c = new Contact();
        c.id = newId();
        c.name = name;
        c.tel = tel;
        a.contacts.put(c.id, c);
        return c;
    }

    private static Contact contactByTel(Account a, String tel) {
        for (Contact c : a.contacts.values()) {
            if (c.tel.equals(tel)) return c;
        }
        return null;
    }

    /** Adds [{"CID","N","T"}] to a group; returns [{"CID","SID"}] with the member ids handed out. */
    private JSONArray addMembers(Account a, Group g, String json) throws Exception {
        JSONArray in = new JSONArray(json.length() > 0 ? json : "[]");
        JSONArray out = new JSONArray();
        for (int i = 0; i < in.length(); i++) {
            JSONObject o = in.getJSONObject(i);
            Member m = new Member();
            m.cid = o.optString("CID");
            m.name = o.optString("N");
            m.tel = o.optString("T");
            m.sid = newId();
            g.members.add(m);
            out.put(new JSONObject().put("CID", m.cid).put("SID", m.sid));
        }
        return out;
    }

    void sendCode(String phone) {
        smsCodes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
    }

    /** Free super numbers for a number pick (reserved until registered). */
    List<String> freeNumbers(int count) {
        List<String> out = new ArrayList<String>();
        while (out.size() < count) {
            String n = String.valueOf(nextNumber++);
            if (!accounts.containsKey(n)) {
                out.add(n);
                reserved.add(n);
            }
        }
        return out;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    private long lastGroupTime;

    /** Group creation time, strictly increasing (the group list pages by it). */
    private String groupTime() {
        long t = Math.max(System.currentTimeMillis(), lastGroupTime + 1);
        lastGroupTime = t;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(t));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
