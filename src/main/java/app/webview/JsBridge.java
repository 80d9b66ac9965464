/*
 * Exposes methods to page JavaScript: a page can toggle logging, save base64 data as a named file
 * through WebViewController, and hand an image string to a pending one-shot callback.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import codec.StringDecoder;

import app.browser.MainApplication;

public class JsBridge {
    final WebViewController controller;

    public JsBridge(WebViewController controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public void getSource(String html) {
        String enableValue = StringDecoder.decodeText("");
        // Only two decoded values change the flag: the first turns logging on and the second turns
        // it off. Any other input is ignored.
        if ((enableValue).equals(html) ||
                StringDecoder.decodeText("").equals(html)) {
            MainApplication.enableLog = (enableValue).equals(html);
        }
    }

    @JavascriptInterface
    public void down(String data, String name) {
        WebViewController.base64ToFile(controller.context, data, name);
    }

    @JavascriptInterface
    public void openImage(String img) {
        if (controller.callback != null) {
            controller.callback.call(img);
            // Cleared after one call, so later openImage calls do nothing until a new callback is
            // set.
            controller.callback = null;
        }
    }
}
