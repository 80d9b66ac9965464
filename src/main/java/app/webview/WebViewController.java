/*
 * Connects a BrowserWebView to its chrome client, page client and JavaScript bridge, and holds the
 * context, progress bar and BrowserActivity that these helpers read through its package fields. A
 * static helper writes base64 data to a file in the public Downloads folder.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import codec.StringDecoder;

import app.browser.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;

public class WebViewController {
    Context context;
    BrowserWebView mWebView;
    ProgressBar progressBar;
    BrowserActivity webViewPage;
    StringCallback callback;

    public WebViewController(Activity context, BrowserWebView webView, ProgressBar progressBar, Activity webViewPage) {
        this.context = context;
        this.mWebView = webView;
        this.progressBar = progressBar;
        // The page has to be a BrowserActivity or this cast throws ClassCastException.
        this.webViewPage = (BrowserActivity) webViewPage;
        mWebView.setWebChromeClient(new WebChromeDelegate(this));
        mWebView.setWebViewClient(new CustomWebViewClient(this));
        mWebView.addJavascriptInterface(new JsBridge(this), StringDecoder.decodeText(""));
    }

    // 开始加载新页面，进度条从零显示
    void refreshProgress() {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 把 base64 数据（data: 地址或纯 base64）写入下载目录
     */
    public static File base64ToFile(Context context, String base64, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The result is ignored; if the folder cannot be made, the write below fails and is only
        // printed.
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            // Drops everything up to the first comma, so a data: URL prefix goes; with no comma
            // indexOf gives -1 and the whole string is decoded, e.g. "data:text/plain;base64,QQ=="
            // decodes "QQ==".
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned whether or not the write succeeded.
        return file;
    }
}
