package com.dalvaren.superphone.util;

/**
 * 通话/短信方式; toString() gives the mode string.
 */
public enum ActionType {
	单人通话, 多人通话, 发短信
}
