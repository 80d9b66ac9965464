/*
 * Click handler that passes every click on its view to exit on the BrowserActivity it was given.
 */
package app.browser;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ExitClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.exit();
    }
}
