/*
 * Bridge object whose @JavascriptInterface methods let page script switch video modes. Each call
 * is moved to the UI thread as a VideoModeRunnable with a code from 0 to 3.
 */
package app.browser;

import android.webkit.JavascriptInterface;

class VideoJsInterface {
    final VideoActivity videoActivity;

    VideoJsInterface(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @JavascriptInterface
    public void enableX5Fullscreen() {
        // JavaScript bridge calls arrive on a background thread, so the work has to be moved with
        // runOnUiThread.
        videoActivity.runOnUiThread(new VideoModeRunnable(videoActivity, 0));
    }

    @JavascriptInterface
    public void disableX5Fullscreen() {
        videoActivity.runOnUiThread(new VideoModeRunnable(videoActivity, 1));
    }

    @JavascriptInterface
    public void enableLiteWnd() {
        videoActivity.runOnUiThread(new VideoModeRunnable(videoActivity, 2));
    }

    @JavascriptInterface
    public void enablePageVideo() {
        videoActivity.runOnUiThread(new VideoModeRunnable(videoActivity, 3));
    }
}
