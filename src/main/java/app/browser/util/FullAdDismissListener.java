/*
 * Interaction listener that clears the shared AdManager.mTTAd reference when the full-screen ad is
 * dismissed.
 */
package app.browser.util;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class FullAdDismissListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    @Override
    public void onAdDismiss() {
        AdManager.mTTAd = null;
    }
}
