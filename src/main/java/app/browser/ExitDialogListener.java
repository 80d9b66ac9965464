package app.browser;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    ExitDialogListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        browserActivity.finish();
    }
}
