/*
 * Countdown that writes the whole seconds left into counterDownText on each tick and calls
 * BrowserActivity.jump when time runs out.
 */
package app.browser;

import android.os.CountDownTimer;

import codec.StringDecoder;

class SkipCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    SkipCountDownTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows 2 and the last tick can show 0.
        browserActivity.counterDownText.setText(millisUntilFinished / 1000 + StringDecoder.decodeText(""));
    }

    @Override
    public void onFinish() {
        browserActivity.jump();
    }
}
