package app.browser.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class FullAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final Activity context;

    FullAdLoadListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        AdManager.mTTAd = ads.get(0);
        // The dismiss listener is bound before showing, so a dismissal always clears mTTAd.
        AdManager.bindAdListener(AdManager.mTTAd);
        AdManager.mTTAd.render();
        AdManager.mTTAd.showInteractionExpressAd(context);
    }
}
