/*
 * Handler bound to the main looper. It calls BrowserActivity.init when a message's what is 1 and
 * ignores every other message, so init runs on the UI thread.
 */
package app.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PollingHandler extends Handler {
    final BrowserActivity browserActivity;

    PollingHandler(BrowserActivity browserActivity) {
        super(Looper.getMainLooper());
        this.browserActivity = browserActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            browserActivity.init();
        }
    }
}
