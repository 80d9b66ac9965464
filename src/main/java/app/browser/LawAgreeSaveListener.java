package app.browser;

import android.view.View;

import codec.StringDecoder;

import app.browser.util.ConfigCache;

class LawAgreeSaveListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    LawAgreeSaveListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {
        this.browserActivity.lawsFrame.setVisibility(View.GONE);
        ConfigCache.SetConfig(this.browserActivity, StringDecoder.decodeText(""), StringDecoder.decodeText(""));
        this.browserActivity.jump();
        this.browserActivity.givePermissionEx();
    }
}
