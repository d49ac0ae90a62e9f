package com.dalvaren.superphone.util.constant;

/**
 * 进度提示文字.
 */
public final class Messages {

	public static final String LOADING = "正在加载...";
}
