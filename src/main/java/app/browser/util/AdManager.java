package app.browser.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdManager {
    private static AdManager instance;

    /** The full-screen ad (AdLoadListener2). */
    static TTNativeExpressAd mTTAd;

    /** The ad loaded for the next getAd (AdLoadListener). */
    TTNativeExpressAd TTNativeExpressAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Returns the ad loaded so far (null at first) and loads the next one.
     */
    public TTNativeExpressAd getAd(Context context, String codeId) {
        TTNativeExpressAd ad = this.TTNativeExpressAd;
        AdManagerHolder.get().createAdNative(context)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId).build(), new AdLoadListener(this, context));
        return ad;
    }

    public static void showFullAd(Activity activity, String codeId) {
        AdManagerHolder.get().createAdNative(activity)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId).build(), new AdLoadListener2(activity));
    }

    static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new FullAdDismissListener());
    }
}
