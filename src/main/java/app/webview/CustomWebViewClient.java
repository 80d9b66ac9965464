/*
 * Routes navigation and page events of the smtt WebView back to a shared WebViewController. It
 * decides which URLs the WebView loads itself and which are sent out as intents. When a page
 * finishes, it hides the controller's progress bar and shows the WebView. It also reports URLs and
 * then page titles to the controller's page listener. Requests are never intercepted, and SSL
 * errors cancel the load.
 */
package app.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import codec.StringDecoder;

class CustomWebViewClient extends WebViewClient {
    final WebViewController controller;

    CustomWebViewClient(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Converts the request to its URL string so both callback variants follow one set of
        // rules.
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

    // Matching schemes are handed to an external activity; any other URL with a scheme is consumed as well.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri;
        boolean startsWithFirstScheme;
        // Returning false lets the WebView load the URL itself, and every such path calls
        // refreshProgress first.
        try {
            if (url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith("ftp")) {
                controller.refreshProgress();
                return false;
            }
            uri = Uri.parse(url);
            // A URL without a scheme, such as a relative path like "page.html", gets a null scheme
            // and is left to the WebView.
            if (TextUtils.isEmpty(uri.getScheme())) {
                controller.refreshProgress();
                return false;
            }
            startsWithFirstScheme = url.startsWith(StringDecoder.decodeText(""));
        } catch (Exception ex) {
            // Any exception while matching prefixes or parsing falls back to a normal load instead
            // of propagating.
            controller.refreshProgress();
            return false;
        }
        String appSchemePrefix = StringDecoder.decodeText("");
        try {
            if (startsWithFirstScheme ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith("dc:") ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith(StringDecoder.decodeText("")) ||
                    url.startsWith(appSchemePrefix) ||
                    url.startsWith(StringDecoder.decodeText(""))) {
                // The intent action is decoded at runtime and the parsed uri is its data. If no
                // activity handles it, startActivity throws, and the catch below turns that into a
                // normal load.
                Intent intent = new Intent(StringDecoder.decodeText(""), uri);
                controller.context.startActivity(intent);
            }
            // Reached for every URL that has a scheme, matched or not, so an unmatched scheme is
            // neither opened nor loaded.
            return true;
        } catch (Exception ex) {
            controller.refreshProgress();
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The URL is reported as the title until onPageFinished passes the page's real title.
        if (controller.webViewPage != null) {
            controller.webViewPage.onReceivedTitle(url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling the handler aborts the load instead of proceeding past the certificate error;
        // the overload below does the same for the smtt SslError type.
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The content is revealed only once loading ends, so the progress bar covers the page
        // while it loads.
        controller.progressBar.setVisibility(View.GONE);
        controller.mWebView.setVisibility(View.VISIBLE);
        if (controller.webViewPage != null) {
            controller.webViewPage.onReceivedTitle(webView.getTitle());
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Returning null sends every request to the network unchanged.
        return null;
    }
}
