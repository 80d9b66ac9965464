package app.browser;

import android.view.View;

class WebsiteCloseListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    WebsiteCloseListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {
        this.browserActivity.websiteFrame.setVisibility(View.GONE);
    }
}
