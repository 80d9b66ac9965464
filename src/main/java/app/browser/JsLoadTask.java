package app.browser;

class JsLoadTask implements Runnable {
    final BrowserActivity browserActivity;
    final String js;

    JsLoadTask(BrowserActivity browserActivity, String js) {
        this.browserActivity = browserActivity;
        this.js = js;
    }

    @Override
    public void run() {
        this.browserActivity.webView.loadUrl(this.js);
    }
}
