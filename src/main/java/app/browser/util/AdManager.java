/*
 * Singleton that serves native express ads from the ad SDK and shows full-screen ones. getAd
 * returns whatever nextAd holds and, on every call, starts a new load with an AdLoadListener given
 * this manager and the context. mTTAd is static state shared across the package, and
 * FullAdDismissListener clears it when the full-screen ad is dismissed.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdManager {
    private static AdManager instance;

    // 全屏广告
    static TTNativeExpressAd mTTAd;

    // 下次 getAd 返回的广告
    TTNativeExpressAd nextAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // 返回已加载的广告（首次为 null），并加载下一个
    public TTNativeExpressAd getAd(Context context, String codeId) {
        TTNativeExpressAd ad = this.nextAd;
        // The request is started before returning, so the result can only arrive later through the
        // listener and never in this call's return value.
        AdManagerHolder.get().createAdNative(context)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId).build(), new AdLoadListener(this, context));
        return ad;
    }

    public static void showFullAd(Activity activity, String codeId) {
        AdManagerHolder.get().createAdNative(activity)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId).build(), new FullAdLoadListener(activity));
    }

    /**
     * Attaches the listener that sets mTTAd back to null on dismissal.
     */
    static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new FullAdDismissListener());
    }
}
