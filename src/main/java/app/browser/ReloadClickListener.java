package app.browser;

import android.view.View;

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
        AdHelper.addRandomAd(browserActivity.activity);
    }
}
