package app.browser;

import android.view.View;

class LoadUrlClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    LoadUrlClickListener(BrowserActivity theBrowserActivity)
    {
        browserActivity = theBrowserActivity;
    }

    @Override
    public void onClick(final View v)
    {
        if(browserActivity.webView != null) {
            browserActivity.webView.loadUrl(browserActivity.homeUrl);
        }
        AdHelper.addRandomAd(browserActivity.activity);
    }
}
