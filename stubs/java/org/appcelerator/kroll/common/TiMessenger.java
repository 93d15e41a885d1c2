package org.appcelerator.kroll.common;

import android.os.Message;

/**
 * Stand-in for the Titanium runtime: hands work to the UI thread.
 */
public class TiMessenger {
	/**
	 * Sends the message with an AsyncResult in message.obj and waits until its handler sets it.
	 */
	public static Object sendBlockingMainMessage(Message message) {
		AsyncResult result = new AsyncResult();
		message.obj = result;
		message.sendToTarget();
		return result.getResult();
	}
}
