/*
 * Handles the result of a native express ad request. On failure it shows a short toast made of
 * fixed text, the SDK message and the error code. On success it renders each returned ad and gives
 * the first one to the shared AdManager as its next ad.
 */
package app.browser.util;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import codec.Base64Text;

import java.util.List;

class AdLoadListener implements TTAdNative.NativeExpressAdListener {
    final AdManager adManager;
    final Context context;

    AdLoadListener(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(context, new StringBuilder().append(Base64Text.decodeText("Y8WrxJPDuWbEkW1lc3NhZ2U6w7lmxJHDumHElQ==")).append(message).append(Base64Text.decodeText("x5bFq8SBw7lmxJEgY29kZTrDuWbEkceWZMSD")).append(code).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list leaves adManager.nextAd as it was. This check also keeps get(0)
        // below from throwing.
        if (ads == null || ads.isEmpty()) {
            return;
        }


        for (TTNativeExpressAd ad : ads)
        {
            ad.render();
        }
        // Only the first ad is kept, even though every ad in the list was rendered.
        adManager.nextAd=ads.get(0);
    }
}
