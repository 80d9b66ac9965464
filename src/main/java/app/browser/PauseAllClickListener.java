package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseAllClickListener implements View.OnClickListener {
    PauseAllClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        browserActivity.addDownloadButton.setEnabled(true);
        browserActivity.pauseDownloadButton.setEnabled(false);
        FileDownloader.getImpl().pauseAll();
    }
}
