package app.browser;

import android.content.DialogInterface;

class AdDialogListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    AdDialogListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdHelper.addRandomAd(true, this.browserActivity.activity);
    }
}
