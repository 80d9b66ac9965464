/*
 * Reports network and Wi-Fi availability from two static flags, both true by default, without
 * querying the system; the Context arguments are not read.
 */
package app.browser.util;

import android.content.Context;

public class NetworkUtil {
	public static boolean isNetworkAvailable = true;

	public static boolean isWifiAvailable = true;

	/**
	 * 是否为Wifi网络
	 */
	public static boolean isWifiAvailable(Context con) {
		return isWifiAvailable;
	}

	/**
	 * 判断是否为网络环境，返回true有网络，返回false为无网络
	 */
	public static boolean isNetworkAvailable(Context con) {
		return isNetworkAvailable;
	}

}
