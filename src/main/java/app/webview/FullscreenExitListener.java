/*
 * Leaves a custom fullscreen view on click. It removes the view held by WebChromeDelegate from the
 * activity's decor view, clears that reference and flips the requested orientation.
 */
package app.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

class FullscreenExitListener implements View.OnClickListener {
    final WebChromeDelegate webChromeDelegate;

    FullscreenExitListener(WebChromeDelegate webChromeDelegate) {
        this.webChromeDelegate = webChromeDelegate;
    }

    @Override
    public void onClick(View v) {
        // The null check makes later clicks do nothing once the view is gone.
        if (webChromeDelegate.customView != null) {
            ((ViewGroup) ((Activity) webChromeDelegate.controller.context).getWindow().getDecorView()).removeView(webChromeDelegate.customView);
            // After clearing, the orientation toggles from the current configuration: landscape
            // requests portrait, and any other value requests landscape.
            webChromeDelegate.customView = null;
            ((Activity) webChromeDelegate.controller.context).setRequestedOrientation(((Activity) webChromeDelegate.controller.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
