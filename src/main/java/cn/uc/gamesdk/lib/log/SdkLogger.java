/*
 * Sends a debug line to the Android log under a tag, formatted as "method: msg".
 */
package cn.uc.gamesdk.lib.log;

import android.util.Log;

public class SdkLogger {

	public static void debug(String tag, String method, String msg) {
		Log.d(tag, method + ": " + msg);
	}
}
