package app.browser.util;

import android.view.MotionEvent;
import android.view.View;

class WebTouchListener implements View.OnTouchListener {
    final X5WebView x5WebView;

    WebTouchListener(X5WebView x5WebView) {
        this.x5WebView = x5WebView;
    }

    // Takes the focus on a touch so that page inputs get the keyboard; the touch goes on to the page.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                x5WebView.requestFocus();
                break;
        }
        return false;
    }
}
