/*
 * Logging helpers built on android.util.Log. The level methods tag each message with the caller's
 * file name and add the caller's stack frame to the message. The log overloads always write at the
 * verbose level.
 */
package com.solrevia.guc.utils;

import android.util.Log;

public class GLog {
	
	private static final String TAG = "@@";

	public static final void i(String message) {
		// Index 0 is this method and index 1 is its caller. A call from Foo.bar is logged with the
		// tag "Foo.java" and the text "msg on com.x.Foo.bar(Foo.java:42)".
		StackTraceElement[] stes = new Throwable().getStackTrace();
		StackTraceElement ste = null;

		if (stes != null && stes.length > 1) {
			ste = stes[1];
			Log.i(ste.getFileName(), message + " on " + ste.toString());
		} else {
			// If the VM gives no caller frame, the fixed tag "@@" is used and no location is
			// added.
			Log.i(TAG, message);
		}
	}

	public static final void w(String message) {
		StackTraceElement[] stes = new Throwable().getStackTrace();
		StackTraceElement ste = null;

		if (stes != null && stes.length > 1) {
			ste = stes[1];
			Log.w(ste.getFileName(), message + " on " + ste.toString());
		} else {
			Log.w(TAG, message);
		}
	}

	public static final void e(String message) {
		StackTraceElement[] stes = new Throwable().getStackTrace();
		StackTraceElement ste = null;

		if (stes != null && stes.length > 1) {
			ste = stes[1];
			Log.e(ste.getFileName(), message + " on " + ste.toString());
		} else {
			Log.e(TAG, message);
		}
	}

	public static final void v(String message) {
		StackTraceElement[] stes = new Throwable().getStackTrace();
		StackTraceElement ste = null;

		if (stes != null && stes.length > 1) {
			ste = stes[1];
			Log.v(ste.getFileName(), message + " on " + ste.toString());
		} else {
			Log.v(TAG, message);
		}
	}

	public static final void d(String message) {
		StackTraceElement[] stes = new Throwable().getStackTrace();
		StackTraceElement ste = null;

		if (stes != null && stes.length > 1) {
			ste = stes[1];
			Log.d(ste.getFileName(), message + " on " + ste.toString());
		} else {
			Log.d(TAG, message);
		}
	}

	public static void log(String tag, String info) {
		log(tag, info, false);
	}

	/**
	 * The full stack trace of the throwable is logged as text under the tag "@@".
	 */
	public static void log(Throwable e) {
		log(TAG, Log.getStackTraceString(e), false);
	}

	/**
	 * Both branches log at the verbose level, and a null info is printed as "(null)".
	 */
	public static void log(String tag, String info, boolean isAlwaysPrint) {
		if (isAlwaysPrint)
			Log.v(tag, info == null ? "(null)" : info);
		else
			Log.v(tag, info == null ? "(null)" : info);
	}

	/**
	 * Logs under a fixed tag instead of a tag given by the caller.
	 */
	public static void log(String info) {
		log("CMGameSDK", info);
	}
}
