package com.dalvaren.superphone.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was in place before.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {

	private static final CrashReporter instance = new CrashReporter();

	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashReporter getInstance() {
		return instance;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			this.defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CrashReporter", "uncaught exception in " + thread.getName(), ex);
		if (defaultHandler != null)
			defaultHandler.uncaughtException(thread, ex);
	}
}
