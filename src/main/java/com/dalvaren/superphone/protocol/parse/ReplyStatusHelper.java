/*
 * Base class of the reply parsers. It carries static helpers that map status codes to display text
 * and colors, pick a contact icon, and turn JSON strings into a contact bean or list. Call-state
 * and send-state lookups use fixed tables, and out-of-range codes fall back to a default entry.
 * Send codes first pass through mapCallCode so that 101-104 reach the end of the text table.
 */
package com.dalvaren.superphone.protocol.parse;

import android.graphics.Color;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.contact.ContactEntry;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReplyStatusHelper {

    // 发送状态文字，下标 7-10 对应状态码 101-104
    private static String[] callStatusTexts = {
            "未知",
            "发送中",
            "已发送",
            "发送失败",
            "已送达",
            "未送达",
            "已发送",
            // 101
            "超号欠费",
            // 102
            "被叫非法",
            // 103
            "被叫不规范",
            // 104
            "被叫无响应"};

    // 被叫状态文字
    public static String getCallStateText(int stateCode) {
        String result = "";

        // The four MemberState codes are tested before the table, so they take priority whatever
        // their numbers. Example: a code of 9 that matches none of them fails the 0-6 range test
        // and yields texts[0].
        if (stateCode == MemberState.noAnswer) {
            result = "未应答";
        } else if (stateCode == MemberState.busy) {
            result = "被叫忙";
        } else if (stateCode == MemberState.unanswered) {
            result = "未应答";
        } else if (stateCode == MemberState.notJoined) {
            result = "未入会";
        } else {
            final String[] texts = {"未知",
                    "接通中...",
                    "通话中...",
                    "未入会",
                    "呼叫失败",
                    "已挂断",
                    "接通中..."};
            result = texts[(stateCode < 7 && stateCode >= 0) ? stateCode : 0];
        }

        return result;
    }

    public static String getErrorMessage(short errcode) {
        String result = "";

        // Codes that are not listed, such as 58, return the empty string. 51 and 54 give the same
        // text.
        switch (errcode) {
            /** 超号欠费 */
            case 51:
                result = "超号欠费";
                break;

            /** 被叫号码属于呼叫者主号或超号 */
            case 52:
                result = "您拨打的是自己主号或超号";
                break;

            /** 被叫号码属于黑名单 */
            case 53:
                result = "被叫中包含黑名单";
                break;

            /** 超号欠费 */
            case 54:
                result = "超号欠费";
                break;

            /** 成员中包含呼叫者主号或超号 */
            case 55:
                result = "成员中包含是自己主号或超号";
                break;

            /** 成员中包含黑名单 */
            case 56:
                result = "成员中包含黑名单";
                break;

            /** 超出套餐可用主叫数量 */
            case 57:
                result = "成员超出套餐允许的最大通话方数";
                break;

            /** 超号尚未通过实名认证或未充值 */
            case 64:
                result = "超号未通过实名认证或未充值";
                break;
        }

        return result;
    }

    /**
     * randomIconResId indexes this array, so its length sets the range of choices.
     */
    public static int[] iconResIds = {R.drawable.contact_bg,
            R.drawable.contact_bg1, R.drawable.contact_bg2};

    public static int randomIconResId() {
        // With three icons, rounding 2*random over [0,2) gives 0 for [0,0.5), 1 for [0.5,1.5) and
        // 2 for [1.5,2). The middle icon therefore comes up about half the time and each end about
        // a quarter.
        final int index = (int) Math.round((iconResIds.length - 1) * Math.random() + 0);
        return iconResIds[index];
    }

    public static int getStatusColor(int stateCode) {
        int result = Color.parseColor("#F24F50");

        // The same four MemberState codes as in getCallStateText are checked first and get the red
        // shade.
        if (stateCode == MemberState.noAnswer || stateCode == MemberState.busy ||
                stateCode == MemberState.unanswered || stateCode == MemberState.notJoined) {
            return result;
        }
        // Indexes line up with the texts table in getCallStateText, and only 2 and 5 are white.
        // Codes outside 0-6 are clamped to 0 below and so come out red.
        int[] colors = new int[]{result, result, Color.WHITE, result, result,
                Color.WHITE, result};

        if (!(stateCode < 7 && stateCode >= 0)) {
            stateCode = 0;
        }

        result = colors[stateCode];

        return result;
    }

    public static ContactBean parseContact(String info) {
        final ContactBean bean = new ContactBean();

        // Null or empty input returns a bean with only its constructor defaults. On bad JSON the
        // exception is printed, and the bean is returned with whatever fields were set before the
        // failure.
        if (info != null && info.length() > 0) {
            try {
                final JSONObject json = new JSONObject(info);
                bean.contactType = json.optInt("MemberRole");
                bean.contactStatus = json.optInt("MemberState");

                // optString gives "" for a missing "Telno", so the number is then normalized from
                // the empty string.
                final String phone = PhoneUtils.normalizePhoneNumber(json.optString("Telno"));

                // When the number equals the stored host phone, the entry is named "我"; otherwise
                // name keeps its default.
                if (phone
                        .equals(PrefsUtil.getString2(
                                SuperApplication.getInstance(), "super_host_phone"))) {
                    bean.name = "我";
                }

                bean.number = phone;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return bean;
    }

    public static String getSendStateText(int status) {
        // Example: 102 maps to 8 and yields "被叫非法". Zero, negatives and unmapped codes past the
        // table such as 200 return "未知".
        status = mapCallCode(status);

        return (status > 0) && (status < callStatusTexts.length) ? callStatusTexts[status]
                : "未知";
    }

    public static ArrayList parseContactList(String info) {
        ArrayList<ContactEntry> result = null;

        // Returns null for null or empty input, an empty array, or any parse error. result is
        // assigned only after the whole loop, so a failure part way leaves nothing. Missing keys
        // come back as "" or 0 from optString and optInt.
        if (info != null && info.length() > 0) {
            try {
                final JSONArray array = new JSONArray(info);
                if (array.length() > 0) {
                    final ArrayList<ContactEntry> entries = new ArrayList<ContactEntry>();
                    for (int i = 0; i < array.length(); ++i) {
                        final JSONObject jobj = array.getJSONObject(i);
                        final ContactEntry item = new ContactEntry();

                        item.phone = jobj.optString("tel");
                        item.contactId = jobj.optString("cntid");
                        item.flag = jobj.optInt("type");
                        entries.add(item);
                    }
                    result = entries;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static int getSendStateColor(int status) {
        int result;
        status = mapCallCode(status);
        if (status > 0 && (status < callStatusTexts.length)) {
            // There are eleven colors, one per callStatusTexts entry, so both arrays must keep the
            // same length and order. Example: 101 maps to 7, which is red.
            int[] colors = new int[]{Color.parseColor("#F24F50"),
                    Color.parseColor("#F2C400"), Color.parseColor("#777777"),
                    Color.parseColor("#F24F50"), Color.parseColor("#777777"),
                    Color.parseColor("#F24F50"), Color.parseColor("#777777"),
                    Color.parseColor("#F24F50"), Color.parseColor("#F24F50"),
                    Color.parseColor("#F24F50"), Color.parseColor("#F24F50")};
            result = colors[status];
        } else {
            // Zero, negatives and unmapped codes get red.
            result = Color.parseColor("#F24F50");
        }

        return result;
    }

    // 充值状态描述
    private static final String[] rechargeTexts = {"未充值", "已充值", "已欠费"};
    private static final int[] rechargeColors = {Color.parseColor("#f24f50"),
            Color.parseColor("#6e4ea6"), Color.parseColor("#f24f50")};
    private static final String[] emptyTexts = new String[0];

    public static String getRechargeText(int state) {
        // Valid states are 0-2. Negatives read as entry 0, and values above 2 throw.
        return state < 0 ? rechargeTexts[0] : rechargeTexts[state];
    }

    public static int getRechargeColor(int state) {
        // Negative states take the color at index 0. Values above 2 throw.
        return state < 0 ? rechargeColors[0] : rechargeColors[state];
    }

    // 验证状态描述
    public static String getVerifyText(int state) {
        // Negative states are treated as 0 and read as not verified. Example: 4 gives "审核中", and 8
        // falls through to "未知".
        if (state < 0)
            state = 0;
        if (state == 0)
            return "未验证";
        else if (state == 1)
            return "审核通过";
        else if (state == 3 || state == 5 || state == 6)
            return "审核失败";
        else if (state == 2 || state == 4)
            return "审核中";
        else if (state == 7)
            return "已提交";
        else
            return "未知";
    }

    public static int getTypeColor(int type) {
        return type == 1 ? Color.parseColor("#6e4ea6") : Color.parseColor("#f24f50");
    }

    public static String getSetText(int state) {
        // Zero and negatives count as not set.
        return state <= 0 ? "未设置" : "已设置";
    }

    public static int getSetColor(int state) {
        return state <= 0 ? Color.parseColor("#f24f50") : Color.parseColor("#6e4ea6");
    }

    private static final int[] billColors = {Color.parseColor("#f24f50"),
            Color.parseColor("#f24f50"), Color.parseColor("#6e4ea6")};

    /**
     * There is no clamping: state must be 0, 1 or 2, otherwise the array access throws.
     */
    public static int getBillColor(int state) {
        return billColors[state];
    }

    /**
     * Any code other than 101-104 is returned unchanged, so callers still apply their own range
     * check against the text table.
     */
    private static int mapCallCode(int status) {
        // 状态码 101-104 映射为文字表下标 7-10
        switch (status) {
            case 101:
                status = 7;
                break;
            case 102:
                status = 8;
                break;
            case 103:
                status = 9;
                break;
            case 104:
                status = 10;
                break;
        }

        return status;
    }
}
