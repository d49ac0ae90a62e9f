/*
 * Turns a reply made of packets into call records. parse reads four packets in a fixed order: a
 * status int, a mode byte, a flag byte and a JSON string. Each array entry becomes a BillItem. Its
 * call details leave out legs to the user's own stored number, and its name lists the other
 * numbers, using the contact name when one is known. parseCallDetails applies the same filter to a
 * detail array on its own.
 */
package com.dalvaren.superphone.protocol.parse;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.packet.Packet;
import com.dalvaren.superphone.packet.PacketCodec;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话记录数据结果解析类
 *
 */
public final class CallRecordTask extends ReplyStatusHelper {
	public int status;
	public int mode;
	public int flag;
	public String json;	  // 结果内容（JSON格式）
	public ArrayList records;	// 通话记录列表
	private ArrayList items;	// 数据包集合
	
	/**
	 * 构造方法
	 * @param items   数据包集合
	 */
	public CallRecordTask(ArrayList items) {
		status = 0;
		mode = 0;
		flag = 0;
		json = "";
		records = new ArrayList();
		this.items = null;
		// The packet list is kept only until parse succeeds; after that parse clears it, so a
		// second call does nothing.
		this.items = items;
	}

	public final void parse() {
		try {
			if(items != null) {
				// A list with fewer than four packets throws IndexOutOfBoundsException here. The
				// outer catch swallows it and leaves the field set.
				status = PacketCodec.readInt(((Packet)items.get(0)).data, 0);
				// The byte is sign-extended, so a value of 0x80 or more reads as a negative int.
				mode = ((Packet)items.get(1)).data[0];
				flag = ((Packet)items.get(2)).data[0];
				json = PacketCodec.readString(((Packet)items.get(3)).data, ((Packet)items.get(3)).dataLength);

				if(json != null && json.length() > 0) {
					try {
						JSONArray arr = new JSONArray(json);
						if(arr.length() > 0) {
							String superPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
							// This local list hides the field of the same name. It becomes records
							// only after every entry has parsed.
							ArrayList items = new ArrayList();
							// Called only for its effect before loadPhoneInfo; the returned
							// instance is discarded.
							ContactCache.getInstance(SuperApplication.getInstance());
							HashMap phoneinfo = ContactCache.loadPhoneInfo(false);
							for(int i = 0; i < arr.length(); i++) {
								ArrayList details = null;
								String callee = "";
								JSONObject obj = arr.getJSONObject(i);
								BillItem item = new BillItem();
								item.csid = obj.optString("CsID");
								item.spCaller = obj.optString("SPCaller");
								item.startTime = obj.optString("Stime");
								item.durTime = obj.optString("DurTime");
								item.bill = obj.optString("Bill");

								String detail = obj.optString("CallDetail");
								item.callDetail = detail;
								if(detail != null && detail.length() > 0) {
									JSONArray detailArr = new JSONArray(detail);
									if(detailArr.length() > 0) {
										details = new ArrayList();
										for(int j = 0; j < detailArr.length(); j++) {
											JSONObject detailObj = detailArr.getJSONObject(j);
											CallDetail det = new CallDetail();
											det.caller = detailObj.optString("Caller");
											String calle = detailObj.optString("Callee");
											// Legs to the user's own number are left out of both
											// details and the name.
											if(!calle.equals(superPhone)) {
												// 有联系人时显示联系人名称，多个被叫以分号分隔
												if(phoneinfo.containsKey(calle)) {
													if(callee.equals("")) {
														// The first element of the contact's String array is
														// used as the display name. For example, callees A
														// (a contact named Ann) and B (not a contact) give
														// "Ann;B".
														callee = ((String[])phoneinfo.get(calle))[0];
													} else {
														callee = callee + ";" + ((String[])phoneinfo.get(calle))[0];
													}
												} else if(callee.equals("")) {
													callee = calle;
												} else {
													callee = callee + ";" + calle;
												}
												det.number = calle;
												det.startTime = detailObj.optString("Stime");
												det.duration = detailObj.optString("DurTime");
												det.fee = detailObj.optString("Money");
												details.add(det);
											}
										}
									}

								}
								item.details = details;
								item.name = callee;
								// details is null when CallDetail is empty or holds an empty
								// array, which gives count 0. It is an empty list when every leg
								// went to the user's own number.
								item.count = details != null ? details.size() : 0;
								items.add(item);
							}

							records = items;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			items = null;
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * 解析json格式通话记录数据内容
	 * @param json   json格式通话记录数据内容
	 * @return	通话记录列表
	 */
	public static ArrayList parseCallDetails(String json) {
		// Returns null for a null or empty input or an empty array. Legs to the stored number are
		// skipped. A parse error returns the entries read so far.
		ArrayList records = null;
		
		try {
			// 获取超级电话号码
			String superPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
			if(json != null && json.length() > 0) {
				JSONArray array = new JSONArray(json);
				if(array.length() > 0) {
					CallDetail detail = null;	
					records = new ArrayList();
					for(int i = 0; i < array.length(); i++) {
						JSONObject jo = array.getJSONObject(i);
						detail = new CallDetail();
						detail.caller = jo.optString("Caller");
						detail.number = jo.optString("Callee");
						if(detail.number.equals(superPhone))
							continue;
						detail.startTime = jo.optString("Stime");
						detail.duration = jo.optString("DurTime");
						detail.fee = jo.optString("Money");
						records.add(detail);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return records;
	}
	
}
