package app.browser;

import android.content.DialogInterface;

import app.browser.util.AppHelper;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    NetworkCheckRunnable networkCheckRunnable;

    DownloadConfirmListener(NetworkCheckRunnable _networkCheckRunnable) {
        networkCheckRunnable = _networkCheckRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppHelper.startDownload(networkCheckRunnable.downloadUrl,networkCheckRunnable.context);
        dialog.dismiss();
    }
}
