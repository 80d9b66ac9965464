package app.browser;

import android.view.View;

class LongClickBlocker implements View.OnLongClickListener {
    final BrowserActivity browserActivity;

    LongClickBlocker(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
