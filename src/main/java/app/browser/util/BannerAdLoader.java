/*
 * SplashController variant that fills a container with a native express ad. load stores the
 * container and requests an ad for AppConfig.replaceflag_splashAdId. BannerAdLoadListener then
 * routes the result to showAd, or to jump on error. destory empties the container.
 */
package app.browser.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.browser.AppConfig;

public class BannerAdLoader extends SplashController {
    private RelativeLayout container;

    public BannerAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    public void load(RelativeLayout container) {
        // Stored before the request, because showAd runs later from the load callback and adds the
        // ad to this container.
        this.container = container;
        AdManagerHolder.get().createAdNative(activity)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(AppConfig.replaceflag_splashAdId).build(), new BannerAdLoadListener(this));
    }

    void showAd(TTNativeExpressAd ad) {
        // The dismiss listener calls jump when the user closes the ad.
        ad.setExpressInteractionListener(new SplashAdDismissListener(this));
        ad.render();
        // Clearing first keeps only this ad, sized to fill the container.
        container.removeAllViews();
        container.addView(ad.getExpressAdView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void destory() {
        container.removeAllViews();
    }
}
