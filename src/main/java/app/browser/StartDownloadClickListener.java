package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

import codec.StringDecoder;

class StartDownloadClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;
    final String url;

    StartDownloadClickListener(BrowserActivity browserActivity, String url)
    {
        this.browserActivity = browserActivity;
        this.url = url;
    }

    @Override
    public void onClick(final View v)
    {
        FileDownloader.getImpl().create(url)
                .setPath(
                        StringDecoder.decodeText(""),
                true // using the original file name
                )
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)// set the minimum interval to  recalculate speed to no less than `param`  milliseconds, the value must bigger or equal to 1.
                .setListener(new DownloadProgressListener(this))

                .start();

        browserActivity.addDownloadButton.setEnabled(false);
        browserActivity.pauseDownloadButton.setEnabled(true);
    }

}
