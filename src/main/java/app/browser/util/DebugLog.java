/*
 * Static wrappers around Android's Log that print nothing unless DEBUG is true; the two-argument
 * overloads pass a null throwable to the three-argument ones.
 */
package app.browser.util;

import android.util.Log;

public class DebugLog {
	private static boolean DEBUG;
	
	public static void log(String tag, String str) {
		log(tag, str, null);
	}
	
	/**
	 * A non-null throwable switches from info to error level so its stack trace is logged.
	 */
	public static void log(String tag, String str, Throwable throwable) {
		if (DEBUG == false)
			return;
		
		if (throwable != null)
			Log.e(tag, str, throwable);
		else
			Log.i(tag, str);
	}

	public static void errorLog(String tag, String str) {
		errorLog(tag, str, null);
		
	}
	
	public static void errorLog(String tag, String str, Throwable throwable) {
		if (DEBUG == false)
			return;
		
		if (throwable != null)
			Log.e(tag, str, throwable);
		else
			Log.e(tag, str);
	}
	
	/**
	 * The tag is also the message; a null throwable logs nothing.
	 */
	public static void errorLog(String tag, Throwable throwable) {
		if (DEBUG == false || throwable == null)
			return;
		
		Log.e(tag, tag, throwable);
		
	}

	/**
	 * Always logs under the fixed tag "spn".
	 */
	public static void e(String str) {
		if (DEBUG == true) {
			Log.e("spn", str);
		}
	}

	public static void e(Throwable throwable) {
		if (DEBUG == true) {
			Log.e("spn", "", throwable);
		}
	}
}
