/*
 * Ad load callback for BannerAdLoader: a load error calls jump, and a successful load hands the
 * first ad to showAd.
 */
package app.browser.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final BannerAdLoader bannerAdLoader;

    BannerAdLoadListener(BannerAdLoader bannerAdLoader) {
        this.bannerAdLoader = bannerAdLoader;
    }

    @Override
    public void onError(int code, String message) {
        bannerAdLoader.jump();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad in the list is used, and any others are ignored.
        bannerAdLoader.showAd(ads.get(0));
    }
}
