package app.browser;

import android.view.View;

import codec.StringDecoder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PullRefreshHandler extends PtrDefaultHandler {

    PullRefreshHandler(BrowserActivity browserActivity, PtrClassicFrameLayout refreshLayout) {
        this.browserActivity = browserActivity;
        this.refreshLayout = refreshLayout;
    }

    final BrowserActivity browserActivity;
    final PtrClassicFrameLayout refreshLayout;

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (browserActivity.webView != null) {
            if (browserActivity.webView.getUrl() == null || browserActivity.webView.getUrl().endsWith(StringDecoder.decodeText(""))) {
                browserActivity.webView.loadUrl(browserActivity.homeUrl);
            } else {
                browserActivity.webView.reload();
            }
        }
        frame.postDelayed(new RefreshRunnable(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

}
