package app.browser;

import android.os.CountDownTimer;

import codec.StringDecoder;

class AdCountdownTimer extends CountDownTimer {

    final BrowserActivity browserActivity;

    AdCountdownTimer(BrowserActivity theBrowserActivity,long millisInFuture, long countDownInterval)
    {
        super(millisInFuture,countDownInterval);
        browserActivity = theBrowserActivity;
    }

    public void onTick(long millisUntilFinished)
    {

        if(AppConfig.replaceflag_IS_SHOWADTIME) {

            browserActivity.adInfoText.setText(browserActivity.formatLongToTimeStr(millisUntilFinished / 1000) + StringDecoder.decodeText(""));
        }


    }

    public void onFinish() {
        AdHelper.showFullAd(browserActivity);
    }

}
