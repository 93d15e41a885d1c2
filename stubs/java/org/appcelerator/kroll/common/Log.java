package org.appcelerator.kroll.common;

/**
 * Stand-in for the Titanium runtime: logging through Android's log.
 */
public class Log {
	public static int d(String tag, String msg) {
		return android.util.Log.d(tag, msg);
	}

	public static int e(String tag, String msg) {
		return android.util.Log.e(tag, msg);
	}
}
