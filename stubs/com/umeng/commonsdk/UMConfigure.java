/*
 * Stand-in for the analytics service (com.umeng.commonsdk.UMConfigure): the service is not served
 * and not rebuilt here; nothing is recorded remotely, only that init was called.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialised;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialised = true;
    }
}
