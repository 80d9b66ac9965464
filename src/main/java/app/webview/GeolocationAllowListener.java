/*
 * Dialog click handler that grants geolocation access to the single web origin it was built with.
 */
package app.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationAllowListener implements DialogInterface.OnClickListener {
    final WebChromeDelegate webChromeDelegate;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeolocationAllowListener(WebChromeDelegate webChromeDelegate, GeolocationPermissionsCallback callback, String origin) {
        this.webChromeDelegate = webChromeDelegate;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The two true flags allow access and ask for the decision to be retained, so this origin
        // is not prompted again.
        callback.invoke(origin, true, true);
    }
}
