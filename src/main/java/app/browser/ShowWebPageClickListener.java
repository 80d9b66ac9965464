package app.browser;

import android.view.View;

import codec.StringDecoder;

class ShowWebPageClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    ShowWebPageClickListener(BrowserActivity theBrowserActivity)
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
