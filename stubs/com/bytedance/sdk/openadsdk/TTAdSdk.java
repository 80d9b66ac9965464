/*
 * Stand-in for the ad service's SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): the service is
 * not served and not rebuilt here; nothing goes to the network. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();
    private static boolean initialised;

    /** The project passes null. */
    public interface InitCallback {
    }

    /**
     * Ignores the config and callback, which the SDK uses.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initialised = true;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
