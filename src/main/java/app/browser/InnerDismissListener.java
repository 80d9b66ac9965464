package app.browser;

import android.content.DialogInterface;

class InnerDismissListener implements DialogInterface.OnClickListener {
    final NetworkCheckRunnable networkCheckRunnable;

    InnerDismissListener(NetworkCheckRunnable networkCheckRunnable) {
        this.networkCheckRunnable = networkCheckRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
