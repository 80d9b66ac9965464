/*
 * Runnable that shows a confirmation AlertDialog whose message is the download URL. It picks the
 * button handlers by whether Wi-Fi is available. Both branches use the same labels and differ only
 * in the listener classes attached.
 */
package app.browser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.browser.util.NetworkUtil;

class NetworkCheckRunnable implements Runnable {
    final BrowserActivity browserActivity;
    final Context context;
    final String downloadUrl;

    NetworkCheckRunnable(BrowserActivity browserActivity, Context context, String downloadUrl) {
        this.browserActivity = browserActivity;
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.hchdbgecedl)
                .setMessage(downloadUrl);
        // Wi-Fi picks DownloadConfirmListener and DismissClickListener, and anything else picks
        // DownloadAgreeListener and InnerDismissListener. Each gets this runnable, so it can reach
        // the activity, the context and the URL.
        if (NetworkUtil.isWifiAvailable(context)) {
            builder.setPositiveButton(R.string.jajddegdebg, new DownloadConfirmListener(this))
                    .setNegativeButton(R.string.ajabgabjebe, new DismissClickListener(this));
        } else {
            builder.setPositiveButton(R.string.jajddegdebg, new DownloadAgreeListener(this))
                    .setNegativeButton(R.string.ajabgabjebe, new InnerDismissListener(this));
        }
        builder.show();
    }
}
