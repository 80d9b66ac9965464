package app.browser;

import android.view.View;

class LawConfirmListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final boolean finalHasAgreedLaw;

    LawConfirmListener(BrowserActivity browserActivity, boolean finalHasAgreedLaw) {
        this.browserActivity = browserActivity;
        this.finalHasAgreedLaw = finalHasAgreedLaw;
    }

    @Override
    public void onClick(View v) {
        if ((AppConfig.replaceflag_IS_SHOW_REGLAWS && this.finalHasAgreedLaw) || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            this.browserActivity.lawsFrame.setVisibility(View.GONE);
            this.browserActivity.jump();
        }
    }
}
