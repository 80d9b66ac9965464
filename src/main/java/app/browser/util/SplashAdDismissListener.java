/*
 * Ad interaction listener that calls BannerAdLoader.jump when the ad is dismissed, the same step
 * taken when loading fails.
 */
package app.browser.util;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class SplashAdDismissListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerAdLoader bannerAdLoader;

    SplashAdDismissListener(BannerAdLoader bannerAdLoader) {
        this.bannerAdLoader = bannerAdLoader;
    }

    @Override
    public void onAdDismiss() {
        bannerAdLoader.jump();
    }
}
