package app.browser;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    DismissListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
