package app.browser;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import codec.StringDecoder;

import app.browser.util.X5WebView;

public class VideoActivity extends Activity {

    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        this.webView = findViewById(R.id.web_filechooser);
        this.webView.loadUrl(StringDecoder.decodeText(""));
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        this.webView.addJavascriptInterface(new VideoJsInterface(this), StringDecoder.decodeText(""));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        try {
            super.onConfigurationChanged(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void enableX5FullscreenFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeText(""), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putInt(StringDecoder.decodeText(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeText(""), data);
        }
    }

    final void disableX5FullscreenFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeText(""), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeText(""), true);
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putInt(StringDecoder.decodeText(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeText(""), data);
        }
    }

    final void enableLiteWndFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeText(""), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putBoolean(StringDecoder.decodeText(""), true);
            data.putInt(StringDecoder.decodeText(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeText(""), data);
        }
    }

    final void enablePageVideoFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, StringDecoder.decodeText(""), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putInt(StringDecoder.decodeText(""), 1);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeText(""), data);
        }
    }
}
