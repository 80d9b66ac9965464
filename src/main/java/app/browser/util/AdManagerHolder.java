/*
 * Caches the TTAdManager from TTAdSdk. get fetches it on first use, while init fetches it again
 * and replaces any instance already held.
 */
package app.browser.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManagerHolder {
    private static TTAdManager ttAdManager;

    public static TTAdManager get() {
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        return ttAdManager;
    }

    public static void init(Context context) {
        ttAdManager = TTAdSdk.getAdManager();
    }
}
