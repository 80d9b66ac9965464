package app.browser;

import android.view.View;

class LawAgreeListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final boolean finalHasAgreedLaw;

    LawAgreeListener(BrowserActivity browserActivity, boolean finalHasAgreedLaw) {
        this.browserActivity = browserActivity;
        this.finalHasAgreedLaw = finalHasAgreedLaw;
    }

    @Override
    public void onClick(View view) {
        if ((AppConfig.replaceflag_IS_SHOW_REGLAWS && this.finalHasAgreedLaw) || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            this.browserActivity.lawsFrame.setVisibility(View.GONE);
            this.browserActivity.jump();
        }
    }
}
