package app.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    ForwardClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
    final BrowserActivity browserActivity;
    @Override
    public void onClick(View v) {
        if (browserActivity.webView != null) {
            if (browserActivity.webView.canGoForward()) {
                browserActivity.webView.goForward();
            }
        }
    }
}
