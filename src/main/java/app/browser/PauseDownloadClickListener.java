package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseDownloadClickListener implements View.OnClickListener {
    PauseDownloadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;

    @Override
    public void onClick( View view) {
        browserActivity.addDownloadButton.setEnabled(true);
        browserActivity.pauseDownloadButton.setEnabled(false);
        FileDownloader.getImpl().pauseAll();
        browserActivity.downloadLayout.setVisibility(View.GONE);
    }
}
