package com.dalvaren.superphone.crypto.group;

/**
 * 侦听群组拉取
 *
 */
public interface GroupListener {
	/**
	 * 可利用此回调方法刷新UI
	 */
	void onGroupsUpdated();
}
