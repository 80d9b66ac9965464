/*
 * Key listener that loads the current text of searchText as a URL when Enter is pressed.
 */
package app.browser;

import android.view.KeyEvent;
import android.view.View;

class UrlEnterKeyListener implements View.OnKeyListener {
    final BrowserActivity browserActivity;

    UrlEnterKeyListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Enter acts, so one press loads once. Returning true consumes it,
        // while other keys pass through untouched.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            browserActivity.loadUrl(browserActivity.searchText.getText().toString());
            return true;
        }
        return false;
    }
}
