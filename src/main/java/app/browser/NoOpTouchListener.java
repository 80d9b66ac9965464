/*
 * Touch listener that consumes nothing: returning false lets every touch go on to the view's own
 * handling.
 */
package app.browser;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final BrowserActivity browserActivity;

    NoOpTouchListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
