/*
 * WebView whose constructors both post a ViewSizeUpdater to the view's queue, and which keeps a
 * reference to the owning BrowserActivity, set through setWebViewPage.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import app.browser.BrowserActivity;

public class BrowserWebView extends WebView {
    public int toolbarHeight;
    public int contentHeight;
    BrowserActivity webViewPage;

    public BrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new ViewSizeUpdater(this));
    }

    public BrowserWebView(Context context) {
        super(context);
        post(new ViewSizeUpdater(this));
    }

    public void setWebViewPage(BrowserActivity webViewPage) {
        this.webViewPage = webViewPage;
    }
}
