package app.browser;

import android.view.View;

import codec.StringDecoder;

class LoadLocalPageClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    LoadLocalPageClickListener(BrowserActivity theBrowserActivity)
    {
        browserActivity = theBrowserActivity;
    }

    @Override
    public void onClick(final View v)
    {
        browserActivity.websiteFrame.setVisibility(View.VISIBLE);
        browserActivity.welcomeWebView.loadUrl(StringDecoder.decodeText(""));
    }
}
