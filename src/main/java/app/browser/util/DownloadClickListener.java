package app.browser.util;

import android.content.DialogInterface;

import app.browser.BrowserActivity;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final VersionChecker updateActivity;
    final String downloadUrl;

    DownloadClickListener(VersionChecker updateActivity, String downloadUrl) {
        this.updateActivity = updateActivity;
        this.downloadUrl = downloadUrl;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BrowserActivity) updateActivity.context).isDownloadUrl(updateActivity.context, downloadUrl);
    }
}
