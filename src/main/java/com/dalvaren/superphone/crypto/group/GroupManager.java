package com.dalvaren.superphone.crypto.group;

import android.content.Context;

import com.dalvaren.superphone.crypto.HttpRequester;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 加载并管理群组
 *
 */
public final class GroupManager {
	private Thread loadThread;
	private ArrayList groups = new ArrayList();
	Context context;
	volatile GroupListener listener;

	public GroupManager(Context context) {
		this.context = context;
		// 若已加载到数据库，就无需从服务器获取
		if (!PrefsUtil.getBooleanValue(this.context, "superphone_is_load_group")) {
			loadThread = new Thread(new GroupLoader(this, (byte) 0));
			loadThread.setName("groupTh");
			loadThread.start();
		}
	}
	
	public final ArrayList getGroups() {
		return groups;
	}
	
	public final void setListener(GroupListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 
	 * @param orderType
	 *            拉取方式
	 * @param createTime
	 *            截止时间
	 * @param count
	 *            每页条数
	 */
	public final boolean loadGroups(final int orderType, final String createTime, final int count) {
		boolean result = false;
		// 准备请求
		final GroupListRequest request = new GroupListRequest(orderType, createTime, count);
		final String requestJson = request.toJson();
		if (requestJson == null || requestJson.equals("")) {
			return result;
		}
		// 发送请求
		String url = "http://203.0.113.2:2727/HttpServices/SuperPhoneLogic/ComLogic";
		final String json = HttpRequester.post(url, requestJson);

		// 获取返回值并处理
		final GroupListResponse response = new GroupListResponse(json);
		final int resultCode = response.result;
		final int isEnd = response.isEnd;
		if (resultCode == 1) {
			if (isEnd == 1) {
				// 临时接收从服务器获取到的记录
				ArrayList temp = response.groups;
				if (temp != null && temp.size() > 0) {
					groups.addAll(temp);
				}
				result = true;
			} else {
				// 临时接收从服务器获取到的记录
				ArrayList temp = response.groups;
				if (temp != null && temp.size() > 0) {
					groups.addAll(temp);
					final Group last = (Group) temp.get(temp.size() - 1);
					result = loadGroups(2, last.createTime, count);
				}
			}
		}
		return result;
	}
}
