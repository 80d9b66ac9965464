/*
 * Dialog button handler that passes the saved download URL to BrowserActivity.isDownloadUrl. It
 * only works when the checker's context is a BrowserActivity; otherwise the cast throws
 * ClassCastException.
 */
package app.browser.util;

import android.content.DialogInterface;

import app.browser.BrowserActivity;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final VersionChecker versionChecker;
    final String downloadUrl;

    DownloadClickListener(VersionChecker versionChecker, String downloadUrl) {
        this.versionChecker = versionChecker;
        this.downloadUrl = downloadUrl;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BrowserActivity) versionChecker.context).isDownloadUrl(versionChecker.context, downloadUrl);
    }
}
