/*
 * Receives the result of a permission check and shows a toast through AppHelper only when not all
 * permissions are held.
 */
package app.webview;

import codec.StringDecoder;

import app.browser.util.BooleanCallback;
import app.browser.util.AppHelper;

class ToastOnFailureCallback implements BooleanCallback {
    final WebChromeDelegate webChromeDelegate;

    ToastOnFailureCallback(WebChromeDelegate webChromeDelegate) {
        this.webChromeDelegate = webChromeDelegate;
    }

    @Override
    public void CallBack(Boolean isAllHave) {
        // isAllHave is a boxed Boolean, so a null argument throws when unboxed.
        if (!isAllHave) {
            AppHelper.showToast(webChromeDelegate.controller.context, StringDecoder.decodeText(""));
        }
    }
}
