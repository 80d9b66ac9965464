package app.browser;

import android.view.View;

import app.browser.util.AppHelper;

class ToastClickListener implements View.OnClickListener {
    ToastClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;
    @Override
    public void onClick(View v) {
        AppHelper.showToast(browserActivity, browserActivity.getString(R.string.toast_tip));
    }
}
