package app.browser;

import codec.StringDecoder;

import app.browser.util.BooleanCallback;
import app.browser.util.AppHelper;

class PermissionResultListener implements BooleanCallback {
    final BrowserActivity browserActivity;

    PermissionResultListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void CallBack(Boolean isAllHave) {
        if (!isAllHave.booleanValue()) {
            AppHelper.showToast(this.browserActivity, StringDecoder.decodeText(""));
        }
    }
}
