package app.webview;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

class PermissionGrantRunnable implements Runnable {
    final WebChromeDelegate webChromeDelegate;
    final PermissionRequest request;

    PermissionGrantRunnable(WebChromeDelegate webChromeDelegate, PermissionRequest request) {
        this.webChromeDelegate = webChromeDelegate;
        this.request = request;
    }

    @Override
    public void run() {
        String[] resources = request.getResources();
        webChromeDelegate.requestPermissions(resources);
        request.grant(request.getResources());
    }
}
