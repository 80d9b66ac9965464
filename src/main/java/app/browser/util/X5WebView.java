package app.browser.util;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import codec.StringDecoder;

public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getView().setClickable(true);
        getView().setOnTouchListener(new WebTouchListener(this));
    }

    public void setSetting() {
        WebSettings mWebSettings = getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // 允许JS弹出窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        //设置自适应屏幕，两者合用
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        mWebSettings.setUserAgentString(StringDecoder.decodeText(""));

        if (NetworkUtil.isNetworkAvailable(this.getContext())) {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        }

        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        //启用地理定位
        mWebSettings.setGeolocationEnabled(true);

        //支持插件
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置是否支持APP缓存
        mWebSettings.setAppCacheEnabled(true);
        //设置APP缓存文件最大值
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置APP缓存文件路径
        mWebSettings.setAppCachePath(this.getContext().getApplicationContext().getDir(StringDecoder.decodeText(""),
                Context.MODE_MULTI_PROCESS).getPath());
        mWebSettings.setDatabasePath(this.getContext().getDir(StringDecoder.decodeText(""),
                Context.MODE_MULTI_PROCESS).getPath());
        mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        enableX5FullscreenFunc();
        IX5WebViewExtension extension = getX5WebViewExtension();
        if (extension != null) {
            extension.setScrollBarFadingEnabled(false);
        }
    }

    /**
     * @function 启用全屏模式
     */
    private void enableX5FullscreenFunc() {

        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decodeText(""), true);
            data.putBoolean(StringDecoder.decodeText(""), false);
            data.putInt(StringDecoder.decodeText(""), 1);
            getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeText(""), data);
        }

    }

    public X5WebView(Context context) {
        super(context);
    }
}
