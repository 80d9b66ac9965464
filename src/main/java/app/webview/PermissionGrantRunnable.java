/*
 * Answers a page's permission request. It asks WebChromeDelegate for the Android permissions
 * behind the requested resources, then grants the whole request or denies it.
 */
package app.webview;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import app.browser.util.PermissionUtils;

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
        // The check below runs right after this call returns. With an empty resources array the
        // loop is skipped and grant is called.
        webChromeDelegate.requestPermissions(resources);
        // 仅在权限已授予时才授予网页资源
        for (String resource : resources) {
            if (!PermissionUtils.hasPermission(webChromeDelegate.controller.context, resource)) {
                request.deny();
                return;
            }
        }
        request.grant(resources);
    }
}
