package app.browser;

import android.os.Handler;

class ClipboardClearTask implements Runnable {
    final BrowserActivity browserActivity;
    final Handler handler;

    ClipboardClearTask(BrowserActivity browserActivity, Handler handler) {
        this.browserActivity = browserActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.browserActivity.clearClipboard();
        this.handler.postDelayed(this, 2000L);
    }
}
