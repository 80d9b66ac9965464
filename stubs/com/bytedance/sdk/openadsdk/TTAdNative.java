/*
 * Stand-in for the ad service's loader (com.bytedance.sdk.openadsdk.TTAdNative): the service is
 * not served and not rebuilt here; nothing goes to the network. A load answers on the main thread
 * with one ad that the stand-in makes (see TTNativeExpressAd).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The slot is ignored and every load succeeds, unlike the SDK, whose loads can fail through
     * onError.
     */
    public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            }
        });
    }
}
