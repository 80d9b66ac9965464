package app.webview;

import codec.StringDecoder;

import app.browser.util.ResultCallback;
import app.browser.util.ToastUtils;

class ToastOnFailureCallback implements ResultCallback {
    final WebChromeDelegate webChromeDelegate;

    ToastOnFailureCallback(WebChromeDelegate webChromeDelegate) {
        this.webChromeDelegate = webChromeDelegate;
    }

    @Override
    public void CallBack(Object o) {
        if (!(boolean) o) {
            ToastUtils.showToast(webChromeDelegate.controller.context, StringDecoder.decodeText(""));
        }
    }
}
