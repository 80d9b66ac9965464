/*
 * Touch listener that gives the X5WebView focus on press and release. It returns false, so the
 * WebView still receives and handles the same touch.
 */
package app.browser.util;

import android.view.MotionEvent;
import android.view.View;

class WebTouchListener implements View.OnTouchListener {
    final X5WebView x5WebView;

    WebTouchListener(X5WebView x5WebView) {
        this.x5WebView = x5WebView;
    }

    // 触摸时获取焦点，网页输入框才能弹出键盘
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
