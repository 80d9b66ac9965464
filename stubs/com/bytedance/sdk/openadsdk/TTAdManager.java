/*
 * Stand-in for the ad service's manager (com.bytedance.sdk.openadsdk.TTAdManager): the service is
 * not served and not rebuilt here; nothing goes to the network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
