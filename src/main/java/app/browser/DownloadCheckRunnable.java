package app.browser;

class DownloadCheckRunnable implements Runnable {
    final DownloadStartListener downloadStartListener;
    final String url;

    DownloadCheckRunnable(DownloadStartListener downloadStartListener, String url) {
        this.downloadStartListener = downloadStartListener;
        this.url = url;
    }

    @Override
    public void run() {
        if (!this.downloadStartListener.browserActivity.isDownloadUrl(this.downloadStartListener.browserActivity.activity, this.url)) {
            this.downloadStartListener.browserActivity.handler.post(new ToastRunnable(this));
        }
    }
}
