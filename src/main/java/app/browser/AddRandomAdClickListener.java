package app.browser;

import android.content.DialogInterface;

import app.browser.util.RandomAdManager;

class AddRandomAdClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browserActivity;

    AddRandomAdClickListener(BrowserActivity theBrowserActivity)
    {
        browserActivity = theBrowserActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog,
                        final int which)
    {
        RandomAdManager.addRandomAd(true,browserActivity.activity);
    }
}
