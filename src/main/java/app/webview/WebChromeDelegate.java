/*
 * Chrome client for the X5 web view that passes page events to the controller's progress bar and
 * to BrowserActivity: title, file choosing, location and permission prompts, and fullscreen video.
 * File chooser callbacks are stored on the activity before its image chooser opens, so the picked
 * file can be returned through them later. Fullscreen video adds the custom view to the window's
 * decor view in landscape and sets MainApplication.customViewShown; hiding it removes the view and
 * restores the configured orientation.
 */
package app.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import codec.StringDecoder;

import app.browser.AppConfig;
import app.browser.MainApplication;
import app.browser.util.PermissionUtils;

class WebChromeDelegate extends WebChromeClient {
    final WebViewController controller;
    /**
     * The view added by onShowCustomView, kept so onHideCustomView removes that same view; null
     * while not fullscreen.
     */
    View customView;

    WebChromeDelegate(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        controller.progressBar.setProgress(newProgress);
        // The bar hides only at exactly 100; at 99 it stays visible.
        controller.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // The title is passed on only when a page was given; webViewPage is null if the controller
        // got a null page.
        if (controller.webViewPage != null) {
            controller.webViewPage.onReceivedTitle(title);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // Stores the single-Uri callback on the activity so the chosen file can be delivered after
        // the chooser returns.
        controller.webViewPage.uploadMessageLegacy = valueCallback;
        controller.webViewPage.openImageChooserActivity();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        controller.webViewPage.uploadMessageAboveL = valueCallback;
        controller.webViewPage.openImageChooserActivity();
        // Returning true tells the web view that the chooser is handled and the callback will be
        // answered.
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // Only the positive button passes the callback and origin to GeolocationAllowListener; the
        // negative button just closes the dialog.
        new AlertDialog.Builder(controller.context)
                .setMessage(StringDecoder.decodeText(""))
                .setPositiveButton(StringDecoder.decodeText(""), new GeolocationAllowListener(this, callback, origin))
                .setNegativeButton(StringDecoder.decodeText(""), null)
                .show();
    }

    /**
     * The context must be an Activity or the cast throws; the request is handled by
     * PermissionGrantRunnable on the UI thread.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        ((Activity) controller.context).runOnUiThread(new PermissionGrantRunnable(this, request));
    }

    /**
     * Requests the given runtime permissions through PermissionUtils, with a
     * ToastOnFailureCallback built on this delegate.
     */
    final void requestPermissions(String[] resources) {
        PermissionUtils.requestPermissions(controller.context, new ToastOnFailureCallback(this), resources);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        Activity activity = (Activity) controller.context;
        customView = view;
        customView.setOnClickListener(new FullscreenExitListener(this));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(customView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fullscreen video always goes landscape, whatever orientation is configured.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        MainApplication.customViewShown = true;
        controller.webViewPage.showFullScreen(true);
    }

    @Override
    public void onHideCustomView() {
        Activity activity = (Activity) controller.context;
        // Without a shown view the removal is skipped, but the orientation, flag and page state
        // are still reset.
        if (customView != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
            customView = null;
        }
        // Orientation comes from AppConfig.replaceflag_IS_VERTICAL, not from the one in force
        // before fullscreen.
        activity.setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        MainApplication.customViewShown = false;
        controller.webViewPage.showFullScreen(false);
    }
}
