/*
 * Stand-in for the ad service's ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): the service is
 * not served and not rebuilt here; nothing goes to the network. The ad is a plain view made here:
 * the word "Ad" on a solid colour. Tapping it closes it (onAdDismiss).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private View adView;
    private Dialog dialog;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the view is built at once from fixed text and colour, and no render callback
     * follows. The SDK instead renders the ad it loaded and reports success or failure to its
     * listener.
     */
    public void render() {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setGravity(Gravity.CENTER);
        view.setPadding(96, 96, 96, 96);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        adView = view;
    }

    public View getExpressAdView() {
        return adView;
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dismissed();
            }
        });
        dialog.show();
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dismissed();
        }
    }

    private void dismissed() {
        if (listener != null) {
            listener.onAdDismiss();
        }
    }
}
