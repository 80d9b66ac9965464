package app.browser;

import android.content.DialogInterface;

class CancelReleaseListener implements DialogInterface.OnCancelListener {

    BrowserActivity browserActivity;

    CancelReleaseListener(BrowserActivity theBrowserActivity)
    {
        browserActivity = theBrowserActivity;
    }

    public void onCancel(DialogInterface dialog)
    {
        browserActivity.releaseUplaod();
    }
}
