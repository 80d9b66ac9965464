/*
 * Shows a FileDownloader task's state on the BrowserActivity that it reaches through the
 * StartDownloadClickListener. Pending, progress and paused events each write a percent and byte
 * count line to downloadInfoLabel. Completion writes the final counts, posts a HideViewTask and
 * opens the installer for the downloaded file. An error shows the message, re-enables the add
 * button and disables pause.
 */
package app.browser;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

import app.browser.core.tasks.ApkInstaller;

class DownloadProgressListener extends FileDownloadListener {
    final StartDownloadClickListener downloadStartListener;

    DownloadProgressListener(StartDownloadClickListener downloadStartListener) {
        this.downloadStartListener = downloadStartListener;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        showProgress(soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        showProgress(soFarBytes, totalBytes);
    }

    private void showProgress(int soFarBytes, int totalBytes) {
        // Multiplying as a long avoids int overflow once soFarBytes passes about 21 MB, and a
        // total of zero or below shows 0%. Example: 512000 of 2048000 bytes gives 25.
        int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
        downloadStartListener.browserActivity.downloadInfoLabel.setText(percent + "% " + soFarBytes + "/" + totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        showProgress(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
        // Hiding goes through the activity's handler, so it runs as a later message and not inside
        // this callback.
        downloadStartListener.browserActivity.handler.post(new HideViewTask(this));
        ApkInstaller.installApk(downloadStartListener.browserActivity, new File(task.getTargetFilePath()));
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        showProgress(soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // String.valueOf keeps a null message from failing, and shows it as the text null.
        downloadStartListener.browserActivity.downloadInfoLabel.setText(String.valueOf(e.getMessage()));
        downloadStartListener.browserActivity.addDownloadButton.setEnabled(true);
        downloadStartListener.browserActivity.pauseDownloadButton.setEnabled(false);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
