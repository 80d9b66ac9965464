package app.browser;

import codec.StringDecoder;

import app.browser.util.ResultCallback;
import app.browser.util.ToastUtils;

class PermissionResultListener implements ResultCallback {
    final BrowserActivity browserActivity;

    PermissionResultListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override // app.browser.util.ResultCallback
    public void CallBack(Object object) {
        Boolean isAllHave = (Boolean) object;
        if (!isAllHave.booleanValue()) {
            ToastUtils.showToast(this.browserActivity, StringDecoder.decodeText(""));
        }
    }
}
