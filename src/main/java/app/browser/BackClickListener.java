package app.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    BackClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.browserActivity.webView != null && this.browserActivity.webView.canGoBack()) {
            this.browserActivity.webView.goBack();
        }
    }
}
