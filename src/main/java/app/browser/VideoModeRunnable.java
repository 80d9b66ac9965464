/*
 * Runnable that calls one of four VideoActivity methods, picked by mode: 0 turns X5 fullscreen on,
 * 1 turns it off, 2 enables the lite window and 3 enables page video.
 */
package app.browser;

class VideoModeRunnable implements Runnable {
    final VideoActivity videoActivity;
    final int mode;

    VideoModeRunnable(VideoActivity videoActivity, int mode) {
        this.videoActivity = videoActivity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any other mode value does nothing.
        if (mode == 0) {
            videoActivity.enableX5FullscreenFunc();
        } else if (mode == 1) {
            videoActivity.disableX5FullscreenFunc();
        } else if (mode == 2) {
            videoActivity.enableLiteWndFunc();
        } else if (mode == 3) {
            videoActivity.enablePageVideoFunc();
        }
    }
}
