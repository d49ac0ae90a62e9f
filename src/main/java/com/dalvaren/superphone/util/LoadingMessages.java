package com.dalvaren.superphone.util;

import com.dalvaren.superphone.util.constant.Messages;

/**
 * 进度提示文字.
 */
public final class LoadingMessages {

	public static final String LOGGING_IN = "正在登录...";

	public static final class Constants {
		public static final String LOADING = Messages.LOADING;
	}

	public static final class ContactType {
		public static final String LOADING = Messages.LOADING;
	}
}
