package app.browser.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.sdk.WebView;

import codec.StringDecoder;

class ImageLongClickListener implements View.OnLongClickListener {
    final Activity context;
    final WebView webView;

    ImageLongClickListener(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    // On an image: save, share to a friend, share to the timeline, cancel.
    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String[] items = {StringDecoder.decodeText(""), StringDecoder.decodeText(""),
                    StringDecoder.decodeText(""), StringDecoder.decodeText("")};
            new AlertDialog.Builder(context)
                    .setItems(items, new SaveImageClickListener(this, hitTestResult))
                    .show();
            return true;
        }
        return false;
    }
}
