package app.browser;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;

class OrientationCountDownTimer extends CountDownTimer {
    OrientationCountDownTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;

    @Override
    public void onTick(long l) {
        browserActivity.setRequestedOrientation(MainApplication.enableLog ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onFinish() {

    }
}
