/*
 * Decodes the login reply into public fields. When the status passes SignChecker.isNonNegative, it
 * writes them to shared preferences under fixed keys. The constructor keeps the packet list, and
 * saveSession() walks it once by position, clears it, then saves. A second saveSession() does
 * nothing, since the list is gone.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

import java.util.ArrayList;

/**
 * 登录解析器 用于登录后存储用户数据
 *
 */
public final class LoginInfoSaver extends ReplyStatusHelper {
	/*** 状态值 ***/
	public int stateCode = 0;
	/**
	 * This field and those below are filled from packet indices 1 to 30 in the order they are
	 * declared, int fields included. Each keeps its default when the reply is shorter.
	 */
	public String sessionId = "";
	public String phone = "";
	public String hostPhone = "";
	public String regionName = "";
	public String mbbName = "";
	public String ivrAn = "";
	public String smsAn = "";
	public String callOut = "";
	public String callIn = "";
	public String smsOut = "";
	public String smsIn = "";
	public String level = "";
	public String authId = "";
	public int loadTestModel = 0;
	public String webUrl = "";
	public int adsState = 0;
	public String contactAccessPrefix = "";
	public int statusFlag = 0;

	public String appUserName = "";
	/**
	 * These start at -1, and that -1 is what gets saved when the reply ends before their packet.
	 */
	public int realnameState = -1;
	public int billState = -1;
	public String submitSafeEmail = "";
	public int submitQuestion = -1;
	public String submitSafeTel = "";
	public String unionPayUrl = "";
	public String recUrl = "";
	public int safeEmailState = 0;
	public String accountBill = "";
	public String extraInfo = "";
	public String regTime = "";
	// 要处理的数据
	private ArrayList pendingItems = null;

	public LoginInfoSaver(ArrayList packets) {
		this.pendingItems = packets;
	}

	public final void saveSession() {
		try {
			if (pendingItems != null) {
				// Each index picks exactly one field, and indices above 30 are ignored. The
				// index-to-field mapping must match the packet order of the reply, or values land
				// in the wrong fields and preference keys.
				for (int i = 0; i < pendingItems.size(); ++i) {
					final Packet item = (Packet) (pendingItems.get(i));
					if (i == 0) {
						// Only packet 0 is read as a multi-byte int through PacketCodec. The
						// single-byte fields below take data[0], which is sign-extended, so 0xFF
						// becomes -1.
						stateCode = PacketCodec.readInt(item.data, 0);
					} else if (i == 1) {
						sessionId = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 2) {
						phone = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 3) {
						hostPhone = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 4) {
						regionName = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 5) {
						mbbName = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 6) {
						ivrAn = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 7) {
						smsAn = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 8) {
						callOut = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 9) {
						callIn = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 10) {
						smsOut = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 11) {
						smsIn = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 12) {
						level = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 13) {
						authId = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 14) {
						// An empty data array here throws. That ends the loop and skips every save
						// below, and pendingItems stays set.
						loadTestModel = item.data[0];
					} else if (i == 15) {
						webUrl = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 16) {
						adsState = item.data[0];
					} else if (i == 17) {
						contactAccessPrefix = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 18) {
						statusFlag = item.data[0];
					} else if (i == 19) {
						appUserName = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 20) {
						realnameState = item.data[0];
					} else if (i == 21) {
						billState = item.data[0];
					} else if (i == 22) {
						submitSafeEmail = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 23) {
						submitQuestion = item.data[0];
					} else if (i == 24) {
						submitSafeTel = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 25) {
						unionPayUrl = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 26) {
						recUrl = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 27) {
						safeEmailState = item.data[0];
					} else if (i == 28) {
						accountBill = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 29) {
						extraInfo = PacketCodec.readString(item.data, item.dataLength);
					} else if (i == 30) {
						regTime = PacketCodec.readString(item.data, item.dataLength);
					}
				}

				// The list is cleared before saving. If a preference write throws afterwards, a
				// second call will neither parse nor save again.
				pendingItems = null;

				// Nothing is stored unless the status passes, so a failed login leaves earlier
				// saved values in place.
				if (SignChecker.isNonNegative(stateCode)) {// 登录成功保存数据
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_sessionid", sessionId);
					// setLoaded receives the result of the same check used for the branch.
					SuperApplication.getInstance().setLoaded(SignChecker.isNonNegative(stateCode));
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_phone", phone);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_host_phone", hostPhone);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_region_name", regionName);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_mbb_name", mbbName);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_an_ivr", ivrAn);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_an_sms", smsAn);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_call_out", callOut);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_call_in", callIn);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_sms_out", smsOut);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_sms_in", smsIn);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_level", level);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_auth_id", authId);
					PrefsUtil.saveInt(SuperApplication.getInstance(), "super_loadtestmodel", loadTestModel);
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_weburl", webUrl);
					// The stored value is the prefix with "UserLogic" appended; for example, a
					// prefix "P" saves "PUserLogic". A reply without that packet saves just
					// "UserLogic".
					PrefsUtil.saveString(SuperApplication.getInstance(), "super_access_contactadr", contactAccessPrefix + "UserLogic");
					// An empty name is not written, so a name saved by an earlier login stays.
					if (appUserName != null && !appUserName.equals("")) {
						PrefsUtil.saveString(SuperApplication.getInstance(), "super_app_uer_name", appUserName);
					}
					SuperApplication application = SuperApplication.getInstance();
					// Device info comes from PhoneUtils.getSimInfo at save time, not from the
					// reply.
					PrefsUtil.saveString(application, "super_device_info", PhoneUtils.getSimInfo(application));

					// adsState, statusFlag and extraInfo are parsed but not written to
					// preferences. They are only available through the public fields.
					PrefsUtil.saveInt(SuperApplication.getInstance(), "superphone_realname_state", realnameState);
					PrefsUtil.saveInt(SuperApplication.getInstance(), "superphone_bill_state", billState);
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_submit_safeemail", submitSafeEmail);
					PrefsUtil.saveInt(SuperApplication.getInstance(), "superphone_submit_question", submitQuestion);
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_submit_safetel", submitSafeTel);
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_unionpayurl", unionPayUrl);
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_recurl", recUrl);
					PrefsUtil.saveInt(SuperApplication.getInstance(), "superphone_safe_email_state", safeEmailState);
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_account_bill", accountBill);
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_reg_time", regTime);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
