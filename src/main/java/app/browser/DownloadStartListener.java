package app.browser;

import com.tencent.smtt.sdk.DownloadListener;

import app.web.browser.util.ThreadPoolHelper;

class DownloadStartListener implements DownloadListener {
    DownloadStartListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;
    @Override
    public void onDownloadStart(String urlStr, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ThreadPoolHelper.getThreadProxyPool().execute(new DownloadCheckRunnable(this, urlStr));
    }
}
