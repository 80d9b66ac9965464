/*
 * Recomputes the toolbar and content heights of a BrowserWebView from dimension resources and the
 * screen metrics stored in AppHelper.
 */
package app.webview;

import app.browser.R;
import app.browser.util.AppHelper;

class ViewSizeUpdater implements Runnable {
    final BrowserWebView browserWebView;

    ViewSizeUpdater(BrowserWebView browserWebView) {
        this.browserWebView = browserWebView;
    }

    @Override
    public void run() {
        browserWebView.toolbarHeight = browserWebView.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        // Screen height minus status bar minus content margin, for example 1920 - 60 - 100 = 1760
        // pixels.
        browserWebView.contentHeight = AppHelper.screenHeight - AppHelper.sStatusBarHight - browserWebView.getContext().getResources().getDimensionPixelSize(R.dimen.content_margin);
    }
}
