/*
 * Long-press handler for a WebView. When the pressed spot is an image, it shows a four-item list
 * dialog, and SaveImageClickListener handles the choice using the hit-test result.
 */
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

    // 长按图片：保存、分享给好友、分享到朋友圈、取消
    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // Covers both a plain image and an image inside a link. Anything else returns false, so
        // the WebView's own long-press handling runs.
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String[] items = {StringDecoder.decodeText(""), StringDecoder.decodeText(""),
                    StringDecoder.decodeText(""), StringDecoder.decodeText("")};
            new AlertDialog.Builder(context)
                    .setItems(items, new SaveImageClickListener(this, hitTestResult))
                    .show();
            // Returning true marks the long press as handled, so no other menu appears.
            return true;
        }
        return false;
    }
}
