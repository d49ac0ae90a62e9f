/*
 * Stand-in for the app's HTTP servers (part of StandInServer): app API 1338xx on
 * /interface/appresponse, /picture/asyncupload, /interface/appfileresponse, recordings, group list
 * 131016, login gateway cid 1001, super contacts cid 6002, update file and APK, web pages and the
 * SOAP getMobileCodeInfo lookup. All paths share one port; bodies are the app's DesCipher text.
 */
package com.dalvaren.superphone.standin;

import com.dalvaren.superphone.standin.StandInServer.Account;
import com.dalvaren.superphone.standin.StandInServer.Contact;
import com.dalvaren.superphone.standin.StandInServer.Group;
import com.dalvaren.superphone.standin.StandInServer.Member;
import com.dalvaren.superphone.standin.StandInServer.Recording;
import com.dalvaren.superphone.util.DesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class StandInHttp implements HttpHandler {

    /** The security-question catalogue (133809): three lists of {Id, Name}. */
    private static final String[][] QUESTIONS = {
            {"1", "您母亲的姓名是？", "2", "您父亲的姓名是？", "3", "您配偶的姓名是？"},
            {"4", "您的出生地是？", "5", "您小学的校名是？", "6", "您中学的校名是？"},
            {"7", "您最喜欢的颜色是？", "8", "您最喜欢的食物是？", "9", "您的宠物的名字是？"}};

    private final StandInServer server;
    private HttpServer http;

    StandInHttp(StandInServer server) {
        this.server = server;
    }

    void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    void stop() {
        if (http != null) http.stop(0);
    }

    int port() {
        return http.getAddress().getPort();
    }

    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = read(ex.getRequestBody());
            synchronized (server.lock) {
                if (path.equals("/interface/appresponse") || path.equals("/picture/asyncupload")) {
                    JSONObject req = new JSONObject(DesCipher.decrypt(formData(body)));
                    JSONObject bo = appApi(req.getJSONObject("He").getInt("Cmd"), req.getJSONObject("Bo"));
                    reply(ex, 200, DesCipher.encrypt(new JSONObject().put("He", req.getJSONObject("He")).put("Bo", bo).toString()), "text/plain");
                } else if (path.equals("/interface/appfileresponse")) {
                    file(ex, new JSONObject(DesCipher.decrypt(query(ex, "data"))).getJSONObject("Bo"));
                } else if (path.equals("/AudioPlayBack/Service/GetApp")) {
                    JSONObject req = new JSONObject(DesCipher.decrypt(formData(body)));
                    reply(ex, 200, DesCipher.encrypt(new JSONObject().put("He", req.getJSONObject("He"))
                            .put("Bo", recordings(req.getJSONObject("Bo"))).toString()), "text/plain");
                } else if (path.equals("/HttpServices/SuperPhoneLogic/ComLogic")) {
                    JSONObject req = new JSONObject(DesCipher.decrypt(formData(body)));
                    reply(ex, 200, DesCipher.encrypt(new JSONObject().put("he", req.getJSONObject("he"))
                            .put("bo", groupList(req.getJSONObject("bo"))).toString()), "text/plain");
                } else if (path.endsWith("/UserHandle/UserLogic")) {
                    JSONObject req = new JSONObject(DesCipher.decrypt(formData(body)));
                    String cid = req.getJSONObject("he").getString("cid");
                    JSONObject bo = cid.equals("1001") ? gateway(req.getJSONObject("bo"))
                            : cid.equals("6002") ? superContacts(req.getJSONObject("bo"))
                            : new JSONObject().put("Rlt", 0).put("Rd", "未知请求");
                    reply(ex, 200, DesCipher.encrypt(new JSONObject().put("he", req.getJSONObject("he")).put("bo", bo).toString()), "text/plain");
                } else if (path.equals("/SuperPhone2.0/update/superphone.txt")) {
                    if (server.updateText == null) reply(ex, 404, "", "text/plain");
                    else reply(ex, 200, server.updateText, "text/plain");
                } else if (path.startsWith("/SuperPhone2.0/")) {
                    byte[] apk = server.apks.get(path.substring(path.lastIndexOf('/') + 1));
                    if (apk == null) reply(ex, 404, "", "text/plain");
                    else reply(ex, 200, apk, "application/vnd.android.package-archive");
                } else if (path.equals("/WebServices/MobileCodeWS.asmx")) {
                    reply(ex, 200, soap(body), "text/xml; charset=utf-8");
                } else if (path.startsWith("/web/") || path.startsWith("/pay/")) {
                    String title = path.startsWith("/pay/") ? "账户充值" : path.endsWith("userprotocol.aspx") ? "用户协议" : "帮助与关于";
                    reply(ex, 200, "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                            + title + "</h3></body></html>", "text/html; charset=utf-8");
                } else {
                    reply(ex, 404, "", "text/plain");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "", "text/plain");
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- app API

    private JSONObject appApi(int cmd, JSONObject bo) throws Exception {
        JSONObject out = new JSONObject().put("Rlt", 1).put("RltNote", "");
        if (cmd == 133801) {
            String token = UUID.randomUUID().toString().replace("-", "");
            server.tokens.add(token);
            return out.put("Token", token);
        }
        if (!server.tokens.contains(bo.optString("Token"))) return fail(2, "令牌无效");
        Account a = server.accountByLogin(bo.optString("LoginName"));
        switch (cmd) {
            case 133802: // send a code to the phone
                server.sendCode(bo.getString("Callee"));
                return out;
            case 133803: { // check it
                String phone = bo.getString("Callee");
                if (!bo.getString("Content").equals(server.smsCodes.get(phone))) return fail(0, "验证码错误");
                server.verifiedPhones.add(phone);
                return out;
            }
            case 133804: {
                int n = bo.optInt("Count") > 0 ? bo.optInt("Count") : 5;
                List<String> free = server.freeNumbers(n);
                StringBuilder vids = new StringBuilder();
                for (String v : free) vids.append(vids.length() > 0 ? "," : "").append(v);
                return out.put("Vids", vids.toString()).put("Count", free.size());
            }
            case 133805: // hold a picked number: SPTel
                if (server.accounts.containsKey(bo.getString("SPTel")) || !server.reserved.contains(bo.getString("SPTel"))) return fail(0, "该超号不可用");
                return out;
            case 133806: { // register: Tel, SPTel, LgName, LgPwd
                String sp = bo.getString("SPTel");
                if (server.accounts.containsKey(sp)) return fail(0, "该超号已被注册");
                if (!server.reserved.contains(sp)) return fail(0, "该超号不可用");
                if (!server.verifiedPhones.contains(bo.getString("Tel"))) return fail(0, "手机号码未验证");
                server.addAccount(sp, bo.getString("LgPwd"), bo.getString("Tel"));
                return out;
            }
            case 133807:
                if (a == null) return fail(0, "账号不存在");
                a.email = bo.getString("Email");
                return out;
            case 133808: {
                if (a == null) return fail(0, "账号不存在");
                String tel = bo.getString("SafeTelNo");
                if (!bo.getString("SmsCode").equals(server.smsCodes.get(tel))) return fail(0, "验证码错误");
                a.safeTel = tel;
                return out;
            }
            case 133809:
                for (int i = 0; i < 3; i++) {
                    JSONArray list = new JSONArray();
                    for (int j = 0; j < QUESTIONS[i].length; j += 2) {
                        list.put(question(QUESTIONS[i][j], j / 2 + 1));
                    }
                    out.put("List" + (i + 1), list);
                }
                return out;
            case 133810:
                if (a == null) return fail(0, "账号不存在");
                a.answers.clear();
                for (int i = 0; i < bo.getJSONArray("List").length(); i++) {
                    JSONObject o = bo.getJSONArray("List").getJSONObject(i);
                    a.answers.put(o.getString("SafeQuestionId"), o.getString("Answer"));
                }
                return out;
            case 133815: {
                if (a == null || a.answers.isEmpty()) return fail(0, "未设置密保问题");
                JSONArray list = bo.getJSONArray("List");
                int right = 0;
                for (int i = 0; i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    if (o.getString("Answer").equals(a.answers.get(o.getString("SafeQuestionId")))) right++;
                }
                return right == a.answers.size() ? out : fail(0, "密保答案错误");
            }
            case 133818: {
                if (a == null || a.answers.isEmpty()) return fail(0, "未设置密保问题");
                JSONArray list = new JSONArray();
                int order = 1;
                for (String id : a.answers.keySet()) list.put(question(id, order++));
                return out.put("List", list);
            }
            case 133811: { // picture upload
                String id = server.newId();
                String binary = bo.optString("PictureBinary");
                byte[] data;
                try {
                    data = Base64.getDecoder().decode(binary);
                } catch (IllegalArgumentException e) {
                    data = binary.getBytes("UTF-8");
                }
                server.pictures.put(id, data);
                server.pictureTitles.put(id, bo.optString("TitleAttribute"));
                return out.put("PictureId", Integer.parseInt(id)).put("PicturePath", "/picture/" + id);
            }
            case 133812: {
                if (a == null) return fail(0, "账号不存在");
                if (a.identityId.length() == 0) a.identityId = server.newId();
                JSONArray pics = new JSONArray();
                for (String id : a.pictureIds) {
                    pics.put(new JSONObject().put("Id", id).put("TitleAttribute", server.pictureTitles.get(id)));
                }
                return out.put("IdenInfo", new JSONObject().put("Id", a.identityId).put("FullName", a.fullName)
                        .put("IDNumber", a.idNumber)).put("Pictrues", pics);
            }
            case 133813:
                if (a == null) return fail(0, "账号不存在");
                a.fullName = bo.getString("FullName");
                a.idNumber = bo.getString("IDNumber");
                if (a.identityId.length() == 0) a.identityId = server.newId();
                return out.put("IdentityInfoId", a.identityId);
            case 133814: {
                Account owner = null;
                for (Account x : server.accounts.values()) {
                    if (x.identityId.length() > 0 && x.identityId.equals(bo.getString("IdentityInfoId"))) owner = x;
                }
                if (owner == null) return fail(0, "实名信息不存在");
                JSONArray list = bo.getJSONArray("List");
                for (int i = 0; i < list.length(); i++) {
                    String id = list.getJSONObject(i).getString("PictureId");
                    if (!server.pictures.containsKey(id)) return fail(0, "图片不存在");
                    server.pictureTitles.put(id, list.getJSONObject(i).optString("PictureTitle"));
                    if (!owner.pictureIds.contains(id)) owner.pictureIds.add(id);
                }
                owner.realNameState = 1; // verified once the identity and its photos are in
                return out.put("IdentityInfoId", owner.identityId);
            }
            default:
                return fail(0, "未知请求");
        }
    }

    private static JSONObject question(String id, int order) throws Exception {
        for (String[] list : QUESTIONS) {
            for (int j = 0; j < list.length; j += 2) {
                if (list[j].equals(id)) {
                    return new JSONObject().put("Id", id).put("Name", list[j + 1]).put("DisplayOrder", String.valueOf(order));
                }
            }
        }
        return new JSONObject().put("Id", id).put("Name", "").put("DisplayOrder", String.valueOf(order));
    }

    private static JSONObject fail(int rlt, String note) throws Exception {
        return new JSONObject().put("Rlt", rlt).put("RltNote", note);
    }

    /** 156102: Type 1 = a recording, Type 2 = a picture; the bytes themselves. */
    private void file(HttpExchange ex, JSONObject bo) throws Exception {
        Account a = server.accountBySession(bo.optString("SessionId"));
        byte[] data = null;
        if (bo.optInt("Type") == 2) {
            data = server.pictures.get(bo.optString("Id"));
        } else if (a != null) {
            for (Recording r : a.recordings) {
                if (r.id.equals(bo.optString("Id")) || r.fileName.equals(bo.optString("Id"))) data = r.data;
            }
        }
        if (data == null) reply(ex, 404, "", "text/plain");
        else reply(ex, 200, data, bo.optInt("Type") == 2 ? "image/jpeg" : "audio/mpeg");
    }

    /** cmd 10000: recordings of SuperNo, newest first, 10 a page, older than the ReqTime id. */
    private JSONObject recordings(JSONObject bo) throws Exception {
        Account a = server.accounts.get(bo.optString("SuperNo"));
        if (a == null) return fail(0, "账号不存在");
        String before = bo.optString("ReqTime");
        JSONArray list = new JSONArray();
        for (int i = a.recordings.size() - 1; i >= 0 && list.length() < 10; i--) {
            Recording r = a.recordings.get(i);
            if (before.length() > 0 && Long.parseLong(r.id) >= Long.parseLong(before)) continue;
            list.put(new JSONObject().put("ID", r.id).put("FileName", r.fileName)
                    .put("RecordingLogTime", r.logTime).put("InsertTime", r.insertTime));
        }
        return new JSONObject().put("Rlt", 1).put("RltNote", "").put("List", list);
    }

    /** cmd 131016: groups by creation time, N a page; OrderType 2 continues after Time; IsEnd 1 = last page. */
    private JSONObject groupList(JSONObject bo) throws Exception {
        Account a = server.accountBySession(bo.optString("SessionId"));
        if (a == null || !a.superNo.equals(bo.optString("SuperPhone"))) {
            return new JSONObject().put("rlt", 0).put("rltnote", "会话无效").put("IsEnd", 1)
                    .put("OrderType", bo.optInt("OrderType")).put("Records", "");
        }
        List<Group> groups = new ArrayList<Group>(a.groups.values());
        int from = 0;
        if (bo.optInt("OrderType") == 2) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).createTime.equals(bo.optString("Time"))) from = i + 1;
            }
        }
        int n = bo.optInt("N") > 0 ? bo.optInt("N") : 20;
        JSONArray records = new JSONArray();
        for (int i = from; i < groups.size() && records.length() < n; i++) {
            Group g = groups.get(i);
            JSONArray members = new JSONArray();
            for (Member m : g.members) members.put(new JSONObject().put("SID", m.sid).put("N", m.name).put("T", m.tel));
            records.put(new JSONObject().put("GID", g.id).put("GN", g.name).put("CT", g.createTime).put("MBRS", members));
        }
        boolean end = from + records.length() >= groups.size();
        return new JSONObject().put("rlt", 1).put("rltnote", "").put("IsEnd", end ? 1 : 0)
                .put("OrderType", bo.optInt("OrderType")).put("Records", records.toString());
    }

    /** cid 1001: checks SuperNo + md5 password, gives the TCP address (this stand-in). */
    private JSONObject gateway(JSONObject bo) throws Exception {
        Account a = server.accountByLogin(bo.optString("SuperNo"));
        if (a == null || !a.pwdMd5.equals(bo.optString("Password"))) {
            return new JSONObject().put("Rlt", 0).put("Rd", "账号或密码错误");
        }
        return new JSONObject().put("Rlt", 1).put("Rd", "").put("Ip", server.host()).put("port", server.tcpPort());
    }

    /** cid 6002: the contacts kept for the host phone + md5 password. */
    private JSONObject superContacts(JSONObject bo) throws Exception {
        Account a = server.accountByLogin(bo.optString("Sptel"));
        if (a == null || !a.pwdMd5.equals(bo.optString("Sppwd"))) {
            return new JSONObject().put("Rlt", 0).put("Rd", "账号或密码错误");
        }
        JSONArray list = new JSONArray();
        for (Contact c : a.contacts.values()) list.put(new JSONObject().put("name", c.name).put("tel", c.tel).put("cntid", c.id));
        return new JSONObject().put("Rlt", 1).put("Rd", "").put("Contact", list);
    }

    /** SOAP getMobileCodeInfo: "number：province city type" from the region table (longest prefix). */
    private String soap(String body) {
        Matcher m = Pattern.compile("<mobileCode[^>]*>([^<]*)</mobileCode>").matcher(body);
        String number = m.find() ? m.group(1).trim() : "";
        String region = null;
        int best = 0;
        for (java.util.Map.Entry<String, String> e : server.regions.entrySet()) {
            if (number.startsWith(e.getKey()) && e.getKey().length() > best) {
                best = e.getKey().length();
                region = e.getValue();
            }
        }
        String result = region == null ? "没有此号码记录" : number + "：" + region;
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><getMobileCodeInfoResponse xmlns=\"http://WebXml.com.cn/\"><getMobileCodeInfoResult>"
                + result.replace("&", "&amp;").replace("<", "&lt;")
                + "</getMobileCodeInfoResult></getMobileCodeInfoResponse></soap:Body></soap:Envelope>";
    }

    // ---------------------------------------------------------------- plumbing

    /** The form field data=..., or the whole body when it was sent raw. */
    private static String formData(String body) throws Exception {
        for (String part : body.split("&")) {
            if (part.startsWith("data=")) return URLDecoder.decode(part.substring(5), "UTF-8");
        }
        return body.trim();
    }

    private static String query(HttpExchange ex, String name) throws Exception {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? "" : formData(q.replace(name + "=", "data="));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange ex, int code, String text, String type) throws IOException {
        reply(ex, code, text.getBytes("UTF-8"), type);
    }

    private static void reply(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.close();
        }
    }
}
