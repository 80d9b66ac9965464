package app.browser;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import codec.StringDecoder;

class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity browserActivity;

    BrowserWebViewClient(BrowserActivity browserActivity) {
        super();
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this.browserActivity.urlCanLoad(url.toLowerCase())) {
            // Urls outside the configured inner domains are opened in the external browser
            boolean shouldLoad = true;
            if (!AppConfig.replaceflag_innerDomain.equals("")) {
                for (String domain : AppConfig.replaceflag_innerDomain.split(",")) {
                    if (url.toLowerCase().contains(domain.toLowerCase())) {
                        shouldLoad = false;
                        break;
                    }
                }
                if (shouldLoad) {
                    BrowserActivity.openBrowser(this.browserActivity.activity, url);
                    return true;
                }
                return false;
            }
            return false;
        }
        this.browserActivity.startThirdpartyApp(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.browserActivity.timerHandler.sendEmptyMessageDelayed(0, 5000L);
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
            this.browserActivity.changGoForwardButton(view);
        }
        if (!"".equals(AppConfig.replaceflag_INJECT_JS)) {
            this.browserActivity.webView.evaluateJavascript(AppConfig.replaceflag_INJECT_JS, null);
        }
        if (!AppConfig.replaceflag_IS_CAN_COPY) {
            this.browserActivity.webView.evaluateJavascript(StringDecoder.decodeText(""), null);
        }
        String script = StringDecoder.decodeText("") + (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER ? StringDecoder.decodeText("") : "") + StringDecoder.decodeText("");
        this.browserActivity.webView.evaluateJavascript(script, null);
    }
}
