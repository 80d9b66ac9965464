package app.browser;

import android.content.DialogInterface;

class ChooserOptionListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ChooserOptionListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.browserActivity.openPhotoCamera();
        } else if (which == 1) {
            this.browserActivity.openFileChooseProcess();
        } else if (which == 2) {
            this.browserActivity.openFilesChooseProcess();
        }
    }
}
