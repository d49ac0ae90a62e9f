package com.dalvaren.superphone.crypto.group;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dalvaren.superphone.util.DesCipher;

/**
 * 解析群组列表响应
 *
 */
public final class GroupListResponse {
	public int result = -1;
	public String note = "";
	public int isEnd = 0; // 0否定，1肯定
	public int orderType = 0;
	public ArrayList groups;
	private String records = "";

	public GroupListResponse(String json) {
		if (json != null && json.length() > 0) {
			String jsonpt = null;
			try {
				jsonpt = DesCipher.decrypt(json);
				if (jsonpt.length() > 0) {
					JSONObject bo = new JSONObject(jsonpt).getJSONObject("bo");
					this.result = bo.getInt("rlt");
					this.note = bo.getString("rltnote");
					this.isEnd = bo.getInt("IsEnd");
					this.orderType = bo.getInt("OrderType");
					this.records = bo.getString("Records");
					if (this.records != null && this.records.length() > 0) {
						JSONArray allRecords = new JSONArray(this.records);
						if (allRecords != null && allRecords.length() > 0) {
							groups = new ArrayList();
							for (int i = 0; i < allRecords.length(); i++) {
								JSONObject singleRecord = allRecords.getJSONObject(i);
								Group group = new Group();
								group.id = singleRecord.getString("GID");
								if (!group.id.equals("")) {
									group.name = singleRecord.getString("GN");
									group.createTime = singleRecord.getString("CT");
									JSONArray members = singleRecord.getJSONArray("MBRS");
									if (members != null && members.length() > 0) {
										ArrayList temp1 = new ArrayList();
										for (int j = 0; j < members.length(); j++) {
											GroupMember member = new GroupMember();
											JSONObject singleMember = members.getJSONObject(j);
											member.id = singleMember.getString("SID");
											member.name = singleMember.getString("N");
											member.type = singleMember.getString("T");
											temp1.add(member);
										}
										group.members = temp1;
									}
									groups.add(group);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				this.result = -1;
				e.printStackTrace();
			}
		}
	}
}
