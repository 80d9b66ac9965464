package app.browser.util;

import android.app.Activity;
import android.graphics.Bitmap;

class BitmapSaveTask implements Runnable {
    final String url;
    final Activity activity;
    final int mode;

    BitmapSaveTask(String url, Activity activity, int mode) {
        this.url = url;
        this.activity = activity;
        this.mode = mode;
    }

    // A data: URL carries the image as base64 after the comma; any other URL is fetched.
    @Override
    public void run() {
        Bitmap bitmap;
        if (url.startsWith("data:")) {
            bitmap = MediaHelper.Base64ToBitmap(url.substring(url.indexOf(',') + 1));
        } else {
            bitmap = MediaHelper.getBitmap(activity, url);
        }
        MediaHelper.saveToSystemGallery(activity, bitmap, mode);
    }
}
