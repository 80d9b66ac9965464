package app.browser;

import android.view.View;

class HideViewTask implements Runnable {
    final DownloadProgressListener downloadProgressListener;

    HideViewTask(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }

    @Override
    public void run() {
        this.downloadProgressListener.downloadStartListener.browserActivity.downloadLayout.setVisibility(View.GONE);
    }
}
