package app.browser;

import android.view.View;

import app.browser.util.RandomAdManager;

class ReloadClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    ReloadClickListener(BrowserActivity theBrowserActivity)
    {
        browserActivity = theBrowserActivity;
    }

    @Override
    public void onClick(final View v)
    {
        browserActivity.webView.reload();
        RandomAdManager.addRandomAd(browserActivity.activity);
    }
}
