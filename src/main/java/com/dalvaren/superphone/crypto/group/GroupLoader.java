package com.dalvaren.superphone.crypto.group;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

final class GroupLoader implements Runnable {
	
	private GroupLoader(GroupManager manager) {
		this.manager = manager;
	}

	GroupLoader(GroupManager manager, byte ignored) {
		this(manager);
	}
	
	final GroupManager manager;
	
	@Override
	public final void run() {
		if (manager.loadGroups(1, "", 20)) {
			// 获取列表
			final ArrayList groups = manager.getGroups();
			// 写入数据库
			if (SuperGroupDao.getInstance(manager.context).insertGroups(groups)) {
				// 从数据库刷新缓存
				SuperGroupDao.getInstance(manager.context).loadGroups(true);
				// 刷新到全局联系人
				ContactCache.getInstance(manager.context).loadPhoneInfo(true);
				// 调用侦听器：UI刷新
				if (manager.listener != null) {
					PrefsUtil.saveBoolean(manager.context, "Superphone_is_refresh_group", true);
					manager.listener.onGroupsUpdated();
				}
			}
			// 记录拉取成功
			PrefsUtil.saveBoolean(manager.context, "superphone_is_load_group", true);
		}
	}
}
