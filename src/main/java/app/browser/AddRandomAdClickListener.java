package app.browser;

import android.content.DialogInterface;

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
        AdHelper.addRandomAd(true,browserActivity.activity);
    }
}
